/*
 * Feeds a heterogeneous benefits list into one RecyclerView, with a layout and view holder for
 * each model class. getItemViewType maps the exact class of each item to an int type.
 * onCreateViewHolder inflates the matching binding for that type, and onBindViewHolder casts both
 * holder and item back before calling the holder's bind. setItems replaces the shared items list,
 * putting in a single placeholder row when given nothing. searchText is passed to the spending and
 * savings section holders on their next bind.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.benefits.BenefitSectionViewHolder;
import app.benefits.ContactViewHolder;
import app.benefits.EmptyViewHolder;
import app.benefits.LinkViewHolder2;
import app.benefits.MembershipBenefitViewHolder;
import app.benefits.PlaceholderViewHolder;
import app.benefits.SavingsAccountHeaderViewHolder;
import app.benefits.SavingsAccountSectionViewHolder;
import app.benefits.SectionHeaderViewHolder;
import app.benefits.FendaTecHeaderViewHolder;
import app.benefits.FendaTecSectionViewHolder;
import app.ui.binding.BenefitSectionBinding;
import app.ui.binding.ConstraintImageItemBinding;
import app.ui.binding.EfapSectionBinding;
import app.ui.binding.LinearCaptionItemBinding;
import app.ui.binding.LinearItemBinding;
import app.ui.binding.MembershipBenefitsBinding;
import app.ui.binding.PlainItemBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.SpendingSectionBinding;
import app.ui.binding.EmptyItemBinding;

import com.drasalor.myasebp.model.Models.MyBenefitsBenefitSection;
import com.drasalor.myasebp.model.Models.MyBenefitsEFAPSection;
import com.drasalor.myasebp.model.Models.MyBenefitsMembershipBenefitsSection;
import com.drasalor.myasebp.model.Models.MyBenefitsSavingsAccountHeader;
import com.drasalor.myasebp.model.Models.MyBenefitsSavingsAccountSection;
import com.drasalor.myasebp.model.Models.MyBenefitsSectionHeader;
import com.drasalor.myasebp.model.Models.MyBenefitsSpace;
import com.drasalor.myasebp.model.Models.MyBenefitsFendaTecFooter;
import com.drasalor.myasebp.model.Models.MyBenefitsFendaTecHeader;
import com.drasalor.myasebp.model.Models.MyBenefitsFendaTecSection;
import com.drasalor.myasebp.model.Models.claims.Model;

import java.util.ArrayList;
import java.util.List;

public class BenefitsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The type ids are final with constant initializers, which is what lets the switch statements
     * use them as case labels. Each value must stay distinct or two layouts would share recycled
     * holders.
     */
    private final int viewTypeMembership = 0;
    private final int viewTypeSectionHeader = 1;
    private final int viewTypeBenefitSection = 2;
    private final int viewTypeSpendingHeader = 3;
    private final int viewTypeSpendingSection = 4;
    private final int viewTypeSpendingFooter = 5;
    private final int viewTypeSavingsHeader = 6;
    private final int viewTypeSavingsSection = 7;
    private final int viewTypeEfap = 8;
    private final int viewTypeSpace = 9;
    /**
     * Returned for any class not listed in getItemViewType, including EmptyModel, and routed to
     * the default branch of onCreateViewHolder.
     */
    private final int viewTypeUnknown = 10;

    /**
     * Marker row used by setItems so an empty or null result still yields one visible row.
     */
    private static class EmptyModel implements Model { }

    public final List<Model> items = new ArrayList<>();
    /**
     * Starts empty and is read at bind time by the spending and savings section holders.
     */
    public String searchText = "";
    /**
     * Stored only; nothing in this adapter reads it when creating or binding rows.
     */
    public boolean loading = false;

    public BenefitsAdapter() { }

    /**
     * Each view type inflates its own binding. Any unmatched type, including the EmptyModel
     * placeholder, gets an EmptyItemBinding row.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case viewTypeMembership: {
                MembershipBenefitsBinding binding = MembershipBenefitsBinding.inflate(LayoutInflater.from(context), parent, false);
                return new MembershipBenefitViewHolder(binding);
            }

            case viewTypeSectionHeader: {
                LinearItemBinding binding = LinearItemBinding.inflate(LayoutInflater.from(context), parent, false);
                return new SectionHeaderViewHolder(binding, context);
            }

            case viewTypeSpendingHeader: {
                // The spending header and the savings header inflate the same binding class but
                // get different holder classes.
                ConstraintImageItemBinding binding = ConstraintImageItemBinding.inflate(LayoutInflater.from(context), parent, false);
                return new FendaTecHeaderViewHolder(binding, context);
            }

            case viewTypeSpendingSection: {
                SpendingSectionBinding binding = SpendingSectionBinding.inflate(LayoutInflater.from(context), parent, false);
                return new FendaTecSectionViewHolder(binding, context);
            }

            case viewTypeBenefitSection: {
                BenefitSectionBinding binding = BenefitSectionBinding.inflate(LayoutInflater.from(context), parent, false);
                return new BenefitSectionViewHolder(binding, context);

            }
            case viewTypeSavingsHeader: {
                ConstraintImageItemBinding binding = ConstraintImageItemBinding.inflate(LayoutInflater.from(context), parent, false);
                return new SavingsAccountHeaderViewHolder(binding, context);
            }

            case viewTypeSavingsSection: {
                CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(context), parent, false);
                return new SavingsAccountSectionViewHolder(binding, context);
            }

            case viewTypeSpendingFooter: {
                LinearCaptionItemBinding binding = LinearCaptionItemBinding.inflate(LayoutInflater.from(context), parent, false);
                return new LinkViewHolder2(binding, context);
            }

            case viewTypeEfap: {
                EfapSectionBinding binding = EfapSectionBinding.inflate(LayoutInflater.from(context), parent, false);
                return new ContactViewHolder(binding, context);
            }

            case viewTypeSpace: {
                PlainItemBinding binding = PlainItemBinding.inflate(LayoutInflater.from(context), parent, false);
                return new PlaceholderViewHolder(binding);
            }

            default: {
                EmptyItemBinding binding = EmptyItemBinding.inflate(LayoutInflater.from(context), parent, false);
                return new EmptyViewHolder(binding);
            }
        }
    }

    private void bindSectionHeader(SectionHeaderViewHolder holder, int index) {
        // The cast relies on getItemViewType having mapped this index to the section-header type.
        // The other bind helpers rely on the same mapping for their own types.
        holder.bind((MyBenefitsSectionHeader) items.get(index));
    }

    private void bindSpendingHeader(FendaTecHeaderViewHolder holder, int index) {
        holder.bind((MyBenefitsFendaTecHeader) items.get(index));
    }

    private void bindSpendingSection(FendaTecSectionViewHolder holder, int index) {
        // The current searchText is read at bind time, so a new value reaches only rows bound
        // after it is set.
        holder.bind((MyBenefitsFendaTecSection) items.get(index), searchText);
    }

    private void bindBenefitSection(BenefitSectionViewHolder holder, int index) {
        holder.bind((MyBenefitsBenefitSection) items.get(index));
    }
    private void bindSavingsHeader(SavingsAccountHeaderViewHolder holder, int index) {
        holder.bind((MyBenefitsSavingsAccountHeader) items.get(index));
    }
    private void bindSavingsSection(SavingsAccountSectionViewHolder holder, int index) {
        holder.bind((MyBenefitsSavingsAccountSection) items.get(index), searchText);
    }
    private void bindMembershipBenefits(MembershipBenefitViewHolder holder, int index) {
        holder.bind((MyBenefitsMembershipBenefitsSection) items.get(index));
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item rather than read from the holder, so items must not
        // change between create and bind for the casts to hold.
        int viewType = getItemViewType(position);
        switch (viewType) {
            // Only seven types have a case here. Spending footer, EFAP, space and unknown rows get
            // no bind call from this adapter.
            case viewTypeMembership:
                bindMembershipBenefits((MembershipBenefitViewHolder) holder, position);
                break;
            case viewTypeBenefitSection:
                bindBenefitSection((BenefitSectionViewHolder) holder, position);
                break;
            case viewTypeSavingsHeader:
                bindSavingsHeader((SavingsAccountHeaderViewHolder) holder, position);
                break;
            case viewTypeSpendingHeader:
                bindSpendingHeader((FendaTecHeaderViewHolder) holder, position);
                break;
            case viewTypeSpendingSection:
                bindSpendingSection((FendaTecSectionViewHolder) holder, position);
                break;
            case viewTypeSavingsSection:
                bindSavingsSection((SavingsAccountSectionViewHolder) holder, position);
                break;
            case viewTypeSectionHeader:
                bindSectionHeader((SectionHeaderViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int index) {
        // Matching uses exact class equality, so a subclass of any listed model falls through to
        // viewTypeUnknown.
        Class modelType = items.get(index).getClass();
        if (modelType.equals(MyBenefitsMembershipBenefitsSection.class)) {
            return viewTypeMembership;
        } else if (modelType.equals(MyBenefitsSectionHeader.class)) {
            return viewTypeSectionHeader;
        } else if (modelType.equals(MyBenefitsBenefitSection.class)) {
            return viewTypeBenefitSection;
        } else if (modelType.equals(MyBenefitsFendaTecHeader.class)) {
            return viewTypeSpendingHeader;
        } else if (modelType.equals(MyBenefitsFendaTecSection.class)) {
            return viewTypeSpendingSection;
        } else if (modelType.equals(MyBenefitsFendaTecFooter.class)) {
            return viewTypeSpendingFooter;
        } else if (modelType.equals(MyBenefitsSavingsAccountHeader.class)) {
            return viewTypeSavingsHeader;
        } else if (modelType.equals(MyBenefitsSavingsAccountSection.class)) {
            return viewTypeSavingsSection;
        } else if (modelType.equals(MyBenefitsEFAPSection.class)) {
            return viewTypeEfap;
        } else if (modelType.equals(MyBenefitsSpace.class)) {
            return viewTypeSpace;
        } else {
            return viewTypeUnknown;
        }
    }

    public void setLoading(boolean value) {
        // Changes no rows and triggers no refresh.
        loading = value;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<Model> results) {
        // Clears before refilling, so the list is replaced, not appended to.
        items.clear();

        // Null or empty input leaves exactly one EmptyModel. For example, setItems(null) gives
        // getItemCount of 1 and a row of type 10 built with EmptyItemBinding. Before the first
        // setItems the count is 0.
        if (results == null || results.isEmpty()) {
            items.add(new EmptyModel());
        } else {
            items.addAll(results);
        }

        // Redraws every row, because the new list may differ at any position and in type.
        notifyDataSetChanged();
    }


    public void setSearchText(String value) {
        // Does not refresh rows. It takes effect on the next bind of the spending and savings
        // sections.
        searchText = value;
    }
}
