package app.benefits;

import app.ui.binding.TripleTextLayoutBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that exposes its view binding.
 */
public class PaymentSummaryViewHolder extends RecyclerView.ViewHolder {
    private final TripleTextLayoutBinding binding; /** The view binding. */

    /**
     * The binding root becomes itemView, and the binding is kept so callers can reach child views
     * through getBinding.
     */
    public PaymentSummaryViewHolder(TripleTextLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Get the view binding. */
    public TripleTextLayoutBinding getBinding() {
        return binding;
    }
}
