/*
 * Bottom sheet for receiving a quantity of one outstanding purchase-order line and choosing how
 * many labels to print. The item arrives through the arguments bundle and fills the name, code,
 * ordered quantity and unit price views. Text watchers cap the receipt quantity at what is still
 * open and the label count at 99. The open quantity is ordered minus already receipted minus the
 * lot quantities already stored in BaseApplication for this PO and item code. On submit, a valid
 * quantity is saved as a LotItemDB, and POOutstandingFragment is asked to print labels and refresh
 * before the sheet closes. A static field exposes the live instance between onCreateView and
 * onDestroy.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.LotItemDB;
import com.galrivex.nzs.dto.PoOutstandingItems;

import java.util.List;

import org.parceler.Parcels;

public class AddReceiptBottomSheetFragment extends BottomSheetDialogFragment {
  /**
   * Returns the host activity; it is used below to reach the input method service.
   */
  public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
    return getActivity();
  }

  private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
  private PoOutstandingItems mItem;
  /**
   * Unit price as text; it stays "0.0" unless the item has a non-empty retail price, and it feeds
   * the line value calculation.
   */
  private String selectedPrice = "0.0";

  /**
   * Points at the currently shown sheet so other classes can reach it; it is set in onCreateView
   * and cleared in onDestroy.
   */
  public static AddReceiptBottomSheetFragment addReceiptBottomSheetFragment;

  @BindView(R.id.enter_no_of_labels)
  EditText enterNoOfLabels;

  @BindView(R.id.enter_recipt_qty)
  EditText enterReceiptQty;

  @BindView(R.id.bottomSheet)
  CoordinatorLayout mBottomSheet;

  @BindView(R.id.item_name)
  TextView name;

  @BindView(R.id.item_code)
  TextView itemCode;

  @BindView(R.id.text_ordered_quantity)
  TextView mOrderedQty;

  @BindView(R.id.line_value)
  TextView lineValue;

  @BindView(R.id.unitPrice)
  TextView unitPrice;

  @BindView(R.id.btnSubmit)
  Button btnSubmit;
  @BindView(R.id.btnCancel)
  Button cancelLayout;


  public AddReceiptBottomSheetFragment() {
    // Required empty public constructor
  }

  public static String getTAG() {
    return "AddLabelsBottomSheetFragment";
  }

  /**
   * The item is wrapped with Parceler into the arguments bundle so that it survives fragment
   * recreation; onCreate unwraps it.
   */
  public static AddReceiptBottomSheetFragment newInstance(PoOutstandingItems poOutstandingItems) {
    AddReceiptBottomSheetFragment fragment = new AddReceiptBottomSheetFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(BUNDLE_EXTRA, Parcels.wrap(poOutstandingItems));
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    // With no arguments mItem stays null, so setupUI fills no views and installs no watchers.
    if (getArguments() != null) {
      mItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_add_receipt_bottom_sheet, container, false);
    ButterKnife.bind(this, view);

    addReceiptBottomSheetFragment = this;

    cancelLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    setupUI();

    // Any touch on the sheet hides the keyboard for both inputs; returning false leaves the event
    // unconsumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getLifecycleActivity()
            .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (enterReceiptQty != null) {
          imm.hideSoftInputFromWindow(enterReceiptQty.getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (enterNoOfLabels != null) {
          imm.hideSoftInputFromWindow(enterNoOfLabels.getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
      }
    });

    return view;
  }

  private void setupUI() {
    if (mItem != null) {

      if (mItem.getName() != null) {
        name.setText(mItem.getName());

      }
      if (mItem.getItemCode() != null) {
        itemCode.setText(mItem.getItemCode());
      }

      // Quantities may arrive as decimals, so they are parsed as doubles and rounded to whole
      // numbers: "12.6" becomes "13", and a null or empty value becomes "0".
      String finalOrderedQty = "" + Math.round(Double.parseDouble(
          mItem.getOrderedQty() != null && !mItem.getOrderedQty().isEmpty() ? mItem.getOrderedQty()
              : "0"));

      String finalReceiptedQty = "" + Math.round(Double.parseDouble(
          mItem.getReceiptedQty() != null && !mItem.getReceiptedQty().isEmpty() ? mItem
              .getReceiptedQty() : "0"));

      mOrderedQty.setText(finalOrderedQty);

      if (mItem.getRetailPrice() != null && !mItem.getRetailPrice().isEmpty()) {
        unitPrice.setText(mItem.getRetailPrice());

        selectedPrice = mItem.getRetailPrice();
      }

      enterReceiptQty.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

          // Example: with 10 ordered, 3 receipted and 4 already stored, the remaining quantity is
          // 3, so typing 5 resets the text to "3". That setText runs this watcher again, and the
          // second pass takes the else branch and updates the line value.
          int mOrderQty = Integer.parseInt(finalOrderedQty);
          int mReceiptedQty = Integer.parseInt(finalReceiptedQty);

          String temp = enterReceiptQty.getText().toString().trim();
          int qty = Integer.parseInt(temp.isEmpty() ? "0" : temp);
          int remainingQty = mOrderQty - mReceiptedQty - getCurrentTotalQuantity();
          if (qty > remainingQty) {
            enterReceiptQty.setText("" + remainingQty);
            Double price = Double
                .parseDouble(selectedPrice.isEmpty() ? "0" : selectedPrice) * remainingQty;
          } else {
            // The line value is the unit price times the quantity, shown with "$" and two
            // decimals; a price of 2.5 and a quantity of 3 gives 7.5.
            Double price = Double
                .parseDouble(selectedPrice.isEmpty() ? "0" : selectedPrice) * qty;

            lineValue.setText("$" + CommonUtils.getInstance()
                .getPriceWithTwoDecimal(Double.toString(price)));

          }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
      });

      enterNoOfLabels.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // The label count is capped at 99. setText re-enters the watcher, which then sees 99 and
          // stops.
          if (!enterNoOfLabels.getText().toString().isEmpty()) {
            if (Integer.parseInt(enterNoOfLabels.getText().toString()) > 99) {
              enterNoOfLabels.setText("99");
            }
          }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
      });

      // Runs after both watchers are attached, so the delayed prefill below also passes through
      // the caps.
      updateEnteredQuantityAndLabelCount();

    }
  }


  @OnClick(R.id.btnSubmit)
  public void onClickReceiveBtn(View view) {
    receiptItemByType();
  }

  @Override
  public void onDestroy() {
    addReceiptBottomSheetFragment = null;
    BaseApplication.getBaseApplication().setLoadAddReceiptBottomSheet(false);
    super.onDestroy();
  }

  /**
   * Recomputes the whole-number ordered and receipted quantities the same way setupUI does, rather
   * than reusing those values.
   */
  private void receiptItemByType() {
    String orderedQty = "" + Math.round(Double.parseDouble(
        mItem.getOrderedQty() != null && !mItem.getOrderedQty().isEmpty() ? mItem.getOrderedQty()
            : "0"));
    String receiptedQty = "" + Math.round(Double.parseDouble(
        mItem.getReceiptedQty() != null && !mItem.getReceiptedQty().isEmpty() ? mItem
            .getReceiptedQty() : "0"));

    int mOrderQty = Integer.parseInt(orderedQty);
    int mReceiptedQty = Integer.parseInt(receiptedQty);

    String temp = enterReceiptQty.getText().toString().trim();
    int mReceiptQty = Integer.parseInt(temp.isEmpty() ? "0" : temp);

    // A blank label field counts as "0", which also suppresses the print request further down.
    String mEnteredLabels = "0";

    if (!(enterNoOfLabels.getText().toString().trim().isEmpty())) {
      mEnteredLabels = enterNoOfLabels.getText().toString().trim();
    }
    int currentTotalQuantity = getCurrentTotalQuantity();

    // If CommonUtils rejects the total of stored plus entered quantity, the "receipt_qty_higher"
    // message is shown. If it passes but exceeds the open quantity, the "receipt_qty_empty"
    // message is shown instead.
    if (CommonUtils.getInstance()
        .isValidReceiptQty(mOrderQty, mReceiptedQty, currentTotalQuantity + mReceiptQty)) {
      if ((mOrderQty - mReceiptedQty) >= currentTotalQuantity + mReceiptQty) {

        // The new lot record always has hasLot "false"; the item code is set only when it is
        // non-empty.
        LotItemDB lotItemDB = new LotItemDB();
        if (mItem != null && mItem.getItemCode() != null && !mItem.getItemCode().isEmpty()) {
          lotItemDB.setItemCode(mItem.getItemCode());
        }
        if (mItem != null && mItem.getPoNo() != null) {
          lotItemDB.setPoNumber(mItem.getPoNo());
        }
        lotItemDB.setNoOflabelcount(mEnteredLabels);
        lotItemDB.setQuantity("" + mReceiptQty);
        lotItemDB.setHasLot("false");
        BaseApplication.getBaseApplication().addLotItemToDB(lotItemDB);

        // Labels are requested only when the outstanding list is alive and the label count is not
        // "0".
        if (POOutstandingFragment.poOutstandingFragment != null && !mEnteredLabels.equals("0")) {
          POOutstandingFragment.poOutstandingFragment
              .performPrintLabelNoRequest(mItem.getPoNo(), mItem.getWebId(), mEnteredLabels,
                  mItem.getItemCode());
        }

        // The list is refreshed even when no labels were requested, so the stored quantity shows
        // there.
        if (POOutstandingFragment.poOutstandingFragment != null) {
          POOutstandingFragment.poOutstandingFragment.notifyDataSetChange();
        }

        dismissBottomSheet();

      } else {
        showTopSnackBar(getResources().getString(R.string.receipt_qty_empty),
            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
      }

    } else {
      showTopSnackBar(getResources().getString(R.string.receipt_qty_higher),
          ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
    }

  }

  /**
   * Posts to the current thread's looper after 500 ms, then prefills the quantity with the open
   * amount and the label field with the stored count for this PO and item.
   */
  public void updateEnteredQuantityAndLabelCount() {
    /* This delay helps us to give delay of 500 MS*/
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        updateEnteredQuantity();
        if (mItem != null && mItem.getPoNo() != null && mItem.getItemCode() != null) {
          enterNoOfLabels.setText(BaseApplication.getBaseApplication()
              .getNoOfLabelCount(mItem.getPoNo(), mItem.getItemCode()));
        }
      }
    }, 500);
  }

  public void updateEnteredQuantity() {

    String orderedQty = "" + Math.round(Double.parseDouble(
        mItem.getOrderedQty() != null && !mItem.getOrderedQty().isEmpty() ? mItem.getOrderedQty()
            : "0"));

    String receiptedQty = "" + Math.round(Double.parseDouble(
        mItem.getReceiptedQty() != null && !mItem.getReceiptedQty().isEmpty() ? mItem
            .getReceiptedQty() : "0"));

    int mOrderQty = Integer.parseInt(orderedQty);
    int mReceiptedQty = Integer.parseInt(receiptedQty);

    // With 10 ordered, 3 receipted and nothing stored, the field is set to "7"; that setText also
    // fires the quantity watcher.
    int remainingQty = mOrderQty - mReceiptedQty - getCurrentTotalQuantity();

    enterReceiptQty.setText("" + remainingQty);
  }


  /**
   * Returns 0 when the item, PO number or item code is missing, or when no lots are stored; a lot
   * with a null quantity adds 0.
   */
  private int getCurrentTotalQuantity() {
    /* Sums the quantities of the lot items already stored for this PO and item */
    int totalQtyCount = 0;
    if (mItem != null && mItem.getPoNo() != null && mItem.getItemCode() != null) {
      List<LotItemDB> lotItemDBList = BaseApplication.getBaseApplication()
          .getLotItems(mItem.getPoNo(), mItem.getItemCode());

      if (lotItemDBList.size() > 0) {
        for (LotItemDB lotItemDB : lotItemDBList) {
          String qty = lotItemDB.getQuantity() != null ? lotItemDB.getQuantity() : "0";
          totalQtyCount = totalQtyCount + Integer.parseInt(qty);
        }
      }
    }

    return totalQtyCount;
  }

  public void dismissBottomSheet() {
    dismiss();
  }

  /**
   * Anchors the snackbar on the sheet's CoordinatorLayout and applies the given background colour.
   * It centres the message text, using text alignment on API 17 and up and gravity below that.
   */
  protected void showTopSnackBar(String message, int color) {
    final Snackbar snackbar = Snackbar.make(mBottomSheet, message, Snackbar.LENGTH_LONG);
    View sbView = snackbar.getView();

    sbView.setBackgroundColor(color);

    TextView textView = sbView.findViewById(R.id.snackbar_text);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    } else {
      textView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    // The cast holds because the snackbar was made on a CoordinatorLayout. The params then pin it
    // full-width at the bottom centre.
    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbar
        .getView().getLayoutParams();
    params.gravity = Gravity.BOTTOM | Gravity.CENTER;
    params.width = FrameLayout.LayoutParams.MATCH_PARENT;
    sbView.setLayoutParams(params);

    snackbar.show();
  }

}
