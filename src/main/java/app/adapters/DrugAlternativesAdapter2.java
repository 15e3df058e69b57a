/*
 * Fills a RecyclerView with the names of drug alternatives, each underlined in a one-line text
 * row. Tapping a row opens a drug screen through IntentNavigator. The row whose name equals the
 * drug given to the constructor is the exception and gets no click action. Callers append data
 * with addDrugs, which triggers a full rebind. onCreateViewHolder inflates each row and
 * onBindViewHolder fills it by position.
 */
package app.adapters;

import app.ui.binding.TextRowBinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.IntentNavigator;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugAlternativeViewModel;

import java.util.ArrayList;
import java.util.List;

import app.benefits.ListItemViewHolder;

public class DrugAlternativesAdapter2 extends RecyclerView.Adapter<ListItemViewHolder> {

    private final Activity activity;
    private final String currentDrugName;

    private final int defaultPosition = 0;

    /**
     * Backing list that onBindViewHolder reads by position and getItemCount counts; addDrugs
     * appends to it.
     */
    public final List<DrugAlternativeViewModel> drugAlternatives = new ArrayList<>();

    public DrugAlternativesAdapter2(Activity mActivity, String currentDrugName) {
        this.activity = mActivity;
        this.currentDrugName = currentDrugName;
    }

    private void showDrugInfo(DrugAlternativeViewModel drugAlternative, View view) {
              // With no identification number the intermediary screen is opened from name and
              // dosage alone; otherwise openDrugDetails also receives the number.
              if (drugAlternative.getDrugIdentificationNumber() == null){
                  IntentNavigator.openDrugIntermediary(activity, drugAlternative.getDrugName(), drugAlternative.getDosageText(), false);
              }
              else {
              IntentNavigator.openDrugDetails(activity, drugAlternative.getDrugName(),
                      drugAlternative.getDosageText(), drugAlternative.getDrugIdentificationNumber(), false);
            }
    }

        // binds the data
    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {

        TextRowBinding binding = holder.getBinding();

        // position must be below drugAlternatives.size(). The check below calls equals on
        // currentDrugName, so that must not be null; an item with a null name simply compares
        // unequal and stays clickable.
        final DrugAlternativeViewModel drugAlternative = drugAlternatives.get(position);
        // the current drug is shown greyed out and is not clickable
        if (!currentDrugName.equals(drugAlternative.getDrugName())) {
            binding.contact.setOnClickListener(v -> showDrugInfo(drugAlternative, v));
        } else {
            // Holders are recycled, so a listener left over from a clickable row is cleared
            // explicitly.
            binding.contact.setOnClickListener(null);
            binding.textView.setTextColor(activity.getResources().getColor(R.color.inactive_text));
            // Resource id 0 removes the row's background drawable.
            binding.contact.setBackgroundResource(0);
        }

        SpannableString content = new SpannableString(drugAlternative.getDrugName());
        // The underline spans the whole name, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.textView.setText(content);

    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one view type is enough.
        return 0;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        TextRowBinding listItemBinding = TextRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ListItemViewHolder(listItemBinding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addDrugs(List<DrugAlternativeViewModel> drugAlternatives){
        // Appends rather than replaces, so passing the same list twice shows each drug twice.
        this.drugAlternatives.addAll(drugAlternatives);

        // The whole list is rebound rather than only the appended range; the lint warning for that
        // is suppressed above.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return drugAlternatives.size();
    }

}
