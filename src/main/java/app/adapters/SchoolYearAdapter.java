/*
 * Shows school years for a dependant declaration, one row per SchoolYear. setYears swaps in a new
 * list reference and redraws all rows. Each holder is built with the context and listener given to
 * the constructor. Each bind points the holder at its year before the holder's own methods run.
 */
package app.adapters;

import app.ui.binding.LoginFormBinding2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.model.Models.SchoolYear;

import java.util.List;

import app.benefits.DependantDeclarationViewHolder;
import app.overage.OverAgeContract;

public class SchoolYearAdapter extends RecyclerView.Adapter<DependantDeclarationViewHolder> {

    private List<SchoolYear> years;
    private final Context context;
    private final OverAgeContract listener;

    public SchoolYearAdapter(List<SchoolYear> years, Context context, OverAgeContract listener) {
        this.context = context;
        this.listener = listener;
        this.years = years;
    }

    @Override
    public DependantDeclarationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        LoginFormBinding2 binding = LoginFormBinding2.inflate(inflater, parent, false);
        // This passes the constructor's context, not the parent's; the parent's context only feeds
        // the inflater.
        return new DependantDeclarationViewHolder(binding, this.context, listener);
    }

    @Override
    public void onBindViewHolder(DependantDeclarationViewHolder holder, int position) {
        SchoolYear year = years.get(position);
        bindYear(holder, year);
    }

    private void bindYear(DependantDeclarationViewHolder holder, SchoolYear year) {
        // The year is assigned to the holder's field first, so exitEditMode and bindDeclaration
        // both run against this row's year.
        holder.schoolYear = year;
        holder.exitEditMode();
        holder.bindDeclaration();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setYears(List<SchoolYear> years) {
        this.years = years;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return years.size();
    }
}
