/*
 * Lists dosage rows, DIN rows or placeholder rows for a drug inquiry, all drawn with the same
 * GuidelineItemBinding layout inside a CoverageViewHolder. setItems replaces the list,
 * getItemViewType picks the row kind by exact class, and onBindViewHolder routes to bindDosage,
 * bindDin or bindPlaceholder. Taps either open drug details through IntentNavigator, using names
 * held by the presenter, or tell the presenter that a dosage was chosen to expand.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.IntentNavigator;
import app.ui.binding.GuidelineItemBinding;
import app.benefits.CoverageViewHolder;

import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroupDosage;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroupDosageDIN;
import com.drasalor.myasebp.model.Models.claims.Model;

import intermediary.DrugInquiryIntermediaryPresenter;

import java.util.ArrayList;
import java.util.List;

public class DrugNameAdapter extends RecyclerView.Adapter<CoverageViewHolder> {

    public final List<Model> items;
    /**
     * Supplies the current drug name and dosage for detail navigation, and receives the dosage
     * selection when a row expands.
     */
    private final DrugInquiryIntermediaryPresenter callbacks;

    private final int viewTypeDosage = 0;
    private final int viewTypeDin = 1;
    private final int viewTypeEmpty = 2;


    public DrugNameAdapter(DrugInquiryIntermediaryPresenter callback) {
        this.items = new ArrayList<>();
        this.callbacks = callback;
    }


    /**
     * The fourth column is removed with both GONE and zero width; the coverage outcome is shown
     * with a count of 0.
     */
    private void bindDin(CoverageViewHolder rh, int position) {
        GuidelineItemBinding lpi = rh.getBinding();
        DrugNameGroupDosageDIN din = (DrugNameGroupDosageDIN) items.get(position);
        lpi.textFour.setVisibility(View.GONE);//remove text four
        lpi.textFour.setWidth(0);

        lpi.textThree.setText(din.getProductText());
        rh.bind(0, din.getCoverageStatus().getOutcome(), CoverageViewHolder.CoverageType.COVERAGE);
        lpi.layoutMain.setOnClickListener(view -> onDinClick(din, view));
    }

    private void bindDosage(CoverageViewHolder rh, int position) {
        GuidelineItemBinding lpi = rh.getBinding();
        DrugNameGroupDosage dosage = (DrugNameGroupDosage) items.get(position);
        lpi.textFour.setVisibility(View.GONE);
        lpi.textFour.setWidth(0);

        lpi.textThree.setText(dosage.getDosageText());
        // A dosage with one DIN, or whose DINs share coverage per isCoverageSame, acts like a
        // single DIN and shows the first DIN's outcome. Otherwise it shows the DIN count and a tap
        // expands it; for example, 3 DINs with differing coverage give bind(3, null, DIN).
        if (dosage.getDrugIdentificationNumbers().size() == 1 || dosage.isCoverageSame()) {
            rh.bind(0, (dosage.getDrugIdentificationNumbers().get(0)).getCoverageStatus().getOutcome(), CoverageViewHolder.CoverageType.COVERAGE);
            lpi.layoutMain.setOnClickListener(view -> onDosageClick(dosage, view));
        } else {
            rh.bind(dosage.getDrugIdentificationNumbers().size(), null, CoverageViewHolder.CoverageType.DIN);
            lpi.layoutMain.setOnClickListener(view -> onDosageExpand(dosage, view));
        }
    }

    /**
     * Rows that are neither dosage nor DIN only show a fixed string resource and get no click
     * listener here.
     */
    private void bindPlaceholder(GuidelineItemBinding lpi) {
        lpi.textFour.setVisibility(View.GONE);
        lpi.textFour.setWidth(0);
        lpi.textThree.setText(2131952487);
    }


    /**
     * A DIN row carries no dosage text, so the drug name and dosage come from the presenter's
     * current state.
     */
    private void onDinClick(DrugNameGroupDosageDIN din, View view) {
        IntentNavigator.openDrugDetails(view.getContext(), callbacks.getDrugName(), callbacks.getDosage(), din.getDrugIdentificationNumber(), true);
    }

    /**
     * Copies the given items into the adapter's own list and redraws everything.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(final List<Model> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Uses the dosage's own text and the first DIN's number, matching the single-outcome case in
     * bindDosage.
     */
    private void onDosageClick(DrugNameGroupDosage dosage, View view) {
        IntentNavigator.openDrugDetails(view.getContext(), callbacks.getDrugName(), dosage.getDosageText(),
                (dosage.getDrugIdentificationNumbers().get(0)).getDrugIdentificationNumber(), true);
    }

    /**
     * Does not navigate; it only records on the presenter that this dosage was selected.
     */
    private void onDosageExpand(DrugNameGroupDosage dosage, View view) {
        callbacks.setDosageSelected(true);
        callbacks.setDrugDosage(dosage.getDosageText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Matches the exact class, so any other Model falls through to the placeholder type.
        Class<?> model = items.get(position).getClass();
        if (model.equals(DrugNameGroupDosage.class))
            return viewTypeDosage;
        if (model.equals(DrugNameGroupDosageDIN.class))
            return viewTypeDin;
        else
            return viewTypeEmpty;
    }


    @Override
    public void onBindViewHolder(@NonNull CoverageViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == viewTypeDosage) {
            bindDosage(holder, position);
        } else if (viewType == viewTypeDin) {
            bindDin(holder, position);
        } else {
            bindPlaceholder(holder.getBinding());
        }
    }

    @NonNull
    @Override
    public CoverageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All three types share one layout and holder, so viewType is not consulted.
        GuidelineItemBinding lpi = GuidelineItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CoverageViewHolder(lpi);
    }


}
