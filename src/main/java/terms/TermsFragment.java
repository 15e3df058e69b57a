/*
 * Shows the terms and conditions in a web view and, when the fragment arguments ask for it, lets
 * the user accept them. onCreateView first requires a logged-in session. It then takes the terms
 * and login presenters from the application module and, depending on the terms feature toggle,
 * loads either the server-supplied HTML or the built-in disclaimer. A tap on the action button
 * runs acceptTerms. That either records acceptance locally and navigates, or sends it through the
 * login presenter and then navigates or shows a toast and pops the back stack. The presenter
 * fields, the binding and the static combinedTerms are state that these methods read across calls.
 */
package terms;

import app.ui.BaseFragment;

import app.login.LoginPresenter;

import app.ui.binding.WebViewBinding;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.AppTerms.CombinedTermsModel;
import com.drasalor.myasebp.model.Models.Interfaces.SetActionBarTitle;

/**
 * navigateToMain is not declared in this class and there is no static import, so both acceptance
 * paths use a version inherited through BaseFragment.
 */
public class TermsFragment extends BaseFragment
{
    /**
     * Used only by submitTermsAcceptance. Like termsPresenter, it stays null until onCreateView
     * gets past the login check.
     */
    private LoginPresenter loginPresenter;
    /**
     * Public and non-final. It is reassigned from the application module each time onCreateView
     * passes the login check, so it points to whatever instance the module returns at that moment.
     */
    public TermsPresenter termsPresenter;
    /**
     * This is set in onCreateView before the login check, so it exists whenever onCreateView has run, even on the
     * early return.
     */
    private app.ui.binding.WebViewBinding binding;


    /**
     * The presenter returns a System.nanoTime() reading taken when it was constructed, not a
     * wall-clock time. termsPresenter is assigned only after onCreateView passes the login check, so calling
     * this before then dereferences null.
     */
    public Long getAcceptedTimestamp()
    {
        return this.termsPresenter.getAcceptedTimestamp();
    }

    /**
     * The toggle is not cached here. onCreateView and acceptTerms each ask the presenter separately.
     */
    private boolean isTermsToggleEnabled()
    {
        return termsPresenter.isTermsToggleEnabled();
    }

    /**
     * Bundle.getBoolean returns false for an absent key, so the button shows only when
     * "shouldShowAcceptTCButton" is explicitly true.
     */
    private boolean shouldShowAcceptButton()
    {
        // A null getArguments() counts as not showing the button. The short-circuit keeps getBoolean from
        // being called on null.
        return getArguments() != null && getArguments().getBoolean("shouldShowAcceptTCButton");
    }

    /**
     * Acceptance takes one of two paths. With the toggle on, it is sent to the server and navigateToMain() runs
     * only after a successful reply. With the toggle off, it is recorded locally and navigateToMain() runs
     * straight away.
     */
    private void acceptTerms()
    {
        // Log the acceptance.
        Log.d("App Event:", "Accepted");

        // Both branches end in navigateToMain on success. Only the local branch writes the
        // acceptance timestamp and the drug-search flag to preferences and logs the acceptance
        // timing.
        if (isTermsToggleEnabled())
        {
            // Nothing is written to preferences and no analytics call is made on this path. The
            // outcome arrives later through onTermsUpdated.
            submitTermsAcceptance();
        }
        else
        {
            // 1. Store when the terms were accepted.
            termsPresenter.saveAcceptedTerms();

            // 2. Record how long the terms were shown before being accepted.
            termsPresenter.trackAcceptance();

            // 3. Flag the terms as accepted since drug search.
            termsPresenter.markAcceptedSinceDrugSearch();

            // Runs after the two preference writes and the analytics call, so all three have been
            // issued before the screen is left.
            navigateToMain();
        }
    }

    // Inflates the terms view and wires up the accept button.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself. Inflating before the login check means every path has a non-null view to return.
        binding = WebViewBinding.inflate(inflater, container, false);
        RelativeLayout view = binding.getRootView();

        // A false result ends setup here. The bare layout is returned with no presenters fetched,
        // no HTML loaded and no click listener, so both presenter fields stay null. Only a true
        // result continues.
        if (!((MyDrasalorApplication)requireActivity().getApplication()).redirectToLoginIfNeeded())
        {
            return view;
        }

        // The cast requires the activity's Application object to be the app's own application
        // subclass; any other type throws ClassCastException.
        termsPresenter = ((MyDrasalorApplication) requireActivity().getApplication()).getApplicationModule().getTermsPresenter();
        // Only the server acceptance path uses this presenter.
        loginPresenter = ((MyDrasalorApplication) requireActivity().getApplication()).getApplicationModule().getLoginPresenter();

        // When the button is shown, none of this block runs, so setting the title and logging the
        // view event happen only in the read-only case. The host activity must implement
        // SetActionBarTitle, or the cast throws ClassCastException.
        if (!shouldShowAcceptButton())
        {
            // The button will not be shown.
            binding.actionButton.setVisibility(View.GONE);
            // Set the action bar title.
            ((SetActionBarTitle) requireActivity()).setActionBarTitle(requireActivity().getString(R.string.terms));
            // Record that the terms have been viewed from settings.
            termsPresenter.trackTermsView();
        }

        // If we have terms available, make sure we load them.
        if (isTermsToggleEnabled())
        {
            // termsPresenter view has been toggled on, show descriptions.
            String descriptions = MyDrasalorApplication.combinedTerms.appTermsAndConditionsDescription;
            // combinedTerms is static and is read only at view creation, so it must already be
            // populated. If the toggle is on but the description is null, loadTermsHtml falls back
            // to the built-in disclaimer, the same text shown when the toggle is off.
            loadTermsHtml(descriptions);
        }
        else
        {
            // termsPresenter view has been toggled off, use the built-in terms.
            loadTermsHtml(null);
        }

        // Register the user tapping the button to accept.
        binding.actionButton.setOnClickListener(this::onAcceptClicked);
        // The listener is attached even when the button is GONE. A gone view receives no touch
        // input, so a user can reach acceptTerms only through a visible button.
        return view;
    }

    /**
     * Target of the click-listener method reference. The View argument is ignored.
     */
    private void onAcceptClicked(View v) {
        acceptTerms();
    }

    /**
     * Reads the user id and the latest terms version number from the static combinedTerms and
     * passes them to loginPresenter.verifyToken. onTermsUpdated is passed as the callback that
     * receives the boolean result.
     */
    private void submitTermsAcceptance() {
        CombinedTermsModel terms = MyDrasalorApplication.combinedTerms;
        loginPresenter.verifyToken(
                terms.userId,
                terms.appLatestTermsVersionNumber,
                this::onTermsUpdated
        );
    }

    /**
     * Matches the callback's boolean signature and only forwards to handleUpdateResult, so all
     * branching on the result happens there.
     */
    private void onTermsUpdated(boolean success) {
        handleUpdateResult(success);
    }

    // Re-checks the login state.
    @Override
    public void onResume() {
        // The superclass runs first, then the login check. Its return value is ignored here,
        // unlike in onCreateView.
        super.onResume();
        ((MyDrasalorApplication)requireActivity().getApplication()).redirectToLoginIfNeeded();
    }

    /**
     * On success navigateToMain() runs, just as on the local path. On failure a long toast is shown and
     * getParentFragmentManager().popBackStack() is called, and no acceptance is stored locally.
     */
    private void handleUpdateResult(boolean success) {
        if (success) {
            navigateToMain();
        } else {
            // The message is a non-null literal, so the null guard in showToast never suppresses
            // it here.
            showToast("Could not update user terms");
            // Pops the top entry of the parent fragment manager's back stack. If that stack is
            // empty, popBackStack does nothing and the user stays on this screen.
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * Shows message as a long toast using getContext(). A null message returns without showing
     * anything.
     */
    private void showToast(String message) {
        if (message == null) {
            return;
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Example: with the toggle on and a description of "<p>x</p>", that string is rendered as
     * HTML. With the toggle off, or with a null description, disclaimerHtml is rendered instead.
     * Both go through loadDataWithBaseURL with a null base URL, mime type text/html and utf-8
     * encoding.
     */
    private void loadTermsHtml(String data) {
        if (data != null) {
            // The early return stops the built-in disclaimer from replacing the supplied HTML
            // right after it is loaded.
            binding.webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            return;
        }

        // Many tags open in one literal and close in a later one, for example a bold heading split
        // across two pieces. Edits must keep each tag paired across the pieces or the rendered
        // layout breaks.
        String disclaimerHtml =
                "<b>TERMS AND CONDITIONS " +
                        "</b>" +
                        "<br><br/>NMT Connect, The Northwind Member Trust's (\"NMT\") member portal (\"Application\") is designed and intended to provide you with general information " +
                        "regarding your benefit coverage as well as specific information regarding your general health benefit (Extended Health Care, Dental Care, Vision Care) " +
                        "claims and Spending Account (\"HSA and WSA\") expenses.<br/>" +
                        "<br/><b>By using the Application, you agree: </b>" +
                        "<ul>" +
                        "<li>You have read, understood and agree to the Terms and Conditions herein.</li>" +
                        "<li>NMT has the right to disable any user name, password or account at any time in our sole discretion for any or no reason if, in NMT's opinion, you have violated any of the Terms and Conditions.</li>" +
                        "<li>All information provided by you on the Application is correct, current and complete.</li>" +
                        "<li>You must maintain an email address and ensure that we are provided with it as same is necessary for the functionality of the Application. " +
                        "To ensure that you receive all notifications promptly, we recommend that a personal email address be used rather than the email address provided by your employer.</li>" +
                        "</ul><br/>" +
                        "<b>NMT may use your registered email address for the following purposes:" +
                        "</b>" +
                        "<ul>" +
                        "<li>to notify you of transactions on your account</li>" +
                        "<li>to notify you of changes or information related to NMT and its various benefit plans and services</li>" +
                        "<li>to provide information specifically related to your benefit coverage/utilization/experience</li>" +
                        "<li>to conduct surveys regarding your experience with NMT " +
                        "</li>" +
                        "</ul><br/>" +
                        "<b>By submitting personal information, including general health benefit claims and HSA and WSA expenses, through your use of the Application, you agree that:" +
                        "</b>" +
                        "<ul>" +
                        "<li>All information provided by you through the Application is accurate and complete.</li>" +
                        "<li>All claims and expenses have been lawfully incurred by you or your dependants.</li>" +
                        "<li>NMT may collect, use and disclose the personal information submitted by you, on behalf of yourself or your dependants, for the purposes of " +
                        "determining eligibility for coverage, verifying, assessing and paying claims, conducting audits and generally administering the provisions of the benefit plan.</li>" +
                        "<li>In case of a disagreement in interpretation, the language of the plan documents and group policies are legally binding. The information on the Application should not be relied upon in " +
                        "determining your legal rights under any NMT plan. If you are concerned about your rights to make a claim under any coverage, you " +
                        "should obtain a copy of the plan document for review. Copies of the individual plan documents are available from your employer or NMT.</li>" +
                        "</ul><br/>" +
                        "<b>Other information relevant to the Application:" +
                        "</b>" +
                        "<ul>" +
                        "<li>NMT's benefit plans and services are only available to eligible employers entitled to enter into a Participation Agreement, as set out in the NMT Deed of Trust. " +
                        "All NMT benefit plans and services shall be subject to the terms and conditions of the NMT Plan Documents and applicable Participation Agreements.</li>" +
                        "<li>NMT makes every effort to ensure that personal information (including general health benefit claims and HSA and WSA expense history) accessible through the " +
                        "Application is current and accurate. If the information presented on the Application differs from official NMT records, the latter " +
                        "will prevail.  If you think that your general health benefit claims or HSA and WSA expense information are inaccurate or not up-to-date, please contact a Benefit Specialist " +
                        "before acting on the information. If any of your personal information appears to be missing or incorrect or if you have any questions about what you are viewing, please " +
                        "contact an NMT Benefit Specialist. If your address information is incorrect and you are actively employed, please contact your employer. If you are " +
                        "enrolled in Substitute Teacher and Casual Staff or Early Retiree benefits, please contact a Benefit Specialist.</li>" +
                        "<li>The general health benefit claims and HSA expense history shown in the Application may not be current. If you have recently submitted claims/expenses, please ensure you " +
                        "consider those submissions when calculating amounts available pursuant to the appropriate maximum amount allowed.</li>" +
                        "<li>NMT's benefit plans and services are only available to eligible employers entitled to enter into a Participation Agreement, as set out in the NMT Deed of Trust. " +
                        "All NMT benefit plans and services shall be subject to the Terms and Conditions of the NMT Plan Documents and applicable Participation Agreements.</li>" +
                        "<li>All information in the Application is protected under the copyright laws of Canada and/or other countries.</li>" +
                        "<li>All personal information will be managed in accordance with NMT’s <a href=\"https://www.nmt.example/privacy\">Privacy Policy</a>. </li>" +
                        "<li>Personal information we collect from you may be transferred to and processed by third party service providers located outside Canada , and will be subject to the laws of the relevant " +
                        "jurisdiction, which may be different from Canada’s laws. See the <a href=\"https://www.nmt.example/privacy\">Outside Canada Service Provider Statement</a> for more information.</li>" +
                        "<li>Your use of the Application, including all content and claim/expense history, shall be on an \"as is\" and \"as available\" basis entirely at your own risk. Neither " +
                        "NMT, nor any of its Trustees, officers, directors or employees, nor any other person associated with the creation of the Application or its contents, shall be liable or responsible " +
                        "to any person for any harm, loss or damage that may arise in any connection with your use of the Application, including without limitation any direct, " +
                        "indirect, special, third party or consequential damages. Without limiting the foregoing, NMT shall not be responsible for any detrimental reliance that you " +
                        "may place upon the Application or their contents whatsoever.</li>" +
                        "<li>In order to continue using this Application, you are required to agree to the Terms and Conditions upon initial downloading of the Application and every 90 days, or " +
                        "whenever material changes are made.</li>" +
                        "<li>The Application and these Terms and Conditions shall be governed by the laws of the Province of Alberta, Canada." +
                        "</li>" +
                        "</ul>" +
                        "NMT reserves the right to amend these Terms and Conditions at any time by posting amendments to the Application. All material amendments will be presented when you sign into the Application. If you choose not to agree to the revised Terms and Conditions " +
                        "you will not be able to use the Application. Minor revisions will not be presented to you, but will be posted on the Application.<br/>" +
                        "<br/>" +
                        "<br/>" +
                        "<b>DRUG SEARCH DISCLAIMER</b>" +
                        "<br/>" +
                        "<ol>" +
                        "<li>" +
                        "<b>No Medical Advice:" +
                        "</b> " +
                        "THE APPLICATION IS PROVIDED FOR GENERAL INFORMATIONAL PURPOSES ONLY. WE OFFER NO MEDICAL, PHARMACEUTICAL, THERAPEUTIC OR OTHER ADVICE OR MEDICAL OR DIAGNOSTIC SERVICES IN CONNECTION WITH THE APPLICATION. You are responsible " +
                        "for your use of the Application. A licensed medical professional is responsible for independently reaching any medical judgment, and for any resulting diagnosis and treatments, notwithstanding any use of the " +
                        "Application by such medical professional. You should never disregard medical advice or delay in seeking it because of something you have read or viewed on the Application. Nothing on the Application is suggesting you choose a particular " +
                        "therapy or medication. " +
                        "You acknowledge and agree that the Application may contain inaccuracies and/or marketing statements." +
                        "</li>" +
                        "<li>" +
                        "<b>No Endorsements:" +
                        "</b> In no way is NMT claiming that any medication, therapy or any other specific thing related to or referenced in the Application is in any way superior to any other medication, therapy or specific thing related to or referenced in the Application. No endorsement of any medication, therapy or any other specific thing related to " +
                        "or referenced in the Application is expressed or implied. Links to websites outside the Application are provided only for your convenience. No endorsement of any third-party content is expressed or implied by anything " +
                        "included on the Application or linked from or to the Application." +
                        "</li>" +
                        "<li>" +
                        "<b>Disclaimer:" +
                        "</b> " +
                        "YOU EXPRESSLY AGREE THAT THE USE OF THE APPLICATION IS AT YOUR SOLE RISK AND THAT YOU HAVE SOLE RESPONSIBILITY FOR ANY" +
                        " DECISIONS YOU MAKE BASED ON INFORMATION CONTAINED IN THE APPLICATION. The Application is provided on an \"as is\" and \"as available\" basis for your use, without warranties of any kind, either express or implied. Without limiting the generality of the foregoing, we do not make any warranty or guarantee: that the Application satisfies government " +
                        "regulations requiring disclosure of information on prescription drug products; that the codes, prices, therapeutic content, formulary content, coverage levels, or other data of any nature contained on, or directly or indirectly connected with, " +
                        "the Application is accurate or complete; that the Application covers all possible uses, directions, precautions, drug interactions, or adverse effects that may be associated with any therapeutic treatment; that personal information and/or transactions " +
                        "connected with the Application or the Internet will be maintained confidential and secure, although we will make commercially reasonable efforts to do so; that the Application or any site to which it is linked or any relevant server is free " +
                        "of computer viruses or other harmful applications; or that you will be able to receive uninterrupted or error free operation, availability, reliability, timeliness, suitability, privacy, security, merchantability, quality, title, non-infringement or fitness for a particular purpose from the " +
                        "Application or any website to which it is linked or any relevant server." +
                        "</li>" +
                        "<li>" +
                        "<b>Limitation of Liability." +
                        "</b> " +
                        "WE ASSUME NO LIABILITY OR RESPONSIBILITY FOR DAMAGE OR INJURY (INCLUDING DEATH) TO YOU, OTHER PERSONS, OR PROPERTY ARISING FROM ANY DIRECT OR INDIRECT USE OF THE APPLICATION. Under no circumstances shall we or any of our " +
                        "employees, customers, directors, shareholders, officers, agents, affiliates, licensors or suppliers be liable to you for any damages whatsoever arising out of or related to access to or use of the Application, whether or not any such damages might be " +
                        "foreseeable and regardless of whether we are informed of their possibility, including without limitation, liability for loss of profit, business, contracts or revenues or direct, indirect, special, punitive, incidental or " +
                        "consequential losses or damages. To the maximum extent permitted by applicable law, YOU ACKNOWLEDGE AND AGREE THAT YOUR SOLE AND EXCLUSIVE REMEDY FOR ANY DISPUTE WITH " +
                        "NMT IS TO STOP USING THE APPLICATION. To the extent permitted by law, all implied terms are excluded. This exclusion or limitation of liability applies regardless of the form of action or proceeding, whether in contract, tort, strict liability, breach of statutory duty or otherwise. " +
                        "IF YOU USE THIS APPLICATION, YOU ARE AGREEING THAT THIS LIMITATION OF LIABILITY IS REASONABLE AND IN KEEPING WITH THE NATURE OF THIS APPLICATION" +
                        "</li>" +
                        "<li>" +
                        "<b>Indemnification:" +
                        "</b> " +
                        "You agree to defend, indemnify and hold harmless NMT, its affiliates and their respective directors, officers, employees and agents from and against any and all claims, actions, suits or proceedings, as well as any and " +
                        "all losses, liabilities, damages, costs and expenses (including attorney fees and costs) arising out of or accruing from" +
                        ": (a) any non-compliance by you with the terms and conditions of this Agreement; and/or (b) any liability, loss, claim and/or expense arising from or related to your access and/or use of the Application. " +
                        "Notwithstanding the foregoing, NMT reserves the right to assume at its expense the exclusive defense and control of any matter subject to indemnification by you, in which event you will fully cooperate with NMT in asserting any available defenses." +
                        "</li>" +
                        "<li>" +
                        "<b>Intellectual Property.</b> " +
                        "The Application is protected by intellectual property, copyright, trademark, patent and other proprietary rights and/or laws and the Application may contain certain licensed materials in which NMT and/or its licensors may enforce their rights in " +
                        "the event of any violation of this Agreement. Your use of the Application cannot in any way harm or prejudice the image or perception of the Application or NMT to others receiving the information on this Application. You shall not do anything " +
                        "to harm the functioning or content of the Application. You will not attempt to upload, insert, or change any information or image to or on the Application or directly or indirectly alter or tamper with the Application in any way. You will not " +
                        "permit, allow or do anything that would infringe or otherwise prejudice our proprietary rights. We retain all right, title and interest in and to the Application, including all intellectual property rights. You agree that you will use the Application for your personal " +
                        "use only, and not for any commercial purpose or use whatsoever." +
                        "</li>" +
                        "<li>" +
                        "<b>Modifications to the Application.</b> " +
                        "We reserve the right to modify or discontinue, temporarily or permanently, the Application, or any part thereof (including without limitation information related to formulary and coverage levels), with or without notice to you, at any time and from time to time. " +
                        "You agree that we will not be liable to you or to any third-party for any modification, discontinuance, or suspension of this Application, or any part thereof. We may also impose limits on certain features and services or restrict your access and use to parts or all of " +
                        "the Application without notice or liability." +
                        "</li>" +
                        "</ol>";
        // The text contains non-ASCII curly apostrophes, so the utf-8 encoding argument is needed
        // for them to render correctly. The text/html mime type makes the markup render rather
        // than appear as raw tags.
        binding.webView.loadDataWithBaseURL(null, disclaimerHtml, "text/html", "utf-8", null);
    }

}
