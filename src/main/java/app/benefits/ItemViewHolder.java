/*
 * RecyclerView row holder around a MessageItemBinding. It uses the binding root as the item view
 * and exposes the binding for the adapter to fill.
 */
package app.benefits;

import app.ui.binding.MessageItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final MessageItemBinding binding;

    public ItemViewHolder(MessageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public MessageItemBinding getBinding() {
        return binding;
    }
}
