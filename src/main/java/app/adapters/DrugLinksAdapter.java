/*
 * Shows a drug's reference links as underlined text rows. Each row stores its URL and text as view
 * tags, and one shared listener reads them back. A tap first logs the link text through the
 * AnalyticsTracker and then opens the URL in an ACTION_VIEW intent.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.benefits.ItemViewHolder;
import app.ui.binding.MessageItemBinding;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.TorleLor.V1.OldDrugLinkModel;
import com.drasalor.myasebp.model.Models.claims.Model;

import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public class DrugLinksAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private AnalyticsTracker presenter;

    /**
     * Holds OldDrugLinkModel elements only, since onBindViewHolder casts each one to that class.
     */
    public final List<Model> links = new ArrayList<>();
    private final View.OnClickListener clickListener = view -> onLinkClicked(view);

    public DrugLinksAdapter(AnalyticsTracker presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private void openUrl(String url, Context context) {
        // Uri.parse does not validate, so the chosen activity receives the URL text as given.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    private void onLinkClicked(View view) {
        String url = (String) view.getTag(R.id.tag_drug_url);
        String title = (String) view.getTag(R.id.tag_drug_text);

        // Logging happens before the intent starts, so the event is recorded even if no activity
        // can handle the URL.
        presenter.logStatusText(title);
        openUrl(url, view.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        MessageItemBinding binding = holder.getBinding();
        OldDrugLinkModel link = (OldDrugLinkModel) links.get(position);

        binding.messageText.setText(link.getText());
        // ORs in the underline flag so any paint flags already set stay on.
        binding.messageText.setPaintFlags(binding.messageText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The tags are rewritten on every bind, so a recycled row always carries the link it now
        // displays.
        binding.contentLayout.setTag(R.id.tag_drug_url, link.getUrl());
        binding.contentLayout.setTag(R.id.tag_drug_text, link.getText());
        binding.contentLayout.setOnClickListener(clickListener);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MessageItemBinding binding = MessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addLinks(final List<OldDrugLinkModel> items) {
        // Appends without clearing, so calling twice with the same list shows each link twice.
        links.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return links.size();
    }
}
