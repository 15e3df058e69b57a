/*
 * RecyclerView row holder wrapping a DrugSearchResultBinding. The root view becomes the item view,
 * and getBinding exposes the binding so the adapter can fill each row.
 */
package app.benefits;

import app.ui.binding.DrugSearchResultBinding;

import androidx.recyclerview.widget.RecyclerView;

public class DetailViewHolder2 extends RecyclerView.ViewHolder {
    private final DrugSearchResultBinding binding;

    public DetailViewHolder2(DrugSearchResultBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public DrugSearchResultBinding getBinding() {
        return binding;
    }
}
