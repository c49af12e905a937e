/*
 * Drives each job FragmentOne offers, end to end through MainActivityNew. These cover paging
 * through 57 pages of six images; saving, set-as and sharing a tile; sharing the app; the promo
 * block's mail and links; the rating prompt; the pre-Q storage permission path; a purchase; banner
 * failures; the back key; and the pro page. Each test launches afresh and checks the resulting
 * intents, content resolver rows, written files, dialogs, preferences and view state. No billing
 * service connects and banner loads fail, so the app runs unpaid.
 */
package com.alnorel.truestcheatingquotesbasic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;

/** One test for each thing the app does. */
public class JobsTest extends AppTestBase {

    /**
     * The app's own store page: the share-app text must end with it, and the rating dialog's
     * awesome button must open exactly this link.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.alnorel.truestcheatingquotesbasic";

    /**
     * Page p shows drawables a_(6p+1) to a_(6p+6). For example, page 0 shows a_1 to a_6 and page
     * 56 shows a_337 to a_342.
     */
    void assertPage(int page) {
        ImageView[] images = {fragment.image1, fragment.image2, fragment.image3, fragment.image4, fragment.image5, fragment.image6};
        for (int k = 1; k <= 6; k++) {
            // getIdentifier returns 0 for a missing name, so a missing drawable fails the
            // comparison.
            int expected = activity.getResources().getIdentifier("a_" + (6 * page + k), "drawable", activity.getPackageName());
            assertEquals("page " + page + " image " + k, expected, drawableOf(images[k - 1].getDrawable()));
        }
    }

    Button[] downloads() {
        return new Button[]{fragment.download1, fragment.download2, fragment.download3,
                fragment.download4, fragment.download5, fragment.download6};
    }

    @Test
    public void start_showsPageZeroWithAdsOnAndUnpaid() {
        launch();
        assertTrue(fragment.isVisible());
        assertPage(0);
        assertEquals("Acme Bulk SMS Software", fragment.bulksmssoftware.getText().toString());
        assertEquals(R.drawable.sms_pkg_offer, drawableOf(fragment.bulksmssoftwareicon.getDrawable()));
        // The ad object and the billing client both exist straight after launch, before any looper
        // work.
        assertTrue(fragment.startAppAd != null && fragment.mBillingClient != null);
        for (TextView watermark : watermarks()) {
            assertEquals(View.INVISIBLE, watermark.getVisibility());
        }
        // pro, personalad and linearads all start GONE.
        assertEquals(View.GONE, fragment.pro.getVisibility());
        assertEquals(View.GONE, fragment.personalad.getVisibility());
        assertEquals(View.GONE, fragment.linearads.getVisibility());
        // Idling lets the billing setup run. With no service to connect to, the client stays not
        // ready and check stays true, so ads stay on.
        idle();
        // no billing service here: the client never gets ready and the app stays unpaid
        assertFalse(fragment.mBillingClient.isReady());
        assertTrue(fragment.check);
    }

    @Test
    public void browse_wrapsBothWaysAndReenablesSaving() {
        launch();
        fragment.download1.performClick();
        // A used download button is disabled, which makes its re-enabling below observable.
        assertFalse(fragment.download1.isEnabled());
        // Previous from page 0 wraps to the last page, 56, and resets all six download buttons to
        // enabled with the normal icon.
        fragment.previous1.performClick();
        assertPage(56);
        for (Button download : downloads()) {
            assertTrue(download.isEnabled());
            assertEquals(R.drawable.download, drawableOf(download.getBackground()));
        }
        // Next from 56 wraps back to 0, and one more step reaches page 1, whose promo is the
        // barcode product.
        fragment.next1.performClick();
        assertPage(0);
        fragment.next1.performClick();
        assertPage(1);
        assertEquals("Acme Barcode Label Maker Software", fragment.bulksmssoftware.getText().toString());
        assertEquals(R.drawable.barcode_pkg, drawableOf(fragment.bulksmssoftwareicon.getDrawable()));
    }

    @Test
    public void saveTile_writesJpegRowGreysButtonAndCancelHidesWatermark() {
        launch();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The first image row inserted is expected at this URI, so the registered stream captures
        // the JPEG the app writes into it.
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved);

        // At the host SDK level the save goes through a MediaStore insert with a relative path,
        // not through the pre-Q file path tested further down.
        fragment.download3.performClick();

        // The watermark is shown on the saved tile and stays up while the save dialog is open.
        assertEquals(View.VISIBLE, fragment.WaterMark3.getVisibility());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
        ContentValues row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/My Pics/", row.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals("image/jpeg", row.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertJpeg(saved.toByteArray());
        // The used button is disabled and greyed until the page changes.
        assertFalse(fragment.download3.isEnabled());
        assertEquals(R.drawable.download_gray, drawableOf(fragment.download3.getBackground()));

        Dialog dialog = shownDialog();
        // Cancel closes the dialog and hides the watermark again.
        dialog.findViewById(R.id.CancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.INVISIBLE, fragment.WaterMark3.getVisibility());
    }

    @Test
    public void setAs_writesBareImageThroughFileProviderAndOpensChooser() throws Exception {
        launch();
        // Set-as on tile 2 writes the plain image, with no watermark, into the app's external
        // Pictures directory and offers it through FileProvider.
        fragment.setas2.performClick();

        Intent attach = chosen(nextStarted(), "Set as:");
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("content", attach.getData().getScheme());
        assertEquals("com.alnorel.truestcheatingquotesbasic.provider", attach.getData().getAuthority());
        // The read grant lets the receiving app open the content URI.
        assertTrue((attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File file = new File(fragment.pictureFilePath);
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file.getParentFile());
        // The content URI's path ends with the written file's name, which ties the URI to that
        // file.
        assertTrue(attach.getData().getPath().endsWith(file.getName()));
        assertJpeg(read(file));
        assertEquals(View.INVISIBLE, fragment.WaterMark2.getVisibility());
    }

    @Test
    public void shareTile_writesPngStartsChooserForResultAndResultHidesWatermark() throws Exception {
        launch();
        fragment.share4.performClick();

        assertEquals(View.VISIBLE, fragment.WaterMark4.getVisibility());
        // Every share writes to the same fixed file name under DCIM/my_images, so each share
        // replaces the last one.
        File png = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM), "my_images/Image_123.png");
        assertPng(read(png));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Shares are started for result with request code 10, so the app sees the return.
        assertEquals(10, started.requestCode);
        Intent send = chosen(started.intent, "Share with");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.alnorel.truestcheatingquotesbasic.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("Image_123.png"));

        // Even a cancelled return hides the watermark: any result for code 10 ends the share.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.INVISIBLE, fragment.WaterMark4.getVisibility());
    }

    @Test
    public void shareApp_sendsTheStoreLink() {
        launch();
        fragment.shareapp5.performClick();
        Intent send = chosen(nextStarted(), "Share link!");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_LINK));
    }

    @Test
    public void externalLink_opensThePcToMobilePage() {
        launch();
        // Tile 6's link button opens a fixed web page directly with ACTION_VIEW, with no chooser.
        fragment.exterlink6.performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.textrelay.example/bulk-sms/pc-to-mobile.html", view.getDataString());
    }

    @Test
    public void promoBlock_mailsAndLinksThePromoOfTheShownPage() {
        launch();
        // On page 0 the promo block's three buttons use the first promo: contact mails its support
        // address, the usage mail's subject names its product, and buy-now opens its order page.
        fragment.contact.performClick();
        Intent mail = chosen(nextStarted(), "Send mail...");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@textrelay.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        fragment.sendusemail.performClick();
        assertEquals("How to send SMS using Acme Bulk SMS Software",
                chosen(nextStarted(), "send mail").getStringExtra(Intent.EXTRA_SUBJECT));
        fragment.buynow.performClick();
        assertEquals("https://www.textrelay.example/bulk-sms/order-bulk-sms-software-android-mobilephone.html",
                nextStarted().getDataString());

        // After paging to 1, the same three buttons switch to the second promo's address, subject
        // and site.
        fragment.next1.performClick();
        fragment.contact.performClick();
        assertEquals("support@labelforge.example",
                chosen(nextStarted(), "Send mail...").getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        fragment.sendusemail.performClick();
        assertEquals("How to Generate Barcode Labels using Acme Barcode Software",
                chosen(nextStarted(), "send mail").getStringExtra(Intent.EXTRA_SUBJECT));
        fragment.buynow.performClick();
        assertEquals("https://www.labelforge.example/", nextStarted().getDataString());
    }

    @Test
    public void rating_thirdShareAsksAndAwesomeOpensTheStore() {
        launch();
        // Three shares, each followed by a return from the chooser, bring the rating count to 3,
        // which opens the rating dialog.
        for (int share = 1; share <= 3; share++) {
            shareAndReturn(fragment.share1);
        }
        Dialog rating = shownDialog();
        rating.findViewById(R.id.bawesome).performClick();
        assertFalse(rating.isShowing());
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_LINK, store.getDataString());
        // Awesome leaves the stored count at 4, as the reason button in RulesTest also does.
        assertEquals(4, prefs("My Pref").getInt("key", -1));
    }

    @Test
    public void storagePermission_grantRunsTheSaveBeforeQ() throws Exception {
        // Before Q the save needs the storage permission, so the click only requests it, with code
        // 2, and writes nothing yet.
        runAsAndroidP();
        launch();
        fragment.download1.performClick();
        File myPics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/My Pics/");
        assertTrue("nothing is saved before the grant", myPics.list() == null || myPics.list().length == 0);

        // Granting the permission runs the pending save.
        answerPermission(2, GRANTED);

        File[] saved = myPics.listFiles();
        assertEquals(1, saved.length);
        // Saved files go into the public Pictures/My Pics directory, named Image- plus one to four
        // digits.
        assertTrue(saved[0].getName().matches("Image-\\d{1,4}\\.jpg"));
        assertJpeg(read(saved[0]));
        // Before Q the file is announced with a media-scanner broadcast instead of a MediaStore
        // insert, so no insert is recorded.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void purchaseOk_turnsAdsOffStoresItAndReopensMain() {
        launch();
        // An OK result with one purchase sets check to false, writes false to the payment
        // preferences and starts MainActivityNew again.
        fragment.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase()));
        assertFalse(fragment.check);
        assertFalse(prefs("payment").getBoolean("check", true));
        assertEquals(MainActivityNew.class.getName(), nextStarted().getComponent().getClassName());
    }

    static Purchase purchase() {
        // A minimal purchase JSON for the stop.ads product, with a signature. A parse error
        // becomes a test failure.
        try {
            return new Purchase("{\"purchaseState\":0,\"purchaseToken\":\"t\",\"productId\":\"stop.ads\"}", "sig");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void ads_noAdArrives_bannersHiddenAndBackGoesStraightToTheExitDialog() {
        launch();
        // Idling delivers the posted banner failures, which hide both banner containers.
        idle();
        assertEquals(View.GONE, fragment.linearads.getVisibility());
        assertEquals(View.GONE, fragment.banner2.getVisibility());
        // the failed interstitial load opened nothing by itself
        assertBackOpensTheExitDialogAtOnce();
    }

    @Test
    public void backKey_showsInterstitialFirstThenTheExitDialogAndNoStays() {
        launch();
        // Leaving and returning runs onStart again, after which the back key tries the
        // interstitial first. ads_noAdArrives shows that right after launch, back goes straight to
        // the dialog.
        leaveAndReturn();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Nothing is shown synchronously: the exit dialog appears only once the looper runs, after
        // the interstitial attempt.
        assertNull("the interstitial is tried first", ShadowDialog.getLatestDialog());

        AlertDialog exit = (AlertDialog) shownDialog();
        TextView message = exit.findViewById(android.R.id.message);
        assertEquals("Are you sure you want to close the app?", message.getText().toString());
        // The negative button dismisses the dialog and keeps the activity running.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void proImage_opensProFeatures() {
        launch();
        // pro starts GONE, so it is made visible before the click.
        fragment.pro.setVisibility(View.VISIBLE);
        fragment.pro.performClick();
        assertEquals(ProFeatures.class.getName(), nextStarted().getComponent().getClassName());
    }
}
