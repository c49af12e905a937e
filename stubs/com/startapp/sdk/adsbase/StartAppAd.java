// Stand-in for the StartApp ad SDK, which no registry here serves: there is no ad network, so no ad
// ever arrives. Only the members that FragmentOne calls.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** The interstitial. Its answers come on the main thread after the call returns. */
public class StartAppAd extends Ad {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public StartAppAd(Context context) {
    }

    /**
     * Always fails here; the real SDK requests an ad from its network.
     */
    public void loadAd(final AdEventListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailedToReceiveAd(StartAppAd.this);
            }
        });
    }

    public void showAd(final AdDisplayListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.adNotDisplayed(StartAppAd.this);
            }
        });
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }
}
