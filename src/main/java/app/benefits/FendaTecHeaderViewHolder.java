/*
 * Binds a header row for a spending account type: bind sets the display name and picks an icon
 * from the benefit type string. Only "HSA" and "WSA" map to drawables. Any other type leaves the
 * image view untouched, so a recycled row keeps its earlier icon.
 */
package app.benefits;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConstraintImageItemBinding;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.MyBenefitsFendaTecHeader;

public class FendaTecHeaderViewHolder extends RecyclerView.ViewHolder {
    private final ConstraintImageItemBinding binding;

    private final Context context;

    public FendaTecHeaderViewHolder(ConstraintImageItemBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    private void bindIcon(MyBenefitsFendaTecHeader header) {
        @DrawableRes int fendaTecIconDrawableId = 0;

        String benefitType = header.getBenefitType();
        switch(benefitType)
        {
            case "HSA":
                fendaTecIconDrawableId = R.drawable.ic_medical_kit_solid_icon;
                break;
            case "WSA":
                fendaTecIconDrawableId = R.drawable.ic_rings_solid_icon;
                break;
        }

        // Zero means no type matched; skipping the call keeps whatever drawable is already shown.
        if(fendaTecIconDrawableId != 0) {
            binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, fendaTecIconDrawableId));
        }
    }

    public void bind(MyBenefitsFendaTecHeader header) {
        bindIcon(header);
        binding.textView.setText(header.getDisplayName());
    }
}
