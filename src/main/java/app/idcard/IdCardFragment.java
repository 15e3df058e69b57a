/*
 * Builds the member ID card screen and fills it from an IdCardPresenter. onCreateView inflates the
 * layout and checks login. It then reads the cached-mode argument, takes the presenter from the
 * application's member module, and attaches and activates it. The two lists are set up before
 * loadData is called. The presenter calls back through the IdCardView methods: showPerson fills
 * the name, id, group/section, issue date, dependants and benefits. showContactInformation places
 * the EFAP and travel child fragments, and showError, showProgress and hideProgress toggle single
 * views. onDestroyView deactivates the presenter so late network results stop reaching the screen.
 */
package app.idcard;

import app.ui.binding.ContentMainBinding;

import app.contact.ContactInfoFragment;
import app.contact.EfapFragment;
import app.contact.TravelFragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.BenefitAdapter;
import app.adapters.DependantAdapter;

import app.util.DateFormats;
import app.util.IntentNavigator;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.BenefitModel;
import com.drasalor.myasebp.model.Models.Contact.ContactInformationViewModel;
import com.drasalor.myasebp.model.Models.DependantModel;
import com.drasalor.myasebp.model.Models.Interfaces.SetActionBarTitle;
import com.drasalor.myasebp.model.Models.PersonModel;
import com.drasalor.myasebp.utils.AutoMeasureEnabledLinearLayoutManager;

import java.util.Date;
import java.util.List;

public class IdCardFragment
    extends Fragment
    implements IdCardView {
  /**
   * Set in onCreateView. Every method that touches a view reads it, so none of them may run before
   * inflation.
   */
  private ContentMainBinding binding;
  public IdCardPresenter presenter;

  /**
   * Layout manager and adapter for the dependant list in footerList; setDependants writes into
   * this adapter.
   */
  LinearLayoutManager dependantLayoutManager;
  DependantAdapter dependantAdapter;

  /**
   * Layout manager and adapter for the benefit list in listView; setBenefits writes into this
   * adapter.
   */
  LinearLayoutManager benefitLayoutManager;
  BenefitAdapter benefitAdapter;
  /**
   * Read from the "accessCachedVersion" argument in onCreateView. It decides between stored and live data,
   * which row or button is visible, and where benefits open.
   */
  private Boolean accessCachedVersion = false;

  /**
   * Must run before presenter.loadData, because loadData can call showPerson immediately from
   * in-memory data, and that path writes into both adapters.
   */
  private void setupRecyclerViews() {
    dependantLayoutManager = new AutoMeasureEnabledLinearLayoutManager(getActivity());
    dependantLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    dependantAdapter = new DependantAdapter();

    binding.footerList.setLayoutManager(dependantLayoutManager);
    binding.footerList.setAdapter(dependantAdapter);

    benefitLayoutManager = new AutoMeasureEnabledLinearLayoutManager(getActivity());
    benefitLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    benefitAdapter = new BenefitAdapter();

    binding.listView.setLayoutManager(benefitLayoutManager);
    binding.listView.setAdapter(benefitAdapter);
  }

  /**
   * The contact screen replaces the content of frameLayout and is put on the back stack, so Back
   * returns to this card.
   */
  private void showCachedContactInformation() {
    Bundle bundle = new Bundle();
    // Uses the same key this fragment reads in onCreateView.
    bundle.putBoolean("accessCachedVersion", true);

    Fragment f = new ContactInfoFragment();
    f.setArguments(bundle);
    getParentFragmentManager().beginTransaction()
        .addToBackStack(null)
        .replace(R.id.frameLayout, f, "contactInformation")
        .commit();
  }

  /**
   * The view model goes to the child as a Serializable under "contactInformation". Replacing the
   * fragment in efapContainer means repeated calls leave one child there, and this step is not put
   * on the back stack.
   */
  private void showEfapSection(ContactInformationViewModel viewModel) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("contactInformation", viewModel);

    Fragment f = new EfapFragment();
    f.setArguments(bundle);
    getParentFragmentManager().beginTransaction()
        .replace(R.id.efapContainer, f)
        .commit();
  }

  /**
   * Works the same way as showEfapSection, but places a TravelFragment in emergencyContainer.
   */
  private void showEmergencySection(ContactInformationViewModel viewModel) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("contactInformation", viewModel);

    Fragment f = new TravelFragment();
    f.setArguments(bundle);
    getParentFragmentManager().beginTransaction()
        .replace(R.id.emergencyContainer, f)
        .commit();
  }

  /**
   * Runs when the benefit list is empty. titleText is hidden with the list, which also removes the
   * tap target set in setClickListeners.
   */
  private void hideBenefits() {
    binding.listView.setVisibility(View.GONE);
    binding.titleText.setVisibility(View.GONE);
    binding.detailTitle.setVisibility(View.GONE);
  }

  /**
   * Hides the whole footer, both the dependant list and its surroundings.
   */
  private void hideDependants() {
    binding.footerContainer.setVisibility(View.GONE);
  }


  private void onOpenBenefitsClick(View view) {
    openBenefits();
  }

  /**
   * The address comes from a string resource and opens outside the app.
   */
  private void onContactClick(View view) {
    IntentNavigator.openExternalUrl(getActivity(), getString(2131952158));
  }

  private void onContactInformationClick(View view) {
    showCachedContactInformation();
  }

  /**
   * In live mode the in-app benefits screen opens. In cached mode a fixed web address opens
   * instead.
   */
  private void openBenefits() {
    if (!accessCachedVersion) {
      IntentNavigator.openBenefits(getActivity());
    } else {
      IntentNavigator.openExternalUri(getActivity(), Uri.parse("https://portal.example/benefits"));
    }
  }

  /**
   * actionButton is only visible in cached mode (set in onCreateView), so the contact-information
   * path is only reachable there.
   */
  private void setClickListeners() {
    binding.subtitleText.setOnClickListener(view -> onOpenBenefitsClick(view));
    binding.titleText.setOnClickListener(view -> onContactClick(view));
    binding.actionButton.setOnClickListener(view -> onContactInformationClick(view));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void showProgress() {
    binding.detailContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    binding.detailContainer.setVisibility(View.GONE);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // Passing false for attach leaves the fragment manager to add the root to the container.
    binding = ContentMainBinding.inflate(inflater, container, false);
    ConstraintLayout view = binding.getRoot();
    // Runs before the login check, so the title is set even when the method returns early.
    setClaimActionBarTitle();

    // When the login check returns false, the bare layout is returned without a presenter, lists
    // or listeners. presenter stays null in that case.
    if (!((MyDrasalorApplication) requireActivity().getApplication()).redirectToLoginIfNeeded()) {
      return view;
    }
    // Without arguments the field keeps its default of false, which means live mode.
    if (getArguments() != null) {
      accessCachedVersion = getArguments().getBoolean("accessCachedVersion", false);
    }

    // The call order is needed: attachView, then setActive(true), then loadData. loadData reads
    // the view and the live callbacks read active.
    presenter = ((MyDrasalorApplication) requireActivity().getApplication()).getMemberModule().getIdCardPresenter();
    presenter.attachView(this);
    presenter.setActive(true);

    setupRecyclerViews();
    presenter.loadData();

    // The cached-mode flag is logged with the view event.
    presenter.trackView(accessCachedVersion);

    // Cached mode shows only actionButton and live mode shows only titleContainer. Exactly one of
    // the two is visible.
    if (accessCachedVersion) {
      binding.actionButton.setVisibility(View.VISIBLE);
      binding.titleContainer.setVisibility(View.GONE);
    } else {
      binding.actionButton.setVisibility(View.GONE);
      binding.titleContainer.setVisibility(View.VISIBLE);
    }

    setClickListeners();

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // presenter is null when onCreateView returned early. Marking it inactive stops later network results
    // from updating this view.
    if (presenter != null) {
      presenter.setActive(false);
    }
  }

  @Override
  public void showError() {
    // Only reveals statusText. Any content already filled in stays on screen.
    binding.statusText.setVisibility(View.VISIBLE);
  }

  @Override
  public void showPerson(PersonModel person, List<BenefitModel> benefits) {
    // Results can arrive after the view is gone; a null getActivity() ends the update before any view is
    // touched.
    if (getActivity() == null) {
      return;
    }
    setFullName(person.getFullName());
    setDrasalorId(person.getDrasalorId());
    // Group "A1" with section "02" shows as "A1 / 02".
    setGroupSection(person.getGroupCode() + " / " + person.getSectionCode());
    setIdIssueDate(person.getIdIssueDate());
    setDependants(person.getDependants());

    setBenefits(benefits);
  }

  /**
   * The presenter reads this in loadData to choose between the stored person and the live request.
   */
  @Override
  public Boolean isCachedVersion() {
    return accessCachedVersion;
  }

  public void setClaimActionBarTitle() {
    // The check looks for the text in the activity's toString, which with the default
    // Object.toString includes the class name. The cast requires such an activity to implement
    // SetActionBarTitle.
    if (requireActivity().toString().contains("ClaimActivity")) {
      ((SetActionBarTitle) requireActivity()).setActionBarTitle(requireActivity().getString(2131952156));
    }
  }

  public void setIdIssueDate(Date date) {
    // The date is formatted by DateFormats.formatMonthYearUtc before display.
    binding.totalText.setText(DateFormats.formatMonthYearUtc(date));
  }

  public void setDrasalorId(String drasalorId) {
    binding.noteText.setText(drasalorId);
  }

  /**
   * A null list or a detached fragment changes nothing. An empty list hides the benefits section,
   * and nothing here makes it visible again. Otherwise the adapter gets the list.
   */
  public void setBenefits(List<BenefitModel> benefits) {
    if (benefits == null || getActivity() == null) {
      return;
    }
    if (benefits.size() == 0) {
      hideBenefits();
    } else {
      benefitAdapter.setBenefits(benefits);
    }
  }

    @Override
    public void showContactInformation(ContactInformationViewModel viewModel) {
        // The two sections are decided independently by the view model, so both, one or neither
        // may appear.
        if (viewModel.showEfapSection()) {
            showEfapSection(viewModel);
        }

        if (viewModel.showEmergencySection()) {
            showEmergencySection(viewModel);
        }
    }


    public void setFullName(String fullName) {
    binding.detailLabel.setText(fullName);
  }

  /**
   * Only dependants returned by DependantModel.getActiveDependants are shown. If none remain, the
   * footer is hidden. Any Throwable from filtering or the adapter update goes to
   * presenter.onError2 for reporting instead of propagating.
   */
  public void setDependants(List<DependantModel> dependants) {
    try {
      if (dependants == null || getActivity() == null) {
        return;
      }
      List<DependantModel> activeDependants = DependantModel.getActiveDependants(dependants);
      if (activeDependants.size() == 0) {
        hideDependants();
      } else {
        dependantAdapter.setDependants(activeDependants);
      }
    } catch (Throwable err) {
      presenter.onError2(err);
    }
  }

  public void setGroupSection(String groupSection) {
    binding.quantityText.setText(groupSection);
  }

}
