/*
 * Row holder that only hands the ItemRowBinding root layout to RecyclerView as the item view; the
 * binding isn't kept.
 */
package app.benefits;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemRowBinding;

public class SpacerViewHolder extends RecyclerView.ViewHolder {

    public SpacerViewHolder(ItemRowBinding binding) {
        super(binding.getRootLayout());
    }
}
