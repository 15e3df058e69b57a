/*
 * Lists dependants by full name and id in a RecyclerView, using a single row layout. setDependants
 * copies the given list into items and redraws all rows. Each bind casts the stored entry back to
 * DependantModel.
 */
package app.adapters;

import app.ui.binding.DependantBinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.model.Models.DependantModel;
import com.drasalor.myasebp.model.Models.claims.Model;

import java.util.ArrayList;
import java.util.List;

import app.benefits.BindingViewHolder;

public class DependantAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    public final List<Model> items = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    public void setDependants(List<DependantModel> items) {
        // Clearing first makes each call a full replacement rather than an append.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layout = LayoutInflater.from(parent.getContext());
        DependantBinding binding = DependantBinding.inflate(layout, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The cast relies on every entry being a DependantModel, which is what setDependants adds.
        DependantModel dependant = (DependantModel) items.get(position);
        DependantBinding binding = holder.getBinding();

        binding.fullName.setText(dependant.getFullName());
        binding.drasalorId.setText(dependant.getDrasalorId());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
