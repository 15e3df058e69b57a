package app.benefits;

import app.ui.binding.MessageRowBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that exposes its view binding.
 */
public class ButtonRowViewHolder2 extends RecyclerView.ViewHolder {

    private final MessageRowBinding binding; /** The view binding. */

    /**
     * The binding root becomes itemView. The binding is kept so callers reach its child views
     * through getBinding.
     */
    public ButtonRowViewHolder2(MessageRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Get the view binding. */
    public MessageRowBinding getBinding() {
        return binding;
    }
}
