/*
 * Binds an already-inflated ScrollView layout that carries two similar groups. The first has three
 * text views, the second has two, and each group also has a RecyclerView and a RelativeLayout.
 * Unlike the sibling bindings this class offers no inflate method and no root getter, so callers
 * inflate the layout themselves and pass the root to bind. bind looks up nine ids in order,
 * casting each found view, and throws naming the first absent one. The root is cast to ScrollView
 * only when the instance is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ScrollListBinding {

	/**
	 * Set from rootView at construction; callers already hold this same view, because they passed
	 * it to bind.
	 */
	private final ScrollView rootScrollView;

	public final TextView titleText;
	public final TextView nameText;
	public final TextView dateText;
	public final RecyclerView recyclerView;
	public final RelativeLayout headerLayout;
	public final TextView footerTitle;
	public final TextView footerText;
	public final RecyclerView footerRecycler;
	public final RelativeLayout footerLayout;

	private ScrollListBinding(ScrollView rootScrollView,
			TextView titleText1,
			TextView nameText,
			TextView dateText,
			RecyclerView recyclerView,
			RelativeLayout headerLayout,
			TextView footerTitle,
			TextView footerText,
			RecyclerView footerRecycler,
			RelativeLayout footerLayout) {
		this.rootScrollView = rootScrollView;
		this.titleText = titleText1;
		this.nameText = nameText;
		this.dateText = dateText;
		this.recyclerView = recyclerView;
		this.headerLayout = headerLayout;
		this.footerTitle = footerTitle;
		this.footerText = footerText;
		this.footerRecycler = footerRecycler;
		this.footerLayout = footerLayout;
	}

	/**
	 * Takes a view the caller has already inflated. A root lacking any of the nine ids throws
	 * NullPointerException, and a root that is not a ScrollView throws ClassCastException once all
	 * ids are found.
	 */
	@NonNull
	public static ScrollListBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by name.
		int id;
		// The first group's ids are checked before the footer ids. Example: a layout missing both
		// the date text and the footer recycler reports the date text.
		missingId: {
			id = 2131361874;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}
			id = 2131361876;
			TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (nameText == null) {
				break missingId;
			}
			id = 2131361877;
			TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (dateText == null) {
				break missingId;
			}
			id = 2131361878;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}
			id = 2131361879;
			RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (headerLayout == null) {
				break missingId;
			}
			id = 2131362787;
			TextView footerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (footerTitle == null) {
				break missingId;
			}
			id = 2131362788;
			TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (footerText == null) {
				break missingId;
			}
			id = 2131362789;
			RecyclerView footerRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (footerRecycler == null) {
				break missingId;
			}
			id = 2131362790;
			RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (footerLayout == null) {
				break missingId;
			}

			// The ScrollView cast happens here, after every child has been found and cast to its
			// own type.
			return new ScrollListBinding((ScrollView) rootView, titleText, nameText, dateText, recyclerView,
					headerLayout, footerTitle, footerText, footerRecycler, footerLayout);
		}
		// Converts the failing id to its resource name; an id absent from the resources would make
		// getResourceName throw Resources.NotFoundException instead.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
