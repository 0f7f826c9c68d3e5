/*
 * Shows the lines of one or more purchase orders being received as a scrollable list, where the
 * user enters or scans an advice note per row, locks the orders on the server and then moves on to
 * a summary screen. Data arrives as a Parceler-wrapped details response and request in the
 * arguments, and setUpUI loads it into the adapter. Refreshes, lock calls and outstanding-detail
 * calls go through the presenter, whose results come back in the show...Response callbacks. A
 * static field exposes the live instance while its view exists, and BaseApplication flags keep the
 * scan and summary screens from being opened twice. Barcode reads from MainActivity's scanner are
 * routed to the row the adapter marks as touched.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.honeywell.aidc.BarcodeReadEvent;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PORServiceImpl;
import com.galrivex.nzs.dto.FloatingButtonCodinates;
import com.galrivex.nzs.dto.LockUnlockItem;
import com.galrivex.nzs.dto.PoDetails;
import com.galrivex.nzs.dto.PoNumber;
import com.galrivex.nzs.dto.PoNumbers;
import com.galrivex.nzs.model.entities.request.LockUnlockRequest;
import com.galrivex.nzs.model.entities.request.PoGetReciepDetailsRequest;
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
import com.galrivex.nzs.ui.adapters.PoRecieptDetailsItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Serves as the presenter's view, receiving network results through the show...Response methods,
 * and as the scanner listener that MainActivity forwards barcode reads to once
 * registerReceiver(this) has been called.
 */
public class POReceiptDetailsFragment extends BaseFragment implements PORView, MainActivity.HoneywellScannerInterface {

    /**
     * Argument keys: newInstance writes through these constants and onCreate reads through them,
     * so the two literal strings only need to differ from each other.
     */
    private static final String BUNDLE_PO_NUMBERS = "BUNDLUE_PO_NUMBERS";
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    /**
     * Per-instance log tag taken from the runtime class, separate from the fixed string that the
     * static getTAG returns for fragment tags and tracking.
     */
    final String TAG = getClass().getSimpleName();

    private PoRecieptDetailsItemAdapter mPoRecieptDetailsItemAdapter;
    /**
     * Chooses which indicator performOrderRequest shows: the swipe spinner when true, the general
     * loading overlay when false. Each response or offline path sets it back to false.
     */
    private boolean isPullToRefreshCall = false;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while this screen's
     * view exists; other code reaches the live instance through it.
     */
    public static POReceiptDetailsFragment poReceiptDetailsFragment;
    /**
     * Rows last handed to the adapter; it is reassigned to the response's own list rather than
     * copied.
     */
    private List<PoDetails> poRecieptDetailsResponseList = new ArrayList<>();
    private final List<PoNumber> mItem = new ArrayList<>();
    private PoRecieptDetailsResponse mPoRecieptDetailsResponse;
    /**
     * Stays true until a successful response with at least one row arrives, and decides whether a
     * failed response swaps the list for the network-error image.
     */
    private boolean emptyFeed = true;
    private String mOrderNo;
    private PoGetReciepDetailsRequest mPoGetReciepDetailsRequest;
    /**
     * Last scanned value after formatting and the optional EAN-13 leading-zero strip in
     * onBarcodeEvent.
     */
    private String mQRCode = null;
    /**
     * App-private preferences named after the package; callLock reads USER_CODE from them, falling
     * back to an empty string.
     */
    private SharedPreferences preferences;
    protected Presenter presenter;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; data is
     * passed through newInstance arguments instead.
     */
    public POReceiptDetailsFragment() {
    }

    /**
     * Creates an instance without arguments, so the response and request fields stay null until
     * updatePoDetailsList supplies them.
     */
    public static POReceiptDetailsFragment newInstance() {
        return new POReceiptDetailsFragment();
    }

    /**
     * Wraps both objects with Parceler into the arguments bundle so they survive recreation;
     * onCreate unwraps them with the same keys.
     */
    public static POReceiptDetailsFragment newInstance(PoRecieptDetailsResponse poRecieptDetailsResponse,PoGetReciepDetailsRequest poNumbers) {
        POReceiptDetailsFragment fragment = new POReceiptDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(poRecieptDetailsResponse));
        args.putParcelable(BUNDLE_PO_NUMBERS,Parcels.wrap(poNumbers));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports this screen's tag to MainActivity's tracker when the activity exists, then restores
     * the response and request. Any exception is only logged, leaving the fields null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.setTracker(getTAG());
            }
            if (getArguments() != null) {
                mPoRecieptDetailsResponse = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
                mPoGetReciepDetailsRequest = Parcels.unwrap(getArguments().getParcelable(BUNDLE_PO_NUMBERS));
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }
    }

    /**
     * Inflates and binds the layout, publishes the static instance and makes this fragment
     * MainActivity's scanner receiver. The receiver is first set to null and only later to this.
     * Any exception is logged and the possibly null root view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.fragment_po_receipt_details, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            poReceiptDetailsFragment = this;
            ((MainActivity) getLifecycleActivity()).registerReceiver(null);

            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                loginResponse.getDeliverySequence();
                loginResponse.getCustomerNumber();
                loginResponse.getEmail();
            }

            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            // The list must exist before later calls to updateData. The floating menu is built
            // after the view is bound, because it positions bmb.
            initRecyclerView();
            setUpFloatingActionMenu();
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return rootView;
    }

    /**
     * Each call builds a new layout manager and a new empty adapter and replaces the old ones, so
     * state held in the previous adapter, such as its touched position, is discarded. Callers then
     * fill it through updateData. Auto-measure, non-fixed size and disabled nested scrolling let
     * the list size itself to its rows inside the outer scrolling layout.
     */
    protected void initRecyclerView() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        ((LinearLayoutManager) mLayoutManager).setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mPoRecieptDetailsItemAdapter = new PoRecieptDetailsItemAdapter(getLifecycleActivity(), new ArrayList<>(), false);
        mRecyclerView.setAdapter(mPoRecieptDetailsItemAdapter);
        // Keeps as many off-screen row views as there are rows, so views are kept rather than
        // recycled. For example, 6 rows keep up to 6 detached views. The size comes from the list
        // as it is at the time of the call.
        mRecyclerView.setItemViewCacheSize(poRecieptDetailsResponseList.size());
    }

    /**
     * Loads the rows from the current response into a fresh adapter. It relies on
     * mPoRecieptDetailsResponse having been set by the arguments or by updatePoDetailsList.
     */
    private void prepareAlbums() {
        poRecieptDetailsResponseList = new ArrayList<>();
        poRecieptDetailsResponseList = mPoRecieptDetailsResponse.getPoDetails();
        initRecyclerView();
        // Throughout this class, mode 0 is paired with a list to display and mode 1 with null to
        // clear the adapter.
        mPoRecieptDetailsItemAdapter.updateData(poRecieptDetailsResponseList, 0);
    }

    /**
     * Exposes the request, with its PO numbers and email, to other screens that reach this
     * fragment through the static instance.
     */
    public PoGetReciepDetailsRequest getReciepDetailsRequest() {
        return mPoGetReciepDetailsRequest;
    }

    /**
     * Builds the service, presenter and scheduler chain and attaches this fragment as the view, so
     * presenter results arrive in the show...Response callbacks below.
     */
    @Override
    protected void initializePresenter() {
        PORServiceImpl apiService = new PORServiceImpl(new NZSService());
        this.presenter = new PORPresenterImpl(getLifecycleActivity(), apiService, new AppScheduler());
        this.presenter.attachView(this);
        this.presenter.onCreate();
    }

    /**
     * Clears the list, then fills it from the response passed in. A pull-to-refresh calls
     * callRefresh without clearing or replacing the PO numbers, so it reloads the orders already
     * in the request.
     */
    @Override
    protected void setUpUI() {

        resetRecyclerView();
        prepareAlbums();
        final int[] swipeRefreshColours = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(swipeRefreshColours);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               callRefresh(false ,null);
            }
        });

    }

    /**
     * Restores the menu position first, then adds one button per piece of the configured layout.
     * Indexes 0, 1 and 2 get confirm, scan and cancel, and any higher index gets no builder.
     */
    private void setUpFloatingActionMenu() {
        bmb.setUse3DTransformAnimation(false);
        bmb.setDuration(300);
        updateFloatingBtnXY();
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            HamButton.Builder builder = new HamButton.Builder()
                    .normalColor(ContextCompat.getColor(requireContext(), R.color.nzs_text_color_theme))
                    .pieceColor(Color.WHITE)
                    .containsSubText(false)
                    .imagePadding(new Rect(
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                            getResources().getInteger(R.integer.floating_menu_item_icon_padding)))
                    .highlightedColorRes(R.color.nzs_button_color_orange)
                    .rippleEffect(false);
            switch (i) {
                case 0: {
                    builder.normalImageRes(R.drawable.ic_bmb_complete)
                            .normalText(getString(R.string.confirm)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            // Confirm asks the adapter to validate every advice note, in the
                            // non-save mode (false, 0) as opposed to setAdviceNote's per-row call.
                            if (mPoRecieptDetailsItemAdapter != null) {
                                mPoRecieptDetailsItemAdapter.validateAdviceNote(false, 0);
                            }
                        }
                    });
                    bmb.addBuilder(builder);
                    break;
                }
                case 1: {
                    builder.normalImageRes(R.drawable.ic_bmb_scan)
                            .normalText(getString(R.string.title_scan_advice_note)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            // Opens the scan screen only when some row still accepts an advice
                            // note and no scan screen is already loading. The flag is set before
                            // navigating so a second tap is rejected.
                            // goToGetAdviceNoteScanFragment clears it again when no row is
                            // touched.
                            if (mPoRecieptDetailsItemAdapter != null && !mPoRecieptDetailsItemAdapter.checkAllAdviceNoteDisable() && !BaseApplication.getBaseApplication().isLoadAdviceNoteScanScreen()) {
                                System.out.println("==============>getMTouchPosition "+mPoRecieptDetailsItemAdapter.getMTouchPosition());
                                BaseApplication.getBaseApplication().setLoadAdviceNoteScanScreen(true);
                                goToGetAdviceNoteScanFragment(mPoRecieptDetailsItemAdapter.getMTouchPosition());
                                return;
                            } else {
                                showAlertDialog(false, "Information !", "No Active PO Number available.", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
                    bmb.addBuilder(builder);
                    break;
                }
                case 2: {
                    builder.normalImageRes(R.drawable.ic_bmb_cancel)
                              .normalText(getString(R.string.fab_cancel)).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                        }
                    });
                    bmb.addBuilder(builder);
                    break;
                }
            }
        }
    }

    public void hideKeyboard() {
        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
    }

    /**
     * Stores the menu's current on-screen X and Y in MainActivity. It runs before every navigation
     * and in onDestroyView, so the next screen that builds the menu can put it in the same place.
     */
    private void saveFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates buttonCodinates = new FloatingButtonCodinates();
            buttonCodinates.setX(bmb.getX());
            buttonCodinates.setY(bmb.getY());
            ((MainActivity)getLifecycleActivity()).saveFloatingButtonLocations(buttonCodinates);
        }
    }

    /**
     * Uses the saved position when there is one. Otherwise it offsets from the display size by
     * densityDpi multiples, which means 0.5 inch in from the right and 1.6 inches up from the
     * bottom. For example, a 1080x1920 display at 480 dpi gives x = 1080 - 240 = 840 and y = 1920
     * - 768 = 1152.
     */
    private void updateFloatingBtnXY() {
        if (bmb != null) {
            FloatingButtonCodinates buttonCodinates = ((MainActivity)getLifecycleActivity()).retrieveFloatingButtonLocations();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            if (buttonCodinates != null) {
                bmb.setX(buttonCodinates.getX());
                bmb.setY(buttonCodinates.getY());
            } else {
                Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                int x = point.x;
                int y = point.y;
                bmb.setX(x - (metrics.densityDpi * 0.5f ));
                bmb.setY(y - (metrics.densityDpi * 1.6f ));
            }
        }
    }

    /**
     * Applies the saved position only when one exists; unlike updateFloatingBtnXY, it has no
     * default-position fallback.
     */
    public void updateFloatingMenuFromOutSide() {
        FloatingButtonCodinates buttonCodinates = ((MainActivity)getLifecycleActivity()).retrieveFloatingButtonLocations();
        if (bmb != null && buttonCodinates != null) {
            bmb.setX(buttonCodinates.getX());
            bmb.setY(buttonCodinates.getY());
        }
    }

    /**
     * A position of -1 means the adapter has no touched row. In that case the scan-screen guard
     * flag is released and the user is told to pick a PO first. Otherwise the scan screen is shown
     * inside the breadcrumb container by replacement when one is registered, or added through the
     * activity when not.
     */
    public void goToGetAdviceNoteScanFragment(int position) {
        saveFloatingBtnXY();
        if (position != -1) {
            if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
                AdviceNoteScanFragment adviceNoteScanFragment = new AdviceNoteScanFragment();
                ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(AdviceNoteScanFragment.newInstance(position), true, AdviceNoteScanFragment.getTAG());
            } else {
                AdviceNoteScanFragment adviceNoteScanFragment = new AdviceNoteScanFragment();
                ((MainActivity) getLifecycleActivity()).addFragment(AdviceNoteScanFragment.newInstance(position), AdviceNoteScanFragment.getTAG());
            }

        } else {
            BaseApplication.getBaseApplication().setLoadAdviceNoteScanScreen(false);
            showAlertDialog(false, "Information !", getResources().getString(R.string.po_number_scan_msg), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * scrollToPosition only takes effect on the next layout pass, so the row lookup is posted. It
     * then runs after layout, when findViewByPosition can return the row. That row's advice-note
     * field then gets focus, and the soft keyboard is requested for it.
     */
    public void moveToNextPosition(final int position) {
        mRecyclerView.scrollToPosition(position);
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager =
                        ((LinearLayoutManager)mRecyclerView.getLayoutManager());
                View view = layoutManager.findViewByPosition(position);
                EditText editText = (EditText) view.findViewById(R.id.enter_advice_note);
                editText.requestFocus();
                InputMethodManager lManager = (InputMethodManager)getLifecycleActivity().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                lManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Swaps in a new response and request, shows the list instead of the placeholder and rebuilds
     * the rows from the new response.
     */
    public void updatePoDetailsList(PoRecieptDetailsResponse poRecieptDetailsResponse, PoGetReciepDetailsRequest poNumbers) {
        this.mPoRecieptDetailsResponse = poRecieptDetailsResponse;
        this.mPoGetReciepDetailsRequest = poNumbers;
        toggleView(false,false);
        resetRecyclerView();
        prepareAlbums();
    }

    /**
     * Marks the feed empty and clears the rows without fetching anything.
     */
    public void refreshView(String orderNo) {
        emptyFeed = true;
        resetRecyclerView();
    }

    /**
     * Clears the screen to the empty placeholder, optionally rewrites the request's PO numbers,
     * and then fetches details for whatever numbers remain. For example, after a lock where A
     * succeeded and B failed, the call is (false, [A]), so the request holds [A] and a fetch
     * starts. When every order failed, the call is (true, empty list), so the numbers become null,
     * no fetch happens and the no_po_numbers message is shown.
     */
    public void callRefresh(boolean clearPoNumbers ,ArrayList<PoNumber> successPoNumbers) {

        emptyFeed = true;
        toggleView(true ,false);

        // Resets the touched row so a scan after the refresh is not applied to a stale position.
        if (mPoRecieptDetailsItemAdapter.getMTouchPosition() != -1) {
            mPoRecieptDetailsItemAdapter.setMTouchPosition(-1);
        }
        initRecyclerView();
        mPoRecieptDetailsItemAdapter.updateData(null, 1);
        if (clearPoNumbers) {
            // Relies on the request already holding a PoNumbers object; only its inner list is set
            // to null.
            mPoGetReciepDetailsRequest.getPoNumbers().setPoNumbers(null);
        }
        if (successPoNumbers != null && successPoNumbers.size() > 0 && mPoGetReciepDetailsRequest.getPoNumbers() != null) {
            mPoGetReciepDetailsRequest.getPoNumbers().setPoNumbers(successPoNumbers);
        }

        if (mPoGetReciepDetailsRequest.getPoNumbers().getPoNumbers() != null && mPoGetReciepDetailsRequest.getPoNumbers().getPoNumbers().size() > 0) {
            this.isPullToRefreshCall = false;
            toggleView(true ,false);
            performOrderRequest();
        } else {
            setSwipeLayoutLoading(false);
            showTopSnackBar(getResources().getString(R.string.no_po_numbers), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * Showing the spinner is posted, so it runs from the view's message queue after pending
     * layout, and it is skipped if the layout is already refreshing. Hiding happens immediately. A
     * null layout before binding makes both a no-op.
     */
    private void setSwipeLayoutLoading(final boolean loading) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        if (loading) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }
                }
            });
        } else if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Rebuilds the adapter and clears it. clearList below does the same thing for outside callers.
     */
    private void resetRecyclerView() {
        initRecyclerView();
        mPoRecieptDetailsItemAdapter.updateData(null, 1);
    }

    public void clearList() {
        initRecyclerView();
        mPoRecieptDetailsItemAdapter.updateData(null, 1);
    }

    /**
     * When clearData is true, the list and floating menu are hidden and the placeholder image is
     * shown, picked by error: the network-error image or the empty-data image. When clearData is
     * false, the list and menu are shown. Before the views are bound, nothing happens.
     */
    public void toggleView(boolean clearData, boolean error) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (clearData) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                bmb.setVisibility(View.GONE);
                if (error) {
                    mEmptyFeedMessage.setImageResource(R.drawable.network_error_image);
                } else {
                    mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);
                }
            } else {
                mEmptyFeedMessage.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                bmb.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only shows the confirmation and returns true straight away. Leaving happens later, when OK
     * pops the back stack; Cancel just dismisses.
     */
    public boolean showPOReceiptDetailsExitAlert() {
        this.showAlertDialog(true, null, getString(R.string.po_screen_exit), getString(R.string.ok), getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getParentFragmentManager().popBackStack();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return true;
    }

    /**
     * Adds a custom bar whose back icon goes through the exit confirmation and whose add icon
     * opens the screen for adding PO numbers, passing the current numbers. The receipt icon is
     * hidden when the app-wide label equals lbl_receipt and shown for any other label. When the
     * label is null, the icon is left as the layout defines it. Zeroing the parent Toolbar's
     * padding and insets lets the custom view span the full bar.
     */
    @Override
    protected void setUpToolBar() {
        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_add_for_po_receipt, null);
        TextView titleTv = (TextView) view.findViewById(R.id.title_text_back);
        mToolBar.addView(view);

        view.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPOReceiptDetailsExitAlert();
            }
        });

        ImageView lebel_receipt = (ImageView) view.findViewById(R.id.img_receipt_pre_receipt);
        if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel() != null) {
            if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel().equals(getResources().getString(R.string.lbl_receipt))) {
                lebel_receipt.setVisibility(View.GONE);
            } else {
                lebel_receipt.setVisibility(View.VISIBLE);
            }
        }

        view.findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToGetPOReceiptNoFragment(mPoGetReciepDetailsRequest.getPoNumbers());

            }
        });
        titleTv.setText(R.string.title_po_details);
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Drops the PO number at the given index from the request. An index at or past the list size,
     * or a missing list, leaves the request unchanged.
     */
    public void removeItem(int mTouchedPosition) {
        if (mPoGetReciepDetailsRequest != null && mPoGetReciepDetailsRequest.getPoNumbers() != null && mPoGetReciepDetailsRequest.getPoNumbers().getPoNumbers() != null) {
            if (mTouchedPosition < mPoGetReciepDetailsRequest.getPoNumbers().getPoNumbers().size()) {
                mPoGetReciepDetailsRequest.getPoNumbers().getPoNumbers().remove(mTouchedPosition);
            }
        }
    }

    /**
     * Writes the note into the row at the given position, then validates just that row in the save
     * mode (true).
     */
    public void setAdviceNote(String adviceNoteString, int position) {
        if (mPoRecieptDetailsItemAdapter != null) {
            mPoRecieptDetailsItemAdapter.setAdviceNote(adviceNoteString, position);
            System.out.println("==========================>>>>>>>>>>> AFTER SAVE TO DB");
            mPoRecieptDetailsItemAdapter.validateAdviceNote(true, position);
        }
    }

    /**
     * Passes a scanned note to the adapter, which applies it to its own touched row.
     */
    public void setAdviceNoteViaScanner(String adviceNoteString) {
        if (mPoRecieptDetailsItemAdapter != null) {
            mPoRecieptDetailsItemAdapter.setAdviceNotebyScanner(adviceNoteString);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.isAdded() || !this.isVisible()) {
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        }

    }

    @Override
    public void onDestroy() {

        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        super.onDestroy();
    }

    /**
     * Hands scanner events back to GetPOReceiptNoFragment when that screen is alive. It then saves
     * the menu position, closes the menu and clears the details-screen loading flag. The static
     * instance is cleared last, before the framework tears the view down.
     */
    @Override
    public void onDestroyView() {

        if (GetPOReceiptNoFragment.getPOReceiptNoFragment != null) {
            ((MainActivity) getLifecycleActivity()).registerReceiver(GetPOReceiptNoFragment.getPOReceiptNoFragment);
        }

        saveFloatingBtnXY();

        if (bmb != null) {
            bmb.reboom();
        }

        BaseApplication.getBaseApplication().setLoadReceiptDetailsScreen(false);
        poReceiptDetailsFragment = null;
        super.onDestroyView();
    }

    /**
     * Builds a lock request ("L") from the stored login's email, the current PO numbers and the
     * saved user code, then sends it. It needs a stored login response, and the result comes back
     * in showLockUnlockResponse.
     */
    public void callLock() {
        if (mPoGetReciepDetailsRequest != null && mPoGetReciepDetailsRequest.getPoNumbers() != null) {
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            LockUnlockRequest lockUnlockRequest = new LockUnlockRequest();
            lockUnlockRequest.setUserEmail(loginResponse.getEmail());
            lockUnlockRequest.setPoNumbers(mPoGetReciepDetailsRequest.getPoNumbers());
            lockUnlockRequest.setLockUnlock("L");
            lockUnlockRequest.setUserCode(preferences.getString("USER_CODE", ""));
            performLockUnlockRequest(lockUnlockRequest);
        }
    }

    /**
     * Turns order strings into a fresh PoNumbers list and makes it the request's numbers and
     * email, then asks for outstanding details, whose success opens the summary. A null or empty
     * string still adds a PoNumber, just with no number set. A null or empty input list does
     * nothing at all.
     */
    public void callDetailForSuccessList(List<String> successPoNumbers) {

        if (successPoNumbers != null && successPoNumbers.size() > 0) {
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            PoNumbers poNumbers = new PoNumbers();
            ArrayList<PoNumber> poNumberslist = new ArrayList<>();
            for (String orderNo : successPoNumbers) {
                PoNumber poNumber = new PoNumber();
                if (orderNo != null && !orderNo.isEmpty()) {
                    poNumber.setPoNumber(orderNo);
                }
                poNumberslist.add(poNumber);
            }
            poNumbers.setPoNumbers(poNumberslist);
            mPoGetReciepDetailsRequest.setUserEmail(loginResponse.getEmail());
            mPoGetReciepDetailsRequest.setPoNumbers(poNumbers);
            performGetPurchaseOrderDetailsRequest();
        }
    }

    /**
     * Removes each failed order from the app's local store through BaseApplication, one call per
     * order number.
     */
    private void deleteFailedPoNumber(List<String> failedOrderNo) {
        for (String orderNo : failedOrderNo) {
            BaseApplication.getBaseApplication().deletePOReceiptItemToDB(orderNo);
        }
    }

    /**
     * Builds the failed list as one string with a separator after every entry. For example, ["A",
     * "B"] becomes "A, B, ". Only the failed section is shown, and only when that string is
     * non-empty. OK continues to the outstanding details for the successful orders, which does
     * nothing when there are none. The dialog is kept in myAlertDialogTwo so the Cancel listener
     * can dismiss it. It is not shown while the activity is finishing.
     */
    protected void showLockFailedPoNumberList(List<String> failedOrderNo, List<String> successOrderNo, String statusText) {

        String failedPoNos = "";
        for (String strPo : failedOrderNo) {
            failedPoNos = failedPoNos + strPo + ", ";
        }
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(getLifecycleActivity());
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View convertView = inflater.inflate(R.layout.po_number_response_alert, null);
        alertDialog2.setTitle("Information !");
        alertDialog2.setCancelable(false);

        TextView success_po_numbers = (TextView) convertView.findViewById(R.id.success_po_numbers);
        TextView failed_po_numbers = (TextView) convertView.findViewById(R.id.failed_po_numbers);
        LinearLayout success_container = (LinearLayout) convertView.findViewById(R.id.success_container);
        LinearLayout failed_container = (LinearLayout) convertView.findViewById(R.id.failed_container);

        success_container.setVisibility(View.GONE);

        if (!failedPoNos.isEmpty()) {
            failed_container.setVisibility(View.VISIBLE);
        } else {
            failed_container.setVisibility(View.GONE);
        }

        success_po_numbers.setText("");
        failed_po_numbers.setText(failedPoNos);

        alertDialog2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                callDetailForSuccessList(successOrderNo);
            }
        });

        alertDialog2.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                myAlertDialogTwo.dismiss();
            }
        });
        alertDialog2.setView(convertView);
        myAlertDialogTwo = alertDialog2.create();
        if (!getLifecycleActivity().isFinishing()) {
            myAlertDialogTwo.show();
        }
    }

    /**
     * Asks for outstanding details; the summary screen opens from showPOOutStandingDetailsResponse
     * when the call succeeds.
     */
    public void goToOrderSummaryFragment() {
        performGetPurchaseOrderDetailsRequest();
    }

    public void presentEnterAllAdviceNoteSnakBar() {
        showTopSnackBar(getResources().getString(R.string.enter_all_advice_notes), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
    }

    public void presentNoValidAdviceNoteSnakBar() {
        showTopSnackBar(getResources().getString(R.string.no_valid_advice_note), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

    }
    /**
     * Saves the menu position, then adds the summary on top, either inside the breadcrumb
     * container's children or through the activity. The scan and add-PO screens use
     * replaceChildFragment instead.
     */
    private void goToSummeryFragment(POOutStandingDetailResponse pOOutStandingDetailResponse, PoGetReciepDetailsRequest poNumberList) {
        saveFloatingBtnXY();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            POReceiptSummaryFragment poReceiptSummaryFragment = new POReceiptSummaryFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).addChildFragment(POReceiptSummaryFragment.newInstance(pOOutStandingDetailResponse, poNumberList), true, POReceiptSummaryFragment.getTAG());
        } else {
            POReceiptSummaryFragment poReceiptSummaryFragment = new POReceiptSummaryFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(POReceiptSummaryFragment.newInstance(pOOutStandingDetailResponse, poNumberList), POReceiptSummaryFragment.getTAG());
        }
    }

    /**
     * Opens the add-PO screen with the current numbers, replacing this screen's child when a
     * breadcrumb container exists and adding through the activity otherwise.
     */
    private void goToGetPOReceiptNoFragment(PoNumbers poNos) {
        saveFloatingBtnXY();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            AddPOReceiptNoFragment getPOReceiptNoFragment = new AddPOReceiptNoFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(AddPOReceiptNoFragment.newInstance(poNos), true, AddPOReceiptNoFragment.getTAG());
        } else {
            AddPOReceiptNoFragment getPOReceiptNoFragment = new AddPOReceiptNoFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(AddPOReceiptNoFragment.newInstance(poNos), AddPOReceiptNoFragment.getTAG());
        }
    }

    /**
     * Sends the lock request only when a network connection is reported; otherwise it only warns
     * and nothing is sent.
     */
    public void performLockUnlockRequest(LockUnlockRequest request) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PORPresenter) presenter).lockUnlock(request);

        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }

    }
    /**
     * Requests outstanding details for the current request behind the loading overlay, or warns
     * when offline.
     */
    private void performGetPurchaseOrderDetailsRequest() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PORPresenter) presenter).getPOOutStandingDetails(mPoGetReciepDetailsRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Shows the spinner or the overlay according to isPullToRefreshCall before fetching. When
     * offline, it stops any swipe spinner and resets the flag, so the next call starts clean.
     */
    public void performOrderRequest() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            if (isPullToRefreshCall) {
                setSwipeLayoutLoading(true);
            } else {
                setLoading(true, null);
            }
            ((PORPresenter) presenter).getReceiptDetails(mPoGetReciepDetailsRequest);
        } else {
            if (isPullToRefreshCall) {
                setSwipeLayoutLoading(false);
                isPullToRefreshCall = false;
            }
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Both loading indicators are cleared before the attachment check, so a response that arrives
     * after the screen is gone still leaves no spinner running. A successful response with rows
     * rebuilds and fills the list. A successful response with no rows changes nothing, so the
     * placeholder from callRefresh stays. A failure shows the error image only when no rows were
     * ever loaded. It then clears session data on an expired token, or shows the first model-state
     * message or the general message.
     */
    @Override
    public void showReceiptDetailsResponse(PoRecieptDetailsResponse poRecieptDetailsResponse) {
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        isPullToRefreshCall = false;

        if (!this.isAdded() || !this.isVisible()) {
            return;
        }
        if (poRecieptDetailsResponse.isSuccess()) {
            if (poRecieptDetailsResponse.getPoDetails() != null && poRecieptDetailsResponse.getPoDetails().size() > 0) {
                emptyFeed = false;
                toggleView(false,false);
                poRecieptDetailsResponseList = poRecieptDetailsResponse.getPoDetails();
                initRecyclerView();
                mPoRecieptDetailsItemAdapter.updateData(null,1);
                mPoRecieptDetailsItemAdapter.updateData(poRecieptDetailsResponseList,0);
                if (emptyFeed) {
                    toggleView(true,false);
                }
            }

        } else {
            if (emptyFeed) {
                toggleView(true,true);
            }
            if (poRecieptDetailsResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else {
                if (poRecieptDetailsResponse.isAPIError() && poRecieptDetailsResponse.getModelState() != null) {
                    showTopSnackBar(poRecieptDetailsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(poRecieptDetailsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    /**
     * On success, opens the summary only if no summary is already loading and sets the flag first,
     * so repeated responses cannot stack summaries. Failures are reported the same way as in
     * showReceiptDetailsResponse.
     */
    @Override
    public void showPOOutStandingDetailsResponse(POOutStandingDetailResponse poOutStandingDetailResponse) {

        setLoading(false, null);

        if (!this.isAdded() || !this.isVisible()) {
            return;
        }
        if (poOutStandingDetailResponse.isSuccess()) {
           if (!BaseApplication.getBaseApplication().isLoadReceiptedSummeryScreen()) {
                BaseApplication.getBaseApplication().setLoadReceiptedSummeryScreen(true);
                goToSummeryFragment(poOutStandingDetailResponse,mPoGetReciepDetailsRequest);
            }

        } else {
            if (poOutStandingDetailResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else {
                if (poOutStandingDetailResponse.isAPIError() && poOutStandingDetailResponse.getModelState() != null){
                    showTopSnackBar(poOutStandingDetailResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }else {
                    showTopSnackBar(poOutStandingDetailResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse printLabelsResponse) {

    }

    /**
     * Sorts each returned order by status. Only the exact string "true" counts as success, while
     * null, empty or any other value counts as failure, and orders with no number are dropped. For
     * example, A "true" and B "false" give success [A] and failed [B]. The screen then refreshes
     * with [A], shows the failed-B dialog and deletes B locally. With no failures, it goes
     * straight to outstanding details. A successful response with no items does nothing.
     */
    @Override
    public void showLockUnlockResponse(LockUnlockResponse lockUnlockResponse) {
        setLoading(false, null);
        if (!this.isAdded() || !this.isVisible()) {
            return;
        }
        if (lockUnlockResponse.isSuccess()) {
            String statusText = "";
            if(lockUnlockResponse.getPoDetails() != null && lockUnlockResponse.getPoDetails().size() > 0) {

                List<String> failedPoNumber = new ArrayList<>();
                List<String> successPoNumber = new ArrayList<>();
                for(LockUnlockItem lockUnlockItem: lockUnlockResponse.getPoDetails()) {
                    if (lockUnlockItem.getStatus() != null && !lockUnlockItem.getStatus().isEmpty() && lockUnlockItem.getStatus().equals("true")) {
                        if (lockUnlockItem.getOrderNo() != null && !lockUnlockItem.getOrderNo().isEmpty()) {
                            successPoNumber.add(lockUnlockItem.getOrderNo());
                        }
                    }  else {
                        if (lockUnlockItem.getOrderNo() != null && !lockUnlockItem.getOrderNo().isEmpty()) {
                            failedPoNumber.add(lockUnlockItem.getOrderNo());
                            if (lockUnlockItem.getStatusText() != null) {
                                // Only the last failed item's text survives in statusText.
                                statusText = lockUnlockItem.getStatusText();
                            }
                        }
                    }
                }
                if (failedPoNumber.size() > 0) {
                    ArrayList<PoNumber> poNumberslist = new ArrayList<>();
                    for (String orderNo : successPoNumber) {
                        PoNumber poNumber = new PoNumber();
                        poNumber.setPoNumber(orderNo);
                        poNumberslist.add(poNumber);
                    }
                    callRefresh(successPoNumber.size() > 0 ? false : true, poNumberslist);
                    showLockFailedPoNumberList(failedPoNumber,successPoNumber,statusText);
                    deleteFailedPoNumber(failedPoNumber);
                } else {
                    performGetPurchaseOrderDetailsRequest();
                }
            }
        } else {
            // An unsuccessful lock leaves this screen before the message or session reset is
            // shown.
            getParentFragmentManager().popBackStack();
            if (lockUnlockResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else {
                if (lockUnlockResponse.isAPIError() && lockUnlockResponse.getModelState() != null) {
                    showTopSnackBar(lockUnlockResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(lockUnlockResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    /**
     * Ignores reads while this screen is detached or hidden, and posts the work to the main looper
     * so views and dialogs are touched on the UI thread.
     */
    @Override
    public void onBarcodeEvent(BarcodeReadEvent event) {
        if (!this.isAdded() || !this.isVisible()) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                mQRCode = CommonUtils.formatString(event.getBarcodeData());

                if (mQRCode != null && !mQRCode.isEmpty()) {
                    // AIM identifier ]E0 marks an EAN-13 read. A leading zero is dropped to leave
                    // the 12-digit UPC-A form, for example 0012345678905 becomes 012345678905. The
                    // length check keeps a single "0" intact.
                    if (event.getAimId().equals("]E0") && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                        mQRCode = mQRCode.substring(1);
                    }
                    if (mPoRecieptDetailsItemAdapter.getMTouchPosition() != -1) {
                        // Accepts only letters, digits, dots, question marks and spaces, and trims
                        // the value before storing it. Anything else is rejected as an invalid
                        // advice note.
                        if (mQRCode.matches("[a-zA-Z0-9.? ]*")) {
                            setAdviceNoteViaScanner(mQRCode.trim());
                        } else {
                            showAlertDialog(false, "Information !", getResources().getString(R.string.no_valid_advice_note), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    } else {
                        showAlertDialog(false, "Information !", getResources().getString(R.string.po_number_scan_msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    // An empty formatted value reports the raw scanner data, appended directly
                    // after the text.
                    showSnackBarError("Invalid Item Code" + event.getBarcodeData());
                }

            }
        });
    }

    @Override
    public void showSetNewBarcodeResponse(SetNewBarcodeResponse setNewBarcodeResponse) {
    }

    @Override
    public void showAddUnitResponse(POWholeOrderReceiptResponse poWholeOrderReceiptResponse) {
    }
    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
    }

    @Override
    public void showPOItemsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
    }

    @Override
    public void showPOWholeOrderReceiptResponse(POWholeOrderReceiptResponse poWholeOrderReceiptResponse) {
    }



    /**
     * Only logs; the displayed data is recreated from the arguments bundle, not from saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Log.i("PO Reciept", "State change");
    }

   @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.i("PO Reciept", "State restore called");
    }


    /**
     * Fixed name used as the fragment transaction tag and for MainActivity's tracker, independent
     * of the runtime class name that the TAG field uses.
     */
    public static String getTAG() {
        return "POReceiptDetailsFragment";
    }
}
