/*
 * Row holder that only gives RecyclerView the PlainItemBinding root; nothing in it is updated
 * through this holder.
 */
package app.benefits;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlainItemBinding;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(PlainItemBinding binding) {
        super(binding.getRoot());
    }
}
