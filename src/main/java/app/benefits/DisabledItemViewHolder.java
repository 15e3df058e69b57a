package app.benefits;

import app.ui.binding.CardButtonItemBinding;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.R;

/**
 * Button card that callers can dim into a disabled look.
 */
public class DisabledItemViewHolder extends RecyclerView.ViewHolder {
    private final CardButtonItemBinding binding;
    private final Context context;

    public DisabledItemViewHolder(CardButtonItemBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    public CardButtonItemBinding getBinding() {
        return binding;
    }

    /**
     * Greys both texts and hides the divider. This class has no method that restores the normal
     * style.
     */
    public void applyDisabledStyle() {
        binding.secondText.setTextColor(context.getResources().getColor(R.color.light_text));
        binding.firstText.setTextColor(context.getResources().getColor(R.color.light_text));

        binding.divider.setVisibility(View.GONE);
    }
}
