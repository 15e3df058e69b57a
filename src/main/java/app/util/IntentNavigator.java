/*
 * Builds and starts Android intents that move the user to other screens of the app, to the system
 * app settings, or to web pages. Screen-opening methods pack their arguments as named extras.
 * Every method that starts an activity from a plain Context adds FLAG_ACTIVITY_NEW_TASK, which
 * Android requires when starting from outside an activity. The two fix-or-resubmit methods start
 * for a result. The two external-link methods report start failures to the application's error
 * reporter instead of throwing.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.benefits.BenefitsActivity;
import com.drasalor.myasebp.activities.drugDetails.DrugDetailsActivity;
import com.drasalor.myasebp.activities.torleLor.DrugDetailsV3Activity;
import com.drasalor.myasebp.activities.torleLor.TorleLorActivity;
import com.drasalor.myasebp.activities.torleLor.TorleLorV3Activity;
import com.drasalor.myasebp.activities.torleLorIntermediary.TorleLorIntermediaryActivity;
import com.drasalor.myasebp.activities.fixresubmit.FixOrResubmitClaimActivity;
import com.drasalor.myasebp.activities.oldSearch.OldSearchActivity;
import com.drasalor.myasebp.activities.settingsPaperT4a.PaperT4aActivity;
import com.drasalor.myasebp.activities.settingsReceivingDocuments.ReceivingDocumentsActivity;
import com.drasalor.myasebp.activities.dalteTro.DalteTroActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Enums;

import java.util.ArrayList;
import java.util.List;

import app.errors.FailureReason;

public class IntentNavigator {
    public static Intent torleLorIntent(Context context, Enums.TorleLorVersion torleLorVersion) {
        // V1 and V2 each have their own screen; V3 and any other value, including null, fall
        // through to the V3 screen.
        if (torleLorVersion == Enums.TorleLorVersion.V1) {
            return new Intent(context, OldSearchActivity.class);
        }
        else if (torleLorVersion == Enums.TorleLorVersion.V2) {
            return new Intent(context, TorleLorActivity.class);
        }
        else {
            return new Intent(context, TorleLorV3Activity.class);
        }
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI naming this app makes the settings screen open on this app's details page.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);

        activity.startActivity(intent);
    }

    public static void openDrugDetailsByIdentification(Context context, String drugIdentification, Enums.TorleLorV3SearchType searchType) {
        Bundle bundle = new Bundle();
        bundle.putString("drugIdentificationNumber", drugIdentification);
        // searchType is dereferenced for its value, so it must not be null, here and in
        // openDrugDetailsByName.
        bundle.putInt("torleLorSearchType", searchType.value);

        // This method and openDrugDetailsByName open the same screen. They differ only in whether
        // the drug is given by identification number or by name, each under its own key.
        Intent intent = new Intent(context, DrugDetailsV3Activity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    public static void openDrugDetailsByName(Context context, String drugName, Enums.TorleLorV3SearchType searchType) {
        Bundle bundle = new Bundle();
        bundle.putString("drugName", drugName);
        bundle.putInt("torleLorSearchType", searchType.value);

        Intent intent = new Intent(context, DrugDetailsV3Activity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    public static void openDrugDetails(Context context, String name, String dosage, String drugIdentification, boolean openedFromSearch) {
        Bundle bundle = new Bundle();
        bundle.putString("drugName", name);
        bundle.putString("drugDosage", dosage);
        bundle.putString("drugIdentificationNumber", drugIdentification);
        bundle.putBoolean("drugDetailsOpenedFromSearch", openedFromSearch);

        // Unlike the two methods above, this opens the older drug details screen. It sends name,
        // dosage, identification number and the opened-from-search flag together.
        Intent intent = new Intent(context, DrugDetailsActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    public static void openDrugIntermediary(Context context, String name, String dosage, boolean openedFromSearch) {
        Bundle bundle = new Bundle();
        bundle.putString("drugName", name);
        bundle.putString("drugDosage", dosage);
        bundle.putBoolean("drugDetailsOpenedFromSearch", openedFromSearch);

        // Uses the same name, dosage and search flag keys as openDrugDetails, but sends no
        // identification number.
        Intent intent =  new Intent(context, TorleLorIntermediaryActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    public static void openFixOrResubmitClaim(Activity activity, String referenceId) {
        Intent intent = new Intent(activity, FixOrResubmitClaimActivity.class);

        intent.putExtra("referenceId", referenceId);
        // The fix type extra and the request code are both 5, so the result returns to this
        // activity's onActivityResult with request code 5. openFixOrResubmitWithEobs uses 6 for
        // both.
        intent.putExtra("fixType", 5);

        activity.startActivityForResult(intent, 5);
    }

    public static void openBenefits(Activity activity) {
        Intent benefitsIntent = new Intent(activity, BenefitsActivity.class);

        benefitsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(benefitsIntent);
    }

    public static void openBenefitsWebsite(Context context) {
        // The web address is fixed in code, while openProfileLink and openSecondaryLink read
        // theirs from string resources.
        Intent websiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/benefits"));

        websiteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(websiteIntent);
    }

    public static void openProfileLink(Activity activity) {
        // The address comes from a string resource, so it can vary by resource qualifier, such as
        // locale, without code changes.
        Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.profile_link_url)));

        linkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Nothing is caught here: if no app can show the address, startActivity throws to the
        // caller, unlike openExternalUrl.
        activity.startActivity(linkIntent);
    }

    public static void openSecondaryLink(Activity activity) {
        Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.secondary_link_url)));

        linkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(linkIntent);
    }

    public static void openPaperT4a(Activity activity) {
        Intent intent = new Intent(activity, PaperT4aActivity.class);
        activity.startActivity(intent);
    }

    public static void openReceivingDocuments(Activity activity) {
        Intent intent = new Intent(activity, ReceivingDocumentsActivity.class);
        activity.startActivity(intent);
    }

    public static void openFixOrResubmitWithEobs(Activity activity, String referenceId, List<String> eobMessages) {
        Intent intent = new Intent(activity, FixOrResubmitClaimActivity.class);

        intent.putExtra("referenceId", referenceId);
        intent.putExtra("fixType", 6);
        // The list is copied into an ArrayList so it can be sent as a Serializable extra; a null
        // list throws here before anything starts.
        intent.putExtra("eobMessages", new ArrayList<>(eobMessages));

        activity.startActivityForResult(intent, 6);
    }

    public static void openDalteTro(Context context) {
        Intent intent = new Intent(context, DalteTroActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openDalteTroWebsite(Context context) {
        Intent websiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/benefits/spending-accounts"));

        websiteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(websiteIntent);
    }

    /**
     * A line of benefit that cannot be selected points to the spending accounts help pages.
     */
    public static void openLineOfBenefitHelp(Activity activity) {
        // Delegates to openDalteTroWebsite, so both open the same fixed page with
        // FLAG_ACTIVITY_NEW_TASK.
        openDalteTroWebsite(activity);
    }

    public static void openExternalUrl(Activity activity, String rawUrl) {
        try {
            // Any exception from parsing through startActivity is caught and reported under
            // FailedToLoadExternalUrl rather than propagated. ActivityNotFoundException, thrown
            // when no app handles the address, is one such case.
            Uri parsedUrl = Uri.parse(rawUrl);
            Intent externalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(rawUrl));

            externalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(externalIntent);
        }
        catch (Exception ex) {
            // The application must be a MyDrasalorApplication; otherwise this cast throws out of the
            // handler.
            MyDrasalorApplication myApplication = (MyDrasalorApplication) activity.getApplication();
            myApplication.getApplicationModule().getErrorLogger().reportError(FailureReason.FailedToLoadExternalUrl, ex);
        }
    }

    public static void openExternalUri(Activity activity, Uri uri) {
        try {
            Intent externalIntent = new Intent(Intent.ACTION_VIEW, uri);

            externalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(externalIntent);
        }
        catch (Exception ex) {
            // Reports through the same path as openExternalUrl and also needs the application to
            // be a MyDrasalorApplication.
            MyDrasalorApplication myApplication = (MyDrasalorApplication) activity.getApplication();
            myApplication.getApplicationModule().getErrorLogger().reportError(FailureReason.FailedToLoadExternalUrl, ex);
        }
    }
}
