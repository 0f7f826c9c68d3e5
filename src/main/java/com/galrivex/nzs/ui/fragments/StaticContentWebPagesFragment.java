/*
 * Shows a single web page under a collapsing toolbar, with a header picture chosen from the page
 * title. newInstance(url, title) stores both values in the arguments bundle, and onCreate reads
 * them back and reports a tracking key to MainActivity. onCreateView inflates the layout and binds
 * the four views. The setUpUI hook then loads the URL into a JavaScript-enabled WebView and sets
 * the title and header image. Each lifecycle step catches and logs its own exceptions instead of
 * propagating them.
 */
package com.galrivex.nzs.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.activities.StaticWebPagesActivity;

public class StaticContentWebPagesFragment extends BaseFragment {
    /**
     * The runtime class name, used only for log lines; tracking uses the fixed getTAG value
     * instead.
     */
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.header_image)
    ImageView headerImage;
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * Bundle keys: BUNDLE_EXTRA holds the page URL and TITLE holds the display title.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String TITLE = "TITLE";
    /**
     * Sets no arguments, so url and title stay null for an instance made this way.
     */
    public static StaticContentWebPagesFragment newInstance() {
        return new StaticContentWebPagesFragment();
    }

    private String url;
    private String title;


    public static StaticContentWebPagesFragment newInstance(String url, String title) {
        StaticContentWebPagesFragment staticContentWebPagesFragment = new StaticContentWebPagesFragment();

        Bundle arguments = new Bundle();
        arguments.putString(BUNDLE_EXTRA, url);
        arguments.putString(TITLE, title);
        staticContentWebPagesFragment.setArguments(arguments);

        return staticContentWebPagesFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            ((AppCompatActivity) getLifecycleActivity()).setSupportActionBar(mToolBar);

            if (getArguments() != null) {
                url = getArguments().getString(BUNDLE_EXTRA);
                title = getArguments().getString(TITLE);
            }

            // The tracking key is the class tag followed by the URL; with a null url, string
            // concatenation appends the text "null".
            if (MainActivity.mainActivity != null) {
                // Set up tracking
                MainActivity.mainActivity.setTracker(getTAG() + url);
            }
        } catch (Exception ex) {
            // Any failure is only logged, and the fragment carries on with whatever fields were
            // set before it.
            Log.e(TAG, "onCreate: " + ex.toString());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Starts as null, so if inflation or binding throws, null is returned and the fragment
        // shows no view.
        View view = null;

        try {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_static_pages, container, false);
            // Fills the @BindView fields through StaticContentWebPagesFragment_ViewBinding; they
            // stay null until this runs.
            ButterKnife.bind(this, view);
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }

        return view;
    }

    @Override
    protected void setUpUI() {
        try {
            setData();
        } catch (Exception ex) {
            Log.e(TAG, "setUpUI: " + ex.toString());
        }
    }

    @Override
    protected void setUpToolBar() {
        mToolBar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(),R.drawable.ic_back_arrow,null));


        // On click Back button
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The back arrow finishes the host activity only while StaticWebPagesActivity's
                // static instance is set; otherwise the tap does nothing.
                if (StaticWebPagesActivity.staticWebPagesActivity != null) {
                    getLifecycleActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initializePresenter() {
    }

    /**
     * The page load starts first, then the toolbar title and header image are set from the same
     * title argument.
     */
    private void setData() {
        setUpWebView();
        collapsingToolbarLayout.setTitle(title);
        // Matching is on exact, case-sensitive strings, so "Privacy" picks the privacy image but
        // "Privacy Policy" matches no case and leaves the layout's default header.
        switch (title){
            case "Terms & Conditions":
                headerImage.setImageResource(R.drawable.img_terms_conditions);
                break;
            case "Privacy" :
                headerImage.setImageResource(R.drawable.img_privacy_policy);
                break;
            case "About Us" :
                headerImage.setImageResource(R.drawable.img_about_us);
                break;
        }
    }

    /**
     * Returning false lets the WebView itself load each link the user follows, keeping navigation
     * inside this screen rather than handing it to another app.
     */
    private static class SwAWebClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

    }

    private void setUpWebView() {
        // JavaScript is switched on before loadUrl so that scripts on the first page run.
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new SwAWebClient());

        mWebView.loadUrl(url);

    }

    /**
     * A fixed name that stays the same in subclasses, unlike TAG.
     */
    public static String getTAG() {
        return "StaticContentWebPagesFragment";
    }
}
