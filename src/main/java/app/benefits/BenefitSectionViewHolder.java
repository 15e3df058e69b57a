/*
 * Renders one benefit section in a list: an icon picked from the benefit code, the name, plan and
 * coverage texts, a status line with the status word colored, a description, and a nested vertical
 * list of links driven by a LinkAdapter. The constructor wires the nested list and the expand
 * button once per holder. bind() refills every view for the section it receives. It ends by
 * collapsing the expandable area through the ExpandableViewHolder base, so a recycled row starts
 * collapsed.
 */
package app.benefits;

import app.ui.binding.BenefitSectionBinding;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.MyBenefitsBenefitSection;

import app.adapters.LinkAdapter;

public class BenefitSectionViewHolder extends ExpandableViewHolder {
    private final BenefitSectionBinding binding;
    private final Context context;

    /**
     * Created once per holder and reused; each bind() only hands the adapter a new list of links.
     */
    final LinearLayoutManager layoutManager;
    final LinkAdapter adapter;

    public BenefitSectionViewHolder(BenefitSectionBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new LinkAdapter();

        binding.linksList.setLayoutManager(layoutManager);
        binding.linksList.setAdapter(adapter);

        binding.expandButton.setOnClickListener(this::onExpandClicked);
    }

    private void onExpandClicked(View v) {
        super.toggle(binding.expandableLayout, binding.expandIndicator);
    }

    private void bindIcon(MyBenefitsBenefitSection section) {
        int resId = 0;
        String benefitCode = section.getBenefitCode();

        // Switching on a String throws NullPointerException when getBenefitCode() is null. Any
        // code other than EHC, DNT or VIS leaves resId at 0.
        switch (benefitCode) {
            case "EHC":
                resId = R.drawable.benefit_ehc;
                break;
            case "DNT":
                resId = R.drawable.benefit_dental;
                break;
            case "VIS":
                resId = R.drawable.benefit_vision;
                break;
        }

        // Resource id 0 marks "no icon", so the view is hidden rather than left showing the
        // drawable of the previously bound section.
        if (resId != 0) {
            binding.benefitIcon.setVisibility(View.VISIBLE);
            binding.benefitIcon.setImageDrawable(ContextCompat.getDrawable(context, resId));
        } else {
            binding.benefitIcon.setVisibility(View.GONE);
        }
    }

    private void bindStatus(MyBenefitsBenefitSection section) {
        String status = section.getStatus();
        // The span below covers offsets 0 to status.length(), which assumes status_row_text puts
        // the status first; for "Active" the first six characters are colored.
        String benefitStatus = String.format(context.getString(R.string.status_row_text), status, section.getSince());
        Spannable spannable = new SpannableString(benefitStatus);

        // Matching is case-insensitive; any other status keeps the default text color.
        if (status.equalsIgnoreCase("active")) {
            int color = context.getResources().getColor(R.color.green);
            spannable.setSpan(new ForegroundColorSpan(color), 0, status.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (status.equalsIgnoreCase("terminated")) {
            int color = context.getResources().getColor(R.color.red);
            spannable.setSpan(new ForegroundColorSpan(color), 0, status.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.statusText.setText(spannable);
    }

    public void bind(MyBenefitsBenefitSection section) {
        bindIcon(section);

        binding.displayNameText.setText(section.getDisplayName());
        binding.planNameText.setText(section.getPlanName());
        binding.coverageLevelText.setText(section.getCoverageLevel());
        bindStatus(section);
        binding.descriptionText.setText(section.getDescription());
        adapter.setLinks(section.getLinks());

        super.collapse(binding.expandableLayout, binding.expandIndicator);
    }
}
