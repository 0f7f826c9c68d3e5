/*
 * Shows a web page inside a screen with a collapsing toolbar, header image and back arrow.
 * newInstance(url, title) stores both strings in the argument bundle. onCreate reads them back
 * into fields and reports the tag plus URL to MainActivity's tracker. onCreateView inflates the
 * layout, binds the views and locks the navigation drawer, and setUpUI loads the page and sets the
 * title and header image. The back arrow pops the parent back stack, and onDestroy clears the
 * application's about-us flag and unlocks the drawer.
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
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;

public class AboutUsWebPageFragment extends BaseFragment {

    /**
     * Log tag taken from the runtime class name, whereas getTAG returns a fixed string that is
     * used for tracking.
     */
    final String TAG = getClass().getSimpleName();

    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.header_image)
    ImageView headerImage;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    /**
     * Argument keys: newInstance writes under them and onCreate reads with the same keys, so
     * changing one on only one side makes the lookup return null.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String TITLE = "TITLE";

    private String url;
    private String title;

    public AboutUsWebPageFragment() {
    }

    /**
     * This method will create an AboutUsWebPageFragment instance that will be used by the FragmentManager
     *
     * @return Fragment of AboutUsWebPageFragment type
     */
    public static AboutUsWebPageFragment newInstance() {
        // No arguments are set here, so onCreate leaves url and title null.
        return new AboutUsWebPageFragment();
    }

    /**
     * This method will create an AboutUsWebPageFragment instance that will be used by the FragmentManager for
     * generic load of WebSite.
     *
     * @param url   the page to load
     * @param title the title shown in the collapsing toolbar
     * @return Fragment of AboutUsWebPageFragment type
     */
    public static AboutUsWebPageFragment newInstance(String url, String title) {
        AboutUsWebPageFragment aboutUsWebPageFragment = new AboutUsWebPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_EXTRA, url);
        bundle.putString(TITLE, title);
        // Values are kept in the arguments rather than plain fields because arguments survive when
        // the FragmentManager recreates the fragment.
        aboutUsWebPageFragment.setArguments(bundle);
        return aboutUsWebPageFragment;
    }

    @Override
    protected void initializePresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ((AppCompatActivity) getLifecycleActivity()).setSupportActionBar(mToolBar);
            // Without arguments both fields stay null and the page load and title use null.
            if (getArguments() != null) {
                url = getArguments().getString(BUNDLE_EXTRA);
                title = getArguments().getString(TITLE);

            }
            // The static activity reference may be null, in which case tracking is skipped; the
            // tracked string is the fixed tag with the URL appended directly, with no separator.
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.setTracker(getTAG() + url);
            }
        } catch (Exception ex) {
            // Any failure in this block, such as a failed cast of the host activity, is only
            // logged, and the fragment carries on with whatever fields were already set.
            Log.e(TAG, "onCreate: " + ex.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_static_pages, container, false);
            // Fills the four @BindView fields; setData and the toolbar listener depend on them, so
            // a failed bind leaves them null.
            ButterKnife.bind(this, view);
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        // The drawer is locked only when the static activity reference is set, and the cast
        // assumes the host is a MainActivity.
        if (MainActivity.mainActivity != null) {
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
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
        mToolBar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back_arrow, null));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.mainActivity != null) {
                    // The pop happens only while the static activity reference is set; otherwise
                    // the tap does nothing.
                    getParentFragmentManager().popBackStack();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Resets the application-wide flag on every destroy, and onDestroy unlocks the drawer here
        // to undo the lock taken in onCreateView.
        BaseApplication.getBaseApplication().setLoadAboutUsWebPageScreen(false);
        if (MainActivity.mainActivity != null) {
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        }
        super.onDestroy();
    }

    /**
     * This method will set data on the UI and views
     */
    private void setData() {
        // The page load starts before the title and header image are set; all three need the bound
        // views.
        setUpWebView();
        this.collapsingToolbarLayout.setTitle(title);
        this.headerImage.setImageResource(R.drawable.img_about_us);
    }


    private void setUpWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new SwAWebClient());
        mWebView.loadUrl(url);
    }

    // Lets the WebView itself handle every navigation.
    private static class SwAWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView follow each clicked link itself instead of handing
            // it to another app.
            return false;
        }
    }

    public static String getTAG() {
        return "AboutUsWebPageFragment";
    }
}
