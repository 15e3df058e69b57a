/*
 * Row holder for a card button item that switches between a greyed, divider-less look and its
 * normal look. The constructor captures, once, the colours the first text was inflated with.
 * applyNormalStyle can then put those colours back after applyDisabledStyle on a recycled row.
 */
package app.benefits;

import app.ui.binding.CardButtonItemBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.R;

public class DisabledItemViewHolder extends RecyclerView.ViewHolder {
    private final CardButtonItemBinding binding;
    private final Context context;
    private final ColorStateList normalTextColors;

    public DisabledItemViewHolder(CardButtonItemBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        // Captured before any style call. Both texts are later restored to this one
        // ColorStateList, so the second text takes on the first text's original colours.
        this.normalTextColors = binding.firstText.getTextColors();
    }

    public CardButtonItemBinding getBinding() {
        return binding;
    }

    /**
     * Greys both texts and hides the divider. applyNormalStyle restores them.
     */
    public void applyDisabledStyle() {
        binding.secondText.setTextColor(context.getResources().getColor(R.color.light_text));
        binding.firstText.setTextColor(context.getResources().getColor(R.color.light_text));

        binding.divider.setVisibility(View.GONE);
    }

    /**
     * Gives both texts the colours they were laid out with and shows the divider.
     */
    public void applyNormalStyle() {
        binding.secondText.setTextColor(normalTextColors);
        binding.firstText.setTextColor(normalTextColors);

        binding.divider.setVisibility(View.VISIBLE);
    }
}
