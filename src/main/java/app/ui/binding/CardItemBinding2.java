/*
 * Binds a card layout whose root is a CardView to typed references for twenty of its child views.
 * inflate creates the layout from its resource, optionally adds it to a parent, and hands the
 * result to bind; bind can also be called directly on a view inflated elsewhere. bind looks the
 * children up in a fixed order and builds the object only when all are present; otherwise it
 * throws a NullPointerException naming the first missing child. getRoot returns the CardView that
 * bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 {
	/**
	 * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
	 * CardView.
	 */
	private final CardView rootCard;
	public final LinearLayout headerLayout;
	public final ConstraintLayout bodyLayout;
	public final TextView titleText;
	public final TextView subtitleText;
	public final ConstraintLayout actionLayout;
	public final TextView actionTitle;
	public final TextView actionSubtitle;
	/**
	 * Typed as a plain View, so a view of any class at that ID is accepted; the same holds for
	 * dividerBottom and footerDivider.
	 */
	public final View dividerTop;
	public final LinearLayout detailsLayout;
	public final TextView detailLabel;
	public final View dividerBottom;
	public final TextView valueText;
	public final TextView statusText;
	public final TextView dateText;
	public final TextView timeText;
	public final TextView countText;
	public final LinearLayout footerLayout;
	public final TextView footerText;
	public final View footerDivider;
	public final Button confirmButton;

	private CardItemBinding2(CardView rootCard, LinearLayout headerLayout, ConstraintLayout bodyLayout,
			TextView titleText, TextView subtitleText, ConstraintLayout actionLayout, TextView actionTitle,
			TextView actionSubtitle, View dividerTop, LinearLayout detailsLayout, TextView detailLabel,
			View dividerBottom, TextView valueText, TextView statusText, TextView dateText, TextView timeText,
			TextView countText, LinearLayout footerLayout, TextView footerText, View footerDivider,
			Button confirmButton) {
		this.rootCard = rootCard;
		this.headerLayout = headerLayout;
		this.bodyLayout = bodyLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.actionLayout = actionLayout;
		this.actionTitle = actionTitle;
		this.actionSubtitle = actionSubtitle;
		this.dividerTop = dividerTop;
		this.detailsLayout = detailsLayout;
		this.detailLabel = detailLabel;
		this.dividerBottom = dividerBottom;
		this.valueText = valueText;
		this.statusText = statusText;
		this.dateText = dateText;
		this.timeText = timeText;
		this.countText = countText;
		this.footerLayout = footerLayout;
		this.footerText = footerText;
		this.footerDivider = footerDivider;
		this.confirmButton = confirmButton;
	}

	public static CardItemBinding2 bind(View view) {
		// Tracks the ID being searched. Every step sets it before its lookup, so after a failed
		// step it still holds that step's ID for the error message. For example, if headerLayout
		// and bodyLayout are found but titleText is not, i holds the third ID when control reaches
		// the throw.
		int i = 2131361971;
		// findChildViewById returns null when no child carries the ID. Each null check below
		// guards one lookup, and a failure skips all the later ones.
		LinearLayout headerLayout = ViewBindings.findChildViewById(view, 2131361971);
		if (headerLayout != null) {
			i = 2131362011;
			ConstraintLayout bodyLayout = ViewBindings.findChildViewById(view, 2131362011);
			if (bodyLayout != null) {
				i = 2131362012;
				TextView titleText = ViewBindings.findChildViewById(view, 2131362012);
				if (titleText != null) {
					i = 2131362013;
					TextView subtitleText = ViewBindings.findChildViewById(view, 2131362013);
					if (subtitleText != null) {
						i = 2131362017;
						ConstraintLayout actionLayout = ViewBindings.findChildViewById(view, 2131362017);
						if (actionLayout != null) {
							i = 2131362018;
							TextView actionTitle = ViewBindings.findChildViewById(view, 2131362018);
							if (actionTitle != null) {
								i = 2131362019;
								TextView actionSubtitle = ViewBindings.findChildViewById(view, 2131362019);
								if (actionSubtitle != null) {
									i = 2131362035;
									View dividerTop = ViewBindings.findChildViewById(view, 2131362035);
									if (dividerTop != null) {
										i = 2131362083;
										LinearLayout detailsLayout = ViewBindings.findChildViewById(view, 2131362083);
										if (detailsLayout != null) {
											i = 2131362096;
											TextView detailLabel = ViewBindings.findChildViewById(view, 2131362096);
											if (detailLabel != null) {
												i = 2131362072;
												View dividerBottom = ViewBindings.findChildViewById(view, 2131362072);
												if (dividerBottom != null) {
													i = 2131362205;
													TextView valueText = ViewBindings.findChildViewById(view, 2131362205);
													if (valueText != null) {
														i = 2131362868;
														TextView statusText = ViewBindings.findChildViewById(view, 2131362868);
														if (statusText != null) {
															i = 2131363091;
															TextView dateText = ViewBindings.findChildViewById(view, 2131363091);
															if (dateText != null) {
																i = 2131363233;
																TextView timeText = ViewBindings.findChildViewById(view, 2131363233);
																if (timeText != null) {
																	i = 2131363234;
																	TextView countText = ViewBindings.findChildViewById(view, 2131363234);
																	if (countText != null) {
																		i = 2131363235;
																		LinearLayout footerLayout = ViewBindings.findChildViewById(view,
																				2131363235);
																		if (footerLayout != null) {
																			i = 2131363236;
																			TextView footerText = ViewBindings.findChildViewById(view,
																					2131363236);
																			if (footerText != null) {
																				i = 2131363302;
																				View footerDivider = ViewBindings.findChildViewById(view,
																						2131363302);
																				if (footerDivider != null) {
																					i = 2131363316;
																					Button confirmButton = ViewBindings.findChildViewById(
																							view, 2131363316);
																					if (confirmButton != null) {
																						// The root is cast only here, after every lookup has
																						// succeeded, so a root that is not a CardView fails
																						// with a ClassCastException rather than the
																						// missing-view error.
																						return new CardItemBinding2(
																								(CardView) view,
																								headerLayout, bodyLayout,
																								titleText, subtitleText,
																								actionLayout, actionTitle,
																								actionSubtitle,
																								dividerTop, detailsLayout,
																								detailLabel,
																								dividerBottom, valueText,
																								statusText, dateText,
																								timeText, countText,
																								footerLayout, footerText,
																								footerDivider,
																								confirmButton);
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
		// Reached when any lookup returned null; the message carries the resource name of the ID
		// left in i.
		throw new NullPointerException(
				new StringBuilder().append("Missing required view with ID: ").append(view.getResources()
						.getResourceName(i)).toString());
	}

	public static CardItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Passing false keeps the inflater from attaching the view itself, so inflate returns the
		// new layout's root rather than parent, while a non-null parent still supplies its layout
		// parameters.
		View view = inflater.inflate(2131558491, parent, false);
		// Attaching is done by hand so the caller still gets the new view back. With
		// attachToParent true, a null parent makes the addView call throw a NullPointerException.
		if (attachToParent) {
			parent.addView(view);
		}
		// bind runs after any addView, so a missing child throws only after the view has already
		// been added to parent.
		return bind(view);
	}

	public CardView getRoot() {
		return rootCard;
	}
}
