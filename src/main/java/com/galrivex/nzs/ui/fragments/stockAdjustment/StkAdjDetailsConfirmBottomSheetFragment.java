/*
 * Receives a submit response through its arguments, then renders it once, in onCreateView, as
 * labelled lines in a single text view. The done button, which dismisses the sheet, is its only
 * control. A static field points at the live instance from view creation until onDestroy.
 */
package com.galrivex.nzs.ui.fragments.stockAdjustment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.StkAdjustItemSummary;
import com.galrivex.nzs.dto.StkAdjustLotItemResponse;
import com.galrivex.nzs.dto.StkAdjustStockSummary;
import com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse;

import org.parceler.Parcels;

/**
 * Confirmation sheet shown after a stock adjustment is submitted: the item summary, the stock
 * summary and, when lots were used, each lot with its status.
 */
public class StkAdjDetailsConfirmBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Argument key under which newInstance stores the Parceler-wrapped response and onCreate reads
     * it back.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    public static StkAdjDetailsConfirmBottomSheetFragment stkAdjDetailsConfirmBottomSheetFragment;

    private StkAdjustSubmitResponse mResponse;

    /**
     * Passing the response in the arguments rather than in a field lets the fragment manager keep
     * it when it recreates the sheet.
     */
    public static StkAdjDetailsConfirmBottomSheetFragment newInstance(StkAdjustSubmitResponse response) {
        StkAdjDetailsConfirmBottomSheetFragment fragment = new StkAdjDetailsConfirmBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_EXTRA, Parcels.wrap(response));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Without arguments mResponse stays null and the sheet shows an empty text with only the
        // done button.
        if (getArguments() != null) {
            mResponse = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stk_adj_details_confirm_bottom_sheet, container, false);
        stkAdjDetailsConfirmBottomSheetFragment = this;
        // Lines are appended in a fixed order: item fields, then stock fields, then one line per
        // lot. Any part that is null is skipped, and the trim at the end drops the final newline.
        StringBuilder details = new StringBuilder();
        if (mResponse != null) {
            StkAdjustItemSummary item = mResponse.getItemSummary();
            if (item != null) {
                line(details, "Item code", item.getItemCode());
                line(details, "Reason", item.getTransectionReason());
                line(details, "Reference", item.getTransectionReference());
                line(details, "Narrative", item.getNarrative());
            }
            StkAdjustStockSummary stock = mResponse.getStockSummary();
            if (stock != null) {
                line(details, "Quantity", stock.getQuantity());
                line(details, "Cost/unit", stock.getCostUnit());
                line(details, "Stock", stock.getStock());
                line(details, "Purchase", stock.getPurchase());
                line(details, "Issue", stock.getIssue());
            }
            // Lots are listed only when the response flags them as available and also carries a
            // list.
            if (mResponse.isLotAvailable() && mResponse.getLotdetails() != null) {
                for (StkAdjustLotItemResponse lot : mResponse.getLotdetails()) {
                    // A lot's own message wins; otherwise the line is built from its number and
                    // status, which must be exactly the string "true" to read as adjusted. For
                    // example, lot 42 with status "true" gives "Lot 42 adjusted", while "TRUE" or
                    // null gives "Lot 42 not adjusted".
                    details.append(lot.getMessage() != null ? lot.getMessage() : "Lot " + lot.getLotNumber()
                            + ("true".equals(lot.getLotStatus()) ? " adjusted" : " not adjusted")).append('\n');
                }
            }
        }
        ((TextView) view.findViewById(R.id.stk_adj_details)).setText(details.toString().trim());
        view.findViewById(R.id.btn_done).setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * Writes "label: value" and a newline, or nothing when value is null, so absent fields leave
     * no empty label behind.
     */
    private static void line(StringBuilder details, String label, String value) {
        if (value != null) details.append(label).append(": ").append(value).append('\n');
    }

    @Override
    public void onDestroy() {
        // The static field stops pointing at the sheet once it is destroyed.
        stkAdjDetailsConfirmBottomSheetFragment = null;
        super.onDestroy();
    }

    public static String getTAG() {
        return "StkAdjDetailsConfirmBottomSheetFragment";
    }
}
