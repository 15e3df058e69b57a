/*
 * An array adapter for plain strings in a spinner, drawing each item in the given row layout's
 * text view. It starts empty, and getView adds nothing to the default behaviour.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.drasalor.myasebp.R;

public class StringSpinnerAdapter extends ArrayAdapter<String> {

    public StringSpinnerAdapter(Context context) {
        super(context,
                R.layout.typed_string_row, // layout
                R.id.string_item_string_placeholder // text-view
        );
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        return v;
    }
}
