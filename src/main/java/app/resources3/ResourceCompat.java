/*
 * Static helpers that resolve color state lists through ContextCompat and drawables through
 * AppCompat's internal resource manager singleton; the lint suppression covers that restricted-API
 * access.
 */
package app.resources3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

@SuppressLint("RestrictedAPI")
public final class ResourceCompat {
    public static ColorStateList getColorStateList(final Context context, final int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }
    
    public static Drawable getDrawable(final Context context, final int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
