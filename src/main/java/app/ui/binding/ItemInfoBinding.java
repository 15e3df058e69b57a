/*
 * Exposes the name, value, unit, icon-row, detail and separator views of a RelativeLayout-rooted
 * info row. inflate creates the tree and calls bind. bind looks up each id in a fixed order and
 * either returns a complete instance or throws, naming the first absent id. Its ids match those of
 * ItemRowBinding, with one extra lookup for the detail text placed between the icon row and the
 * separator.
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

public final class ItemInfoBinding {

	private final RelativeLayout rootLayout;

	public final TextView nameText;
	public final TextView valueText;
	public final TextView unitText;
	public final LinearLayout iconRow;
	/**
	 * The one field that ItemRowBinding lacks; the lookup for it runs between iconRow and
	 * separator.
	 */
	public final TextView detailText;
	public final View separator;

	private ItemInfoBinding(RelativeLayout rootLayout,
			TextView nameText,
			TextView valueText,
			TextView unitText,
			LinearLayout iconRow,
			TextView detailText,
			View separator) {
		this.rootLayout = rootLayout;
		this.nameText = nameText;
		this.valueText = valueText;
		this.unitText = unitText;
		this.iconRow = iconRow;
		this.detailText = detailText;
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
	public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflation takes the layout params from parent without attaching; attachment happens only
		// when requested, and then parent must be non-null.
		View view = inflater.inflate(2131558499, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return ItemInfoBinding.bind(view);
	}

	@NonNull
	public static ItemInfoBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by name.
		int id;
		// Order decides the reported id: a root missing both the detail text and the separator
		// reports the detail text, because its lookup runs first.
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
			id = 2131362201;
			TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (detailText == null) {
				break missingId;
			}
			id = 2131362265;
			View separator = ViewBindings.findChildViewById(rootView, id);
			if (separator == null) {
				break missingId;
			}

			// The root is cast only after every child is found, so a non-RelativeLayout root
			// throws ClassCastException here rather than the missing-view error.
			return new ItemInfoBinding((RelativeLayout) rootView, nameText, valueText, unitText, iconRow, detailText,
					separator);
		}
		// Resolves the failing id to its resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
