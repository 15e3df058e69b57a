/*
 * Binds a savings account header row: an icon chosen by account type, resized to a fixed size, and
 * the section's display name.
 */
package app.benefits;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConstraintImageItemBinding;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.MyBenefitsSavingsAccountHeader;

public class SavingsAccountHeaderViewHolder extends RecyclerView.ViewHolder {
    private final ConstraintImageItemBinding binding;
    private final Context context;

    public SavingsAccountHeaderViewHolder(ConstraintImageItemBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    private void bindIcon(MyBenefitsSavingsAccountHeader section) {
        int resId;

        // Only TFSA gets the tfsa drawable; every other type, including null, falls back to the
        // hsa drawable.
        if (section.getSavingsAccountType() == Enums.SavingsAccountType.TFSA) {
            resId = R.drawable.benefit_tfsa;
        } else {
            resId = R.drawable.benefit_hsa;
        }

        if (resId != 0) {
            binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, resId));
            // LayoutParams sizes are in pixels, so 65 is not scaled by screen density.
            binding.imageView.getLayoutParams().height = 65;
            binding.imageView.getLayoutParams().width = 65;
        }
    }

    public void bind(MyBenefitsSavingsAccountHeader section){
        bindIcon(section);

        binding.textView.setText(section.getDisplayName());
    }
}
