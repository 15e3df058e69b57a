package app.benefits;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DetailRowBinding;

/**
 * Detail row holder. Callers fill it through getBinding().
 */
public class DetailViewHolder22 extends RecyclerView.ViewHolder {
    private final DetailRowBinding binding;

    public DetailViewHolder22(DetailRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public DetailRowBinding getBinding() {
        return binding;
    }
}
