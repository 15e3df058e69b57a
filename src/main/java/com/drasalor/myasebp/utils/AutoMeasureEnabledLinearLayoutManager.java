/*
 * LinearLayoutManager that reports auto-measure as enabled no matter what the superclass returns,
 * so the RecyclerView sizes itself from its laid-out children.
 */
package com.drasalor.myasebp.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class AutoMeasureEnabledLinearLayoutManager extends LinearLayoutManager {
    public AutoMeasureEnabledLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
