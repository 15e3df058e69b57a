/*
 * Shows links in a RecyclerView, each row a ListItemBinding2 bound by a LinkViewHolder. setLinks
 * copies the given items into the adapter's own list and redraws every row; there is a single view
 * type.
 */
package app.adapters;

import app.benefits.LinkViewHolder;
import app.ui.binding.ListItemBinding2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.model.Models.Link;

import java.util.ArrayList;
import java.util.List;

public class LinkAdapter extends RecyclerView.Adapter<LinkViewHolder> {

    private final int viewType = 0;
    /**
     * The list object never changes: setLinks clears and refills it in place, so any reference a
     * caller holds stays current.
     */
    public final List<Link> links = new ArrayList<>();

    @NonNull
    @Override
    public LinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ListItemBinding2 binding = ListItemBinding2.inflate(inflater, parent, false);
        return new LinkViewHolder(binding, context);
    }

    @Override
    public void onBindViewHolder(@NonNull LinkViewHolder holder, int position) {
        Link link = links.get(position);
        holder.bind(link);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setLinks(List<Link> links) {
        this.links.clear();
        this.links.addAll(links);
        // A full refresh is used because the whole content is replaced; no per-item changes are
        // worked out.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.links.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
