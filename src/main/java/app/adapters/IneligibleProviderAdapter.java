/*
 * Shows ineligible providers in a RecyclerView, one row per view model in the list given at
 * construction. The list is held by reference without copying, and the adapter has no update
 * method. Each bind passes the entry at its position straight to the holder's bind.
 */
package app.adapters;

import app.ui.binding.IneligibleProviderBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.model.Models.IneligibleProviderViewModel;

import java.util.List;

import app.benefits.IneligibleProviderViewHolder;

public class IneligibleProviderAdapter extends RecyclerView.Adapter<IneligibleProviderViewHolder> {

    private final List<IneligibleProviderViewModel> providers;

    public IneligibleProviderAdapter(List<IneligibleProviderViewModel> providers) {
        this.providers = providers;
    }

    @Override
    public IneligibleProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layout = LayoutInflater.from(parent.getContext());
        IneligibleProviderBinding binding = IneligibleProviderBinding.inflate(layout, parent, false);
        return new IneligibleProviderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IneligibleProviderViewHolder holder, int position) {
        holder.bind(providers.get(position));
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }
}
