/*
 * RecyclerView row holder wrapping an ItemHeaderBinding. Its root layout is the item view, and
 * getBinding lets the adapter set the row's contents.
 */
package app.benefits;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemHeaderBinding;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    private final ItemHeaderBinding binding;

    public FooterViewHolder(ItemHeaderBinding binding) {
        super(binding.getRootLayout());
        this.binding = binding;
    }

    public ItemHeaderBinding getBinding() {
        return binding;
    }
}
