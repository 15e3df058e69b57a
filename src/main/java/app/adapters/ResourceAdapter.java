/*
 * Shows resource cards in a RecyclerView and opens a resource's link through the
 * ResourcesPresenter when its card header is tapped. Each bind subscribes to header clicks with
 * RxBinding, debounced by 500 ms and observed on the main thread, and keeps the Disposable in a
 * list. The owner releases them all with disposeSubscriptions.
 */
package app.adapters;

import app.ui.binding.ItemCardBinding;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.model.Models.ResourceViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.benefits.ResourceViewHolder;

import resources.ResourcesPresenter;

public class ResourceAdapter extends RecyclerView.Adapter<ResourceViewHolder> {

    /**
     * The list passed to the constructor is used directly; the adapter makes no copy of it.
     */
    private final List<ResourceViewModel> resources;
    private final ResourcesPresenter listener;
    private final List<Disposable> subscriptions;

    public ResourceAdapter(List<ResourceViewModel> resources, ResourcesPresenter listener) {
        this.resources = resources;
        this.listener = listener;
        this.subscriptions = new ArrayList<>();
    }

    @NonNull
    @Override
    public ResourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ItemCardBinding binding = ItemCardBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ResourceViewHolder(binding, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ResourceViewHolder holder, int position) {
        ResourceViewModel resource = resources.get(position);
        holder.bind(resource);

        // Debounce emits 500 ms after the last click in a burst, so a rapid double tap opens the
        // link once.
        Disposable subscription = RxView.clicks(holder.getBinding().header.contentLayout)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onResourceSelected(resource, o));

        // Subscriptions from every bind, including rebinds of recycled holders, gather here until
        // disposeSubscriptions runs.
        subscriptions.add(subscription);
    }

    @Override
    public int getItemCount() {
        return resources.size();
    }

    private void onResourceSelected(ResourceViewModel resource, Unit o) throws Throwable {
        listener.openLink(resource.getLinkUrl());
    }


    /**
     * Disposes every subscription that is still live. The list is not cleared, so disposed entries
     * stay in it.
     */
    public void disposeSubscriptions() {
        for (Disposable subscription : subscriptions) {
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
        }
    }
}
