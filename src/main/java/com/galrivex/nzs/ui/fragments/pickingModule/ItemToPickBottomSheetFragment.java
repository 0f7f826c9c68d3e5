/*
 * Shows a bottom sheet dialog that opens fully expanded and switches between a scan layout and a
 * type-in layout. onCreate applies the sheet theme. onCreateView inflates the layout, binds it
 * with ButterKnife and registers a one-time layout listener that expands the dialog's sheet, then
 * shows the scan layout. The cancel, done and exit handlers dismiss the dialog, and tearing down
 * the view resets a flag in BaseApplication.
 */
package com.galrivex.nzs.ui.fragments.pickingModule;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.utils.ListenerEditText;

/**
 * Bottom sheet over the items-to-pick list: the item is found by a scanned code (camera preview)
 * or a typed one; done, cancel and exit close the sheet.
 */
public class ItemToPickBottomSheetFragment extends BottomSheetDialogFragment {

    ImageView imgItem;
    ProgressBar imageProgress;
    FrameLayout preview;
    CoordinatorLayout mBottomSheet;
    LinearLayout btnScanCode;
    LinearLayout btnTypeCode;
    RelativeLayout scanCodeLayout;
    LinearLayout typeCodeLayout;
    LinearLayout enableQR;
    ImageView btnFlash;
    LinearLayout btnCancel;
    LinearLayout btnDone;
    LinearLayout btnPostSelected;
    LinearLayout btnSkip;
    RelativeLayout btnExit;
    ListenerEditText enterOrderNumber;
    TextView itemName;
    TextView orderNumber;
    TextView itemCode;
    TextView bin1;
    TextView bin2;

    /**
     * Created with an empty arguments Bundle, so getArguments is not null for instances made here.
     */
    public static ItemToPickBottomSheetFragment newInstance() {
        ItemToPickBottomSheetFragment view = new ItemToPickBottomSheetFragment();
        view.setArguments(new Bundle());
        return view;
    }

    /**
     * A plain alias of getActivity, so it returns null when the fragment is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is built, which is why it happens in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_to_pick_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        final View rootView = view;
        // Opens the sheet fully once the dialog has laid out its design_bottom_sheet container.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // removeGlobalOnLayoutListener is the pre-API-16 name for the same call.
                        // The listener removes itself first, so the sheet is expanded on the first
                        // layout pass only, not on every relayout.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        // design_bottom_sheet is the Material dialog's own container, and its
                        // BottomSheetBehavior controls the sheet's state and height.
                        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet));
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        // With a peek height of 0, the collapsed state shows no strip of the
                        // sheet.
                        behavior.setPeekHeight(0);
                    }
                });
        // The scan layout is the starting view each time the sheet's view is created.
        openScanView();
        return view;
    }

    public void openScanView() {
        scanCodeLayout.setVisibility(View.VISIBLE);
        typeCodeLayout.setVisibility(View.GONE);
    }

    /**
     * Focus moves to the entry field so typing can start without a tap.
     */
    public void openTypeCodeView() {
        scanCodeLayout.setVisibility(View.GONE);
        typeCodeLayout.setVisibility(View.VISIBLE);
        enterOrderNumber.requestFocus();
    }

    public void onClickFlash(View view) {
        // Only the clicked view's selected state is flipped here.
        view.setSelected(!view.isSelected());
    }

    public void cancelBottomSheet() {
        // Cancel, done and exit all end the same way: dismiss closes the dialog, which leads to
        // onDestroyView.
        dismiss();
    }

    public void clickBtnDone() {
        dismiss();
    }

    public void onExit() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the application-wide flag so ItemsToPickFragment can open this sheet again.
        BaseApplication.getBaseApplication().setLoadItemToPickScreen(false);
    }

    public static String getTAG() {
        // Built from the class's simple name, so the tag follows a rename.
        return ItemToPickBottomSheetFragment.class.getSimpleName();
    }
}
