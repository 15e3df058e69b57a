/*
 * Row holder for a three-line list item; each setter writes its string straight into the title,
 * subtitle or detail text view, so callers bind by calling only the setters they need.
 */
package app.benefits;

import app.ui.binding.ListItemBinding3;

import androidx.recyclerview.widget.RecyclerView;

public class DetailViewHolder extends RecyclerView.ViewHolder {
    private final ListItemBinding3 binding;

    public DetailViewHolder(ListItemBinding3 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public void setSubtitle(String subtitle) {
        binding.subtitleText.setText(subtitle);
    }

    public void setDetail(String detail) {
        binding.detailText.setText(detail);
    }
}
