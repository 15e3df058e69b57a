/*
 * RecyclerView row holder around a BadgeRowBinding whose root is the item view. It keeps the
 * binding so the adapter can reach its child views.
 */
package app.benefits;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BadgeRowBinding;

public class ButtonRowViewHolder extends RecyclerView.ViewHolder {

    private final BadgeRowBinding binding;

    public ButtonRowViewHolder(BadgeRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public BadgeRowBinding getBinding() {
        return binding;
    }
}
