/*
 * Holds the previous and next image buttons, the title, a divider and a progress bar of a
 * ConstraintLayout-rooted control strip. inflate builds the tree and hands it to bind. bind checks
 * the ids in order, casts each found view, and throws naming the first absent one. The container
 * field is the root itself, so it and getRoot() return the same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding {

	private final ConstraintLayout rootLayout;

	public final ImageButton previousButton;
	public final TextView titleText;
	public final ImageButton nextButton;
	public final ConstraintLayout container;
	public final View divider;
	/**
	 * bind casts the view at this id to androidx ContentLoadingProgressBar, so a layout holding
	 * any other progress bar class fails with ClassCastException.
	 */
	public final ContentLoadingProgressBar progressBar;

	private PlayerControlsBinding(ConstraintLayout rootLayout,
			ImageButton previousButton,
			TextView titleText,
			ImageButton nextButton,
			ConstraintLayout container,
			View divider,
			ContentLoadingProgressBar progressBar) {
		this.rootLayout = rootLayout;
		this.previousButton = previousButton;
		this.titleText = titleText;
		this.nextButton = nextButton;
		this.container = container;
		this.divider = divider;
		this.progressBar = progressBar;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public ConstraintLayout getRootLayout() {
		return rootLayout;
	}

	@NonNull
	public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflation takes the layout params from parent without attaching; attachment happens only
		// when requested, and then parent must be non-null.
		View view = inflater.inflate(2131558687, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return PlayerControlsBinding.bind(view);
	}

	@NonNull
	public static PlayerControlsBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by name.
		int id;
		// Lookups and the root cast run in this order; the first failure decides whether the
		// caller sees a missing-view NullPointerException or a ClassCastException.
		missingId: {
			id = 2131363099;
			ImageButton previousButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
			if (previousButton == null) {
				break missingId;
			}
			id = 2131363102;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}
			id = 2131363103;
			ImageButton nextButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
			if (nextButton == null) {
				break missingId;
			}
			// The root cast sits after the three control lookups. A missing control is reported
			// first; otherwise a non-ConstraintLayout root throws here, before the divider and
			// progress bar are checked.
			ConstraintLayout container = (ConstraintLayout) rootView;
			id = 2131363109;
			// Kept as plain View, so any view class with this id is accepted.
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}
			id = 2131363118;
			ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			return new PlayerControlsBinding((ConstraintLayout) rootView, previousButton, titleText, nextButton,
					container, divider, progressBar);
		}
		// Resolves the id that was being looked up at the break into its resource name for the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
