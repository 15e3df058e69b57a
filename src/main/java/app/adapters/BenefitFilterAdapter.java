/*
 * Feeds a spinner with claim benefit filters, using the spinner_benefit_item row layout whose
 * tvBenefit text view the base ArrayAdapter fills first. getView lets the base class inflate or
 * reuse the row, then sets the benefit's icon and the filter name, and shows the icon frame only
 * for filters with at least one category.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.claims.ClaimBenefitFilter;

import org.jetbrains.annotations.NotNull;

public class BenefitFilterAdapter extends ArrayAdapter<ClaimBenefitFilter> {

    public BenefitFilterAdapter(Context context) {
        super(context, R.layout.spinner_benefit_item, R.id.tvBenefit);
    }

    @SuppressLint("SetTextI18n")
    @NotNull
    @Override
    public View getView(int position, View convertView, @NotNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ClaimBenefitFilter filter = this.getItem(position);
        int iconResource = filter.getBenefit().getIconId();

        ImageView ivIcon = view.findViewById(R.id.ivBenefitIcon);
        ivIcon.setImageResource(iconResource);

        TextView tvBenefit = view.findViewById(R.id.tvBenefit);
        tvBenefit.setText(filter.getName());

        // Both branches set the visibility, so a reused row never keeps the icon-frame state of
        // the filter it showed before.
        if (filter.getCategories().size() > 0) {
            view.findViewById(R.id.fl_benefitIcon).setVisibility(View.VISIBLE);
        }
        else {
            view.findViewById(R.id.fl_benefitIcon).setVisibility(View.GONE);
        }
        return view;
    }
}
