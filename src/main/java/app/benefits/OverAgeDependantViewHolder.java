package app.benefits;

import app.ui.binding.CardItemBinding4;
import app.family.presenter.FamilyPresenter;
import app.util.DateFormats;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.familyDependant.FamilyDependantActivity;
import com.drasalor.myasebp.model.Models.FamilyDependant;
import com.drasalor.myasebp.model.Models.SchoolYear;

/**
 * View holder for an over-age dependant item.
 */
public class OverAgeDependantViewHolder extends RecyclerView.ViewHolder {

    private final CardItemBinding4 binding; // The view binding.
    /**
     * This must be set through setDependant before bind or a button click. Both read it without a
     * null check.
     */
    FamilyDependant dependant; // The dependant.
    final Context context;
    final FamilyPresenter permissions; // Decides whether the edit button is enabled.
    private final ColorStateList defaultCardColor; // The card color from the layout.

    public OverAgeDependantViewHolder(CardItemBinding4 binding, Context context, FamilyPresenter permissions) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.permissions = permissions;
        this.defaultCardColor = binding.card.getCardBackgroundColor();
        // The listener is set once and reads whichever dependant is current at click time.
        binding.actionButton.setOnClickListener(this::onCertificateClicked);
    }

    /**
     * Disable the edit button and show the notice unless the presenter allows editing;
     * otherwise enable the button.
     */
    private void applyEditGate() {
        // The only gate checked is hasPhoneNumber. Without a phone number, the button is disabled,
        // greyed and the subtitle notice is shown.
        if (!permissions.hasPhoneNumber()) {
            binding.actionButton.setEnabled(false);
            binding.actionButton.setBackgroundColor(context.getResources().getColor(R.color.colorLightGray));
            binding.subtitle.setVisibility(View.VISIBLE);
        } else {
            enableEditButton();
        }
    }

    /** Open the certificate. */
    private void openCertificate() {
        Bundle bundle = new Bundle();
        // The certificate number comes from the over-age record, not the dependant's own number
        // shown in valueText. The record is read without a null check.
        bundle.putString("FAMILY_DEPENDANT_CERTIFICATE_NUMBER", dependant.getOverAgeDependantRecord().getCertificateNumber());
        Intent intent = new Intent(context, FamilyDependantActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /** Enable the edit button. */
    private void enableEditButton() {
        binding.actionButton.setEnabled(true);
        binding.actionButton.setBackgroundColor(Color.WHITE);
        binding.subtitle.setVisibility(View.GONE);
    }

    /** Open the certificate when the edit button is clicked. */
    private void onCertificateClicked(View view) {
        openCertificate();
    }

    /**
     * Bind and enable or disable the declaration button.
     */
    private void bindDeclarationButton() {
        // Without an over-age record, the button is hidden.
        if (dependant.getOverAgeDependantRecord() == null) {
            binding.actionButton.setVisibility(View.GONE);
            return;
        }
        binding.actionButton.setVisibility(View.VISIBLE);
        if (dependant.isCanEditDeclarations()) {
            applyEditGate();
            if (dependant.isHasNotDeclaredSchoolYear()) {
                binding.actionButton.setText(context.getString(R.string.Btn_Declare_School_Year));
            } else {
                binding.actionButton.setText(context.getString(R.string.Btn_Declare_Additional_Year));
            }
        } else {
            // Dependants who cannot edit declarations always get an enabled button, whatever
            // hasPhoneNumber returns.
            enableEditButton();
            binding.actionButton.setText(context.getString(R.string.Btn_View_Certificate));
        }
    }

    /**
     * Bind the school years for an over-age dependant.
     */
    private void bindSchoolYears() {
        // When editing is allowed, the over-age record and its school-year list are read without
        // null checks.
        binding.footerText.setVisibility(View.GONE);
        if (!dependant.isCanEditDeclarations()) {
            return;
        }
        SpannableStringBuilder schoolYearBuilder = new SpannableStringBuilder();
        boolean skipNewline = true;
        // Years are walked from last to first, so they appear in reverse of their stored order.
        for (int i = dependant.getOverAgeDependantRecord().getSchoolYears().size() - 1; i >= 0; i--) {
            SchoolYear schoolYear = dependant.getOverAgeDependantRecord().getSchoolYears().get(i);

            // Only show editable school years.
            if (!schoolYear.isEditable()) {
                continue;
            }
            // The flag changes only after an editable year is written, so skipped years never
            // cause a leading newline.
            if (!skipNewline) { // No newline before the first entry.
                schoolYearBuilder.append('\n');
            }
            skipNewline = false;
            // Set the declared status as appropriate.
            boolean declared = !(schoolYear.getDeclarations() == null || schoolYear.getDeclarations().size() < 1);
            String suffixString = declared ?
                    context.getString(R.string.Status_Declared) : context.getString(R.string.Status_Not_Declared);
            String schoolYearString = String.format(
                        context.getString(R.string.label_school_year_range),
                        DateFormats.getYearString(schoolYear.getStartDate()),
                        DateFormats.getYearString(schoolYear.getEndDate())
            );
            // Create the string with the declared portion colored green if declared and red if not.
            Spannable textSpannable = new SpannableString(schoolYearString + suffixString);
            ForegroundColorSpan colorSpan =  declared ?
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorGreen)) :
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorRed));
            // Only the suffix is colored. For example, an 11-char range with a 9-char suffix gets
            // a span from 11 to 20.
            textSpannable.setSpan(colorSpan, schoolYearString.length(), schoolYearString.length() + suffixString.length(), 0);
            schoolYearBuilder.append(textSpannable);
        }
        // With no editable years, footerText stays hidden.
        if (schoolYearBuilder.length() > 0) {
            binding.footerText.setVisibility(View.VISIBLE);
            binding.footerText.setText(schoolYearBuilder);
        }
    }

    /**
     * Set the dependant data.
     *
     * @param dependant the dependant
     */
    public void setDependant(FamilyDependant dependant) {
        this.dependant = dependant;
    }

    /**
     * Bind the dependant.
     */
    public void bind() {
        binding.captionText.setText(dependant.getName().getFirst());
        binding.valueText.setText(dependant.getCertificateNumber());
        binding.label.setText(DateFormats.parseAndFormatDate(dependant.getBirthDate()));
        binding.statusText.setText(dependant.getRelationshipType());
        // Previously covered dependants show detailText and a grey card. Others hide detailText
        // and use the layout's card color.
        if (dependant.isPreviouslyCoveredDependant()) {
            binding.detailText.setVisibility(View.VISIBLE);
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorLightGray));
        } else {
            binding.detailText.setVisibility(View.GONE);
            binding.card.setCardBackgroundColor(defaultCardColor);
        }
        // Both calls below rely on the dependant set beforehand.
        bindDeclarationButton();
        bindSchoolYears();
    }
}
