/*
 * Shows service types as one-line rows with the type's drawable left of the text, which
 * ArrayAdapter takes from each enum's toString().
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drasalor.myasebp.model.Models.Enums;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the service type picker: the type's icon and name. The adapter starts from its own empty
 * list, since the caller adds the types with addAll; handing it the caller's list as well would
 * show each type twice.
 */
public class ServiceTypeAdapter extends ArrayAdapter<Enums.ServiceType> {

    public ServiceTypeAdapter(Activity activity, List<Enums.ServiceType> serviceTypes) {
        // serviceTypes only sets the new list's capacity and its entries are not taken. A null
        // list would throw here.
        super(activity, android.R.layout.simple_list_item_1, new ArrayList<>(serviceTypes.size()));
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        Enums.ServiceType serviceType = getItem(position);

        row.setCompoundDrawablesWithIntrinsicBounds(serviceType.getServiceTypeDrawableIntRes(), 0, 0, 0);
        // The gap between the icon and the text, in pixels.
        row.setCompoundDrawablePadding(16);

        return row;
    }
}
