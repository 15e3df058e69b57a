/*
 * Turns service provider class groups into a flat RecyclerView list: a leading marker row, then
 * for each group a header row followed by one row per class. getItemViewType maps each model to
 * -1, 0 or 1, and onCreateViewHolder picks a binding and holder for that type. onBindViewHolder
 * hands each row to a bind method that also wires throttled Rx click subscriptions. Taps on the
 * marker's button or on a class row go to ProviderActions, and onViewRecycled disposes the
 * subscriptions of the two holder kinds that carry them. The items are built once, in the
 * constructor.
 */
package app.adapters;

import app.ui.binding.BadgeRowBinding;
import app.ui.binding.ItemTextBinding;
import app.ui.binding.PlayerControlsBinding;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.claims.Model;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderClass;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderClassGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.benefits.ButtonRowViewHolder;
import app.benefits.DisposableViewHolder;
import app.providerlookup.ProviderActions;

public class ServiceProviderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ProviderActions listener;
    /**
     * Assigned only by buildItems in the constructor, so it is set before RecyclerView calls any
     * method here.
     */
    private List<Model> items;

    public ServiceProviderAdapter(List<ServiceProviderClassGroup> groups, ProviderActions listener) {
        // buildItems does not use the listener, so it can run before the listener is assigned.
        buildItems(groups);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // An unknown model gives Integer.MAX_VALUE. onCreateViewHolder would then build a class
        // row, and onBindViewHolder would bind nothing to it.
        if (items.get(position) instanceof EmptyMarkerModel) {
            return -1;
        }
        else if (items.get(position) instanceof GroupItem) {
            return 0;
        }
        else if (items.get(position) instanceof ClassItem) {
            return 1;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Empty marker row
        if(viewType == -1) {
            PlayerControlsBinding controlsBinding = PlayerControlsBinding.inflate(inflater, parent, false);
            return new ExpandableHolder(controlsBinding);
        }

        // Group header row
        if(viewType == 0){
            BadgeRowBinding binding = BadgeRowBinding.inflate(inflater, parent, false);
            return new ButtonRowViewHolder(binding);
        }

        // Service provider class row
        ItemTextBinding binding = ItemTextBinding.inflate(inflater, parent, false);
        return new DisposableViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView supplies a holder created for this position's view type, so each cast below
        // matches the holder built in onCreateViewHolder.
        int viewType = this.getItemViewType(position);

        // Main List Empty Marker
        if(viewType == -1) {
            bindEmptyMarker((ExpandableHolder) holder, position);
            return;
        }

        // Main Group Header
        if(viewType == 0){
            bindGroupItem(((ButtonRowViewHolder)holder).getBinding(), position);
            return;
        }

        // Service provider class row
        if(viewType == 1){
            bindClassItem((DisposableViewHolder) holder, position);
        }
    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder)
    {
        // Only holders without subscriptions fall through to the base call.
        if(holder instanceof DisposableViewHolder){
            ((DisposableViewHolder)holder).disposeSubscription();
        }
        else if(holder instanceof ExpandableHolder){
            ((ExpandableHolder)holder).disposeSubscriptions();
        }
        else {
            super.onViewRecycled(holder);
        }
    }

    // region bind View Holder methods

    private void bindEmptyMarker(ExpandableHolder holder, int position) {
        EmptyMarkerModel emptyMarker = (EmptyMarkerModel) items.get(position);
        PlayerControlsBinding binding = holder.getBinding();


        binding.titleText.setText(R.string.list_empty);

        // Subscribes only when the holder has no first subscription yet. throttleFirst lets
        // through the first tap in each 500 ms window.
        if (holder.getFirstSubscription() == null) {
            Disposable subscription = RxView.clicks(binding.nextButton)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onEmptyActionClicked);
            holder.setFirstSubscription(subscription);
        }

        binding.previousButton.setVisibility(View.GONE);

        // empty is true only when the constructor was given no groups. The progress bar then
        // shows, and it is hidden otherwise.
        if (emptyMarker.empty) {
            binding.progressBar.show();
        } else {
            binding.progressBar.hide();
        }

    }

    private void onEmptyActionClicked(Unit o) throws Throwable {
        listener.showDisclaimer();
    }

    private void bindGroupItem(BadgeRowBinding binding, int position) {
        GroupItem item = (GroupItem) items.get(position);
        binding.titleText.setText(item.getName());

        // The icon comes from matching the group name against the benefit types' long names. An
        // icon id of 0 leaves the view's current image in place.
        int iconId = Enums.BenefitType.getBenefitTypeFromLongName(item.getName()).getIconId();
        if (iconId != 0) {
            binding.iconView.setImageResource(iconId);
        }
    }

    private void bindClassItem(DisposableViewHolder holder, int position) {
        ClassItem claimInfoViewModel = (ClassItem) items.get(position);
        ItemTextBinding binding = holder.getBinding();

        binding.emptyText.setText(claimInfoViewModel.getName());

        // Each bind gives the holder a fresh subscription. throttleFirst at 750 ms passes the
        // first tap and drops repeats inside that window, so one tap reports one class.
        Disposable subscription = RxView.clicks(binding.container)
                .throttleFirst(750, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> this.onClassSelected(claimInfoViewModel, o));
        holder.setSubscription(subscription);
    }

    // endregion

    // region onClick methods

    private void onClassSelected(ClassItem item, Unit o) throws Throwable {
        listener.onServiceProviderClassSelected(item.getId(), item.getName());
    }

    // endregion

    // region Items builder

    // Build the Items for the list
    private void buildItems(List<ServiceProviderClassGroup> groups) {
        // The marker row is always added, so position 0 is always the marker. For example, two
        // groups with 3 and 2 classes give 1 + 2 + 5 = 8 items.
        List<Model> items = new ArrayList<>();
        if (groups.isEmpty()) {
            items.add(new EmptyMarkerModel(true));
        }
        else {
            items.add(new EmptyMarkerModel(false));
        }
        for (ServiceProviderClassGroup group : groups) {
            items.add(new GroupItem(group));
            for (ServiceProviderClass spc : group.getServiceProviderClasses()) {
                items.add(new ClassItem(spc.getId(), spc.getName()));
            }
        }
        this.items = items;
    }

    // endregion

    // region Internal classes

    private static class GroupItem implements Model {

        /**
         * Only the group's name is kept; its classes become separate ClassItem rows that follow
         * it.
         */
        private final String name;

        public GroupItem(ServiceProviderClassGroup group) {
            this.name = group.getName();
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Carries the id and name that a tap passes to onServiceProviderClassSelected.
     */
    private static class ClassItem implements Model {

        private final Integer classId;
        private final String className;

        public ClassItem( Integer serviceProviderClassId, String serviceProviderClassName) {
            this.classId = serviceProviderClassId;
            this.className = serviceProviderClassName;
        }

        public Integer getId() {
            return classId;
        }

        public String getName() {
            return className;
        }
    }
    // endregion
}
