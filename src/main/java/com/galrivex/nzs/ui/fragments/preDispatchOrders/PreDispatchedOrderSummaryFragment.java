/*
 * Shows an order's items in two tabs, outstanding and counted, and turns each product barcode scan
 * into a product-detail request for the current order. Setup reads the order number and the user's
 * customer number, delivery sequence and email. Each scan is posted to the main thread and sent
 * through the presenter with those values. The presenter answers in
 * showGetProductDetailsConfirmDrpForBarcodeResponse, which opens the product variant screen. A
 * BaseApplication flag marks that screen as open, so one scan opens it once; the next scan pops it
 * and clears the flag. While its view lives, this fragment registers itself with MainActivity as
 * the scanner receiver and keeps a static reference to itself.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PreDispatchOrderServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.response.CompleteAndPrintOrderResponse;
import com.galrivex.nzs.model.entities.response.CompleteOrderResponse;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.GetOrderLineResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenter;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenterImpl;
import com.galrivex.nzs.mvp.views.PreDispatchOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * PreDispatchedOrderSummaryFragment is container fragment for Predispatch orders
 * add inner fragments OutstandingItemsFragment/CountedItemsFragment
 * in tab container view pager
 */
public class PreDispatchedOrderSummaryFragment extends BaseFragment implements PreDispatchOrderView,MainActivity.HoneywellScannerInterface{


    /*region Private Member of Class*/
    final String TAG = this.getClass().getSimpleName();
    /**
     * Set in onCreateView and reset to null in onDestroy, so it is non-null only while an instance
     * has inflated its view.
     */
    public static PreDispatchedOrderSummaryFragment preDispatchedOrderSummaryFragment;
    /**
     * Bound in onCreateView; setItemCount checks it for null so badge updates before binding are
     * ignored.
     */
    @BindView(R.id.tabs)
    FragmentTabHost mTabHost;
    @BindView(R.id.coordinator_content)
    CoordinatorLayout mCoordinatorLayout;
    private String mOrderNo;
    private TextView mTitle;
    private SearchView searchView;
    private LoginResponse user;
    /**
     * Filled in setUpUI from the stored login and sent with every scan request; they stay null
     * when no login is stored.
     */
    private String customerNo,mDrporderno,sequence;
    /**
     * Last scanned code after CommonUtils formatting, minus the EAN-13 leading zero; it is sent as
     * the item id.
     */
    private String mQRCode = null;
    private OrderLockUnlockRequest mOrderLockUnlockRequest;
    private String mEmail= null;
    /*endregion*/


    /*region Constructor*/
    public PreDispatchedOrderSummaryFragment(){
    }
    public static PreDispatchedOrderSummaryFragment newInstance() {
        return new PreDispatchedOrderSummaryFragment();
    }


    /*endregion*/

    /*region Override methods*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's static reference may be null, in which case no tracker name is set.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
    }

    /**
     * On any exception the error is only logged and the method returns whatever was inflated so
     * far: null, or a view without bindings or scanner registration.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_pre_dispatched_order_summary, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);
            // The static reference is set only once a view exists, matching the null reset in
            // onDestroy.
            preDispatchedOrderSummaryFragment=this;
            ((MainActivity)getLifecycleActivity()).registerReceiver(this);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        } catch (Exception exception) {
            Log.e(TAG, "onCreateView: " + exception.toString());
        }

        return rootView;
    }
    /**
     * The view is attached before presenter.onCreate, so presenter results reach the
     * show...Response callbacks below.
     */
    @Override
    public void initializePresenter() {
        PreDispatchOrderServiceImpl orderService= new PreDispatchOrderServiceImpl(new NZSService());
        presenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), orderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    /**
     * Tabs are built first; the order number from BaseApplication is what onBarcodeEvent later
     * needs before it sends any request.
     */
    @Override
    protected void setUpUI() {
        setupViewPager();
        LoginResponse user=((MainActivity)getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (user != null) {
            sequence = user.getDeliverySequence();
            customerNo = user.getCustomerNumber();
            mEmail= user.getEmail();
        }
        mDrporderno=BaseApplication.getBaseApplication().getPreOrderLineOrderNumber();

    }

    /**
     * This method is used to Setup Header.
     * All interactions are performed here
     */
    @Override
    protected void setUpToolBar() {

        View viewAction = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        final SearchView searchView = viewAction.findViewById(R.id.searchView);
        // The search view stays hidden but is still passed to setUpSearchBar below.
        searchView.setVisibility(View.GONE);
        TextView mTitleBack = viewAction.findViewById(R.id.title_text_back);
        mToolBar.addView(viewAction);
        // The back arrow opens a confirmation instead of popping at once, because leaving drops
        // unsaved order changes.
        viewAction.findViewById(R.id.imgVbackAr).setOnClickListener(v -> {
            showBackConfirmationAlert();
        });
        mTitleBack.setText(R.string.title_order_details);

        // The parent is the toolbar the view was just added to; zero padding and insets let the
        // custom bar span its full width.
        Toolbar parent = (Toolbar) viewAction.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity)getLifecycleActivity()).setUpSearchBar(searchView,BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    /**
     * Registers again on resume so scans return here after another screen has taken the scanner.
     */
    @Override
    public void onResume() {
        ((MainActivity)getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // When the order-line QR reader fragment still exists, scanning is handed back to it as
        // this view goes away.
        if (QRReaderForScanOrderLineNoFragment.qrReaderForScanOrderLineNoFragment != null) {
            ((MainActivity)getLifecycleActivity()).registerReceiver(QRReaderForScanOrderLineNoFragment.qrReaderForScanOrderLineNoFragment);
        }
        BaseApplication.getBaseApplication().setLoadFromPreDOrderNoScanScreen(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ((MainActivity)getLifecycleActivity()).lockNavigationDrawer(true);
        preDispatchedOrderSummaryFragment = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open alert so it is not left showing while the fragment is paused.
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
    }

    /*endregion*/

    /*region Private methods*/

    // For set all tabs in mTabHost
    private void setupViewPager() {
        // Tab fragments are children of this fragment, hosted in the R.id.viewpager container.
        mTabHost.setup(getLifecycleActivity(), getChildFragmentManager(), R.id.viewpager);
        mTabHost.getTabWidget().setStripEnabled(true);
        mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.outstanding_items_fragment)).setIndicator(getTabIndicator(mTabHost.getContext(), R.string.outstanding_items_fragment)), OutstandingItemsFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.counted_items_fragment)).setIndicator(getTabIndicator(mTabHost.getContext(), R.string.counted_items_fragment)), CountedItemsFragment.class, null);
        // Adding the first tab already makes tab 0 current, and TabHost ignores a switch to the
        // current index, so going to 1 first makes the change back to 0 take effect.
        mTabHost.setCurrentTab(1);
        mTabHost.setCurrentTab(0);
    }

    /**
     * The count badge and its container are left empty here; setItemCount fills or hides them
     * later by tab position.
     */
    private View getTabIndicator(Context context, int title) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab_pre_dispathced_order, null);
        TextView tv = view.findViewById(R.id.title);
        tv.setText(title);
        TextView count = view.findViewById(R.id.count);
        RelativeLayout dgContainer = view.findViewById(R.id.dg_container);
        return view;
    }

    /**
     * OK pops this screen and discards changes; Cancel only closes the dialog.
     */
    private void showBackConfirmationAlert() {
        showAlertDialog(true, null, (getString(R.string.confirmation_alert_message_order_not_update)), getString(R.string.ok), getString(R.string.cancel), (dialog, which) -> {
            getParentFragmentManager().popBackStack();
        }, (dialog, which) -> dialog.dismiss());
    }

    public void goBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Position is the tab index in addTab order (0 outstanding, 1 counted); -1 leaves the badges
     * as they are. Example: qty "3" shows a badge reading 3, while null, "" or "0" hides it.
     */
    public void setItemCount(int position, String qty) {
        if (mTabHost == null) {
            return;
        }
        if (position != -1) {
            View tabView = mTabHost.getTabWidget().getChildAt(position);
            TextView count = tabView.findViewById(R.id.count);
            RelativeLayout dgContainer = tabView.findViewById(R.id.dg_container);
            if (qty != null && !qty.equals("") && !qty.equals("0")) {
                dgContainer.setVisibility(View.VISIBLE);
                count.setText(qty);
            } else dgContainer.setVisibility(View.GONE);

        }
    }
    /**
     * With a breadcrumb parent set, the variant screen replaces a child inside that parent's
     * container fragment and is added to the back stack; otherwise MainActivity adds it as a
     * top-level fragment.
     */
    private void goToProductDetailVariantPreOrderListFragment(Item item) {
        if(BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb()!=null){
            ProductDetailVariantPreOrderListFragment productDetailVariantPreOrderListFragment=new ProductDetailVariantPreOrderListFragment();
            ((BaseContainerFragment)BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(productDetailVariantPreOrderListFragment.newInstance(item, false, false, false,false),true,productDetailVariantPreOrderListFragment.getTAG());
        }else{
            ProductDetailVariantPreOrderListFragment productDetailVariantPreOrderListFragment=new ProductDetailVariantPreOrderListFragment();
            ((MainActivity)getLifecycleActivity()).addFragment(productDetailVariantPreOrderListFragment.newInstance(item,false, false, false,false),productDetailVariantPreOrderListFragment.getTAG());
        }
    }
    /**
     * The loading indicator set here is cleared in the response callback. When offline, only a
     * snackbar is shown and no request is sent.
     */
    private void performProductDetailVariantPreOrderListRequest(String drporderno, String customerNo, String sequence,String itemId, String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((PreDispatchOrderPresenter) presenter).getProductDetailsConfirmDrpForBarcode(drporderno,customerNo,sequence,itemId, email);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }
    /*endregion*/

    /*region Override methods*/
    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse response) {

    }
    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse response) {

    }
    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse response) {

    }
    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse response) {

    }
    @Override
    public void showDGDetailsResponse(DGDetailsResponse response) {

    }
    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse response) {

    }
    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse response) {

    }
    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse response) {

    }
    /**
     * Loading is cleared first, but results are ignored unless the fragment is still added and
     * visible. On success with an item code, the variant screen opens only while the flag is
     * false, and the flag is then set so a repeat response opens nothing. Expired tokens clear the
     * session data. API errors with model state show their first info message; other failures show
     * the response message.
     */
    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        setLoading(false, null);
        if(isAdded() && isVisible()){
            if (productByCodeFeaturedItemsResponse.isSuccess()) {
                if(productByCodeFeaturedItemsResponse.getItmCode()==null){
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), (dialog, which) -> {
                        dialog.dismiss();
                    });
                }else{
                    Item p = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse);
                    if (!BaseApplication.getBaseApplication().isLoadFromPreDOrderProductCodeScanScreen()) {
                        BaseApplication.getBaseApplication().setLoadFromPreDOrderProductCodeScanScreen(true);
                        goToProductDetailVariantPreOrderListFragment(p);
                    }
                }
            }else if (productByCodeFeaturedItemsResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            }else if(productByCodeFeaturedItemsResponse.isAPIError() && productByCodeFeaturedItemsResponse.getModelState()!=null){
                showTopSnackBar(productByCodeFeaturedItemsResponse.getModelState().getInfo().get(0),ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }else{
                showTopSnackBar(productByCodeFeaturedItemsResponse.getMessage(),ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }
    /**
     * Handles a scanned product barcode for the current order
     * @param event callback context after scanning
     */
    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
        // Scans are ignored unless this fragment is added and visible. Work is posted to the main
        // looper because it changes fragments and views.
        if(isAdded() && isVisible()){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mQRCode = CommonUtils.formatString(event.getBarcodeData());
                    // An open variant screen is popped and the flag cleared, so this scan can open
                    // a fresh one.
                    if (ProductDetailVariantPreOrderListFragment.productDetailVariantPreOrderListFragment != null) {
                        ProductDetailVariantPreOrderListFragment.productDetailVariantPreOrderListFragment.getParentFragmentManager().popBackStack();
                        BaseApplication.getBaseApplication().setLoadFromPreDOrderProductCodeScanScreen(false);
                    }
                    if (!BaseApplication.getBaseApplication().isLoadFromPreDOrderProductCodeScanScreen()) {
                        if (mQRCode != null){
                            // Drop the leading zero of EAN-13 codes
                            if (event.getAimId().equals("]E0") && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                                mQRCode = mQRCode.substring(1);
                            }
                            // Without an order number from setUpUI, the scan is dropped silently.
                            if(mDrporderno!=null && !mDrporderno.isEmpty()){
                                performProductDetailVariantPreOrderListRequest(mDrporderno,customerNo,sequence,mQRCode,mEmail);
                            }
                        }else showSnackBarError("Invalid Token" + event.getBarcodeData());
                    }
                }
            });
        }
    }
    /*endregion*/


    public static String getTAG() {
        // A fixed string, so the tracker name and fragment tag stay the same whatever the runtime
        // class name.
        return "PreDispatchedOrderSummaryFragment";
    }

    /*region Child Adapter*/
    static class Adapter extends FragmentStatePagerAdapter {
        /**
         * The two lists grow together in addFragment, so index i holds page i's fragment and its
         * title.
         */
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }

        /**
         * Both lists are emptied before notifying, so the pager sees zero pages.
         */
        public void clearData() {
            if (mFragments != null)
                mFragments.clear();
            if (mFragmentTitles != null)
                mFragmentTitles.clear();
            notifyDataSetChanged();
        }
    }
    /*endregion*/

}
