/*
 * Row holder for a progress row. setLoading switches the bar into indeterminate animation when
 * true and back to determinate mode when false.
 */
package app.benefits;

import app.ui.binding.ProgressRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public class ProgressViewHolder extends RecyclerView.ViewHolder {
    private final ProgressRowBinding binding;

    public ProgressViewHolder(ProgressRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setLoading(boolean loading) {
        binding.progressBar.setIndeterminate(loading);
    }
}
