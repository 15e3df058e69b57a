/*
 * Binds a form card whose root is a MaterialCardView to typed references for its labels, three
 * MaterialButtons, a loading bar and text-input fields. bind looks up twenty-three children in a
 * fixed order and builds the object only when all of them are present. The first missing child
 * ends the chain with a NullPointerException naming its resource. The root itself is stored twice:
 * as the private rootCard returned by getRoot and as the public contentCard. Every field is final,
 * so the view references are fixed once bind returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFormBinding {
	/**
	 * The root card passed to bind. It is private, so callers reach it through getRoot.
	 */
	private final MaterialCardView rootCard;
	public final TextView titleText;
	public final TextView subtitleText;
	public final LinearLayout headerLayout;
	public final TextView captionText;
	public final TextView hintText;
	public final LinearLayout bodyLayout;
	public final TextView leftLabel;
	public final TextView rightLabel;
	public final MaterialButton okButton;
	public final MaterialButton applyButton;
	public final MaterialButton closeButton;
	public final ConstraintLayout buttonLayout;
	/**
	 * An androidx ContentLoadingProgressBar, which can delay showing and hiding to avoid brief
	 * flashes; bind only fetches it.
	 */
	public final ContentLoadingProgressBar loadingBar;
	public final LinearLayout extraLayout;
	/**
	 * Each TextInputLayout field is followed by a TextInputEditText field. bind fetches each one
	 * by its own ID and does not check that the edit text sits inside the layout.
	 */
	public final TextInputLayout nameLayout;
	public final TextInputEditText nameInput;
	public final TextInputLayout emailLayout;
	public final TextInputEditText emailInput;
	/**
	 * A LinearLayout distinct from the TextInputLayout held in phoneLayoutField; both are
	 * required.
	 */
	public final LinearLayout phoneLayout;
	public final TextInputLayout phoneLayoutField;
	public final TextInputEditText phoneInput;
	public final TextInputLayout noteLayout;
	public final TextInputEditText noteInput;
	/**
	 * Set to the same root object as rootCard, so it gives public access to the card without
	 * calling getRoot.
	 */
	public final MaterialCardView contentCard;

	/**
	 * Private, so bind is the only way to create a binding, and every field is filled with a view
	 * that was actually found.
	 */
	private DialogFormBinding(MaterialCardView rootCard, TextView titleText, TextView subtitleText,
			LinearLayout headerLayout, TextView captionText, TextView hintText,
			LinearLayout bodyLayout, TextView leftLabel, TextView rightLabel, MaterialButton okButton,
			MaterialButton applyButton, MaterialButton closeButton, ConstraintLayout buttonLayout,
			ContentLoadingProgressBar loadingBar, LinearLayout extraLayout, TextInputLayout nameLayout,
			TextInputEditText nameInput, TextInputLayout emailLayout, TextInputEditText emailInput,
			LinearLayout phoneLayout, TextInputLayout phoneLayoutField, TextInputEditText phoneInput,
			TextInputLayout noteLayout, TextInputEditText noteInput, MaterialCardView contentCard) {
		this.rootCard = rootCard;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.headerLayout = headerLayout;
		this.captionText = captionText;
		this.hintText = hintText;
		this.bodyLayout = bodyLayout;
		this.leftLabel = leftLabel;
		this.rightLabel = rightLabel;
		this.okButton = okButton;
		this.applyButton = applyButton;
		this.closeButton = closeButton;
		this.buttonLayout = buttonLayout;
		this.loadingBar = loadingBar;
		this.extraLayout = extraLayout;
		this.nameLayout = nameLayout;
		this.nameInput = nameInput;
		this.emailLayout = emailLayout;
		this.emailInput = emailInput;
		this.phoneLayout = phoneLayout;
		this.phoneLayoutField = phoneLayoutField;
		this.phoneInput = phoneInput;
		this.noteLayout = noteLayout;
		this.noteInput = noteInput;
		this.contentCard = contentCard;
	}

	public static DialogFormBinding bind(View view) {
		// i names the lookup in progress. Each step writes the next ID before searching, so when a
		// lookup fails and control drops to the throw, i still identifies that view. For example,
		// if okButton were missing, the eight earlier lookups would have succeeded and i would
		// hold okButton's ID.
		int i = 2131362869;
		// Lookups run in the order the fields are declared, and each success nests the next one,
		// so later children are never searched once one is missing.
		TextView titleText = ViewBindings.findChildViewById(view, 2131362869);
		if (titleText != null) {
			i = 2131362871;
			TextView subtitleText = ViewBindings.findChildViewById(view, 2131362871);
			if (subtitleText != null) {
				i = 2131362872;
				LinearLayout headerLayout = ViewBindings.findChildViewById(view, 2131362872);
				if (headerLayout != null) {
					i = 2131362873;
					TextView captionText = ViewBindings.findChildViewById(view, 2131362873);
					if (captionText != null) {
						i = 2131362874;
						TextView hintText = ViewBindings.findChildViewById(view, 2131362874);
						if (hintText != null) {
							i = 2131362875;
							LinearLayout bodyLayout = ViewBindings.findChildViewById(view, 2131362875);
							if (bodyLayout != null) {
								i = 2131362876;
								TextView leftLabel = ViewBindings.findChildViewById(view, 2131362876);
								if (leftLabel != null) {
									i = 2131362877;
									TextView rightLabel = ViewBindings.findChildViewById(view, 2131362877);
									if (rightLabel != null) {
										i = 2131362911;
										// The generic findChildViewById takes on the declared
										// local type. A view of another class at this ID would
										// therefore fail with a ClassCastException at assignment
										// rather than returning null.
										MaterialButton okButton = ViewBindings.findChildViewById(view, 2131362911);
										if (okButton != null) {
											i = 2131362912;
											MaterialButton applyButton = ViewBindings.findChildViewById(view, 2131362912);
											if (applyButton != null) {
												i = 2131362913;
												MaterialButton closeButton = ViewBindings.findChildViewById(view, 2131362913);
												if (closeButton != null) {
													i = 2131362914;
													ConstraintLayout buttonLayout = ViewBindings.findChildViewById(view,
															2131362914);
													if (buttonLayout != null) {
														i = 2131362915;
														ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(
																view, 2131362915);
														// loadingBar is required like any other child, so a
														// layout without it cannot be bound.
														if (loadingBar != null) {
															i = 2131362916;
															LinearLayout extraLayout = ViewBindings.findChildViewById(view,
																	2131362916);
															if (extraLayout != null) {
																i = 2131362917;
																TextInputLayout nameLayout = ViewBindings.findChildViewById(view,
																		2131362917);
																if (nameLayout != null) {
																	i = 2131362918;
																	TextInputEditText nameInput = ViewBindings
																			.findChildViewById(view, 2131362918);
																	if (nameInput != null) {
																		i = 2131362919;
																		TextInputLayout emailLayout = ViewBindings
																				.findChildViewById(view, 2131362919);
																		if (emailLayout != null) {
																			i = 2131362920;
																			TextInputEditText emailInput = ViewBindings
																					.findChildViewById(view, 2131362920);
																			if (emailInput != null) {
																				i = 2131362921;
																				LinearLayout phoneLayout = ViewBindings
																						.findChildViewById(view, 2131362921);
																				if (phoneLayout != null) {
																					i = 2131362922;
																					TextInputLayout phoneLayoutField = ViewBindings
																							.findChildViewById(view, 2131362922);
																					if (phoneLayoutField != null) {
																						i = 2131362923;
																						TextInputEditText phoneInput = ViewBindings
																								.findChildViewById(view, 2131362923);
																						if (phoneInput != null) {
																							i = 2131362924;
																							TextInputLayout noteLayout = ViewBindings
																									.findChildViewById(view, 2131362924);
																							if (noteLayout != null) {
																								i = 2131362925;
																								TextInputEditText noteInput = ViewBindings
																										.findChildViewById(view, 2131362925);
																								if (noteInput != null) {
																									// The root is cast to MaterialCardView only after
																									// all lookups pass. The same cast view fills both
																									// the first and the last constructor arguments.
																									return new DialogFormBinding(
																											(MaterialCardView) view,
																											titleText,
																											subtitleText,
																											headerLayout,
																											captionText,
																											hintText,
																											bodyLayout,
																											leftLabel,
																											rightLabel,
																											okButton,
																											applyButton,
																											closeButton,
																											buttonLayout,
																											loadingBar,
																											extraLayout,
																											nameLayout,
																											nameInput,
																											emailLayout,
																											emailInput,
																											phoneLayout,
																											phoneLayoutField,
																											phoneInput,
																											noteLayout,
																											noteInput,
																											(MaterialCardView) view);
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
				}
			}
		}
		// Only reached through a null lookup. The resource name of the ID held in i goes into the
		// message so the missing view can be identified.
		throw new NullPointerException(
				new StringBuilder().append("Missing required view with ID: ").append(view.getResources()
						.getResourceName(i)).toString());
	}

	/**
	 * Returns the root card given to bind, which is the same object as contentCard.
	 */
	public MaterialCardView getRoot() {
		return rootCard;
	}
}
