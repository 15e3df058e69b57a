/*
 * Sizes drawables for display and converts dp to pixels.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class DrawableHelper {

    /**
     * When square is false the height is fixed at size and the width follows the intrinsic aspect
     * ratio: a 200x100 drawable with size 48 gets bounds 96x48.
     */
    public static Drawable setSquareBounds(Drawable drawable, int size, boolean square) {
        if (square) {
            drawable.setBounds(0, 0, size, size);
            return drawable;
        } else {
            int height = drawable.getIntrinsicHeight();
            int width = drawable.getIntrinsicWidth();
            float ratio = (float) width / height;
            drawable.setBounds(0, 0, (int) (ratio * size), size);
        }
        return drawable;
    }

    public static float dpToPixels(Context context, float dp) {
        Resources r = context.getResources();
        // Scales by the screen density, so 16dp at density 2.0 gives 32 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

}
