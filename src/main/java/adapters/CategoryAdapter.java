/*
 * Builds each category picker row on the platform's two-line list item, overwriting the top line
 * with the category name and showing or hiding the second line for the subcategory.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drasalor.myasebp.model.Models.claims.displayModels.FendaTecCategoryDisplayModel;

import java.util.List;

/**
 * Rows of the expense category picker: the category name, with the subcategory name below it when
 * the entry has one.
 */
public class CategoryAdapter extends ArrayAdapter<FendaTecCategoryDisplayModel> {

    public CategoryAdapter(Activity activity, List<FendaTecCategoryDisplayModel> categories) {
        // android.R.id.text1 tells ArrayAdapter which TextView receives the item's toString();
        // getView overwrites that text with the category name.
        super(activity, android.R.layout.simple_list_item_2, android.R.id.text1, categories);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        FendaTecCategoryDisplayModel category = getItem(position);

        ((TextView) row.findViewById(android.R.id.text1)).setText(category.getCategoryName());

        TextView subCategory = row.findViewById(android.R.id.text2);
        if (category.containsSubCategory()) {
            subCategory.setText(category.getSubCategoryName());
            subCategory.setVisibility(View.VISIBLE);
        } else {
            // Hiding has to happen on every call because convertView can be a recycled row that
            // still shows another entry's subcategory.
            subCategory.setVisibility(View.GONE);
        }

        return row;
    }
}
