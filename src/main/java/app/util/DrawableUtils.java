/*
 * Draws a drawable resource at its intrinsic size onto an ARGB bitmap and wraps that bitmap as a
 * map BitmapDescriptor; a missing resource gives null.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class DrawableUtils {
    public static BitmapDescriptor toBitmapDescriptor(Context context, int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        if (drawable == null) {
            return null;
        }

        // These values size the bitmap, and createBitmap rejects zero or negative dimensions, so
        // the drawable needs a positive intrinsic size.
        int height = drawable.getIntrinsicHeight();
        int width = drawable.getIntrinsicWidth();

        drawable.setBounds(0, 0, width, height);

        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
