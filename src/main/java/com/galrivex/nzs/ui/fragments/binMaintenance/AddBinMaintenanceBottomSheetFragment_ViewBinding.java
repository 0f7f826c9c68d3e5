/*
 * Looks up each required view in the fragment's layout by id, casts it and stores it in the
 * matching field of the target fragment. Three of those views (see more, QR start, QR end) also
 * get debounced click listeners that call methods on the same fragment, and the binder keeps
 * references to them. unbind() reverses everything: it nulls the fragment fields, detaches those
 * three listeners, and can run only once per binding.
 */
package com.galrivex.nzs.ui.fragments.binMaintenance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class AddBinMaintenanceBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); a null here marks the binding as already cleared.
   */
  private AddBinMaintenanceBottomSheetFragment target;

  /**
   * The view that owns the see-more click listener, kept so unbind() can remove the listener.
   */
  private View seeMoreView;

  private View qrStartView;

  private View qrEndView;

  @UiThread
  public AddBinMaintenanceBottomSheetFragment_ViewBinding(
      final AddBinMaintenanceBottomSheetFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable views: it is looked up once, then both cast into the
    // fragment field and given a click listener.
    View view;
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnSubmit'", Button.class);
    target.txtBin1 = Utils.findRequiredViewAsType(source, R.id.txt_bin_1, "field 'txtBin1'", TextView.class);
    target.txtBin2 = Utils.findRequiredViewAsType(source, R.id.txt_bin_2, "field 'txtBin2'", TextView.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'txtItemName'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imgItem'", ImageView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    // The description string names both the field and the click method, so a missing view reports
    // both in its error.
    view = Utils.findRequiredView(source, R.id.see_more, "field 'seeMore' and method 'gotoProductDetails'");
    target.seeMore = Utils.castView(view, R.id.see_more, "field 'seeMore'", RelativeLayout.class);
    seeMoreView = view;
    // The debouncing listener makes a burst of rapid taps call gotoProductDetails once rather than
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoProductDetails();
      }
    });
    target.enterBin1 = Utils.findRequiredViewAsType(source, R.id.enter_bin_1, "field 'enterBin1'", EditText.class);
    target.enterBin2 = Utils.findRequiredViewAsType(source, R.id.enter_bin_2, "field 'enterBin2'", EditText.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_add_bin, "field 'mBottomSheet'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.qr_start, "field 'qrStart' and method 'onClickQRStart'");
    target.qrStart = Utils.castView(view, R.id.qr_start, "field 'qrStart'", ImageView.class);
    qrStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQRStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_end, "field 'qrEnd' and method 'onClickQREnd'");
    target.qrEnd = Utils.castView(view, R.id.qr_end, "field 'qrEnd'", ImageView.class);
    qrEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQREnd();
      }
    });
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btnScan'", Button.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    target.stockRoomLabel = Utils.findRequiredViewAsType(source, R.id.stock_room_code, "field 'stockRoomLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBinMaintenanceBottomSheetFragment target = this.target;
    // A second unbind() call fails here instead of clearing fields on a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind() call hit the check above.
    this.target = null;

    target.btnSubmit = null;
    target.txtBin1 = null;
    target.txtBin2 = null;
    target.txtItemName = null;
    target.txtDescription = null;
    target.imgItem = null;
    target.imageProgress = null;
    target.seeMore = null;
    target.enterBin1 = null;
    target.enterBin2 = null;
    target.mBottomSheet = null;
    target.qrStart = null;
    target.qrEnd = null;
    target.btnScan = null;
    target.preview = null;
    target.stockRoomLabel = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer refer to it once unbound.
    seeMoreView.setOnClickListener(null);
    seeMoreView = null;
    qrStartView.setOnClickListener(null);
    qrStartView = null;
    qrEndView.setOnClickListener(null);
    qrEndView = null;
  }
}
