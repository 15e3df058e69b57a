/*
 * RecyclerView row holder that wraps a CardActionBinding. It registers the binding's root card as
 * the item view and hands the binding back to the adapter for filling in.
 */
package app.benefits;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardActionBinding;

public class ActionViewHolder extends RecyclerView.ViewHolder {
    private final CardActionBinding binding;

    public ActionViewHolder(CardActionBinding binding) {
        super(binding.getRootCard());
        this.binding = binding;
    }

    public CardActionBinding getBinding() {
        return binding;
    }
}
