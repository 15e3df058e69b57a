/*
 * Binds a section header's title and shows a fixed note beneath it only for the savings accounts
 * section.
 */
package app.benefits;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LinearItemBinding;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.MyBenefitsSectionHeader;

public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    private final LinearItemBinding binding;
    private final Context context;

    public SectionHeaderViewHolder(LinearItemBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    public void bind(MyBenefitsSectionHeader sectionHeader) {
        binding.firstText.setText(sectionHeader.getTitle());

        String savingsAccountsPrimaryColourSectionTitle = context.getString(R.string.my_benefits_savings_accounts_primary_colour_section_title);
        // The title is compared, ignoring case, with a string resource, so the check follows the
        // current locale's resource rather than a fixed literal.
        boolean isPrimaryColourSection = sectionHeader.getTitle().equalsIgnoreCase(savingsAccountsPrimaryColourSectionTitle);
        binding.secondText.setText(R.string.my_benefits_savings_accounts_primary_colour_section_note);
        // The note text is set every time and only its visibility changes, so a recycled header
        // hides the note again for other titles.
        binding.secondText.setVisibility(isPrimaryColourSection ? View.VISIBLE : View.GONE);
    }
}
