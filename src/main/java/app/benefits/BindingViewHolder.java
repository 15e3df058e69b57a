/*
 * Wraps a DependantBinding as a list row and hands it back through getBinding(), so callers fill
 * the views themselves.
 */
package app.benefits;

import app.ui.binding.DependantBinding;

import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    private final DependantBinding binding;

    public BindingViewHolder(DependantBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public DependantBinding getBinding() {
        return binding;
    }
}
