/*
 * Lists coverage periods with their period and deadline texts, plus one button per row that opens
 * an allocation screen. A period's getAllowsSavings flag chooses between the savings account
 * allocation activity and the spending allocation activity. Each launch passes the period id under
 * "COVERAGE_PERIOD_ID". setCoveragePeriods copies the given list into the adapter's own list and
 * refreshes every row.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.benefits.RowViewHolder;
import app.ui.binding.CoveragePeriodItemBinding;

import com.drasalor.myasebp.activities.saveAllocation.SaveFendaTecAllocationActivity;
import com.drasalor.myasebp.activities.saveAllocation.savingsAccount.SavingsAccountAllocationActivity;
import com.drasalor.myasebp.model.Models.AllocatableCoveragePeriodViewModel;

import java.util.ArrayList;
import java.util.List;

public class CoveragePeriodAdapter2 extends RecyclerView.Adapter<RowViewHolder> {
    private final Context context;

    public final List<AllocatableCoveragePeriodViewModel> coveragePeriods = new ArrayList<>();

    public CoveragePeriodAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row layout, so all positions share type 0.
        return 0;
    }

    private void openSpendingAllocation(AllocatableCoveragePeriodViewModel coveragePeriod, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("COVERAGE_PERIOD_ID", coveragePeriod.getCoveragePeriodId());

        Intent intent = new Intent(context, SaveFendaTecAllocationActivity.class);
        intent.putExtras(bundle);
        // Starting an activity from a Context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, and the stored context may be of either kind.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void openSavingsAllocation(AllocatableCoveragePeriodViewModel coveragePeriod, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("COVERAGE_PERIOD_ID", coveragePeriod.getCoveragePeriodId());

        Intent intent = new Intent(context, SavingsAccountAllocationActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        CoveragePeriodItemBinding binding = holder.getBinding();
        AllocatableCoveragePeriodViewModel coveragePeriod = coveragePeriods.get(position);

        binding.textA.setText(coveragePeriod.getCoveragePeriodText());
        // The button is visible in both branches; only the target screen differs. The listener is
        // reassigned on every bind so a recycled row never keeps the previous period's target.
        if (coveragePeriod.getAllowsSavings()) {
            binding.button.setVisibility(View.VISIBLE);
            binding.button.setOnClickListener(view -> openSavingsAllocation(coveragePeriod, view));
        } else {
            binding.button.setVisibility(View.VISIBLE);
            binding.button.setOnClickListener(view -> openSpendingAllocation(coveragePeriod, view));
        }
        binding.textB.setText(coveragePeriod.getDeadlineText());
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CoveragePeriodItemBinding binding = CoveragePeriodItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RowViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCoveragePeriods(final List<AllocatableCoveragePeriodViewModel> items) {
        coveragePeriods.clear();
        // Copies the elements, so later changes to the caller's list do not reach the adapter.
        coveragePeriods.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coveragePeriods.size();
    }
}
