/*
 * Draws a divider drawable beneath each laid-out RecyclerView child, within the list's left and
 * right padding. It draws in onDraw, under the items, and reserves no space for the dividers.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public ItemSpacingDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Only attached child views are counted, so the last visible child, not necessarily the
        // adapter's last item, goes without a divider. With zero or one child, nothing is drawn.
        int childCount = parent.getChildCount();

        // draws a divider below every child except the last one
        for (int i = 0; i <= (childCount - 2); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
