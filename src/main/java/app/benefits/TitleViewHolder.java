/*
 * Row holder whose bindTitle sets its text view from a string resource id, so callers pass
 * R.string ids rather than text.
 */
package app.benefits;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextItemBinding;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    private final TextItemBinding binding;

    public TitleViewHolder(TextItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindTitle(int titleResId) {
        binding.textView.setText(titleResId);
    }
}
