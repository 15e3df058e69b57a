/*
 * Inflates or wraps a card layout and holds direct references to its title, action button,
 * description and price views. inflate builds the view tree and hands it to bind. bind looks up
 * each required child by id in a fixed order and either returns a fully populated instance or
 * throws, naming the first id it could not find. Every public field is final and non-null once
 * construction succeeds, so callers can read the fields without checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class CardActionBinding {

	/**
	 * Kept private and exposed through two getters that return this same CardView instance.
	 */
	private final CardView rootCard;

	public final TextView titleText;
	public final MaterialButton actionButton;
	public final TextView descriptionText;
	public final TextView priceText;

	private CardActionBinding(CardView rootCard,
			TextView titleText,
			MaterialButton actionButton,
			TextView descriptionText,
			TextView priceText) {
		this.rootCard = rootCard;
		this.titleText = titleText;
		this.actionButton = actionButton;
		this.descriptionText = descriptionText;
		this.priceText = priceText;
	}

	@NonNull
	public CardView getRoot() {
		return rootCard;
	}

	@NonNull
	public CardView getRootCard() {
		return rootCard;
	}

	@NonNull
	public static CardActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating against parent while passing false gives the root the parent's layout params
		// without attaching it; attachment happens below only when asked for.
		View view = inflater.inflate(2131558429, parent, false);
		if (attachToParent) {
			// parent is marked @Nullable, yet this line dereferences it, so a caller passing true
			// must also pass a non-null parent.
			parent.addView(view);
		}
		return CardActionBinding.bind(view);
	}

	@NonNull
	public static CardActionBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by name.
		int id;
		// Each failed lookup breaks out of this block with id still holding that lookup's value;
		// reaching the return inside means all four views were found. Example: if both the title
		// and price views are absent, the break happens at the first check and the message names
		// the title's id.
		missingId: {
			id = 2131361855;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}
			id = 2131361856;
			MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}
			id = 2131361857;
			TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (descriptionText == null) {
				break missingId;
			}
			id = 2131361858;
			TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (priceText == null) {
				break missingId;
			}

			// The root is cast only here, after every lookup, so a root that is not a CardView
			// fails with ClassCastException rather than with the missing-view message.
			return new CardActionBinding((CardView) rootView, titleText, actionButton, descriptionText, priceText);
		}
		// Resolves the numeric id to its resource name only for the exception text; an id absent
		// from the resources would make getResourceName throw Resources.NotFoundException instead.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
