/*
 * Shows a paged list of claim groups in a RecyclerView. The list ends either in a loading spinner
 * row while more pages may come, or in a "no records" row once the last page has arrived. Callers
 * feed pages through replaceClaims and appendClaims, which keep at most one such trailer at the
 * end of items. getItemViewType maps each entry to a view type by its exact class, and
 * onCreateViewHolder and onBindViewHolder pick the matching holder and bind method. Each claim
 * card shows the first submission in full and, when there is one, a second submission in a smaller
 * card; taps go to the ClaimListView listener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.benefits.LoadingViewHolder;
import app.benefits.ProgressViewHolder;
import app.benefits.TitleViewHolder;
import app.claims.list.ClaimListView;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.ProgressRowBinding;
import app.ui.binding.TextItemBinding;
import app.util.DateFormats;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.claims.ClaimSummary;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;
import com.drasalor.myasebp.model.Models.claims.Model;
import com.drasalor.myasebp.model.Models.claims.NoMoreClaims;
import com.drasalor.myasebp.model.Models.claims.ProgressSpinnerClaims;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClaimsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Values returned by getItemViewType. onCreateViewHolder falls through to the loading row for
	 * any value it does not match.
	 */
	private static final int TYPE_ITEM = 0;
	private static final int VIEW_TYPE_PLACEHOLDER = 2;
	private static final int VIEW_TYPE_LOADING = 3;

	/**
	 * Holds claim groups, followed by at most one trailer (a ProgressSpinnerClaims or a
	 * NoMoreClaims) that appendClaims adds.
	 */
	private final List<Model> items;
	/**
	 * Receives tap callbacks and supplies the Context used to resolve status text colours.
	 */
	private final ClaimListView listener;

	// Create new views (invoked by the layout manager)
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		switch (i) {
			case TYPE_ITEM:
				CardItemBinding2 binding = CardItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				return new LoadingViewHolder(binding);
			case VIEW_TYPE_PLACEHOLDER:
				TextItemBinding textItemBinding = TextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				return new TitleViewHolder(textItemBinding);
			// The default label sits directly above VIEW_TYPE_LOADING with no return between them,
			// so an unknown type still gets a progress row.
			default:
			case VIEW_TYPE_LOADING:
				ProgressRowBinding progressBinding = ProgressRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				return new ProgressViewHolder(progressBinding);
		}
	}


	public ClaimsAdapter(ClaimListView listener) {
		items = new ArrayList<>();
		this.listener = listener;
	}

	/**
	 * Empties the list and calls the static InfiniteScrollListener.resetLoading(). No item-change
	 * notification is sent from this method.
	 */
	public void clearClaims(){
		items.clear();
		InfiniteScrollListener.resetLoading();
	}

	/**
	 * The index must hold a ClaimSummaryGroup, because a spinner or placeholder entry there fails
	 * the cast. The removed group is returned so that insertClaim can put it back at the same
	 * index.
	 */
	public ClaimSummaryGroup removeClaimAt(int index){
		ClaimSummaryGroup group = (ClaimSummaryGroup) items.remove(index);
		notifyItemRemoved(index);
		return group;
	}

	/**
	 * Later items, including any trailer, shift down by one, and only the inserted row is
	 * animated.
	 */
	public void insertClaim(ClaimSummaryGroup group, int index){
		items.add(index, group);
		notifyItemInserted(index);
	}

	// Replace the contents of a view (invoked by the layout manager)
	private void bindClaimGroup(LoadingViewHolder holder, int position) {

		CardItemBinding2 binding = holder.getBinding();

		// Holders are reused, so the reset clears state left by the previously bound claim before
		// any field is filled. The footer divider always starts hidden.
		resetHolder(holder);
		ClaimSummaryGroup item = (ClaimSummaryGroup) items.get(position);
      binding.valueText.setText(item.getDescriptionText());

  	  binding.statusText.setText(item.getPatient().getName());

  	  binding.dateText.setText(serviceDateText(item));
  	  binding.countText.setText(submittedDateText(item.firstSubmission()));

  	// Reversed claims show the signed paid amount and their status
  	if(item.firstSubmission().isReversal()) {
		  binding.timeText.setText(DateFormats.formatSignedCurrency(item.firstSubmission().getAdjudicationResult().getPaidAmount()));
		  binding.footerText.setVisibility(View.VISIBLE);
		  binding.footerText.setText(item.firstSubmission().getStatus().getStatusDescription());
  	} else if (item.firstSubmission().isAdjudicated() || item.firstSubmission().getBenefitTypeModel().getBenefitType().isFendaTecType()) {		  
  		binding.timeText.setText(DateFormats.formatCurrency(item.firstSubmission().getSubmittedAmount()));
		  binding.footerText.setVisibility(View.VISIBLE);
  	} else if (item.firstSubmission().getBenefitTypeModel().getBenefitType().isOnlineClaimType()) {
  		binding.timeText.setText(R.string.adjudication_time);
		  binding.footerText.setVisibility(View.GONE);
  	}

  	// A tap on the card body opens details using the first submission's reference id.
  	binding.detailsLayout.setOnClickListener(v -> onClaimClicked(item, v));

  	if (item.firstSubmission().isEligibleForTransferToHsa()) {
		  binding.confirmButton.setVisibility(View.VISIBLE);
		  binding.confirmButton.setText(transferToHsaText(item.firstSubmission()));
		  binding.confirmButton.setOnClickListener(v -> onTransferClicked(item, v));
  	}

  	bindSubmissionCard(binding.subtitleText, binding.titleText, item.firstSubmission());

  	// Only the second submission (index 1) gets its own card; any submissions after it are not
  	// shown.
  	if (item.getClaimSubmissions().size() > 1) {
		  bindSubmissionCard(binding.actionSubtitle, binding.actionTitle, item.getClaimSubmissions().get(1));
		  binding.actionLayout.setVisibility(View.VISIBLE);
  	}    

	}

	private void resetHolder(LoadingViewHolder holder) {
		holder.resetState();
		holder.getBinding().footerDivider.setVisibility(View.GONE);
	}

	// Replace the contents of a view (invoked by the layout manager)
	private void bindProgressSpinner(ProgressViewHolder holder) {
		holder.setLoading(true);
	}
  
	private void bindPlaceholder(TitleViewHolder holder) {
		holder.bindTitle(R.string.placeholder_no_records);
	}

	/**
	 * Returns an empty string when the group has no service date, which clears the text view
	 * instead of leaving a recycled row's text in place. Locale.ENGLISH formats the fixed English
	 * prefix the same way whatever the device locale is.
	 */
	private String serviceDateText(ClaimSummaryGroup claim) {
		Date serviceDate = claim.getServiceDate();
		if (serviceDate == null) return "";
	  return String.format(Locale.ENGLISH,"Service on %s", DateFormats.formatUtcDayMonthYear(serviceDate));
	}

	/**
	 * Applies the same null rule and locale to the first submission's submitted date.
	 */
	private String submittedDateText(ClaimSummary claim) {
		Date submittedDate = claim.getSubmittedDate();
		if (submittedDate == null) return "";
	  return String.format(Locale.ENGLISH,"Submitted on %s", DateFormats.formatUtcDayMonthYear(submittedDate));
	}

	/**
	 * Vision, Dental, ExtendedHealthCare, HSA and WSA each get an icon. Every other type gives 0,
	 * which setCompoundDrawablesWithIntrinsicBounds treats as no drawable.
	 */
	private int benefitIconRes(ClaimSummary claim) {
  	int icon = 0;
  	Enums.BenefitType type = claim.getBenefitTypeModel().getBenefitType();
  	switch (type) {
  		case Vision:
  			icon = R.drawable.eyewear;
				break;
			case Dental:
				icon = R.drawable.tooth;
				break;
			case ExtendedHealthCare:
				icon = R.drawable.thermometer;
				break;
			case HSA:
				icon = R.drawable.heart;
				break;
			case WSA:
				icon = R.drawable.wallet;
				break;
			default:
				icon = 0;
				break;
  	}
  	return icon;
	}

	/**
	 * Puts the benefit icon and name in subtitle, and the status ribbon, description and colour in
	 * title. The colour resource is resolved through the listener's Context.
	 */
	private void bindSubmissionCard(TextView subtitle, TextView title, ClaimSummary claim) {

		int icon = benefitIconRes(claim);

		subtitle.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
		subtitle.setText(claim.getBenefitTypeModel().getBenefitType().getDisplayName());
		title.setBackgroundResource(claim.getStatus().getStatusRibbon());
	  title.setText(claim.getStatus().getStatusDescription());
	  title.setTextColor(ContextCompat.getColor(listener.requireContext(), claim.getStatus().getTextColour()));
	}

	/**
	 * Produces a two-line button label: "Transfer remaining" on the first line, then the formatted
	 * remaining amount followed by "to HSA".
	 */
	private String transferToHsaText(ClaimSummary claim) {

		SpannableStringBuilder langSpinnerHeader = new SpannableStringBuilder(DateFormats.formatCurrency(claim.getAdjudicationInformation().getRemainingAmount()));
		langSpinnerHeader.setSpan(new StyleSpan(Typeface.BOLD),0,langSpinnerHeader.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

    return String.format("Transfer remaining\n%s to HSA", langSpinnerHeader);
	}

	/**
	 * Removes the last item only when it is the spinner, so a NoMoreClaims trailer or a claim is
	 * never dropped here.
	 */
	private void removeProgressSpinner() {
	  if (items.size() > 0 && items.get(items.size() - 1).getClass().equals(ProgressSpinnerClaims.class)) items.remove(items.size() - 1);
  }

	@SuppressLint("NotifyDataSetChanged")
	public void appendClaims(final List<ClaimSummaryGroup> newItems, Boolean maxReached) {

	  // Example: [g1, g2, spinner] plus [g3] gives [g1, g2, g3, spinner] when more pages remain,
	  // or [g1, g2, g3, NoMoreClaims] when maxReached is true. maxReached must not be null,
	  // because it is unboxed here.
	  if (maxReached) {
      removeProgressSpinner();
      items.addAll(newItems);
      items.add(new NoMoreClaims());
    } else {
      // An empty page with maxReached false changes nothing, so the existing spinner stays at the
      // end.
      if (newItems.size() > 0) {
        removeProgressSpinner();
        items.addAll(newItems);
        addProgressSpinner();
      }
    }

    notifyDataSetChanged();
  }

	@SuppressLint("NotifyDataSetChanged")
	public void replaceClaims(final List<ClaimSummaryGroup> newItems, Boolean maxReached) {
		// Because the list is cleared before appending, an empty first page with maxReached true
		// leaves only the NoMoreClaims row, which binds as the "no records" placeholder.
		items.clear();
  	appendClaims(newItems, maxReached);
  	notifyDataSetChanged();
	}

	/**
	 * True while the list ends with the loading spinner, that is while more pages can load.
	 */
	public boolean hasMoreItems() {
		return items.size() > 0 && items.get(items.size() - 1).getClass().equals(ProgressSpinnerClaims.class);
	}

  private void addProgressSpinner() {
    items.add(new ProgressSpinnerClaims());
  }

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Uses exact class comparison, so NoMoreClaims, and even a subclass of ClaimSummaryGroup,
		// maps to the placeholder type.
		if (items.get(position).getClass().equals(ProgressSpinnerClaims.class)) {
			return VIEW_TYPE_LOADING;
		} else if (items.get(position).getClass().equals(ClaimSummaryGroup.class)) {
			return TYPE_ITEM;
		} else {
			return VIEW_TYPE_PLACEHOLDER;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

		// The casts below rely on onCreateViewHolder having built the holder class that matches
		// this same view type.
		int viewType = getItemViewType(position);

		if (viewType == VIEW_TYPE_LOADING) {
			bindProgressSpinner((ProgressViewHolder) holder);
		} else if (viewType == TYPE_ITEM) {
			bindClaimGroup((LoadingViewHolder) holder, position);
		} else if (viewType == VIEW_TYPE_PLACEHOLDER) {
			bindPlaceholder((TitleViewHolder) holder);
		}
	}

	private void onClaimClicked(ClaimSummaryGroup item, View view) {
  	listener.openClaimDetails(item.firstSubmission().getReferenceId());
	}

	private void onTransferClicked(ClaimSummaryGroup item, View view) {
  	listener.openTransferToHsa(item.firstSubmission());
	}
}
