/*
 * Presenter contract for a family screen: loading the family, reading its dependants, covered
 * member and over-age declarations, logging actions, and attaching the view it drives.
 */
package app.family.presenter;

import com.drasalor.myasebp.model.Models.FamilyDependant;
import com.drasalor.myasebp.model.Models.OverAgeDependantsDeclarationsNearingDueDate;

import java.util.List;

import analytics.AnalyticsEvent;

public interface FamilyPresenter {
    void logAction(AnalyticsEvent event);

    void loadFamily();

    List<FamilyDependant> getDependants2();

    boolean hasPhoneNumber();

    List<FamilyDependant> getPreviouslyCoveredDependants2();

    List<OverAgeDependantsDeclarationsNearingDueDate> getOverAgeDeclarations();

    FamilyDependant getCoveredMember2();

    boolean isFamilyMissing();

    void attachView(FamilyView familyView);
}
