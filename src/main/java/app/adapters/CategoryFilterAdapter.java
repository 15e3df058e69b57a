/*
 * Feeds a spinner with claim category filters, each drawn in the spinner_category_item row.
 * getView reuses the base ArrayAdapter row, shows the display name, falls back to the plain name
 * when the display name is null, and indents the filters flagged for it.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.claims.ClaimCategoryFilter;

import org.jetbrains.annotations.NotNull;

public class CategoryFilterAdapter extends ArrayAdapter<ClaimCategoryFilter> {

    public CategoryFilterAdapter(Context context) {
        super(context, R.layout.spinner_category_item, R.id.tvCategory);
    }

    @NotNull
    @Override
    public View getView(int position, View convertView, @NotNull ViewGroup parent) {
        // Text and indent are set on every call, including for a passed-in convertView.
        convertView = super.getView(position, convertView, parent);

        ClaimCategoryFilter filter = this.getItem(position);
        String filterDisplayName = filter.getDisplayName() != null ? filter.getDisplayName() : filter.getName();

        TextView tvCategory = convertView.findViewById(R.id.tvCategory);
        tvCategory.setText(filterDisplayName);

        // The cast needs tvCategory to sit directly inside a ConstraintLayout in the row layout;
        // any other parent makes it throw ClassCastException.
        ConstraintLayout.LayoutParams paragraph = (ConstraintLayout.LayoutParams) tvCategory.getLayoutParams();
        // The start margin is 48 pixels for indented filters and 0 otherwise, so a row reused from
        // an indented item is reset.
        paragraph.setMarginStart(filter.isShouldIndent() ? 48 : 0);
        tvCategory.setLayoutParams(paragraph);
        return convertView;
    }
}
