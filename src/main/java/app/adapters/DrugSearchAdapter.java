/*
 * Shows drug search results with the matched part of each name colored, and a single "no results"
 * row when a query returns nothing. setResults stores the query along with the items. bindResult
 * uses that stored query to build the colored text. A tap on a drug row reads the name from the
 * row's tag and opens the details screen with "drugDetailsOpenedFromSearch" set to true.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.benefits.DetailViewHolder2;
import app.ui.binding.DrugSearchResultBinding;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.oldDrugDetails.OldDrugDetailsActivity;
import com.drasalor.myasebp.model.Models.TorleLor.V1.OldSearchResultModel;
import com.drasalor.myasebp.model.Models.claims.Model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DrugSearchAdapter extends RecyclerView.Adapter<DetailViewHolder2> {
    private final Activity activity;
    /**
     * Both types use DrugSearchResultBinding. Separate types keep recycled placeholder rows apart
     * from result rows.
     */
    private final int resultViewType = 0;
    private final int emptyViewType = 1;

    public final List<Model> results = new ArrayList<>();
    /**
     * Set by setResults and read by bindResult, so highlighting reflects the query given with the
     * current results.
     */
    private String searchQuery;
    private final View.OnClickListener clickListener = view -> onResultClicked(view);

    public DrugSearchAdapter(Activity activity) {
        this.activity = activity;
    }

    private void openDrugDetails(String drugName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("drugName", drugName);
        bundle.putBoolean("drugDetailsOpenedFromSearch", true);

        Intent intent = new Intent(context, OldDrugDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void colorizeMatch(SpannableString spannableString, int end) {
        // The whole text is painted black first; the grey span is added later and covers its range
        // on top.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(), 0);
        // Grey runs from index 0 to end, not from the match start.
        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, end, 0);
    }

    private void bindResult(DrugSearchResultBinding binding, int index) {
        OldSearchResultModel result = (OldSearchResultModel) results.get(index);

        // Only "Drugs" results get the icon, colored text and a click target. onBindViewHolder
        // sends only that type here.
        if (Objects.equals(result.getResultType(), "Drugs")) {
            binding.iconView.setVisibility(View.VISIBLE);
            binding.iconView.setImageResource(R.drawable.ic_search);
            binding.iconView.setAlpha(1f);

            SpannableString textDisplayString = highlightMatch(result.getText(), searchQuery);
            binding.nameText.setText(textDisplayString);
            binding.resultLayout.setTag(R.id.tag_drug_name, result.getText());
            binding.resultLayout.setOnClickListener(clickListener);
        }
    }

    private void bindEmpty(DrugSearchResultBinding binding) {
        binding.iconView.setVisibility(View.GONE);
        // Shows the fixed string resource, not the placeholder model's text.
        binding.nameText.setText(R.string.no_search_results);
    }

    private OldSearchResultModel createEmptyResult() {
        return new OldSearchResultModel(activity.getString(R.string.no_search_results));
    }

    private SpannableString highlightMatch(String match, String querySequence) {
        SpannableString textDisplayString = new SpannableString(match);

        // Null or empty text or query returns the text with no spans.
        if ((match == null) || match.isEmpty() || (querySequence == null) || querySequence.isEmpty()) {
            return textDisplayString;
        }

        // Lowercasing both sides makes the search case-insensitive. The index found in the
        // lowercased text is then applied to the original text.
        int matchPositionStart = match.toLowerCase().indexOf(querySequence.toLowerCase());

        if (matchPositionStart > -1) {
            // End is match start plus query length. For "Baby Aspirin" with query "asp", the match
            // starts at 5, so end is 8 and grey covers "Baby Asp".
            colorizeMatch(textDisplayString, (matchPositionStart + querySequence.length()));
        }

        return textDisplayString;
    }

    private void onResultClicked(View view) {
        String drugName = (String) view.getTag(R.id.tag_drug_name);
        openDrugDetails(drugName, view.getContext());
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a result row only when its class is exactly OldSearchResultModel and its result
        // type is "Drugs". Everything else binds as the no-results text.
        if (results.get(position).getClass().equals(OldSearchResultModel.class) &&
                Objects.equals(((OldSearchResultModel) results.get(position)).getResultType(), "Drugs")) {
            return resultViewType;
        } else {
            return emptyViewType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder2 holder, int position) {
        int viewType = getItemViewType(position);
        DrugSearchResultBinding binding = holder.getBinding();

        if (viewType == resultViewType) {
            bindResult(binding, position);
        } else {
            bindEmpty(binding);
        }
    }

    @NonNull
    @Override
    public DetailViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DrugSearchResultBinding binding = DrugSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DetailViewHolder2(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setResults(final List<OldSearchResultModel> items, String query) {
        results.clear();
        searchQuery = query;

        // Non-empty items are shown as given. Empty items with a non-empty query give one
        // placeholder row. Null items, or an empty query, leave the list empty.
        if ((items != null) && (items.size() > 0)) {
            results.addAll(items);
        } else if ((items != null) && (query != null) && !query.isEmpty()) {
            results.add(createEmptyResult());
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
