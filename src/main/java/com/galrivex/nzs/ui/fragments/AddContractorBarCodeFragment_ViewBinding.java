/*
 * ButterKnife binding that wires the four buttons of AddContractorBarCodeFragment's layout to its
 * @OnClick methods. The constructor finds each view by id, keeps it in its own field and attaches
 * a debouncing listener that forwards the tap to the matching method. unbind clears the target and
 * removes each listener, so the views no longer hold the fragment.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class AddContractorBarCodeFragment_ViewBinding implements Unbinder {
    private AddContractorBarCodeFragment target;

    /**
     * Each button is kept so that unbind can detach its listener later.
     */
    private View viewSource;

    private View viewSource2;

    private View viewSource3;

    private View viewSource4;

    public AddContractorBarCodeFragment_ViewBinding(final AddContractorBarCodeFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup, so a missing id fails with an error naming the handler method.
        view = Utils.findRequiredView(source, R.id.btn_checkout, "method 'onClickCheckout'");
        viewSource = view;
        // Debounced: a second tap arriving before the first one's click is released is ignored, so
        // a quick double tap cannot pop the back stack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCheckout(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan_now, "method 'onClickScanNow'");
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickScanNow(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
        viewSource3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCancel(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_close_btn, "method 'onClickClose'");
        viewSource4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickClose(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Throws on a second call, because the target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners capture the fragment, so removing them stops the views from reaching it
        // after unbind.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
        viewSource4.setOnClickListener(null);
        viewSource4 = null;
    }
}
