/*
 * Binds one DocumentCard into a colour-coded card row. The divider takes the card's brand colour,
 * the title and subtitle are copied over, and the action button appears only when the card has a
 * link.
 */
package com.drasalor.myasebp.activities.documents;

import databinding.ColorCardBinding;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.DocumentCard;

class ColorCodedViewHolder extends RecyclerView.ViewHolder {

    private final ColorCardBinding binding;

    public ColorCodedViewHolder(ColorCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindHighlight(DocumentCard documentCard) {
        int color = Color.parseColor(documentCard.getBrandColor());
        binding.divider.setBackgroundColor(color);

        binding.titleText.setText(documentCard.getTitle());
        binding.subtitleText.setText(documentCard.getSubText());

        // Both branches set the button's visibility because RecyclerView reuses holders, so a card
        // without a link must hide a button that an earlier bind left visible.
        if (documentCard.getLink() != null) {
            binding.actionButton.setText(documentCard.getLinkTitle());
            binding.actionButton.setVisibility(View.VISIBLE);
        }
        else {
            binding.actionButton.setVisibility(View.GONE);
        }
    }

    public ColorCardBinding getBinding() {
        return binding;
    }
}
