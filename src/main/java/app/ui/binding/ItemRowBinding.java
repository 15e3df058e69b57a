/*
 * Wraps a RelativeLayout row with name, value and unit text plus an icon row and a separator.
 * inflate builds the tree and delegates to bind. bind looks up five ids in a fixed order and
 * throws, naming the first missing one. These are the same values ItemInfoBinding checks, without
 * its detail-text id, so any root that ItemInfoBinding.bind accepts is also accepted here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding {

	private final RelativeLayout rootLayout;

	public final TextView nameText;
	public final TextView valueText;
	public final TextView unitText;
	public final LinearLayout iconRow;
	/**
	 * Declared as plain View, so no cast is applied and any view class with this id passes.
	 */
	public final View separator;

	private ItemRowBinding(RelativeLayout rootLayout,
			TextView nameText,
			TextView valueText,
			TextView unitText,
			LinearLayout iconRow,
			View separator) {
		this.rootLayout = rootLayout;
		this.nameText = nameText;
		this.valueText = valueText;
		this.unitText = unitText;
		this.iconRow = iconRow;
		this.separator = separator;
	}

	@NonNull
	public RelativeLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public RelativeLayout getRootLayout() {
		return rootLayout;
	}

	@NonNull
	public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflation takes the layout params from parent without attaching; attachment happens only
		// when requested, and then parent must be non-null.
		View view = inflater.inflate(2131558497, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return ItemRowBinding.bind(view);
	}

	@NonNull
	public static ItemRowBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by name.
		int id;
		// The first absent id breaks out with id set to it. Example: if the value text is missing,
		// the unit, icon-row and separator lookups never run.
		missingId: {
			id = 2131361888;
			TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (nameText == null) {
				break missingId;
			}
			id = 2131361889;
			TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (valueText == null) {
				break missingId;
			}
			id = 2131361890;
			TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (unitText == null) {
				break missingId;
			}
			id = 2131362143;
			LinearLayout iconRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (iconRow == null) {
				break missingId;
			}
			id = 2131362265;
			View separator = ViewBindings.findChildViewById(rootView, id);
			if (separator == null) {
				break missingId;
			}

			// The root is cast to RelativeLayout only here, after all five children are found.
			return new ItemRowBinding((RelativeLayout) rootView, nameText, valueText, unitText, iconRow, separator);
		}
		// Builds the exception message from the resource name of the id that failed.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
