/*
 * Binds a ConstraintLayout-rooted layout that has a single required text child. bind casts the
 * root first, then looks up the text view, and either returns an instance or throws naming that
 * id. inflate creates the tree and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemTextBinding {

	private final ConstraintLayout rootLayout;

	/**
	 * Same instance as rootLayout, assigned from the root rather than found by id.
	 */
	public final ConstraintLayout container;
	public final TextView emptyText;

	private ItemTextBinding(ConstraintLayout rootLayout, ConstraintLayout container, TextView emptyText) {
		this.rootLayout = rootLayout;
		this.container = container;
		this.emptyText = emptyText;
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
	public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflation takes the layout params from parent without attaching; attachToParent true
		// requires a non-null parent.
		View view = inflater.inflate(2131558686, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return ItemTextBinding.bind(view);
	}

	@NonNull
	public static ItemTextBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by name.
		int id;
		missingId: {
			// The cast comes before any lookup, so a root of the wrong type fails with
			// ClassCastException even when the text view is present.
			ConstraintLayout container = (ConstraintLayout) rootView;
			id = 2131363101;
			TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (emptyText == null) {
				break missingId;
			}

			return new ItemTextBinding((ConstraintLayout) rootView, container, emptyText);
		}
		// Only one assignment to id precedes a break, so this message always names the text view's
		// id.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
