/*
 * Fills sixteen view fields of a QRReaderFragment from its inflated layout, among them the code
 * scanner view and two preview frames. It also wires the flash button to onClickFlash and the
 * set-contractor button to onClickAddContractorBtn. The constructor does all the lookups and
 * wiring at once. unbind nulls every field, detaches both click listeners and may run only once
 * per binding.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.budiyev.android.codescanner.CodeScannerView;
import com.galrivex.nzs.R;

public class QRReaderFragment_ViewBinding implements Unbinder {
  private QRReaderFragment target;

  /**
   * Kept so unbind can remove the flash button's click listener.
   */
  private View view7f0a02f6;

  /**
   * Kept so unbind can remove the set-contractor button's click listener.
   */
  private View view7f0a012f;

  /**
   * Every required lookup throws if its id is missing or has an unexpected type. So the layout
   * must hold all these ids, and scanner_view must be a CodeScannerView.
   */
  public QRReaderFragment_ViewBinding(final QRReaderFragment target, View source) {
    this.target = target;

    View view;
    target.topTabBar = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTabBar'", LinearLayout.class);
    target.productBarCodeBtn = Utils.findRequiredViewAsType(source, R.id.product_bar_code, "field 'productBarCodeBtn'", TextView.class);
    target.contractorBarCodeBtn = Utils.findRequiredViewAsType(source, R.id.contractor_bar_code, "field 'contractorBarCodeBtn'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks that it is an
    // ImageView, and the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
    target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
    view7f0a02f6 = view;
    // Debouncing ignores rapid repeat taps, so a burst of taps toggles the flash only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFlash(v);
      }
    });
    target.setContractorMainLayout = Utils.findRequiredViewAsType(source, R.id.set_contractor_main_container, "field 'setContractorMainLayout'", LinearLayout.class);
    target.textContractorBarcode = Utils.findRequiredViewAsType(source, R.id.text_set_contractor_barcode, "field 'textContractorBarcode'", TextView.class);
    // Same pattern as the flash button: one view acts as both the ImageBtnSetContractor field and
    // the click source for onClickAddContractorBtn.
    view = Utils.findRequiredView(source, R.id.btn_set_contractor_barcode, "field 'ImageBtnSetContractor' and method 'onClickAddContractorBtn'");
    target.ImageBtnSetContractor = Utils.castView(view, R.id.btn_set_contractor_barcode, "field 'ImageBtnSetContractor'", ImageView.class);
    view7f0a012f = view;
    // Debounced like the flash button, so a double tap calls onClickAddContractorBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddContractorBtn(v);
      }
    });
    target.txtEnableQR = Utils.findRequiredViewAsType(source, R.id.txt_enable_qr, "field 'txtEnableQR'", TextView.class);
    target.txtBarcodeType = Utils.findRequiredViewAsType(source, R.id.txt_bar_code_type, "field 'txtBarcodeType'", TextView.class);
    // enableQR is looked up as a RelativeLayout container, so the layout must use that type for
    // btn_enable_qr or the lookup throws.
    target.enableQR = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    target.mCodeScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mCodeScannerView'", CodeScannerView.class);
    target.pdf417Preview = Utils.findRequiredViewAsType(source, R.id.pdf417_cameraPreview, "field 'pdf417Preview'", FrameLayout.class);
    target.pdf417BtnMainContainer = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr_pdf417, "field 'pdf417BtnMainContainer'", LinearLayout.class);
    target.btnScanContractorCode = Utils.findRequiredViewAsType(source, R.id.scan_contractor_code_container, "field 'btnScanContractorCode'", LinearLayout.class);
    target.btnScanContractorName = Utils.findRequiredViewAsType(source, R.id.scan_contractor_name_container, "field 'btnScanContractorName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QRReaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of reaching the listener removal
    // below.
    this.target = null;

    target.topTabBar = null;
    target.productBarCodeBtn = null;
    target.contractorBarCodeBtn = null;
    target.btnFlash = null;
    target.setContractorMainLayout = null;
    target.textContractorBarcode = null;
    target.ImageBtnSetContractor = null;
    target.txtEnableQR = null;
    target.txtBarcodeType = null;
    target.enableQR = null;
    target.preview = null;
    target.mCodeScannerView = null;
    target.pdf417Preview = null;
    target.pdf417BtnMainContainer = null;
    target.btnScanContractorCode = null;
    target.btnScanContractorName = null;

    // Removing both listeners stops the views from calling into the fragment after unbinding. The
    // saved views are then dropped.
    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
    view7f0a012f.setOnClickListener(null);
    view7f0a012f = null;
  }
}
