package app.benefits;

import app.ui.binding.RecyclerLayoutBinding;
import app.adapters.CoveragePeriodAdapter2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.model.Models.AllocatableCoveragePeriodViewModel;

import java.util.List;

/**
 * View holder with a vertical list of coverage periods.
 */
public class CoveragePeriodsViewHolder extends RecyclerView.ViewHolder {

    private final RecyclerLayoutBinding binding; /** The view binding. */
    private final CoveragePeriodAdapter2 adapter; /** The adapter. */

    public CoveragePeriodsViewHolder(RecyclerLayoutBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        // The nested list gets one vertical layout manager and one adapter, both created once per
        // holder, so rebinding only changes the data.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter = new CoveragePeriodAdapter2(context);
        binding.constraintRoot.setLayoutManager(manager);
        binding.constraintRoot.setAdapter(adapter);
    }

    /** Get the view binding. */
    public RecyclerLayoutBinding getBinding() {
        return binding;
    }

    /** Set a list of allocatable coverage period models on the adapter. */
    public void setCoveragePeriods(List<AllocatableCoveragePeriodViewModel> coveredPeriods) {
        // The list goes to the adapter created in the constructor. This holder keeps no reference
        // to it.
        adapter.setCoveragePeriods(coveredPeriods);
    }
}
