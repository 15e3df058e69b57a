/*
 * Shows drug search results and opens a detail screen when one is tapped. setResults stores the
 * search type alongside the rows. Binding writes either the drug identification number or the
 * cleansed name onto the row view as a tag. The shared click listener reads those tags back and
 * picks the navigation call by the stored search type. So setResults must run before rows are
 * tapped, and the tags and the search type must agree.
 */
package app.adapters;

import app.ui.binding.DrugSearchResultBinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.benefits.DetailViewHolder2;
import app.util.IntentNavigator;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.TorleLor.V3.TorleLorV3BaseModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchResultModel;
import com.drasalor.myasebp.model.Models.Enums;

import java.util.ArrayList;
import java.util.List;

public class DrugSearchResultAdapter extends RecyclerView.Adapter<DetailViewHolder2> {

    List<TorleLorV3BaseModel> items = new ArrayList<>();
    private final int typeResult = 0;
    private final int typeOther = 1;
    /**
     * One listener instance is reused by every row; the tapped view's tags tell the rows apart.
     */
    private final View.OnClickListener clickListener = this::onItemClick;
    private Enums.TorleLorV3SearchType searchType;
    Activity activity;

    public DrugSearchResultAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public DetailViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layout = LayoutInflater.from(parent.getContext());
        DrugSearchResultBinding binding = DrugSearchResultBinding.inflate(layout, parent, false);

        return new DetailViewHolder2(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setResults(List<DrugSearchResultModel> items, Enums.TorleLorV3SearchType searchType) {
        this.items.clear();
        this.searchType = searchType;

        // A null or empty result list leaves the adapter empty but still records the search type.
        if(items!=null && items.size() > 0){
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DetailViewHolder2 holder, int position) {
        int type = getItemViewType(position);
        DrugSearchResultBinding viewBinding = holder.getBinding();

        // Rows whose model is not exactly a DrugSearchResultModel are left as created.
        if(type == typeResult){
            bindResult(viewBinding, position);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class cls = items.get(position).getClass();

        // This is an exact class comparison, so a subclass of DrugSearchResultModel counts as
        // typeOther.
        if(cls.equals(DrugSearchResultModel.class)){
            return typeResult;
        }

        return typeOther;
    }

    private void bindResult(DrugSearchResultBinding binding, int position){
        DrugSearchResultModel result = (DrugSearchResultModel)items.get(position);

        // Icon state is reset on every bind because rows are recycled.
        binding.iconView.setVisibility(View.VISIBLE);
        binding.iconView.setImageResource(R.drawable.arrow_forward);
        binding.iconView.setAlpha(1.0f);

        // Each branch clears the other tag, so a recycled row never carries both a DIN and a name
        // from different results.
        if(result.din == null || result.din.isEmpty()){
            binding.resultLayout.setTag(R.id.tag_drug_name, result.cleansedDrugName);
            binding.resultLayout.setTag(R.id.tag_din, null);
            binding.nameText.setText(result.cleansedDrugName);
        } else {
            binding.resultLayout.setTag(R.id.tag_din, result.din);
            binding.resultLayout.setTag(R.id.tag_drug_name, null);
            binding.nameText.setText(result.name);
        }

        binding.resultLayout.setOnClickListener(clickListener);
    }

    private boolean isBlank(String value){
        return value == null || value.isEmpty();
    }

    private void onItemClick(View source){
        String din = (String)source.getTag(R.id.tag_din);
        String drugName = (String)source.getTag(R.id.tag_drug_name);

        // A DIN search needs a non-blank DIN tag, and a name search needs a non-blank name tag.
        // For example, a result without a DIN tapped during a DIN search falls through to the
        // throw.
        if(searchType == Enums.TorleLorV3SearchType.DIN && !isBlank(din)){
            IntentNavigator.openDrugDetailsByIdentification(source.getContext(), din, searchType);
        } else if (searchType == Enums.TorleLorV3SearchType.NAME && !isBlank(drugName)){
            IntentNavigator.openDrugDetailsByName(source.getContext(), drugName, searchType);
        } else {
            throw new RuntimeException("invalid search-type or params");
        }
    }
}
