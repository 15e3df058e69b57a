/*
 * Adapts a list of dependants for a spinner-style widget, showing each one's display name in a
 * single-line layout for both the selected view and the drop-down rows. The list passed in is kept
 * here and also handed to ArrayAdapter, so count, item lookup and the base position search all
 * work on the same entries. getView fetches the LayoutInflater into a field that getDropDownView
 * later reuses, so getView must run before the first drop-down row is built.
 */
package app.family.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.DependantModel;

import java.util.List;

public class DependantAdapter extends ArrayAdapter<DependantModel> {

        private final List<DependantModel> dependants;
        LayoutInflater inflater;
        TextView label;

        public DependantAdapter(@NonNull Context context, int resource, List<DependantModel> values) {
            super(context, resource, values);
            dependants = values;
        }

    @Override
    public DependantModel getItem( int Position) {
        return dependants.get(Position);
    }

    public int getPosition(DependantModel item)
    {
        return super.getPosition(item);
    }

    /**
     * Scans in list order and returns the position of the first dependant whose id matches; with
     * no match it returns 0, so the first entry is picked.
     */
    public int getPositionByDrasalorId(String drasalorId){
        for (DependantModel d : dependants){
            if (d.getDrasalorId().equals(drasalorId)) return super.getPosition(d);
        }
        return 0;
    }

    @Override
    public int getCount() {
        return dependants.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.simple_dropdown_item_1line, parent, false);

        }
        // Get the textView object.
        label = convertView.findViewById(R.id.text1_v2);
        label.setText(dependants.get(position).getDisplayName());

        return convertView;
    }

    @Override
        public long getItemId(int Position) {
            // Ids are just positions, so they shift whenever the list changes.
            return Position;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.simple_dropdown_item_1line, parent, false);

            }
            // Get the textView object.
            label = convertView.findViewById(R.id.text1_v2);
            label.setText(dependants.get(position).getDisplayName());

            return convertView;
        }
}
