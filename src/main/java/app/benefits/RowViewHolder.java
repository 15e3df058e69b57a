package app.benefits;

import app.ui.binding.ButtonRowBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a button row. Callers fill it through getBinding().
 */
public class RowViewHolder extends RecyclerView.ViewHolder {
    private final ButtonRowBinding binding;

    public RowViewHolder(ButtonRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ButtonRowBinding getBinding() {
        return binding;
    }
}
