package app.benefits;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.R;

import app.ui.binding.GuidelineItemBinding;

import drug.ui.StatusStyle;

/** View holder that shows dosage, DIN or coverage data. */
public class CoverageViewHolder extends RecyclerView.ViewHolder {

    /** Enum for type of coverage data. */
    public enum CoverageType {
        DOSAGE,
        DIN,
        COVERAGE
    }

    private final GuidelineItemBinding binding; /** The view binding. */

    public CoverageViewHolder(GuidelineItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Get the view binding. */
    public GuidelineItemBinding getBinding() {
        return binding;
    }

    /**
     * Show the coverage status.
     *
     * @param coverage the coverage data to show
     */
    private void showCoverage(String coverage) {
        binding.textTwo.setVisibility(View.GONE);
        binding.layoutSub.setVisibility(View.VISIBLE);
        binding.titleView.setText(StatusStyle.getStatusIcon(coverage));
        binding.titleView.setTextColor(StatusStyle.getStatusColor(itemView.getContext(), coverage));
        binding.textOne.setTextColor(StatusStyle.getStatusColor(itemView.getContext(), coverage));
        // Switching on a null string throws NullPointerException, so COVERAGE rows need a non-null
        // value. Matching is exact and case-sensitive, so "positive" shows the custom text.
        switch (coverage) {
            // Any value other than positive or negative shows the custom text.
            case "Custom":
            default:
                binding.textOne.setText(itemView.getResources().getString(R.string.Plan_Coverage_Custom));
                break;
            case "Positive":
                binding.textOne.setText(itemView.getResources().getString(R.string.Plan_Coverage_Positive));
                break;
            case "Negative":
                binding.textOne.setText(itemView.getResources().getString(R.string.Plan_Coverage_Negative));
                break;
        }
    }

    /** Bind the view based on the coverage type. */
    public void bind(int id, String coverage, CoverageType type) {
        // Both views are reset first because holders are reused. A COVERAGE bind hides textTwo and
        // shows layoutSub, and the next DOSAGE or DIN bind must undo that.
        binding.textTwo.setVisibility(View.VISIBLE);
        binding.layoutSub.setVisibility(View.GONE);
        // DOSAGE and DIN ignore coverage, and COVERAGE ignores id. A null type leaves only the
        // reset visibility.
        if (type == CoverageType.DOSAGE) {
            binding.textTwo.setText(String.format(itemView.getResources()
                    .getString(R.string.checker_symptoms_title), id));
        } else if (type == CoverageType.DIN) {
            binding.textTwo.setText(String.format(itemView.getResources()
                    .getString(R.string.checker_questions_title), id));
        } else if (type == CoverageType.COVERAGE) {
            showCoverage(coverage);
        }
    }
}
