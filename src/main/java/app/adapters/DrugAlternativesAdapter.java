/*
 * Lists alternatives for a drug, each showing display name and optional strengths. Every row
 * except the one for the current drug opens that alternative's details. One shared click listener
 * reads the drug name stored as a view tag on the tapped row. The details screen is started with
 * "drugDetailsOpenedFromSearch" set to false.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.benefits.SummaryViewHolder;
import app.ui.binding.LinearDualTextBinding;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.oldDrugDetails.OldDrugDetailsActivity;
import com.drasalor.myasebp.model.Models.TorleLor.V1.OldDrugAlternativeModel;
import com.drasalor.myasebp.model.Models.claims.Model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DrugAlternativesAdapter extends RecyclerView.Adapter<SummaryViewHolder> {
    private final Activity activity;
    /**
     * The drug whose alternatives are shown; the row with this exact name is drawn as inactive.
     */
    private final String drugName;

    /**
     * Typed as Model, but onBindViewHolder casts each element to OldDrugAlternativeModel, so only
     * that class may be added.
     */
    public final List<Model> alternatives = new ArrayList<>();
    /**
     * Created once and shared by all rows; the row identity comes from the tag, not from a
     * captured position.
     */
    private final View.OnClickListener clickListener = view -> onAlternativeClicked(view);

    public DrugAlternativesAdapter(Activity activity, String drugName) {
        this.activity = activity;
        this.drugName = drugName;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private void openDrugDetails(String drugName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("drugName", drugName);
        bundle.putBoolean("drugDetailsOpenedFromSearch", false);

        Intent intent = new Intent(context, OldDrugDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void onAlternativeClicked(View view) {
        // Reads the tag set in onBindViewHolder. The current drug's row has its tag and listener
        // cleared, so it never reaches here.
        String drugName = (String) view.getTag(R.id.tag_drug_name);
        openDrugDetails(drugName, view.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull SummaryViewHolder holder, int position) {
        LinearDualTextBinding binding = holder.getBinding();
        OldDrugAlternativeModel alternative = (OldDrugAlternativeModel) alternatives.get(position);

        // Null and empty strengths both hide the second line.
        if ((alternative.getStrengths() != null) && !alternative.getStrengths().isEmpty()) {
            binding.secondText.setVisibility(View.VISIBLE);
            binding.secondText.setText(alternative.getStrengths());
        } else {
            binding.secondText.setVisibility(View.GONE);
        }

        // Objects.equals treats two nulls as equal, so a null drugName matches a null alternative
        // name.
        if (!Objects.equals(drugName, alternative.getName())) {
            binding.containerLayout.setTag(R.id.tag_drug_name, alternative.getName());
            binding.containerLayout.setOnClickListener(clickListener);
        } else {
            // Grey text, no background and no listener mark the current drug's own row as not
            // selectable.
            binding.firstText.setTextColor(activity.getResources().getColor(R.color.inactive_gray));
            binding.containerLayout.setBackgroundResource(0);
            binding.containerLayout.setOnClickListener(null);
            binding.containerLayout.setTag(R.id.tag_drug_name, null);
        }

        binding.firstText.setText(alternative.getDisplayName());
    }

    @NonNull
    @Override
    public SummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearDualTextBinding binding = LinearDualTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SummaryViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addAlternatives(final List<OldDrugAlternativeModel> items) {
        // Appends without clearing, so repeated calls accumulate rows.
        alternatives.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return alternatives.size();
    }
}
