/*
 * Binds a summary panel whose root is a LinearLayout to typed references for its child views,
 * including two nested ContentDetailBinding rows. bind looks the children up in a fixed order,
 * builds each nested row binding as soon as its view is found, and throws a NullPointerException
 * naming the first missing child. The root is stored twice: as the private value behind getRoot
 * and as the public contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class SummaryPanelBinding {
	private final LinearLayout rootLayout;
	public final LinearLayout headerLayout;
	public final View dividerTop;
	/**
	 * Only the ContentDetailBinding objects are kept, not the row views they were built from.
	 */
	public final ContentDetailBinding rowOne;
	public final ContentDetailBinding rowTwo;
	public final LinearLayout contentLayout;
	public final View dividerBottom;
	public final TextView labelText;
	public final TextView valueText;
	public final LinearLayout footerLayout;
	public final TextView footerText;
	public final View footerDivider;

	private SummaryPanelBinding(LinearLayout rootLayout, LinearLayout headerLayout, View dividerTop,
			ContentDetailBinding rowOne, ContentDetailBinding rowTwo, LinearLayout contentLayout,
			View dividerBottom, TextView labelText, TextView valueText, LinearLayout footerLayout,
			TextView footerText, View footerDivider) {
		this.rootLayout = rootLayout;
		this.headerLayout = headerLayout;
		this.dividerTop = dividerTop;
		this.rowOne = rowOne;
		this.rowTwo = rowTwo;
		this.contentLayout = contentLayout;
		this.dividerBottom = dividerBottom;
		this.labelText = labelText;
		this.valueText = valueText;
		this.footerLayout = footerLayout;
		this.footerText = footerText;
		this.footerDivider = footerDivider;
	}

	public static SummaryPanelBinding bind(View view) {
		// Several IDs searched here also appear in CardItemBinding2.bind, and the ID this method
		// stores in footerText fills valueText there.
		int i = 2131361971;
		LinearLayout headerLayout = ViewBindings.findChildViewById(view, 2131361971);
		if (headerLayout != null) {
			i = 2131362035;
			View dividerTop = ViewBindings.findChildViewById(view, 2131362035);
			if (dividerTop != null) {
				i = 2131362070;
				// The row is looked up as a plain View and handed to ContentDetailBinding.bind
				// before the next lookup; i keeps the row's ID during that call.
				View rowOneView = ViewBindings.findChildViewById(view, 2131362070);
				if (rowOneView != null) {
					ContentDetailBinding rowOne = ContentDetailBinding.bind(rowOneView);
					i = 2131362071;
					View rowTwoView = ViewBindings.findChildViewById(view, 2131362071);
					if (rowTwoView != null) {
						ContentDetailBinding rowTwo = ContentDetailBinding.bind(rowTwoView);
						// The root cast happens here, after both nested rows were bound, so a root
						// that is not a LinearLayout fails with a ClassCastException only after
						// those calls.
						LinearLayout contentLayout = (LinearLayout) view;
						i = 2131362072;
						View dividerBottom = ViewBindings.findChildViewById(view, 2131362072);
						if (dividerBottom != null) {
							i = 2131362097;
							TextView labelText = ViewBindings.findChildViewById(view, 2131362097);
							if (labelText != null) {
								i = 2131362099;
								TextView valueText = ViewBindings.findChildViewById(view, 2131362099);
								if (valueText != null) {
									i = 2131362104;
									LinearLayout footerLayout = ViewBindings.findChildViewById(view, 2131362104);
									if (footerLayout != null) {
										i = 2131362205;
										TextView footerText = ViewBindings.findChildViewById(view, 2131362205);
										if (footerText != null) {
											i = 2131363302;
											View footerDivider = ViewBindings.findChildViewById(view, 2131363302);
											if (footerDivider != null) {
												return new SummaryPanelBinding((LinearLayout) view,
														headerLayout, dividerTop, rowOne,
														rowTwo, contentLayout,
														dividerBottom, labelText, valueText,
														footerLayout, footerText, footerDivider);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached whenever a lookup returned null; the message names the resource of the ID left
		// in i.
		throw new NullPointerException(
				new StringBuilder().append("Missing required view with ID: ").append(view.getResources()
						.getResourceName(i)).toString());
	}

	public LinearLayout getRoot() {
		return rootLayout;
	}
}
