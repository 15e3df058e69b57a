/*
 * RecyclerView row holder wrapping an ItemInfoBinding. The binding's root layout becomes the item
 * view, and the adapter reads the views back through getBinding.
 */
package app.benefits;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemInfoBinding;

public class AlertViewHolder extends RecyclerView.ViewHolder {
    private final ItemInfoBinding binding;

    public AlertViewHolder(ItemInfoBinding binding) {
        super(binding.getRootLayout());
        this.binding = binding;
    }

    public ItemInfoBinding getBinding() {
        return binding;
    }
}
