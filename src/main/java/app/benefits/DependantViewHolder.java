package app.benefits;

import app.ui.binding.SpinnerRowBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that exposes its view binding.
 */
public class DependantViewHolder extends RecyclerView.ViewHolder {
    private final SpinnerRowBinding binding; /** The view binding. */

    /**
     * The binding root becomes itemView. The binding is kept so callers reach its child views
     * through getBinding.
     */
    public DependantViewHolder(SpinnerRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Get the view binding. */
    public SpinnerRowBinding getBinding() {
        return binding;
    }
}
