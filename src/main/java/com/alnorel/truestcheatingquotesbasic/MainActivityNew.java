package com.alnorel.truestcheatingquotesbasic;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher: shows FragmentOne and hands the back key to it, which ends in the exit dialog
 * rather than finishing.
 */
public class MainActivityNew extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores FragmentOne, and
        // adding again would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new FragmentOne()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        ((FragmentOne) getFragmentManager().findFragmentById(android.R.id.content)).onBackPressed();
    }
}
