/*
 * Shows drug name suggestions for a search as a mixed list, all in the same row layout: name
 * groups, single-drug details rows and a "no results" placeholder. setItems stores the search text
 * that is later used to highlight group names. getItemViewType picks a kind by the model's exact
 * class, and onBindViewHolder dispatches to the matching bind method. For group rows, the shape of
 * their dosage groups decides what the row summarises and where a tap leads. Each click handler
 * passes the chosen name, dosage and identification number to IntentNavigator.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.GuidelineItemBinding;
import app.benefits.CoverageViewHolder;
import app.util.IntentNavigator;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugDetailsViewModel;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroup;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroupDosage;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroupDosageDIN;
import com.drasalor.myasebp.model.Models.claims.Model;

import java.util.ArrayList;
import java.util.List;

public class DrugSuggestionAdapter extends RecyclerView.Adapter<CoverageViewHolder> {

    public final List<Model> items = new ArrayList<>();
    private final int typeGroup = 0;
    private final int typeDetails = 1;
    private final int typePlaceholder = 2;
    private String searchText;

    /**
     * A marker model with no data; any entry of this class is bound as the "no results" row.
     */
    private static class Placeholder implements Model {

    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<Model> items, String searchText) {
        this.items.clear();
        this.searchText = searchText;

        // There are three outcomes. A non-empty list is copied. An empty list with non-empty
        // search text becomes one placeholder row. A null list, or a blank search with an empty
        // list, leaves the adapter empty.
        if(items!=null && items.size() > 0){
            this.items.addAll(items);
        } else if(items!=null && searchText!=null && !searchText.isEmpty()) {
            this.items.add(createPlaceholder());
        }

        notifyDataSetChanged();
    }

    private DrugSuggestionAdapter.Placeholder createPlaceholder(){
        return new DrugSuggestionAdapter.Placeholder();
    }

    @Override
    public CoverageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layout = LayoutInflater.from(parent.getContext());
        GuidelineItemBinding binding = GuidelineItemBinding.inflate(layout, parent, false);
        return new CoverageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CoverageViewHolder holder, int position) {
        int type = getItemViewType(position);

        if(type == typeGroup){
            bindGroup(holder, position);
        } else if(type == typeDetails){
            bindDetails(holder.getBinding(), position);
        } else {
            bindPlaceholder(holder.getBinding());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This uses class equality, not instanceof, so subclasses of the group or details models
        // fall through to the placeholder kind.
        Class cls = items.get(position).getClass();

        if(cls.equals(DrugNameGroup.class)){
            return typeGroup;
        } else if(cls.equals(DrugDetailsViewModel.class)){
            return typeDetails;
        }

        return typePlaceholder;
    }

    private void bindDetails(GuidelineItemBinding binding, int position){
        DrugDetailsViewModel view = (DrugDetailsViewModel)items.get(position);

        // Set visible here because bindPlaceholder hides it and rows are recycled.
        binding.textFour.setVisibility(View.VISIBLE);
        binding.textThree.setText(view.getSearchCardSummaryText());

        binding.layoutMain.setOnClickListener(source -> onDetailsClick(view, source));
    }

    private static void onDetailsClick(DrugDetailsViewModel view, View source){
        Context con = source.getContext();

        IntentNavigator.openDrugDetails(con, view.getDrugName(), view.getDosageText(), view.getDrugIdentificationNumber(), true);
    }

    private void bindGroup(CoverageViewHolder holder, int position){
        GuidelineItemBinding binding = holder.getBinding();
        DrugNameGroup group = (DrugNameGroup)items.get(position);

        SpannableString item_name = highlightMatch(group.getDrugName(), this.searchText);
        binding.textFour.setVisibility(View.VISIBLE);
        binding.textThree.setText(item_name);

        // One dosage group with the same coverage across its identification numbers: the row shows
        // the first number's coverage outcome, and a tap opens that drug's details directly.
        if(group.getDosageGroups().size() == 1 && ((DrugNameGroupDosage) group.getDosageGroups().get(0)).isCoverageSame()){
            holder.bind(0, ((DrugNameGroupDosageDIN) ((DrugNameGroupDosage) group.getDosageGroups().get(0)).getDrugIdentificationNumbers().get(0)).getCoverageStatus().getOutcome(), CoverageViewHolder.CoverageType.COVERAGE);

            binding.layoutMain.setOnClickListener(source -> onCoverageGroupClick(group, source));
        } else if(group.getDosageGroups().size() == 1 && !((DrugNameGroupDosage) group.getDosageGroups().get(0)).isCoverageSame()){
            holder.bind(((DrugNameGroupDosage) group.getDosageGroups().get(0)).getDrugIdentificationNumbers().size(), null, CoverageViewHolder.CoverageType.DIN);
            binding.layoutMain.setOnClickListener(source -> onDosageGroupClick(group, source));
        } else if(group.getDosageGroups().size() > 1){
            holder.bind(group.getDosageGroups().size(), null, CoverageViewHolder.CoverageType.DOSAGE);
            binding.layoutMain.setOnClickListener(source -> onDrugGroupClick(group, source));
        }

    }

    private static void onCoverageGroupClick(DrugNameGroup group, View source){
        Context con = source.getContext();

        // Mirrors the first branch of bindGroup, reading the dosage text and number from the first
        // dosage group and its first identification number.
        IntentNavigator.openDrugDetails(con, group.getDrugName(),
                ((DrugNameGroupDosage) group.getDosageGroups().get(0)).getDosageText(),
                ((DrugNameGroupDosageDIN) ((DrugNameGroupDosage) group.getDosageGroups().get(0)).getDrugIdentificationNumbers().get(0)).getDrugIdentificationNumber(), true);
    }

    private static void onDosageGroupClick(DrugNameGroup group, View source){
        Context con = source.getContext();

        IntentNavigator.openDrugIntermediary(con, group.getDrugName(), ((DrugNameGroupDosage) group.getDosageGroups().get(0)).getDosageText(), true);
    }

    private static void onDrugGroupClick(DrugNameGroup group, View source){
        Context con = source.getContext();

        IntentNavigator.openDrugIntermediary(con, group.getDrugName(), null, true);
    }

    private void bindPlaceholder(GuidelineItemBinding binding){
        binding.textFour.setVisibility(View.GONE); // no subtitle
        binding.textThree.setText(R.string.drug_no_results);
    }

    private void colorPrefix(SpannableString str, int length){
        // The whole string is coloured gray first, then the first length characters are overlaid
        // in black.
        str.setSpan(new ForegroundColorSpan(Color.GRAY), 0, str.length(), 0);
        str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, length, 0);
    }

    private SpannableString highlightMatch(String value, String prefix){
        SpannableString str = new SpannableString(value);

        if(value==null || value.isEmpty() || prefix==null || prefix.isEmpty()){
            return str;
        }

        // This is a case-insensitive search for the first occurrence anywhere, not only at the
        // start. For "Amoxicillin" and "CIL" the index is 5, so characters 0 to 7 ("Amoxicil")
        // turn black and "lin" stays gray.
        int index = value.toLowerCase().indexOf(prefix.toLowerCase());

        if(index>-1){
            colorPrefix(str, index+prefix.length());
        }

        return str;
    }


}
