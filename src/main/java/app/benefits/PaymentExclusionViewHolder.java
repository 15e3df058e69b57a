package app.benefits;

import app.ui.binding.GridPanelBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.model.Models.DalteTro.PaymentExclusionModel;

/** View holder for a payment exclusion item.  It shows the exclusion icons when excluded. */
public class PaymentExclusionViewHolder extends RecyclerView.ViewHolder {

    private final GridPanelBinding binding; /** The view binding. */

    public PaymentExclusionViewHolder(GridPanelBinding binding, PaymentExclusionModel model) {
        super(binding.getRoot());
        this.binding = binding;

        // Icon visibility is set only once, from the model given at construction. The model must
        // be non-null, and nothing here updates the icons when the holder shows another item.
        if (model.getIsExcluded()) {
            binding.teachRewardIcon.setVisibility(View.VISIBLE);
            binding.studRewardIcon.setVisibility(View.VISIBLE);
        } else {
            binding.teachRewardIcon.setVisibility(View.GONE);
            binding.studRewardIcon.setVisibility(View.GONE);
        }
    }

    /** Get the view binding. */
    public GridPanelBinding getBinding() {
        return binding;
    }
}
