/*
 * Lists drug reference links as underlined titles and opens the tapped link in another app.
 * setLinks replaces the list and redraws it. Each bind attaches a click handler that captures that
 * row's link. openLink turns the link's address into a view intent, started from the activity
 * given at construction.
 */
package app.adapters;

import app.ui.binding.MessageRowBinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.benefits.ButtonRowViewHolder2;

import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugTermLink;

import java.util.ArrayList;
import java.util.List;

public class DrugTermLinkAdapter extends RecyclerView.Adapter<ButtonRowViewHolder2> {

    public final List<DrugTermLink> links = new ArrayList<>();
    private final Activity activity;
    private final int typeLink = 0;

    public DrugTermLinkAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public ButtonRowViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layout = LayoutInflater.from(parent.getContext());
        MessageRowBinding binding = MessageRowBinding.inflate(layout, parent, false);
        return new ButtonRowViewHolder2(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setLinks(List<DrugTermLink> items) {
        this.links.clear();
        this.links.addAll(items);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ButtonRowViewHolder2 holder, int position) {
        MessageRowBinding binding = holder.getBinding();

        DrugTermLink link = links.get(position);

        // The lambda captures this position's link, so a recycled row gets a fresh handler with
        // the right target on each bind.
        binding.contentLayout.setOnClickListener(view -> openLink(link, view));

        SpannableString content = new SpannableString(link.getTitle());
        // The underline spans the whole title, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

        binding.messageText.setText(content);
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public int getItemViewType(int position) {
        return typeLink;
    }

    private void openLink(DrugTermLink link, View source){
        // Uri.parse does not validate the string, so whichever app handles ACTION_VIEW for that
        // address decides what opens. If no app handles it, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getLink()));

        // NEW_TASK starts the target in its own task rather than on top of this activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(intent);
    }

}
