/*
 * RecyclerView row holder wrapping a CoveragePeriodItemBinding. The root view is the item view,
 * and getBinding gives the adapter the child views to fill.
 */
package app.benefits;

import app.ui.binding.CoveragePeriodItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public class RowViewHolder extends RecyclerView.ViewHolder {
    private final CoveragePeriodItemBinding binding;

    public RowViewHolder(CoveragePeriodItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public CoveragePeriodItemBinding getBinding() {
        return binding;
    }
}
