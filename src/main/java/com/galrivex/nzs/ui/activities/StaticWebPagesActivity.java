/*
 * Displays a static web page inside a fragment, chosen by the "TITLE" intent extra and loaded from
 * the "URL" extra. onCreate reads both extras, setUpUI maps the title to a
 * StaticContentWebPagesFragment with a matching heading string, and setFragment swaps that
 * fragment into the container. The running instance is published through a static field until
 * onDestroy. The main activity's tracker is notified when a main activity exists.
 */
package com.galrivex.nzs.ui.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.StaticContentWebPagesFragment;

public class StaticWebPagesActivity extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance of this
     * activity is alive.
     */
    public static StaticWebPagesActivity staticWebPagesActivity;
    final String TAG = StaticWebPagesActivity.this.getClass().getSimpleName();
    private String title, url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_static_pages);
            ButterKnife.bind(this);
            staticWebPagesActivity = this;
            // Without extras, url and title both stay null.
            if (getIntent().getExtras() != null) {
                url = getIntent().getStringExtra("URL");
                title = getIntent().getStringExtra("TITLE");
            }
            setUpUI();
            if (MainActivity.mainActivity != null) {
                // The tracker name is the fixed tag plus the title; for example, "Privacy" gives
                // "StaticWebPagesActivityPrivacy", and a null title appends "null".
                MainActivity.mainActivity.setTracker(StaticWebPagesActivity.getTAG() + title);
            }
        } catch (java.lang.Exception ex) {
            Log.e(TAG, "onCreate " + ex.toString());
        }
    }

    protected void setUpUI() {
        try {
            // Titles must match these strings exactly, including case; any other title leaves the
            // container empty. A null title makes the switch throw NullPointerException, which the
            // catch below logs.
            switch (title) {

                case "About Us":
                    // The container check avoids committing into a layout that lacks
                    // R.id.fragment_container.
                    if (findViewById(R.id.fragment_container) != null) {
                        StaticContentWebPagesFragment aboutUsFragment = new StaticContentWebPagesFragment();
                        aboutUsFragment = new StaticContentWebPagesFragment();
                        setFragment(StaticContentWebPagesFragment.newInstance(url, getResources().getString(R.string.about_us)));
                    }
                    break;

                case "Terms & Conditions":
                    if (findViewById(R.id.fragment_container) != null) {
                        StaticContentWebPagesFragment termsFragment = new StaticContentWebPagesFragment();
                        termsFragment = new StaticContentWebPagesFragment();
                        setFragment(StaticContentWebPagesFragment.newInstance(url, getResources().getString(R.string.terms_text)));
                    }
                    break;

                case "Privacy":
                    if (findViewById(R.id.fragment_container) != null) {
                        StaticContentWebPagesFragment privacyFragment = new StaticContentWebPagesFragment();
                        privacyFragment = new StaticContentWebPagesFragment();
                        setFragment(StaticContentWebPagesFragment.newInstance(url, getResources().getString(R.string.privacy_text)));
                    }
                    break;

            }
        } catch (java.lang.Exception ex) {
            Log.e(TAG, "setUpUI: " + ex.toString());
        }
    }

    public void setFragment(Fragment fragment) {
        if (fragment == null)
            return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        // Allowing state loss lets the commit go through even after the activity's state has been
        // saved, at the cost that the change can be dropped if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        staticWebPagesActivity = null;
    }

    /**
     * Returns a constant, unlike the instance TAG field, so it can be called statically and always
     * gives the same name.
     */
    public static String getTAG() {
        return "StaticWebPagesActivity";
    }
}
