/*
 * Submitting hands the entered count to the receipt screen through that screen's static reference.
 * This sheet publishes its own static reference from view creation until onDestroy. The stepper
 * buttons and typed input share one text field, so each step starts from whatever is currently
 * typed.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;

/**
 * Bottom sheet opened after a product is receipted: asks how many labels to print for it and
 * sends the count through ProductDetailVariantReiptFragment.performAddLabelRequest, whose reply
 * closes the sheet. An empty count keeps the sheet open with a prompt; "0" closes it without
 * printing.
 */
public class AddLabelsBottomSheetFragment extends BottomSheetDialogFragment {

    public static AddLabelsBottomSheetFragment addLabelsBottomSheetFragment;

    private EditText labelCount;
    /**
     * Scratch value for step only; it is re-read from the text on every tap, so typed edits are
     * not overwritten by a stale count.
     */
    private int mValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_add_label_count_bottom_sheet, container, false);
        addLabelsBottomSheetFragment = this;
        labelCount = view.findViewById(R.id.receipt_quantity);
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.button_increase).setOnClickListener(v -> step(1));
        view.findViewById(R.id.button_decrease).setOnClickListener(v -> step(-1));
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // The count is trimmed, so " 3 " is sent as "3". Only the exact text "0" closes
            // without printing, so "00" is still sent on.
            String count = labelCount.getText().toString().trim();
            if (count.isEmpty()) {
                Snackbar.make(view.findViewById(R.id.bottomSheet), R.string.please_enter_label_count, Snackbar.LENGTH_LONG).show();
            } else if (count.equals("0")) {
                dismissBottomSheet();
            } else if (ProductDetailVariantReiptFragment.productDetailVariantReiptFragment != null) {
                ProductDetailVariantReiptFragment.productDetailVariantReiptFragment.performAddLabelRequest(count);
            }
        });
        return view;
    }

    /** +/- steps the count between 0 and 99. */
    private void step(int by) {
        // Non-numeric or empty text counts as 0, and the result is clamped: "5" with +1 gives 6,
        // "99" with +1 stays 99, "abc" with -1 gives 0.
        try {
            mValue = Integer.parseInt(labelCount.getText().toString().trim());
        } catch (NumberFormatException nfe) {
            mValue = 0;
        }
        mValue = Math.max(0, Math.min(99, mValue + by));
        labelCount.setText("" + mValue);
    }

    public void dismissBottomSheet() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        addLabelsBottomSheetFragment = null;
        // Along with the static reference, this clears the application-wide flag named for this
        // sheet.
        BaseApplication.getBaseApplication().setLoadAddLabelBottomSheet(false);
        super.onDestroy();
    }

    public static String getTAG() {
        return "AddLabelsBottomSheetFragment";
    }
}
