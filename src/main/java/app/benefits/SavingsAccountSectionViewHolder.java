/*
 * Binds a savings account card from its section model. The start and end years and date texts go
 * into four of the card's texts, then the allocation line and call-to-action are shown or hidden.
 * It extends ExpandableViewHolder but wires no click handling of its own.
 */
package app.benefits;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.binding.CardItemBinding;
import app.util.IntentNavigator;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.MyBenefitsSavingsAccountSection;

public class SavingsAccountSectionViewHolder extends ExpandableViewHolder {
    private final CardItemBinding binding;

    private final Context context;

    public SavingsAccountSectionViewHolder(CardItemBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    private void bindAllocationPercentage(MyBenefitsSavingsAccountSection savingsSection) {
        // A null allocation text hides firstText; anything else, even an empty string, shows it.
        if(savingsSection.getAllocationPercentageText() != null) {
            binding.firstText.setVisibility(View.VISIBLE);
            binding.firstText.setText(savingsSection.getAllocationPercentageText());
        } else {
            binding.firstText.setVisibility(View.GONE);
        }
    }

    private void bindCallToAction(MyBenefitsSavingsAccountSection savingsSection) {
        // Uses the same behaviour enum as the spending section but acts on only two values.
        // NO_ACTIVITY hides secondText, and SET_ALLOCATION shows a fully clickable label that
        // opens the allocation screen. Any other value leaves secondText as the previous bind left
        // it.
        Enums.MyBenefitsFendaTecSectionCallToActionButtonBehaviour buttonBehaviour = Enums.MyBenefitsFendaTecSectionCallToActionButtonBehaviour.getButtonBehaviour(savingsSection.getCallToActionButtonBehaviour());
        if(buttonBehaviour == Enums.MyBenefitsFendaTecSectionCallToActionButtonBehaviour.NO_ACTIVITY) {
            binding.secondText.setVisibility(View.GONE);
        }  else if(buttonBehaviour == Enums.MyBenefitsFendaTecSectionCallToActionButtonBehaviour.SET_ALLOCATION) {
            String setRRSPAllocationActionString = context.getString(R.string.my_benefits_cta_set_rrsp_allocation);
            SpannableString ss = new SpannableString(setRRSPAllocationActionString);
            ClickableSpan rrspAllocationDalteTroLinkClickableSpan = new ClickableSpan() { @Override public void onClick(View v) { IntentNavigator.openDalteTro(context); } };
            // Spanning 0 to the label's length makes every character tappable; the
            // LinkMovementMethod set below is what delivers the tap.
            ss.setSpan(rrspAllocationDalteTroLinkClickableSpan, 0, setRRSPAllocationActionString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.secondText.setVisibility(View.VISIBLE);
            binding.secondText.setText(ss);
            binding.secondText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void bind(MyBenefitsSavingsAccountSection savingsSection, String note) {
        // The texts are filled in reverse field order: sixthText takes the start year and
        // thirdText the end date.
        binding.sixthText.setText(savingsSection.getStartYear());
        binding.fifthText.setText(savingsSection.getStartDateText());
        binding.fourthText.setText(savingsSection.getEndYear());
        binding.thirdText.setText(savingsSection.getEndDateText());
        bindAllocationPercentage(savingsSection);
        bindCallToAction(savingsSection);
    }
}
