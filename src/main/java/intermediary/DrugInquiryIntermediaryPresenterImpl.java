/*
 * searchDrugs asks TorleLorProvider and collects the matching dosage groups into drugGroups.
 * showDrugs then picks what the view shows from drugGroups, drugDosage and dosageSelected.
 * setDrugDosage reuses showDrugs, so a dosage picked after a search switches straight to its DINs
 * without a new request.
 */
package intermediary;

import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroup;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroupDosage;
import com.drasalor.myasebp.model.Providers.TorleLor.TorleLorProvider;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;
import app.drugintermediary.TorleLorIntermediaryView;
import app.errors.ErrorReporter;
import app.errors.FailureReason;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Searches the drug name and keeps the dosage groups of the result whose name matches it. A known
 * dosage opens straight on that dosage's DINs.
 */
public class DrugInquiryIntermediaryPresenterImpl implements DrugInquiryIntermediaryPresenter {

    private final TorleLorProvider torleLorProvider;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorTracker;
    /**
     * May be null; the methods below check it before use, and showDrugs relies on its callers
     * having done so.
     */
    private TorleLorIntermediaryView view;

    private String drugName;
    private String drugDosage;
    /**
     * searchDrugs and showDrugs overwrite this flag, so a value set before a search does not
     * survive the result.
     */
    private boolean dosageSelected = false;
    /**
     * Replaced by a new list on each result and never edited in place, so a list taken earlier
     * from getDrugGroups keeps the old groups.
     */
    private List<DrugNameGroupDosage> drugGroups = new ArrayList<>();

    public DrugInquiryIntermediaryPresenterImpl(final TorleLorProvider torleLorProvider, final AnalyticsTracker analytics, final ErrorReporter errorTracker) {
        this.torleLorProvider = torleLorProvider;
        this.analytics = analytics;
        this.errorTracker = errorTracker;
    }

    @Override
    public void attachView(TorleLorIntermediaryView view) {
        this.view = view;
    }

    @Override
    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    @Override
    public String getDrugName() {
        return drugName;
    }

    @Override
    public void setDrugDosage(String drugDosage) {
        this.drugDosage = drugDosage;
        // Outside dosage mode only the value is stored; it takes effect at the next showDrugs.
        if (dosageSelected && view != null) {
            showDrugs();
        }
    }

    @Override
    public String getDosage() {
        return drugDosage;
    }

    @Override
    public void setDosageSelected(boolean dosageSelected) {
        this.dosageSelected = dosageSelected;
    }

    @Override
    public boolean hasDosageSelection() {
        return dosageSelected;
    }

    @Override
    public List<DrugNameGroupDosage> getDrugGroups() {
        return drugGroups;
    }

    @Override
    public void searchDrugs() {
        if (view != null) {
            // Loading shows and the list hides before the request, so stale groups are not visible
            // while it runs.
            view.showLoading();
            view.hideList();
        }

        torleLorProvider.getDrugsByName(drugName).subscribe(new DisposableObserver<List<DrugNameGroup>>() {

            @Override
            public void onNext(List<DrugNameGroup> groups) {
                drugGroups = new ArrayList<>();
                // The search matches on text, so other drugs may come back too; only the group
                // with this drug's name is kept.
                for (DrugNameGroup group : groups) {
                    // The name match ignores case, so a search for "advil" keeps a group named
                    // "ADVIL", and unnamed groups are skipped. When several groups match, their
                    // dosages are joined into one list.
                    if (group.getDrugName() != null && group.getDrugName().equalsIgnoreCase(drugName)) {
                        drugGroups.addAll(group.getDosageGroups());
                    }
                }

                // A known dosage switches to dosage mode, and showDrugs turns it off again if no
                // group has that dosage.
                dosageSelected = drugDosage != null;
                if (view != null) {
                    showDrugs();
                    // The selection header is shown for every result, in either mode.
                    view.showSelectionHeader();
                    view.showList();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reported under the drug search failure reason and logged with the searched name.
                errorTracker.reportError(FailureReason.FailedLoadDrugSearchV2, e);
                analytics.logEventWithLabel(AnalyticsEvent.ErrorDrugSearchIntermediaryScreen, drugName);
                if (view != null) {
                    view.hideList();
                    // The view gets the throwable's own message, which may be null.
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void logAction(AnalyticsEvent action) {
        this.analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.TorleLor, action);
    }

    /**
     * In dosage mode the DINs of the chosen dosage; otherwise, or when no dosage group has that
     * text, the dosage groups.
     */
    private void showDrugs() {
        DrugNameGroupDosage chosen = null;
        for (DrugNameGroupDosage group : drugGroups) {
            // The dosage text must match exactly, case included. The loop does not stop at a
            // match, so the last matching group wins.
            if (group.getDosageText() != null && group.getDosageText().equals(drugDosage)) {
                chosen = group;
            }
        }

        if (dosageSelected && chosen != null) {
            view.showDins(chosen.getDrugIdentificationNumbers());
        } else {
            // Clearing the flag keeps hasDosageSelection in line with the list the view now shows.
            dosageSelected = false;
            view.showDrugGroups(drugGroups);
        }
    }
}
