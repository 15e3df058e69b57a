/*
 * RecyclerView row holder for a ListItemBinding. It passes the root as the item view and keeps the
 * binding for the adapter to populate.
 */
package app.benefits;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListItemBinding;

public class DetailViewHolder22 extends RecyclerView.ViewHolder {
    private final ListItemBinding binding;

    public DetailViewHolder22(ListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ListItemBinding getBinding() {
        return binding;
    }
}
