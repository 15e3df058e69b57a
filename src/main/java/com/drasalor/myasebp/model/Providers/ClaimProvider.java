/*
 * Keeps an in-memory cache for three claim tabs (all, actionable, recent) and wraps a claims API
 * client. Every network method subscribes on a new thread and delivers its result on the Android
 * main thread. Each tab has its own list, "no more pages" flag, refresh flag and saved filter.
 * Local edits (dismiss, remove, setExpense) change the cached lists and raise refresh flags, which
 * callers read back through shouldRefreshList. All getClaims overloads end in the protected
 * eight-argument version, which builds the query option map, and sub-category lookups read the HSA
 * category map that callers fill through its getter.
 */
package com.drasalor.myasebp.model.Providers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.ClaimsApi;

import android.annotation.SuppressLint;

import app.util.DateFormats;

import com.drasalor.myasebp.model.Models.ClaimFilterModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.Enums.ClaimTabType;
import com.drasalor.myasebp.model.Models.FendaTecClaimCategory;
import com.drasalor.myasebp.model.Models.FendaTecClaimSubCategory;
import com.drasalor.myasebp.model.Models.claims.CheckForDuplicatesModel;
import com.drasalor.myasebp.model.Models.claims.ClaimBenefitFilter;
import com.drasalor.myasebp.model.Models.claims.ClaimDetailsViewModel;
import com.drasalor.myasebp.model.Models.claims.ClaimHistoryPage;
import com.drasalor.myasebp.model.Models.claims.ClaimSubmission;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;
import com.drasalor.myasebp.model.Models.claims.TransferToHsaClaim;

import app.ids2.AppUtils;

import app.ids2.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public class ClaimProvider {

  private final ClaimsApi claimApi;
  /**
   * Holds the query options of the most recent getClaims call; each call replaces it with a new
   * map.
   */
  private Map<String, Object> options;
  private List<ClaimSummaryGroup> claimsList;
  private List<ClaimSummaryGroup> actionableClaimsList;
  private List<ClaimSummaryGroup> recentClaimsList;
  /**
   * These start as true, so hasNoMoreClaims reports true for a tab until setNoMoreClaims changes
   * that tab's flag.
   */
  private Boolean noMoreClaims = true;
  private Boolean noMoreActionableClaims = true;
  private Boolean noMoreRecentClaims = true;
  /**
   * Working filter the screens edit; it can be replaced through setFilter, even with null, which
   * isFilterApplied treats as "no filter".
   */
  private ClaimFilterModel filter;
  /**
   * These per-tab filters are final, so getCurrentClaimsTabFilter returns the same instances for
   * the provider's lifetime; setCurrentClaimsTabFilter changes them through setFields rather than
   * replacing them.
   */
  private final ClaimFilterModel allClaimsFilter;
  private final ClaimFilterModel actionableClaimsFilter;
  private final ClaimFilterModel recentClaimsFilter;
  private List<ClaimBenefitFilter> benefitFilters;

  /**
   * The lint check that prefers SparseArray for Integer keys is silenced so a HashMap can be used;
   * this class never fills the map itself, callers do through getHsaExpenseCategoryMap, and
   * getExpenseSubCategoryById reads it.
   */
  @SuppressLint("UseSparseArrays")
  private final HashMap<Integer, List<FendaTecClaimCategory>> hsaExpenseCategoryMap = new HashMap<>();

  /**
   * Exposed only through getWsaExpenseCategoryMap; no method in this class reads it.
   */
  @SuppressLint("UseSparseArrays")
  private final HashMap<Integer, List<FendaTecClaimCategory>> wsaExpenseCategoryMap = new HashMap<>();

  /**
   * Refresh flags start false, are raised by the local list edits, and are lowered only when a
   * caller passes false to setRefreshList.
   */
  private boolean refreshList = false;
  private boolean refreshActionableList = false;
  private boolean refreshRecentList = false;


  public ClaimProvider(ClaimsApi claimApi) {
    this.claimApi = claimApi;
    this.options = new HashMap<>();
    this.claimsList = new ArrayList<>();
    this.actionableClaimsList = new ArrayList<>();
    this.recentClaimsList = new ArrayList<>();
    this.filter = new ClaimFilterModel();
    this.allClaimsFilter = new ClaimFilterModel();
    this.actionableClaimsFilter = new ClaimFilterModel();
    this.recentClaimsFilter = new ClaimFilterModel();
    this.benefitFilters = new ArrayList<>();
  }

  /**
   * Returns a Maybe, so the request can complete without emitting a category list.
   */
  public Maybe<List<FendaTecClaimCategory>> getExpenseCategories(int specificCategory) {
    return claimApi.getExpenseCategories(specificCategory)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Keeps only categories whose id is 4, 5 or 6, e.g. ids [1, 4, 7, 6] give [4, 6]; a null source,
   * or any throwable from the filter, yields a new empty list.
   */
  public List<FendaTecClaimCategory> getHsaShowableCategories(List<FendaTecClaimCategory> source) {
    if (source == null) {
      return new ArrayList<>();
    }
    try {
      return ListUtils.filter(source, caCategory -> caCategory.getId() == 4 || caCategory.getId() == 5 || caCategory.getId() == 6);
    } catch (Throwable ex) {
      return new ArrayList<>();
    }
  }

  /**
   * The two working-copy methods differ only in which API method they call.
   */
  public Observable<ClaimSubmission> getWorkingCopyOfClaimForResubmit(String referenceId) {
    return claimApi.getWorkingCopyForResubmit(referenceId)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<ClaimSubmission> getWorkingCopyOfClaim(String referenceId) {
    return claimApi.getWorkingCopy(referenceId)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<ClaimSubmission> submitClaim(ClaimSubmission claim) {
    return claimApi.submitClaim(claim)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Emits the API's ClaimSummaryGroup; the cached tab lists are not changed here.
   */
  public Observable<ClaimSummaryGroup> submitTransferToHsa(String referenceId, TransferToHsaClaim claim) {
    return claimApi.transferToHsa(referenceId, claim)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Only the server call; the cached lists stay as they are until dismissClaimFromListByID or
   * removeClaimFromLists is called.
   */
  public Observable<ResponseBody> dismissClaim(String referenceId) {
    return claimApi.dismissClaim(referenceId)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<ResponseBody> deleteClaim(String referenceId) {
    return claimApi.deleteClaim(referenceId)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Removes by index from the actionable list only, raises no refresh flag, and throws
   * IndexOutOfBoundsException for an index outside the list.
   */
  public void dismissClaimFromList(int position) {
    actionableClaimsList.remove(position);
  }

  public void dismissClaimFromListByID(String referenceId) {
    // An exception thrown during the search, such as from a null submission list or reference id,
    // is swallowed and leaves the list unchanged.
    try {
      int position = -1;
      // Finds the first group holding a submission with this reference id; the inner break leaves
      // only the inner loop, so the check below ends the outer one.
      for (int i = 0; i < actionableClaimsList.size(); i++) {
        for (int k = 0; k < actionableClaimsList.get(i).getClaimSubmissions().size(); k++) {
          if (actionableClaimsList.get(i).getClaimSubmissions().get(k).getReferenceId().equals(referenceId)) {
            position = i;
            break;
          }
        }
        if (position != -1) {
          break;
        }
      }


      // When a match is found, the whole group is removed even if it holds other submissions, and
      // all three tabs are flagged for refresh although only the actionable list was edited.
      if (position != -1) {
        actionableClaimsList.remove(position);
        setRefreshList(ClaimTabType.ALL, true);
        setRefreshList(ClaimTabType.ACTIONABLE, true);
        setRefreshList(ClaimTabType.RECENT, true);
      }
    } catch (Exception ex) {
      // failures are ignored
      return;
    }
  }

  public Observable<ClaimHistoryPage> getDuplicateClaimsForHsaTransfer(String transferReferenceId) {
    return claimApi.getDuplicatesForTransfer(transferReferenceId)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<ClaimDetailsViewModel> getClaimDetails(String referenceId) {
    return claimApi.getClaimDetails(referenceId)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * A null working filter counts as not applied.
   */
  public Boolean isFilterApplied() {
    return getFilter() != null && getFilter().hasFiltersApplied();
  }

  public Observable<List<ClaimBenefitFilter>> getClaimCategoryFilters() {
    return claimApi.getClaimCategoryFilters()
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * A new map each call keeps keys from an earlier query, such as isActionableOnly, out of this
   * one; optional keys are added only for non-null arguments. Example: page 2, ACTIONABLE tab,
   * plan type ALL and all other arguments null give {pageNumber: 2, isActionableOnly: true}.
   */
  protected Observable<ClaimHistoryPage> getClaims(final Integer page, final Enums.PlanType planType, final String certificateNumber, final Enums.BenefitType claimType, final Integer categoryId, ClaimTabType claimTabType, final Date serviceStartDate, final Date serviceEndDate) {
    options = new HashMap<>();
    if (claimTabType == ClaimTabType.RECENT) {
      // The recent tab asks for claims submitted since the instant given by
      // AppUtils.getWeekAgoMillis, formatted as ISO UTC, sorted on SubmittedDate.
      options.put("submittedStartDate", DateFormats.formatIsoUtc(new Date(AppUtils.getWeekAgoMillis())));
      options.put("sortColumn", "SubmittedDate");
    }
    options.put("pageNumber", page);
    if (claimTabType == ClaimTabType.ACTIONABLE) {
      options.put("isActionableOnly", true);
    }
    // Null or ALL sends neither flag. Any other plan type sends both flags: MY_RETIREE gives
    // true/false, DRASALOR gives false/true, and any other value sends both as false.
    if (planType != null && !planType.equals(Enums.PlanType.ALL)) {
      options.put("isMyRetireeOnly", planType == Enums.PlanType.MY_RETIREE);
      options.put("isDrasalorOnly", planType == Enums.PlanType.DRASALOR);
    }
    if (certificateNumber != null) {
      options.put("patientCertificateNumber", certificateNumber);
    }
    // A benefit type whose value is 0 is treated as no benefit filter and left out.
    if (claimType != null && claimType.getValue() != 0) {
      options.put("benefitType", claimType.getValue());
    }
    if (categoryId != null) {
      options.put("claimCategory", categoryId);
    }
    if (serviceStartDate != null) {
      options.put("serviceStartDate", DateFormats.formatIsoUtc(serviceStartDate));
    }
    if (serviceEndDate != null) {
      options.put("serviceEndDate", DateFormats.formatIsoUtc(serviceEndDate));
    }
    return claimApi.getClaims(options)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Short form that sends only the page, plan type and tab options.
   */
  public Observable<ClaimHistoryPage> getClaims(final Integer page, final Enums.PlanType planType, ClaimTabType claimTabType) {
    return getClaims(page, planType, null, null, null, claimTabType, null, null);
  }

  /**
   * Null model sends no plan filter; a model without applied filters sends only its plan type; a
   * model with filters sends every field, with the patient id passed as the certificate number.
   */
  public Observable<ClaimHistoryPage> getClaims(final Integer page, ClaimTabType claimTabType, ClaimFilterModel claimFilterModel) {
    if (claimFilterModel != null) {
      if (claimFilterModel.hasFiltersApplied()) {
        return getFilteredClaims(page, claimFilterModel.getPlanType(), claimFilterModel.getPatientDrasalorId(), claimFilterModel.getBenefitType(), claimFilterModel.getClaimCategory(), claimTabType,
          claimFilterModel.getServiceStartDate(), claimFilterModel.getServiceEndDate());
      } else {
        return getClaims(page, claimFilterModel.getPlanType(), claimTabType);
      }
    } else {
      return getClaims(page, null, claimTabType);
    }
  }

  /**
   * Forwards the same arguments unchanged to the protected getClaims.
   */
  private Observable<ClaimHistoryPage> getFilteredClaims(final Integer page, final Enums.PlanType planType, final String certificateNumber, final Enums.BenefitType claimType, final Integer categoryId, ClaimTabType claimTabType, final Date serviceStartDate, final Date serviceEndDate) {
    return getClaims(page, planType, certificateNumber, claimType, categoryId, claimTabType, serviceStartDate, serviceEndDate);
  }

  /**
   * Returns the cached list itself rather than a copy, so changes made by a caller change the
   * provider's state; a null tab makes the switch throw NullPointerException.
   */
  public List<ClaimSummaryGroup> getClaimsList(ClaimTabType claimTabType) {
    switch (claimTabType) {
      case ALL:
        return claimsList;
      case ACTIONABLE:
        return actionableClaimsList;
      case RECENT:
        return recentClaimsList;
    }
    return null;
  }

  /**
   * The list given here is later changed in place by addToClaimList, clearLists and the removal
   * methods, so it has to support add and remove.
   */
  public void setClaimsList(List<ClaimSummaryGroup> claimsList, ClaimTabType claimTabType) {
    switch (claimTabType) {
      case ALL:
        this.claimsList = claimsList;
        break;
      case ACTIONABLE:
        this.actionableClaimsList = claimsList;
        break;
      case RECENT:
        this.recentClaimsList = claimsList;
        break;
    }
  }

  /**
   * Changes no list; it only marks all three tabs for refresh.
   */
  public void addClaimToTopOfList() {
    setRefreshList(ClaimTabType.ALL, true);
    setRefreshList(ClaimTabType.ACTIONABLE, true);
    setRefreshList(ClaimTabType.RECENT, true);
  }

  /**
   * Tabs are processed in the order all, actionable, recent; an exception in one stops the later
   * ones.
   */
  public void removeClaimFromLists(String id) throws Throwable {
    removeClaimFromList(id, ClaimTabType.ALL);
    removeClaimFromList(id, ClaimTabType.ACTIONABLE);
    removeClaimFromList(id, ClaimTabType.RECENT);
  }

  /**
   * For each group that holds the id, a group with one submission (or none) is removed whole, and
   * a larger one loses only its first matching submission: a group [A, B] with id A keeps [B].
   * Only this tab's refresh flag is raised, and only on a match.
   */
  private void removeClaimFromList(String id, ClaimTabType claimTabType) throws Throwable {
    List<ClaimSummaryGroup> list = getClaimsList(claimTabType);
    for (int i = 0; i < list.size(); i++) {
      if (ListUtils.anyMatch(list.get(i).getClaimSubmissions(), claimSummary -> claimSummary.getReferenceId().equals(id))) {
        ClaimSummaryGroup claimSummaryGroup = list.get(i);
        if (claimSummaryGroup.getClaimSubmissions().size() <= 1) {
          list.remove(i);
        } else {
          for (int k = 0; k < claimSummaryGroup.getClaimSubmissions().size(); k++) {
            if (claimSummaryGroup.getClaimSubmissions().get(k).getReferenceId().equals(id)) {
              claimSummaryGroup.getClaimSubmissions().remove(k);
              break;
            }
          }
        }
        setRefreshList(claimTabType, true);
      }
    }
  }

  /**
   * Matches on the first submission's reference id: the all and recent lists get the new group in
   * place, while the actionable list drops the entry.
   */
  private void setExpense(ClaimSummaryGroup expense, List<ClaimSummaryGroup> list, ClaimTabType claimTabType) {
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).firstSubmission().getReferenceId().equals(expense.firstSubmission().getReferenceId())) {
        switch(claimTabType) {
          case ALL:
          case RECENT:
            list.set(i, expense);
            break;
          case ACTIONABLE:
            list.remove(i);
            break;
        }
        // The breaks inside the switch only leave the switch; this one stops the loop after the
        // first match.
        break;
      }
    }
  }

  /**
   * All three tabs are flagged for refresh whether or not any list held the claim.
   */
  public void setExpense(ClaimSummaryGroup expense) {
    setExpense(expense, claimsList, ClaimTabType.ALL);
    setExpense(expense, actionableClaimsList, ClaimTabType.ACTIONABLE);
    setExpense(expense, recentClaimsList, ClaimTabType.RECENT);
    setRefreshList(ClaimTabType.ALL, true);
    setRefreshList(ClaimTabType.ACTIONABLE, true);
    setRefreshList(ClaimTabType.RECENT, true);
  }

  public HashMap<Integer, List<FendaTecClaimCategory>> getHsaExpenseCategoryMap() {
    return hsaExpenseCategoryMap;
  }

  public HashMap<Integer, List<FendaTecClaimCategory>> getWsaExpenseCategoryMap() {
    return wsaExpenseCategoryMap;
  }

  /**
   * Appends a fetched page to the end of the tab's list with no duplicate check.
   */
  public void addToClaimList(List<ClaimSummaryGroup> list, ClaimTabType claimTabType) {
    switch (claimTabType) {
      case ALL:
        claimsList.addAll(list);
        break;
      case ACTIONABLE:
        actionableClaimsList.addAll(list);
        break;
      case RECENT:
        recentClaimsList.addAll(list);
        break;
    }
  }

  public ClaimFilterModel getFilter() {
    return filter;
  }

  public void setFilter(ClaimFilterModel filter) {
    this.filter = filter;
  }

  public List<ClaimBenefitFilter> getBenefitFilters() {
    return benefitFilters;
  }

  public void setBenefitFilters(List<ClaimBenefitFilter> benefitFilters) {
    this.benefitFilters = benefitFilters;
  }

  /**
   * Empties the lists in place; refresh and "no more" flags keep their values.
   */
  public void clearLists(){
    claimsList.clear();
    actionableClaimsList.clear();
    recentClaimsList.clear();
  }

  public boolean hasNoMoreClaims(ClaimTabType claimTabType) {
    switch (claimTabType) {
      case ALL:
        return noMoreClaims;
      case ACTIONABLE:
        return noMoreActionableClaims;
      case RECENT:
        return noMoreRecentClaims;
    }
    return false;
  }

  public void setNoMoreClaims(boolean hasNoMore, ClaimTabType claimTabType) {
    switch (claimTabType) {
      case ALL:
        noMoreClaims = hasNoMore;
        break;
      case ACTIONABLE:
        noMoreActionableClaims = hasNoMore;
        break;
      case RECENT:
        noMoreRecentClaims = hasNoMore;
        break;
    }
  }

  /**
   * Copies the working filter's fields into the tab's own filter object, which stays the same
   * instance.
   */
  public void setCurrentClaimsTabFilter(ClaimTabType claimTabType) {
    switch (claimTabType) {
      case ALL:
        allClaimsFilter.setFields(filter);
        break;
      case ACTIONABLE:
        actionableClaimsFilter.setFields(filter);
        break;
      case RECENT:
        recentClaimsFilter.setFields(filter);
        break;
    }
  }

  /**
   * Any tab value other than the three listed falls back to the all-claims filter.
   */
  public ClaimFilterModel getCurrentClaimsTabFilter(ClaimTabType claimTabType) {
    switch (claimTabType) {
      case ALL:
        return allClaimsFilter;
      case ACTIONABLE:
        return actionableClaimsFilter;
      case RECENT:
        return recentClaimsFilter;
      default:
        return allClaimsFilter;
    }
  }

  public void setRefreshList(ClaimTabType claimTabType, boolean refreshList) {
    switch (claimTabType) {
      case ALL:
        this.refreshList = refreshList;
        break;
      case ACTIONABLE:
        this.refreshActionableList = refreshList;
        break;
      case RECENT:
        this.refreshRecentList = refreshList;
        break;
    }
  }

  /**
   * Any tab value other than the three listed reads the all-claims flag.
   */
  public boolean shouldRefreshList(ClaimTabType claimTabType) {
    switch (claimTabType) {
      case ALL:
        return this.refreshList;
      case ACTIONABLE:
        return this.refreshActionableList;
      case RECENT:
        return this.refreshRecentList;
    }
    return this.refreshList;
  }

  /**
   * Merges every list in the HSA map into a HashSet to drop equal categories, then returns the
   * first sub-category with a matching id; HashSet order is not fixed, so if two categories share
   * that id the one returned can vary. A null list in the map throws inside requireNonNull and,
   * like a miss, gives null.
   */
  private FendaTecClaimSubCategory getExpenseSubCategoryById(Integer id) {
    try {
      Collection<FendaTecClaimCategory> combined = new HashSet<>();
      for (Integer key : hsaExpenseCategoryMap.keySet()) {
        List<FendaTecClaimCategory> list = hsaExpenseCategoryMap.get(key);
        combined.addAll(Objects.requireNonNull(list));
      }
      List<FendaTecClaimCategory> normalized = new ArrayList<>(combined);
      for (FendaTecClaimCategory category : normalized) {
        FendaTecClaimSubCategory subCategory = ListUtils.findFirst(category.getSubCategories(), subCategories -> subCategories.getId().equals(id));

        if (subCategory != null) {
          return subCategory;
        }
      }
    } catch (Throwable throwable) {
      return null;
    }
    return null;
  }

  /**
   * Each service type maps to a fixed sub-category id; the result is null when the HSA map has not
   * been filled, when no sub-category has that id, or for a service type not listed, and a null
   * service type throws NullPointerException from the switch.
   */
  public FendaTecClaimSubCategory mapServiceTypeToExpenseSubCategory(Enums.ServiceType serviceType) {
    switch (serviceType) {
      case CHIROPRACTIC:
        return getExpenseSubCategoryById(12);
      case ACUPUNCTURE:
        return getExpenseSubCategoryById(13);
      case PHYSIOTHERAPY:
        return getExpenseSubCategoryById(14);
      case MASSAGE:
        return getExpenseSubCategoryById(11);
      case PSYCHOLOGY:
        return getExpenseSubCategoryById(3);
      case DRUGS:
        return getExpenseSubCategoryById(2);
      case DENTAL:
        return getExpenseSubCategoryById(1);
      case VISION:
        return getExpenseSubCategoryById(10);
    }
    return null;
  }

  /**
   * The benefit type has to be non-null since its value is read; the service date string goes into
   * the request as given.
   */
  public Observable<ClaimHistoryPage> getDuplicatesForHsaClaim(final String certificateNumber, final Enums.BenefitType benefitType, final String serviceDate, final Integer subCategoryId) {
    CheckForDuplicatesModel duplicatesModel = new CheckForDuplicatesModel();
    duplicatesModel.setPatientCertificateNumber(certificateNumber);
    duplicatesModel.setBenefitType(benefitType.getValue());
    duplicatesModel.setServiceDate(serviceDate);
    duplicatesModel.setFendaTecClaimSubcategoryId(subCategoryId);
    return claimApi.checkDuplicates(duplicatesModel)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }
}
