package com.alnorel.truestcheatingquotesbasic;

import android.app.Activity;

/**
 * Opened by FragmentOne's pro image.
 */
public class ProFeatures extends Activity {
}
