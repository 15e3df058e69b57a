/*
 * Lists claim recipients in the platform's one-line item, where ArrayAdapter fills the TextView
 * with each model's toString(), so that method decides the shown name.
 */
package adapters;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.drasalor.myasebp.model.Models.ClaimRecipientModel;

/**
 * Rows of the recipient picker, one name per row. The recipients are added with addAll.
 */
public class ClaimRecipientAdapter extends ArrayAdapter<ClaimRecipientModel> {

    public ClaimRecipientAdapter(Activity activity) {
        super(activity, android.R.layout.simple_list_item_1);
    }
}
