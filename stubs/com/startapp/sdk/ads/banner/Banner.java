// Stand-in for the StartApp ad SDK, which no registry here serves: there is no ad network, so no ad
// ever arrives. Only the members that FragmentOne calls.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner placed in a layout. Like a real banner it starts loading once it is on screen; the
 * answer comes on the main thread after the call returns.
 */
public class Banner extends View {

    private BannerListener listener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // This stub always fails; the real banner can receive ads.
                    listener.onFailedToReceiveAd(Banner.this);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadAd();
    }
}
