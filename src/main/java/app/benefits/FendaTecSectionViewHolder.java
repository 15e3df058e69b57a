/*
 * Binds one expandable spending account card. bind copies the section's dates, currency,
 * description and link text into the view, then delegates the optional fields, status colour,
 * runoff note and call-to-action to helpers. Tapping the header asks the ExpandableViewHolder
 * parent to toggle the details layout together with the expand icon. The link button opens, in a
 * new task, the URL saved by the last bind. The optional-field helpers both show and hide their
 * views, so each bind resets them on a recycled holder.
 */
package app.benefits;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.creditHistory.CreditHistoryActivity;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.MyBenefitsFendaTecSection;

import app.ui.binding.SpendingSectionBinding;
import app.util.IntentNavigator;

import java.util.Locale;

public class FendaTecSectionViewHolder extends ExpandableViewHolder {

    private final SpendingSectionBinding binding;
    private final Context context;

    /**
     * Set by bind from the section's link and read only when the link button is tapped, so bind
     * must have run before a tap.
     */
    private String linkUrl;

    public FendaTecSectionViewHolder(SpendingSectionBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;

        binding.headerLayout.setOnClickListener(this::onCardClick);
        // openLink reads linkUrl at tap time, so a later bind changes where the button goes
        // without rewiring the listener.
        binding.linkButton.setOnClickListener(v -> openLink(context, v));
    }

    private void onCardClick(View v) {
        super.toggle(
            binding.detailsLayout,
            binding.expandIcon);
    }

    private void openLink(Context context, View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that need not be an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void bindAllocationPercentage(MyBenefitsFendaTecSection section) {
        // A null text hides the view; any other value, including an empty string, shows it.
        if(section.getAllocationPercentageText() != null) {
            binding.allocationText.setVisibility(View.VISIBLE);
            binding.allocationText.setText(section.getAllocationPercentageText());
        } else {
            binding.allocationText.setVisibility(View.GONE);
        }
    }

    private void bindCallToAction(MyBenefitsFendaTecSection section) {
        // Maps the raw behaviour value to an enum. VIEW_ACTIVITY makes the whole label a link to
        // credit history, NO_ACTIVITY shows plain text, and SET_ALLOCATION links to the allocation
        // screen. Any other result changes nothing and leaves the text from the previous bind.
        Enums.MyBenefitsFendaTecSectionCallToActionButtonBehaviour buttonBehaviour = Enums.MyBenefitsFendaTecSectionCallToActionButtonBehaviour.getButtonBehaviour(section.getCallToActionButtonBehaviour());
        if(buttonBehaviour == Enums.MyBenefitsFendaTecSectionCallToActionButtonBehaviour.VIEW_ACTIVITY) {
            String viewFendaTecActivityActionString = context.getString(R.string.my_benefits_cta_view_spending_account_activity);
            SpannableString ss = new SpannableString(viewFendaTecActivityActionString);
            ClickableSpan dalteTroLinkClickableSpan = new ClickableSpan() {@Override public void onClick(View v) {
                Bundle b = new Bundle();
                // The section id is passed as an int extra under the "Spending Account" key.
                b.putInt("Spending Account", section.getFendaTecId());
                Intent intent = new Intent(context, CreditHistoryActivity.class);
                intent.putExtras(b);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }};

            // The span runs from 0 to the label's length, so a tap anywhere on the text fires it.
            ss.setSpan(dalteTroLinkClickableSpan, 0, viewFendaTecActivityActionString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.callToActionText.setText(ss);
            // LinkMovementMethod is what routes taps on the text to the ClickableSpan's onClick.
            binding.callToActionText.setMovementMethod(LinkMovementMethod.getInstance());
        } else if(buttonBehaviour == Enums.MyBenefitsFendaTecSectionCallToActionButtonBehaviour.NO_ACTIVITY) {
            binding.callToActionText.setText(context.getString(R.string.my_benefits_cta_no_activity));
            binding.callToActionText.setClickable(false);
            binding.callToActionText.setFocusable(false);
            // Clearing clickability and the movement method undoes what an earlier link branch set
            // on this recycled view.
            binding.callToActionText.setMovementMethod(null);
        } else if(buttonBehaviour == Enums.MyBenefitsFendaTecSectionCallToActionButtonBehaviour.SET_ALLOCATION) {
            String setRRSPAllocationActionString = context.getString(R.string.my_benefits_cta_set_rrsp_allocation);
            SpannableString ss = new SpannableString(setRRSPAllocationActionString);
            ClickableSpan rrspAllocationDalteTroLinkClickableSpan = new ClickableSpan() { @Override public void onClick(View v) {
                IntentNavigator.openDalteTro(context);
            }};
            ss.setSpan(rrspAllocationDalteTroLinkClickableSpan, 0, setRRSPAllocationActionString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.callToActionText.setText(ss);
            binding.callToActionText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void bindExpenseDescription(MyBenefitsFendaTecSection section) {
        if(section.getExpenseDescription() != null) {
            binding.expenseDescriptionText.setVisibility(View.VISIBLE);
            binding.expenseDescriptionText.setText(section.getExpenseDescription());
        } else {
            binding.expenseDescriptionText.setVisibility(View.GONE);
        }
    }

    private void bindExpensePlanName(MyBenefitsFendaTecSection section) {
        if(section.getExpensePlanName() != null) {
            binding.expensePlanNameText.setVisibility(View.VISIBLE);
            binding.expensePlanNameText.setText(section.getExpensePlanName());
        } else {
            binding.expensePlanNameText.setVisibility(View.GONE);
        }
    }

    private void bindRunoffNote(MyBenefitsFendaTecSection section, String note) {
        // The note shows only when the status is IN_RUNOFF and the note is neither null nor empty;
        // failing any check hides the view.
        if(Enums.FendaTecSectionStatus.getStatus(section.getStatus()) == Enums.FendaTecSectionStatus.IN_RUNOFF
                && note != null
                && !note.equals("")) {
            binding.runoffText.setVisibility(View.VISIBLE);
            String runoffTextPlaceHolderString = context.getResources().getString(R.string.my_material_benefits_spending_account_section_runoff_text_placeholder);
            // The note is substituted into the placeholder resource using Locale.CANADA
            // formatting.
            binding.runoffText.setText(String.format(Locale.CANADA, runoffTextPlaceHolderString, note));
        } else {
            binding.runoffText.setVisibility(View.GONE);
        }
    }

    private void bindStatus(MyBenefitsFendaTecSection section) {
        binding.statusText.setText(section.getStatusText());

        // Set the color for the section's status
        int textColorId = R.color.black;
        // Any status other than ACTIVE, IN_RUNOFF and ON_HOLD keeps the black default.
        Enums.FendaTecSectionStatus status = Enums.FendaTecSectionStatus.getStatus(section.getStatus());
        if (status == Enums.FendaTecSectionStatus.ACTIVE) {
            textColorId = R.color.green;
        } else if (status == Enums.FendaTecSectionStatus.IN_RUNOFF) {
            textColorId = R.color.orange_text;
        } else if (status == Enums.FendaTecSectionStatus.ON_HOLD) {
            textColorId = R.color.blue;
        }
        binding.statusText.setTextColor(context.getResources().getColor(textColorId));
    }

    /**
     * Fills every view the card shows. Call it on each rebind, because the helpers set visibility
     * again from this section's data.
     */
    public void bind(MyBenefitsFendaTecSection section, String runoffNote) {
        binding.startYearText.setText(section.getStartYear());
        binding.startDateText.setText(section.getStartDateText());
        binding.endYearText.setText(section.getEndYear());
        binding.endDateText.setText(section.getEndDateText());
        bindAllocationPercentage(section);
        binding.currencyText.setText(section.getCurrencyText());
        bindExpensePlanName(section);
        bindStatus(section);
        bindRunoffNote(section, runoffNote);
        bindCallToAction(section);
        binding.descriptionText.setText(section.getDescription());
        bindExpenseDescription(section);
        binding.linkText.setText(section.getLink().getText());
        // Stored rather than shown, since the URL is only needed when the link button is tapped.
        linkUrl = section.getLink().getUrl();
    }
}
