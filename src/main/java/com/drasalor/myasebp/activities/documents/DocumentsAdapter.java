/*
 * Lists the documents of one type under a header row built from that type's summary card. Row 0 is
 * the header, each later row maps to the document at position minus one, and an empty list yields
 * one placeholder row after the header. The header wires its link panel, tax slip line and action
 * button to presenter calls or to expandable details and FAQ sections, whose open state is held in
 * two adapter fields. Enabled document rows open the chosen document through the presenter.
 * addDocuments appends pages to the same list given to the constructor.
 */
package com.drasalor.myasebp.activities.documents;

import app.ui.binding.CardSummaryBinding;
import app.ui.binding.ConstraintItemBinding;
import app.ui.binding.OrderCardBinding;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.DocumentCard;
import app.documents.DocumentRecord;
import app.documents.DocumentsPresenter;

import com.drasalor.myasebp.model.Models.Enums;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding4.view.RxView;

class DocumentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<DocumentRecord> documents;
    private final DocumentsPresenter presenter;
    private final DocumentCard header;
    /**
     * These three values match the literals tested in onCreateViewHolder.
     */
    private final int typeHeader = 0;
    private final int typeItem = 1;
    private final int typeEmpty = 2;
    /**
     * Held per adapter, not per holder. Only position 0 is a header, so one flag per section is
     * enough.
     */
    private boolean detailsExpanded = false;
    private boolean faqExpanded = false;
    /**
     * toggleFaq reads its strings through this context. onCreateViewHolder uses the parent's
     * context instead.
     */
    private Context context = null;

    public DocumentsAdapter(List<DocumentRecord> documents, DocumentsPresenter presenter, DocumentCard header, Context context) {
        this.documents = documents;
        this.presenter = presenter;
        this.header = header;
        this.context = context;
    }

    private void bindHeader(RecyclerView.ViewHolder holder, int position) {
        DocumentHeaderViewHolder headerHolder = (DocumentHeaderViewHolder) holder;
        headerHolder.bind(header);
        OrderCardBinding binding = headerHolder.getBinding();
        RxView.clicks(binding.summaryPanel.card).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPrimaryClicked);
        // textC is visible only when the card's tax slip is ready, as set in
        // DocumentHeaderViewHolder.bind.
        if (header.getDocumentType() == Enums.DownloadableDocumentType.TAXSLIP) {
            RxView.clicks(binding.textC).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSecondaryClicked);
        }
        // SPECAUTH gets a details toggle, TAXSLIP gets an FAQ toggle, and any other type hides
        // layoutBody.
        if (header.getDocumentType() == Enums.DownloadableDocumentType.SPECAUTH) {
            binding.buttonAction.setText(2131952658);
            RxView.clicks(binding.buttonAction).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> onDetailsClicked(binding, v));
        } else if (header.getDocumentType() == Enums.DownloadableDocumentType.TAXSLIP) {
            binding.buttonAction.setText(2131951616);
            RxView.clicks(binding.buttonAction).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> onFaqClicked(binding, v));
        } else {
            binding.layoutBody.setVisibility(View.GONE);
        }
    }

    private void onPrimaryClicked(Unit event) throws Throwable {
        presenter.searchDocuments(header.getDescriptionLink());
    }

    private void onSecondaryClicked(Unit event) throws Throwable {
        presenter.showPaperOption();
    }

    private void onDetailsClicked(OrderCardBinding binding, Unit event) throws Throwable {
        toggleDetails(binding);
    }

    private void onFaqClicked(OrderCardBinding binding, Unit event) throws Throwable {
        toggleFaq(binding);
    }

    private void onDocumentClicked(DocumentRecord item, Unit event) throws Throwable {
        presenter.onDocumentSelected(item.getDocumentId(), item.getDocumentUrl(), header.getDocumentType());
    }

    private boolean isEmpty() {
        return documents.size() == 0;
    }

    /**
     * Makes start to end of the string open url in a viewing app when tapped, drawn in blue
     * without underline.
     */
    private void addLink(SpannableString spannableString, String text, String url, int start, int end) {
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                widget.getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // Remove underline
                ds.setColor(Color.BLUE);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void toggleFaq(OrderCardBinding binding) {
        // The FAQ text is rebuilt on every toggle, including when the section is being hidden.
        faqExpanded = !faqExpanded;
        binding.layoutHeader.setVisibility(faqExpanded ? View.VISIBLE : View.GONE);

        String linkText1 = context.getString(2131952650);
        String linkText2 = context.getString(2131952648);
        String linkText3 = context.getString(2131952645);

        String linkText4 = context.getString(2131952654);
        String linkText5 = context.getString(2131952651);
        String linkText6 = context.getString(2131952649);

        String linkText7 = context.getString(2131952646);
        String linkText8 = context.getString(2131952655);
        String linkText9 = context.getString(2131952652);

        String linkText10 = context.getString(2131952647);
        String linkText11 = context.getString(2131952653);

        // Eleven strings are joined with single spaces. Texts 2, 4, 6, 8 and 10 become links.
        String fullText = linkText1 + " " + linkText2 + " " + linkText3 + " " + linkText4 + " " + linkText5 + " " + linkText6 +
                " " + linkText7 + " " + linkText8 + " " + linkText9 + " " + linkText10 + " " + linkText11;

        SpannableString spannableString = new SpannableString(fullText);

        // Each start skips the texts and separating spaces before it. With lengths 5, 4, 3 and 6
        // for texts 1 to 4, startIndex1 = 5 + 1 = 6, so text 2 spans 6 to 10. startIndex2 = 6 + 4
        // + 1 + 3 + 1 = 15, so text 4 spans 15 to 21. These offsets hold only while the join puts
        // exactly one space between texts.
        int startIndex1 = linkText1.length() + 1;
        int startIndex2 = startIndex1 + linkText2.length() + 1 + linkText3.length() + 1;
        int startIndex3 = startIndex2 + linkText4.length() + 1 + linkText5.length() + 1;
        int startIndex4 = startIndex3 + linkText6.length() + 1 + linkText7.length() + 1;
        int startIndex5 = startIndex4 + linkText8.length() + 1 + linkText9.length() + 1;

        addLink(spannableString, linkText2, "https://www.canada.ca/en/revenue-agency/services/tax/individuals/frequently-asked-questions-individuals/canadian-income-tax-rates-individuals-current-previous-years.html", startIndex1, startIndex1 + linkText2.length());
        addLink(spannableString, linkText4, "https://www.alberta.ca/personal-income-tax", startIndex2, startIndex2 + linkText4.length());
        addLink(spannableString, linkText6, "https://www.benefits-plan.example/sites/default/files/forms/Federal-Personal-Tax-Credits-Return.pdf?cb=1685120427", startIndex3, startIndex3 + linkText6.length());
        addLink(spannableString, linkText8, "https://www.benefits-plan.example/sites/default/files/forms/Alberta-Personal-Tax-Credits-Return.pdf?cb=1701709695", startIndex4, startIndex4 + linkText8.length());
        addLink(spannableString, linkText10, "https://www.canada.ca/en/revenue-agency.html", startIndex5, startIndex5 + linkText10.length());

        binding.textHeader.setText(spannableString);
        // Without this the ClickableSpans would not receive taps.
        binding.textHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void toggleDetails(OrderCardBinding binding) {
        // The three detail panels always share one visibility.
        detailsExpanded = !detailsExpanded;
        binding.panelA.setVisibility(detailsExpanded ? View.VISIBLE : View.GONE);
        binding.panelB.setVisibility(detailsExpanded ? View.VISIBLE : View.GONE);
        binding.panelC.setVisibility(detailsExpanded ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addDocuments(List<DocumentRecord> newDocuments) {
        // This changes the list passed to the constructor. A full refresh also covers the first
        // page arriving into an empty list, where row 1 turns from the placeholder into a document
        // row.
        documents.addAll(newDocuments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list gives 2 rows, header plus placeholder. With 3 documents there are 4 rows.
        return isEmpty() ? 2 : 1 + documents.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return typeHeader;
        } else if (position == 1 && isEmpty()) {
            return typeEmpty;
        } else {
            return typeItem;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == typeHeader) {
            bindHeader(holder, position);
        } else if (getItemViewType(position) == typeItem) {
            // Row 0 is the header, so position 1 maps to documents.get(0).
            DocumentRecord item = documents.get(position - 1);
            DocumentViewHolder entryHolder = (DocumentViewHolder) holder;
            entryHolder.bindDocument(item);
            CardSummaryBinding binding = entryHolder.getBinding();
            // Both checks are case-insensitive substring matches on the record type. A null type
            // counts as neither.
            boolean specialAuthorization = item.getRecordType() != null && item.getRecordType().toLowerCase().contains("specauth");
            boolean taxPriority =  item.getRecordType() != null && item.getRecordType().toLowerCase().contains("tarp");
            // For example, line1 "Pending review" on a SPECAUTH record hides contentLayout.
            if (item.getLine1().toLowerCase().contains("pending")
                    && (specialAuthorization || taxPriority)) {
                binding.contentLayout.setVisibility(View.GONE);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
            }
            boolean profileUpdateNeeded = item.getLine1().toLowerCase().contains("approval") || item.getLine1().toLowerCase().contains("renewal");
            // Shown only when line1 mentions approval or renewal and the record is not tarp.
            // "Renewal due" on a SPECAUTH record shows it; on a TARP record it is hidden.
            binding.extraB.setVisibility(!profileUpdateNeeded || taxPriority ? View.GONE : View.VISIBLE);
            if (item.isEnabled()) {
                RxView.clicks(binding.card).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(v -> onDocumentClicked(item, v));
            } else {
                // This also removes a listener that RxView set on a recycled holder which last
                // showed an enabled record.
                binding.card.setOnClickListener(null);
                binding.card.setClickable(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            OrderCardBinding binding = OrderCardBinding.inflate(LayoutInflater.from(context), parent, false);
            holder = new DocumentHeaderViewHolder(binding);
        } else if (viewType == 1) {
            CardSummaryBinding binding = CardSummaryBinding.inflate(LayoutInflater.from(context), parent, false);
            holder = new DocumentViewHolder(binding);
        } else {
            ConstraintItemBinding binding = ConstraintItemBinding.inflate(LayoutInflater.from(context), parent, false);
            // RecyclerView.ViewHolder is abstract, so the placeholder uses an empty anonymous
            // subclass.
            holder = new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }
        return holder;
    }
}
