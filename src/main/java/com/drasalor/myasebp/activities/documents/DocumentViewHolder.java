/*
 * Fills a recycled summary row from a DocumentRecord. bindDocument first styles the whole row by
 * the record's enabled flag. It then maps the title and five text lines onto their own views,
 * showing each view only when its text is non-empty and hiding it otherwise. Enabled records get
 * back the row background captured at construction.
 */
package com.drasalor.myasebp.activities.documents;

import app.ui.binding.CardSummaryBinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.DocumentRecord;

class DocumentViewHolder extends RecyclerView.ViewHolder {

    private final CardSummaryBinding binding;
    /**
     * Captured once from the inflated row, so an enabled record can undo the grey background that
     * a disabled record set on this same reused view.
     */
    private final Drawable defaultBackground;

    public DocumentViewHolder(CardSummaryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.defaultBackground = itemView.getBackground();
    }

    public void bindDocument(DocumentRecord model) {

        // A disabled record gets a non-clickable grey row with labelTop hidden (INVISIBLE keeps
        // its space) and extraC shown. The enabled branch reverses each of these, so no state
        // leaks between rows.
        if (!model.isEnabled()) {
            itemView.setClickable(false);
            itemView.setBackground(new ColorDrawable(Color.LTGRAY));
            binding.labelTop.setVisibility(View.INVISIBLE);
            binding.extraC.setVisibility(View.VISIBLE);
        }
        else {
            itemView.setClickable(true);
            itemView.setBackground(defaultBackground);
            binding.labelTop.setVisibility(View.VISIBLE);
            binding.extraC.setVisibility(View.GONE);
        }

        // Title
        String title = model.getTitle();
        // TextUtils.isEmpty is true for both null and "", so either one hides extraD instead of
        // showing an empty line. The same pattern repeats for getLine1 through getLine5.
        if (!TextUtils.isEmpty(title)) {
            binding.extraD.setVisibility(View.VISIBLE);
            binding.extraD.setText(title);
        }
        else {
            binding.extraD.setVisibility(View.GONE);
        }

        // Line 1
        String line1 = model.getLine1();
        model.getDocumentId();
        if (!TextUtils.isEmpty(line1)) {
            binding.labelBottom.setVisibility(View.VISIBLE);
            binding.labelBottom.setText(line1);
        }
        else {
            binding.labelBottom.setVisibility(View.GONE);
        }

        // Line 2
        String line2 = model.getLine2();
        if (!TextUtils.isEmpty(line2)) {
            binding.valueTop.setVisibility(View.VISIBLE);
            binding.valueTop.setText(line2);
        }
        else {
            binding.valueTop.setVisibility(View.GONE);
        }

        // Line 3
        String line3 = model.getLine3();
        if (!TextUtils.isEmpty(line3)) {
            binding.valueBottom.setVisibility(View.VISIBLE);
            binding.valueBottom.setText(line3);
        }
        else {
            binding.valueBottom.setVisibility(View.GONE);
        }

        // Line 4
        String line4 = model.getLine4();
        if (!TextUtils.isEmpty(line4)) {
            binding.extraA.setVisibility(View.VISIBLE);
            binding.extraA.setText(line4);
        }
        else {
            binding.extraA.setVisibility(View.GONE);
        }

        // Line 5
        String line5 = model.getLine5();
        if (!TextUtils.isEmpty(line5)) {
            binding.extraB.setVisibility(View.VISIBLE);
            binding.extraB.setText(line5);
        }
        else {
            binding.extraB.setVisibility(View.GONE);
        }
    }

    public CardSummaryBinding getBinding() {
        return binding;
    }
}
