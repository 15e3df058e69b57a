/*
 * Shows a list with an optional group of coverage periods that can still be allocated at the top,
 * followed by one card per coverage period showing its HSA and WSA account summaries. setData
 * rebuilds the items list, getItemViewType picks the row kind by exact class, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder routes to bindAllocatableGroup or
 * bindCoveragePeriod. Button taps launch a credit history screen, an allocation screen or a
 * browser link through intents. The multiplePeriods flag is set in setData and read during
 * binding, so setData must run before rows bind for the "Current" label to be right.
 */
package app.adapters;

import app.ui.binding.GridPanelBinding;
import app.ui.binding.RecyclerLayoutBinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateFormats;
import app.ids2.AppUtils;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.creditHistory.CreditHistoryActivity;
import com.drasalor.myasebp.activities.saveAllocation.SaveFendaTecAllocationActivity;
import com.drasalor.myasebp.activities.saveAllocation.savingsAccount.SavingsAccountAllocationActivity;
import com.drasalor.myasebp.model.Models.AllocatableCoveragePeriodViewModel;
import com.drasalor.myasebp.model.Models.DalteTro.PaymentExclusionModel;
import com.drasalor.myasebp.model.Models.claims.CoveragePeriodModel;
import com.drasalor.myasebp.model.Models.claims.Model;
import com.drasalor.myasebp.model.Models.claims.FendaTecModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.benefits.CoveragePeriodsViewHolder;
import app.benefits.PaymentExclusionViewHolder;

public class CoveragePeriodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds at most one AllocatableGroup, always first, followed by the CoveragePeriodModel
     * entries; setData is the only method here that fills it.
     */
    public final List<Model> items;
    /**
     * Passed unchanged to every PaymentExclusionViewHolder that onCreateViewHolder builds.
     */
    private final PaymentExclusionModel paymentExclusion;
    private final Activity activity;


    /**
     * Returned by getItemViewType only for an AllocatableGroup item, which is rendered by a
     * CoveragePeriodsViewHolder.
     */
    private final int viewType_coveragePeriod = 0; // group of coverage periods that can be allocated

    /**
     * Returned for every item that is not an AllocatableGroup, and bindCoveragePeriod casts all of
     * these to CoveragePeriodModel.
     */
    private final int viewType_paymentExclusion = 1; // summary of a single coverage period

    /**
     * Decides which allocation activity openHsaAllocation and openWsaAllocation start.
     */
    private boolean isSavingsAccount = false;

    public CoveragePeriodAdapter(PaymentExclusionModel paymentExclusionModel, Activity activity, boolean isSavingsAccount) {
        items = new ArrayList<>();
        this.activity = activity;
        this.paymentExclusion = paymentExclusionModel;
        this.isSavingsAccount = isSavingsAccount;
    }

    /**
     * True only when the last setData call received more than one coverage period. For example, 2
     * periods give true and 1 gives false, so a lone active period shows just its date range.
     */
    private Boolean multiplePeriods = false;


    /**
     * Puts the account id into a Bundle under the "Spending Account" key and starts
     * CreditHistoryActivity from the given context, which is the clicked view's context.
     */
    private void openCreditHistory(Integer id, Context context) {
        Bundle b = new Bundle();//Account ID
        b.putInt("Spending Account", id);
        Intent i = new Intent(context, CreditHistoryActivity.class);
        i.putExtras(b);
        context.startActivity(i);
    }

    private void bindCoveragePeriod(GridPanelBinding lpi, final int position) {
        // Rows are recycled, so sections that a previous period hid must be made visible again
        // before this period decides what to hide.
        resetRowVisibility(lpi);
        CoveragePeriodModel coveragePeriod = (CoveragePeriodModel) items.get(position);

        FendaTecModel hsaMember, wsaMember;
        hsaMember = coveragePeriod.getHsa();
        wsaMember = coveragePeriod.getWsa();
        Spanned hsaTitleAndDatePeriod = null;
        Spanned wsaTitleAndDatePeriod = null;

        //set school name in both sections.
        lpi.studSubtitle.setText(coveragePeriod.getSchoolJurisdiction());
        lpi.teachSubtitle.setText(coveragePeriod.getSchoolJurisdiction());


        // The title is the "start - last active" range with both dates formatted as month and year
        // in UTC; it stays null when that account member is absent.
        if (hsaMember != null) {
            hsaTitleAndDatePeriod = Html.fromHtml(DateFormats.formatMonthYearUtc(hsaMember.getStartDate()) + " - "
                    + DateFormats.formatMonthYearUtc(hsaMember.getLastActiveDate()));
        }
        if (wsaMember != null) {
            wsaTitleAndDatePeriod = Html.fromHtml(DateFormats.formatMonthYearUtc(wsaMember.getStartDate()) + " - "
                    + DateFormats.formatMonthYearUtc(wsaMember.getLastActiveDate()));
        }
        // Only an active period in a list of several gets the bold "Current" prefix with its range
        // in parentheses, e.g. "Current (range)".
        if (!coveragePeriod.IsNotActive() && multiplePeriods) {
            hsaTitleAndDatePeriod = Html.fromHtml("<b>" + "Current" + "</b>" + " (" + hsaTitleAndDatePeriod + ")");
            wsaTitleAndDatePeriod = Html.fromHtml("<b>" + "Current" + "</b>" + " (" + wsaTitleAndDatePeriod + ")");
        }

        // When no allocation is set, the whole circularReveal section is hidden and neither
        // account row is bound.
        if (coveragePeriod.getAllocationSet()) {


            // The HSA row is filled only when the member has an HSA account and its summary should
            // show; otherwise its whole layout is hidden.
            if (coveragePeriod.memberHasHsaAccount() && coveragePeriod.shouldShowHsaAccountSummary()) {
                lpi.studTitle.setText(hsaTitleAndDatePeriod);
                lpi.studInfo.setText(DateFormats.formatCurrency(hsaMember.getCurrentBalance()));
                // toBigInteger drops the fraction, so an allocation of 62.5 is shown as "62".
                lpi.studRewardLabel.setText(String.format(this.activity.getString(2131952693), hsaMember.getAllocationPercentage().toBigInteger().toString()));
                // The account model rides on the button's tag under R.id.uniqueKey, so the one
                // shared onFendaTecClick handler can tell which account was tapped.
                lpi.btnCancelRow.setTag(R.id.uniqueKey, hsaMember);
                lpi.btnCancelRow.setOnClickListener(this::onFendaTecClick);
                // During runoff the text is filled with the run-off end date and the number of
                // days counted from the current date.
                if (coveragePeriod.isInRunoff()) {
                    lpi.studRewardText.setVisibility(View.VISIBLE);
                    lpi.studRewardText.setText(String.format(Locale.CANADA, this.activity.getString(2131952584), coveragePeriod.getRunOffOverDate(), coveragePeriod.getDaysFromRunOff(AppUtils.getCurrentDate())));
                } else {
                    lpi.studRewardText.setVisibility(View.GONE);
                }

                // The edit button is wired only when there is an allocatable view model; otherwise
                // it is hidden, which must be redone on each bind because resetRowVisibility shows
                // it again.
                if (coveragePeriod.getAllocatableCoveragePeriodViewModel() != null) {
                    lpi.btnEditRow.setOnClickListener(view -> openHsaAllocation(coveragePeriod, view));
                } else {
                    lpi.btnEditRow.setVisibility(View.GONE);
                }
            } else {
                lpi.linearLayoutStud.setVisibility(View.GONE);
            }

            // wsa
            if (coveragePeriod.memberHasWsaAccount() && coveragePeriod.shouldShowWsaAccountSummary()) {
                // Mirrors the HSA branch with the teach views, using btnConfirmRow for credit
                // history and btnRequestRewardRow for allocation.
                lpi.teachTitle.setText(wsaTitleAndDatePeriod);
                lpi.teachInfo.setText(DateFormats.formatCurrency(wsaMember.getCurrentBalance()));
                lpi.teachRewardLabel.setText(String.format(this.activity.getString(2131952693), wsaMember.getAllocationPercentage().toBigInteger().toString()));
                lpi.btnConfirmRow.setTag(R.id.uniqueKey, wsaMember);
                lpi.btnConfirmRow.setOnClickListener(this::onFendaTecClick);
                if (coveragePeriod.isInRunoff()) {
                    lpi.teachRewardText.setVisibility(View.VISIBLE);
                    lpi.teachRewardText.setText(String.format(Locale.CANADA, this.activity.getString(2131952584), coveragePeriod.getRunOffOverDate(), coveragePeriod.getDaysFromRunOff(AppUtils.getCurrentDate())));
                } else {
                    lpi.teachRewardText.setVisibility(View.GONE);
                }

                if (coveragePeriod.getAllocatableCoveragePeriodViewModel() != null) {
                    lpi.btnRequestRewardRow.setOnClickListener(view -> openWsaAllocation(coveragePeriod, view));
                } else {
                    lpi.btnRequestRewardRow.setVisibility(View.GONE);
                }
            } // hide the wsa row
            else {
                lpi.linearLayoutTeach.setVisibility(View.GONE);
            }
        } else {
            lpi.circularReveal.setVisibility(View.GONE);
        }
    }

    // coverage periods that can still be allocated
    private void bindAllocatableGroup(CoveragePeriodsViewHolder rvh, int position) {
        // The group row only sets a plural heading and a link, then hands the list to the view
        // holder for rendering.
        RecyclerLayoutBinding binding = rvh.getBinding();
        AllocatableGroup allocatableGroup = (AllocatableGroup) items.get(position);

        // The quantity string is chosen by the number of allocatable coverages, so 1 and 3 can
        // pick different plural forms.
        binding.currentSlogan.setText(this.activity.getResources().getQuantityString(2131820547, allocatableGroup.getAllocatableCoverages().size()));
        binding.constraintBottom.setOnClickListener(this::openBenefitLink);

        rvh.setCoveragePeriods(allocatableGroup.getAllocatableCoverages());
    }


    /**
     * Sends the allocatable period's id as COVERAGE_PERIOD_ID to the activity chosen by
     * isSavingsAccount, started as a new task from the clicked view's context.
     */
    private void openHsaAllocation(CoveragePeriodModel coveragePeriod, View view) {
        Bundle b = new Bundle();
        b.putInt("COVERAGE_PERIOD_ID", coveragePeriod.getAllocatableCoveragePeriodViewModel().getCoveragePeriodId());
        Intent intent = new Intent(view.getContext(), this.isSavingsAccount ? SavingsAccountAllocationActivity.class : SaveFendaTecAllocationActivity.class);
        intent.putExtras(b);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }

    /**
     * Does exactly what openHsaAllocation does; both must be changed together to keep the HSA and
     * WSA buttons alike.
     */
    private void openWsaAllocation(CoveragePeriodModel coveragePeriod, View view) {
        Bundle b = new Bundle();
        b.putInt("COVERAGE_PERIOD_ID", coveragePeriod.getAllocatableCoveragePeriodViewModel().getCoveragePeriodId());
        Intent intent = new Intent(view.getContext(), this.isSavingsAccount ? SavingsAccountAllocationActivity.class : SaveFendaTecAllocationActivity.class);
        intent.putExtras(b);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }

    /**
     * Opens the link held in a string resource with ACTION_VIEW, started from the adapter's
     * activity rather than the clicked view.
     */
    private void openBenefitLink(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(2131952579)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }

    /**
     * Shared by the HSA and WSA credit history buttons; it relies on bindCoveragePeriod having set
     * the tag first.
     */
    private void onFendaTecClick(View view) {
        // the account is stored in the clicked view's tag
        FendaTecModel fendaTec = (FendaTecModel) view.getTag(R.id.uniqueKey);
        openCreditHistory(fendaTec.getFendaTecId(), view.getContext());
    }

    // rows are recycled, so restore the visibility that a previous bind may have hidden
    private void resetRowVisibility(GridPanelBinding lpi) {
        lpi.detail.setVisibility(View.VISIBLE);
        lpi.date.setVisibility(View.VISIBLE);
        lpi.linearLayoutStud.setVisibility(View.VISIBLE);
        lpi.linearLayoutTeach.setVisibility(View.VISIBLE);
        lpi.circularReveal.setVisibility(View.VISIBLE);

        lpi.btnCancelRow.setVisibility(View.VISIBLE);
        lpi.btnConfirmRow.setVisibility(View.VISIBLE);
        lpi.btnEditRow.setVisibility(View.VISIBLE);
        lpi.btnRequestRewardRow.setVisibility(View.VISIBLE);
    }


    /**
     * Null or empty lists add nothing, so with both empty the list ends up empty. The group goes
     * in first so it always sits at position 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<CoveragePeriodModel> coveragePeriods, List<AllocatableCoveragePeriodViewModel> allocatableCoveragePeriodViewModels) {
        items.clear();

        if (allocatableCoveragePeriodViewModels != null && allocatableCoveragePeriodViewModels.size() > 0)
            items.add(new AllocatableGroup(allocatableCoveragePeriodViewModels));

        // Computed before notifyDataSetChanged so every rebind sees the new value; for example, 3
        // periods set it to true.
        multiplePeriods = coveragePeriods != null && coveragePeriods.size() > 1;

        if (coveragePeriods != null && coveragePeriods.size() > 0)
            items.addAll(coveragePeriods);

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Compares the exact class, so anything other than an AllocatableGroup is bound as a
        // coverage period card.
        Model item = items.get(position);
        if (item.getClass().equals(AllocatableGroup.class))
            return viewType_coveragePeriod;
        else
            return viewType_paymentExclusion;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder cast below relies on this type matching the one onCreateViewHolder used for
        // this position.
        int viewType = getItemViewType(position);
        if (viewType == viewType_coveragePeriod) {
            CoveragePeriodsViewHolder rvh = (CoveragePeriodsViewHolder) holder;
            bindAllocatableGroup(rvh, position);
        } else if (viewType == viewType_paymentExclusion) {
            bindCoveragePeriod(((PaymentExclusionViewHolder) holder).getBinding(), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Every viewType other than the group type gets a GridPanelBinding card.
        if (viewType == viewType_coveragePeriod) {
            RecyclerLayoutBinding lpi = RecyclerLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            return new CoveragePeriodsViewHolder(lpi, context);
        } else {
            GridPanelBinding lpi = GridPanelBinding.inflate(LayoutInflater.from(context), parent, false);
            return new PaymentExclusionViewHolder(lpi, this.paymentExclusion);
        }
    }

    /**
     * Wraps the allocatable periods as one Model so the whole group takes a single row; it keeps
     * the list it is given.
     */
    public static class AllocatableGroup implements Model {

        private final List<AllocatableCoveragePeriodViewModel> allocatableCoverages;

        public AllocatableGroup(List<AllocatableCoveragePeriodViewModel> allocatablePeriods) {
            this.allocatableCoverages = allocatablePeriods;
        }

        public List<AllocatableCoveragePeriodViewModel> getAllocatableCoverages() {
            return allocatableCoverages;
        }
    }


}
