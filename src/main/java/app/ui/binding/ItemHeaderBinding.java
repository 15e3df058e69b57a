/*
 * Holds references into a RelativeLayout-rooted header row: title, icon row, separator, subtitle,
 * time and badge views. inflate builds the tree and passes it to bind. bind looks up those six ids
 * in sequence, casts each found view to its declared type, and throws naming the first missing
 * one. The icon-row and separator ids it uses are the same numeric values that ItemInfoBinding and
 * ItemRowBinding look up.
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

public final class ItemHeaderBinding {

	private final RelativeLayout rootLayout;

	public final TextView titleText;
	public final LinearLayout iconRow;
	/**
	 * Declared as plain View, so bind accepts any view class with this id.
	 */
	public final View separator;
	public final TextView subtitleText;
	public final TextView timeText;
	public final TextView badgeText;

	private ItemHeaderBinding(RelativeLayout rootLayout, TextView titleText,
			LinearLayout iconRow,
			View separator,
			TextView subtitleText,
			TextView timeText,
			TextView badgeText) {
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.iconRow = iconRow;
		this.separator = separator;
		this.subtitleText = subtitleText;
		this.timeText = timeText;
		this.badgeText = badgeText;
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
	public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflation takes the layout params from parent without attaching; attachment happens only
		// when requested, and then parent must be non-null.
		View view = inflater.inflate(2131558498, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return ItemHeaderBinding.bind(view);
	}

	@NonNull
	public static ItemHeaderBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by name.
		int id;
		// The first id that cannot be found breaks out with id still set to it. Example: a root
		// lacking both the time and badge views reports the time view's id.
		missingId: {
			id = 2131361914;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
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
			id = 2131362421;
			TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}
			id = 2131363088;
			TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (timeText == null) {
				break missingId;
			}
			id = 2131363304;
			TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (badgeText == null) {
				break missingId;
			}

			// The root is cast to RelativeLayout only after all six lookups succeed, so a wrongly
			// typed root with every child present throws ClassCastException here.
			return new ItemHeaderBinding((RelativeLayout) rootView, titleText, iconRow, separator,
					subtitleText, timeText, badgeText);
		}
		// Turns the numeric id into its resource name for the exception text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
