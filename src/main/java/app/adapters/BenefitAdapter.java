/*
 * Shows benefits in a RecyclerView, one row per BenefitModel, using a single row layout.
 * setBenefits replaces the whole backing list and redraws every row. onBindViewHolder then builds
 * each row's detail, subtitle and title from the model at that position.
 */
package app.adapters;

import app.ui.binding.ListItemBinding3;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.model.Models.BenefitModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.benefits.DetailViewHolder;

public class BenefitAdapter extends RecyclerView.Adapter<DetailViewHolder> {

    /**
     * Plans in this list get no "Travel Emergencies" line in the Extended Health Care subtitle.
     */
    public static final List<String> planCodes = Collections.unmodifiableList(Arrays.asList("Plan C3", "Plan E3"));
    public final List<BenefitModel> benefits = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    public void setBenefits(List<BenefitModel> values) {
        benefits.clear();
        benefits.addAll(values);
        notifyDataSetChanged();
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater lay = LayoutInflater.from(parent.getContext());
        ListItemBinding3 binding = ListItemBinding3.inflate(lay, parent, false);
        return new DetailViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        BenefitModel benefit = benefits.get(position);

        holder.setDetail(benefit.getDisplayName());


        // Only this benefit name gets a multi-line subtitle. For example, plan "Plan C3" yields
        // "Drugs" and "Other Medical Services & Supplies", while any plan not in planCodes also
        // gets "Travel Emergencies" as a third line.
        if(benefit.getName().equals("Extended Health Care")){
            StringBuilder sb = new StringBuilder();
            sb.append("Drugs\n");
            sb.append("Other Medical Services & Supplies\n");
            if(!planCodes.contains(benefit.getPlan())){
                sb.append("Travel Emergencies\n");
            }
            holder.setSubtitle(sb.toString());
        } else {
            // The subtitle is cleared explicitly because a recycled holder may still show a
            // previous row's subtitle.
            holder.setSubtitle("");
        }

        // Benefits with this flag show the plan alone; all others show "coverage / plan".
        if(benefit.isDalteTro()){
            holder.setTitle(String.format("%s", benefit.getPlan()));
        } else {
            holder.setTitle(String.format("%s / %s", benefit.getCoverage(), benefit.getPlan()));
        }

    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
