/*
 * Shows notices as cards with text, title and an optional open button. Read notices get a disabled
 * style and unread ones a normal style. Tapping the button normalizes the notice URL, reports the
 * notice id and URL to the ActionListener, and then asks the listener to open the URL.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.benefits.DisabledItemViewHolder;
import app.home.ActionListener;
import app.ui.binding.CardButtonItemBinding;

import com.drasalor.myasebp.model.Models.Notice;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<DisabledItemViewHolder> {
    private final List<Notice> notices;
    private final ActionListener listener;

    public NoticeAdapter(List<Notice> data, ActionListener callback) {
        notices = data;
        listener = callback;
    }

    private String normalizeUrl(String value) {
        // Trims first, so a URL with surrounding spaces is checked and used without them.
        String url = value.trim();

        if (!url.contains("https") && !url.contains("http")) {
            url = "http://" + url;
        }

        return url;
    }

    private void onNoticeClicked(Notice notice, View view) {
        String url = normalizeUrl(notice.getUrl());
        // The open is reported before the destination is opened, both with the normalized URL.
        listener.onNoticeOpened(notice.getId(), url);
        listener.openDestination(url);
    }

    @Override
    public void onBindViewHolder(@NonNull DisabledItemViewHolder holder, int position) {
        Notice notice = notices.get(position);
        CardButtonItemBinding binding = holder.getBinding();

        binding.firstText.setText(notice.getText());
        binding.secondText.setText(notice.getTitle());

        // Null or empty URLs hide the button, so normalizeUrl is only reached with a non-empty
        // value.
        if ((notice.getUrl() != null) && !notice.getUrl().equals("")) {
            binding.button.setVisibility(View.VISIBLE);
            // The listener is set on each bind, so a recycled card's button opens the notice now
            // shown.
            binding.button.setOnClickListener(view -> onNoticeClicked(notice, view));
        } else {
            binding.button.setVisibility(View.GONE);
        }

        // Read notices get the disabled look, and unread ones the normal look.
        if (notice.isRead()) {
            holder.applyDisabledStyle();
        } else {
            holder.applyNormalStyle();
        }
    }

    @NonNull
    @Override
    public DisabledItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        CardButtonItemBinding binding = CardButtonItemBinding.inflate(LayoutInflater.from(context), parent, false);

        // The holder receives the context along with the binding.
        return new DisabledItemViewHolder(binding, context);
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }
}
