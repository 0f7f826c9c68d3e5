/*
 * Shows a menu of two reporting options and opens the chosen report screen. Each button goes
 * through a call method that checks a flag on the BaseApplication singleton and sets it before it
 * navigates, so the destination is opened only while that flag is false. Navigation swaps the
 * child of the breadcrumb parent's container when a breadcrumb parent fragment is set; otherwise
 * it asks MainActivity to add the fragment. The toolbar gets a back arrow that pops the parent
 * back stack. The screen's own load flag is reset in onDestroyView.
 */
package com.galrivex.nzs.ui.fragments.reportingSection;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

public class ReportingOptionsFragment extends BaseFragment {
    /**
     * Taken from the runtime class's simple name and used only as the log tag.
     */
    final String TAG = this.getClass().getSimpleName();
    /**
     * Set in onCreateView once binding succeeds and cleared in onDestroyView, so it is non-null
     * only while the last created instance has a view.
     */
    public static ReportingOptionsFragment reportingOptionsFragment;

    @BindView(R.id.btn_stock_status_reports)
    RelativeLayout mStockStatusReports;
    @BindView(R.id.btn_reports)
    RelativeLayout mReports;

    /**
     * Factory with no arguments bundle; the fragment needs no input.
     */
    public static ReportingOptionsFragment newInstance() {
        return new ReportingOptionsFragment();
    }


    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void setUpUI() {

    }

    @Override
    protected void setUpToolBar() {
        // The shared back-with-search layout is inflated with no root, and mToolBar adopts it
        // below.
        View toolBarView = getLifecycleActivity()
                .getLayoutInflater()
                .inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = toolBarView.findViewById(R.id.searchView);
        // The search view is hidden here, but it is still handed to MainActivity.setUpSearchBar at
        // the end of this method.
        searchView.setVisibility(View.GONE);
        TextView title = toolBarView.findViewById(R.id.title_text_back);

        // This must run before getParent is read below, because a view that has not been added has
        // no parent.
        mToolBar.addView(toolBarView);

        toolBarView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to whatever screen the parent fragment manager stacked before this
                // one.
                getParentFragmentManager().popBackStack();
            }
        });

        title.setText(R.string.select_options);

        // The cast holds only because mToolBar is a Toolbar; removing its padding and content
        // insets lets the custom view span the full width.
        Toolbar parent = (Toolbar) toolBarView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        reportingOptionsFragment = null;
        // Resetting the flag lets this options screen be loaded again after it leaves.
        BaseApplication.getBaseApplication().setLoadReportingScreen(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_reporting_options, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // The static reference is published only after inflation and binding have succeeded.
            reportingOptionsFragment = this;
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        return view;
    }

    @OnClick(R.id.btn_stock_status_reports)
    public void onClickStockStatusReports(View view) {
        callStockStatusReports();
    }

    @OnClick(R.id.btn_reports)
    public void onClickReports(View view) {
        callReports();
    }

    /**
     * The flag makes repeated taps harmless. With the flag false, the first tap sets it to true
     * and navigates, and a second tap sees true and does nothing. StockStatusReportingFragment
     * resets the flag in its onDestroyView.
     */
    public void callStockStatusReports() {
        if (!BaseApplication.getBaseApplication().isLoadStockStatusReportingOptionScreen()) {
            BaseApplication.getBaseApplication().setLoadStockStatusReportingOptionScreen(true);
            goToStockStatusReportingFragment();
        }
    }

    /**
     * Same guard for the general reports screen, using its own separate flag.
     */
    public void callReports() {
        if (!BaseApplication.getBaseApplication().isLoadReportingOptionScreen()) {
            BaseApplication.getBaseApplication().setLoadReportingOptionScreen(true);
            goToReportingFragment();
        }
    }

    /**
     * With a breadcrumb parent set, that parent's own parent fragment is cast to
     * BaseContainerFragment and asked to replace its child. Otherwise MainActivity adds the
     * fragment. Both paths pass the fragment's fixed tag.
     */
    private void goToStockStatusReportingFragment() {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new StockStatusReportingFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(StockStatusReportingFragment.newInstance(), true, StockStatusReportingFragment.getTAG());
        } else {
            new StockStatusReportingFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(StockStatusReportingFragment.newInstance(), StockStatusReportingFragment.getTAG());
        }
    }

    private void goToReportingFragment() {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new ReportingFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(ReportingFragment.newInstance(), true, ReportingFragment.getTAG());
        } else {
            new ReportingFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ReportingFragment.newInstance(), ReportingFragment.getTAG());
        }
    }

    /**
     * A fixed string that callers use as the fragment tag, independent of the runtime class name
     * that TAG reads.
     */
    public static String getTAG() {
        return "ReportingOptionsFragment";
    }


}
