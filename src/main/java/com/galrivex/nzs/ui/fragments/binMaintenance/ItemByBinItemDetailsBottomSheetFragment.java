/*
 * Shows one bin item's details and, after a short countdown on a background thread, builds a bin
 * maintenance request and hands it to the scan-bin screen. onCreate reads the arguments.
 * onCreateView binds the views, reads the login email and the preferences, and starts the
 * countdown. It then lets ScanBinFragment.scanBinFragment overwrite the bin label, item and name
 * before setupUI fills the views. The cancel button, onDismiss and the countdown share the
 * mIsCancel flag, and only a countdown that ends with it unset reaches dismissBottomSheet and
 * selectBin on the UI thread.
 */
package com.galrivex.nzs.ui.fragments.binMaintenance;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.dto.PoOutstandingItems;
import com.galrivex.nzs.model.entities.request.GetBinMaintenanceRequest;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.ui.activities.MainActivity;

import org.parceler.Parcels;

/**
 * Bottom sheet for one bin item. Once its progress bar fills without a cancel press, it sends a
 * bin maintenance request through ScanBinFragment.scanBinFragment and closes.
 */
public class ItemByBinItemDetailsBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Returns null once the fragment is detached, and only the countdown's finally block checks
     * for that.
     */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Points at the sheet from its onCreateView until onDestroy, which gives other code a static
     * way to reach it.
     */
    public static ItemByBinItemDetailsBottomSheetFragment addReceiptBottomSheetFragment;

    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String IS_BARCODE = "IS_BARCODE";
    private static final String COUNT_NUMBER = "COUNT_NUMBER";
    private static final String BIN_ITEM = "BIN_ITEM";


    @BindView(R.id.btnCancel)
    Button cancelLayout;

    @BindView(R.id.bottomSheet)
    CoordinatorLayout mBottomSheet;

    private final String mItemCode = null;

    private final String selectedPrice = "0.0";
    @BindView(R.id.hori_progress)
    ProgressBar horiProgressBar;


    // Views related to Bin Details
    @BindView(R.id.txt_bin)
    TextView bin;
    @BindView(R.id.txt_item)
    TextView item;
    @BindView(R.id.txt_description)
    TextView description;
    @BindView(R.id.txt_uom)
    TextView uom;
    @BindView(R.id.txt_soh)
    TextView soh;
    @BindView(R.id.item_image)
    ImageView itemImage;
    @BindView(R.id.image_progress)
    ProgressBar imageProgress;

    private BinItemResponse mBinItem = null;
    private String mBinLabel = null;

    private String mEmail = null;
    private SharedPreferences preferences;
    private String mBinName = null;
    private Thread progressThread;

    /**
     * The cancel button and onDismiss write this flag on the UI thread. The countdown thread reads
     * it after each step and again on the UI thread before submitting.
     */
    private boolean mIsCancel = false;

    public ItemByBinItemDetailsBottomSheetFragment() {
        // Required empty public constructor
    }

    /**
     * This factory stores no BIN_ITEM or BIN_LABEL argument, so the label and item shown must come
     * from ScanBinFragment.scanBinFragment in onCreateView.
     */
    public static ItemByBinItemDetailsBottomSheetFragment newInstance
            (PoOutstandingItems poOutstandingItems) {
        ItemByBinItemDetailsBottomSheetFragment fragment =
                new ItemByBinItemDetailsBottomSheetFragment();

        Bundle args = new Bundle();

        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(poOutstandingItems));

        fragment.setArguments(args);

        return fragment;

    }

    public static ItemByBinItemDetailsBottomSheetFragment newInstance
    (BinItemResponse mBinItem, String mBinLabel) {

        ItemByBinItemDetailsBottomSheetFragment fragment = new ItemByBinItemDetailsBottomSheetFragment();

        Bundle args = new Bundle();
        // These literal keys must match what onCreate reads: "BIN_ITEM" equals the BIN_ITEM
        // constant, while "BIN_LABEL" has no constant.
        args.putString("BIN_LABEL", mBinLabel);
        args.putParcelable("BIN_ITEM", Parcels.wrap(mBinItem));

        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set the bottom sheet dialog style
        setStyle(STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme);

        if (getArguments() != null) {
            PoOutstandingItems poDetails =
                    (PoOutstandingItems) Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));

            // This value is replaced in onCreateView whenever ScanBinFragment.scanBinFragment is
            // non-null.
            mBinItem = Parcels.unwrap(getArguments().getParcelable(BIN_ITEM));
            mBinLabel = getArguments().getString("BIN_LABEL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout
        View view = inflater.inflate(R.layout.fragment_item_by_bin_item_details_bottom_sheet,
                container, false);

        ButterKnife.bind(this, view);

        // The loop sets progress from 0 to 99, so the bar stops one step short of this maximum.
        horiProgressBar.setMax(100);


        addReceiptBottomSheetFragment = ItemByBinItemDetailsBottomSheetFragment.this;

        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        // When the email is empty, mEmail stays null and selectBin sends it as null.
        if (loginResponse.getEmail() != null && !loginResponse.getEmail().equals("")) {
            mEmail = loginResponse.getEmail();
        }

        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

        // Fill the progress bar, then submit the bin change unless cancelled
        progressThread = new Thread() {
            @Override
            public void run() {
                try {
                    // 100 steps of 15 ms give about 1.5 seconds before the finally block runs. The
                    // flag is checked after every sleep, so a cancel is seen within about one
                    // step.
                    for (int i = 0; i < 100; i++) {
                        horiProgressBar.setProgress(i);
                        sleep(15L);
                        if (mIsCancel) {
                            dismiss();
                            // This interrupts the running thread itself, so the next sleep, if
                            // there is one, throws InterruptedException, which is caught and ends
                            // the loop early.
                            stopRequest();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // This block runs after a normal or an interrupted loop. selectBin reads
                    // resources and dismisses the dialog, so it is posted to the UI thread, and
                    // mIsCancel is read again there because a dismissal may land in between. A
                    // detached fragment submits nothing.
                    if (getLifecycleActivity() != null) {
                        getLifecycleActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!mIsCancel) {
                                    dismissBottomSheet();
                                }
                            }
                        });
                    }
                }
            }
        };
        progressThread.start();

        // selectBin reads these three fields at the end of the countdown, so they must be assigned
        // before it finishes; mBinName has no other source.
        if (ScanBinFragment.scanBinFragment != null) {
            mBinLabel = ScanBinFragment.scanBinFragment.getBinLabel();
            mBinItem = ScanBinFragment.scanBinFragment.getBinItemResponse();
            mBinName = ScanBinFragment.scanBinFragment.getBinName();
        }

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIsCancel = true;
            }
        });

        // setupUI calls methods on mBinLabel and mBinItem without checks, so both must be non-null
        // by now.
        setupUI();

        return view;
    }

    private void stopRequest() {
        progressThread.interrupt();
        progressThread.interrupt();
        progressThread = null;
    }

    /**
     * Each label keeps the layout's text when its value is null or empty. The bin row shows Bin1
     * or Bin2 depending on which scan-bin string mBinLabel equals, and when it matches neither
     * nothing is written.
     */
    private void setupUI() {
        if (mBinLabel.equals(getResources().getString(R.string.lbl_scan_bin1))) {
            if (mBinItem.getBin1() != null && !mBinItem.getBin1().isEmpty()) {
                bin.setText(mBinItem.getBin1());
            }
        } else if (mBinLabel.equals(getResources().getString(R.string.lbl_scan_bin2))) {
            if (mBinItem.getBin2() != null && !mBinItem.getBin2().isEmpty()) {
                bin.setText(mBinItem.getBin2());
            }
        }

        // The recently ordered variant wins over the item code: variant "V2" with code "A100"
        // shows "V2".
        if (mBinItem.getItmRecentlyOrderedVariant() != null && !mBinItem.getItmRecentlyOrderedVariant().isEmpty()) {
            item.setText(mBinItem.getItmRecentlyOrderedVariant());
        } else if (mBinItem.getItmCode() != null && !mBinItem.getItmCode().isEmpty()) {
            item.setText(mBinItem.getItmCode());
        }

        if (mBinItem.getItmDescription() != null && !mBinItem.getItmDescription().isEmpty()) {
            description.setText(mBinItem.getItmDescription());
        }

        if (mBinItem.getItmUOM() != null && !mBinItem.getItmUOM().isEmpty()) {
            uom.setText(mBinItem.getItmUOM());
        }

        ImageLoader imageLoader = ImageLoader.getInstance();
        if (mBinItem.getItmImageSmall() != null && !mBinItem.getItmImageSmall().isEmpty()) {
            // The spinner shows while the image loads and hides on completion or failure; a
            // failure also shows the empty-image placeholder.
            imageLoader.displayImage(mBinItem.getItmImageSmall(), itemImage,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            if (imageProgress != null)
                                imageProgress.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            if (imageProgress != null)
                                imageProgress.setVisibility(View.GONE);
                            if (itemImage != null) {
                                itemImage.setImageResource(R.drawable.image_empty);
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (imageProgress != null)
                                imageProgress.setVisibility(View.GONE);
                        }
                    });
        } else {
            if (imageProgress != null)
                imageProgress.setVisibility(View.GONE);
            // The placeholder is set only for an empty, non-null URL; a null URL leaves the
            // layout's image in place.
            if (itemImage != null && mBinItem.getItmImageSmall() != null && mBinItem.getItmImageSmall().isEmpty()) {
                itemImage.setImageResource(R.drawable.image_empty);
            }
        }

    }

    private void selectBin() {

        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String stockRoomCode = "";
        // The stock room code falls back to "" when the login or its code is missing, and the user
        // code does the same through the preferences default.
        if (loginResponse != null && loginResponse.getStockRoomCode() != null && !loginResponse.getStockRoomCode().isEmpty())
            stockRoomCode = loginResponse.getStockRoomCode();

        GetBinMaintenanceRequest getBinMaintenanceRequest = new GetBinMaintenanceRequest();
        getBinMaintenanceRequest.setStockRoomCode(stockRoomCode);
        getBinMaintenanceRequest.setEmail(mEmail);
        getBinMaintenanceRequest.setUserCode(preferences.getString("USER_CODE", ""));
        getBinMaintenanceRequest.setWebId(mBinItem.getWebId());

        // For the Bin2 label and mBinName "B-07" this sends bin "2", bin1 "" and bin2 "B-07". A
        // label matching neither string leaves the bin fields unset.
        if (mBinLabel.equals(getResources().getString(R.string.lbl_scan_bin1))) {
            getBinMaintenanceRequest.setBin("1");
            getBinMaintenanceRequest.setBin1(mBinName);
            getBinMaintenanceRequest.setBin2("");
        } else if (mBinLabel.equals(getResources().getString(R.string.lbl_scan_bin2))) {
            getBinMaintenanceRequest.setBin("2");
            getBinMaintenanceRequest.setBin1("");
            getBinMaintenanceRequest.setBin2(mBinName);
        }

        // With no scan-bin screen alive the request is dropped, yet the sheet still closes.
        if (ScanBinFragment.scanBinFragment != null) {
            ScanBinFragment.scanBinFragment.performGetBinMaintenanceRequest(getBinMaintenanceRequest);
        }


        dismiss();
    }

    /**
     * This also fires for the dismiss in selectBin and for the one the countdown makes on cancel,
     * so once the sheet closes the flag stays set for this instance.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A closed sheet must not submit the bin change.
        mIsCancel = true;
    }

    @Override
    public void onDestroy() {
        // Clears the static handle before the sheet is destroyed and calls
        // setLoadBinScanBinMScreen(false) on the application.
        addReceiptBottomSheetFragment = null;
        BaseApplication.getBaseApplication().setLoadBinScanBinMScreen(false);
        super.onDestroy();
    }

    /**
     * The countdown calls this on the UI thread after an uncancelled run; selectBin then submits
     * and dismisses.
     */
    public void dismissBottomSheet() {
        selectBin();
    }


    public static String getTAG() {
        return "AddLabelsBottomSheetFragment";
    }

}
