/*
 * Binds a login card whose root is a MaterialCardView to typed references for two text views,
 * email and password input pairs, three MaterialButtons, a form layout and a progress bar. bind
 * fetches eleven children in declaration order, nesting each lookup inside the previous success,
 * and throws a NullPointerException naming the first missing child. The root card is stored both
 * as the private value behind getRoot and as the public contentCard field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding {
	private final MaterialCardView rootCard;
	public final TextView titleText;
	public final TextInputLayout emailLayout;
	public final TextInputEditText emailInput;
	public final TextInputLayout passwordLayout;
	public final TextInputEditText passwordInput;
	public final TextView forgotText;
	public final MaterialButton loginButton;
	public final MaterialButton registerButton;
	public final MaterialButton cancelButton;
	public final ConstraintLayout formLayout;
	public final ContentLoadingProgressBar progressBar;
	/**
	 * Holds the same root card object as rootCard, because bind passes the cast view for both.
	 */
	public final MaterialCardView contentCard;

	private LoginFormBinding(MaterialCardView rootCard, TextView titleText, TextInputLayout emailLayout,
			TextInputEditText emailInput, TextInputLayout passwordLayout, TextInputEditText passwordInput,
			TextView forgotText, MaterialButton loginButton, MaterialButton registerButton,
			MaterialButton cancelButton, ConstraintLayout formLayout, ContentLoadingProgressBar progressBar,
			MaterialCardView contentCard) {
		this.rootCard = rootCard;
		this.titleText = titleText;
		this.emailLayout = emailLayout;
		this.emailInput = emailInput;
		this.passwordLayout = passwordLayout;
		this.passwordInput = passwordInput;
		this.forgotText = forgotText;
		this.loginButton = loginButton;
		this.registerButton = registerButton;
		this.cancelButton = cancelButton;
		this.formLayout = formLayout;
		this.progressBar = progressBar;
		this.contentCard = contentCard;
	}

	public static LoginFormBinding bind(View view) {
		// Holds the ID being searched. Each step sets it first, so a failed lookup leaves that
		// step's ID here for the error message. For instance, if passwordInput is missing, the
		// first four lookups succeeded and i holds the fifth ID.
		int i = 2131362832;
		TextView titleText = ViewBindings.findChildViewById(view, 2131362832);
		if (titleText != null) {
			i = 2131362833;
			TextInputLayout emailLayout = ViewBindings.findChildViewById(view, 2131362833);
			if (emailLayout != null) {
				i = 2131362834;
				TextInputEditText emailInput = ViewBindings.findChildViewById(view, 2131362834);
				if (emailInput != null) {
					i = 2131362835;
					TextInputLayout passwordLayout = ViewBindings.findChildViewById(view, 2131362835);
					if (passwordLayout != null) {
						i = 2131362836;
						TextInputEditText passwordInput = ViewBindings.findChildViewById(view, 2131362836);
						if (passwordInput != null) {
							i = 2131362837;
							TextView forgotText = ViewBindings.findChildViewById(view, 2131362837);
							if (forgotText != null) {
								// The buttons are searched after the input fields, so a layout
								// missing both an input and a button reports the input.
								i = 2131362905;
								MaterialButton loginButton = ViewBindings.findChildViewById(view, 2131362905);
								if (loginButton != null) {
									i = 2131362906;
									MaterialButton registerButton = ViewBindings.findChildViewById(view, 2131362906);
									if (registerButton != null) {
										i = 2131362907;
										MaterialButton cancelButton = ViewBindings.findChildViewById(view, 2131362907);
										if (cancelButton != null) {
											i = 2131362908;
											ConstraintLayout formLayout = ViewBindings.findChildViewById(view, 2131362908);
											if (formLayout != null) {
												i = 2131362909;
												ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(view,
														2131362909);
												if (progressBar != null) {
													// Casting happens only after all eleven lookups
													// succeed, so a root that is not a MaterialCardView
													// surfaces as a ClassCastException here.
													return new LoginFormBinding((MaterialCardView) view, titleText,
															emailLayout, emailInput, passwordLayout,
															passwordInput, forgotText, loginButton,
															registerButton, cancelButton, formLayout,
															progressBar, (MaterialCardView) view);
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
		// The message resolves i through getResourceName so the log shows the missing view's
		// resource name.
		throw new NullPointerException(
				new StringBuilder().append("Missing required view with ID: ").append(view.getResources()
						.getResourceName(i)).toString());
	}

	/**
	 * Returns the same card as the public contentCard field.
	 */
	public MaterialCardView getRoot() {
		return rootCard;
	}
}
