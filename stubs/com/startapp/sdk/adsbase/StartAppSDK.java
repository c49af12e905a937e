// Stand-in for the StartApp ad SDK, which no registry here serves: there is no ad network, so no ad
// ever arrives. Only the members that FragmentOne calls.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    /**
     * Does nothing, unlike the real SDK.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }

    public static void enableReturnAds(boolean enabled) {
    }
}
