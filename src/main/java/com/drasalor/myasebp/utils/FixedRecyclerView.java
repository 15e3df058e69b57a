/*
 * RecyclerView that, when a touch starts during a fling, lets parents intercept again and, at a
 * vertical edge, stops the fling and passes the touch on.
 */
package com.drasalor.myasebp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class FixedRecyclerView extends RecyclerView {
    public FixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Read before the super call, because super may change the scroll state while handling
        // ACTION_DOWN.
        boolean fling = getScrollState() == SCROLL_STATE_SETTLING;
        boolean result = super.onInterceptTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && fling) {
            getParent().requestDisallowInterceptTouchEvent(false);
            // The fling is stopped if the list cannot scroll up or cannot scroll down, including a
            // list too short to scroll either way.
            if (!canScrollVertically(-1) || !canScrollVertically(1)) {
                stopScroll(); // At either edge: stop the fling and let the touch through.
                return false;
            }
        }
        return result;
    }
}
