/*
 * Row holder for an empty-state item; it only inflates the layout and binds no data.
 */
package app.benefits;

import app.ui.binding.EmptyItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(EmptyItemBinding binding) {
        super(binding.getRoot());
    }
}
