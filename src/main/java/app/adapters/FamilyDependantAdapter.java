/*
 * Shows family dependants as cards, one per list entry. The list is kept by reference and never
 * copied, so getItemCount and each bind read whatever it holds at that moment. Each holder
 * receives the context and the presenter when it is created.
 */
package app.adapters;

import app.ui.binding.CardItemBinding4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.family.presenter.FamilyPresenter;

import com.drasalor.myasebp.model.Models.FamilyDependant;

import java.util.List;

import app.benefits.OverAgeDependantViewHolder;

public class FamilyDependantAdapter extends RecyclerView.Adapter<OverAgeDependantViewHolder> {

    private final List<FamilyDependant> dependants;
    private final FamilyPresenter listener;

    public FamilyDependantAdapter(List<FamilyDependant> dependants, FamilyPresenter listener) {
        this.dependants = dependants;
        this.listener = listener;
    }

    @Override
    public OverAgeDependantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        CardItemBinding4 binding = CardItemBinding4.inflate(inflater, parent, false);

        return new OverAgeDependantViewHolder(binding, context, listener);
    }

    @Override
    public void onBindViewHolder(OverAgeDependantViewHolder holder, int position) {
        // The dependant is set before bind(), so binding works on this position's entry and not on
        // one left over from a recycled row.
        holder.setDependant(dependants.get(position));
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return dependants.size();
    }
}
