/*
 * Holds typed references to the child views of an action panel whose root is a ConstraintLayout.
 * The static bind method casts the given root, then looks up eight children in a fixed order, and
 * builds the binding only if every one is found. The first missing child stops the chain and
 * raises a NullPointerException naming that child's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ActionPanelBinding {
	/**
	 * Receives the same root view object as contentLayout, because bind passes the cast root for
	 * both arguments.
	 */
	private final ConstraintLayout rootLayout;
	public final ConstraintLayout contentLayout;
	public final Button primaryButton;
	public final Button secondaryButton;
	public final Button tertiaryButton;
	public final LinearLayout buttonRow;
	public final TextView messageText;
	public final ImageView iconImage;
	public final ConstraintLayout overlayLayout;
	public final ProgressBar loadingBar;

	private ActionPanelBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
			Button primaryButton, Button secondaryButton, Button tertiaryButton,
			LinearLayout buttonRow, TextView messageText, ImageView iconImage,
			ConstraintLayout overlayLayout, ProgressBar loadingBar) {
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.tertiaryButton = tertiaryButton;
		this.buttonRow = buttonRow;
		this.messageText = messageText;
		this.iconImage = iconImage;
		this.overlayLayout = overlayLayout;
		this.loadingBar = loadingBar;
	}

	public static ActionPanelBinding bind(View view) {
		// Holds the ID of the lookup in progress. Each step overwrites it before searching, so
		// when the chain falls through, it names the first missing child rather than a later one.
		int i = 2131362941;
		// The cast comes before any lookup, so a root that is not a ConstraintLayout fails with a
		// ClassCastException rather than the missing-view error.
		ConstraintLayout contentLayout = (ConstraintLayout) view;
		Button primaryButton = ViewBindings.findChildViewById(view, 2131362941);
		if (primaryButton != null) {
			i = 2131362942;
			Button secondaryButton = ViewBindings.findChildViewById(view, 2131362942);
			if (secondaryButton != null) {
				i = 2131362943;
				Button tertiaryButton = ViewBindings.findChildViewById(view, 2131362943);
				if (tertiaryButton != null) {
					i = 2131362944;
					LinearLayout buttonRow = ViewBindings.findChildViewById(view, 2131362944);
					if (buttonRow != null) {
						i = 2131362945;
						TextView messageText = ViewBindings.findChildViewById(view, 2131362945);
						if (messageText != null) {
							i = 2131362946;
							ImageView iconImage = ViewBindings.findChildViewById(view, 2131362946);
							if (iconImage != null) {
								i = 2131362947;
								ConstraintLayout overlayLayout = ViewBindings.findChildViewById(view, 2131362947);
								if (overlayLayout != null) {
									i = 2131362948;
									ProgressBar loadingBar = ViewBindings.findChildViewById(view, 2131362948);
									if (loadingBar != null) {
										return new ActionPanelBinding(contentLayout, contentLayout,
												primaryButton, secondaryButton,
												tertiaryButton, buttonRow, messageText,
												iconImage, overlayLayout, loadingBar);
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; getResourceName turns the ID left in i into
		// its resource name for the message.
		throw new NullPointerException(
				new StringBuilder().append("Missing required view with ID: ").append(view.getResources()
						.getResourceName(i)).toString());
	}
}
