/*
 * Shows one dependant selector row followed by the product group usage rows of the selected
 * member, each with amounts and a progress bar. setData builds the list only when both dependants
 * and usages are present, while updateUsages swaps just the usage rows with per-item
 * notifications. Choosing another dependant in the spinner calls usageCallback.showMember.
 * selectedPosition outlives rebinds, so the spinner keeps its choice and only a real change
 * triggers the callback.
 */
package app.adapters;

import app.ui.binding.SpinnerRowBinding;
import app.ui.binding.ProgressItemBinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateFormats;
import app.ids2.ListUtils;
import app.family.adapters.DependantAdapter;
import app.usage.UsageView;
import app.benefits.DependantViewHolder;
import app.benefits.SchoolYearViewHolder;

import com.drasalor.myasebp.model.Models.DependantModel;
import com.drasalor.myasebp.model.Models.DependantsListModel;
import com.drasalor.myasebp.model.Models.PerMemberUpcomingAdjustment;
import com.drasalor.myasebp.model.Models.PerProductGroupUsage;
import com.drasalor.myasebp.model.Models.claims.Model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// shows a dependant selector followed by the product group usages of the selected member
public class ProductUsageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When filled, index 0 is the DependantsListModel and every later entry is a
     * PerProductGroupUsage.
     */
    public final List<Model> items;

    private final int viewTypeDependant = 2; // dependant spinner
    private final int viewTypeUsage = 3;     // product group usage
    /**
     * Replaced on each bind of the spinner row; the listener reads this field at selection time.
     */
    private DependantAdapter dependantAdapter;
    private final UsageView usageCallback;
    private final Activity activity;
    /**
     * The last dependant position chosen, starting at 0; it is restored into the spinner on each
     * rebind.
     */
    private int selectedPosition = 0;

    public ProductUsageAdapter(UsageView callback, Activity activity) {
        items = new ArrayList<>();
        this.usageCallback = callback;
        this.activity = activity;
    }

    /**
     * The progress is the selected member's used amount as a whole percent of the maximum,
     * computed by calculatePercent.
     */
    private void setUsageProgress(ProgressBar progressBar, PerProductGroupUsage perProductGroupUsage) {
        progressBar.setProgress(calculatePercent(perProductGroupUsage.getSelectedMemberUsedAmount(), perProductGroupUsage.getMaxAmount()));
        progressBar.setProgressDrawable(ContextCompat.getDrawable(this.activity.getApplicationContext(), 2131231225));
    }

    private void bindDependants(SpinnerRowBinding lpi, final int position) {
        DependantsListModel data = (DependantsListModel) items.get(position);
        // With only one dependant there is nothing to choose, so the spinner is hidden.
        if(data.getDependants().size() == 1)
            lpi.spinner.setVisibility(View.GONE);
        else {
            dependantAdapter = new DependantAdapter(this.activity, 2131558693, data.getDependants());
            lpi.spinner.setAdapter(dependantAdapter);
            // Captured before the listener is set so that setSelection restores the stored choice.
            int selectedPosition = this.selectedPosition;
            lpi.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only a position different from the stored one reaches showMember, so
                    // restoring the stored selection on rebind does not request the same member
                    // again.
                    if(ProductUsageAdapter.this.selectedPosition != position) {
                        DependantModel dependant = dependantAdapter.getItem(position);
                        // A dependant with no id calls nothing, yet its position is still stored
                        // as the selection.
                        if (dependant != null && dependant.getDrasalorId() != null)
                            ProductUsageAdapter.this.usageCallback.showMember(dependant.getDrasalorId());
                        ProductUsageAdapter.this.selectedPosition = position;
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            lpi.spinner.setSelection(selectedPosition);
        }
    }

    private void bindUsage(ProgressItemBinding lpi, final int position) {
        PerProductGroupUsage perProductGroupUsage = (PerProductGroupUsage) items.get(position);
        lpi.countView.setText(perProductGroupUsage.getName());

        // Shows "used / max" as currency, e.g. "$40.00 / $100.00", with the remaining amount in
        // the status view.
        lpi.messageView.setText(String.format(Locale.CANADA, "%s / %s", DateFormats.formatCurrency(perProductGroupUsage.getSelectedMemberUsedAmount()), DateFormats.formatCurrency(perProductGroupUsage.getMaxAmount())));
        lpi.statusView.setText(String.format(Locale.CANADA, "%s", DateFormats.formatCurrency(perProductGroupUsage.getSelectedMemberRemainingAmount())));

        this.setUsageProgress(lpi.progressBar, perProductGroupUsage);

        // Messages are joined into one block and the view is hidden when there are none.
        if (perProductGroupUsage.getMessages().size() > 0) {
            lpi.titleView.setVisibility(View.VISIBLE);
            String messages = joinMessages(perProductGroupUsage.getMessages());
            lpi.titleView.setText(messages);
        } else {
            lpi.titleView.setVisibility(View.GONE);
        }

        List<PerMemberUpcomingAdjustment> upcomingAdjustments = perProductGroupUsage.getSelectedMemberUpcomingAdjustments();

        // A null or empty adjustment list hides the subtitle.
        if (upcomingAdjustments != null && upcomingAdjustments.size() > 0) {
            lpi.subtitleView.setVisibility(View.VISIBLE);
            CharSequence msg = buildUpcomingAdjustments(upcomingAdjustments);
            lpi.subtitleView.setText(msg);
        } else {
            lpi.subtitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one paragraph per adjustment, "On <date>, an additional <amount> will be available",
     * with the date and amount in bold. Each paragraph ends with a blank line, including the last.
     */
    private CharSequence buildUpcomingAdjustments(List<PerMemberUpcomingAdjustment> upcomingAdjustments) {
        String onDate = "On ";
        CharSequence resultText = "";
        for(PerMemberUpcomingAdjustment adjustment: upcomingAdjustments) {
            SpannableString date = new SpannableString(DateFormats.formatUtcDayMonthYear(adjustment.getAdjustmentDate()) + ", ");
            date.setSpan(new StyleSpan(Typeface.BOLD), 0,date.length(),0);
            SpannableString amount = new SpannableString(DateFormats.formatCurrency(adjustment.getAdjustmentAmount()));
            amount.setSpan(new StyleSpan(Typeface.BOLD), 0,amount.length(),0);

            resultText = TextUtils.concat(resultText,
                    new SpannableString(onDate),
                    date,
                    new SpannableString("an additional "),
                    amount,
                    new SpannableString(" will be available \n\n"));
        }
        return resultText;
    }

    // messages are separated by two lines
    private String joinMessages(List<String> messages) {
        // For example, ["A", "B"] gives "A\n\nB", and an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for(String message: messages){
            if(sb.length() > 0)
                sb.append("\n\n");
            sb.append(message);
        }
        return sb.toString();
    }

    /**
     * A zero maximum returns 0 so there is no division by zero. The cast truncates, so 1 of 3
     * gives 33, and use above the maximum exceeds 100, e.g. 90 of 60 gives 150.
     */
    private Integer calculatePercent(BigDecimal usedAmount, BigDecimal maxAmount) {
        if (maxAmount.doubleValue() == 0) {
            return 0;
        }
        return (int)(((usedAmount.doubleValue() / maxAmount.doubleValue())*100));
    }

    /**
     * If either list is null or empty the adapter ends up with no rows at all. The dependants are
     * filtered down to those currently active before the spinner row is built.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<PerProductGroupUsage> usageList, List<DependantModel> dependants) throws Throwable
    {
        items.clear();
        if(dependants != null && dependants.size() > 0 && usageList != null && usageList.size() > 0){
            items.add(new DependantsListModel(ListUtils.filter(dependants, DependantModel::isCurrentlyActive)));
            items.addAll(usageList);
        }
        notifyDataSetChanged(); // everything is redrawn
    }

    public void updateUsages(List<PerProductGroupUsage> usageList){
        // Removing from the end keeps the indices of the items not yet checked valid, so each
        // notifyItemRemoved gets the right position.
        for(int i = items.size()-1; i >= 0; i--){
            Class<?> model = items.get(i).getClass();
            if(model.equals(PerProductGroupUsage.class)) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
        // New usages go after whatever is left, normally the dependant row; for example,
        // [dependant, u1, u2] loses positions 2 and 1, then gets inserts at 1, 2 and so on. The
        // spinner row is left untouched, so its selection stays.
        int currentIndex = items.size();
        for (PerProductGroupUsage usage:usageList) {
            items.add(usage);
            notifyItemInserted(currentIndex);
            currentIndex++;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a PerProductGroupUsage is treated as the dependant row.
        Class<?> model = items.get(position).getClass();
        if (model.equals(PerProductGroupUsage.class))
            return viewTypeUsage;
        else
            return viewTypeDependant;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == viewTypeDependant) {
            bindDependants(((DependantViewHolder) holder).getBinding(), position);
        } else if (viewType == viewTypeUsage ) {
            bindUsage(((SchoolYearViewHolder) holder).getBinding(), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // This mapping must match getItemViewType, since onBindViewHolder casts to
        // SchoolYearViewHolder and DependantViewHolder based on it.
        if(viewType == viewTypeUsage) {
            ProgressItemBinding lpi = ProgressItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new SchoolYearViewHolder(lpi);
        }
        else {
            SpinnerRowBinding lpi = SpinnerRowBinding.inflate(LayoutInflater.from(context), parent, false);
            return new DependantViewHolder(lpi);
        }
    }

}
