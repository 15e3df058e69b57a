/*
 * Text input layout that reaches into its parent's private collapsing-hint helper by reflection
 * and moves the collapsed hint to a fixed position after each layout. init, run from the
 * constructor, caches the helper, its collapsed-bounds Rect and its recalculate method.
 * adjustBounds then edits that Rect in place and calls recalculate so the helper recomputes its
 * positions from it. When a lookup fails, the cached references stay null and adjustBounds does
 * nothing.
 */
package com.drasalor.myasebp.model.Models.CustomControls;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import util.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class CustomHintTextInputLayout extends TextInputLayout {
    /**
     * Either name is accepted when looking up the helper field; the bounds field below likewise
     * accepts either of two names.
     */
    private final Set<String> TEXT_FIELD_NAMES = new HashSet<>(Arrays.asList("mCollapsingTextHelper", "collapsingTextHelper"));
    private final Set<String> BOUNDS_FIELD_NAMES = new HashSet<>(Arrays.asList("mCollapsedBounds", "collapsedBounds"));
    private Object collapsingTextHelper;
    private Rect bounds;
    private Method recalculateMethod;

    public CustomHintTextInputLayout(final Context context) {
        this(context, null);
    }

    public CustomHintTextInputLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHintTextInputLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Reapplied on every layout pass, after the superclass has finished its own layout.
        adjustBounds();
    }

    private void adjustBounds() {
        // Null when init found no helper or hit an exception; in that case bounds and
        // recalculateMethod are null too.
        if (collapsingTextHelper == null) {
            return;
        }
        try {
            // Move the collapsed hint to a fixed start position
            bounds.left = 24;
            bounds.top = 24;

            // Asks the helper to recompute its drawing positions from the edited Rect.
            recalculateMethod.invoke(collapsingTextHelper);
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void init() {
        try {
            final Field textField = ReflectionUtils.findField(TextInputLayout.class, TEXT_FIELD_NAMES);
            // A missing field leaves all three references null, which turns adjustBounds into a
            // no-op.
            if (textField != null) {
                collapsingTextHelper = textField.get(this);
                Objects.requireNonNull(collapsingTextHelper);
                bounds = (Rect) ReflectionUtils.getFieldValue(collapsingTextHelper.getClass(), BOUNDS_FIELD_NAMES, collapsingTextHelper);
                recalculateMethod = collapsingTextHelper.getClass().getDeclaredMethod("recalculate");
            }
        } catch (IllegalAccessException | NoSuchMethodException e) {
            collapsingTextHelper = null;
            bounds = null;
            recalculateMethod = null;
            e.printStackTrace();
        }
    }
}
