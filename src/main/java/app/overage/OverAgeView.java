/*
 * Receives the presenter's output: school years, the family, and errors, along with the signal to
 * hide progress.
 */
package app.overage;

import com.drasalor.myasebp.model.Models.SchoolYear;

import java.util.List;

public interface OverAgeView {
    void setSchoolYears(List<SchoolYear> schoolYears);
    void showErrorMessage(String errorMessage);
    void hideProgress();
    void showFamily();
    void showError(Throwable error);
}
