/*
 * Collects a new benefit claim on one form and acts as the view for a presenter taken from the
 * application's member module and bound in onCreate. Taps on the form open picker dialogs (line of
 * benefit, recipient, service type, category, date). Each accepted choice is pushed to the
 * presenter and then validateClaim runs, while typed text reaches validateClaim through debounced
 * RxTextView subscriptions. The presenter calls back through the ClaimDetailsView methods to show
 * or hide sections, open or close the loaded flags that gate the dialogs, and set the submitting
 * flag that blocks further input. Receipts and EOB attachments live in two lists wrapped by
 * adapters, and the inherited listener field decides which list a picked bitmap joins. Duplicate
 * claims open in a back-stacked fragment, which the back button closes first.
 */
package com.drasalor.myasebp.activities.newClaim;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import adapters.CategoryAdapter;
import adapters.ClaimRecipientAdapter;
import adapters.LineOfBenefitAdapter;
import adapters.ServiceTypeAdapter;

import analytics.AnalyticsEvent;
import analytics.EventCategory;

import app.adapters.ClaimAttachmentAdapter2;

import app.attachment.AttachmentActivity;

import com.jakewharton.rxbinding4.widget.RxTextView;

import app.ui.binding.EditItemFormBinding;

import duplicates.DuplicateClaimFragment;

import claims.form.ClaimDetailsView;
import claims.form.NewClaimView;

import pickers.AttachmentPickerListener;

import com.jakewharton.rxbinding4.InitialValueObservable;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util.IntentNavigator;
import app.util.StringUtils;

import app.ids2.AppUtils;

import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;
import com.drasalor.myasebp.model.Models.ClaimRecipientModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.Interfaces.ClaimCommunicator;
import com.drasalor.myasebp.model.Models.NewClaimLineOfBenefitModel;
import com.drasalor.myasebp.model.Models.FendaTecClaimCategory;
import com.drasalor.myasebp.model.Models.FendaTecClaimSubCategory;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;
import com.drasalor.myasebp.model.Models.claims.displayModels.FendaTecCategoryDisplayModel;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the presenter's view, as the communicator passed to both attachment adapters, and as
 * the host for the duplicate claim fragment.
 */
public class NewClaimActivity
  extends AttachmentActivity
  implements ClaimDetailsView, ClaimCommunicator, DuplicateClaimFragment.Host
{
  /**
   * Null until a day inside the allowed range is picked in onDateSet, and getSubmissionDate
   * returns it unchanged, so it is null before any valid pick.
   */
  private Date serviceDate;
  /**
   * This and the next two are created in setUpTextChangeSubscriptions and disposed in onDestroy.
   */
  private Disposable descriptionSubscription;
  private Disposable expenseDescriptionSubscription;
  private Disposable amountSubscription;
  private FrameLayout rootLayout;
  private ClaimAttachmentAdapter2 receiptAdapter;
  private ClaimAttachmentAdapter2 eobAdapter;
  /**
   * Rebuilt each time showRecipientDialog opens, and toggleAllRecipients and onRecipientSelected
   * act on the most recent instance.
   */
  private ClaimRecipientAdapter recipientAdapter;
  /**
   * Rebuilt each time showServiceTypeDialog opens, and onServiceTypeSelected reads its item from
   * the latest instance.
   */
  private ServiceTypeAdapter serviceTypeAdapter;
  /**
   * Null until the presenter calls setDateRange, and onDateClick shows it without a check, so the
   * range must be set before the date field is tapped.
   */
  private DatePickerDialog datePickerDialog;
  private EditItemFormBinding binding;
  /**
   * Assigned in onCreate after the login check and set to null in onDestroy.
   */
  public NewClaimView presenter;
  /**
   * Formats the chosen day as a zero-padded year-month-day string for the date field. The fixed
   * English locale keeps the digits independent of the device language.
   */
  private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
  /**
   * Captured when the activity is built, and setDateRange uses its year, month and day as the
   * picker's starting selection.
   */
  private final Calendar calendar = Calendar.getInstance();
  /**
   * Replaced wholesale by setCategories and empty until then.
   */
  private List<FendaTecClaimCategory> categories = new ArrayList<>();
  /**
   * Final so that the instance shared with receiptAdapter and returned by getSelectedAttachments
   * never changes, and setPageIndex empties it in place.
   */
  private final List<ClaimAttachmentModel> receipts = new ArrayList<>();
  /**
   * Same arrangement for eobAdapter and getAttachments.
   */
  private final List<ClaimAttachmentModel> eobAttachments = new ArrayList<>();
  /**
   * Kept across dialog openings, so the recipient dialog reopens in the mode it was left in.
   */
  boolean showAllRecipients = false;
  /**
   * Set once in dismissDialog. Until then the service type dialog does not open.
   */
  private boolean serviceTypesLoaded = false;
  /**
   * Gates showLineOfBenefitDialog. Set by refreshView and cleared by showDeleteDialog.
   */
  private boolean linesOfBenefitLoaded = false;
  /**
   * Owned by the presenter through setSubmitEnabled. While true, every user action goes through
   * checkSubmitting and is refused with a toast.
   */
  private boolean submitting = false;
  // Hands this activity to the duplicate claim fragment once it is attached
  private final FragmentOnAttachListener fragmentAttachListener = (fragmentManager, fragment) -> onAttachFragment(fragmentManager, fragment);

  /**
   * Rebuilds the yes/no answer row with the yes variant layouts and drawables, tells the presenter
   * setLoading(true), and reveals the EOB list container.
   */
  private void selectHasEob()
  {
    if (checkSubmitting()) {
      return;
    }
    this.presenter.setLoading(true);
    // Clearing the row first means repeated taps replace the two buttons instead of stacking more
    // of them.
    this.binding.answerSection.listLayout.removeAllViews();
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Weight 1 combined with a zero width splits the
    // row evenly, and both buttons share this one params object.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
    layoutParams.weight = 1.0F;
    Button yesButton = (Button)getLayoutInflater().inflate(2131558489, this.rootLayout, false);
    yesButton.setText(2131952713);
    yesButton.setId(2131362748);
    yesButton.setCompoundDrawablesWithIntrinsicBounds(0, 2131231038, 0, 0);
    yesButton.setWidth(0);
    yesButton.setLayoutParams(layoutParams);
    yesButton.setOnClickListener(view -> selectHasEob());
    Button noButton = (Button)getLayoutInflater().inflate(2131558488, this.rootLayout, false);
    noButton.setText(2131952365);
    noButton.setId(2131362747);
    noButton.setWidth(0);
    noButton.setCompoundDrawablesWithIntrinsicBounds(0, 2131231051, 0, 0);
    noButton.setLayoutParams(layoutParams);
    noButton.setOnClickListener(view -> selectNoEob());
    this.binding.answerSection.listLayout.addView(yesButton);
    this.binding.answerSection.listLayout.addView(noButton);
    this.binding.eobSection.listContainer.setVisibility(0);
    // Posting defers the scroll until after layout, so emptyView's bottom reflects the container
    // that was just made visible.
    this.binding.eobSection.listContainer.post(() -> scrollToEobSection());
  }

  /**
   * Both adapters wrap this activity's own lists, the same instances returned by
   * getSelectedAttachments and getAttachments. Any change to those lists must be followed by notifyDataSetChanged.
   */
  private void setUpAttachmentAdapters()
  {
    // Each adapter is tagged with its DocumentType, and deliverBitmap later reads that tag back
    // through the listener to choose which list view to show.
    this.receiptAdapter = new ClaimAttachmentAdapter2(this, 2131558471, this.receipts, Enums.DocumentType.RECEIPT);
    this.binding.listView.setAdapter(this.receiptAdapter);
    this.receiptAdapter.setListView(this.binding.listView);
    this.receiptAdapter.setFocusView(this.binding.receiptFocusView);
    this.receiptAdapter.setCommunicator(this);
    this.eobAdapter = new ClaimAttachmentAdapter2(this, 2131558471, this.eobAttachments, Enums.DocumentType.EOB);
    this.binding.eobSection.listView.setAdapter(this.eobAdapter);
    this.eobAdapter.setListView(this.binding.eobSection.listView);
    this.eobAdapter.setFocusView(this.binding.eobSection.titleView);
    this.eobAdapter.setCommunicator(this);
  }

  /**
   * Several views share one handler each. For example, addReceiptButton and secondaryButton both
   * add a receipt, and updateButtons keeps only one of that pair visible at a time.
   */
  private void setUpClickListeners()
  {
    this.binding.addReceiptButton.setOnClickListener(view -> addReceiptAttachment());
    this.binding.secondaryButton.setOnClickListener(view -> addReceiptAttachment());
    this.binding.eobSection.confirmButton.setOnClickListener(view -> addEobAttachment());
    this.binding.eobSection.cancelButton.setOnClickListener(view -> addEobAttachment());
    this.binding.answerSection.cancelButton.setOnClickListener(view -> selectHasEob());
    this.binding.answerSection.confirmButton.setOnClickListener(view -> selectNoEob());
    this.binding.serviceDateField.setOnClickListener(view -> onDateClick(view));
    this.binding.titleEditText.setOnClickListener(view -> showCategoryDialog());
    this.binding.nameEditText.setOnClickListener(view -> showRecipientDialog());
    this.binding.flipperLabel.setOnClickListener(view -> showServiceTypeDialog());
    this.binding.rowOne.setOnClickListener(view -> showServiceTypeDialog());
    this.binding.thirdContainer.setOnClickListener(view -> showLineOfBenefitDialog());
    this.binding.headerLabel.setOnClickListener(view -> showLineOfBenefitDialog());
    this.binding.rowTwo.setOnClickListener(view -> showLineOfBenefitDialog());
    this.binding.submitButton.setOnClickListener(view -> onSubmitClick(view));
  }

  // Re-validates the claim 500 ms after the user stops typing
  private void setUpTextChangeSubscriptions()
  {
    // textChanges emits the current text on subscribe, so each subscription also fires one
    // validateClaim about 500 ms after setup.
    InitialValueObservable<CharSequence> descriptionChanges = RxTextView.textChanges(this.binding.noteEditText);
    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    // debounce without a scheduler argument emits on RxJava's computation scheduler, so
    // validateClaim runs off the main thread from these streams. setEditable and
    // setAttachmentCount switch back with runOnUiThread.
    this.descriptionSubscription = descriptionChanges.debounce(500L, timeUnit).subscribe(sequence -> validateClaim());
    this.expenseDescriptionSubscription = RxTextView.textChanges(this.binding.quantityEditText).debounce(500L, timeUnit).subscribe(sequence -> validateClaim());
    this.amountSubscription = RxTextView.textChanges(this.binding.amountInput).debounce(500L, timeUnit).subscribe(sequence -> validateClaim());
  }

  /**
   * Returns the builder rather than a built dialog, so callers can look up and fill the content's
   * list view before create and show.
   */
  private Pair<AlertDialog.Builder, View> createDialog(String title, int layoutId)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    View titleView = getLayoutInflater().inflate(2131558528, this.rootLayout, false);
    ((TextView)titleView.findViewById(2131362255)).setText(title);
    builder.setCustomTitle(titleView);
    // Inflated with no parent, so the content view takes no layout params from a root.
    View contentView = getLayoutInflater().inflate(layoutId, null);
    builder.setView(contentView);
    return new Pair<>(builder, contentView);
  }

  // Shows a message and returns true while a claim is being submitted
  private boolean checkSubmitting()
  {
    if (this.submitting)
    {
      Toast.makeText(this, 2131952359, 1).show();
      return true;
    }
    return false;
  }

  /**
   * Flattens the categories into dialog rows according to the current line of benefit. HSA gives
   * one row per category, using its first subcategory's id and threshold and no subcategory name.
   * WSA gives one row per subcategory, carrying the category name. Any other benefit type gives an
   * empty list. For example, categories A{a1,a2} and B{b1} give 2 rows under HSA and 3 rows under
   * WSA.
   */
  private List<FendaTecCategoryDisplayModel> getCategoryDisplayModels()
  {
    List<FendaTecCategoryDisplayModel> displayModels = new ArrayList<>();
    if (this.presenter.getLineOfBenefit().getBenefitType() == Enums.BenefitType.HSA)
    {
      for (FendaTecClaimCategory category : this.categories)
      {
        // The HSA path needs every category to have at least one subcategory, or get(0) throws.
        BigDecimal minimumThreshold = ((FendaTecClaimSubCategory)category.getSubCategories().get(0)).getMinimumThreshold();
        Integer id = ((FendaTecClaimSubCategory)category.getSubCategories().get(0)).getId();
        displayModels.add(new FendaTecCategoryDisplayModel(category.getName(), id.intValue(), null, minimumThreshold));
      }
    }
    else if (this.presenter.getLineOfBenefit().getBenefitType() == Enums.BenefitType.WSA)
    {
      for (FendaTecClaimCategory category : this.categories)
      {
        for (FendaTecClaimSubCategory subCategory : category.getSubCategories())
        {
          BigDecimal minimumThreshold = subCategory.getMinimumThreshold();
          Integer id = subCategory.getId();
          displayModels.add(new FendaTecCategoryDisplayModel(category.getName(), id.intValue(), subCategory.getName(), minimumThreshold));
        }
      }
    }
    return displayModels;
  }

  /**
   * Turns the picker's day into midnight local time and accepts it only if it lies within minDate
   * to maxDate inclusive. Otherwise a toast is shown and the previous date is kept.
   */
  private void onDateSet(Date minDate, Date maxDate, DatePicker picker, int year, int month, int dayOfMonth)
  {
    Calendar selected = Calendar.getInstance();
    // DatePicker months are zero-based like Calendar's, so the month passes through unchanged.
    selected.set(year, month, dayOfMonth, 0, 0, 0);
    selected.set(Calendar.MILLISECOND, 0);
    Date time = selected.getTime();
    // The comparison includes the time of day. If minDate is 09:00 on some day, picking that same
    // day gives 00:00, which is before minDate and is rejected.
    if (!time.before(minDate) && !time.after(maxDate))
    {
      // Assigned before validateClaim so getSubmissionDate already returns the new day during
      // validation.
      this.serviceDate = time;
      this.binding.serviceDateField.setText(this.dateFormat.format(time));
      this.binding.serviceDateField.setCompoundDrawablesWithIntrinsicBounds(2131231035, 0, 0, 0);
      validateClaim();
      // The presenter receives the date only after validation has already run with it.
      this.presenter.setDate(this.serviceDate);
    }
    else
    {
      setNote(getString(2131952347));
    }
  }

  /**
   * Static so the listener field can refer to it, and it recovers the host by casting the
   * fragment's activity. It is registered in initialize and removed in onDestroy.
   */
  private static void onAttachFragment(FragmentManager fragmentManager, Fragment fragment)
  {
    if (fragment instanceof DuplicateClaimFragment) {
      ((DuplicateClaimFragment)fragment).setHost((NewClaimActivity)fragment.requireActivity());
    }
  }

  /**
   * Rows that carry a subcategory show a two-part label built from a format resource, and the rest
   * show just the category name. In both cases the presenter gets the row converted by
   * toExpenseSubCategory.
   */
  private void onCategorySelected(CategoryAdapter adapter, AlertDialog dialog, AdapterView<?> parent, View itemView, int position, long id)
  {
    FendaTecCategoryDisplayModel item = adapter.getItem(position);
    if (item.containsSubCategory()) {
      this.binding.titleEditText.setText(getString(2131952712, item.getCategoryName(), item.getSubCategoryName()));
    } else {
      this.binding.titleEditText.setText(item.getCategoryName());
    }
    this.presenter.setSubCategory(item.toExpenseSubCategory());
    dialog.dismiss();
    validateClaim();
  }

  /**
   * A row that is not selectable opens the help screen and leaves the dialog open. A selectable
   * row is applied, the dialog closes, and the claim is revalidated.
   */
  private void onLineOfBenefitSelected(LineOfBenefitAdapter adapter, AlertDialog dialog, AdapterView<?> parent, View itemView, int position, long id)
  {
    NewClaimLineOfBenefitModel item = adapter.getItem(position);
    if (item.isSelectable())
    {
      showLineOfBenefit(item);
      dialog.dismiss();
      validateClaim();
    }
    else
    {
      openLineOfBenefitHelp();
    }
  }

  /**
   * Updates the recipient field's text and icons, then stores the model on the presenter before
   * revalidating.
   */
  private void onRecipientSelected(AlertDialog dialog, AdapterView<?> parent, View itemView, int position, long id)
  {
    this.binding.nameEditText.setCompoundDrawablesWithIntrinsicBounds(2131231079, 0, 2131230856, 0);
    ClaimRecipientModel item = (ClaimRecipientModel)this.recipientAdapter.getItem(position);
    this.binding.nameEditText.setText(item.getName());
    this.presenter.setClaimRecipient(item);
    dialog.dismiss();
    validateClaim();
  }

  /**
   * XOR with true flips the flag, and the open adapter is then refilled from the presenter's list
   * for the new mode. The button's label and drawable switch to match.
   */
  private void toggleAllRecipients(Button button, View view)
  {
    this.showAllRecipients ^= true;
    this.recipientAdapter.clear();
    this.recipientAdapter.addAll(this.presenter.getRecipients(this.showAllRecipients));
    this.recipientAdapter.notifyDataSetChanged();
    if (this.showAllRecipients)
    {
      button.setText(2131952152);
      button.setCompoundDrawablesWithIntrinsicBounds(2131230859, 0, 0, 0);
    }
    else
    {
      button.setText(2131952569);
      button.setCompoundDrawablesWithIntrinsicBounds(2131230858, 0, 0, 0);
    }
  }

  /**
   * Only EverythingElse keeps the free-text note input visible. The presenter is updated before
   * the dialog closes and revalidation runs.
   */
  private void onServiceTypeSelected(AlertDialog dialog, AdapterView<?> parent, View itemView, int position, long id)
  {
    Enums.ServiceType item = (Enums.ServiceType)this.serviceTypeAdapter.getItem(position);
    this.binding.flipperLabel.setText(item.toString());
    this.binding.flipperLabel.setCompoundDrawablesWithIntrinsicBounds(this.presenter.indexOfServiceType(item), 0, 2131230856, 0);
    if (item.equals(Enums.ServiceType.EverythingElse))
    {
      this.binding.noteInput.setVisibility(0);
    }
    else
    {
      // Cleared before hiding so getDescription returns an empty string for every type but
      // EverythingElse.
      this.binding.noteEditText.setText("");
      this.binding.noteInput.setVisibility(8);
    }
    this.presenter.setServiceType(item);
    dialog.dismiss();
    validateClaim();
  }

  /**
   * smoothScrollBy is relative, so this scrolls down by the view's bottom coordinate rather than
   * to that position.
   */
  private void scrollToEobSection()
  {
    this.binding.scrollView.smoothScrollBy(0, this.binding.eobSection.emptyView.getBottom());
  }

  private void scrollToAttachments()
  {
    this.binding.scrollView.smoothScrollBy(0, this.binding.divider.getBottom());
  }

  /**
   * Acts only when the visibility actually changes, so repeated calls with the same value do not
   * scroll the page again.
   */
  private void updateAttachmentsVisibility(int visibility)
  {
    if (this.binding.summaryRow.getVisibility() != visibility)
    {
      this.binding.summaryRow.setVisibility(visibility);
      this.binding.summaryRow.post(() -> scrollToAttachments());
    }
  }

  /**
   * Records the line on the presenter, swaps firstRow for optionsRow, and rebuilds the summary
   * card inside firstContainer. Spending-account lines get a card with one row per plan year and
   * balance. Other lines get a simpler card that may show a warning or disabled message. HSA-only
   * and date/amount fields are then shown or hidden to match.
   */
  private void showLineOfBenefit(NewClaimLineOfBenefitModel model)
  {
    this.presenter.setLineOfBenefit(model);
    this.binding.firstRow.setVisibility(8);
    this.binding.optionsRow.setVisibility(0);
    // Emptying the container makes choosing again replace the card instead of adding a second one.
    this.binding.firstContainer.removeAllViews();
    View cardView;
    if (model.isFendaTec())
    {
      // Hides cardView through setSelectedIndex(8) unless the service type is already
      // EverythingElse.
      if (this.presenter.getServiceType() != Enums.ServiceType.EverythingElse) {
        setSelectedIndex(8);
      }
      cardView = getLayoutInflater().inflate(2131558576, this.rootLayout, false);
      ((TextView)cardView.findViewById(2131362003)).setText(model.getName());
      ((ImageView)cardView.findViewById(2131361993)).setImageResource(model.getIconId());
      ((TextView)cardView.findViewById(2131362001)).setText(model.getSchoolJurisdiction());
      Iterator<NewClaimLineOfBenefitModel.PlanYear> iterator = model.getPlanYears().iterator();
      while (iterator.hasNext())
      {
        NewClaimLineOfBenefitModel.PlanYear planYear = iterator.next();
        View planYearView = getLayoutInflater().inflate(2131558575, this.rootLayout, false);
        ((TextView)planYearView.findViewById(2131361999)).setText(planYear.getPlanYear());
        TextView balanceView = (TextView)planYearView.findViewById(2131361988);
        // Each plan year's balance is shown as a dollar sign followed by
        // StringUtils.formatDecimal's output.
        balanceView.setText(String.format("$%s", StringUtils.formatDecimal(planYear.getPlanBalance())));
        ((LinearLayout)cardView.findViewById(2131362006)).addView(planYearView);
      }
      this.presenter.showError();
    }
    else
    {
      this.binding.titleInput.setVisibility(8);
      cardView = getLayoutInflater().inflate(2131558574, this.rootLayout, false);
      ((TextView)cardView.findViewById(2131361997)).setText(model.getName());
      ((ImageView)cardView.findViewById(2131361993)).setImageResource(model.getIconId());
      // A warning shows the model's text on the normal background. A disabled line also changes
      // the card background, and an enabled, non-warning line shows no message.
      if (model.isWarning())
      {
        cardView.findViewById(2131362004).setVisibility(0);
        TextView messageView = (TextView)cardView.findViewById(2131362004);
        messageView.setVisibility(0);
        messageView.setText(model.getText());
      }
      else if (!model.isEnabled())
      {
        cardView.setBackgroundColor(getResources().getColor(2131099813));
        TextView messageView = (TextView)cardView.findViewById(2131362004);
        messageView.setVisibility(0);
        messageView.setText(model.getText());
      }
    }
    // setPadding takes pixel values, not dp.
    cardView.setPadding(2, 8, 8, 8);
    View frameView = getLayoutInflater().inflate(2131558573, this.rootLayout, false);
    ((FrameLayout)frameView.findViewById(2131361987)).addView(cardView);
    frameView.setMinimumHeight(cardView.getHeight());
    this.binding.firstContainer.addView(frameView);
    if (model.getBenefitType().equals(Enums.BenefitType.HSA))
    {
      this.binding.quantityInput.setVisibility(0);
      this.binding.rowThree.setVisibility(0);
      this.binding.labelOne.setText(this.presenter.getRecipientCount());
    }
    else
    {
      // Cleared before hiding so getClaimType returns an empty string for non-HSA
      // benefits.
      this.binding.quantityEditText.setText("");
      this.binding.quantityInput.setVisibility(8);
      this.binding.rowThree.setVisibility(8);
      this.binding.labelOne.setText(2131952353);
    }
    // Amount and service date are sent for spending-account lines only, and only those set the date range.
    this.binding.secondInput.setVisibility(model.isFendaTec() ? 0 : 8);
    this.binding.serviceDateField.setVisibility(model.isFendaTec() ? 0 : 8);
    // Dental lines get a different label on the add-receipt button than all other lines.
    if (model.getBenefitType().equals(Enums.BenefitType.Dental)) {
      this.binding.addReceiptButton.setText(2131952592);
    } else {
      this.binding.addReceiptButton.setText(2131952595);
    }
  }

  private void updateSubmitEnabled(boolean enabled)
  {
    this.binding.submitButton.setEnabled(enabled);
  }

  /**
   * The click only delegates to presenter.showProgress. Once the presenter sets submitting through
   * setSubmitEnabled, further taps are refused by checkSubmitting.
   */
  private void onSubmitClick(View view)
  {
    if (checkSubmitting()) {
      return;
    }
    this.presenter.showProgress();
  }

  private void onDateClick(View view)
  {
    if (checkSubmitting()) {
      return;
    }
    this.datePickerDialog.show();
  }

  private void openLineOfBenefitHelp()
  {
    IntentNavigator.openLineOfBenefitHelp(this);
  }

  /**
   * Adapters must exist before the click listeners can build an AttachmentPickerListener or
   * setPageIndex can notify them.
   */
  private void initialize()
  {
    // The presenter is asked for its recipient and line-of-benefit pickers around the view setup.
    // This relies on bindReview having run first in onCreate.
    this.presenter.showRecipientPicker();
    this.binding.amountInput.setHint("");
    setUpAttachmentAdapters();
    setUpTextChangeSubscriptions();
    setUpClickListeners();
    this.presenter.showLineOfBenefitPicker();
    this.presenter.showError();
    // Registered last, so any DuplicateClaimFragment attached from here on receives this activity
    // as its host.
    getSupportFragmentManager().addFragmentOnAttachListener(this.fragmentAttachListener);
  }

  /**
   * Points the inherited listener at the EOB adapter and list before opening the menu. The
   * listener keeps that target until the next add call, and deliverBitmap routes by it.
   */
  private void addEobAttachment()
  {
    if (checkSubmitting()) {
      return;
    }
    listener = new AttachmentPickerListener(this.eobAdapter, this.eobAttachments);
    showAttachmentMenu();
  }

  /**
   * Builds a fresh adapter from the current categories each time. It is empty if setCategories has
   * not run or the line is neither HSA nor WSA.
   */
  private void showCategoryDialog()
  {
    if (checkSubmitting()) {
      return;
    }
    Pair<AlertDialog.Builder, View> pair = createDialog(getString(2131951781), 2131558523);
    AlertDialog.Builder builder = pair.first;
    View contentView = pair.second;
    List<FendaTecCategoryDisplayModel> displayModels = getCategoryDisplayModels();
    CategoryAdapter adapter = new CategoryAdapter(this, displayModels);
    ListView listView = (ListView)contentView.findViewById(2131362422);
    listView.setAdapter(adapter);
    AlertDialog dialog = builder.create();
    dialog.show();
    listView.setOnItemClickListener((parent, itemView, position, id) -> onCategorySelected(adapter, dialog, parent, itemView, position, id));
  }

  /**
   * Returns silently until refreshView has marked the lines as loaded. The adapter also receives
   * the presenter's ready state and claim number.
   */
  private void showLineOfBenefitDialog()
  {
    if (checkSubmitting()) {
      return;
    }
    if (!this.linesOfBenefitLoaded) {
      return;
    }
    Pair<AlertDialog.Builder, View> pair = createDialog(getString(2131951791), 2131558518);
    AlertDialog.Builder builder = pair.first;
    View contentView = pair.second;
    List<NewClaimLineOfBenefitModel> linesOfBenefit = this.presenter.getLinesOfBenefit();
    LineOfBenefitAdapter adapter = new LineOfBenefitAdapter(this, linesOfBenefit, this.presenter.isReady(), this.presenter.getClaimNumber());
    ListView listView = (ListView)contentView.findViewById(2131362005);
    listView.setAdapter(adapter);
    AlertDialog dialog = builder.create();
    dialog.show();
    listView.setOnItemClickListener((parent, itemView, position, id) -> onLineOfBenefitSelected(adapter, dialog, parent, itemView, position, id));
  }

  /**
   * The list starts in the current showAllRecipients mode. The toggle button is wired only when
   * the presenter reports a selected recipient, and is hidden otherwise.
   */
  private void showRecipientDialog()
  {
    if (checkSubmitting()) {
      return;
    }
    Pair<AlertDialog.Builder, View> pair = createDialog(getString(2131951799), 2131558521);
    AlertDialog.Builder builder = pair.first;
    View contentView = pair.second;
    List<ClaimRecipientModel> recipients = this.presenter.getRecipients(this.showAllRecipients);
    this.recipientAdapter = new ClaimRecipientAdapter(this);
    this.recipientAdapter.addAll(recipients);
    ListView listView = (ListView)contentView.findViewById(2131362847);
    listView.setAdapter(this.recipientAdapter);
    Button toggleButton = (Button)contentView.findViewById(2131363141);
    AlertDialog dialog = builder.create();
    dialog.show();
    listView.setOnItemClickListener((parent, itemView, position, id) -> onRecipientSelected(dialog, parent, itemView, position, id));
    if (this.presenter.isRecipientSelected())
    {
      toggleButton.setOnClickListener(view -> toggleAllRecipients(toggleButton, view));
      // Reopening in expanded mode sets the toggle's drawable to the expanded-state icon.
      if (this.showAllRecipients) {
        toggleButton.setCompoundDrawablesWithIntrinsicBounds(2131230859, 0, 0, 0);
      }
    }
    else
    {
      toggleButton.setVisibility(8);
    }
  }

  /**
   * Same as addEobAttachment, but targets the receipt adapter and list.
   */
  private void addReceiptAttachment()
  {
    if (checkSubmitting()) {
      return;
    }
    listener = new AttachmentPickerListener(this.receiptAdapter, this.receipts);
    showAttachmentMenu();
  }

  /**
   * Returns silently until dismissDialog has set serviceTypesLoaded, and fills a new adapter from
   * the presenter's service types on each opening.
   */
  private void showServiceTypeDialog()
  {
    if (checkSubmitting()) {
      return;
    }
    if (!this.serviceTypesLoaded) {
      return;
    }
    Pair<AlertDialog.Builder, View> pair = createDialog(getString(2131951798), 2131558522);
    AlertDialog.Builder builder = pair.first;
    View contentView = pair.second;
    List<Enums.ServiceType> serviceTypes = this.presenter.getServiceTypes();
    this.serviceTypeAdapter = new ServiceTypeAdapter(this, serviceTypes);
    this.serviceTypeAdapter.addAll(serviceTypes);
    ListView listView = (ListView)contentView.findViewById(2131363130);
    listView.setAdapter(this.serviceTypeAdapter);
    AlertDialog dialog = builder.create();
    dialog.show();
    listView.setOnItemClickListener((parent, itemView, position, id) -> onServiceTypeSelected(dialog, parent, itemView, position, id));
  }

  /**
   * Mirrors selectHasEob with the no variant layouts and drawables, tells the presenter
   * setLoading(false), and hides the EOB list container. The yes button is still added first, so
   * the order of the row is unchanged.
   */
  private void selectNoEob()
  {
    if (checkSubmitting()) {
      return;
    }
    this.presenter.setLoading(false);
    this.binding.answerSection.listLayout.removeAllViews();
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
    layoutParams.weight = 1.0F;
    Button noButton = (Button)getLayoutInflater().inflate(2131558490, this.rootLayout, false);
    noButton.setText(2131952365);
    noButton.setId(2131362747);
    noButton.setWidth(0);
    noButton.setCompoundDrawablesWithIntrinsicBounds(0, 2131231052, 0, 0);
    noButton.setLayoutParams(layoutParams);
    noButton.setOnClickListener(view -> selectNoEob());
    Button yesButton = (Button)getLayoutInflater().inflate(2131558487, this.rootLayout, false);
    yesButton.setText(2131952713);
    yesButton.setId(2131362748);
    yesButton.setCompoundDrawablesWithIntrinsicBounds(0, 2131231037, 0, 0);
    yesButton.setWidth(0);
    yesButton.setLayoutParams(layoutParams);
    yesButton.setOnClickListener(view -> selectHasEob());
    this.binding.answerSection.listLayout.addView(yesButton);
    this.binding.answerSection.listLayout.addView(noButton);
    this.binding.eobSection.listContainer.setVisibility(8);
  }

  /**
   * Called back through the duplicate fragment host, and only hides the presenter's progress.
   */
  @Override
  public void proceed()
  {
    this.presenter.hideProgress();
  }

  @Override
  public void setCategories(List<FendaTecClaimCategory> categories)
  {
    // Stores the caller's list itself, so later changes to that list show up in the next category
    // dialog.
    this.categories = categories;
  }

  @Override
  public List<ClaimAttachmentModel> getAttachments()
  {
    // Returns the live EOB list that eobAdapter also wraps.
    return this.eobAttachments;
  }

  @Override
  public void setNote(String message)
  {
    // Duration 1 is Toast.LENGTH_LONG.
    Toast.makeText(this, message, 1).show();
  }

  @Override
  public void showSummaryGroups(List<ClaimSummaryGroup> duplicateClaims)
  {
    Bundle bundle = new Bundle();
    // Copied into an ArrayList because putSerializable needs a Serializable, and the List
    // interface does not guarantee one.
    bundle.putSerializable("DUPLICATE_CLAIMS", new ArrayList<>(duplicateClaims));
    Fragment fragment = new DuplicateClaimFragment();
    fragment.setArguments(bundle);
    // Added to the back stack under the same tag, so onBackPressed removes this fragment before
    // leaving the activity.
    getSupportFragmentManager().beginTransaction().setCustomAnimations(2130837507, 2130837508).add(2131362732, fragment, "DuplicateClaimFragment").addToBackStack("DuplicateClaimFragment").commit();
  }

  @Override
  public void showAttachmentPicker()
  {
    // Clears the category field text, and does not itself open a picker.
    this.binding.titleEditText.setText(null);
  }

  /**
   * Does nothing when no add button has set listener. Otherwise the superclass handles the bitmap,
   * the list matching the listener's document type is shown and resized, focus leaves the note and
   * amount inputs, and the claim is revalidated.
   */
  @Override
  public void deliverBitmap(Bitmap bitmap)
  {
    if (listener != null)
    {
      super.deliverBitmap(bitmap);
      ListView listView;
      if (listener.getAdapter().getDocumentType() == Enums.DocumentType.EOB) {
        listView = this.binding.eobSection.listView;
      } else {
        listView = this.binding.listView;
      }
      listView.setVisibility(0);
      AppUtils.setListViewHeight(listView);
      this.binding.noteEditText.clearFocus();
      this.binding.amountInput.clearFocus();
      validateClaim();
    }
  }

  /**
   * Reads the quantity field, which showLineOfBenefit clears for non-HSA lines. requireNonNull
   * throws rather than returning null if the EditText has no Editable.
   */
  @Override
  public String getClaimType()
  {
    Editable text = this.binding.quantityEditText.getText();
    Objects.requireNonNull(text);
    return text.toString();
  }

  /**
   * Despite its name, the argument is a visibility value. The update is posted because the call
   * may come from the debounced validation thread.
   */
  @Override
  public void setAttachmentCount(int visibility)
  {
    runOnUiThread(() -> updateAttachmentsVisibility(visibility));
  }

  /**
   * Posts to the UI thread only when the requested state differs from the button's current one.
   */
  @Override
  public void setEditable(boolean enabled)
  {
    if (this.binding.submitButton.isEnabled() != enabled) {
      runOnUiThread(() -> updateSubmitEnabled(enabled));
    }
  }

  @Override
  public void setSubmitEnabled(boolean submitting)
  {
    // The argument is stored as the submitting flag that checkSubmitting reads.
    this.submitting = submitting;
  }

  @Override
  public void showDeleteDialog()
  {
    // Returns the picker to its loading state and clears the flag, which blocks
    // showLineOfBenefitDialog until refreshView runs again.
    if (this.linesOfBenefitLoaded)
    {
      this.linesOfBenefitLoaded = false;
      findViewById(2131361989).setVisibility(0);
      this.binding.firstRow.setVisibility(8);
    }
  }

  /**
   * Not an interface override. It asks the presenter to resetClaim, the same call validateClaim
   * makes but without showDatePicker.
   */
  public void onAttachmentsChanged()
  {
    this.presenter.resetClaim();
  }

  /**
   * Returns the form to its initial state. The picker row shows, or the loading view shows if
   * lines are not yet loaded. Options, category and EOB details are hidden, setPageIndex(8)
   * empties both attachment lists, and the menu is refreshed.
   */
  @Override
  public void showLoading()
  {
    if (this.linesOfBenefitLoaded) {
      this.binding.firstRow.setVisibility(0);
    } else {
      findViewById(2131361989).setVisibility(0);
    }
    this.binding.optionsRow.setVisibility(8);
    this.binding.titleInput.setVisibility(8);
    hideDetails();
    setPageIndex(8);
    super.refreshMenu();
  }

  @Override
  public void setTotalCount(int visibility)
  {
    // Despite its name, the argument is a visibility value for the loading indicator.
    this.binding.loadingIndicator.setVisibility(visibility);
  }

  @Override
  public BigDecimal getAmount()
  {
    // Read directly from the amount input's own BigDecimal conversion.
    return this.binding.amountInput.getAmountBigDecimal();
  }

  @Override
  public String getDescription()
  {
    Editable text = this.binding.noteEditText.getText();
    // Same contract as getClaimType.
    Objects.requireNonNull(text);
    return text.toString();
  }

  @Override
  public void showConfirmation()
  {
    // Paired with hideConfirmation, and both toggle the same view.
    findViewById(2131362763).setVisibility(0);
  }

  @Override
  public void setCategoryVisibility(int visibility)
  {
    this.binding.titleInput.setVisibility(visibility);
  }

  @Override
  public void hideConfirmation()
  {
    findViewById(2131362763).setVisibility(8);
  }

  @Override
  public void dismissDialog()
  {
    // The guard makes the view flipper advance exactly once, even if the presenter calls this
    // repeatedly.
    if (!this.serviceTypesLoaded)
    {
      this.serviceTypesLoaded = true;
      this.binding.viewFlipper.showNext();
    }
  }

  @Override
  public void setLoadingVisible(boolean enabled)
  {
    // Only swaps labelTwo between two text resources and does not touch any loading view.
    if (enabled) {
      this.binding.labelTwo.setText(2131952351);
    } else {
      this.binding.labelTwo.setText(2131952350);
    }
  }

  @Override
  public void setRowCount(int visibility)
  {
    // Controls the EOB list container, and hideDetails calls this with 8 (GONE).
    this.binding.eobSection.listContainer.setVisibility(visibility);
  }

  @Override
  public void showEmptyState()
  {
    // Fills the coverage panel only when a service type is set. For example, if the type's
    // toString is Vision, the title reads "Vision Coverage" and the hint says the recipient's name
    // "is not covered under your vision benefits."
    if (this.presenter.getServiceType() != null)
    {
      this.binding.iconImage.setImageResource(this.presenter.getServiceType().getServiceTypeDrawableIntRes());
      this.binding.statusText.setText(String.format("%s Coverage", this.presenter.getServiceType().toString()));
      this.binding.hintText.setText(String.format("%s is not covered under your %s benefits.", this.presenter.getClaimRecipient().getName(), this.presenter.getServiceType().toString().toLowerCase()));
    }
  }

  @Override
  public void finishView()
  {
    // Shows a long toast before closing, so the message stays on screen after the activity
    // finishes.
    Toast.makeText(this, 2131951796, 1).show();
    finish();
  }

  @Override
  public void refreshView()
  {
    // Marks the lines of benefit as loaded, which unblocks showLineOfBenefitDialog, and swaps the
    // loading view for the picker row. showDeleteDialog reverses this.
    if (!this.linesOfBenefitLoaded)
    {
      this.linesOfBenefitLoaded = true;
      findViewById(2131361989).setVisibility(8);
      this.binding.firstRow.setVisibility(0);
    }
  }

  @Override
  public void onBackPressed()
  {
    // Closes the duplicate claim fragment first if one is on the back stack, and leaves the screen
    // otherwise.
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      getSupportFragmentManager().popBackStack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // The layout is set before the login check, and the rest of setup runs only when
    // redirectToLoginIfNeeded returns true.
    super.onCreate(savedInstanceState);
    this.binding = EditItemFormBinding.inflate(getLayoutInflater());
    this.rootLayout = this.binding.getRoot();
    setContentView(this.rootLayout);
    if (!((MyDrasalorApplication)getApplication()).redirectToLoginIfNeeded()) {
      return;
    }
    this.presenter = ((MyDrasalorApplication)getApplication()).getMemberModule().getNewClaimPresenter();
    // Binding must precede initialize, because initialize immediately calls presenter methods that
    // call back into this view.
    this.presenter.bindReview(this);
    setUpToolbar();
    initialize();
    this.presenter.trackEvent(EventCategory.UserAction, AnalyticsEvent.ViewClaimsSubmission);
  }

  @Override
  protected void onDestroy()
  {
    // Unregisters the fragment listener and disposes the three text subscriptions, so no debounced
    // validateClaim reaches the presenter after it is cleared below.
    getSupportFragmentManager().removeFragmentOnAttachListener(this.fragmentAttachListener);
    Disposable subscription = this.descriptionSubscription;
    if ((subscription != null) && (!subscription.isDisposed())) {
      this.descriptionSubscription.dispose();
    }
    subscription = this.expenseDescriptionSubscription;
    if ((subscription != null) && (!subscription.isDisposed())) {
      this.expenseDescriptionSubscription.dispose();
    }
    subscription = this.amountSubscription;
    if ((subscription != null) && (!subscription.isDisposed())) {
      this.amountSubscription.dispose();
    }
    this.presenter = null;
    super.onDestroy();
  }

  /**
   * Empties both attachment lists in place and notifies their adapters. It then applies the given
   * visibility to the receipt summary, its label and the EOB question section.
   */
  @Override
  public void setPageIndex(int visibility)
  {
    this.receipts.clear();
    this.receiptAdapter.notifyDataSetChanged();
    this.binding.summaryRow.setVisibility(visibility);
    this.binding.rowLabel.setVisibility(visibility);
    this.eobAttachments.clear();
    this.eobAdapter.notifyDataSetChanged();
    this.binding.answerSection.contentLayout.setVisibility(visibility);
  }

  @Override
  public void setDateRange(Date minDate, Date maxDate)
  {
    // A new dialog is built on every call. Its callback captures these bounds, so onDateSet
    // rechecks the day against the same limits the picker enforces.
    this.datePickerDialog = new DatePickerDialog(this, (picker, year, month, dayOfMonth) -> onDateSet(minDate, maxDate, picker, year, month, dayOfMonth), this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));
    this.datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
    this.datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
  }

  @Override
  public List<ClaimAttachmentModel> getSelectedAttachments()
  {
    // Returns the live receipt list that receiptAdapter also wraps.
    return this.receipts;
  }

  @Override
  public void hideDetails()
  {
    setRowCount(8);
  }

  @Override
  public void setIsEdited(Boolean isEdited) {}

  @Override
  public void showDeleteConfirmDialog(String name, Enums.DocumentType type) {}

  @Override
  public Date getSubmissionDate()
  {
    // Null until a valid date has been chosen in onDateSet.
    return this.serviceDate;
  }

  /**
   * For either document type, a count above zero hides the primary add button and shows the
   * alternate one, and zero reverses this. Both buttons in each pair start the same add action.
   * For example, one receipt hides addReceiptButton and shows secondaryButton. Other types change
   * nothing.
   */
  @Override
  public void updateButtons(int count, Enums.DocumentType type)
  {
    switch (type)
    {
      case RECEIPT:
        if (count > 0)
        {
          this.binding.addReceiptButton.setVisibility(8);
          this.binding.secondaryButton.setVisibility(0);
          break;
        }
        this.binding.addReceiptButton.setVisibility(0);
        this.binding.secondaryButton.setVisibility(8);
        break;
      case EOB:
        if (count > 0)
        {
          this.binding.eobSection.confirmButton.setVisibility(8);
          this.binding.eobSection.cancelButton.setVisibility(0);
          break;
        }
        this.binding.eobSection.confirmButton.setVisibility(0);
        this.binding.eobSection.cancelButton.setVisibility(8);
        break;
      default:
        break;
    }
  }

  /**
   * Runs after every dialog selection, accepted date, delivered bitmap and debounced text change.
   * It asks the presenter for showDatePicker and then resetClaim, in that order.
   */
  @Override
  public void validateClaim()
  {
    this.presenter.showDatePicker();
    this.presenter.resetClaim();
  }

  public void setUpToolbar()
  {
    // The back arrow, icon and title are applied only if the toolbar produced an action bar.
    setSupportActionBar(this.binding.toolbar);
    if (getSupportActionBar() != null)
    {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(2131230973);
      getSupportActionBar().setTitle(2131951797);
    }
  }

  @Override
  public void setSelectedIndex(int visibility)
  {
    // Despite its name, the argument is a visibility value for cardView, and showLineOfBenefit
    // passes 8 (GONE) to hide it.
    this.binding.cardView.setVisibility(visibility);
  }
}
