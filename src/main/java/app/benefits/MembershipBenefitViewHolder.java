/*
 * Binds a membership benefits section to two texts: a title made of the jurisdiction name with the
 * benefit status in parentheses, and the friendly class name.
 */
package app.benefits;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MembershipBenefitsBinding;

import com.drasalor.myasebp.model.Models.MyBenefitsMembershipBenefitsSection;

public class MembershipBenefitViewHolder extends RecyclerView.ViewHolder {
    private final MembershipBenefitsBinding binding;

    public MembershipBenefitViewHolder(MembershipBenefitsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(MyBenefitsMembershipBenefitsSection section) {
        // For example, a jurisdiction "North District" with status "Active" gives "North District
        // (Active)"; a null part appears as "null" through string concatenation.
        String title =
                section.getSchoolJurisdictionName()
                        + " ("
                        + section.getBenefitStatus()
                        + ")";

        binding.titleText.setText(title);
        binding.classNameText.setText(section.getFriendlyClassName());
    }
}
