/*
 * Shows a confirmation screen for a chosen stock-take bin range and, when it is confirmed, asks
 * the presenter to freeze either the main stock room for that range or a whole consignment stock
 * room. onCreate unpacks the arguments from newInstance into the bin data and a consignment flag,
 * reads the user email from the stored login, and keeps the preferences that supply a user code at
 * request time. setUpUI then shows the stock count. onClickConfirm picks the request by the flag,
 * and the matching show...Response callback clears the loading state, reports a failure or opens
 * the count list once, guarded by an application-wide flag. The other view callbacks do nothing.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.StockTakeServiceImpl;
import com.galrivex.nzs.dto.BinRangeSuccessData;
import com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse;
import com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse;
import com.galrivex.nzs.model.entities.response.FreezeStockRoomResponse;
import com.galrivex.nzs.model.entities.response.GetCountListConsignmentSockResponse;
import com.galrivex.nzs.model.entities.response.GetCountListMainSockResponse;
import com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse;
import com.galrivex.nzs.model.entities.response.ListMissingProductsResponse;
import com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.RecordStockCountResponse;
import com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.StockTakePresenter;
import com.galrivex.nzs.mvp.presenters.StockTakePresenterImpl;
import com.galrivex.nzs.mvp.views.StockTakeView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import org.parceler.Parcels;

public class EnterBinRangeSuccessFragment extends BaseFragment implements StockTakeView {

    /**
     * Log prefix taken from the runtime class, so a subclass would log under its own name.
     */
    final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.tv_bin_count)
    TextView mBinCountToBeChosen;

    /**
     * Keys into the arguments bundle: newInstance writes them and onCreate reads them back.
     */
    private static final String BUNDLE_EXTRA_DATA = "BUNDLE_EXTRA_DATA";
    private static final String BUNDLE_EXTRA_IS_FORM_CONSIGNMENT_STOCK_ROOM = "BUNDLE_EXTRA_IS_FORM_CONSIGNMENT_STOCK_ROOM";
    /**
     * Login email sent with both freeze requests; it stays null when no stored login is found.
     */
    private String mEmail = null;
    /**
     * Bin range details from the arguments; while null, confirm does nothing and setUpUI leaves
     * the count text unchanged.
     */
    private BinRangeSuccessData mBinData = null;
    /**
     * App-private preferences named after the package, read for USER_CODE at each freeze request.
     */
    private SharedPreferences preferences;
    /**
     * Chooses which freeze request confirm sends; it stays false when no arguments were supplied.
     */
    private boolean mIsFromConsignmentStockRoom = false;

    public EnterBinRangeSuccessFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment EnterBinRangeSuccessFragment.
     */
    public static EnterBinRangeSuccessFragment newInstance() {
        // Built without arguments, so mBinData stays null and the confirm button sends nothing.
        return new EnterBinRangeSuccessFragment();
    }

    /**
     * The data is wrapped with Parceler so it can sit in the arguments bundle, which the fragment
     * keeps when it is recreated.
     */
    public static EnterBinRangeSuccessFragment newInstance(BinRangeSuccessData data, boolean isFromConsignmentStockRoom) {
        EnterBinRangeSuccessFragment enterBinRangeSuccessFragment = new EnterBinRangeSuccessFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA_DATA, Parcels.wrap(data));
        args.putBoolean(BUNDLE_EXTRA_IS_FORM_CONSIGNMENT_STOCK_ROOM, isFromConsignmentStockRoom);
        enterBinRangeSuccessFragment.setArguments(args);
        return enterBinRangeSuccessFragment;
    }


    /**
     * Fixed name used as the tracker label in onCreate; unlike TAG it does not follow the runtime
     * class.
     */
    public static String getTAG() {
        return "EnterBinRangeSuccessFragment";
    }



    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        // All setup runs in one try block, so a failure at any step is only logged, the remaining
        // steps are skipped, and their fields keep the defaults declared above.
        try {

            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.setTracker(getTAG());
            }

            if (getArguments() != null) {
                mBinData = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA_DATA));
                mIsFromConsignmentStockRoom = getArguments().getBoolean(BUNDLE_EXTRA_IS_FORM_CONSIGNMENT_STOCK_ROOM);
            }
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

            // Reads the stored login through the host activity, which the cast requires to be a
            // MainActivity; without a login, mEmail stays null.
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                mEmail = loginResponse.getEmail();
            }
        }
        catch ( Exception e ) {
            Log.e ( TAG, "onCreate: " + e.toString () );
        }
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState ) {
        // Stays null if inflation or binding throws, and that null is then returned as the view.
        View v = null;
        try {
            // Inflate the layout for this fragment
            v = inflater.inflate ( R.layout.fragment_st_enter_bin_range_success, container, false );
            // Binding fills mBinCountToBeChosen and connects the confirm and cancel click
            // handlers.
            ButterKnife.bind(this, v);
            // Publishes this instance through the static field; onDestroy clears it again.
            enterBinRangeSuccessFragment = this;
            Log.d ( TAG, "onCreateView" );
        } catch ( Exception e ) {
            Log.e ( TAG, "onCreateView: " + e.toString () );
        }
        return v;
    }

    @Override
    protected void initializePresenter() {
        // Each call builds a fresh service and presenter, and this view is attached before the
        // presenter's onCreate runs.
        StockTakeServiceImpl stockTakeService = new StockTakeServiceImpl ( new NZSService () );
        presenter = new StockTakePresenterImpl ( getLifecycleActivity (), stockTakeService, new AppScheduler () );
        presenter.attachView ( this );
        presenter.onCreate ();
    }

    @Override
    protected void setUpUI() {
        // The count is shown only when both the data and its stock count exist; otherwise the
        // layout's own text stays.
        if (mBinData != null && mBinData.getStockCount() != null) {
            mBinCountToBeChosen.setText(mBinData.getStockCount());
        }
    }

    @Override
    protected void setUpToolBar() {
        // Builds the custom action bar with the search field hidden, a back arrow that pops the
        // parent fragment manager's back stack, and the success title.
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View searchTitleView = inflater.inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = searchTitleView.findViewById(R.id.searchView);
        searchView.setVisibility(View.GONE);
        TextView title = searchTitleView.findViewById(R.id.title_text_back);
        mToolBar.addView(searchTitleView);
        searchTitleView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        title.setText(R.string.success);

        // The inflated view has a parent only after addView, so this lookup must come after it,
        // and the cast requires that parent to be a Toolbar.
        Toolbar parent = (Toolbar) searchTitleView.getParent();//first get parent toolbar of current action bar
        parent.setPadding(0,0,0,0);//set padding of created action bar to 0
        parent.setContentInsetsAbsolute(0,0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    /**
     * Static handle to the live instance, set in onCreateView, through which other classes can
     * reach this screen while it is non-null.
     */
    public static EnterBinRangeSuccessFragment enterBinRangeSuccessFragment;
    @Override
    public void onDestroy() {
        // Clearing the handle stops it from pointing at a destroyed fragment.
        enterBinRangeSuccessFragment = null;
        super.onDestroy();
    }

    @OnClick ( R.id.btn_confirm )
    public void onClickConfirm ( View view ) {
        // Without bin data confirm is ignored; otherwise the flag from the arguments picks the
        // consignment or main freeze.
        if (mBinData != null) {
            if (mIsFromConsignmentStockRoom) {
                performFreezeConsignmentStkRoomRequest();
            } else {
                performFreezeMainStkRoomRequest();
            }
        }
    }

    @OnClick ( R.id.btn_cancel )
    public void onClickCancel ( View view ) {
        if(getParentFragmentManager()!=null){
            getParentFragmentManager().popBackStack();
        }
    }

    public void performFreezeMainStkRoomRequest () {
        // USER_CODE falls back to an empty string when it is absent, and the request is still
        // sent.
        String userCode = preferences.getString("USER_CODE", "");

        // When offline, no request is sent and a warning dialog appears instead; when online,
        // loading is switched on and showFreezeMainStkRoomResponse switches it off.
        if ( CommonUtils.getInstance ().isNetworkConnected () ) {
            setLoading ( true, null );
            ((StockTakePresenter) presenter).freezeMainStockRoom( mBinData.getStockRoomCode(), mBinData.getBin(), mBinData.getStartBCode(), mBinData.getEndBCode(), mEmail, userCode );
        } else {
            showAlertDialog( false, "Warning", "No internet connection was found", null );
        }
    }

    @Override
    public void showFreezeMainStkRoomResponse ( FreezeStockRoomResponse response ) {
        // Loading is cleared before the visibility check, so it ends even when the fragment is no
        // longer shown.
        setLoading( false, null );

        // A result that arrives after the fragment is removed or hidden is dropped, because
        // dialogs and snackbars need an attached, visible screen.
        if (isAdded() && isVisible()) {
            if ( response.isSuccess() ) {
                // A successful call can still carry the status Fail; comparing with the constant
                // first means a null status counts as not Fail.
                if (!"Fail".equals(response.getResponse().getStatus())) {

                    // The application-wide flag lets the count list open only once: the first
                    // success sets it, and later successes skip navigation.
                    if (!BaseApplication.getBaseApplication().isLoadCountListScreen()) {
                        BaseApplication.getBaseApplication().setLoadCountListScreen(true);
                        goToCountListFragment();
                    }

                } else {
                    showAlertDialog(false, "Error", response.getResponse().getStatusTxt(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                }
            } else if ( response.isTokenExpired() ) {
                // When the token has expired, the activity is handed to the application to clear
                // session data.
                BaseApplication.getBaseApplication().exTokenClearData    ( getLifecycleActivity() );
            } else if ( response.isAPIError() && response.getModelState() != null ) {
                // Only the first model-state message is shown.
                String msg = response.getModelState().getInfo().get(0);
                showTopSnackBar( msg, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                // Any other failure shows the response's general message.
                showTopSnackBar( response.getMessage(),  ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color) );
            }
        }

    }

    public void performFreezeConsignmentStkRoomRequest () {
        // The consignment freeze sends only the stock room code; the bin and barcode range are not
        // used.
        String userCode = preferences.getString("USER_CODE", "");
        if ( CommonUtils.getInstance ().isNetworkConnected () ) {
            setLoading ( true, null );
            ((StockTakePresenter) presenter).freezeConsignmentStockRoom( mBinData.getStockRoomCode(), mEmail, userCode );
        } else {
            showAlertDialog( false, "Warning", "No internet connection was found", null );
        }
    }


    @Override
    public void showFreezeConsignmentStkRoomResponse ( FreezeStockRoomResponse response ) {
        // Same result handling as the main freeze, apart from the list refresh below.
        setLoading ( false, null );

        if (isAdded() && isVisible()) {

            if ( response.isSuccess() ) {
                if (!"Fail".equals(response.getResponse().getStatus())) {

                    // Before navigating, refreshes the consignment stock room list through its
                    // static handle when that screen is still alive, so it can reflect the freeze.
                    if (FreezeByConsignmentStockRoomFragment.freezeByConsignmentStockRoomFragment != null) {
                        FreezeByConsignmentStockRoomFragment.freezeByConsignmentStockRoomFragment.loadListData();
                    }

                    if (!BaseApplication.getBaseApplication().isLoadCountListScreen()) {
                        BaseApplication.getBaseApplication().setLoadCountListScreen(true);
                        goToCountListFragment();
                    }

                } else {
                    showAlertDialog(false, "Error", response.getResponse().getStatusTxt(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } else if ( response.isTokenExpired() ) {
                BaseApplication.getBaseApplication().exTokenClearData    ( getLifecycleActivity() );
            } else if ( response.isAPIError() && response.getModelState() != null ) {
                String msg = response.getModelState().getInfo().get(0);
                showTopSnackBar( msg, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar( response.getMessage(),  ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color) );
            }
        }
    }


    private void  goToCountListFragment() {
        // When a breadcrumb parent fragment exists, the count list replaces the child of that
        // parent's container; otherwise the activity adds it directly.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new CountListFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(CountListFragment.newInstance(), true, CountListFragment.getTAG());
        } else {
            new CountListFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(CountListFragment.newInstance(), CountListFragment.getTAG());
        }
    }


    /**
     * UnUsed
     */
    @Override
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse response) {

    }
    /**
     * Like the callback above, these ignore their responses, because this fragment starts only the
     * two freeze requests.
     */
    @Override
    public void showDoRecordStockCountForItemResponse ( RecordStockCountResponse response ) {

    }

    @Override
    public void showDoPrintStockVariantReportResponse ( PrintStockVariantReportResponse response ) {

    }

    @Override
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse response) {

    }


    @Override
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }
    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }
    @Override
    public void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse response) {

    }
    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse response) {

    }
    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse response) {

    }
    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse response) {

    }
    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {

    }
    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {

    }
    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse response) {

    }
    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse response) {

    }
    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse response) {

    }
    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }
    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }


}
