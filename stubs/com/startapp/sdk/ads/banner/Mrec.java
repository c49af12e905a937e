// Stand-in for the StartApp ad SDK, which no registry here serves: there is no ad network, so no ad
// ever arrives. Only the members that FragmentOne calls.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;

/** A medium-rectangle banner: a Banner of another size. */
public class Mrec extends Banner {

    public Mrec(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
