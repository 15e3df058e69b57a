/*
 * Draws a text string onto a new transparent ARGB bitmap, in black with the app's font_awesome
 * typeface, and returns it as a BitmapDrawable. Each call loads the font and allocates a fresh
 * bitmap.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.drasalor.myasebp.R;

public class TextBitmapRenderer {
    public static BitmapDrawable renderDefaultText(Resources resources, Context context, String text) {
        // Gives a 50 by 50 bitmap with 45-pixel text centred horizontally at x 25. The y of 42.5
        // is the text baseline, not its centre, and leaves 7.5 pixels below it.
        return renderText(resources, context, text, 50, 50, 45, 25f, 42.5f);
    }

    public static BitmapDrawable renderText(Resources resources, Context context, String text, int width, int height, int fontSize, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        Typeface typeface = ResourcesCompat.getFont(context, R.font.font_awesome);

        paint.setAntiAlias(true);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        paint.setTextSize(fontSize);
        paint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText(text, x, y, paint);

        return new BitmapDrawable(resources, bitmap);
    }
}
