/*
 * Binds a card layout whose children include an embedded list-item sub-layout, a label, a
 * thumbnail and a caption. inflate creates the tree and calls bind. bind finds the header child
 * first, wraps it with ListItemBinding2.bind, then checks the remaining ids in order and throws,
 * naming the first one that is absent. The root card is exposed both through the two getters and
 * through the card field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding {

	private final CardView rootCard;

	/**
	 * Stores the object returned by ListItemBinding2.bind for the header view, not the header view
	 * itself.
	 */
	public final ListItemBinding2 header;
	/**
	 * Same object as rootCard; bind assigns the root here without any id lookup.
	 */
	public final CardView card;
	public final TextView label;
	public final ImageView thumbnail;
	public final TextView caption;

	private ItemCardBinding(CardView rootCard,
			ListItemBinding2 header,
			CardView card,
			TextView label,
			ImageView thumbnail,
			TextView caption) {
		this.rootCard = rootCard;
		this.header = header;
		this.card = card;
		this.label = label;
		this.thumbnail = thumbnail;
		this.caption = caption;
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
	public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The root receives the parent's layout params but is attached only if attachToParent is
		// true, and that case needs a non-null parent.
		View view = inflater.inflate(2131558682, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return ItemCardBinding.bind(view);
	}

	@NonNull
	public static ItemCardBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by name.
		int id;
		// Ids are checked in this order and the first missing one ends the block, so the header is
		// always reported ahead of the label, thumbnail or caption.
		missingId: {
			id = 2131362423;
			View header = ViewBindings.findChildViewById(rootView, id);
			if (header == null) {
				break missingId;
			}
			ListItemBinding2 headerBinding = ListItemBinding2.bind(header);
			// The cast comes after the header is bound but before the label lookup, so a root that
			// is not a CardView throws ClassCastException at this point.
			CardView card = (CardView) rootView;
			id = 2131362981;
			TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}
			id = 2131362982;
			ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (thumbnail == null) {
				break missingId;
			}
			id = 2131362983;
			TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (caption == null) {
				break missingId;
			}

			return new ItemCardBinding((CardView) rootView, headerBinding, card, label, thumbnail, caption);
		}
		// The message carries the resource name of whichever id was being looked up at the break.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
