/*
 * Base for the app's Robolectric tests. launch builds MainActivityNew through create, start and
 * resume, then keeps the controller, the activity and the FragmentOne found in the content
 * container. Every other instance helper reads those fields, so launch must run first in each
 * test. The remaining helpers drive the main looper, read shared preferences, take the next
 * started intent and unwrap choosers, answer a storage permission request by feeding a result back
 * to the activity, and check image file signatures. runAsAndroidP changes the reported SDK level
 * for one test, and resetHost undoes it and clears FileProvider's path cache after each test.
 */
package com.alnorel.truestcheatingquotesbasic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

/** Launches MainActivityNew as the app starts and reads what FragmentOne did. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    /**
     * Read when the class is initialised, before any test can call runAsAndroidP, so resetHost can
     * put the real SDK level back.
     */
    private static final int HOST_SDK = Build.VERSION.SDK_INT;

    ActivityController<MainActivityNew> controller;
    MainActivityNew activity;
    FragmentOne fragment;

    void launch() {
        // setup() runs create, start and resume, so the fragment added in onCreate is attached by
        // the time it is looked up.
        controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        activity = controller.get();
        fragment = (FragmentOne) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The user leaves the app and comes back to it. */
    void leaveAndReturn() {
        // Stop followed by restart makes onStart run again. The idle then runs any work the
        // lifecycle posted.
        controller.pause().stop().restart().resume();
        idle();
    }

    /** No dialog is open, and back opens the exit dialog with no interstitial first. */
    void assertBackOpensTheExitDialogAtOnce() {
        // The null check holds only if nothing earlier in the test opened a dialog. The exit
        // dialog must then be showing as soon as back returns, without idling the looper, which
        // rules out an interstitial coming first.
        assertNull("no dialog before back", ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof AlertDialog && exit.isShowing());
    }

    /** Android P: the storage permission is checked before each save, set-as and share. */
    static void runAsAndroidP() {
        // Code that reads Build.VERSION.SDK_INT sees P for the rest of this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
    }

    /**
     * Runs after every test, whether or not the SDK level was changed, so a later test never
     * inherits P.
     */
    @After
    public void resetHost() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", HOST_SDK);
        // FileProvider keeps its paths in a static cache, which outlives each test's directories
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    static void idle() {
        // Runs each task queued on the main looper, such as the failure callback a Banner posts,
        // before the test checks state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs(String name) {
        // These are the application's private preference files that the app itself reads, so a
        // test can seed values before launch or check them afterwards.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    Intent nextStarted() {
        // Takes the next intent from the shadow's queue of started activities, so two calls return
        // two successive starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        return intent;
    }

    /** The intent inside a chooser, after checking the chooser's title. */
    static Intent chosen(Intent chooser, String title) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The action and the title are checked before the intent wrapped in EXTRA_INTENT is
        // returned.
        assertEquals(title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The dialog on top once the main looper has run. */
    static Dialog shownDialog() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /** Answers the storage permission request that FragmentOne made with the given code. */
    void answerPermission(int requestCode, int grant) {
        // A permission request appears as an activity started for result, with the platform's
        // request-permissions action and the code FragmentOne passed, for example 2 for a save.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.intent.getAction());
        assertEquals(requestCode, request.requestCode);
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The write permission is expected second among the requested names.
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, names[1]);
        int[] results = new int[names.length];
        // Every requested permission gets the same answer, GRANTED or DENIED.
        Arrays.fill(results, grant);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Returning the answer with the request's own intent lets the activity deliver it to the
        // permission callback under the same request code.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
    }

    /** Shares a tile and comes back from the chooser, as the user would. */
    void shareAndReturn(Button share) {
        share.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser was started for result, and RESULT_OK plays the user's return from it, which
        // completes the share.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
    }

    TextView[] watermarks() {
        // The six watermark overlays in tile order, so index 0 belongs to tile 1.
        return new TextView[]{fragment.WaterMark, fragment.WaterMark2, fragment.WaterMark3,
                fragment.WaterMark4, fragment.WaterMark5, fragment.WaterMark6};
    }

    static int drawableOf(android.graphics.drawable.Drawable drawable) {
        // The resource id the drawable was created from, which tests compare with R.drawable ids.
        return shadowOf(drawable).getCreatedFromResId();
    }

    static void assertJpeg(byte[] bytes) {
        // Java bytes are signed, so each one is masked: 0xFF reads as -1 and becomes 255 after &
        // 0xFF, giving (255 << 8) | 216 = 0xFFD8.
        assertEquals("JPEG start of image", 0xFFD8, ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
    }

    static void assertPng(byte[] bytes) {
        // The PNG signature holds the letters PNG at offsets 1 to 3, after one leading non-ASCII
        // byte.
        assertEquals("PNG signature", "PNG", new String(bytes, 1, 3));
    }

    static byte[] read(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Short names for the results that answerPermission fills in.
     */
    static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    static final int DENIED = PackageManager.PERMISSION_DENIED;
}
