/*
 * Binds the summary list of document cards, one ColorCodedViewHolder per card, and turns taps into
 * presenter requests. A card with a link takes taps only on its action button and searches that
 * link. A card without one takes taps on the whole card and loads the documents of its type.
 */
package com.drasalor.myasebp.activities.documents;

import databinding.ColorCardBinding;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.DocumentCard;
import app.documents.DocumentsPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding4.view.RxView;

class DocumentEntryAdapter extends RecyclerView.Adapter {
    private final List<DocumentCard> items;
    private final DocumentsPresenter presenter;

    public DocumentEntryAdapter(List<DocumentCard> items, DocumentsPresenter presenter) {
        this.items = items;
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocumentCard card = items.get(position);
        ColorCodedViewHolder entryHolder = (ColorCodedViewHolder) holder;
        entryHolder.bindHighlight(card);
        ColorCardBinding binding = entryHolder.getBinding();
        // The card view is made inert first, so a recycled holder that last showed a linkless card
        // no longer reacts to whole-card taps through its old listener.
        if (card.getLink() != null) {
            binding.cardView.setOnClickListener(null);
            binding.cardView.setClickable(false);
            binding.cardView.setFocusable(false);
            // debounce emits only after 500 ms without another tap, so a burst of taps gives one
            // call. Its output arrives off the main thread, hence observeOn.
            RxView.clicks(binding.actionButton).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> onDownloadClicked(card, v));
        } else {
            RxView.clicks(binding.cardView).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> onViewClicked(card, v));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeId) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ColorCardBinding binding = ColorCardBinding.inflate(inflater, parent, false);
        return new ColorCodedViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onDownloadClicked(DocumentCard card, Unit event) throws Throwable {
        presenter.searchDocuments(card.getLink());
    }

    private void onViewClicked(DocumentCard card, Unit event) throws Throwable {
        presenter.loadDocuments(card.getDocumentType());
    }
}
