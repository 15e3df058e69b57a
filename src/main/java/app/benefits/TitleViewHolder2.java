package app.benefits;

import app.ui.binding.SingleButtonLayoutBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that exposes its view binding.
 */
public class TitleViewHolder2 extends RecyclerView.ViewHolder {

    private final SingleButtonLayoutBinding binding; /** The view binding. */

    /**
     * The binding root becomes itemView, and the binding is kept so callers can reach child views
     * through getBinding.
     */
    public TitleViewHolder2(SingleButtonLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Get the view binding. */
    public SingleButtonLayoutBinding getBinding() {
        return binding;
    }
}
