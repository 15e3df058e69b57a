/*
 * RecyclerView row holder around a LinearDualTextBinding. Its root is the item view, and
 * getBinding exposes the binding to the adapter.
 */
package app.benefits;

import app.ui.binding.LinearDualTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public class SummaryViewHolder extends RecyclerView.ViewHolder {
    private final LinearDualTextBinding binding;

    public SummaryViewHolder(LinearDualTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public LinearDualTextBinding getBinding() {
        return binding;
    }
}
