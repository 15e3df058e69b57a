package app.benefits;

import app.ui.binding.ProgressItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that exposes its view binding.
 */
public class SchoolYearViewHolder extends RecyclerView.ViewHolder {
    private final ProgressItemBinding binding; /** The view binding. */

    /**
     * The binding root becomes itemView. The binding is kept so callers reach its child views
     * through getBinding.
     */
    public SchoolYearViewHolder(ProgressItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Get the view binding. */
    public ProgressItemBinding getBinding() {
        return binding;
    }
}
