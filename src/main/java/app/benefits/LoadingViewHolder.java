/*
 * Row holder for a CardItemBinding2. Its resetState hides the footer, action layout and confirm
 * button so a recycled row starts from a known state.
 */
package app.benefits;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardItemBinding2;

import com.drasalor.myasebp.R;

public class LoadingViewHolder extends RecyclerView.ViewHolder {
    private final CardItemBinding2 binding;

    public LoadingViewHolder(CardItemBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public CardItemBinding2 getBinding() {
        return binding;
    }

    public void resetState() {
        binding.footerText.setVisibility(View.GONE);
        binding.actionLayout.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.GONE);
        // The footer text falls back to the claim_info_unknown string before any new content is
        // bound.
        binding.footerText.setText(R.string.claim_info_unknown);
    }
}
