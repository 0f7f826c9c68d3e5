/*
 * Wires an ItemToPickBottomSheetFragment to the views of its layout and later releases them. The
 * constructor looks up each view by resource id inside the given source view and stores it in a
 * field of the fragment. For six of those views it also installs a click listener that calls a
 * fragment method, and it keeps its own reference to each of the six. unbind reverses both steps,
 * clearing the fragment's fields and removing the listeners, and works once per binding, since a
 * second call finds no target and throws.
 */
package com.galrivex.nzs.ui.fragments.pickingModule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.utils.ListenerEditText;

/**
 * Implements Unbinder so whoever holds this object can release the bindings through that interface
 * alone.
 */
public class ItemToPickBottomSheetFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that null is how it tells that
     * bindings were already cleared.
     */
    private ItemToPickBottomSheetFragment target;

    /**
     * Kept so unbind can detach the listener set on the scan-code button; each of the six view
     * fields that follow plays the same role for one clickable view.
     */
    private View view7f0a0129;

    private View view7f0a0136;

    private View view7f0a02f6;

    private View view7f0a00f2;

    private View view7f0a02c6;

    private View view7f0a0102;

    /**
     * Every id used here must exist under source with the requested type; a missing or differently
     * typed view makes the lookup throw, with the quoted field description in the message. A
     * layout change that drops or retypes one of these views therefore fails here, not later with
     * a null field.
     */
    public ItemToPickBottomSheetFragment_ViewBinding(final ItemToPickBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        // Views with no click handler are found and cast in a single call.
        target.imgItem = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imgItem'", ImageView.class);
        target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
        target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
        target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_add_bin, "field 'mBottomSheet'", CoordinatorLayout.class);
        // For clickable views the lookup and cast are split so the same untyped view can be kept
        // in its view7f0a-prefixed field and given a listener; the description names both field
        // and method for error messages.
        view = Utils.findRequiredView(source, R.id.btn_scan_code, "field 'btnScanCode' and method 'openScanView'");
        target.btnScanCode = Utils.castView(view, R.id.btn_scan_code, "field 'btnScanCode'", LinearLayout.class);
        view7f0a0129 = view;
        // The debouncing listener suppresses a repeat click that arrives before the previous one
        // has been handled, so a double tap calls openScanView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openScanView();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_type_code, "field 'btnTypeCode' and method 'openTypeCodeView'");
        target.btnTypeCode = Utils.castView(view, R.id.btn_type_code, "field 'btnTypeCode'", LinearLayout.class);
        view7f0a0136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openTypeCodeView();
            }
        });
        target.scanCodeLayout = Utils.findRequiredViewAsType(source, R.id.scan_code_layout, "field 'scanCodeLayout'", RelativeLayout.class);
        target.typeCodeLayout = Utils.findRequiredViewAsType(source, R.id.type_code_layout, "field 'typeCodeLayout'", LinearLayout.class);
        target.enableQR = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
        target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
        view7f0a02f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only this handler passes the clicked view to the fragment; the other five call
                // no-argument methods.
                target.onClickFlash(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancelBottomSheet'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", LinearLayout.class);
        view7f0a00f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelBottomSheet();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'clickBtnDone'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", LinearLayout.class);
        view7f0a0102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnDone();
            }
        });
        // btnPostSelected, btnSkip and enableQR get no listener here, so unbind has none to remove
        // for them either.
        target.btnPostSelected = Utils.findRequiredViewAsType(source, R.id.btn_post_selected, "field 'btnPostSelected'", LinearLayout.class);
        target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btnSkip'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.exit, "field 'btnExit' and method 'onExit'");
        target.btnExit = Utils.castView(view, R.id.exit, "field 'btnExit'", RelativeLayout.class);
        view7f0a02c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExit();
            }
        });
        // The cast fails unless the view at this id is a ListenerEditText.
        target.enterOrderNumber = Utils.findRequiredViewAsType(source, R.id.enter_order_number, "field 'enterOrderNumber'", ListenerEditText.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.txt_order_number, "field 'orderNumber'", TextView.class);
        target.itemCode = Utils.findRequiredViewAsType(source, R.id.txt_item_code, "field 'itemCode'", TextView.class);
        target.bin1 = Utils.findRequiredViewAsType(source, R.id.txt_bin_1, "field 'bin1'", TextView.class);
        target.bin2 = Utils.findRequiredViewAsType(source, R.id.txt_bin_2, "field 'bin2'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the remaining steps still reach the
        // fragment.
        ItemToPickBottomSheetFragment target = this.target;
        // A second unbind lands here and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field stops the fragment from keeping the view hierarchy reachable,
        // and any later use of these fields fails with a null reference.
        target.imgItem = null;
        target.imageProgress = null;
        target.preview = null;
        target.mBottomSheet = null;
        target.btnScanCode = null;
        target.btnTypeCode = null;
        target.scanCodeLayout = null;
        target.typeCodeLayout = null;
        target.enableQR = null;
        target.btnFlash = null;
        target.btnCancel = null;
        target.btnDone = null;
        target.btnPostSelected = null;
        target.btnSkip = null;
        target.btnExit = null;
        target.enterOrderNumber = null;
        target.itemName = null;
        target.orderNumber = null;
        target.itemCode = null;
        target.bin1 = null;
        target.bin2 = null;

        // Each anonymous listener holds the fragment, so removing the listeners and dropping the
        // stored views cuts the links from the views back to it.
        view7f0a0129.setOnClickListener(null);
        view7f0a0129 = null;
        view7f0a0136.setOnClickListener(null);
        view7f0a0136 = null;
        view7f0a02f6.setOnClickListener(null);
        view7f0a02f6 = null;
        view7f0a00f2.setOnClickListener(null);
        view7f0a00f2 = null;
        view7f0a0102.setOnClickListener(null);
        view7f0a0102 = null;
        view7f0a02c6.setOnClickListener(null);
        view7f0a02c6 = null;
    }
}
