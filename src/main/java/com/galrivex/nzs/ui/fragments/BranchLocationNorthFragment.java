/*
 * Lists North Island branch locations in an expandable recycler view. setUpUI installs an empty
 * adapter and starts a request through the contact presenter, which answers in
 * showBranchLocations. That callback hides both loading indicators; on success it gives each group
 * its contact list as child items and swaps in a new adapter. A pull-to-refresh clears the list
 * and repeats the request, and while the view exists the current instance is also held in the
 * static field branchLocationNorthFragment.
 */
package com.galrivex.nzs.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.ContactServiceImpl;
import com.galrivex.nzs.dto.BranchList;
import com.galrivex.nzs.model.entities.response.AppStatusResponse;
import com.galrivex.nzs.model.entities.response.BranchLocationsResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.ContactPresenter;
import com.galrivex.nzs.mvp.presenters.ContactPresenterImpl;
import com.galrivex.nzs.mvp.views.ContactView;
import com.galrivex.nzs.ui.adapters.BranchListNorthRecycleAdapter;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;
import java.util.List;

public class BranchLocationNorthFragment extends BaseFragment implements ContactView {

    /**
     * Taken from the runtime class, so a subclass would log under its own name; getTAG below
     * always returns the fixed name.
     */
    final String TAG = this.getClass().getSimpleName();
    /**
     * Set in onCreateView and cleared in onDestroyView only while it still points at this
     * instance, so an older fragment cannot wipe a newer fragment's reference.
     */
    public static BranchLocationNorthFragment branchLocationNorthFragment = null;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BranchListNorthRecycleAdapter mBranchListRecycleAdapter;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;


    /***********************************************************************************************
     * Fragment Method
     **********************************************************************************************/
    public BranchLocationNorthFragment() {
        // Required empty public constructor
    }

    /**
     * Uses the empty constructor and attaches no arguments bundle.
     */
    public static BranchLocationNorthFragment newInstance() {

        return new BranchLocationNorthFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = null;

        try {

            // Inflated without attaching to the container. A failure here is only logged and null
            // is returned, which leaves the fragment without a view.
            view = inflater.inflate(R.layout.fragment_branch_list, container, false);
            Log.d(TAG, "onCreateView");

            // The base class binds the same fields again in onViewCreated and keeps that binder
            // for unbinding.
            ButterKnife.bind(this, view);
            branchLocationNorthFragment = this;
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        if (branchLocationNorthFragment == this) {
            branchLocationNorthFragment = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {

        }
    }

    @Override
    protected void setUpUI() {

        // initRecyclerView sets up the vertical layout manager, and resetRecyclerView then puts in
        // a fresh empty adapter before the first request.
        initRecyclerView();
        resetRecyclerView();
        performRequestGetBranchList();

        // The pull-to-refresh spinner takes its colours from the google_colors array resource.
        int[] colorLoading = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colorLoading);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Clearing first makes the old rows disappear while the request runs. The spinner
                // is switched on explicitly, which changes nothing if the gesture already started
                // it.
                resetRecyclerView();
                setSwipeLayoutLoading(true);
                performRequestGetBranchList();
            }
        });

    }

    /***********************************************************************************************
     * Initial Presenter
     **********************************************************************************************/
    @Override
    public void initializePresenter() {
        // A new service object is built here rather than reusing the oacService created in
        // BaseFragment.onCreate.
        ContactServiceImpl contactService = new ContactServiceImpl(new NZSService());

        presenter = new ContactPresenterImpl(getLifecycleActivity(),
                contactService, new AppScheduler());

        // The view must be attached before any request, since results come back through the
        // ContactView callbacks.
        presenter.attachView(this);

        presenter.onCreate();
    }

    protected void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Auto-measure together with a non-fixed size lets the list grow with its rows; nested
        // scrolling is turned off for it.
        mLayoutManager.setAutoMeasureEnabled(true);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        mBranchListRecycleAdapter = new BranchListNorthRecycleAdapter(getLifecycleActivity(), new ArrayList<ParentListItem>());

        mRecyclerView.setAdapter(mBranchListRecycleAdapter);
    }

    private void resetRecyclerView() {
        // Installing a new adapter over an empty list, rather than clearing the old one, drops all
        // rows together with any expanded state.
        mBranchListRecycleAdapter = new BranchListNorthRecycleAdapter(getLifecycleActivity(), new ArrayList<ParentListItem>());
        mRecyclerView.setAdapter(mBranchListRecycleAdapter);
    }

    private void performRequestGetBranchList() {
        // When offline, no request is made: the user gets a non-cancelable warning, the swipe
        // spinner is stopped and the loading dialog is never shown.
        if (CommonUtils.getInstance().isNetworkConnected()) {

            // Shows the base loading dialog with its default text; showBranchLocations hides it
            // again.
            setLoading(true, null);

            ((ContactPresenter) presenter).getBranchLocations();

        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
            setSwipeLayoutLoading(false);
        }
    }

    /***********************************************************************************************
     * Interface Implement
     **********************************************************************************************/
    @Override
    protected void setUpToolBar() {

    }

    @Override
    public void showBranchLocations(BranchLocationsResponse branchLocationsResponse) {

        // Both indicators are hidden before the visibility check, so a response that arrives after
        // the fragment has left the screen still clears them.
        setLoading(false, null);
        setSwipeLayoutLoading(false);

        // Results are applied only while the fragment is attached and visible; otherwise the
        // response is dropped.
        if (isAdded() && isVisible()) {

            if (branchLocationsResponse.isSuccess()) {
                List<ParentListItem> mList = new ArrayList<>();

                int size = branchLocationsResponse.getNorthIsland().size();

                for (int i = 0; i < size; i++) {

                    // Each group gets a new list holding a copy of its contacts, set as its child
                    // items, which the expandable adapter shows as rows under it. For example, two
                    // groups with 3 and 5 contacts give two parent rows that expand into 3 and 5
                    // child rows.
                    List<BranchList> list = new ArrayList<>();

                    if (i < branchLocationsResponse.getNorthIsland().size()) {
                        list.addAll(branchLocationsResponse.getNorthIsland().get(i).getContactList());
                    }

                    branchLocationsResponse.getNorthIsland().get(i).setChildItemList(list);
                    mList.add(branchLocationsResponse.getNorthIsland().get(i));
                }

                // A fresh adapter replaces the old one instead of the old one being updated.
                mBranchListRecycleAdapter = new BranchListNorthRecycleAdapter(getLifecycleActivity(), mList);
                mRecyclerView.setAdapter(mBranchListRecycleAdapter);

            } else {
                // error in webservice
                if (branchLocationsResponse.isTokenExpired()) {
                    // An expired token is handed to the application to clear its stored data, and
                    // nothing is shown here.
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());

                } else {
                    // With API model state, the first info entry is shown, so the info list must
                    // not be empty; otherwise the response message is shown. Both cases use the
                    // same colour on a bottom bar.
                    if (branchLocationsResponse.isAPIError() && branchLocationsResponse.getModelState() != null) {
                        showTopSnackBar(branchLocationsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        // error in server
                        showTopSnackBar(branchLocationsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
        }
    }

    /**
     * Left empty, so this screen ignores the app-status and unlock-order callbacks of ContactView.
     */
    @Override
    public void showAppStatusResponse(AppStatusResponse appStatusResponse) {

    }

    @Override
    public void showUnlockOrderResponse(OrderLockUnlockResponse orderLockUnlockResponse) {

    }

    /********************************************************
     * Swipe Layout
     ********************************************************/
    private void setSwipeLayoutLoading(final boolean isLoading) {

        // This field is null once the view's bindings are cleared, and then there is nothing to
        // update.
        if (mSwipeRefreshLayout == null) {
            return;
        }

        if (isLoading) {
            // The change is posted to the view's message queue, and the field is checked again
            // when it runs because unbinding may have cleared it in between. The state is set only
            // when it differs from the current one.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + ex.toString());
                    }
                }
            });
        } else {
            mSwipeRefreshLayout.post(new Runnable() {

                @Override
                public void run() {

                    try {
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + ex.toString());
                    }

                }
            });
        }
    }

    /**
     * Returns a fixed name that does not depend on the runtime class and needs no instance.
     */
    public static String getTAG() {
        return "BranchLocationNorthFragment";
    }
}
