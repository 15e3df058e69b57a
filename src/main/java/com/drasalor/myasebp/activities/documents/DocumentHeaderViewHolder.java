/*
 * Fills the header card shown above a document list from one DocumentCard: the title, the
 * description with optional bold support text, an optional link panel, an optional note and an
 * optional tax slip line. Each optional part sets its visibility in both branches because
 * RecyclerView reuses holders, so a part shown for an earlier card must be hidden again.
 */
package com.drasalor.myasebp.activities.documents;

import app.ui.binding.OrderCardBinding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.DocumentCard;
import app.util.StringUtils;

class DocumentHeaderViewHolder extends RecyclerView.ViewHolder {
    private final OrderCardBinding binding;

    public DocumentHeaderViewHolder(OrderCardBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void bind(DocumentCard card) {
        binding.textD.setText(card.getTitle());
        // For example, description "Ready" and support text "Call us" give "Ready\n\nCall us" with
        // only "Call us" in bold. TextUtils.concat keeps the span.
        if (!StringUtils.isNullOrEmpty(card.getAdditionalSupportText())) {
            SpannableString spannableString = new SpannableString(card.getAdditionalSupportText());
            StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(boldSpan, 0, spannableString.length(), 0);
            CharSequence combinedText = TextUtils.concat(card.getDescription() + "\n\n", spannableString);
            binding.textA.setText(combinedText);
        } else {
            binding.textA.setText(card.getDescription());
        }

        String linkText = card.getDescriptionLinkText();
        if (!TextUtils.isEmpty(linkText)) {
            binding.summaryPanel.card.setVisibility(View.VISIBLE);
            binding.summaryPanel.contentLayout.setText(linkText);
        } else {
            binding.summaryPanel.card.setVisibility(View.GONE);
        }

        String noteText = card.getDescriptionNote();
        if (!TextUtils.isEmpty(noteText)) {
            binding.textB.setText(noteText);
            binding.textB.setVisibility(View.VISIBLE);
        } else {
            binding.textB.setVisibility(View.GONE);
        }

        if (card.isTaxSlipReady()) {
            binding.textC.setVisibility(View.VISIBLE);
            // LinkMovementMethod lets clickable spans inside textC respond to taps.
            binding.textC.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.textC.setVisibility(View.GONE);
        }
    }

    /**
     * DocumentsAdapter uses this binding to attach click handlers after bind has run.
     */
    public OrderCardBinding getBinding() {
        return binding;
    }
}
