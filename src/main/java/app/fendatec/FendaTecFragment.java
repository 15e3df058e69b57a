/*
 * Shows a member's spending account screen. onCreateView inflates the binding and sets the title
 * and the legal link text. When the login check lets it continue, it also takes the presenter from
 * the application's member module, attaches itself as view, requests a non-forced refresh, logs a
 * view event and binds the pull-to-refresh and action button. After that the presenter drives the
 * screen through setLoading, showContent and showPrompt, each of which reads more data back from
 * the presenter. Detaching in onDestroyView lets the presenter's null checks skip the view once
 * its views are gone.
 */
package app.fendatec;

import app.ui.binding.RecyclerRefreshBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.saveAllocation.savingsAccount.SavingsAccountAllocationActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Interfaces.SetActionBarTitle;

import app.adapters.CoveragePeriodAdapter;
import app.util.IntentNavigator;

import analytics.AnalyticsEvent;
import analytics.EventCategory;

/**
 * Screen state is driven entirely by presenter callbacks through FendaTecView. The
 * presenter stays null when the login redirect path is taken in onCreateView.
 */
public class FendaTecFragment extends Fragment implements FendaTecView {

    /**
     * Null until the login check in onCreateView passes; code that dereferences it is reached only
     * through listeners or callbacks set up after that point, or behind a null check.
     */
    private FendaTecPresenter presenter;
    private RecyclerRefreshBinding binding;

    /**
     * Pull-to-refresh forces a reload, so the presenter skips its cached data.
     */
    private void reloadData() {
        presenter.refresh(true);
    }

    private void openAllocations(View view) {
        final Bundle bundle = new Bundle();
        // The first editable coverage period's id, or 0 when the presenter finds none.
        bundle.putInt("COVERAGE_PERIOD_ID", presenter.getCoveragePeriodId());
        final Intent intent = new Intent(requireActivity().getApplicationContext(), SavingsAccountAllocationActivity.class);
        intent.putExtras(bundle);
        // Starting an activity from the application context rather than an activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        requireActivity().getApplicationContext().startActivity(intent);
    }

    /**
     * Casts the host activity to SetActionBarTitle, so a host that does not implement it fails
     * with a ClassCastException.
     */
    private void setActionBarTitle() {
        ((SetActionBarTitle) requireActivity()).setActionBarTitle(requireActivity().getString(R.string.savingsAccount));
    }

    private void setupLegalText() {
        final String linkText2 = getString(R.string.for_information_about);
        final String linkText = getString(R.string.spending_account_plans);
        final String linkText3 = getString(R.string.available_in_your_area);
        final SpannableString ss = new SpannableString(linkText2 + linkText + linkText3);
        // only the middle part of the text is clickable
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                IntentNavigator.openDalteTroWebsite(requireActivity().getApplicationContext());
            }
        };
        // With a 10-character first part and a 5-character link, characters 10 to 15 are
        // clickable; exclusive at both ends, so text inserted next to the span does not join it.
        ss.setSpan(clickableSpan, linkText2.length(), linkText2.length() + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.titleView.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.titleView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void bindListeners() {
        // Bound only after the presenter exists, so these handlers never see it null.
        binding.refreshLayout.setOnRefreshListener(this::reloadData);
        binding.actionButton.setOnClickListener(this::openAllocations);
    }

    /**
     * Picks one of three layouts: the coverage period list when the presenter reports any periods,
     * the legal notice when it reports none but has history, otherwise the no-periods message. An
     * editable screen then adds the prompt.
     */
    @Override
    public void showContent(boolean editable) {
        if (!presenter.hasCoveragePeriods()) { // member has no coverage periods
            if (presenter.hasFendaTecHistory()) { // member has no coverage periods but has spending account history
                showLegalNotice();
            } else { // member has no coverage periods or spending account history
                showMessage();
            }
        } else { // member has coverage periods
            binding.subtitleView.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built on every call, so each load replaces the whole list.
            final CoveragePeriodAdapter adapter = new CoveragePeriodAdapter(presenter.getPaymentExclusions(), getActivity(), editable);
            adapter.setData(presenter.getCoveragePeriods(), presenter.getAllocatableCoveragePeriods());
            final LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity().getApplicationContext());
            // 1 is LinearLayoutManager's vertical orientation.
            layoutManager.setOrientation(1);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
        }
        // showPrompt makes the subtitle visible again and sets the action button, so when editable
        // it overrides the hidden subtitle or the no-periods text chosen above.
        if (editable) showPrompt();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerRefreshBinding.inflate(inflater, container, false);
        final ConstraintLayout view = binding.getRootView();
        setActionBarTitle();
        setupLegalText();
        // When the check returns false, the view is returned with no presenter or listeners,
        // showing only the title and the legal text.
        if (!((MyDrasalorApplication) requireActivity().getApplication()).redirectToLoginIfNeeded()) return view;
        presenter = ((MyDrasalorApplication) requireActivity().getApplication()).getMemberModule().getDalteTroPresenter();
        presenter.setView(this);
        presenter.refresh(false);
        presenter.logEvent(EventCategory.UserAction, AnalyticsEvent.ViewFendaTec);
        bindListeners();
        return view;
    }

    @Override
    public void showPrompt() {
        final String linkText = getString(R.string.more_about_savings_accounts);
        final String linkText2 = getString(R.string.online);
        final SpannableString ss = new SpannableString(linkText + linkText2);
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                IntentNavigator.openBenefits(requireActivity());
            }
        };
        ss.setSpan(clickableSpan, linkText.length(), linkText.length() + linkText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.subtitleView.setText(ss);
        binding.subtitleView.setVisibility(View.VISIBLE);
        binding.subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
        // The allocation button appears only when the first editable coverage period lacks an
        // account; with no editable periods it stays hidden.
        boolean missingFendaTec = presenter.isMissingFendaTec();
        binding.actionButton.setVisibility(missingFendaTec ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the presenter's null checks drop any results that arrive late.
        if (presenter != null) presenter.setView(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setLoading(boolean loading) {
        this.binding.refreshLayout.setRefreshing(loading);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same login check as onCreateView; if the fragment was created without a presenter, it
        // stays null here and nothing reloads.
        final boolean isContinuation = ((MyDrasalorApplication) requireActivity().getApplication()).redirectToLoginIfNeeded();
        if (!isContinuation) return;
        // On first display this runs right after onCreateView, so the event is logged and a
        // non-forced refresh requested from both places.
        if (presenter != null) {
            presenter.logEvent(EventCategory.UserAction, AnalyticsEvent.ViewFendaTec);
            presenter.refresh(false);
        }
    }

    /**
     * Reveals the clickable legal text prepared in onCreateView and hides everything else.
     */
    public void showLegalNotice() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.subtitleView.setVisibility(View.GONE);
        binding.actionButton.setVisibility(View.GONE);
        binding.titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the subtitle for the plain message; showPrompt replaces it when the screen is
     * editable.
     */
    public void showMessage() {
        binding.titleView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.subtitleView.setText(R.string.no_coverage_periods);
        binding.subtitleView.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.GONE);
    }
}
