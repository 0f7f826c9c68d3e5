/*
 * Shows one web page inside MainActivity, with a custom back bar placed in the toolbar.
 * newInstance(url, title) stores both values as arguments, which onCreate reads back before
 * reporting a tracking key. onCreateView inflates the layout, binds the web view and locks
 * MainActivity's navigation drawer, and onDestroy unlocks it again. setUpUI loads the URL, and
 * setUpToolBar adds a bar whose back arrow pops the fragment back stack. Both drawer calls cast
 * the host to MainActivity, so this fragment needs that activity.
 */
package com.galrivex.nzs.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;

public class StaticWebPagesFragment extends BaseFragment {
    final String TAG = getClass().getSimpleName();

    @BindView(R.id.web_view)
    WebView mWebView;

    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String TITLE = "TITLE";
    /**
     * Sets no arguments, so url and title stay null for an instance made this way.
     */
    public static StaticWebPagesFragment newInstance() {
        return new StaticWebPagesFragment();
    }

    private String url;
    private String title;

    public static StaticWebPagesFragment newInstance(String url, String title) {
        StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();

        Bundle arguments = new Bundle();
        arguments.putString(BUNDLE_EXTRA, url);
        arguments.putString(TITLE, title);
        staticWebPagesFragment.setArguments(arguments);

        return staticWebPagesFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            if (getArguments() != null) {
                url = getArguments().getString(BUNDLE_EXTRA);
                title = getArguments().getString(TITLE);
            }

            // The tracking key is the class tag followed by the URL, for example
            // "StaticWebPagesFragment" plus the page address.
            if (MainActivity.mainActivity != null) {
                // Set up tracking
                MainActivity.mainActivity.setTracker(getTAG() + url);
            }
        } catch (Exception ex) {
            Log.e(TAG, "onCreate: " + ex.toString());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Starts as null, so if inflation or binding throws, null is returned.
        View view = null;

        try {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_static_web_page, container, false);
            ButterKnife.bind(this, view);
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        return view;
    }

    @Override
    protected void setUpUI() {
        try {
            setUpWebView();
        } catch (Exception ex) {
            Log.e(TAG, "setUpUI: " + ex.toString());
        }
    }

    @Override
    protected void setUpToolBar() {
        LayoutInflater inflator = getLifecycleActivity().getLayoutInflater();
        // Inflated without a parent so it can be added to the toolbar by hand on the next lines.
        View abview = inflator.inflate(R.layout.custom_actionbar_back,null);
        TextView tittle = abview.findViewById(R.id.title_text_back);
        mToolBar.addView(abview);


        // On click Back button
        abview.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Pops the parent manager's back stack, returning to the screen shown before this
                // fragment.
                StaticWebPagesFragment.this.getParentFragmentManager().popBackStack();
            }
        });
        // With no title argument, the layout's own text in the back bar is left unchanged.
        if(title!=null)
        tittle.setText(title);
        // The parent is the toolbar the bar was just added to; clearing its padding and content
        // insets lets the custom bar reach both edges.
        Toolbar parent = (Toolbar) abview.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        super.onDestroy();
    }

    @Override
    protected void initializePresenter() {
    }

    /**
     * Returning false keeps every followed link loading inside this WebView.
     */
    private static class SwAWebClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

    }

    private void setUpWebView() {
        // Clears the application-wide open-product-detail flag each time the page is set up.
        BaseApplication.getBaseApplication().setOpenProductDetailView(false);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new SwAWebClient());

        mWebView.loadUrl(url);

    }

    public static String getTAG() {
        return "StaticWebPagesFragment";
    }
}
