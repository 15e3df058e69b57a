/*
 * Binds a row layout whose root is a LinearLayout to its single ContentLoadingProgressBar. inflate
 * creates the row from its layout resource, optionally adds it to a parent and passes it to bind,
 * which throws a NullPointerException if the bar is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

public final class ProgressRowBinding {
	private final LinearLayout rootLayout;
	public final ContentLoadingProgressBar progressBar;

	private ProgressRowBinding(LinearLayout rootLayout, ContentLoadingProgressBar progressBar) {
		this.rootLayout = rootLayout;
		this.progressBar = progressBar;
	}

	public static ProgressRowBinding bind(View view) {
		// With only one lookup, no tracking variable is needed; the error message repeats the same
		// ID.
		ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(view, 2131362561);
		if (progressBar == null) {
			throw new NullPointerException(
					new StringBuilder().append("Missing required view with ID: ").append(view.getResources()
							.getResourceName(2131362561)).toString());
		}
		return new ProgressRowBinding((LinearLayout) view, progressBar);
	}

	public static ProgressRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(2131558679, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public LinearLayout getRoot() {
		return rootLayout;
	}
}
