// Stand-in for the StartApp ad SDK, which no registry here serves: there is no ad network, so no ad
// ever arrives. Only the members that FragmentOne calls.
package com.startapp.sdk.adsbase;

/** What the ad listeners receive. */
public class Ad {
}
