/*
 * Shows the South Island branch list as an expandable list inside a pull-to-refresh layout,
 * fetched through a contact presenter. setUpUI installs an empty adapter and calls
 * performRequestGetBranchList, which checks connectivity and asks the presenter for branch
 * locations. The presenter answers through showBranchLocations, which stops both loading
 * indicators and swaps in a new adapter built from the response's South Island regions. A swipe
 * repeats the cycle: clear the list, show the spinner, request again. A public static field holds
 * the latest instance whose view exists, and the other two ContactView callbacks are left empty.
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
import com.galrivex.nzs.dto.ContactSouthIsland;
import com.galrivex.nzs.model.entities.response.AppStatusResponse;
import com.galrivex.nzs.model.entities.response.BranchLocationsResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.ContactPresenter;
import com.galrivex.nzs.mvp.presenters.ContactPresenterImpl;
import com.galrivex.nzs.mvp.views.ContactView;
import com.galrivex.nzs.ui.adapters.BranchListSouthRecycleAdapter;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;
import java.util.List;

public class BranchLocationSouthFragment extends BaseFragment implements ContactView {
    /**
     * Per-instance log tag taken from the runtime class's simple name.
     */
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;

    /**
     * Replaced wholesale rather than updated, on every reset and on every successful response.
     */
    private BranchListSouthRecycleAdapter mBranchListSouthRecycleAdapter;

    public static BranchLocationSouthFragment branchLocationSouthFragment;
    public BranchLocationSouthFragment() {
        // Required empty public constructor
    }

    public static BranchLocationSouthFragment newInstance() {
        return new BranchLocationSouthFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // If inflation throws, the exception is logged and null is returned; if only binding
        // throws, the unbound root is returned.
        View root = null;
        try {
            root = inflater.inflate(R.layout.fragment_branch_list, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, root);

            // Static handle to the most recent instance whose view was created. It is set here and
            // cleared when that instance's view is destroyed.
            branchLocationSouthFragment = this;

        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        // The static handle is cleared only while it still points at this instance, so an older
        // instance being destroyed cannot wipe a newer one's handle.
        if (branchLocationSouthFragment == this) {
            branchLocationSouthFragment = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        boolean isActivity = context instanceof Activity;
    }

    @Override
    protected void setUpToolBar() {

    }

    @Override
    protected void setUpUI() {
        // initRecyclerView must run first because it installs the layout manager;
        // resetRecyclerView then swaps in another empty adapter before the request starts.
        initRecyclerView();
        resetRecyclerView();
        performRequestGetBranchList();

        // The spinner cycles through the colours in the google_colors array resource.
        int[] resColors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(resColors);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows are cleared before the spinner shows, so stale branches are not
                // visible while the new request runs.
                resetRecyclerView();
                // Forcing the spinner on is a no-op when the swipe gesture has already started it,
                // because setSwipeLayoutLoading checks isRefreshing first.
                setSwipeLayoutLoading(true);
                performRequestGetBranchList();
            }
        });
    }

    @Override
    public void initializePresenter() {
        // Builds the chain NZSService → ContactServiceImpl → ContactPresenterImpl and attaches
        // this view, which lets the presenter call back into showBranchLocations. The presenter is
        // stored in the inherited field and cast to ContactPresenter when the request is made.
        NZSService nzsService = new NZSService();
        ContactServiceImpl contactService = new ContactServiceImpl(nzsService);
        presenter = new ContactPresenterImpl(getLifecycleActivity(),
                contactService,
                new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    protected void initRecyclerView() {
        // The list is vertical and non-fixed-size, because its item count changes as region groups
        // expand and collapse. Nested scrolling is off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mBranchListSouthRecycleAdapter = new BranchListSouthRecycleAdapter(getLifecycleActivity(), new ArrayList<ParentListItem>());
        mRecyclerView.setAdapter(mBranchListSouthRecycleAdapter);
    }

    private void resetRecyclerView() {
        // A fresh adapter over an empty list discards both the previous rows and their expanded
        // state.
        mBranchListSouthRecycleAdapter = new BranchListSouthRecycleAdapter(getLifecycleActivity(), new ArrayList<ParentListItem>());
        mRecyclerView.setAdapter(mBranchListSouthRecycleAdapter);
    }

    private void performRequestGetBranchList() {
        // When offline, no request is made, the refresh spinner is stopped and a warning dialog is shown.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((ContactPresenter) presenter).getBranchLocations();
        } else {
            setSwipeLayoutLoading(false);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showBranchLocations(BranchLocationsResponse response) {
        // Both indicators are stopped before the isAdded/isVisible guard, so they never stay
        // spinning when a late result is dropped for a detached or hidden fragment.
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        if (!isAdded() || !isVisible()) return;

        if (response.isSuccess()) {

            // Each region object becomes a parent row and its contact list becomes the child rows.
            // For example, three regions with 4, 0 and 2 contacts give three groups holding 4, 0
            // and 2 children.
            List<ParentListItem> listParent = new ArrayList<>();
            // Attach each region's contacts as its expandable child items
            for (int indexParent = 0; indexParent < response.getSouthIsland().size(); indexParent++) {
                List<BranchList> listChild = new ArrayList<>();
                if (indexParent < response.getSouthIsland().size()) {
                    listChild.addAll(response.getSouthIsland().get(indexParent).getContactList());
                }
                // The children are a copy of the contact list, set on the region object itself
                // before that region is added as a parent.
                response.getSouthIsland().get(indexParent).setChildItemList(listChild);
                listParent.add(response.getSouthIsland().get(indexParent));
            }

            mBranchListSouthRecycleAdapter = new BranchListSouthRecycleAdapter(getLifecycleActivity(), listParent);
            mRecyclerView.setAdapter(mBranchListSouthRecycleAdapter);
          } else if (response.isTokenExpired()) {
            // An expired token goes to the application, which clears its data using this activity.
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else if (response.isAPIError() && response.getModelState() != null) {
            // For an API error with model state, only the first entry of the info list is shown.
            // Any other failure shows the response's own message.
            showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
        } else {
            showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
        }
    }


    @Override
    public void showAppStatusResponse(AppStatusResponse appStatusResponse) {

    }


    @Override
    public void showUnlockOrderResponse(OrderLockUnlockResponse orderLockUnlockResponse) {

    }

    private void setSwipeLayoutLoading(final boolean isLoading) {
        // Both branches post to the layout's queue rather than toggling the spinner immediately,
        // and re-check the field inside run. This matters because the binding's unbind may set
        // mSwipeRefreshLayout to null before the posted code runs.
        if (mSwipeRefreshLayout == null) return;

        if (isLoading) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // setRefreshing(true) is only called when the spinner is not already on,
                        // avoiding a redundant toggle.
                        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }
                }
            });
        } else {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Likewise, setRefreshing(false) is only called when the spinner is
                        // actually on.
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }
                }
            });
        }
    }

    public static String getTAG() {
        return "BranchLocationNorthFragment";
    }
}
