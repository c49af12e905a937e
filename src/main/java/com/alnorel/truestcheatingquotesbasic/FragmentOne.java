/*
 * Shows a paged gallery of images, six tiles per page across 57 pages, and lets the user save,
 * share or hand off any tile's image. Around it sit a promotional panel, StartApp banner and
 * interstitial ads, a Play Billing purchase that turns ads off, and a rating prompt. onCreateView
 * binds the views and shows page 0. onClick routes taps by view id into download, setas or share;
 * on API 28 and below, a missing storage permission sends the action through
 * onRequestPermissionsResult first. count holds the page, selectedTile the tapped tile, rate the
 * persisted rating counter, check the persisted ads flag and exitno the back-press state.
 */
package com.alnorel.truestcheatingquotesbasic;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Implements View.OnClickListener for the per-tile buttons, which are told apart by id in onClick.
 * It also implements PurchasesUpdatedListener, because setupBillingClient registers this fragment
 * as the billing client's listener, so purchase results arrive in onPurchasesUpdated.
 */
public class FragmentOne extends Fragment implements View.OnClickListener, PurchasesUpdatedListener {
    public static Button button;
    int s1 = 1000, dia = 1;
    int dt1 = 1;
    FrameLayout frameLayout;
    /**
     * One watermark per tile, kept INVISIBLE except while download or share captures that tile's
     * layout. Cancel in the download dialog and the share result in onActivityResult hide all six
     * again.
     */
    TextView WaterMark, WaterMark2, WaterMark3, WaterMark4, WaterMark5, WaterMark6;
    /**
     * Hands the open stream from download_Q or download_others back to download(), which writes
     * the JPEG into it and then flushes and closes it. It is a field because those two methods
     * return nothing.
     */
    OutputStream fileOutputStream = null;
    /**
     * The "My Pref" preferences file, which stores rate under "key". It is read in onCreateView
     * and onResume and rewritten by rate_sharedpref and the rating dialog.
     */
    SharedPreferences pref;
    /**
     * Rating counter: 0 to 3 counts downloads and shares through rate_sharedpref, and 3 triggers
     * ratingApp after a share result or a download Cancel. The dialog then stores 4 to end the
     * cycle or 0 to start counting again.
     */
    int rate;
    View view = null;
    /**
     * Requested as one array with each permission call. onRequestPermissionsResult reads only
     * grantResults[0], which belongs to the first entry here, so the order of this array matters.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.BLUETOOTH, "android.permission.SEND_RESPOND_VIA_MESSAGE"};
    /**
     * Used only to build the "package:" URI for the app details screen in allow_permission.
     */
    private static final String AUTHORITY1 = "com.alnorel.truestcheatingquotesbasic";
    /**
     * Holds 1 to 6 once any download, setas or share button is tapped. The three actions pick the
     * image view, layout, watermark and download button from it.
     */
    int selectedTile;
    boolean deny = false;
    File mFile;
    /**
     * The app's display name from resources, inserted into the subjects and bodies of the email
     * intents.
     */
    String appname;
    /**
     * True while ads are on. It is read from the "payment" file with true as default and persisted
     * as false once a purchase succeeds, is consumed, or is reported as already owned.
     */
    Boolean check;
    /**
     * Absolute path of the last file name produced by getPictureFile.
     */
    String pictureFilePath;
    /**
     * Shared intent reused by the promotional panel's email and buy listeners; each click builds a
     * fresh Intent into it before starting it.
     */
    Intent intent;
    /**
     * The scrolling container of the page, reset to the top whenever the page changes.
     */
    ScrollView Scroll;
    /**
     * The interstitial that onCreateView loads and showInterstitial displays on back press.
     */
    StartAppAd startAppAd;
    /**
     * Content URI from the FileProvider for the file setas writes; setas assigns it before opening
     * its output stream.
     */
    Uri photoURI;
    /**
     * Current page, 0 to 56, read by showPage and changed by the next and previous arrow handlers.
     */
    int count = 0, downloadCountPref;
    /**
     * Store page opened by the positive choice of the rating dialog.
     */
    String applink = "https://play.google.com/store/apps/details?id=com.alnorel.truestcheatingquotesbasic";
    /**
     * Back-press state. 0 means the next back press may show the interstitial first, and 2 means
     * it opens ExitDialog directly. onCreateView, onStart, a failed interstitial load and
     * onBackPressed itself set it.
     */
    int exitno = 0;
    /**
     * image1 to image6 show the current page's six images and are what setas captures. next1 and
     * previous1 turn the page, pro is a hidden header button, and bulksmssoftwareicon is the
     * promotional panel's icon.
     */
    ImageView image1, image2, image3, image4, image5, image6, next1, previous1, pro, last1, last2, first1, first2, next2, previous2, bulksmssoftwareicon;
    /**
     * Per-tile buttons share a numeric suffix with the tile they act on; download3, for example,
     * goes with ll3, image3 and WaterMark3. contact and sendusemail belong to the promotional
     * panel.
     */
    Button setas1, setas2, setas3, setas4, setas5, setas6, shareapp1, shareapp2, shareapp3, shareapp4, shareapp5, shareapp6, download1, download2, download3, download4, download5, download6, share1, share2, share3, share4, share5, share6, pro1, pro2, pro3, pro4, pro5, pro6, sendusemail, contact, exterlink1, exterlink2, exterlink3, exterlink4, exterlink5, exterlink6;
    /**
     * Title and body text of the promotional panel, overwritten by bulksmssoftware or
     * barcodemakersoftware as pages change.
     */
    TextView bulksmssoftware, bulksmssoftwaretext;
    Bitmap bitmap;
    /**
     * Full tile layouts, holding the image and its watermark. download and share capture these,
     * while setas captures only the image view.
     */
    RelativeLayout ll1, ll2, ll3, ll4, ll5, ll6;
    /**
     * banner2 (an Mrec) and banner1 (a Banner) are the StartApp ad views; they get load listeners
     * in onCreateView only while check is true.
     */
    Mrec banner2;
    Banner banner1;
    Stoe_v stoe_v;
    /**
     * The "payment" preferences file holding the ads flag under "check".
     */
    SharedPreferences sharedPreferencesStopAd;
    int sharing_num;
    SharedPreferences sharedPreferences;
    SharedPreferences sharedpreferences;
    /**
     * Button that starts the purchase flow; it gets its click listener only from the billing
     * callback once product details arrive.
     */
    Button AdsCross1;
    /**
     * linearads wraps banner1 and is shown only after an ad arrives; buynow is the promotional
     * panel's buy link, and personalad is hidden at creation.
     */
    LinearLayout linearads, nativead, personalad, buynow;
    /**
     * Play Billing client built in setupBillingClient and used later to launch the purchase flow
     * and consume purchases.
     */
    BillingClient mBillingClient;


    /**
     * Inflates the layout, initializes the ad SDK, reads the rating and ads preferences, starts
     * billing, binds every tile view and its listeners, shows page 0, then sets up banners, the
     * interstitial and the initial back-press state. The returned view is also kept in the view
     * field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_fragment_one, container, false);

        // The SDK is initialized before any banner, Mrec or StartAppAd in this method is used.
        // Return ads, the splash and automatic interstitials are switched off, so ads appear only
        // where this class shows them.
        StartAppSDK.init(getActivity(), "YOUR_STARTAPP_APP_ID", false);
        StartAppSDK.enableReturnAds(false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();

        downloadCountPref = getActivity().getSharedPreferences("dow_key", Context.MODE_PRIVATE).getInt("dow_int_key", 1);


        pro = view.findViewById(R.id.pro);
        pro.setVisibility(View.GONE);
        nativead = view.findViewById(R.id.nativead);

        // rate is read with the field's own value as default, which is 0 on a fresh fragment, so a
        // first install starts the counter at 0.
        pref = getActivity().getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        rate = pref.getInt("key", rate);

        appname = getResources().getString(R.string.app_name);

        sharedPreferencesStopAd = getActivity().getSharedPreferences("payment", Context.MODE_PRIVATE);
        // With no stored entry check defaults to true, so ads stay on until a purchase result
        // writes false.
        check = sharedPreferencesStopAd.getBoolean("check", true);
        // The billing connection result arrives asynchronously. Its product callback later
        // replaces the pro1 to pro6 listeners set further down in this method and gives AdsCross1
        // its only listener.
        setupBillingClient();
        AdsCross1 = view.findViewById(R.id.AdsCross1);
        linearads = view.findViewById(R.id.linearads);
        // linearads starts GONE and becomes visible only when banner1 receives an ad, so the empty
        // container takes no space.
        linearads.setVisibility(View.GONE);
        contact = view.findViewById(R.id.buttonContact);
        sendusemail = view.findViewById(R.id.buttonEmail);
        buynow = view.findViewById(R.id.buynow);
        bulksmssoftware = view.findViewById(R.id.bulksmssoftware);
        bulksmssoftwaretext = view.findViewById(R.id.bulksmssoftwaretext);
        bulksmssoftwareicon = view.findViewById(R.id.bulksmssoftwareicon);
        personalad = view.findViewById(R.id.personalad);
        // personalad is hidden here and is not made visible anywhere in this class.
        personalad.setVisibility(View.GONE);

        ll1 = view.findViewById(R.id.ll1);
        ll2 = view.findViewById(R.id.ll2);
        ll3 = view.findViewById(R.id.ll3);
        ll4 = view.findViewById(R.id.ll4);
        ll5 = view.findViewById(R.id.ll5);
        ll6 = view.findViewById(R.id.ll6);

        WaterMark = view.findViewById(R.id.WaterMark);
        WaterMark2 = view.findViewById(R.id.WaterMark2);
        WaterMark3 = view.findViewById(R.id.WaterMark3);
        WaterMark4 = view.findViewById(R.id.WaterMark4);
        WaterMark5 = view.findViewById(R.id.WaterMark5);
        WaterMark6 = view.findViewById(R.id.WaterMark6);

        // All six watermarks start hidden. download and share make one visible just before
        // capturing, and Cancel or the share result hides them again.
        WaterMark.setVisibility(View.INVISIBLE);
        WaterMark2.setVisibility(View.INVISIBLE);
        WaterMark3.setVisibility(View.INVISIBLE);
        WaterMark4.setVisibility(View.INVISIBLE);
        WaterMark5.setVisibility(View.INVISIBLE);
        WaterMark6.setVisibility(View.INVISIBLE);

        setas1 = view.findViewById(R.id.setas1);
        setas2 = view.findViewById(R.id.setas2);
        setas3 = view.findViewById(R.id.setas3);
        setas4 = view.findViewById(R.id.setas4);
        setas5 = view.findViewById(R.id.setas5);
        setas6 = view.findViewById(R.id.setas6);

        shareapp1 = view.findViewById(R.id.shareapp1);
        shareapp2 = view.findViewById(R.id.shareapp2);
        shareapp3 = view.findViewById(R.id.shareapp3);
        shareapp4 = view.findViewById(R.id.shareapp4);
        shareapp5 = view.findViewById(R.id.shareapp5);
        shareapp6 = view.findViewById(R.id.shareapp6);

        image1 = view.findViewById(R.id.image1);
        image2 = view.findViewById(R.id.image2);
        image3 = view.findViewById(R.id.image3);
        image4 = view.findViewById(R.id.image4);
        image5 = view.findViewById(R.id.image5);
        image6 = view.findViewById(R.id.image6);

        next1 = view.findViewById(R.id.next1);
        previous1 = view.findViewById(R.id.previous1);

        pro1 = view.findViewById(R.id.pro1);
        pro2 = view.findViewById(R.id.pro2);
        pro3 = view.findViewById(R.id.pro3);
        pro4 = view.findViewById(R.id.pro4);
        pro5 = view.findViewById(R.id.pro5);
        pro6 = view.findViewById(R.id.pro6);

        download1 = view.findViewById(R.id.download1);
        download2 = view.findViewById(R.id.download2);
        download3 = view.findViewById(R.id.download3);
        download4 = view.findViewById(R.id.download4);
        download5 = view.findViewById(R.id.download5);
        download6 = view.findViewById(R.id.download6);

        share1 = view.findViewById(R.id.share1);
        share2 = view.findViewById(R.id.share2);
        share3 = view.findViewById(R.id.share3);
        share4 = view.findViewById(R.id.share4);
        share5 = view.findViewById(R.id.share5);
        share6 = view.findViewById(R.id.share6);
        exterlink1 = view.findViewById(R.id.exterlink1);
        exterlink2 = view.findViewById(R.id.exterlink2);
        exterlink3 = view.findViewById(R.id.exterlink3);
        exterlink4 = view.findViewById(R.id.exterlink4);
        exterlink5 = view.findViewById(R.id.exterlink5);
        exterlink6 = view.findViewById(R.id.exterlink6);

        Scroll = view.findViewById(R.id.scroll);

        // These groups of buttons all route to this fragment's onClick, which tells them apart by
        // view id. next1 and previous1 get their own listeners below instead.
        share1.setOnClickListener(this);
        share2.setOnClickListener(this);
        share3.setOnClickListener(this);
        share4.setOnClickListener(this);
        share5.setOnClickListener(this);
        share6.setOnClickListener(this);

        download1.setOnClickListener(this);
        download2.setOnClickListener(this);
        download3.setOnClickListener(this);
        download4.setOnClickListener(this);
        download5.setOnClickListener(this);
        download6.setOnClickListener(this);

        // onClick has no case for pro1 to pro6, so these buttons do nothing until the billing
        // callback in setupBillingClient swaps in listeners that launch the purchase flow.
        pro1.setOnClickListener(this);
        pro2.setOnClickListener(this);
        pro3.setOnClickListener(this);
        pro4.setOnClickListener(this);
        pro5.setOnClickListener(this);
        pro6.setOnClickListener(this);
        pro1.setVisibility(View.VISIBLE);
        pro2.setVisibility(View.VISIBLE);
        pro3.setVisibility(View.VISIBLE);
        pro4.setVisibility(View.VISIBLE);
        pro5.setVisibility(View.VISIBLE);
        pro6.setVisibility(View.VISIBLE);

        shareapp1.setOnClickListener(this);
        shareapp2.setOnClickListener(this);
        shareapp3.setOnClickListener(this);
        shareapp4.setOnClickListener(this);
        shareapp5.setOnClickListener(this);
        shareapp6.setOnClickListener(this);
        pro.setOnClickListener(this);

        setas1.setOnClickListener(this);
        setas2.setOnClickListener(this);
        setas3.setOnClickListener(this);
        setas4.setOnClickListener(this);
        setas5.setOnClickListener(this);
        setas6.setOnClickListener(this);

        exterlink1.setOnClickListener(this);
        exterlink2.setOnClickListener(this);
        exterlink3.setOnClickListener(this);
        exterlink4.setOnClickListener(this);
        exterlink5.setOnClickListener(this);
        exterlink6.setOnClickListener(this);

        // Lets each ImageView resize to keep its drawable's aspect ratio, so the sizes
        // viewToBitmap reads from getWidth and getHeight follow the image.
        image1.setAdjustViewBounds(true);
        image2.setAdjustViewBounds(true);
        image3.setAdjustViewBounds(true);
        image4.setAdjustViewBounds(true);
        image5.setAdjustViewBounds(true);
        image6.setAdjustViewBounds(true);

        // With count 0 this shows a_1 to a_6 and calls bulksmssoftware. That method sets listeners
        // on contact, sendusemail and buynow and text on the panel views, so this call must stay
        // after those fields are bound above.
        showPage();

        previous1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scroll view jumps to the top both before and after the images change, so the
                // new page opens at its start.
                Scroll.fullScroll(View.FOCUS_UP);
                count--;
                // Pages are numbered 0 to 56 and wrap in both directions. Previous from 0 goes to
                // 56, and next from 56 goes to 0. showPage() has a branch for every value in
                // that range. Changing the page count requires changing both wrap limits and
                // showPage().
                if (count < 0) {
                    count = 56;
                }
                showPage();
                // download greys out and disables a tile's button after saving it, and that state
                // belongs to the old page, so enable resets all six buttons after the page
                // changes.
                enable();
                Scroll.fullScroll(View.FOCUS_UP);
            }
        });

        next1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Scroll.fullScroll(View.FOCUS_UP);
                // Example: on page 56, next gives 57, which is above 56, so the page becomes 0 and
                // a_1 to a_6 show again.
                count++;
                if (count > 56) {
                    count = 0;
                }
                showPage();
                enable();
                Scroll.fullScroll(View.FOCUS_UP);
            }
        });

        banner1 = view.findViewById(R.id.banner1);
        banner2 = view.findViewById(R.id.banner2);


        // With ads turned off neither banner gets a listener here, so the show and hide logic
        // below does not run for them.
        if (check) {
            banner1.setBannerListener(new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                    // On receipt the banner and its container become visible together.
                    banner1.loadAd();
                    banner1.setVisibility(View.VISIBLE);
                    linearads.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailedToReceiveAd(View view) {
                    // A failed load hides both the banner and its container again.
                    banner1.setVisibility(View.GONE);
                    linearads.setVisibility(View.GONE);
                }

                @Override
                public void onImpression(View arg0) {
                }

                @Override
                public void onClick(View arg0) {
                }
            });

            banner2.setBannerListener(new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                    // banner2 has no container to toggle, so only its own visibility follows the
                    // load result.
                    banner2.loadAd();
                    banner2.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailedToReceiveAd(View view) {
                    banner2.setVisibility(View.GONE);
                }

                @Override
                public void onImpression(View arg0) {
                }

                @Override
                public void onClick(View arg0) {
                }
            });
        }

        // The network check right after overwrites this result, so here exitno ends up depending
        // only on connectivity: connected gives 0, offline gives 2. onStart runs after
        // onCreateView and sets it again from both check and connectivity.
        if (!check) {
            exitno = 2;
        } else {
            exitno = 0;
        }
        if (isNetworkConnected()) {
            exitno = 0;
        } else {
            exitno = 2;
        }

        // One interstitial object lives for the fragment's lifetime; showInterstitial displays
        // whatever this load fetched.
        startAppAd = new StartAppAd(getActivity());

        // This interstitial is preloaded so showInterstitial can display it on back. If loading
        // fails, the next back press goes straight to the exit dialog.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad arg0) {
            }

            @Override
            public void onFailedToReceiveAd(Ad arg0) {
                // Setting exitno to 2 makes onBackPressed skip showInterstitial and open
                // ExitDialog directly.
                exitno = 2;
            }
        });

        return view;
    }

    /**
     * Every button registered with this fragment as listener lands here. Download, set-as and
     * share taps store the tile number first, then either run the action at once or request
     * PERMISSIONS_STORAGE with a code that onRequestPermissionsResult maps back to the action.
     * shareapp, exterlink and pro taps ignore the tile.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.download1:
                // selectedTile records which of the six tiles was tapped, 1 to 6. download, setas
                // and share read it later, including after a permission grant.
                selectedTile = 1;
                // Build.VERSION_CODES.P is API 28. From API 29 on, download writes through
                // MediaStore and share and setas write to app-specific directories, so the
                // permission check is skipped there.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        // Request code 2 marks a pending download; the tile stays in selectedTile
                        // until the callback runs download.
                        requestPermissions(PERMISSIONS_STORAGE, 2);
                    } else {
                        download();
                    }
                } else {
                    download();
                }
                break;

            case R.id.download2:
                selectedTile = 2;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 2);
                    } else {
                        download();
                    }
                } else {
                    download();
                }
                break;

            case R.id.download3:
                selectedTile = 3;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 2);
                    } else {
                        download();
                    }
                } else {
                    download();
                }
                break;

            case R.id.download4:
                selectedTile = 4;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 2);
                    } else {
                        download();
                    }
                } else {
                    download();
                }
                break;

            case R.id.download5:
                selectedTile = 5;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 2);
                    } else {
                        download();
                    }
                } else {
                    download();
                }
                break;

            case R.id.download6:
                selectedTile = 6;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 2);
                    } else {
                        download();
                    }
                } else {
                    download();
                }
                break;

            // All six external-link buttons open the same fixed page; the tile they sit on makes
            // no difference.
            case R.id.exterlink1:
                exterlink();
                break;

            case R.id.exterlink2:
                exterlink();
                break;

            case R.id.exterlink3:
                exterlink();
                break;

            case R.id.exterlink4:
                exterlink();
                break;

            case R.id.exterlink5:
                exterlink();
                break;

            case R.id.exterlink6:
                exterlink();
                break;

            // Set-as buttons follow the same pattern as the download buttons, with request code 1
            // in place of 2.
            case R.id.setas1:
                selectedTile = 1;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 1);
                    } else {
                        setas();
                    }
                } else {
                    setas();
                }
                break;
            case R.id.setas2:
                selectedTile = 2;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 1);
                    } else {
                        setas();
                    }
                } else {
                    setas();
                }
                break;

            case R.id.setas3:
                selectedTile = 3;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 1);
                    } else {
                        setas();
                    }
                } else {
                    setas();
                }
                break;

            case R.id.setas4:
                selectedTile = 4;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 1);
                    } else {
                        setas();
                    }
                } else {
                    setas();
                }
                break;

            case R.id.setas5:
                selectedTile = 5;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 1);
                    } else {
                        setas();
                    }
                } else {
                    setas();
                }
                break;

            case R.id.setas6:
                selectedTile = 6;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 1);
                    } else {
                        setas();
                    }
                } else {
                    setas();
                }
                break;

            // Share buttons use request code 3. Like download, share captures the whole tile
            // layout with its watermark.
            case R.id.share1:
                selectedTile = 1;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 3);
                    } else {
                        share();
                    }
                } else {
                    share();
                }
                break;

            case R.id.share2:
                selectedTile = 2;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 3);
                    } else {
                        share();
                    }
                } else {
                    share();
                }
                break;

            case R.id.share3:
                selectedTile = 3;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 3);
                    } else {
                        share();
                    }
                } else {
                    share();
                }
                break;

            case R.id.share4:
                selectedTile = 4;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 3);
                    } else {
                        share();
                    }
                } else {
                    share();
                }
                break;

            case R.id.share5:
                selectedTile = 5;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 3);
                    } else {
                        share();
                    }
                } else {
                    share();
                }
                break;

            case R.id.share6:
                selectedTile = 6;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Check if we have write permission if no then ask for to user
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(PERMISSIONS_STORAGE, 3);
                    } else {
                        share();
                    }
                } else {
                    share();
                }
                break;

            // Every shareapp button shares the same store-link text, whatever tile it sits on.
            case R.id.shareapp1:
                shareapp();
                break;

            case R.id.shareapp2:
                shareapp();
                break;

            case R.id.shareapp3:
                shareapp();
                break;

            case R.id.shareapp4:
                shareapp();
                break;

            case R.id.shareapp5:
                shareapp();
                break;

            case R.id.shareapp6:
                shareapp();
                break;

            // pro is hidden in onCreateView, but a click on it still reaches this case and opens
            // ProFeatures.
            case R.id.pro:
                startActivity(new Intent(getActivity(), ProFeatures.class));
                break;

        }
    }

    /**
     * Writes the bare image of selectedTile, without the tile layout or watermark, as a JPEG into
     * a new timestamped file under the app's Pictures directory. It then offers it to
     * ACTION_ATTACH_DATA receivers, such as wallpaper or contact photo, through the FileProvider.
     */
    private void setas() {
        // getPictureFile either returns a File or throws; a throw shows a toast and returns early,
        // so past that point photoFile is set.
        File photoFile = null;
        try {
            //method to create autoincreasing file name (saved automatically with timestamp)
            photoFile = getPictureFile();
        } catch (IOException ex) {
            Toast.makeText(getActivity(), "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
            return;
        }
        // getUriForFile throws IllegalArgumentException when the authority names no declared
        // FileProvider or the file lies outside its configured paths. share builds the matching
        // authority from getPackageName() plus ".provider" instead of a literal.
        if (photoFile != null) {
            photoURI = FileProvider.getUriForFile(getActivity(), "com.alnorel.truestcheatingquotesbasic.provider", photoFile);
        }

        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setType("image/jpg");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Bitmap bitmap = null;
        // setas captures imageN, not the llN layout, so the watermark stays out of this image.
        // Tile 3, for example, draws image3 at its current on-screen width and height.
        switch (selectedTile) {
            case 1:
                bitmap = viewToBitmap(image1, image1.getWidth(), image1.getHeight());
                break;
            case 2:
                bitmap = viewToBitmap(image2, image2.getWidth(), image2.getHeight());
                break;
            case 3:
                bitmap = viewToBitmap(image3, image3.getWidth(), image3.getHeight());
                break;
            case 4:
                bitmap = viewToBitmap(image4, image4.getWidth(), image4.getHeight());
                break;
            case 5:
                bitmap = viewToBitmap(image5, image5.getWidth(), image5.getHeight());
                break;
            case 6:
                bitmap = viewToBitmap(image6, image6.getWidth(), image6.getHeight());
                break;
        }
        OutputStream fOut = null;
        try {
            // The JPEG is written through the content resolver using the FileProvider URI from
            // above. Any exception here is printed, and the chooser below still opens with the
            // same URI.
            fOut = getActivity().getContentResolver().openOutputStream(photoURI);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.close();
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        intent.setDataAndType(photoURI, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.putExtra("mimeType", "image/jpeg");
        // The chooser lists the activities that accept ACTION_ATTACH_DATA for this image.
        startActivity(Intent.createChooser(intent, "Set as:"));
    }

    /**
     * Saves selectedTile's tile to the public Pictures folder. The order matters. First the
     * watermark is made visible so the capture includes it. Then an output stream is opened:
     * download_Q on Android Q and later, download_others before that. Then the whole tile layout
     * is drawn to a bitmap and written as JPEG at quality 100. The watermark stays visible until
     * the dialog's Cancel, the share result, or another path hides it.
     */
    private void download() {
        // Each download is counted toward the rating prompt before anything else, so rate advances
        // even if the save later fails.
        rate_sharedpref();
        // The watermark must be visible before the capture below, because viewToBitmap draws the
        // layout as it stands at that moment.
        if (selectedTile == 1) {
            WaterMark.setVisibility(View.VISIBLE);
        } else if (selectedTile == 2) {
            WaterMark2.setVisibility(View.VISIBLE);
        } else if (selectedTile == 3) {
            WaterMark3.setVisibility(View.VISIBLE);
        } else if (selectedTile == 4) {
            WaterMark4.setVisibility(View.VISIBLE);
        } else if (selectedTile == 5) {
            WaterMark5.setVisibility(View.VISIBLE);
        } else if (selectedTile == 6) {
            WaterMark6.setVisibility(View.VISIBLE);
        }

        // This step only opens fileOutputStream and writes nothing. The stream comes back through
        // the field, not a return value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            download_Q();
        } else {
            download_others();
        }
        try {
            Bitmap bitmap = null;
            switch (selectedTile) {
                case 1:
                    // The whole ll layout is captured, so the watermark shown above is part of the
                    // saved image. The tile's download button is then greyed and disabled, and
                    // stays so until enable runs on a page change.
                    bitmap = viewToBitmap(ll1, ll1.getWidth(), ll1.getHeight());
                    download1.setBackgroundResource(R.drawable.download_gray);
                    download1.setEnabled(false);
                    break;
                case 2:
                    bitmap = viewToBitmap(ll2, ll2.getWidth(), ll2.getHeight());
                    download2.setBackgroundResource(R.drawable.download_gray);
                    download2.setEnabled(false);
                    break;
                case 3:
                    bitmap = viewToBitmap(ll3, ll3.getWidth(), ll3.getHeight());
                    download3.setBackgroundResource(R.drawable.download_gray);
                    download3.setEnabled(false);
                    break;
                case 4:
                    bitmap = viewToBitmap(ll4, ll4.getWidth(), ll4.getHeight());
                    download4.setBackgroundResource(R.drawable.download_gray);
                    download4.setEnabled(false);
                    break;
                case 5:
                    bitmap = viewToBitmap(ll5, ll5.getWidth(), ll5.getHeight());
                    download5.setBackgroundResource(R.drawable.download_gray);
                    download5.setEnabled(false);
                    break;
                case 6:
                    bitmap = viewToBitmap(ll6, ll6.getWidth(), ll6.getHeight());
                    download6.setBackgroundResource(R.drawable.download_gray);
                    download6.setEnabled(false);
                    break;
            }
            // 100 is the highest JPEG quality. A null fileOutputStream, left when opening failed,
            // makes compress throw a NullPointerException, which the catch below only prints.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            // The dialog's content is replaced with R.layout.download after show(), and OkButton
            // and CancelButton are looked up in that layout, so it must contain both ids.
            final AlertDialog dialog2 = new AlertDialog.Builder(getActivity()).create();
            dialog2.show();
            dialog2.setContentView(R.layout.download);
            // Not cancelable, so back or an outside tap cannot close it; only OK, which goes on to
            // share, or Cancel dismisses it.
            dialog2.setCancelable(false);

            Button ok = dialog2.findViewById(R.id.OkButton);
            Button cancel = dialog2.findViewById(R.id.CancelButton);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK goes on to share the same tile. selectedTile still holds the index from
                    // the download, and share re-shows that tile's watermark.
                    share();
                    dialog2.dismiss();

                }
            });
            // Cancel hides all six watermarks, so it does not depend on selectedTile still
            // matching the saved tile. If rate has just reached 3, the rating dialog follows.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                    WaterMark.setVisibility(View.INVISIBLE);
                    WaterMark2.setVisibility(View.INVISIBLE);
                    WaterMark3.setVisibility(View.INVISIBLE);
                    WaterMark4.setVisibility(View.INVISIBLE);
                    WaterMark5.setVisibility(View.INVISIBLE);
                    WaterMark6.setVisibility(View.INVISIBLE);
                    // Example: the third counted download or share moves rate from 2 to 3 in
                    // rate_sharedpref, so pressing Cancel afterwards shows ratingApp.
                    if (rate == 3) {
                        ratingApp();
                    }
                }
            });
            // flush and close run right after the listeners are attached, before the user answers
            // the dialog, so the file is complete while the dialog is still open.
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception error) {
            // Any exception in the capture, compress or close steps is only printed, and the
            // watermark made visible earlier stays visible until another path hides it.
            error.printStackTrace();
        }

    }

    /**
     * Creates a new MediaStore image entry with JPEG MIME type and a fixed title, then opens an
     * output stream to it into fileOutputStream for download() to fill. The RELATIVE_PATH column
     * exists from API 29, which is why download calls this only on Q and later.
     */
    public void download_Q() {
        // The relative path puts the image in the same Pictures/My Pics/ folder that
        // download_others writes on older versions.
        String relativeLocation = Environment.DIRECTORY_PICTURES + "/My Pics/";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation);
        Uri uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            // A FileNotFoundException is only printed, leaving fileOutputStream with whatever
            // value it held before.
            fileOutputStream = getActivity().getContentResolver().openOutputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Before Q, the file goes directly into the public Pictures/My Pics/ directory, which is
     * created if absent. The name is "Image-" plus a random number from 0 to 9999, for example
     * Image-4821.jpg. A name that collides with an existing file is drawn again.
     */
    public void download_others() {
        // getExternalStoragePublicDirectory resolves this relative path against shared external
        // storage, giving the public Pictures/My Pics/ directory.
        String relativeLocation = Environment.DIRECTORY_PICTURES + "/My Pics/";
        String root = Environment.getExternalStoragePublicDirectory(relativeLocation).toString();
        File myDir = new File(root);
        // mkdirs returns false without error when the directory already exists, so repeated
        // downloads reuse it.
        myDir.mkdirs();

        Random generator = new Random();
        File file;
        do {
            file = new File(myDir, "Image-" + generator.nextInt(10000) + ".jpg");
        } while (file.exists());
        try {
            // The stream is opened here but filled by download(). On FileNotFoundException the
            // trace is printed and fileOutputStream keeps its earlier value.
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The media scan broadcast is sent as soon as the file is opened, before download() writes
        // the JPEG bytes into it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    /**
     * Shares selectedTile's tile with its watermark visible. The capture goes to a fixed file,
     * my_images/Image_123.png under the app's external DCIM files directory. Each share overwrites
     * the last one, and the file is served through the package's ".provider" FileProvider
     * authority.
     */
    public void share() {
        // The selected tile's watermark is shown before capture. When share runs from the download
        // dialog's OK it is already visible, and setting it again changes nothing.
        if (selectedTile == 1) {
            WaterMark.setVisibility(View.VISIBLE);
        } else if (selectedTile == 2) {
            WaterMark2.setVisibility(View.VISIBLE);
        } else if (selectedTile == 3) {
            WaterMark3.setVisibility(View.VISIBLE);
        } else if (selectedTile == 4) {
            WaterMark4.setVisibility(View.VISIBLE);
        } else if (selectedTile == 5) {
            WaterMark5.setVisibility(View.VISIBLE);
        } else if (selectedTile == 6) {
            WaterMark6.setVisibility(View.VISIBLE);
        }
        // Each share also advances the rating counter, so a download followed by OK-to-share
        // counts twice. Example: rate 0 becomes 1 on the download and 2 on the share.
        rate_sharedpref();
        Bitmap bitmap = null;
        // The llN layout is captured, including the watermark just made visible.
        switch (selectedTile) {
            case 1:
                bitmap = viewToBitmap(ll1, ll1.getWidth(), ll1.getHeight());
                break;
            case 2:
                bitmap = viewToBitmap(ll2, ll2.getWidth(), ll2.getHeight());
                break;
            case 3:
                bitmap = viewToBitmap(ll3, ll3.getWidth(), ll3.getHeight());
                break;
            case 4:
                bitmap = viewToBitmap(ll4, ll4.getWidth(), ll4.getHeight());
                break;
            case 5:
                bitmap = viewToBitmap(ll5, ll5.getWidth(), ll5.getHeight());
                break;
            case 6:
                bitmap = viewToBitmap(ll6, ll6.getWidth(), ll6.getHeight());
                break;
        }
        //save the captured view to the app's own storage before sharing
        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DCIM), "my_images");
        // my_images lives in the app's external files area under DCIM, which needs no storage
        // permission and is removed when the app is uninstalled.
        file.mkdirs();
        File outputFile = new File(file, "Image_123" + ".png");
        try {
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            // Unlike download, share writes PNG; the lossless PNG encoder ignores the quality
            // value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The provider's paths must cover the external files directory holding my_images, or
        // getUriForFile throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", outputFile);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // setFlags replaces any earlier flags, so the read grant is added after it; that grant
        // lets the receiving app read imageUri.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/png");
        // Request code 10 brings control back to onActivityResult, which hides the watermarks and
        // may show the rating dialog.
        startActivityForResult(Intent.createChooser(shareIntent, "Share with"), 10);
    }

    /**
     * Allocates a width-by-height ARGB_8888 bitmap, four bytes per pixel, and draws the view into
     * it as it currently appears, children and their visibility included. Example: a 1080 by 1350
     * tile takes 1080 × 1350 × 4 = 5,832,000 bytes. createBitmap throws IllegalArgumentException
     * if either size is 0, as for a view not yet laid out.
     */
    private static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Produces a unique JPEG file name in the app's external Pictures directory for setas and
     * records its absolute path in pictureFilePath.
     */
    private File getPictureFile() throws IOException {
        //timestamp in the form yyyyMMddHHmmss
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date currentTime = new Date();
        String timeStamp = sdf.format(currentTime);
        // The prefix is "image", the 14 timestamp digits and an underscore.
        String imageFileName = "image" + timeStamp + "_";
        File mediaStorageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        // createTempFile inserts a random number between prefix and suffix and creates the file,
        // so two calls within the same second still get different names.
        File imageFile = File.createTempFile(
                imageFileName,      /* prefix */
                ".jpg",             /* suffix */
                mediaStorageDir /* directory */
        );

        // createTempFile has just created the file, so this deletes it and keeps only the name;
        // setas creates the file again when it opens the output stream.
        if (imageFile.exists()) {
            imageFile.delete();
        }

        pictureFilePath = imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * Restores all six download buttons to enabled with the normal icon, undoing the grey state
     * download sets. The page-change handlers call it after showPage.
     */
    public void enable() {
        download1.setEnabled(true);
        download2.setEnabled(true);
        download3.setEnabled(true);
        download4.setEnabled(true);
        download5.setEnabled(true);
        download6.setEnabled(true);
        download1.setBackgroundResource(R.drawable.download);
        download2.setBackgroundResource(R.drawable.download);
        download3.setBackgroundResource(R.drawable.download);
        download4.setBackgroundResource(R.drawable.download);
        download5.setBackgroundResource(R.drawable.download);
        download6.setBackgroundResource(R.drawable.download);
    }


    /**
     * With no browser installed, a toast says so.
     */
    public void exterlink() {
        // A new intent is built on each call, separate from the shared intent field used by the
        // panel's email buttons.
        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.textrelay.example/bulk-sms/pc-to-mobile.html"));
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "There is no browser installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares plain text, a subject plus a message with the store link, through a chooser; no file
     * or permission is involved.
     */
    public void shareapp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Trust & Cheating Quotes");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey! Install this App for Amazing Trust & Cheating Quotes Images " + "\n\n https://play.google.com/store/apps/details?id=com.alnorel.truestcheatingquotesbasic");

        startActivity(Intent.createChooser(sendIntent, "Share link!"));
    }

    /**
     * Maps count to six drawables: tile k shows a_(6 × count + k), so count 3 gives a_19 to a_24
     * and count 56 gives a_337 to a_342. Pages 0 to 28 also set the promotional panel,
     * bulksmssoftware on even pages and barcodemakersoftware on odd ones. Pages 29 to 56 leave the
     * panel as the last of those calls set it. A count outside 0 to 56 changes nothing.
     */
    public void showPage() {
        if (count == 0) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_1);
            image2.setImageResource(R.drawable.a_2);
            image3.setImageResource(R.drawable.a_3);
            image4.setImageResource(R.drawable.a_4);
            image5.setImageResource(R.drawable.a_5);
            image6.setImageResource(R.drawable.a_6);
        } else if (count == 1) {
            // Odd pages switch the panel to barcodemakersoftware, which replaces the contact,
            // sendusemail and buynow listeners as well as the panel texts and icon.
            barcodemakersoftware();

            image1.setImageResource(R.drawable.a_7);
            image2.setImageResource(R.drawable.a_8);
            image3.setImageResource(R.drawable.a_9);
            image4.setImageResource(R.drawable.a_10);
            image5.setImageResource(R.drawable.a_11);
            image6.setImageResource(R.drawable.a_12);
        } else if (count == 2) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_13);
            image2.setImageResource(R.drawable.a_14);
            image3.setImageResource(R.drawable.a_15);
            image4.setImageResource(R.drawable.a_16);
            image5.setImageResource(R.drawable.a_17);
            image6.setImageResource(R.drawable.a_18);
        } else if (count == 3) {
            barcodemakersoftware();

            image1.setImageResource(R.drawable.a_19);
            image2.setImageResource(R.drawable.a_20);
            image3.setImageResource(R.drawable.a_21);
            image4.setImageResource(R.drawable.a_22);
            image5.setImageResource(R.drawable.a_23);
            image6.setImageResource(R.drawable.a_24);
        } else if (count == 4) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_25);
            image2.setImageResource(R.drawable.a_26);
            image3.setImageResource(R.drawable.a_27);
            image4.setImageResource(R.drawable.a_28);
            image5.setImageResource(R.drawable.a_29);
            image6.setImageResource(R.drawable.a_30);
        } else if (count == 5) {
            barcodemakersoftware();

            image1.setImageResource(R.drawable.a_31);
            image2.setImageResource(R.drawable.a_32);
            image3.setImageResource(R.drawable.a_33);
            image4.setImageResource(R.drawable.a_34);
            image5.setImageResource(R.drawable.a_35);
            image6.setImageResource(R.drawable.a_36);
        } else if (count == 6) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_37);
            image2.setImageResource(R.drawable.a_38);
            image3.setImageResource(R.drawable.a_39);
            image4.setImageResource(R.drawable.a_40);
            image5.setImageResource(R.drawable.a_41);
            image6.setImageResource(R.drawable.a_42);
        } else if (count == 7) {
            barcodemakersoftware();

            image1.setImageResource(R.drawable.a_43);
            image2.setImageResource(R.drawable.a_44);
            image3.setImageResource(R.drawable.a_45);
            image4.setImageResource(R.drawable.a_46);
            image5.setImageResource(R.drawable.a_47);
            image6.setImageResource(R.drawable.a_48);
        } else if (count == 8) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_49);
            image2.setImageResource(R.drawable.a_50);
            image3.setImageResource(R.drawable.a_51);
            image4.setImageResource(R.drawable.a_52);
            image5.setImageResource(R.drawable.a_53);
            image6.setImageResource(R.drawable.a_54);
        } else if (count == 9) {
            barcodemakersoftware();

            image1.setImageResource(R.drawable.a_55);
            image2.setImageResource(R.drawable.a_56);
            image3.setImageResource(R.drawable.a_57);
            image4.setImageResource(R.drawable.a_58);
            image5.setImageResource(R.drawable.a_59);
            image6.setImageResource(R.drawable.a_60);
        } else if (count == 10) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_61);
            image2.setImageResource(R.drawable.a_62);
            image3.setImageResource(R.drawable.a_63);
            image4.setImageResource(R.drawable.a_64);
            image5.setImageResource(R.drawable.a_65);
            image6.setImageResource(R.drawable.a_66);
        } else if (count == 11) {
            barcodemakersoftware();

            image1.setImageResource(R.drawable.a_67);
            image2.setImageResource(R.drawable.a_68);
            image3.setImageResource(R.drawable.a_69);
            image4.setImageResource(R.drawable.a_70);
            image5.setImageResource(R.drawable.a_71);
            image6.setImageResource(R.drawable.a_72);
        } else if (count == 12) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_73);
            image2.setImageResource(R.drawable.a_74);
            image3.setImageResource(R.drawable.a_75);
            image4.setImageResource(R.drawable.a_76);
            image5.setImageResource(R.drawable.a_77);
            image6.setImageResource(R.drawable.a_78);
        } else if (count == 13) {
            barcodemakersoftware();

            image1.setImageResource(R.drawable.a_79);
            image2.setImageResource(R.drawable.a_80);
            image3.setImageResource(R.drawable.a_81);
            image4.setImageResource(R.drawable.a_82);
            image5.setImageResource(R.drawable.a_83);
            image6.setImageResource(R.drawable.a_84);
        } else if (count == 14) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_85);
            image2.setImageResource(R.drawable.a_86);
            image3.setImageResource(R.drawable.a_87);
            image4.setImageResource(R.drawable.a_88);
            image5.setImageResource(R.drawable.a_89);
            image6.setImageResource(R.drawable.a_90);
        } else if (count == 15) {
            barcodemakersoftware();

            image1.setImageResource(R.drawable.a_91);
            image2.setImageResource(R.drawable.a_92);
            image3.setImageResource(R.drawable.a_93);
            image4.setImageResource(R.drawable.a_94);
            image5.setImageResource(R.drawable.a_95);
            image6.setImageResource(R.drawable.a_96);
        } else if (count == 16) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_97);
            image2.setImageResource(R.drawable.a_98);
            image3.setImageResource(R.drawable.a_99);
            image4.setImageResource(R.drawable.a_100);
            image5.setImageResource(R.drawable.a_101);
            image6.setImageResource(R.drawable.a_102);
        } else if (count == 17) {
            barcodemakersoftware();

            image1.setImageResource(R.drawable.a_103);
            image2.setImageResource(R.drawable.a_104);
            image3.setImageResource(R.drawable.a_105);
            image4.setImageResource(R.drawable.a_106);
            image5.setImageResource(R.drawable.a_107);
            image6.setImageResource(R.drawable.a_108);
        } else if (count == 18) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_109);
            image2.setImageResource(R.drawable.a_110);
            image3.setImageResource(R.drawable.a_111);
            image4.setImageResource(R.drawable.a_112);
            image5.setImageResource(R.drawable.a_113);
            image6.setImageResource(R.drawable.a_114);
        } else if (count == 19) {
            barcodemakersoftware();

            image1.setImageResource(R.drawable.a_115);
            image2.setImageResource(R.drawable.a_116);
            image3.setImageResource(R.drawable.a_117);
            image4.setImageResource(R.drawable.a_118);
            image5.setImageResource(R.drawable.a_119);
            image6.setImageResource(R.drawable.a_120);
        } else if (count == 20) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_121);
            image2.setImageResource(R.drawable.a_122);
            image3.setImageResource(R.drawable.a_123);
            image4.setImageResource(R.drawable.a_124);
            image5.setImageResource(R.drawable.a_125);
            image6.setImageResource(R.drawable.a_126);
        } else if (count == 21) {
            barcodemakersoftware();

            image1.setImageResource(R.drawable.a_127);
            image2.setImageResource(R.drawable.a_128);
            image3.setImageResource(R.drawable.a_129);
            image4.setImageResource(R.drawable.a_130);
            image5.setImageResource(R.drawable.a_131);
            image6.setImageResource(R.drawable.a_132);
        } else if (count == 22) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_133);
            image2.setImageResource(R.drawable.a_134);
            image3.setImageResource(R.drawable.a_135);
            image4.setImageResource(R.drawable.a_136);
            image5.setImageResource(R.drawable.a_137);
            image6.setImageResource(R.drawable.a_138);
        } else if (count == 23) {
            barcodemakersoftware();

            image1.setImageResource(R.drawable.a_139);
            image2.setImageResource(R.drawable.a_140);
            image3.setImageResource(R.drawable.a_141);
            image4.setImageResource(R.drawable.a_142);
            image5.setImageResource(R.drawable.a_143);
            image6.setImageResource(R.drawable.a_144);
        } else if (count == 24) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_145);
            image2.setImageResource(R.drawable.a_146);
            image3.setImageResource(R.drawable.a_147);
            image4.setImageResource(R.drawable.a_148);
            image5.setImageResource(R.drawable.a_149);
            image6.setImageResource(R.drawable.a_150);
        } else if (count == 25) {
            barcodemakersoftware();

            image1.setImageResource(R.drawable.a_151);
            image2.setImageResource(R.drawable.a_152);
            image3.setImageResource(R.drawable.a_153);
            image4.setImageResource(R.drawable.a_154);
            image5.setImageResource(R.drawable.a_155);
            image6.setImageResource(R.drawable.a_156);
        } else if (count == 26) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_157);
            image2.setImageResource(R.drawable.a_158);
            image3.setImageResource(R.drawable.a_159);
            image4.setImageResource(R.drawable.a_160);
            image5.setImageResource(R.drawable.a_161);
            image6.setImageResource(R.drawable.a_162);
        } else if (count == 27) {
            barcodemakersoftware();

            image1.setImageResource(R.drawable.a_163);
            image2.setImageResource(R.drawable.a_164);
            image3.setImageResource(R.drawable.a_165);
            image4.setImageResource(R.drawable.a_166);
            image5.setImageResource(R.drawable.a_167);
            image6.setImageResource(R.drawable.a_168);
        } else if (count == 28) {
            bulksmssoftware();

            image1.setImageResource(R.drawable.a_169);
            image2.setImageResource(R.drawable.a_170);
            image3.setImageResource(R.drawable.a_171);
            image4.setImageResource(R.drawable.a_172);
            image5.setImageResource(R.drawable.a_173);
            image6.setImageResource(R.drawable.a_174);
        } else if (count == 29) {
            // From page 29 on no panel method is called. Moving from page 28 to 29 therefore keeps
            // the bulksmssoftware panel, and wrapping back from page 0 to 56 keeps page 0's panel.
            image1.setImageResource(R.drawable.a_175);
            image2.setImageResource(R.drawable.a_176);
            image3.setImageResource(R.drawable.a_177);
            image4.setImageResource(R.drawable.a_178);
            image5.setImageResource(R.drawable.a_179);
            image6.setImageResource(R.drawable.a_180);
        } else if (count == 30) {
            image1.setImageResource(R.drawable.a_181);
            image2.setImageResource(R.drawable.a_182);
            image3.setImageResource(R.drawable.a_183);
            image4.setImageResource(R.drawable.a_184);
            image5.setImageResource(R.drawable.a_185);
            image6.setImageResource(R.drawable.a_186);
        } else if (count == 31) {
            image1.setImageResource(R.drawable.a_187);
            image2.setImageResource(R.drawable.a_188);
            image3.setImageResource(R.drawable.a_189);
            image4.setImageResource(R.drawable.a_190);
            image5.setImageResource(R.drawable.a_191);
            image6.setImageResource(R.drawable.a_192);
        } else if (count == 32) {
            image1.setImageResource(R.drawable.a_193);
            image2.setImageResource(R.drawable.a_194);
            image3.setImageResource(R.drawable.a_195);
            image4.setImageResource(R.drawable.a_196);
            image5.setImageResource(R.drawable.a_197);
            image6.setImageResource(R.drawable.a_198);
        } else if (count == 33) {
            image1.setImageResource(R.drawable.a_199);
            image2.setImageResource(R.drawable.a_200);
            image3.setImageResource(R.drawable.a_201);
            image4.setImageResource(R.drawable.a_202);
            image5.setImageResource(R.drawable.a_203);
            image6.setImageResource(R.drawable.a_204);
        } else if (count == 34) {
            image1.setImageResource(R.drawable.a_205);
            image2.setImageResource(R.drawable.a_206);
            image3.setImageResource(R.drawable.a_207);
            image4.setImageResource(R.drawable.a_208);
            image5.setImageResource(R.drawable.a_209);
            image6.setImageResource(R.drawable.a_210);
        } else if (count == 35) {
            image1.setImageResource(R.drawable.a_211);
            image2.setImageResource(R.drawable.a_212);
            image3.setImageResource(R.drawable.a_213);
            image4.setImageResource(R.drawable.a_214);
            image5.setImageResource(R.drawable.a_215);
            image6.setImageResource(R.drawable.a_216);
        } else if (count == 36) {
            image1.setImageResource(R.drawable.a_217);
            image2.setImageResource(R.drawable.a_218);
            image3.setImageResource(R.drawable.a_219);
            image4.setImageResource(R.drawable.a_220);
            image5.setImageResource(R.drawable.a_221);
            image6.setImageResource(R.drawable.a_222);
        } else if (count == 37) {
            image1.setImageResource(R.drawable.a_223);
            image2.setImageResource(R.drawable.a_224);
            image3.setImageResource(R.drawable.a_225);
            image4.setImageResource(R.drawable.a_226);
            image5.setImageResource(R.drawable.a_227);
            image6.setImageResource(R.drawable.a_228);
        } else if (count == 38) {
            image1.setImageResource(R.drawable.a_229);
            image2.setImageResource(R.drawable.a_230);
            image3.setImageResource(R.drawable.a_231);
            image4.setImageResource(R.drawable.a_232);
            image5.setImageResource(R.drawable.a_233);
            image6.setImageResource(R.drawable.a_234);
        } else if (count == 39) {
            image1.setImageResource(R.drawable.a_235);
            image2.setImageResource(R.drawable.a_236);
            image3.setImageResource(R.drawable.a_237);
            image4.setImageResource(R.drawable.a_238);
            image5.setImageResource(R.drawable.a_239);
            image6.setImageResource(R.drawable.a_240);
        } else if (count == 40) {
            image1.setImageResource(R.drawable.a_241);
            image2.setImageResource(R.drawable.a_242);
            image3.setImageResource(R.drawable.a_243);
            image4.setImageResource(R.drawable.a_244);
            image5.setImageResource(R.drawable.a_245);
            image6.setImageResource(R.drawable.a_246);
        } else if (count == 41) {
            image1.setImageResource(R.drawable.a_247);
            image2.setImageResource(R.drawable.a_248);
            image3.setImageResource(R.drawable.a_249);
            image4.setImageResource(R.drawable.a_250);
            image5.setImageResource(R.drawable.a_251);
            image6.setImageResource(R.drawable.a_252);
        } else if (count == 42) {
            image1.setImageResource(R.drawable.a_253);
            image2.setImageResource(R.drawable.a_254);
            image3.setImageResource(R.drawable.a_255);
            image4.setImageResource(R.drawable.a_256);
            image5.setImageResource(R.drawable.a_257);
            image6.setImageResource(R.drawable.a_258);
        } else if (count == 43) {
            image1.setImageResource(R.drawable.a_259);
            image2.setImageResource(R.drawable.a_260);
            image3.setImageResource(R.drawable.a_261);
            image4.setImageResource(R.drawable.a_262);
            image5.setImageResource(R.drawable.a_263);
            image6.setImageResource(R.drawable.a_264);
        } else if (count == 44) {
            image1.setImageResource(R.drawable.a_265);
            image2.setImageResource(R.drawable.a_266);
            image3.setImageResource(R.drawable.a_267);
            image4.setImageResource(R.drawable.a_268);
            image5.setImageResource(R.drawable.a_269);
            image6.setImageResource(R.drawable.a_270);
        } else if (count == 45) {
            image1.setImageResource(R.drawable.a_271);
            image2.setImageResource(R.drawable.a_272);
            image3.setImageResource(R.drawable.a_273);
            image4.setImageResource(R.drawable.a_274);
            image5.setImageResource(R.drawable.a_275);
            image6.setImageResource(R.drawable.a_276);
        } else if (count == 46) {
            image1.setImageResource(R.drawable.a_277);
            image2.setImageResource(R.drawable.a_278);
            image3.setImageResource(R.drawable.a_279);
            image4.setImageResource(R.drawable.a_280);
            image5.setImageResource(R.drawable.a_281);
            image6.setImageResource(R.drawable.a_282);
        } else if (count == 47) {
            image1.setImageResource(R.drawable.a_283);
            image2.setImageResource(R.drawable.a_284);
            image3.setImageResource(R.drawable.a_285);
            image4.setImageResource(R.drawable.a_286);
            image5.setImageResource(R.drawable.a_287);
            image6.setImageResource(R.drawable.a_288);
        } else if (count == 48) {
            image1.setImageResource(R.drawable.a_289);
            image2.setImageResource(R.drawable.a_290);
            image3.setImageResource(R.drawable.a_291);
            image4.setImageResource(R.drawable.a_292);
            image5.setImageResource(R.drawable.a_293);
            image6.setImageResource(R.drawable.a_294);
        } else if (count == 49) {
            image1.setImageResource(R.drawable.a_295);
            image2.setImageResource(R.drawable.a_296);
            image3.setImageResource(R.drawable.a_297);
            image4.setImageResource(R.drawable.a_298);
            image5.setImageResource(R.drawable.a_299);
            image6.setImageResource(R.drawable.a_300);
        } else if (count == 50) {
            image1.setImageResource(R.drawable.a_301);
            image2.setImageResource(R.drawable.a_302);
            image3.setImageResource(R.drawable.a_303);
            image4.setImageResource(R.drawable.a_304);
            image5.setImageResource(R.drawable.a_305);
            image6.setImageResource(R.drawable.a_306);
        } else if (count == 51) {
            image1.setImageResource(R.drawable.a_307);
            image2.setImageResource(R.drawable.a_308);
            image3.setImageResource(R.drawable.a_309);
            image4.setImageResource(R.drawable.a_310);
            image5.setImageResource(R.drawable.a_311);
            image6.setImageResource(R.drawable.a_312);
        } else if (count == 52) {
            image1.setImageResource(R.drawable.a_313);
            image2.setImageResource(R.drawable.a_314);
            image3.setImageResource(R.drawable.a_315);
            image4.setImageResource(R.drawable.a_316);
            image5.setImageResource(R.drawable.a_317);
            image6.setImageResource(R.drawable.a_318);
        } else if (count == 53) {
            image1.setImageResource(R.drawable.a_319);
            image2.setImageResource(R.drawable.a_320);
            image3.setImageResource(R.drawable.a_321);
            image4.setImageResource(R.drawable.a_322);
            image5.setImageResource(R.drawable.a_323);
            image6.setImageResource(R.drawable.a_324);
        } else if (count == 54) {
            image1.setImageResource(R.drawable.a_325);
            image2.setImageResource(R.drawable.a_326);
            image3.setImageResource(R.drawable.a_327);
            image4.setImageResource(R.drawable.a_328);
            image5.setImageResource(R.drawable.a_329);
            image6.setImageResource(R.drawable.a_330);
        } else if (count == 55) {
            image1.setImageResource(R.drawable.a_331);
            image2.setImageResource(R.drawable.a_332);
            image3.setImageResource(R.drawable.a_333);
            image4.setImageResource(R.drawable.a_334);
            image5.setImageResource(R.drawable.a_335);
            image6.setImageResource(R.drawable.a_336);
        } else if (count == 56) {
            // Page 56 is the last one; its final drawable a_342 equals 6 × 57, the total number of
            // images.
            image1.setImageResource(R.drawable.a_337);
            image2.setImageResource(R.drawable.a_338);
            image3.setImageResource(R.drawable.a_339);
            image4.setImageResource(R.drawable.a_340);
            image5.setImageResource(R.drawable.a_341);
            image6.setImageResource(R.drawable.a_342);
        }
    }

    /**
     * Shows the rating dialog from R.layout.alet_dialog with three choices and stores the outcome
     * in rate under "My Pref". The first two choices set rate to 4, which rate_sharedpref never
     * advances and which is not 3, so the prompt does not return. The third resets rate to 0, so
     * three more counted actions bring the prompt back.
     */
    public void ratingApp() {
        try {
            final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
            dialog1.show();
            dialog1.setContentView(R.layout.alet_dialog);
            // Not cancelable, so the dialog closes only through one of the three choices, and each
            // of them writes rate.
            dialog1.setCancelable(false);

            LinearLayout bawesome = dialog1.findViewById(R.id.bawesome);
            LinearLayout breason = dialog1.findViewById(R.id.breason);
            LinearLayout blater = dialog1.findViewById(R.id.blater);

            bawesome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                    rate = 4;
                    pref = getActivity().getSharedPreferences("My Pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    // applink opens the store page in whatever app handles that URL.
                    final Uri uri = Uri.parse(applink);
                    final Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
            });

            breason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                    // This choice also ends the cycle with 4, then opens an email chooser to the
                    // support address, with a prefilled subject and body that name the app.
                    rate = 4;
                    pref = getActivity().getSharedPreferences("My Pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@textrelay.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your App : " + appname);
                    intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + appname + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            blater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                    // Example: rate 0 here, then three counted downloads or shares give 1, 2 and
                    // 3, and the next share result or download Cancel shows the dialog again.
                    rate = 0;
                    pref = getActivity().getSharedPreferences("My Pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Dispatches on the request code passed with requestPermissions in onClick: 1 means
        // set-as, 2 means download, 3 means share. The target image is still the one recorded in
        // selectedTile at click time, so it must not change between the request and this
        // callback. Only the first grant result is checked, and it stands for the whole
        // PERMISSIONS_STORAGE array.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                setas();
            }
            if (requestCode == 2) {
                download();
            }
            if (requestCode == 3) {
                share();
            }
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            allow_permission();
        }
    }

    /**
     * Reloads rate each time the fragment resumes, with the in-memory value as default. pref is
     * assigned in onCreateView, which runs before onResume.
     */
    @Override
    public void onResume() {
        rate = pref.getInt("key", rate);
        super.onResume();
    }

    /**
     * Builds a non-cancelable dialog whose only button opens the app details page in system
     * settings, where storage access can be granted. The message comes from R.string.msg1,
     * rendered as HTML.
     */
    public void allow_permission() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(Html
                .fromHtml(getResources().getString(R.string.msg1)));
        builder.setCancelable(false);
        builder.setPositiveButton("Allow Permission",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The "package:" URI uses the literal AUTHORITY1 rather than
                        // getPackageName(), so it targets this app's page as long as the
                        // application id equals that string.
                        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + AUTHORITY1));
                        startActivity(myAppSettings);
                    }
                });
        builder.create().show();
    }

    /**
     * Builds the Play Billing client with pending purchases enabled and this fragment as the
     * purchase listener, then connects asynchronously. A successful connection queries the
     * "stop.ads" one-time product. If details come back, AdsCross1 and pro1 to pro6 get listeners
     * that start the purchase flow, and its results arrive in onPurchasesUpdated.
     */
    private void setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(getActivity()).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any other setup result skips the product query, so the purchase buttons get no
                // purchase action.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready; query the products.
                    loadAllSKUs();

                }

            }

            public void loadAllSKUs() {
                List<String> skuList = new ArrayList<>();
                skuList.add("stop.ads");
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                // INAPP marks a one-time product rather than a subscription.
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult,
                                                             List<SkuDetails> skuDetailsList) {
                                // Process the result.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                                    // All seven listeners capture skuDetailsList and launch the
                                    // flow with its first entry, the one product that was
                                    // requested.
                                    AdsCross1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            try {
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetailsList.get(0))
                                                        .build();
                                                // launchBillingFlow opens the purchase screen over
                                                // the activity. An IllegalStateException here is
                                                // caught and ignored, so the tap then has no visible
                                                // effect.
                                                mBillingClient.launchBillingFlow(getActivity(), billingFlowParams);
                                            } catch (IllegalStateException e) {

                                            }
                                        }
                                    });
                                    pro1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            try {
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetailsList.get(0))
                                                        .build();
                                                mBillingClient.launchBillingFlow(getActivity(), billingFlowParams);
                                            } catch (IllegalStateException e) {

                                            }
                                        }

                                    });
                                    pro2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetailsList.get(0))
                                                        .build();
                                                mBillingClient.launchBillingFlow(getActivity(), billingFlowParams);
                                            } catch (IllegalStateException e) {

                                            }
                                        }
                                    });
                                    pro3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            try {
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetailsList.get(0))
                                                        .build();
                                                mBillingClient.launchBillingFlow(getActivity(), billingFlowParams);
                                            } catch (IllegalStateException e) {

                                            }
                                        }

                                    });
                                    pro4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            try {
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetailsList.get(0))
                                                        .build();
                                                mBillingClient.launchBillingFlow(getActivity(), billingFlowParams);
                                            } catch (IllegalStateException e) {

                                            }
                                        }
                                    });
                                    pro5.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetailsList.get(0))
                                                        .build();
                                                mBillingClient.launchBillingFlow(getActivity(), billingFlowParams);
                                            } catch (IllegalStateException e) {

                                            }
                                        }
                                    });
                                    pro6.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetailsList.get(0))
                                                        .build();
                                                mBillingClient.launchBillingFlow(getActivity(), billingFlowParams);
                                            } catch (IllegalStateException e) {

                                            }
                                        }
                                    });

                                }
                            }
                        });
            }

            // A lost connection is not retried here, so the client stays disconnected until a new
            // connection is started.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }

    /**
     * Receives the outcome of each purchase flow this client starts. OK turns ads off by
     * persisting check as false, opens MainActivityNew, then consumes each purchase.
     * ITEM_ALREADY_OWNED turns ads off without consuming. USER_CANCELED and other codes change
     * nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The guard writes the preference only on the change from true to false.
            if (check) {
                SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                editor.putBoolean("check", false);
                editor.apply();
                check = false;
            }
            Intent intent = new Intent(getActivity(), MainActivityNew.class);
            startActivity(intent);


            // Consuming makes the product purchasable again, so the ad-free state rests on the
            // "payment" preference, not on Play ownership.
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // The user cancelled the purchase flow; nothing to do.
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The item is already owned, so stop showing ads.
            if (check) {
                SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                editor.putBoolean("check", false);
                editor.apply();
                check = false;
            }
        }
    }

    /**
     * Only purchases in PURCHASED state are consumed; a pending purchase is left untouched here.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // The debug message is logged under ContentValues.TAG whatever the response
                    // code.
                    Log.i(ContentValues.TAG, billingResult.getDebugMessage());
                    // A successful consume writes check as false again, unless an earlier step has
                    // already done so.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (check) {
                            SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                            editor.putBoolean("check", false);
                            editor.apply();
                            check = false;
                        }
                    }
                }
            };

            // consumeAsync returns at once; the listener above runs when Play answers.
            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Advances rate by one per counted download or share and stops at 3: 0 to 1, 1 to 2, 2 to 3.
     * At 3 or 4 it changes nothing, so rate stays at 3 until the rating dialog is answered. Each
     * step persists the new value to "My Pref" under "key".
     */
    public void rate_sharedpref() {
        if (rate == 0) {
            rate = 1;

            pref = getActivity().getSharedPreferences("My Pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", rate);
            editor.apply();
        } else if (rate == 1) {
            rate = 2;

            pref = getActivity().getSharedPreferences("My Pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", rate);
            // commit writes synchronously and returns a result, while the 0-to-1 step uses apply,
            // which writes in the background; both leave the same stored value.
            editor.commit();
        } else if (rate == 2) {
            rate = 3;
            pref = getActivity().getSharedPreferences("My Pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", rate);
            editor.commit();
        }
    }

    /**
     * Fills the promotional panel for the SMS software offer: title, body text, icon and new
     * listeners for contact, sendusemail and buynow. Each call replaces the listeners set by the
     * previous panel method, so the buttons act for whichever panel showPage chose last.
     */
    public void bulksmssoftware() {
        // contact opens an email chooser to the offer's support address, with a subject that names
        // this app; if no email app exists, a toast says so.
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                intent.setData(Uri.parse("mailto:"));
                String to = "support@textrelay.example";
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry from App: " + appname);
                intent.putExtra(Intent.EXTRA_TEXT, "Dear textrelay.example Team\nI read about Acme Bulk SMS software from " + appname + " and I have following Query:");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // sendusemail prefills a subject and a long product description for the user to send from
        // an email app.
        sendusemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                intent.setData(Uri.parse("mailto:"));
                String to = "";
                intent.putExtra(Intent.EXTRA_EMAIL, to);
                intent.putExtra(Intent.EXTRA_SUBJECT, "How to send SMS using Acme Bulk SMS Software");
                intent.putExtra(Intent.EXTRA_TEXT, "Acme Bulk SMS Software works the same way as you are sending messages from your Phone. You can send messages to any type of mobile device. Software can be used from anywhere and you can send messages to any location.\n" +
                        " \n" +
                        "Acme Bulk SMS software also support Excel (XLS, XLSX) import, text file import, copy-paste as well as manual input for mobile Numbers and SMS Texts data entry. Besides this software also has many excel based advanced features. You can use dynamic SMS feature of Acme Bulk SMS software that picks names and other personalized details automatically from your excel and sends personalized SMS to each recipients.\n" +
                        " \n" +
                        "Software is available for Windows as well as for Mac based computers. Here are the steps for sending SMS using Acme Bulk SMS Software:\n" +
                        " \n" +
                        "1.       Download Acme Bulk SMS Software in your computer,\n" +
                        "2.       Connect your mobile Device using USB Cable,\n" +
                        "3.       Run Acme Bulk SMS Software and select your mobile Device,\n" +
                        "4.       Enter Mobile numbers from Excel or TEXT File or Copy Paste or Manually and Send SMS.\n" +
                        " \n" +
                        "Product’s Price written on website is one time charge. Once installed, software never expires. You can order Acme Bulk SMS Software from following website:\n" +
                        " \n" +
                        "https://www.textrelay.example\n" +
                        " \n" +
                        "You can choose any transaction currency on order form. Once your transaction is completed, you'll get FULL version download link instantly. You can find all Payment option on order from.\n" +
                        " \n" +
                        "If you require any further assistance, please feel free to Support team at: support@textrelay.example\n" +
                        " \n" +
                        "Regards");
                startActivity(Intent.createChooser(intent, "send mail"));

            }
        });

        // buynow opens the order page in a browser and shows a toast when no browser can handle
        // the link.
        buynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                try {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.textrelay.example/bulk-sms/order-bulk-sms-software-android-mobilephone.html"));
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "There is no browser installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // These texts and the icon overwrite whatever the barcode panel showed on the previous
        // page.
        bulksmssoftware.setText("Acme Bulk SMS Software");
        bulksmssoftwaretext.setText("Send Mobile Text SMS from your Computer to any mobile device at any location. Acme Bulk SMS Software sends bulk SMS from your computer and supports all type of Android phones, Multiple Mobile Devices as well as USB Modems for SMS sending. Software has all major business enabled features such as Personalized Dynamic messages (from Excel import, Text files and copy-paste/manual user inputs), Unicode as well as English characters support, capabilities of sending Flash/Notification messages.");
        bulksmssoftwareicon.setImageResource(R.drawable.sms_pkg_offer);
    }

    /**
     * Fills the same panel as bulksmssoftware for the barcode label software offer; showPage calls
     * it on the odd pages from 1 to 27.
     */
    public void barcodemakersoftware() {

        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                intent.setData(Uri.parse("mailto:"));
                String to = "support@labelforge.example";
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry from App: " + appname);
                intent.putExtra(Intent.EXTRA_TEXT, "Dear labelforge.example Team\nI read about Acme Barcode Label software from " + appname + " and I have following Query:");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        sendusemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                intent.setData(Uri.parse("mailto:"));
                String to = "";
                intent.putExtra(Intent.EXTRA_EMAIL, to);
                intent.putExtra(Intent.EXTRA_SUBJECT, "How to Generate Barcode Labels using Acme Barcode Software");
                intent.putExtra(Intent.EXTRA_TEXT, "Acme Barcode Software has all type of popular Barcode fonts, Major Stationary and Labels templates support. It is suitable for Barcode requirements for any type of Businesses and requirements. Acme Barcode Software has maximum compatibility features for international formats.\n" +
                        " \n" +
                        "Besides this, Acme Barcode software has a number of Process automation features such as Batch Processing, Excel data Import features, Exports generated barcodes to various image formats and PDF etc and a number of other automation and designing features as per various industry needs. Software has no such limitations and works with all type of printers including Laser Printers, thermal printers and inkjet printers etc.\n" +
                        " \n" +
                        "You can order Acme Barcode Label Maker Software online from:\n" +
                        " \n" +
                        "https://www.labelforge.example/labels/order-online.html\n" +
                        " \n" +
                        "You can choose any transaction currency on order form. Once your transaction is completed, you'll get FULL version download link instantly. You can find all Payment options on order from such as Credit Cards/PayPal/Bank Transfers/FAX etc.\n" +
                        " \n" +
                        "If you require any further assistance, please feel free to contact support team at: support@labelforge.example");

                startActivity(Intent.createChooser(intent, "send mail"));

            }
        });

        // buynow here opens the barcode offer's site, storing the intent in the shared intent
        // field.
        buynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.labelforge.example/"));
                startActivity(intent);
            }
        });
        bulksmssoftware.setText("Acme Barcode Label Maker Software");
        bulksmssoftwaretext.setText("All type of Barcode fonts for any type of requirements and Businesses.\n" +
                " \n" +
                "This software has all type of supported Barcode fonts, Major Stationary and Labels templates, and is suitable for Barcode requirements for any type of Businesses and requirements with maximum international formats compatibility features. Software has a number of Process automation features such as Batch Processing, Excel data Import features, Exports generated barcodes to various image formats and PDF etc and a number of other automation and designing features as per various industry needs.");
        bulksmssoftwareicon.setImageResource(R.drawable.barcode_pkg);
    }

    /**
     * Handles the return from the share chooser, request code 10. resultCode is not checked, so
     * the watermarks are hidden whether the user shared or backed out.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {

            WaterMark.setVisibility(View.INVISIBLE);
            WaterMark2.setVisibility(View.INVISIBLE);
            WaterMark3.setVisibility(View.INVISIBLE);
            WaterMark4.setVisibility(View.INVISIBLE);
            WaterMark5.setVisibility(View.INVISIBLE);
            WaterMark6.setVisibility(View.INVISIBLE);
            // Example: a share started at rate 2 moves it to 3 before the chooser opens, so on
            // return this branch shows ratingApp.
            if (rate == 3) {
                ratingApp();
            }
        }
    }

    /**
     * android.app.Fragment declares no onBackPressed, so this plain method runs only when
     * something calls it. With exitno 0 and ads on, the interstitial is shown and the exit dialog
     * follows when it closes or fails to show. Either way exitno becomes 2, so the next press
     * opens ExitDialog directly. Example: ads off and online gives exitno 0, so the first press
     * only sets 2 and the second shows the dialog.
     */
    public void onBackPressed() {
        if (exitno == 0) {
            if (check) {
                showInterstitial();
                exitno = 2;
            }
            exitno = 2;
        } else {
            // Any exception from building or showing the exit dialog is swallowed.
            try {
                ExitDialog();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Shows the interstitial loaded in onCreateView. adHidden and adNotDisplayed both open
     * ExitDialog, so the exit question follows whether or not the ad was seen; adClicked and
     * adDisplayed do nothing.
     */
    public void showInterstitial() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                try {
                    ExitDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                try {
                    ExitDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void adDisplayed(Ad arg0) {
            }
        });

    }

    /**
     * Asks for confirmation before exiting. Yes resets exitno and calls System.exit(0), which ends
     * the whole process, not just the activity. No closes the dialog and leaves exitno unchanged,
     * so the next back press asks again at once.
     */
    public void ExitDialog() {
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setTitle("Want to Exit?")
                .setMessage("Are you sure you want to close the app?")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                exitno = 0;
                                System.exit(0);
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
    }

    /**
     * Runs after onCreateView and on each return to the foreground, so this is normally the value
     * onBackPressed sees: 0 only when ads are on and a network is active, 2 otherwise. Example:
     * once a purchase has set check to false, back presses go straight to ExitDialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (check && isNetworkConnected()) {
            exitno = 0;
        } else {
            exitno = 2;
        }
    }

    /**
     * Returns true when ConnectivityManager reports any active network entry. It does not test
     * whether that network is actually connected or has internet access.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

}
