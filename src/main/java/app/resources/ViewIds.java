/*
 * Exposes the contact layout's view id as a typed constant.
 */
package app.resources;

import androidx.annotation.IdRes;

import com.drasalor.myasebp.R;

public final class ViewIds {
    public static final @IdRes int contactLayoutId = R.id.linearLayout;
}
