/*
 * Adapts a list of plan types for a spinner-style widget, labelling each with
 * PlanType.getDisplayName in a single-line layout in both the closed view and the drop-down. The
 * given list is stored and also passed to ArrayAdapter, so both read the same entries.
 * getDropDownView depends on the inflater field that getView sets, so a getView call has to come
 * first.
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
import com.drasalor.myasebp.model.Models.Enums.PlanType;

import java.util.List;

public class PlanTypeAdapter extends ArrayAdapter<PlanType> {

    private final List<PlanType> planTypes;
    LayoutInflater inflater;
    TextView label;

    public PlanTypeAdapter(@NonNull Context context, int resource, List<PlanType> values) {
        super(context, resource, values);
        planTypes = values;
    }

    @Override
    public PlanType getItem( int position) {
        return planTypes.get(position);
    }

    public int getPosition(PlanType item)
    {
        return super.getPosition(item);
    }

    @Override
    public int getCount() {
        return planTypes.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {

        if (convertView == null) {
            // inflater is only assigned in getView; it is still null here if no getView call has
            // happened yet.
            convertView = inflater.inflate(R.layout.simple_dropdown_item_1line, parent, false);

        }
        // Get the textView object.
        label = convertView.findViewById(R.id.text1_v2);
        label.setText(PlanType.getDisplayName(planTypes.get(position)));

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Kept in the field so getDropDownView can reuse it.
        inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.simple_dropdown_item_1line, parent, false);

        }
        // Get the textView object.
        label = convertView.findViewById(R.id.text1_v2);
        label.setText(PlanType.getDisplayName(planTypes.get(position)));

        return convertView;
    }
}
