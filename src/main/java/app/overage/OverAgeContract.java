/*
 * Declares what a presenter offers the over-age dependant screen: attaching a view, finding a
 * dependant record by certificate number, and submitting a dated declaration.
 */
package app.overage;

import com.drasalor.myasebp.model.Models.OverAgeDependantRecord;

import java.util.Date;

public interface OverAgeContract {

    void setView(OverAgeView view);
    OverAgeDependantRecord findDependant(String certificateNumber);

    void submitDeclaration(
            int schoolYearId,
            Integer declarationType,
            String schoolName,
            Date startDate,
            Date endDate
    );
}
