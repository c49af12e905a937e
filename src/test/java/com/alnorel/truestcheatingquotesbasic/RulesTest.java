/*
 * Pins down the rules behind the jobs. These include which promo each page shows, and how the
 * rating count in My Pref grows, stops and resets. They also cover the request code each storage
 * action uses, how a permanent denial leads to the app's settings page, how each billing response
 * changes the payment flag, and when the back key skips the interstitial. Where a rule depends on
 * stored preferences or connectivity, the test sets them before launch.
 */
package com.alnorel.truestcheatingquotesbasic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The rules and branches that the jobs rest on. */
public class RulesTest extends AppTestBase {

    /**
     * A billing result carrying only a response code, which is all onPurchasesUpdated is given
     * here.
     */
    static BillingResult billing(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    /**
     * A save followed by Cancel closes its dialog, so the next save starts with no dialog showing.
     */
    void saveAndCancel(Button download) {
        download.performClick();
        shownDialog().findViewById(R.id.CancelButton).performClick();
    }

    @Test
    public void paging_promoAlternatesUpToPage28AndStaysAfter() {
        launch();
        // From page 26, three steps reach pages 27, 28 and 29. Odd page 27 shows the barcode
        // promo, even page 28 the SMS promo, and page 29 keeps 28's.
        fragment.count = 26;
        fragment.next1.performClick();
        assertEquals("Acme Barcode Label Maker Software", fragment.bulksmssoftware.getText().toString());
        fragment.next1.performClick();
        assertEquals("Acme Bulk SMS Software", fragment.bulksmssoftware.getText().toString());
        fragment.next1.performClick();
        assertEquals(29, fragment.count);
        // Page 29's first image is a_175, since 6 × 29 + 1 = 175.
        assertEquals(R.drawable.a_175, drawableOf(fragment.image1.getDrawable()));
        assertEquals("page 29 keeps page 28's promo", "Acme Bulk SMS Software", fragment.bulksmssoftware.getText().toString());
    }

    @Test
    public void rating_countsThreeSavesStopsAtThreeAndLaterStartsOver() {
        launch();
        Button[] downloads = {fragment.download1, fragment.download2, fragment.download3, fragment.download4};
        // The first two saves store 1 and 2 and close without asking for a rating.
        for (int save = 1; save <= 2; save++) {
            saveAndCancel(downloads[save - 1]);
            assertEquals(save, prefs("My Pref").getInt("key", -1));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // The third save stores 3, and the rating dialog with its Later button appears.
        saveAndCancel(downloads[2]);
        assertEquals(3, prefs("My Pref").getInt("key", -1));
        assertTrue("third save asks for a rating", shownDialog().findViewById(R.id.blater) != null);

        // A further save leaves the count at 3 and asks again, and Later resets the count to 0.
        saveAndCancel(downloads[3]);
        assertEquals("the count stays at 3", 3, prefs("My Pref").getInt("key", -1));
        shownDialog().findViewById(R.id.blater).performClick();
        assertEquals(0, prefs("My Pref").getInt("key", -1));
    }

    @Test
    public void rating_reasonMailsStoresFourAndResumeReloadsTheCount() {
        // Seeding 3 before launch makes the very next share open the rating dialog.
        prefs("My Pref").edit().putInt("key", 3).commit();
        launch();
        shareAndReturn(fragment.share2);
        // The reason button opens a mail to the first promo's support address and stores 4.
        shownDialog().findViewById(R.id.breason).performClick();
        Intent mail = chosen(nextStarted(), "Send mail...");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@textrelay.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(4, prefs("My Pref").getInt("key", -1));

        prefs("My Pref").edit().putInt("key", 2).commit();
        // A pause and resume reloads the count from preferences into rate, so the 2 written here
        // is read back.
        controller.pause().resume();
        assertEquals(2, fragment.rate);
    }

    @Test
    public void saveDialogOk_sharesTheSameTile() {
        launch();
        fragment.download5.performClick();
        // OK on the save dialog shares the same tile with request code 10. Its watermark shows,
        // and rate is 2 because the save and the share each counted once.
        shownDialog().findViewById(R.id.OkButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10, started.requestCode);
        assertEquals(View.VISIBLE, fragment.WaterMark5.getVisibility());
        assertEquals(2, fragment.rate);
    }

    @Test
    public void storagePermission_codesPerActionAndGrantRunsSetAsAndShare() {
        runAsAndroidP();
        launch();
        // Before Q each action asks with its own code (set-as 1, save 2, share 3), and a grant
        // then runs that action.
        fragment.setas3.performClick();
        answerPermission(1, GRANTED);
        assertEquals(Intent.ACTION_ATTACH_DATA, chosen(nextStarted(), "Set as:").getAction());

        fragment.share6.performClick();
        answerPermission(3, GRANTED);
        assertEquals(10, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals(View.VISIBLE, fragment.WaterMark6.getVisibility());
    }

    @Test
    public void storagePermission_onlyPermanentDenialOpensAllowDialogToSettings() {
        runAsAndroidP();
        launch();
        // While the system would still show a rationale, the denial may be asked about again, and
        // no dialog follows.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        fragment.download2.performClick();
        answerPermission(2, DENIED);
        idle();
        assertNull("a denial that may be asked again shows nothing", ShadowDialog.getLatestDialog());

        // With no rationale after a denial, the permission counts as permanently denied and the
        // allow dialog appears.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        fragment.download2.performClick();
        answerPermission(2, DENIED);
        android.app.AlertDialog allow = (android.app.AlertDialog) shownDialog();
        assertTrue(shadowOf(allow).getMessage().toString().contains("Storage permission"));
        // The positive button opens this app's details page in system settings.
        allow.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.alnorel.truestcheatingquotesbasic", settings.getDataString());
        // The denied save never ran, so watermark 2 is not shown.
        assertFalse(fragment.WaterMark2.getVisibility() == View.VISIBLE);
    }

    @Test
    public void purchase_alreadyOwnedTurnsAdsOffAndCancelChangesNothing() {
        launch();
        // A cancelled purchase leaves check true and the stored flag reading true.
        fragment.onPurchasesUpdated(billing(BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertTrue(fragment.check);
        assertTrue(prefs("payment").getBoolean("check", true));

        // Already owned counts as paid: check and the stored flag turn false, but unlike an OK
        // purchase no activity is restarted.
        fragment.onPurchasesUpdated(billing(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED), null);
        assertFalse(fragment.check);
        assertFalse(prefs("payment").getBoolean("check", true));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void purchase_withNoBillingServiceRemoveAdsStartsNothing() {
        launch();
        idle();
        // With no billing service, neither remove-ads control starts an activity, and check stays
        // true.
        fragment.AdsCross1.performClick();
        fragment.pro1.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(fragment.check);
    }

    @Test
    public void backKey_offlineGoesStraightToTheExitDialog() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before launch.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        // after a return to the app, when onStart has set the rule again
        leaveAndReturn();
        assertBackOpensTheExitDialogAtOnce();
    }

    @Test
    public void backKey_adFreeGoesStraightToTheExitDialog() {
        // A stored false payment flag is read at launch, so the fragment starts ad-free.
        prefs("payment").edit().putBoolean("check", false).commit();
        launch();
        assertFalse(fragment.check);
        leaveAndReturn();
        assertBackOpensTheExitDialogAtOnce();
    }
}
