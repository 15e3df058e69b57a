/*
 * RecyclerView row holder for a TextRowBinding. It hands its root to RecyclerView as the item view
 * and keeps the binding for later population.
 */
package app.benefits;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextRowBinding;

public class ListItemViewHolder extends RecyclerView.ViewHolder {
    private final TextRowBinding binding;

    public ListItemViewHolder(TextRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public TextRowBinding getBinding() {
        return binding;
    }
}
