package app.benefits;

import app.ui.binding.ActionPanelBinding;
import app.providerlookup.ProviderDetailsController;
import app.util.DateFormats;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import com.drasalor.myasebp.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import kotlin.Unit;

/**
 * Presenter for the Dependant Status.
 */
public class DependantStatusPresenter implements ClaimPlayer {
    /**
     * Every view touched here comes from this one binding, so all methods must run on the Android
     * main thread.
     */
    private final ActionPanelBinding binding;
    private final Context context;
    private final ProviderDetailsController controller;

    public DependantStatusPresenter(ActionPanelBinding binding, Context context, ProviderDetailsController controller) {
        this.binding = binding;
        this.context = context;
        this.controller = controller;
    }

    /** Show the primary button and bind its click listener. */
    private void bindRefreshClick() {
        binding.primaryButton.setVisibility(View.VISIBLE);
        RxView.clicks(binding.primaryButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onContinueClicked);
    }

    /** Bind the refresh icon click listener. */
    private void bindActionClick() {
        RxView.clicks(binding.iconImage)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRetryClicked);
    }

    /** Bind the edit click listeners. */
    private void bindEditClicks() {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        RxView.clicks(binding.tertiaryButton)
                .throttleFirst(500L, unit)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onYesClicked);
        RxView.clicks(binding.secondaryButton)
                .throttleFirst(500L, unit)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNoClicked);
    }

    /** Hide the action icon. */
    private void hideActionButton() {
        binding.iconImage.setVisibility(View.GONE);
    }

    /**
     * Refresh the details when the refresh icon is clicked.
     *
     * @param unused the click event
     */
    private void onRetryClicked(Unit unused) throws Throwable {
        controller.refreshDetails();
    }

    /**
     * Set the rating as visible when the Yes button is clicked.
     *
     * @param unused the click event
     */
    private void onYesClicked(Unit unused) throws Throwable {
        controller.setRatingVisible(true);
    }

    /**
     * Set the rating as not visible when the No button is clicked.
     *
     * @param unused the click event
     */
    private void onNoClicked(Unit unused) throws Throwable {
        controller.setRatingVisible(false);
    }

    /**
     * When the primary button is clicked, dismiss via the controller.
     *
     * @param unused the click event
     */
    private void onContinueClicked(Unit unused) throws Throwable {
        controller.dismiss();
    }

    /**
     * Dismiss the dialog.
     *
     * @param dialog the dialog
     * @param id     the button id
     */
    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Show the status text.
     */
    private void showLabeledMessage(String name) {
        setStyledMessage(
                context.getString(R.string.Title_Status),
                name,
                context.getString(R.string.Desc_Rejected)
        );
    }

    /**
     * Show the rejected status.
     */
    private void showRejectedStatus(String name) {
        // Only the rejected path shows the Yes and No buttons and binds their clicks.
        showEditSections();
        hide();
        binding.overlayLayout.setVisibility(View.VISIBLE);
        showLabeledMessage(name);
        bindEditClicks();
        bindActionClick();
    }

    /**
     * Show the pending status.
     */
    private void showPendingStatus() {
        hideEditSections();
        hide();
        binding.overlayLayout.setVisibility(View.VISIBLE);
        setStyledMessage(
                context.getString(R.string.Pending_Title), "", ""
        );
    }

    /**
     * Show the edit sections.
     */
    public void showEditSections() {
        binding.tertiaryButton.setVisibility(View.VISIBLE);
        binding.secondaryButton.setVisibility(View.VISIBLE);
    }

    /** Show a dialog saying the status could not be loaded. */
    @Override
    public void reset() {
        // Cancelling the dialog and pressing Close both just dismiss it. No other state changes.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.Title_Unable_To_Load))
                .setMessage(context.getString(R.string.Msg_Unable_To_Load))
                .setOnCancelListener(DialogInterface::dismiss)
                .setNegativeButton(R.string.Btn_Close, (dialog, id) -> dismissDialog(dialog, id))
                .show();
    }

    @Override
    public void setDates(String status, Date date, boolean approved, boolean refresh) {
        // Yes and No buttons and the loading bar are hidden before the overlay shows, so a prior
        // rejected view's buttons don't remain.
        hideEditSections();
        hide();
        // The primary button is only shown and bound when refresh is true. Otherwise its
        // visibility is left unchanged.
        if (refresh) {
            bindRefreshClick();
        }
        binding.overlayLayout.setVisibility(View.VISIBLE);
        if (approved) {
            showValidMessage(status, date);
        } else {
            showExpiredMessage(status, date);
        }
    }

    /** Show the given text as a short toast. */
    @Override
    public void setTitle2(String title) {
        // Only a toast is shown; no view in the binding changes.
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
    }

    /** Hide the loading bar. */
    @Override
    public void hide() {
        binding.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void setStatus(boolean refresh, boolean show, boolean pending,
                          String status, Date date, boolean approved, Boolean editMode) {
        // Only one status branch runs: show takes precedence over pending, and pending over
        // refresh. If all three are false, the status views keep their previous state.
        if (show) {
            setDates(status, date, approved, refresh);
        } else if (pending) {
            showPendingStatus();
        } else if (refresh) {
            // The status string is shown as the bold name in the rejected message.
            showRejectedStatus(status);
        }
        // editMode is a boxed Boolean, so a null value throws NullPointerException when it is
        // unboxed here.
        if (!editMode) {
            hideActionButton();
        } else {
            bindActionClick();
        }
    }

    @Override
    public void release() {
        // This returns to the loading state. setDates, the pending path and the rejected path each
        // hide the loading bar again.
        binding.buttonRow.setVisibility(View.GONE);
        binding.overlayLayout.setVisibility(View.GONE);
        binding.loadingBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hide the status edit section.
     */
    public void hideEditSections() {
        binding.tertiaryButton.setVisibility(View.GONE);
        binding.secondaryButton.setVisibility(View.GONE);
    }

    /** Set the message with the middle part in bold text. */
    public void setStyledMessage(String one, String two, String three) {
        String message = one + two + three;
        Spannable spannable = new SpannableString(message);
        // The bold span covers exactly the characters of two. For example, with one at 8 chars and
        // two at 3, the span is 8 to 11. A null two throws on length().
        spannable.setSpan(new StyleSpan(Typeface.BOLD), one.length(), one.length() + two.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.messageText.setText(spannable);
    }

    /**
     * Show expired message.
     */
    public void showExpiredMessage(String name, Date date) {
        String endDateFormatted = DateFormats.formatUtcDayMonthYear(date);
        // The name is bolded after the formatted not-approved text, with nothing following it.
        setStyledMessage(String.format(context.getString(R.string.Msg_Records_Not_Approved), endDateFormatted), name, "");
    }

    /**
     * Show valid message.
     */
    public void showValidMessage(String name, Date date) {
        String endDateFormatted = DateFormats.formatUtcDayMonthYear(date);
        // The name is bolded between the approved text and the formatted until-date text.
        setStyledMessage(context.getString(R.string.Msg_Records_Approved), name, String.format(context.getString(R.string.Msg_Approved_Until), endDateFormatted));
    }
}
