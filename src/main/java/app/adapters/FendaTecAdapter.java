/*
 * Displays spending-account activity: one account summary row, followed by adjustment groups and,
 * for groups with a deposit, their individual adjustments. setActivity rebuilds items from a
 * FendaTecActivityModel. getItemViewType picks a row type from each item's exact class and, for
 * groups, from whether an effective date is present; onBindViewHolder then fills the matching
 * binding. The payment exclusion given at construction appears on the account row as a title and
 * message panel. Rows of the allocation type are inflated as a plain row layout and are never
 * bound.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.benefits.DetailViewHolder22;
import app.benefits.AlertViewHolder;
import app.benefits.FooterViewHolder;
import app.benefits.SpacerViewHolder;
import app.benefits.ProgressViewHolder;
import app.ui.binding.ItemHeaderBinding;
import app.ui.binding.ItemInfoBinding;
import app.ui.binding.ItemRowBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.ProgressRowBinding;
import app.util.ColorPalette;
import app.util.DateFormats;
import app.util.StringUtils;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.DalteTro.ExclusionReasonCode;
import com.drasalor.myasebp.model.Models.DalteTro.PaymentExclusionModel;
import com.drasalor.myasebp.model.Models.claims.Model;
import com.drasalor.myasebp.model.Models.claims.FendaTecActivityModel;

import java.util.ArrayList;
import java.util.List;

public class FendaTecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Public and mutable. After setActivity runs, position 0 holds the account model, and later
   * entries follow the order of the response's groups.
   */
  public final List<Model> items = new ArrayList<>();

  /**
   * onCreateViewHolder switches on the literal values 0 to 3, so a change here must be matched
   * there.
   */
  private final int viewTypeAccount = 0;
  private final int viewTypeAllocation = 1;
  private final int viewTypeGroup = 2;
  private final int viewTypeAdjustment = 3;

  /**
   * Fixed at construction and not replaced by setActivity, so every bind of the account row shows
   * the same exclusion.
   */
  private final PaymentExclusionModel exclusion;

  /**
   * Supplies string resources and the application context used to load drawables.
   */
  private final Activity activity;

  public FendaTecAdapter(PaymentExclusionModel response, Activity activity) {
    this.activity = activity;
    this.exclusion = response;
  }

  @SuppressLint("NotifyDataSetChanged")
  public void setActivity(FendaTecActivityModel response) {

    // Full rebuild. Example: account A with group G1 (has a deposit, adjustments a1 and a2) and
    // group G2 (no deposit) yields [A, G1, a1, a2, G2]. A null group list leaves only the account
    // row.
    items.clear();
    items.add(0, response);

    if (response.getAdjustmentGroups() != null) {
      for(FendaTecActivityModel.FendaTecAdjustmentGroup group : response.getAdjustmentGroups()) {
        items.add(group);
        // A group's adjustments are listed only when its deposit is non-null, and in that case
        // getAdjustments must not return null.
        if (group.getDeposit() != null) {
          items.addAll(group.getAdjustments());
        }
      }
    }
    notifyDataSetChanged();
  }

  private void bindAccount(ListItemBinding binding, int position, PaymentExclusionModel exclusion) {

    FendaTecActivityModel account = (FendaTecActivityModel) items.get(position);
    // Only HSA and WSA accounts get an icon. Any other type yields 0, and the icon is hidden,
    // which also clears an icon left by a recycled row.
    int resource = accountIconRes(account.getAccountType());
    if (resource != 0) {
      binding.iconSecondary.setVisibility(View.VISIBLE);
      binding.iconSecondary.setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), resource));
    } else binding.iconSecondary.setVisibility(View.GONE);

    binding.textExtraA.setText(Enums.BenefitType.getBenefitTypeFromShortName(account.getAccountType()).getName());
    // intValue truncates the allocation percentage before it is substituted into the format
    // string; for example, 62.5 becomes "62".
    binding.textFooter.setText(String.format(activity.getString(R.string.spending_account_sub_accounts_info), String.valueOf(account.getAllocationPercentage().intValue())));
    binding.textExtraB.setText(DateFormats.formatMonthYearUtc(account.getStartDate()));

    binding.valueSubtitle.setText(DateFormats.formatMonthYearUtc(account.getLastActiveDate()));
    binding.labelAmount.setText(DateFormats.formatSignedCurrency(account.getCurrentBalance()));
    binding.labelTitle.setText(DateFormats.formatSignedCurrency(account.getTotalCreditsLoaded()));
    binding.labelDate.setText(DateFormats.formatSignedCurrency(account.getTotalBalanceForwardAmount()));
    binding.valueTitle.setText(DateFormats.formatSignedCurrency(account.getTotalPaidAmount()));

    if (exclusion.getIsExcluded()) {

      // Only the first exclusion reason is shown, so an excluded model must carry at least one
      // reason entry.
      ExclusionReasonCode reason = exclusion.getExclusionReasonModels().get(0).getExclusionReason();
      binding.valueStatus.setText(exclusionTitleRes(reason));
      binding.valueNote.setText(exclusionMessageRes(reason));
      binding.panelLeft.setVisibility(View.VISIBLE);

    } else {
      binding.panelLeft.setVisibility(View.GONE);
    }
  }

  private int accountIconRes(String benefitType) {
    int resource = 0;
    if (benefitType.equals(Enums.BenefitType.HSA.getShortName())) {
      resource = R.drawable.heart;
    } else if (benefitType.equals(Enums.BenefitType.WSA.getShortName())) {
      resource = R.drawable.wallet;
    }
    return resource;
  }

  /**
   * Overpayment selects the overpayment title. Any other reason, including null (safe here because
   * of the == comparison), falls back to the prepayment title.
   */
  private int exclusionTitleRes(ExclusionReasonCode reason) {
    int resource = R.string.spending_account_activity_prepayment_title;
    if (reason == ExclusionReasonCode.Overpayment) {
      resource = R.string.spending_account_activity_overpayment_title;
    }
    return resource;
  }

  /**
   * Follows the same rule as exclusionTitleRes, but for the message text.
   */
  private int exclusionMessageRes(ExclusionReasonCode reason) {
    int resource = R.string.spending_account_activity_prepayment_message;
    if (reason == ExclusionReasonCode.Overpayment) {
      resource = R.string.spending_account_activity_overpayment_message;
    }
    return resource;
  }

  private void bindAdjustmentGroup(ItemInfoBinding binding, int position) {

    // The separator is made visible on every bind of a group row.
    showDivider(binding);

    FendaTecActivityModel.FendaTecAdjustmentGroup group = (FendaTecActivityModel.FendaTecAdjustmentGroup) items.get(position);
    binding.unitText.setText(StringUtils.toSentenceCase(group.getDescription()));
    binding.valueText.setText(DateFormats.formatMonthYearUtc(group.getEffectiveDate()));
    binding.nameText.setText(DateFormats.formatSignedCurrency(group.getTotalAmount()));
    // The detail line is the "since" label followed by the same month and year shown in valueText.
    binding.detailText.setText(String.format("%s %s", activity.getResources().getString(R.string.spending_account_adjustment_since_lbl), DateFormats.formatMonthYearUtc(group.getEffectiveDate())));

    binding.nameText.setTextColor(transactionColor(group.getTransactionType()));
  }

  /**
   * Payment amounts are drawn in green, taken from the palette by name; every other transaction
   * type is drawn in black.
   */
  private int transactionColor(Enums.FendaTecTransactionType transactionType) {
    
    if (transactionType.equals(Enums.FendaTecTransactionType.Payment)) {
      return Color.parseColor(ColorPalette.colorHexByName.get("green"));
    }
    return Color.BLACK;
  }

  private void bindAdjustmentSummary(ItemHeaderBinding binding, int position) {

    FendaTecActivityModel.FendaTecAdjustmentSummary adjustment = (FendaTecActivityModel.FendaTecAdjustmentSummary) items.get(position);
    binding.titleText.setText(DateFormats.formatSignedCurrency(adjustment.getAmount()));

    // Without a paid claim only the amount is shown; the subtitle and time are cleared and the
    // badge is hidden.
    if (adjustment.getPaidClaim() != null) {

      binding.subtitleText.setText(adjustment.getPaidClaim().getDescription());
      binding.timeText.setText(String.format("%s %s", activity.getResources().getString(R.string.spending_account_activity_paid_on_lbl), DateFormats.formatShortDate(adjustment.getPaidClaim().getServiceDate())));

      // The badge appears only when a claimed amount is present. Otherwise it is explicitly
      // hidden, so a recycled row does not keep an old badge.
      if (adjustment.getPaidClaim().getClaimedAmount() != null) {
        binding.badgeText.setVisibility(View.VISIBLE);
        binding.badgeText.setText(String.format(activity.getResources().getString(R.string.spending_account_activity_paid_amount_lbl), DateFormats.formatSignedCurrency(adjustment.getPaidClaim().getClaimedAmount())));
      } else binding.badgeText.setVisibility(View.GONE);
    } else {
      binding.subtitleText.setText("");
      binding.timeText.setText("");
      binding.badgeText.setVisibility(View.GONE);
    }
  }

  private void showDivider(ItemInfoBinding binding) {
    binding.separator.setVisibility(View.VISIBLE);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Check order matters. A group without an effective date falls through to the allocation type,
    // as does any class not listed, so it shows as an unbound plain row.
    if (items.get(position).getClass().equals(FendaTecActivityModel.class)) {
      return viewTypeAccount;
    } else if (items.get(position).getClass().equals(FendaTecActivityModel.FendaTecAdjustmentSummary.class)) {
      return viewTypeAdjustment;
    } else if (items.get(position).getClass().equals(FendaTecActivityModel.FendaTecAdjustmentGroup.class) && ((FendaTecActivityModel.FendaTecAdjustmentGroup) items.get(position)).getEffectiveDate() != null) {
      return viewTypeGroup;
    } else{
      return viewTypeAllocation;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    // There is no branch for viewTypeAllocation, so those rows keep their layout exactly as
    // inflated.
    int viewType = getItemViewType(position);

    if (viewType == viewTypeAccount) {
      bindAccount(((DetailViewHolder22) holder).getBinding(), position, this.exclusion);
    } else if (viewType == viewTypeGroup) {
      bindAdjustmentGroup(((AlertViewHolder) holder).getBinding(), position);
    } else if (viewType == viewTypeAdjustment) {
      bindAdjustmentSummary(((FooterViewHolder) holder).getBinding(), position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  
    Context context = parent.getContext();
    // The cases are the literal values of the viewType fields. getItemViewType only returns 0 to
    // 3, so the progress row in default is not produced for this adapter's own types.
    switch (viewType) {
      case 0:
        ListItemBinding listItemBinding = ListItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new DetailViewHolder22(listItemBinding);
      case 1:
        ItemRowBinding itemRowBinding = ItemRowBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SpacerViewHolder(itemRowBinding);
      case 2:
        ItemInfoBinding itemInfoBinding = ItemInfoBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AlertViewHolder(itemInfoBinding);
      case 3:
        ItemHeaderBinding itemHeaderBinding = ItemHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
        return new FooterViewHolder(itemHeaderBinding);
      default:
        ProgressRowBinding progressBinding = ProgressRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProgressViewHolder(progressBinding);
      }
  }
}
