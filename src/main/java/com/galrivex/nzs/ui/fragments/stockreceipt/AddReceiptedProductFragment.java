/*
 * Lists the products saved for a stock receipt and sends them to the server as one receipt update
 * for the current order. The saved items are read from ReceiptedProductsSharedPreference into a
 * RecyclerView, and a placeholder is shown when there are none. Pull-to-refresh reloads the same
 * list. confirmProductReceipt asks the user to confirm, then callRequest turns each Item into an
 * OrderItem and the presenter sends the request, whose answer arrives in
 * showUpdateReceiptProductResponse. A static instance field, set in onCreateView and cleared in
 * onDestroyView, lets other code reach the live fragment, and the same fields of sibling fragments
 * are used to close them.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderReceiptServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ItmVariant;
import com.galrivex.nzs.dto.OrderItem;
import com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest;
import com.galrivex.nzs.model.entities.response.AddLabelResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ReceiptOneOrMoreProductResponse;
import com.galrivex.nzs.model.entities.response.ReceivedProductItemResponse;
import com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenter;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenterImpl;
import com.galrivex.nzs.mvp.views.ReceiptedOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.ReceiptedProductsListRecycleAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.ReceiptedProductsSharedPreference;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

public class AddReceiptedProductFragment extends BaseFragment implements ReceiptedOrderView {
    /**
     * Built from the runtime class's simple name and used only for logging; getTAG returns a fixed
     * string instead.
     */
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_add_products)
    RelativeLayout mAddProductsText;
    private ReceiptedProductsListRecycleAdapter mReceiptedProductsListRecycleAdapter;
    private SearchView searchView;
    /**
     * Holds the list last read from saved preferences and is replaced on every refresh; null or
     * empty leads to the placeholder.
     */
    ArrayList<Item> itemsList;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public static AddReceiptedProductFragment addReceiptedProductFragment;
    /**
     * App-private preferences named after the package, read by callRequest for USER_CODE; set in
     * onCreateView, so a request needs the view to have been created.
     */
    private SharedPreferences preferences;

    public static AddReceiptedProductFragment newInstance() {
        return new AddReceiptedProductFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // A failure in inflating, binding or opening preferences is only logged, and the method
        // may then return null.
        try {
            view = inflater.inflate(R.layout.fragment_add_receipted_products, container, false);
            addReceiptedProductFragment = this;
            ButterKnife.bind(this, view);
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            Log.d(TAG, "onCreateView");
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: "+e.toString());
        }
        return view;
    }

    @Override
    protected void initializePresenter() {
        OrderReceiptServiceImpl orderReceiptService = new OrderReceiptServiceImpl(new NZSService());
        // attachView makes this fragment the receiver of the presenter's callbacks; of those
        // callbacks, only showUpdateReceiptProductResponse does any work here.
        presenter = new OrderReceiptPresenterImpl(getLifecycleActivity(), orderReceiptService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        try {
            initRecyclerView();
            mReceiptedProductsListRecycleAdapter.updateData(null, 1);
            // Reads back the products saved earlier for this receipt; both null and an empty list
            // show the placeholder.
            itemsList = ReceiptedProductsSharedPreference.getInstance().getReceiptedProducts(getContext());

            if (itemsList != null && !itemsList.isEmpty()) {
                mReceiptedProductsListRecycleAdapter.updateData(itemsList, 0);

            } else {
                setAddItemsText();
            }

            int[] colors = getResources().getIntArray(R.array.google_colors);
            mSwipeRefreshLayout.setColorSchemeColors(colors);
            // The reload from preferences is synchronous, so setSwipeLayoutLoading stops the
            // spinner at once. Visibility is set back here because an earlier empty load may have
            // hidden the list.
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                itemsList = null;
                mReceiptedProductsListRecycleAdapter.updateData(null, 1);
                itemsList = ReceiptedProductsSharedPreference.getInstance().getReceiptedProducts(getContext());

                setSwipeLayoutLoading();
                if (itemsList != null && !itemsList.isEmpty()) {
                    mReceiptedProductsListRecycleAdapter.updateData(itemsList, 0);
                    mAddProductsText.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                } else {
                    setAddItemsText();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setUpUI: " + e.toString());
        }
    }

    @Override
    protected void setUpToolBar() {
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View actionBarLayout = inflater.inflate(R.layout.custom_actionbar_with_add, null);
        TextView title = actionBarLayout.findViewById(R.id.title);
        mToolBar.addView(actionBarLayout);

        // The back arrow only pops the top back-stack entry.
        actionBarLayout.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        // The add button leaves this screen and opens the item scanner.
        actionBarLayout.findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToScanOrderReceiptNoFragment();
            }
        });
        title.setText(R.string.add_received_products);

        // After addView the inflated bar's parent is mToolBar; clearing its padding and content
        // insets lets the custom bar span the full width.
        Toolbar parent = (Toolbar) actionBarLayout.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If resumed while detached or hidden, the fragment removes itself from the back stack.
        if (!isAdded() || !isVisible()) {
            goBack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        addReceiptedProductFragment = null;
    }

    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mReceiptedProductsListRecycleAdapter = new ReceiptedProductsListRecycleAdapter(getLifecycleActivity(), new ArrayList<>());

        mRecyclerView.setAdapter(mReceiptedProductsListRecycleAdapter);
    }

    /**
     * The confirm button sends the request only when a saved login and a current order number both
     * exist, and otherwise does nothing with no message; cancel only dismisses the dialog.
     */
    public void confirmProductReceipt(final List<Item> productItemsList) {
        showAlertDialog(
                true,
                getString(R.string.please_confirm),
                getString(R.string.receipt_product_delete_message),
                getString(R.string.confirm),
                getString(R.string.cancel),
                (dialog, which) -> {
                    LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
                    if (loginResponse != null && BaseApplication.getBaseApplication().getOrderNumber() != null)
                        callRequest(productItemsList, BaseApplication.getBaseApplication().getOrderNumber(), loginResponse.getEmail());
                },
                (dialog1, which1) -> dialog1.dismiss());
    }

    /**
     * Closes each open scanner, SKU-list, variant-detail and speech fragment through its static
     * instance, then pops this fragment, and then opens a fresh scanner.
     */
    private void goToScanOrderReceiptNoFragment() {

        if (QRReaderForScanReceiptItemFragment.qrReaderForScanReceiptItemFragment != null) {
            QRReaderForScanReceiptItemFragment.qrReaderForScanReceiptItemFragment.goBack();
        }
        if (OrderSkuListFragment.orderSkuListFragment != null) {
            OrderSkuListFragment.orderSkuListFragment.goBack();
        }
        if (ProductDetailVariantReiptFragment.productDetailVariantReiptFragment != null) {
            ProductDetailVariantReiptFragment.productDetailVariantReiptFragment.goBack();
        }
        if (SpeechToTextFragment.speechToTextFragment != null) {
            SpeechToTextFragment.speechToTextFragment.goBack();
        }
        getParentFragmentManager().popBackStack();

        // When a breadcrumb parent is set, the scanner replaces the child in that parent's
        // BaseContainerFragment with the back-stack flag true; otherwise MainActivity adds it.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            QRReaderForScanReceiptItemFragment qrReaderForScanReceiptItemFragment = new QRReaderForScanReceiptItemFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(QRReaderForScanReceiptItemFragment.newInstance(), true, QRReaderForScanReceiptItemFragment.getTAG());
        } else {
            QRReaderForScanReceiptItemFragment qrReaderForScanReceiptItemFragment = new QRReaderForScanReceiptItemFragment();
            ((MainActivity) getLifecycleActivity())
                    .addFragment(QRReaderForScanReceiptItemFragment.newInstance(), QRReaderForScanReceiptItemFragment.getTAG());
        }

    }

    /**
     * Called from onResume and reachable from other fragments through the static instance.
     */
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void showGetProductDetailsBySkuResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showReceivedOrder(ReceivedProductItemResponse response) {

    }

    @Override
    public void showReceiptOneOrMoreProductResponse(ReceiptOneOrMoreProductResponse receiptOneOrMoreProductResponse) {

    }

    @Override
    public void showProductByOrderNo(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showLockOrderResponse(OrderLockUnlockResponse lockOrderResponse) {

    }

    @Override
    public void showUpdateReceiptProductResponse(UpdateReceiptProductResponse updateReceiptProductResponse) {
        // Loading is hidden before the state checks, so the progress view never stays up when the
        // fragment has gone.
        setLoading(false, null);
        // Responses that arrive after the fragment is detached or hidden are ignored apart from
        // hiding the loading view.
        if (isAdded() && isVisible()) {
            if (updateReceiptProductResponse.isSuccess()) {
                // On success, saved state is cleared and the screens are closed before the status
                // text from the response is shown.
                goToPreviouslyStartedFragment();
                showSnackBar(updateReceiptProductResponse.getResponse().getStatusTxt());

            } else if (updateReceiptProductResponse.isTokenExpired()) {
                // An expired token clears the stored session through BaseApplication.
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (updateReceiptProductResponse.isAPIError() && updateReceiptProductResponse.getModelState() != null) {
                // Only the first message in the model state's info list is shown.
                showTopSnackBar((updateReceiptProductResponse.getModelState().getInfo().get(0)),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(updateReceiptProductResponse.getMessage(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }

    }

    /**
     * Safe to call while unbound because of the null check, and it only stops a spinner that is
     * running.
     */
    private void setSwipeLayoutLoading() {
        if (mSwipeRefreshLayout == null) return;
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Shows the placeholder and hides the list, changing each view only when it is not already in
     * that state.
     */
    public void setAddItemsText() {
        if (mAddProductsText.getVisibility() == View.GONE) {
            mAddProductsText.setVisibility(View.VISIBLE);
        }
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddLabelResponse(AddLabelResponse response) {

    }

    @Override
    public void showWholeOrderResponse(WholeOrderResponse response) {
    }

    @Override
    public void showOrderSkuListResponse(OrderSkuListResponse response) {
    }

    @Override
    public void showWholeOrderReceiptResponse(WholeOrderReceiptResponse response) {
    }

    /**
     * Whitespace is stripped from both codes before comparing, and the first matching variant
     * wins. Size comes from that variant. Colour is the first three characters left after removing
     * the item code, e.g. "AB12 RED 10" with code "AB12" gives "AB12RED10", then "RED10", then
     * "RED". itmCode is removed as plain text, every occurrence. When fewer than three characters
     * remain, all of them are used. With no match, colour and size stay null.
     */
    private OrderItem getItemColorAndSize(List<ItmVariant> itmVariantList, String itmRecentlyOrderedVariant, String itmCode) {

        // Only colour and size are ever set on this result; callRequest copies them out.
        OrderItem items = new OrderItem();
        String colorAndSize = "";
        // A missing recent variant returns an item with colour and size left null.
        if (itmRecentlyOrderedVariant == null) return items;
        String recentlyOrderedVariant = itmRecentlyOrderedVariant.replaceAll("\\s", "");
        if (itmVariantList != null)
            for (int i = 0; i < itmVariantList.size(); i++) {
                String codenOvr = itmVariantList.get(i).getCodeOvr().replaceAll("\\s", "");
                if (codenOvr.equals(recentlyOrderedVariant)) {

                    items.setSize(itmVariantList.get(i).getSize());
                    // The colour code is the first three characters after the item code
                    colorAndSize = recentlyOrderedVariant.replace(itmCode, "");
                    items.setColor(colorAndSize.substring(0, Math.min(3, colorAndSize.length())));
                    break;
                }
            }
        return items;
    }

    /**
     * Returns total minus receipted quantity as text with three decimals; each string is rounded
     * with Math.round after parsing, e.g. "5.4" and "12.6" become 5 and 13, giving "8.000".
     */
    private String getQty(String itemReceiptedQty, String ItemTotalReceiptedQuantity) {
        int qty = 0;
        int itmRecptQty = 0;
        int itmTotalRecptQty = 0;

        // Null or empty strings count as 0; non-numeric text makes Float.parseFloat throw
        // NumberFormatException, which nothing here catches.
        itmRecptQty = (itemReceiptedQty != null && !itemReceiptedQty.isEmpty()) ? Math.round(Float.parseFloat(itemReceiptedQty)) : 0;
        itmTotalRecptQty = (ItemTotalReceiptedQuantity != null && !ItemTotalReceiptedQuantity.isEmpty()) ? Math.round(Float.parseFloat(ItemTotalReceiptedQuantity)) : 0;
        qty = itmTotalRecptQty - itmRecptQty;
        // No lower bound is applied, so a receipted quantity above the total gives a negative
        // value such as "-2.000".
        return qty + ".000";
    }

    /**
     * Builds one OrderItem per product in list order, using the item code as style, the quantity
     * from getQty and the colour and size from the matching variant.
     */
    private void callRequest(List<Item> productItemsList, String drpOrderNo, String userEmail) {
        List<OrderItem> orderItemList = new ArrayList<>();
        for (int i = 0; i < productItemsList.size(); i++) {
            OrderItem items = new OrderItem();
            items.setStyle(productItemsList.get(i).getItmCode());
            items.setQty(getQty(productItemsList.get(i).getItemReceiptedQuantity(), productItemsList.get(i).getItemTotalReceiptedQuantity()));
            OrderItem orderItem = getItemColorAndSize(productItemsList.get(i).getItmVariants(),
                    productItemsList.get(i).getItmRecentlyOrderedVariant(), productItemsList.get(i).getItmCode());
            // Colour and size are copied only when a variant matched, so unmatched items are sent
            // without them.
            if (orderItem.getColor() != null) {
                items.setColor(orderItem.getColor());
            }
            if (orderItem.getSize() != null) {
                items.setSize(orderItem.getSize());
            }
            orderItemList.add(items);
        }
        UpdateReceiptProductRequest updateReceiptProductRequest = new UpdateReceiptProductRequest();
        updateReceiptProductRequest.setDrporderno(drpOrderNo);
        updateReceiptProductRequest.setUseremail(userEmail);
        updateReceiptProductRequest.setCartItems(orderItemList);
        // The user code falls back to an empty string when it is not stored.
        updateReceiptProductRequest.setUserCode(preferences.getString("USER_CODE", ""));
        performUpdateReceiptProductRequest(updateReceiptProductRequest);
    }

    private void performUpdateReceiptProductRequest(UpdateReceiptProductRequest updateReceiptProductRequest) {
        // With no network the request is not built into a call, and no loading view is shown.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderReceiptPresenter) presenter).updateReceiptProduct(updateReceiptProductRequest);
        } else {
            showTopSnackBar("No internet connection was found",
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }
    /**
     * Clears the current order number and the saved products, so the next receipt starts empty.
     */
    private void goToPreviouslyStartedFragment() {
        BaseApplication.getBaseApplication().setOrderNumber(null);
        ReceiptedProductsSharedPreference.getInstance().clearSharedPreferences(getContext());
        // The SKU-list fragment is closed first when it is open.
        if (OrderSkuListFragment.orderSkuListFragment != null) {
            OrderSkuListFragment.orderSkuListFragment.goBack();
        }
        // Two pops remove two back-stack entries: this screen and the one below it.
        getParentFragmentManager().popBackStack();
        getParentFragmentManager().popBackStack();

    }
    /**
     * A fixed tag that other code can use when adding this fragment, independent of the runtime
     * class name.
     */
    public static String getTAG() {
        return "AddReceiptedProductFragment";
    }
}
