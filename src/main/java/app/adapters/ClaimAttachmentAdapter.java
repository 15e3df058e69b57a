/*
 * Lists a claim's attachments in a ListView and opens one through the owning DetailsActivity when
 * its row is tapped. Rows for purged attachments hide their third line and take no taps. Lookup
 * and removal by id go through ListUtils. Removal swaps in a new list, which getItem, getCount and
 * getView all read, and then refreshes the view.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ids2.ListUtils;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.details.DetailsActivity;
import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;

import java.util.List;

public class ClaimAttachmentAdapter extends ArrayAdapter<ClaimAttachmentModel> {
    private final DetailsActivity activity;
    /**
     * Not final: removeById replaces it with a filtered list, while the list handed to super stays
     * the one from the constructor.
     */
    private List<ClaimAttachmentModel> attachments;

    public ClaimAttachmentAdapter(DetailsActivity context, List<ClaimAttachmentModel> data) {
        super(context, R.layout.custom_claim_attachment_list_item, data);

        activity = context;
        attachments = data;
    }

    private static Boolean isIdMatch(String id, ClaimAttachmentModel attachment) throws Throwable {
        // Throws NullPointerException if an attachment's id is null, since equals is called on it.
        return attachment.getId().equals(id);
    }

    private void onAttachmentClicked(ClaimAttachmentModel attachment, View view) {
        // Passes id, file type and display category to the activity, which does the loading.
        activity.loadAttachment(attachment.getId(), attachment.getFileType(), attachment.getNiceAttachmentCategory());
    }

    private static Boolean isNotIdMatch(String id, ClaimAttachmentModel attachment) throws Throwable {
        return !attachment.getId().equals(id);
    }

    @Override
    public ClaimAttachmentModel getItem(int index) {
        return attachments.get(index);
    }

    /**
     * Returns the result of ListUtils.findFirst over the current list. Callers must handle the
     * declared Throwable.
     */
    public ClaimAttachmentModel findById(String id) throws Throwable {
        return ListUtils.findFirst(attachments, attachment -> isIdMatch(id, attachment));
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    @NonNull
    @Override
    public View getView(int index, View view, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null) {
            // Inflates only when there is no recycled row, and rebinds every field below either
            // way.
            view = inflater.inflate(R.layout.custom_claim_attachment_list_item, parent, false);
        }

        ClaimAttachmentModel attachment = attachments.get(index);

        TextView fileName = view.findViewById(R.id.attachment_text);
        fileName.setText(attachment.getNiceAttachmentCategory());
        fileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_download, 0, 0, 0);

        if (attachment.isPurged()) {
            view.findViewById(R.id.line_three).setVisibility(View.GONE);
            // Clearing the listener matters on recycled rows, which may still hold a listener from
            // an attachment that was not purged.
            view.setOnClickListener(null);
        } else {
            view.findViewById(R.id.line_three).setVisibility(View.VISIBLE);
            view.setOnClickListener(view1 -> onAttachmentClicked(attachment, view1));
        }

        return view;
    }

    @Override
    public boolean isEnabled(int index) {
        ClaimAttachmentModel attachment = attachments.get(index);
        // Works together with getView so purged rows are neither clickable nor enabled.
        return !attachment.isPurged();
    }

    public void removeById(String id) throws Throwable {
        // Keeps every attachment whose id differs. If no id matches, the contents are unchanged
        // but the list object is still replaced.
        List<ClaimAttachmentModel> filtered = ListUtils.filter(this.attachments, attachment -> isNotIdMatch(id, attachment));
        this.attachments = filtered;
        notifyDataSetChanged();
    }
}
