package app.benefits;

import app.ui.binding.DualTextLayoutBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that exposes its view binding.
 */
public class DividerViewHolder extends RecyclerView.ViewHolder {

    private final DualTextLayoutBinding binding; /** The view binding. */

    /**
     * The binding root becomes itemView. The binding is kept so callers reach its child views
     * through getBinding.
     */
    public DividerViewHolder(DualTextLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Get the view binding. */
    public DualTextLayoutBinding getBinding() {
        return binding;
    }
}
