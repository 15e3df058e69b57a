/*
 * Wraps a large detail layout rooted in a LinearLayout and exposes its children, including two
 * nested bindings built from sub-layouts. inflate creates the tree and delegates to bind. bind
 * walks a fixed sequence of ids, casts each found view to its expected widget type, and stops at
 * the first one that is absent. The header and footer views are not stored directly: bind passes
 * them to HeaderBinding.bind and TripleTextLayoutBinding.bind and keeps the returned objects. The
 * container field and the root returned by the getters are the same view instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ContentDetailBinding {

	/**
	 * Backing field for both getRoot and getRootLayout; it holds the same object that bind also
	 * stores in container.
	 */
	private final LinearLayout rootLayout;

	/**
	 * Holds the object returned by HeaderBinding.bind for the header child, not the child view
	 * itself.
	 */
	public final HeaderBinding header;
	public final TextView title;
	/**
	 * Not found by id: bind assigns the root view itself here, so this field duplicates
	 * rootLayout.
	 */
	public final LinearLayout container;
	public final LinearLayout leftPanel;
	public final LinearLayout rightPanel;
	/**
	 * Declared as plain View, so bind applies no widget cast and accepts any view class with this
	 * id; bottomDivider, overlay and shadow follow the same rule.
	 */
	public final View divider;
	public final LinearLayout actionsRow;
	public final LinearLayout headerRow;
	public final TextView subtitle;
	public final MaterialButton primaryButton;
	public final MaterialButton secondaryButton;
	public final ImageView icon;
	public final LinearLayout detailsRow;
	public final TextView detailsText;
	public final MaterialButton cancelButton;
	/**
	 * Like header, this is a nested binding object, here created by TripleTextLayoutBinding.bind
	 * from the footer child view.
	 */
	public final TripleTextLayoutBinding footer;
	public final TextView statusText;
	public final LinearLayout statusRow;
	public final LinearLayout contentRow;
	public final TextView countText;
	public final LinearLayout bottomRow;
	public final View bottomDivider;
	public final TextView hintText;
	public final TextView errorText;
	public final View overlay;
	public final View shadow;
	public final MaterialButton okButton;
	public final TextView messageText;

	private ContentDetailBinding(LinearLayout rootLayout,
			HeaderBinding header,
			TextView title,
			LinearLayout container,
			LinearLayout leftPanel,
			LinearLayout rightPanel,
			View divider,
			LinearLayout actionsRow,
			LinearLayout headerRow,
			TextView subtitle,
			MaterialButton primaryButton,
			MaterialButton secondaryButton,
			ImageView icon,
			LinearLayout detailsRow,
			TextView detailsText,
			MaterialButton cancelButton,
			TripleTextLayoutBinding footer,
			TextView statusText,
			LinearLayout statusRow,
			LinearLayout contentRow,
			TextView countText,
			LinearLayout bottomRow,
			View bottomDivider,
			TextView hintText,
			TextView errorText,
			View overlay,
			View shadow,
			MaterialButton okButton,
			TextView messageText) {
		this.rootLayout = rootLayout;
		this.header = header;
		this.title = title;
		this.container = container;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
		this.divider = divider;
		this.actionsRow = actionsRow;
		this.headerRow = headerRow;
		this.subtitle = subtitle;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.icon = icon;
		this.detailsRow = detailsRow;
		this.detailsText = detailsText;
		this.cancelButton = cancelButton;
		this.footer = footer;
		this.statusText = statusText;
		this.statusRow = statusRow;
		this.contentRow = contentRow;
		this.countText = countText;
		this.bottomRow = bottomRow;
		this.bottomDivider = bottomDivider;
		this.hintText = hintText;
		this.errorText = errorText;
		this.overlay = overlay;
		this.shadow = shadow;
		this.okButton = okButton;
		this.messageText = messageText;
	}

	/**
	 * getRoot and getRootLayout return the same field, so callers may use either.
	 */
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public LinearLayout getRootLayout() {
		return rootLayout;
	}

	@NonNull
	public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Uses the same inflate-then-attach pattern as the other bindings: the layout params come
		// from parent, attachment happens only when attachToParent is true, and a true flag with a
		// null parent fails at addView.
		View view = inflater.inflate(2131558495, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return ContentDetailBinding.bind(view);
	}

	@NonNull
	public static ContentDetailBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by name.
		int id;
		// Lookups run in this order, and the first absent id ends the block, so the exception
		// names the earliest missing view even when several are missing.
		missingId: {
			id = 2131362084;
			View header = ViewBindings.findChildViewById(rootView, id);
			if (header == null) {
				break missingId;
			}
			// The header is bound as soon as it is found, before the title lookup, so any
			// exception from that call propagates before the remaining ids are checked.
			HeaderBinding headerBinding = HeaderBinding.bind(header);
			id = 2131362086;
			TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}
			// The root is cast to LinearLayout this early, so a root of another type throws
			// ClassCastException before the panels and rows are looked up.
			LinearLayout container = (LinearLayout) rootView;
			id = 2131362090;
			LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (leftPanel == null) {
				break missingId;
			}
			id = 2131362091;
			LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (rightPanel == null) {
				break missingId;
			}
			id = 2131362092;
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}
			id = 2131362095;
			LinearLayout actionsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (actionsRow == null) {
				break missingId;
			}
			// This id is numerically lower than the header's but is checked later; the position in
			// this sequence, not the id value, decides which missing view is reported.
			id = 2131362073;
			LinearLayout headerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (headerRow == null) {
				break missingId;
			}
			id = 2131362105;
			TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}
			id = 2131362264;
			MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (primaryButton == null) {
				break missingId;
			}
			id = 2131362290;
			MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (secondaryButton == null) {
				break missingId;
			}
			id = 2131362414;
			ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}
			id = 2131362415;
			LinearLayout detailsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (detailsRow == null) {
				break missingId;
			}
			id = 2131362416;
			TextView detailsText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (detailsText == null) {
				break missingId;
			}
			id = 2131362485;
			MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (cancelButton == null) {
				break missingId;
			}
			id = 2131362490;
			View footer = ViewBindings.findChildViewById(rootView, id);
			if (footer == null) {
				break missingId;
			}
			// The footer child is wrapped immediately, mirroring the header, and only the wrapper
			// reaches the constructor.
			TripleTextLayoutBinding footerBinding = TripleTextLayoutBinding.bind(footer);
			id = 2131362537;
			TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (statusText == null) {
				break missingId;
			}
			id = 2131362538;
			LinearLayout statusRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (statusRow == null) {
				break missingId;
			}
			id = 2131362600;
			LinearLayout contentRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (contentRow == null) {
				break missingId;
			}
			id = 2131362771;
			TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (countText == null) {
				break missingId;
			}
			id = 2131362859;
			LinearLayout bottomRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (bottomRow == null) {
				break missingId;
			}
			id = 2131362863;
			View bottomDivider = ViewBindings.findChildViewById(rootView, id);
			if (bottomDivider == null) {
				break missingId;
			}
			id = 2131362868;
			TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (hintText == null) {
				break missingId;
			}
			id = 2131363091;
			TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (errorText == null) {
				break missingId;
			}
			id = 2131363215;
			View overlay = ViewBindings.findChildViewById(rootView, id);
			if (overlay == null) {
				break missingId;
			}
			id = 2131363223;
			View shadow = ViewBindings.findChildViewById(rootView, id);
			if (shadow == null) {
				break missingId;
			}
			id = 2131363232;
			MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (okButton == null) {
				break missingId;
			}
			id = 2131363234;
			TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (messageText == null) {
				break missingId;
			}

			// rootView reaches the constructor twice, once through this cast and once through the
			// earlier container variable, which makes getRoot() and container the same reference.
			return new ContentDetailBinding((LinearLayout) rootView, headerBinding, title, container, leftPanel,
					rightPanel, divider, actionsRow, headerRow, subtitle, primaryButton, secondaryButton, icon,
					detailsRow, detailsText, cancelButton, footerBinding, statusText, statusRow, contentRow, countText,
					bottomRow, bottomDivider, hintText, errorText, overlay, shadow, okButton, messageText);
		}
		// id holds the last value assigned before the break. Example: if detailsRow is found but
		// detailsText is not, id holds the detailsText value, and its resource name goes into the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
