// Stand-in for the StartApp ad SDK, which no registry here serves: there is no ad network, so no ad
// ever arrives. Only the members that FragmentOne calls.
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {

    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onImpression(View view);

    void onClick(View view);
}
