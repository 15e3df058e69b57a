/*
 * Gives typed access to a tabbed list screen under a LinearLayout root. The children are a
 * ConstraintLayout container, two rows, a SwipeRefreshLayout, two buttons, two cards, a title, a
 * RecyclerView and a TabLayout. inflate creates the layout unattached, optionally adds it to
 * parent and passes the root to bind. bind resolves the eleven children in a fixed order and
 * throws the NullPointerException built by missingId at the first missing one. It builds the
 * binding only when all are present, so each public field of a returned instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drasalor.myasebp.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class TabbedListBinding {
    private final LinearLayout rootView;

    public final Button firstButton;
    public final Button secondButton;
    public final CardView firstCard;
    public final CardView secondCard;
    public final ConstraintLayout container;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayout;
    public final TextView titleView;

    /**
     * The parameter list has three LinearLayouts (the root and two rows), two Buttons and two
     * CardViews. Swapping same-typed arguments in bind's call compiles but assigns the wrong views
     * to the fields.
     */
    private TabbedListBinding(LinearLayout rootView, ConstraintLayout container, LinearLayout firstRow,
            LinearLayout secondRow, SwipeRefreshLayout refreshLayout, Button firstButton,
            Button secondButton, CardView firstCard, CardView secondCard, TextView titleView,
            RecyclerView recyclerView, TabLayout tabLayout) {
        this.rootView = rootView;
        this.container = container;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.refreshLayout = refreshLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with attachToRoot false and
     * adding afterwards keeps root the layout's own LinearLayout, which bind casts, instead of
     * parent.
     */
    public static TabbedListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tabbed_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabbedListBinding bind(View rootView) {
        // Most ids carry a tabbed prefix that the fields drop. tabbedContainer, tabbedSecondRow,
        // tabbedRefresh, tabbedTitle and tabbedRecycler fill container, secondRow, refreshLayout,
        // titleView and recyclerView.
        int id = R.id.tabbedContainer;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw missingId(rootView, R.id.tabbedContainer);
        }

        // firstRow comes from the plain row id, the same id ImageProgressBinding reads. Each
        // lookup is limited to the descendants of the rootView given here.
        id = R.id.row;
        LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstRow == null) {
            throw missingId(rootView, R.id.row);
        }

        id = R.id.tabbedSecondRow;
        LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondRow == null) {
            throw missingId(rootView, R.id.tabbedSecondRow);
        }

        id = R.id.tabbedRefresh;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw missingId(rootView, R.id.tabbedRefresh);
        }

        // firstButton, secondButton, firstCard and secondCard use ids that match their field
        // names. That differs from ImageProgressBinding, whose buttons come from primaryButton and
        // secondaryButton.
        id = R.id.firstButton;
        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
            throw missingId(rootView, R.id.firstButton);
        }

        id = R.id.secondButton;
        Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
            throw missingId(rootView, R.id.secondButton);
        }

        id = R.id.firstCard;
        CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (firstCard == null) {
            throw missingId(rootView, R.id.firstCard);
        }

        id = R.id.secondCard;
        CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (secondCard == null) {
            throw missingId(rootView, R.id.secondCard);
        }

        id = R.id.tabbedTitle;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw missingId(rootView, R.id.tabbedTitle);
        }

        id = R.id.tabbedRecycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missingId(rootView, R.id.tabbedRecycler);
        }

        id = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw missingId(rootView, R.id.tabLayout);
        }

        // rootView is cast to LinearLayout only here, after all eleven lookups. A root of another
        // type therefore surfaces as ClassCastException rather than as a missing id.
        return new TabbedListBinding((LinearLayout) rootView, container, firstRow, secondRow, refreshLayout,
                firstButton, secondButton, firstCard, secondCard, titleView, recyclerView, tabLayout);
    }

    /**
     * Returns rather than throws, so each call site's throw ends its branch. The message names the
     * id through getResourceName.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
