/*
 * Presents a bottom-sheet dialog where the user picks how many labels to print for one bin item,
 * then sends the print request to whichever scan screen is open. The count lives in the
 * receiptQuantity text field and the mValue field. The pop-up number picker, the plus and minus
 * buttons and a hold-to-repeat Handler loop all change those two together. Tapping submit, or the
 * keyboard's Done key, reads the trimmed text and passes it to addLabel. addLabel checks the
 * network and the count, picks a pack size, and calls performPrintLabelNoRequest on the static
 * ScanBinFragment or ScanItemFragment instance. A static field exposes the open dialog and is
 * cleared again in onDestroy.
 */
package com.galrivex.nzs.ui.fragments.binMaintenance;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.ui.customviews.NumberPicker;

import org.parceler.Parcels;

public class AddLabelCountBottomSheetFragment extends BottomSheetDialogFragment {
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @BindView(R.id.bottomSheet)
    CoordinatorLayout mBottomSheet;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;

    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.receipt_quantity)
    EditText receiptQuantity;
    @BindView(R.id.minute_picker)
    NumberPicker minutePicker;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.btnCancel)
    Button cancelLayout;

    @BindView(R.id.button_increase)
    ImageView mIncrement;
    @BindView(R.id.button_decrease)
    ImageView mDecrement;

    @BindView(R.id.item_image)
    ImageView itemImage;
    @BindView(R.id.item_code)
    TextView itemCode;
    @BindView(R.id.item_description)
    TextView itemDescription;
    @BindView(R.id.image_progress)
    ProgressBar imageProgress;

    /**
     * Created in onCreateView from layoutBottomSheet. toggleBottomSheet needs it, so the toggle
     * only works after the view exists.
     */
    private BottomSheetBehavior<View> sheetBehavior;
    private SharedPreferences preferences;

    private static final String BIN_ITEM = "BIN_ITEM";
    /**
     * Set by a long press and cleared when the finger lifts or the touch is cancelled. RptUpdater
     * keeps repeating only while one of these two flags is true.
     */
    private boolean mAutoIncrement = false;
    private boolean mAutoDecrement = false;
    /**
     * Made on the thread that creates the fragment, so the repeat runnables run there too and can
     * update the views.
     */
    private final Handler repeatUpdateHandler = new Handler();

    private BinItemResponse mBinItem = null;
    /**
     * The last count read from or written to receiptQuantity. It is kept when the text fails to
     * parse, so doIncrement and doDecrement fall back on it.
     */
    public int mValue;

    /**
     * Set to this instance when its view is built and set back to null in onDestroy, so other
     * classes can reach the open dialog.
     */
    public static AddLabelCountBottomSheetFragment addLabelsBottomSheetFragment;

    public AddLabelCountBottomSheetFragment() {
    }

    public static AddLabelCountBottomSheetFragment newInstance() {
        AddLabelCountBottomSheetFragment fragment = new AddLabelCountBottomSheetFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static AddLabelCountBottomSheetFragment newInstance(BinItemResponse binItem) {
        AddLabelCountBottomSheetFragment fragment = new AddLabelCountBottomSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable(AddLabelCountBottomSheetFragment.BIN_ITEM, Parcels.wrap(binItem));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        if (getArguments() != null) {
            // The item is read from the arguments only when newInstance(binItem) put it there.
            // setupUI and addLabel read mBinItem directly.
            mBinItem = (BinItemResponse) Parcels.unwrap(getArguments().getParcelable(AddLabelCountBottomSheetFragment.BIN_ITEM));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_label_count_bottom_sheet, container, false);
        ButterKnife.bind(this, view);

        // Set only once the views are bound, so anyone reaching the dialog through this field
        // finds its views ready.
        addLabelsBottomSheetFragment = this;

        receiptQuantity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done forwards to the submit button so the keyboard path runs the same addLabel
                // check. Returning false lets the editor go on with its normal handling.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                    btnSubmit.performClick();
                return false;
            }
        });

        getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The behaviour belongs to the inner number-picker sheet (layoutBottomSheet), not to the
        // dialog itself.
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        minutePicker.setMinValue(1);
        minutePicker.setMaxValue(99);
        // There must be exactly max - min + 1 = 99 labels: index 0 shows "1" and index 98 shows
        // "99".
        String[] nums = new String[99];
        for (int i = 1; i < 100; i++)
            nums[i - 1] = "" + i;

        minutePicker.setDisplayedValues(nums);
        minutePicker.setWrapSelectorWheel(true);
        minutePicker.setValue(0);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBottomSheet();
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the picker and copying its value sets the text and mValue at the same
                // time. If the picker shows 12, the field becomes "12" and mValue becomes 12.
                toggleBottomSheet();
                receiptQuantity.setText(minutePicker.getValue() + "");
                mValue = minutePicker.getValue();
            }
        });

        mIncrement.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                doIncrement(true);
            }
        });

        mIncrement.setOnLongClickListener(
                new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View arg0) {
                        mAutoIncrement = true;
                        // The first run starts at once. Each run then posts the next one, 50 ms
                        // later, until the touch listener clears the flag.
                        repeatUpdateHandler.post(new RptUpdater());
                        return false;
                    }
                });

        mIncrement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the same touch still reach the click and long-click
                // listeners, so a plain tap still counts one step.
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrement) {
                    mAutoIncrement = false;
                }
                return false;
            }
        });

        mDecrement.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                doDecrement(true);
            }
        });


        mDecrement.setOnLongClickListener(
                new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View arg0) {
                        mAutoDecrement = true;
                        repeatUpdateHandler.post(new RptUpdater());
                        return false;
                    }
                });

        mDecrement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDecrement) {
                    mAutoDecrement = false;
                }
                return false;
            }
        });

        setupUI();
        return view;
    }

    @OnClick(R.id.btnSubmit)
    public void onClickReceiveBtn(View view) {
        // Trimming means input such as " 5 " is sent to addLabel as "5", and all-space input as an
        // empty string.
        addLabel(receiptQuantity.getText().toString().trim());
    }

    @OnClick(R.id.receipt_quantity)
    public void onClickEditText() {
        toggleBottomSheet();
    }

    private void toggleBottomSheet() {
        // Every state except expanded opens the sheet, so a collapsed or hidden picker is shown on
        // the first tap and closed on the next.
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onDestroy() {
        addLabelsBottomSheetFragment = null;
        // Clears the application flag along with the static reference, so a new dialog can be
        // loaded after this one is destroyed.
        BaseApplication.getBaseApplication().setLoadAddLabelBottomSheet(false);
        super.onDestroy();
    }

    private void setupUI() {
        // Code and description are set only when non-empty, so the layout's own text stays in
        // place for blank values.
        if (mBinItem.getItmCode() != null && !mBinItem.getItmCode().isEmpty()) {
            itemCode.setText(mBinItem.getItmCode());
        }

        if (mBinItem.getItmDescription() != null && !mBinItem.getItmDescription().isEmpty()) {
            itemDescription.setText(mBinItem.getItmDescription());
        }

        ImageLoader imageLoader = ImageLoader.getInstance();
        if (mBinItem.getItmImageSmall() != null && !mBinItem.getItmImageSmall().isEmpty()) {
            // The progress spinner shows while loading, and a failed load swaps in the empty-image
            // drawable. The null checks cover callbacks that arrive after the views are gone.
            imageLoader.displayImage(mBinItem.getItmImageSmall(), itemImage, new SimpleImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    if (imageProgress != null)
                        imageProgress.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    if (imageProgress != null)
                        imageProgress.setVisibility(View.GONE);
                    if (itemImage != null)
                        itemImage.setImageResource(R.drawable.image_empty);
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
            // The placeholder goes in only when the URL is non-null and empty. When the URL is
            // null, the image view is left as it is.
            if (itemImage != null && mBinItem.getItmImageSmall() != null) {
                if (mBinItem.getItmImageSmall().isEmpty()) {
                    itemImage.setImageResource(R.drawable.image_empty);
                }
            }
        }
    }

    private void addLabel(final String labelCount) {
        if (!CommonUtils.getInstance().isNetworkConnected()) {
            // Offline shows an error and keeps the dialog open with the typed count untouched.
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

        } else if (!labelCount.isEmpty() && !labelCount.equals("0")) {
            CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());

            String packSize = "";
            // Pack size prefers the recently ordered variant, then the item code, and otherwise
            // stays empty.
            if (mBinItem.getItmRecentlyOrderedVariant() != null && !mBinItem.getItmRecentlyOrderedVariant().isEmpty())
                packSize = mBinItem.getItmRecentlyOrderedVariant();
            else if (mBinItem.getItmCode() != null && !mBinItem.getItmCode().isEmpty())
                packSize = mBinItem.getItmCode();

            // Each scan screen that currently has a live static instance gets the request, so both
            // print if both are set. The dialog is dismissed even if neither is set.
            if (ScanBinFragment.scanBinFragment != null)
                ScanBinFragment.scanBinFragment.performPrintLabelNoRequest("", mBinItem.getWebId(), labelCount, packSize);

            if (ScanItemFragment.scanItemFragment != null) {
                ScanItemFragment.scanItemFragment.performPrintLabelNoRequest("", mBinItem.getWebId(), labelCount, packSize);
            }
            dismiss();

        } else {
            // An empty count asks the user to enter one. "0" just closes the dialog without
            // printing.
            if (labelCount.isEmpty())
                showTopSnackBar(getString(R.string.please_enter_label_count), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            else
                dismissBottomSheet();
        }
    }

    public void dismissBottomSheet() {
        dismiss();
    }

    /**
     * The bound check reads mValue after the field is re-read. If the
     * text does not parse, the previous mValue is used. A step of ten maps 25 to 15, 10 to 1, and
     * anything under 10 to 0.
     */
    public void doDecrement(boolean single) {
        try {
            mValue = Integer.parseInt(receiptQuantity.getText().toString());
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }
        // At zero or below the method stops without writing, so the minus button never takes the
        // field below 0.
        if (mValue <= 0) {
            return;
        }
        if (single) {
            // A single step takes 5 to 4.
            mValue = mValue - 1;
        } else {
            if (mValue < 10) {
                mValue = 0;
            } else if (mValue == 10) {
                mValue = mValue - 9;
            } else {
                mValue = mValue - 10;
            }
        }
        receiptQuantity.setText("" + mValue);
        receiptQuantity.setText("" + mValue);
    }

    public void doIncrement(boolean single) {
        // The guard reads the stored mValue before the text is re-parsed, so it stops only when
        // the last known value is already above 99.
        if (mValue > 99) {
            return;
        }
        try {
            mValue = Integer.parseInt(receiptQuantity.getText().toString());
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }
        if (single) {
            // A single step caps at 99: 98 goes to 99, and 99 stays 99.
            if (mValue >= 99) {
                mValue = 99;
            } else {
                mValue = mValue + 1;
            }
        } else {
            if (mValue >= 99) { // already at the max
                mValue = 99;
            } else if (mValue == 1) {
                mValue = mValue + 9;
            } else if (99 - mValue <= 10) {
                mValue = 99;
            } else {
                mValue = mValue + 10;
            }
        }
        receiptQuantity.setText("" + mValue);
        receiptQuantity.setText("" + mValue);
    }

    protected void showTopSnackBar(String message, int color) {
        // The snackbar is attached to this dialog's coordinator layout, so it appears inside the
        // sheet and not behind it on the activity.
        Snackbar snackbar = Snackbar.make(mBottomSheet, message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(color);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);

        // Centered text alignment needs API 17, so older devices fall back to horizontal gravity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        // The cast to CoordinatorLayout.LayoutParams holds because the snackbar's parent is the
        // CoordinatorLayout passed to make(). The snackbar is pinned to the bottom at full width.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.width = CoordinatorLayout.LayoutParams.MATCH_PARENT;

        snackbarView.setLayoutParams(params);

        snackbar.show();
    }

    /**
     * Gives a fixed tag string for callers that show or look up this fragment.
     */
    public static String getTAG() {
        return "AddLabelCountBottomSheetFragment";
    }

    // Repeats the increment or decrement every 50 ms while a button is held
    private class RptUpdater implements Runnable {
        @Override
        public void run() {
            // Increment is checked first. Once neither flag is set, this run posts nothing more
            // and the loop ends. Each round posts a new RptUpdater instance.
            if (mAutoIncrement) {
                doIncrement(true);
                repeatUpdateHandler.postDelayed(new RptUpdater(), 50);
            } else if (mAutoDecrement) {
                doDecrement(true);
                repeatUpdateHandler.postDelayed(new RptUpdater(), 50);
            }
        }
    }
}
