/*
 * Shows a list of possibly duplicate claims, framed by a header and a footer button. The
 * constructor builds the row list once: the header, then each claim group in order, then the
 * footer. With 3 groups that gives 5 rows: header at 0, groups at 1 to 3 and footer at 4.
 * getItemViewType maps each row to type 1, 2 or 3, and onCreateViewHolder pairs each type with a
 * binding and holder class. onBindViewHolder casts back to that holder, so the three mappings must
 * stay in step. Taps on a group or on the footer go to the ClaimActionListener.
 */
package app.adapters;

import app.ui.binding.DualTextLayoutBinding;
import app.ui.binding.SingleButtonLayoutBinding;
import app.ui.binding.TripleTextLayoutBinding;

import app.claims.ClaimActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateFormats;
import app.benefits.DividerViewHolder;
import app.benefits.PaymentSummaryViewHolder;
import app.benefits.TitleViewHolder2;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.claims.ClaimSummary;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;
import com.drasalor.myasebp.model.Models.claims.DuplicateClaimFooterModel;
import com.drasalor.myasebp.model.Models.claims.DuplicateClaimHeaderModel;
import com.drasalor.myasebp.model.Models.claims.Model;

import java.util.ArrayList;
import java.util.List;

public class DuplicateClaimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Model> items = new ArrayList<>();
    /**
     * Kept alongside items so the header can count groups without counting the header and footer
     * rows.
     */
    private final ArrayList<ClaimSummaryGroup> groups;
    private final Context context;
    private final ClaimActionListener listener;

    public DuplicateClaimAdapter(ArrayList<ClaimSummaryGroup> groups, Context context, ClaimActionListener listener) {
        this.groups = groups;
        this.context = context;
        this.listener = listener;

        items.add(new DuplicateClaimHeaderModel());
        items.addAll(groups);
        items.add(new DuplicateClaimFooterModel());
    }

    private void onGroupClick(ClaimSummaryGroup group, View source) {
        // Opens details by the reference id of the group's first submission.
        listener.openClaimDetails(group.firstSubmission().getReferenceId());
    }

    private void onFooterClick(View source) {
        listener.onDuplicateFooterClick();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof DuplicateClaimHeaderModel) {
            return 1; // header
        } else if (items.get(position) instanceof DuplicateClaimFooterModel) {
            return 2; // button-footer
        } else return 3; // claim group
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();

        if (viewType == 1) {
            DualTextLayoutBinding binding = DualTextLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            return new DividerViewHolder(binding);
        } else if (viewType == 2) {
            SingleButtonLayoutBinding binding = SingleButtonLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            return new TitleViewHolder2(binding);
        } else {
            TripleTextLayoutBinding binding = TripleTextLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            return new PaymentSummaryViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        if (type == 3) {
            TripleTextLayoutBinding binding = ((PaymentSummaryViewHolder) holder).getBinding();
            bindClaimGroup(binding, position);
        } else if (type == 2) {
            SingleButtonLayoutBinding binding = ((TitleViewHolder2) holder).getBinding();
            bindFooter(binding);
        } else if (type == 1) {
            DualTextLayoutBinding binding = ((DividerViewHolder) holder).getBinding();
            bindHeader(binding);
        }
    }

    private void bindHeader(DualTextLayoutBinding binding) {
        int count = groups.size();
        // The group count is both the plural quantity and the format argument, so the header reads
        // in singular or plural form to match it.
        String content = context.getResources().getQuantityString(R.plurals.num_group_duplicate, count, count);
        binding.firstText.setText(content);
    }

    private void bindFooter(SingleButtonLayoutBinding binding) {
        binding.actionButton.setOnClickListener(this::onFooterClick);
    }

    private void bindClaimGroup(TripleTextLayoutBinding binding, int position) {
        ClaimSummaryGroup group = (ClaimSummaryGroup) items.get(position);
        // A new click handler is set on every bind, so a recycled row opens the group it now
        // shows.
        binding.layout.setOnClickListener(v -> onGroupClick(group, v));

        // Amount and date both come from submission 0, so a group must hold at least one
        // submission.
        String bodyStr = context.getString(R.string.received_amount_format);
        // The format string takes the formatted amount first, then the group's description text.
        bodyStr = String.format(bodyStr,
                DateFormats.formatCurrency(((ClaimSummary) group.getClaimSubmissions().get(0)).getSubmittedAmount()),
                group.getDescriptionText());

        binding.secondText.setText(bodyStr);

        // The date is shown as month and year in UTC, then placed into the received-date format.
        String firstDate = DateFormats.formatMonthYearUtc(((ClaimSummary) group.getClaimSubmissions().get(0)).getSubmittedDate());

        String dateStr = String.format(context.getString(R.string.claim_received_format_v2), firstDate);
        binding.thirdText.setText(dateStr);
    }
}
