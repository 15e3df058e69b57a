/*
 * Maps a drug status string to a display color and an icon-font glyph, so both methods treat the
 * same three states: "Positive", "Negative" and "Custom".
 */
package drug.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.drasalor.myasebp.R;

public class StatusStyle {

    /**
     * Any status other than "Positive" or "Negative" gets the conditional color, the same as
     * "Custom". A null status throws NullPointerException from the string switch.
     */
    public static int getStatusColor(Context ctx, String status) {
        switch (status) {
            case "Positive":
                return ContextCompat.getColor(ctx, R.color.DrugApproved);
            case "Negative":
                return ContextCompat.getColor(ctx, R.color.DrugNotApproved);
            case "Custom":
                return ContextCompat.getColor(ctx, R.color.DrugConditional);
            default:
                return ContextCompat.getColor(ctx, R.color.DrugConditional);
        }
    }

    /**
     * The fallback matches getStatusColor: unmatched statuses share the "Custom" glyph.
     */
    public static String getStatusIcon(String status) {
        switch (status) {
            case "Positive":
                return "\uf058";
            case "Negative":
                return "\uf057";
            case "Custom":
                return "\uf071";
            default:
                return "\uf071";
        }
    }

}
