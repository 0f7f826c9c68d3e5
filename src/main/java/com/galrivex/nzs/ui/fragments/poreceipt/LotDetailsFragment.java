/*
 * Shows the lot items stored for one purchase order number and item code as a vertical list, or an
 * empty-state image when there are none. newInstance puts both keys in the arguments and onCreate
 * reads them back. onCreateView inflates and binds the layout and builds an adapter with no rows,
 * and setUpUI fetches the lots from BaseApplication and hands them to that adapter. While its view
 * exists, the fragment publishes itself in a static field and passes null to
 * MainActivity.registerReceiver. onDestroy passes POOutstandingFragment's live instance back, if
 * there is one.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.LotItemDB;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.LotDetailsAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LotDetailsFragment extends BaseFragment {


    /**
     * Static handle to this screen. It is set in onCreateView and cleared in onDestroyView, so it
     * is null whenever no view exists.
     */
    public static LotDetailsFragment lotDetailsFragment = null;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    
    @BindView(R.id.empty_lot_details)
    ImageView mEmptyFeedMessage;

    /**
     * Log tag taken from the runtime class name. The tracker uses the fixed string from getTAG
     * instead.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Each key is used the same way in newInstance and onCreate, so every value comes back under
     * the key it was stored with.
     */
    private static final String ITEM_CODE = "PO_NUMBER";
    private static final String PO_NUMBER = "ITEM_CODE";
    private String poNo;
    private String itemCode;
    private LotDetailsAdapter mLotDetailsAdapter;

    protected Presenter presenter;

    public LotDetailsFragment() {
    }

    /**
     * Either value may be null; setUpUI then loads nothing.
     */
    public static LotDetailsFragment newInstance(String poNo, String itemCode) {
        LotDetailsFragment fragment = new LotDetailsFragment();
        Bundle args = new Bundle();
        args.putString(PO_NUMBER, poNo);
        args.putString(ITEM_CODE, itemCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any exception in this block is logged and swallowed, which can leave poNo and
            // itemCode null.
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.setTracker(getTAG());
            }
            if (getArguments() != null) {
                poNo = getArguments().getString(PO_NUMBER);
                itemCode = getArguments().getString(ITEM_CODE);
            }

        }catch (Exception e){
            Log.e(TAG,"onCreate: "+e.toString());
        }
    }

    @Override
    public void onDestroy() {
        // Passes the outstanding-PO fragment back to registerReceiver, reversing the null that
        // onCreateView passed.
        if (POOutstandingFragment.poOutstandingFragment != null) {
            ((MainActivity) getLifecycleActivity()).registerReceiver(POOutstandingFragment.poOutstandingFragment);
        }

        // Resets the application-wide see-more flag to false every time this fragment is
        // destroyed.
        BaseApplication.getBaseApplication().setLoadLotDetailsSeeMoreScreen(false);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        
        try {
            view = inflater.inflate(R.layout.fragment_lot_details, container, false);

            Log.d(TAG, "onCreateView");
            // Binding has to happen before initRecyclerView, which reads mRecyclerView.
            ButterKnife.bind(this, view);
            lotDetailsFragment = this;
            ((MainActivity) getLifecycleActivity()).registerReceiver(null);
        }catch (Exception e){
            Log.e(TAG,"onCreateView: "+e.toString());
        }
        initRecyclerView();

        return view;
    }
    
    
    
    
    protected void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with an empty list; setUpUI supplies the rows later.
        mLotDetailsAdapter = new LotDetailsAdapter(getLifecycleActivity(), new ArrayList<>(),false);
        mRecyclerView.setAdapter(mLotDetailsAdapter);
    }


    @Override
    protected void setUpUI() {

        // Clears earlier rows first, so reloading does not leave stale lots on screen.
        resetRecyclerView();

        int[] googleColors = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(googleColors);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only the colour scheme is set; pull-to-refresh is turned off and the spinner is hidden.
        mSwipeRefreshLayout.setEnabled(false);
        // If either key is missing, nothing is loaded and neither toggleView branch runs, so the
        // layout's own visibility stays.
        if (itemCode != null && poNo != null) {
            List<LotItemDB> lotItemList = BaseApplication.getBaseApplication().getLotItems(poNo,itemCode);
            // Example: a PO with no stored lots for this item returns null or an empty list, which
            // gives toggleView(true) and shows the empty image.
            if (lotItemList != null && !lotItemList.isEmpty()){
                toggleView(false);
                mLotDetailsAdapter.updateData(lotItemList,0);
            }else {
                toggleView(true);
            }
        }
    }

    // clear the recycler view
    private void resetRecyclerView() {
        // The adapter is null until initRecyclerView has run.
        if (mLotDetailsAdapter != null) {
            mLotDetailsAdapter.updateData(null,1);
        }

    }

    /**
     * Passing true shows the empty image and hides the list; false does the reverse. It has no
     * effect until both views are bound.
     */
    public void toggleView(boolean status){
        if (mEmptyFeedMessage!= null && mRecyclerView!= null) {
            if (status) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mEmptyFeedMessage.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }



    @Override
    protected void initializePresenter() {
    }



    @Override
    protected void setUpToolBar() {
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        // Inflated without a parent and then added to mToolBar, so getParent below returns that
        // toolbar.
        View view = inflater.inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView title = view.findViewById(R.id.title_text_back);
        mToolBar.addView(view);
        view.findViewById(R.id.imgVbackAr)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getParentFragmentManager().popBackStack();
                    }
                });
        ImageView eye = view.findViewById(R.id.img_receipt_pre_receipt);
        // The eye icon is hidden when the app-wide label equals the receipt string and shown for
        // any other label. When the label is null, it keeps its inflated visibility.
        if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel()!=null) {
            if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel().equals(getResources().getString(R.string.lbl_receipt))) {
                eye.setVisibility(View.GONE);
            } else {
                eye.setVisibility(View.VISIBLE);
            }
        }
        title.setText(R.string.text_title_lot_details);
        Toolbar parent = (Toolbar) view.getParent();
        // Zeroing the padding and content insets lets the custom bar span the toolbar's full
        // width.
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // If the fragment is resumed while not added or not visible, it pops the back stack
        // instead of showing.
        if (!isAdded() || !isVisible()) {
            goBack();
        }
    }

    @Override
    public void onDestroyView() {
        // Written through the instance, but it clears the static handle shared by all instances.
        this.lotDetailsFragment = null;
        super.onDestroyView();

    }
    
    public void goBack(){
        getParentFragmentManager().popBackStack();
    }
    /**
     * Fixed tracker key used in onCreate. Unlike TAG, it does not change for a subclass.
     */
    public static String getTAG() {
        return "LotDetailsFragment";
    }

}
