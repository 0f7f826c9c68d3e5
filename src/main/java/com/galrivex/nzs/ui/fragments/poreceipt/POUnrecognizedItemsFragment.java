/*
 * Shows a bottom sheet listing the purchase-order items from the scan item passed in, so the user
 * can attach an unrecognised scanned barcode to one of them. Confirm sends a set-new-barcode
 * request through the presenter. A successful reply chains a product lookup by web id, and that
 * reply is mapped to an Item that opens the product detail screen before the sheet dismisses. The
 * PO number, web id, variant code and whole-order flag are held in fields between the two
 * requests. A static reference to the live instance and a static alert dialog are cleared in
 * onDestroy.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PORServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.POReceiptScanItem;
import com.galrivex.nzs.dto.PoOutstandingItems;
import com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest;
import com.galrivex.nzs.model.entities.response.LockUnlockResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.POOutStandingDetailResponse;
import com.galrivex.nzs.model.entities.response.POWholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.PORPresenter;
import com.galrivex.nzs.mvp.presenters.PORPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.PORView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.POReceiptUnrecognizedItemAdapter;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

import org.parceler.Parcels;

public class POUnrecognizedItemsFragment extends BottomSheetDialogFragment implements PORView {
    /**
     * Returns the host activity, which is null while the fragment is detached; every activity
     * lookup in this class goes through it.
     */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Built in initializePresenter and cast to PORPresenter by the request methods, so it must be
     * a PORPresenterImpl or another PORPresenter.
     */
    protected Presenter presenter;

    protected AnimationDrawable frameAnimation = null;
    AlertDialog alertDialog = null;
    // Loader
    protected ImageView img         = null;
    protected TextView  textMessage = null;

    /**
     * Key under which newInstance stores the wrapped scan item and onCreate reads it back.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    /**
     * Request context saved by performSetNewBarcodeRequest and read by the two response callbacks;
     * the PO number, whole-order flag and variant code are reset after the web-id reply or when
     * offline, while the web id is kept.
     */
    private String mWebID;
    private String mVariantCode;
    private String mSelectedPoNo = null;
    private boolean isWholeOrder = false;
    /**
     * Opened in onCreateView and read for USER_CODE by both request methods, so those methods
     * depend on onCreateView having run.
     */
    private SharedPreferences preferences;

    /**
     * Unwrapped from the arguments in onCreate and null when no arguments were set; it supplies
     * both the item list and the barcode to register.
     */
    private POReceiptScanItem mPOReceiptScanItem;
    private POReceiptUnrecognizedItemAdapter poReceiptUnrecognizedItemAdapter;

    /**
     * Static handle to the live instance, set in onCreateView and cleared in onDestroy.
     */
    public static POUnrecognizedItemsFragment poUnrecognizedItemsFragment;
    @BindView(R.id.recyclerView)
    RecyclerView           mRecyclerView;
    @BindView(R.id.empty_msg)
    ImageView              mEmptyMsg;
    @BindView(R.id.bottom_sheet)
    CoordinatorLayout mBottomSheet;

    /**
     * Holds the last dialog shown by showAlertDialog, replaced on each show, so onDestroy can
     * dismiss whichever one is still open.
     */
    public static AlertDialog myAlertDialogTwo = null;

    /**
     * Wraps the scan item with Parceler into the arguments bundle so it is restored when the
     * system recreates the fragment.
     */
    public static POUnrecognizedItemsFragment newInstance(POReceiptScanItem mPOReceiptScanItem) {
        POUnrecognizedItemsFragment fragment = new POUnrecognizedItemsFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(mPOReceiptScanItem));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate because the dialog theme has to be set before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        if (getArguments() != null) {
            mPOReceiptScanItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_po_unrecognized_items, container, false);
        ButterKnife.bind(this, rootView);
        // The Material bottom-sheet container only exists once the dialog is laid out, so the
        // setup waits for the first global layout.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removes itself first so the setup runs once instead of on every layout pass;
                // below Jelly Bean only the older method name exists.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(com.google.android.material.R.id.design_bottom_sheet);
                final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // With peek height 0 and hiding disabled, the sheet opens fully and a swipe down
                // cannot hide it or leave it half open.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setPeekHeight(0);
                behavior.setHideable(false);

                // Keep the sheet expanded when the user tries to drag it
                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Any drag is pushed straight back to expanded, so the sheet never moves
                        // from its full height.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                });
            }
        });

        // Mode 0 opens the file as private to the app; this must run before any request method
        // reads USER_CODE.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), 0);
        initializePresenter();

        //Call presenter's on Create
        if (presenter != null) {
            presenter.onCreate();
        }

        //Set global
        poUnrecognizedItemsFragment = this;

        // The adapter must exist before setUpUi calls updateData on it, so this order cannot be
        // swapped.
        initRecyclerView();
        setUpUi();
        return rootView;
    }

    private void setUpUi() {
        showTopSnackBar(getResources().getString(R.string.po_item_not_in_the_po_list), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        // Every item is deselected before display, so a selection left from an earlier screen
        // cannot be picked up by getSelectedItem on confirm.
        if (mPOReceiptScanItem != null && mPOReceiptScanItem.getItemsList() != null && mPOReceiptScanItem.getItemsList().size() > 0) {
            for (PoOutstandingItems poOutstandingItems : mPOReceiptScanItem.getItemsList())
                poOutstandingItems.setSelected(false);
            toggleView(false);
            poReceiptUnrecognizedItemAdapter.updateData(mPOReceiptScanItem.getItemsList(),0);
        } else {
            // A missing scan item, a null list or an empty list all show the empty image instead
            // of the list.
            toggleView(true);
        }
    }

    protected void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Auto-measure, non-fixed size and disabled nested scrolling let the list size to its
        // content inside the sheet rather than scrolling on its own.
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Starts with an empty list; setUpUi fills it from the scan item.
        poReceiptUnrecognizedItemAdapter = new POReceiptUnrecognizedItemAdapter(getLifecycleActivity(),
                new ArrayList<>());
        mRecyclerView.setAdapter(poReceiptUnrecognizedItemAdapter);
    }

    /**
     * Public Function:
     * This initialises the presenter, this can be overridden by the extending class
     */
    public void initializePresenter() {
        NZSService nzsService = new NZSService();
        PORServiceImpl service = new PORServiceImpl(nzsService);
        presenter = new PORPresenterImpl(getLifecycleActivity(), service, new AppScheduler());
        // Attaching this view routes the presenter's results to the show callbacks below.
        presenter.attachView(this);
        presenter.onCreate();
    }

    @OnClick(R.id.button_confirm)
    public void onClickConfirm(View view) {
        // The adapter's selected item supplies the PO number, web id and item code for the
        // request, and the whole-order flag is always false from this button.
        PoOutstandingItems poOutstandingItem = null;

        if (poReceiptUnrecognizedItemAdapter != null) {
            poOutstandingItem = poReceiptUnrecognizedItemAdapter.getSelectedItem();
        }

        if (poOutstandingItem != null) {
            performSetNewBarcodeRequest(poOutstandingItem.getPoNo(),
                    poOutstandingItem.getWebId(), false,
                    poOutstandingItem.getItemCode());
        } else {
            // With nothing selected, no request is sent and the sheet stays open.
            showTopSnackBar("Please select an item to continue.",
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @OnClick(R.id.button_cancel)
    public void onClickCancel(View view) {
        dismiss();
    }

    /**
     * Passing true shows the empty image and hides the list; false does the reverse.
     */
    private void toggleView(boolean add) {
        if (add) {
            mEmptyMsg.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyMsg.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the application-level flag for this screen, drops the static instance and
        // dismisses both dialogs so none stays on screen after the fragment is gone.
        BaseApplication.getBaseApplication().setLoadUnrecognizedItemScreen(false);
        poUnrecognizedItemsFragment = null;
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (myAlertDialogTwo != null) {
            myAlertDialogTwo.dismiss();
            myAlertDialogTwo = null;
        }
        super.onDestroy();
    }

    /**
     * Required by PORView but ignored here, as are the other empty callbacks; this screen only
     * acts on the barcode and web-id replies.
     */
    @Override
    public void showAddUnitResponse(POWholeOrderReceiptResponse response) {
        //Do nothing
    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse response) {
        //Do nothing
    }

    @Override
    public void showLockUnlockResponse(LockUnlockResponse response) {
        //Do nothing
    }

    @Override
    public void showMessage(String message) {
        //Do nothing
    }

    /**
     * This method shows snack bar on the bottom of view
     */
    protected void showTopSnackBar(String message, int bgColor) {
        // The snackbar is anchored in the sheet's CoordinatorLayout, which is why its layout
        // params can be cast to CoordinatorLayout.LayoutParams; it is placed at the bottom at full
        // width.
        Snackbar snackbar = Snackbar.make(mBottomSheet, message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(bgColor);
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        // Centres the text by alignment on API 17 and above, and by gravity on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        else
            textView.setGravity(Gravity.CENTER_HORIZONTAL);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        sbView.setLayoutParams(params);
        snackbar.show();
    }

    /**
     * This method show a popup with an Ok button only.
     */
    protected void showAlertDialog(String message, DialogInterface.OnClickListener okListener) {
        // The dialog cannot be cancelled and has only an OK button; with a null listener, a tap on
        // OK just closes it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme)
                .setCancelable(false)
                .setTitle("Warning")
                .setMessage(message)
                .setPositiveButton("Ok", okListener);

        // Skips the dialog when the activity is finishing, because a dialog shown on a closing
        // window cannot be displayed.
        if (!getLifecycleActivity().isFinishing()) {
            myAlertDialogTwo = alertDialogBuilder.show();
        }
    }

    public void goToProductDetailPOReceiptFragment(Item item, boolean isCompleteOrder) {
        // When the application holds a breadcrumb fragment, the detail screen replaces a child of
        // that fragment's parent container; otherwise it is added through MainActivity, so the
        // host must be a MainActivity.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            BaseContainerFragment parentFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            new ProductDetailPOReceiptFragment();
            parentFragment.replaceChildFragment(ProductDetailPOReceiptFragment.newInstance(item,
                    "", "", "",
                    "", isCompleteOrder), true, ProductDetailPOReceiptFragment.getTAG());
        } else {
            MainActivity mainActivity = (MainActivity) getLifecycleActivity();
            new ProductDetailPOReceiptFragment();
            mainActivity.addFragment(ProductDetailPOReceiptFragment.newInstance(item,
                    "", "", "",
                    "", isCompleteOrder), ProductDetailPOReceiptFragment.getTAG());
        }
    }

    /**
     * The parameters shadow the fields of the same name; the user details come from MainActivity's
     * stored login response and are sent with the PO number and web id.
     */
    public void performGetProductDetailsForWebIdRequest(String mSelectedPoNo, String mWebID) {
        LoginResponse userInfo = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String userDeliverySeq = userInfo.getDeliverySequence();
        String userCustomerNumber = userInfo.getCustomerNumber();
        String mUserEmail = userInfo.getEmail();
        String mUserCode = preferences.getString("USER_CODE", "");

        if (CommonUtils.getInstance().isNetworkConnected()) {

            // Turns on the scan screen's loader when that screen exists;
            // showPOItemsByWebIdResponse turns it off again.
            if (POGetProductCodeScanFragment.getPOProductCodeFragment != null)
                POGetProductCodeScanFragment.getPOProductCodeFragment.setThisLoader(true);

            ((PORPresenter) presenter).getPOItemsByWebId(mSelectedPoNo,
                    mWebID,
                    userDeliverySeq,
                    userCustomerNumber,
                    mUserEmail,
                    "",
                    mUserCode);
        } else {
            // Offline, only a warning is shown and the saved request context is left as it is.
            showAlertDialog("No internet connection was found", null);
        }
    }

    public void performSetNewBarcodeRequest(String poNo, String webId, boolean isWholePO, String variantCode) {
        // Saved before sending so the chained web-id request and its reply know which PO, web id,
        // variant and order mode were chosen.
        mSelectedPoNo = poNo;
        isWholeOrder = isWholePO;
        mVariantCode = variantCode;
        mWebID = webId;

        // Set User Email
        LoginResponse userInfo = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String mUserEmail = userInfo.getEmail();

        SetNewBarcodeRequest setNewBarcodeRequest = new SetNewBarcodeRequest();

        // The barcode is added only when the scan item carries one, and the chosen variant code
        // becomes the item code it is linked to.
        if (mPOReceiptScanItem != null && mPOReceiptScanItem.getBarcode() != null)
            setNewBarcodeRequest.setBarcode(mPOReceiptScanItem.getBarcode());

        setNewBarcodeRequest.setItemCode(variantCode);

        setNewBarcodeRequest.setUserEmail(mUserEmail);

        String mUserCode = preferences.getString("USER_CODE", "");
        setNewBarcodeRequest.setUserCode(mUserCode);


        if (CommonUtils.getInstance().isNetworkConnected()) {

            if (POGetProductCodeScanFragment.getPOProductCodeFragment != null)
                POGetProductCodeScanFragment.getPOProductCodeFragment.setThisLoader(true);

            ((PORPresenter) presenter).setNewBarcode(setNewBarcodeRequest);
        } else {
            // Offline, the context is reset here because no reply will arrive to reset it; the web
            // id is left set.
            mSelectedPoNo = null;
            isWholeOrder = false;
            mVariantCode = null;
            showAlertDialog("No internet connection was found", null);
        }
    }

    @Override
    public void showPOWholeOrderReceiptResponse(POWholeOrderReceiptResponse response) {
        //Do nothing
    }

    @Override
    public void showPOOutStandingDetailsResponse(POOutStandingDetailResponse poOutStandingDetailResponse) {
        //Do nothing
    }

    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        //Do nothing
    }

    @Override
    public void showPOItemsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

        // The loader is turned off before the visibility check, so the scan screen's spinner stops
        // even when this sheet is already gone.
        if (POGetProductCodeScanFragment.getPOProductCodeFragment != null)
            POGetProductCodeScanFragment.getPOProductCodeFragment.setThisLoader(false);

        // Results that arrive after the sheet has closed or been hidden are dropped, since the UI
        // calls below need an attached view.
        if (!isAdded() || !isVisible()) {
            return;
        }

        if (productByCodeFeaturedItemsResponse.isSuccess()) {

            // A successful reply without an item code still means no product was found, so a
            // warning is shown and the sheet stays open.
            if (productByCodeFeaturedItemsResponse.getItmCode() == null) {
                showAlertDialog(getString(R.string.error_msg_no_items_found),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            } else {
                Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse);
                // Adds the saved PO number and variant to the mapped item so the detail screen
                // opens on that order and variant.
                item.setPoNumber(mSelectedPoNo);
                item.setItmRecentlyOrderedVariant(mVariantCode);

                // The application flag makes sure the detail screen opens only once while it is
                // already marked as loading; the sheet is dismissed either way.
                if (!BaseApplication.getBaseApplication().isLoadPoProductDetailsScreen()) {
                    BaseApplication.getBaseApplication().setLoadPoProductDetailsScreen(true);
                    goToProductDetailPOReceiptFragment(item, isWholeOrder);
                }
                dismiss();
            }
        } else {
            if (productByCodeFeaturedItemsResponse.isTokenExpired()) {
                // When the token has expired, session data is cleared and the method returns
                // before the context fields are reset.
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                return;
            } else if (productByCodeFeaturedItemsResponse.isAPIError() && productByCodeFeaturedItemsResponse.getModelState() != null) {
                // Shows the first info message from the model state as the API error text.
                showTopSnackBar(productByCodeFeaturedItemsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(productByCodeFeaturedItemsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
        // Resets the context after every reply except an expired token, so the next selection
        // starts clean.
        mSelectedPoNo = null;
        isWholeOrder = false;
        mVariantCode = null;
    }

    @Override
    public void showSetNewBarcodeResponse(SetNewBarcodeResponse setNewBarcodeResponse) {

        // Same loader and visibility handling as the web-id reply.
        if (POGetProductCodeScanFragment.getPOProductCodeFragment != null)
            POGetProductCodeScanFragment.getPOProductCodeFragment.setThisLoader(false);

        if (!isAdded() || !isVisible()) {
            return;
        }

        if (setNewBarcodeResponse.isSuccess()) {
            // The link counts as done only if the first record's status is the string "true"; then
            // the lookup by the saved PO number and web id is chained.
            if (setNewBarcodeResponse.getRecordBarcode() != null && setNewBarcodeResponse.getRecordBarcode().size() > 0
                    && setNewBarcodeResponse.getRecordBarcode().get(0) != null &&
                    setNewBarcodeResponse.getRecordBarcode().get(0).getStatus() != null &&
                    setNewBarcodeResponse.getRecordBarcode().get(0).getStatus().equals("true")) {
                performGetProductDetailsForWebIdRequest(mSelectedPoNo, mWebID);
            } else {
                // Otherwise the first record's status text is shown, or a generic message when
                // there is none, and the saved context stays set.
                if (setNewBarcodeResponse.getRecordBarcode() != null && setNewBarcodeResponse.getRecordBarcode().size() > 0
                        && setNewBarcodeResponse.getRecordBarcode().get(0) != null &&
                        setNewBarcodeResponse.getRecordBarcode().get(0).getStatusText() != null) {
                    showTopSnackBar(setNewBarcodeResponse.getRecordBarcode().get(0).getStatusText(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar("Something has gone wrong while retrieving your data. please try again later.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        } else {
            if (setNewBarcodeResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (setNewBarcodeResponse.isAPIError() && setNewBarcodeResponse.getModelState() != null) {
                showTopSnackBar(setNewBarcodeResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(setNewBarcodeResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showReceiptDetailsResponse(PoRecieptDetailsResponse poReceiptDetails) {
        //Do nothing
    }

}
