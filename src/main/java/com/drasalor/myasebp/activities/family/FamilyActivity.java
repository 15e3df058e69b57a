/*
 * Shows the member's family coverage screen and is the view that a presenter drives. onCreate
 * inflates the layout and stops early if the application sends the user to log in. Otherwise it
 * attaches itself to the presenter from the member module and asks it to load the family. The
 * presenter then calls back into the FamilyView methods, such as showCoverage2 and
 * showOverAgeWarnings, and these read lists and flags back from the presenter to fill the binding.
 * onResume reloads when the presenter reports the family missing, and otherwise rebuilds the
 * warning and list sections from data already held. Text views carry ClickableSpan links that go
 * through the static click handlers to browser, email or help-line intents.
 */
package com.drasalor.myasebp.activities.family;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FamilyDependantAdapter;
import app.family.presenter.FamilyPresenter;
import app.family.presenter.FamilyView;
import app.ui.binding.DetailScreenBinding;
import analytics.AnalyticsEvent;
import app.util.DateFormats;
import app.util.IntentNavigator;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.FamilyDependant;
import com.drasalor.myasebp.model.Models.OverAgeDependantsDeclarationsNearingDueDate;
import com.drasalor.myasebp.model.Models.OverAgeDependantsDeclarationsNearingDueDateYears;
import com.drasalor.myasebp.model.Models.SchoolYear;

@DeepLink({})
public class FamilyActivity extends AppCompatActivity implements FamilyView {

	private DetailScreenBinding binding;
	private FamilyPresenter presenter;
	// Layout manager and adapter for the current dependants list; setupDependantsList replaces
	// them on every call.
	RecyclerView.LayoutManager dependantsLayoutManager;
	RecyclerView.Adapter dependantsAdapter;
	// Layout manager and adapter for the list of previously covered dependants; setupOverAgeList
	// replaces them on every call.
	RecyclerView.LayoutManager overAgeLayoutManager;
	RecyclerView.Adapter overAgeAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DetailScreenBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Returning here leaves presenter null and skips the toolbar and button setup, which is
		// why onDestroy and onResume test presenter for null.
		if (!((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded()) {
			return;
		}

		presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getFamilyPresenter();
		// The view is attached before loadFamily so that the presenter's callbacks have a screen
		// to draw on.
		presenter.attachView(this);

		setupToolbar();
		presenter.loadFamily();

		// The submit button does not submit anything; it expands and collapses footerLayout
		// through toggleSection.
		binding.submitButton.setOnClickListener(this::toggleSection);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			// Detaches by handing the presenter a null view, the counterpart of attachView(this)
			// in onCreate.
			presenter.attachView(null);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The toolbar's up arrow behaves exactly like the back button.
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded()) {
			return;
		}
		if (presenter != null) {
			presenter.logAction(AnalyticsEvent.ViewFamily);
			// With no family data held, the presenter loads again and its callbacks draw the
			// screen. Otherwise the warnings and both lists are rebuilt from data it already has.
			if (presenter.isFamilyMissing()) {
				presenter.loadFamily();
				return;
			}

			showOverAgeWarnings();
		}
	}

	// Flips footerLayout between GONE and VISIBLE and swaps the button label between two string
	// resources, so the label follows the state. beginDelayedTransition must run before the
	// visibility change, or the change would not be animated.
	private void toggleSection(View view) {
		AutoTransition set = new AutoTransition();
		TransitionManager.beginDelayedTransition(binding.footerLayout, set);

		if (binding.footerLayout.getVisibility() == View.GONE) {
			binding.footerLayout.setVisibility(View.VISIBLE);
			binding.submitButton.setText(getString(2131952049));
		} else {
			binding.footerLayout.setVisibility(View.GONE);
			binding.submitButton.setText(getString(2131952051));
		}
	}

	// region Click Listeners

	static void onDeclarationsLinkClicked(FamilyActivity activity) {
		activity.openWebsite();
	}

	private void openHelpLine() {
		IntentNavigator.openSecondaryLink(this);
	}

	static void onDeclarationsWarningClicked(FamilyActivity activity) {
		activity.openHelpLine();
	}

	static void onEmailLinkClicked(FamilyActivity activity, String email) {
		activity.openEmail(email);
	}

	// Opens the URL held in a string resource through an ACTION_VIEW intent, with
	// FLAG_ACTIVITY_NEW_TASK added.
	private void openWebsite() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(2131952090)));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	private void openEmail(String email) {
		IntentNavigator.openExternalUrl(this, email);
	}

	// endregion

	// region UI setup

	/**
	 * Sets up the default action toolbar.
	 */
	private void setupToolbar() {
		setSupportActionBar(binding.toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(getString(2131952046));
		}
	}

	// Fills the covered-member card from presenter.getCoveredMember2(): first name, certificate
	// number, formatted birth date and relationship type. The presenter must hold a covered member
	// when this runs.
	private void bindDependant() {
		FamilyDependant dependant = presenter.getCoveredMember2();
		binding.addressText.setText(dependant.getName().getFirst());
		binding.emailText.setText(dependant.getCertificateNumber());
		binding.nameText.setText(DateFormats.parseAndFormatDate(dependant.getBirthDate()));
		binding.notesText.setText(dependant.getRelationshipType());
	}

	// Hides contentLayout when there are no over-age declarations. Otherwise it builds a subtitle
	// whose middle piece links to the website, plus a body with one entry per declaration.
	private void showOverAgeDeclarations() {
		if (presenter.getOverAgeDeclarations().size() == 0) {
			binding.contentLayout.setVisibility(View.GONE);
		} else {
			binding.contentLayout.setVisibility(View.VISIBLE);
			String textBeforeLink = getResources().getString(2131952067);
			String link = getResources().getString(2131952066);
			String textAfterLink = getResources().getString(2131952068);
			// Joining the three pieces lets the span offsets come from their lengths. For example,
			// a 10-character lead and a 4-character link give a link span from 10 to 14, end
			// exclusive.
			String newText = textBeforeLink + link + textAfterLink;
			SpannableString spannableString = new SpannableString(newText);
			ClickableSpan clickableSpan= new ClickableSpan() {
				@Override
				public void onClick(View view) {
					onDeclarationsLinkClicked(FamilyActivity.this);
				}
			};

			// 33 = SPAN_EXCLUSIVE_EXCLUSIVE
			spannableString.setSpan(clickableSpan, textBeforeLink.length(), textBeforeLink.length() + link.length(), 33);
			binding.subtitleText.setText(spannableString);
			// Without LinkMovementMethod, the ClickableSpan would not receive taps.
			binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
			SpannableStringBuilder details = new SpannableStringBuilder();

			// Each declaration fills a format string resource with the first name and its school
			// years. Entries are separated by a blank line, with none after the last entry.
			for (int i = 0; i < presenter.getOverAgeDeclarations().size(); i++) {
				OverAgeDependantsDeclarationsNearingDueDate declaration = presenter.getOverAgeDeclarations().get(i);
				StringBuilder schoolYears = new StringBuilder();
				// Years render as start/end pairs joined by " or ", so two years give "A/B or C/D"
				// and one year gives "A/B". A declaration with no years yields an empty string.
				for (int j = 0; j < declaration.getYears().size(); j++) {
					OverAgeDependantsDeclarationsNearingDueDateYears year = declaration.getYears().get(j);
					schoolYears.append(DateFormats.getYearString(year.getStartDate()));
					schoolYears.append("/");
					schoolYears.append(DateFormats.getYearString(year.getEndDate()));

					if (j < declaration.getYears().size() - 1) {
						schoolYears.append(" or ");
					}
				}

				String str = String.format(getString(2131952065), declaration.getName().getFirst(), schoolYears);
				if (i < presenter.getOverAgeDeclarations().size() - 1) {
					str += "\n\n";
				}
				details.append(str);
			}
			binding.titleText.setText(details);
		}
	}

	// showNumber becomes true if any current or previously covered dependant has an over-age
	// record with an editable school year that has no declarations (null or empty). The summary
	// shows when that holds or any over-age declaration exists, but only if the presenter reports
	// no phone number. Its link opens the help line.
	private void showOverAgeWarning() {
		boolean showNumber = false;

		for (FamilyDependant dependant : presenter.getDependants2()) {
			if (dependant.getOverAgeDependantRecord() != null) {
				for (SchoolYear schoolYear : dependant.getOverAgeDependantRecord().getSchoolYears()) {
					if (schoolYear.isEditable() && (schoolYear.getDeclarations() == null || schoolYear.getDeclarations().size() == 0)) {
						 showNumber = true;
					}
				}
			}
		}
		// Runs the same test over previously covered dependants. Both loops run to the end even
		// after a match.
		for (FamilyDependant dependant : presenter.getPreviouslyCoveredDependants2()) {
			if (dependant.getOverAgeDependantRecord() != null) {
				for (SchoolYear schoolYear : dependant.getOverAgeDependantRecord().getSchoolYears()) {
					if (schoolYear.isEditable() && (schoolYear.getDeclarations() == null || schoolYear.getDeclarations().size() == 0)) {
						 showNumber = true;
					}
				}
			}
		}

		if ((presenter.getOverAgeDeclarations().size() > 0 || showNumber) && !presenter.hasPhoneNumber()) {
			binding.summaryLayout.setVisibility(View.VISIBLE);

			String textBeforeLink = getResources().getString(2131952074);
			String link = getResources().getString(2131952073);
			String textAfterLink = getResources().getString(2131952075);

			// Uses the same three-piece pattern as the declarations subtitle, with the span
			// covering only the middle string.
			String newText = textBeforeLink + link + textAfterLink;

			SpannableString spannableString1 = new SpannableString(newText);
			ClickableSpan clickableSpan1 = new ClickableSpan() {
				@Override
				public void onClick(View view) {
					onDeclarationsWarningClicked(FamilyActivity.this);
				}
			};

			// 33 = SPAN_EXCLUSIVE_EXCLUSIVE
			spannableString1.setSpan(clickableSpan1, textBeforeLink.length(), textBeforeLink.length() + link.length(), 33);
			binding.summaryNote.setText(spannableString1);
			binding.summaryNote.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			binding.summaryLayout.setVisibility(View.GONE);
		}
	}

	// Sets phoneText to a lead text plus a trailing link to the benefits screen. The span runs
	// from the end of the lead text to the end of the string.
	private void showContactText() {
		String textBeforeLink = getResources().getString(2131952071);
		String link = getResources().getString(2131952070);

		String newText = textBeforeLink + link;
		SpannableString spannableString = new SpannableString(newText);

		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View view) {
				IntentNavigator.openBenefits(FamilyActivity.this);
			}
		};

		// 33 = SPAN_EXCLUSIVE_EXCLUSIVE
		spannableString.setSpan(clickableSpan, textBeforeLink.length(), textBeforeLink.length() + link.length(), 33);
		binding.phoneText.setText(spannableString);
		binding.phoneText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	// Joins nine string resources and makes the 2nd, 4th, 6th and 8th pieces (stringFile,
	// transferring, renewal, enrolment) clickable. Each opens one of four email addresses from
	// resources, in that order.
	private void showLinksText() {

		String eligible = getResources().getString(2131952077);
		String stringFile = getResources().getString(2131952082);
		String enrollment = getResources().getString(2131952078);
		String transferring = getResources().getString(2131952083);
		String transferringFile = getResources().getString(2131952079);
		String renewal = getResources().getString(2131952084);
		String renewalFile = getResources().getString(2131952080);
		String enrolment = getResources().getString(2131952085);
		String enrolFile = getResources().getString(2131952081);

		String emailAddress = getResources().getString(2131952086);
		String emailAddress2 =getResources().getString(2131952087);
		String emailAddress3 = getResources().getString(2131952088);
		String emailAddress4 = getResources().getString(2131952089);

		// The span offsets are running sums of piece lengths, so this concatenation order must
		// match the setSpan arithmetic. For example, with eligible at 10, stringFile at 5,
		// enrollment at 8 and transferring at 6 characters, the first link covers [10, 15) and the
		// second covers [23, 29).
		String newText = eligible + stringFile + enrollment + transferring + transferringFile + renewal
			+ renewalFile + enrolment + enrolFile;
		SpannableString spannableString = new SpannableString(newText);

		// Each span captures its own address local, which is effectively final, so the anonymous
		// class can use it.
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View view) {
				onEmailLinkClicked(FamilyActivity.this, emailAddress);
			}
		};
		ClickableSpan clickableSpan2 = new ClickableSpan() {
			@Override
			public void onClick(View view) {
				onEmailLinkClicked(FamilyActivity.this, emailAddress2);
			}
		};
		ClickableSpan clickableSpan3 = new ClickableSpan() {
			@Override
			public void onClick(View view) {
				onEmailLinkClicked(FamilyActivity.this, emailAddress3);
			}
		};
		ClickableSpan clickableSpan4 = new ClickableSpan() {
			@Override
			public void onClick(View view) {
				onEmailLinkClicked(FamilyActivity.this, emailAddress4);
			}
		};

		// 33 = SPAN_EXCLUSIVE_EXCLUSIVE
		spannableString.setSpan(clickableSpan, eligible.length(), eligible.length() + stringFile.length(), 33);
		spannableString.setSpan(clickableSpan2, eligible.length() + stringFile.length() + enrollment.length(),
			eligible.length() + stringFile.length() + enrollment.length() + transferring.length(), 33);
		spannableString.setSpan(clickableSpan3, eligible.length() + stringFile.length() + enrollment.length()
			+ transferring.length() + transferringFile.length(), eligible.length() + stringFile.length()
			+ enrollment.length() + transferring.length() + transferringFile.length() + renewal.length(), 33);
		spannableString.setSpan(clickableSpan4, eligible.length() + stringFile.length() + enrollment.length()
			+ transferring.length() + transferringFile.length() + renewal.length() + renewalFile.length(),
			eligible.length() + stringFile.length() + enrollment.length() + transferring.length()
			+ transferringFile.length() + renewal.length() + renewalFile.length() + enrolment.length(), 33);

		binding.statusText.setText(spannableString);
		binding.statusText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	// The section toggle button is hidden when there are no previously covered dependants.
	private void updateSectionVisibility() {
		if (presenter.getPreviouslyCoveredDependants2().size() == 0) {
			binding.submitButton.setVisibility(View.GONE);
		} else {
			binding.submitButton.setVisibility(View.VISIBLE);
		}
	}

	// The layout manager refuses vertical scrolling and nested scrolling is off, so the list lays
	// out all its rows and scrolling is left to the enclosing view.
	private void setupOverAgeList() {
		binding.historyRecyclerView.setHasFixedSize(false);
		binding.historyRecyclerView.setNestedScrollingEnabled(false);

		overAgeLayoutManager = new LinearLayoutManager(this) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		binding.historyRecyclerView.setLayoutManager(overAgeLayoutManager);

		// A new adapter is built on each call, and this runs through showOverAgeWarnings on every
		// resume that has loaded data.
		overAgeAdapter = new FamilyDependantAdapter(presenter.getPreviouslyCoveredDependants2(), presenter);
		binding.historyRecyclerView.setAdapter(overAgeAdapter);
	}

	// Order: fill the member card, reveal phoneText, set its link text and the email links, then
	// decide whether the toggle button shows.
	private void showCoverage() {
		bindDependant();
		binding.phoneText.setVisibility(View.VISIBLE);
		showContactText();
		showLinksText();
		updateSectionVisibility();
	}

	// Shows the list only when the presenter has at least one dependant; a null or empty list
	// shows totalText instead. The list uses the same non-scrolling setup as the previously
	// covered list.
	private void setupDependantsList() {
		if (presenter.getDependants2() != null && presenter.getDependants2().size() > 0) {
			binding.totalText.setVisibility(View.GONE);
			binding.itemsRecyclerView.setVisibility(View.VISIBLE);
			binding.itemsRecyclerView.setHasFixedSize(false);
			binding.itemsRecyclerView.setNestedScrollingEnabled(false);

			dependantsLayoutManager = new LinearLayoutManager(this) {
				@Override
				public boolean canScrollVertically() {
					return false;
				}
			};
			binding.itemsRecyclerView.setLayoutManager(dependantsLayoutManager);

			dependantsAdapter = new FamilyDependantAdapter(presenter.getDependants2(), presenter);
			binding.itemsRecyclerView.setAdapter(dependantsAdapter);
		} else {
			binding.totalText.setVisibility(View.VISIBLE);
			binding.itemsRecyclerView.setVisibility(View.GONE);
		}

	}

	@Override
	public void hideLoading() {
		// Loading state is shown and hidden by toggling bottomLayout.
		binding.bottomLayout.setVisibility(View.GONE);
	}

	@Override
	public void showLoading() {
		binding.bottomLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void clearError() {
		// clearError and showDependants both drive bodyScrollView: the first hides the scrolling
		// content and the second shows it.
		binding.bodyScrollView.setVisibility(View.GONE);
	}

	@Override
	public void showDependants() {
		binding.bodyScrollView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showCoverage2() {
		showCoverage();
	}

	@Override
	public void showOverAgeWarnings() {
		// Order: the summary warning first, then both lists, then the declarations text. All of
		// them read the presenter's current data.
		showOverAgeWarning();
		setupDependantsList();
		setupOverAgeList();
		showOverAgeDeclarations();
	}

	@Override
	public void showError(Throwable error) {
		// Shows the throwable's toString(), which includes its class name, in a long toast.
		Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show();
	}
	// endregion
}
