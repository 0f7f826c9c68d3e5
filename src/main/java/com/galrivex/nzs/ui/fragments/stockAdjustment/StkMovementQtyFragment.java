/*
 * Collects a signed movement quantity for a stock adjustment request, optionally split across lot
 * entries, and submits it through the presenter. The request and the lot flag travel through the
 * fragment arguments from newInstance to onCreate. Edits to the quantity field keep mMovementQty
 * current, and the plus and minus buttons set mSignQty. The lot helpers compare mMovementQty with
 * the sum of lot quantities in the request. Confirm then calls performSubmitStkAdjustRequest,
 * which adds email and user code before calling the presenter, whose result returns in
 * showSubmitStkAdjustResponse.
 */
package com.galrivex.nzs.ui.fragments.stockAdjustment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.StkAdjustServiceImpl;
import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.dto.LotItem;
import com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustConfigResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.StkAdjustPresenter;
import com.galrivex.nzs.mvp.presenters.StkAdjustPresenterImpl;
import com.galrivex.nzs.mvp.views.StkAdjustView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class StkMovementQtyFragment extends BaseFragment implements StkAdjustView {
  @BindView(R.id.btn_submit)
  Button btnDone;

  @BindView(R.id.btn_cancel)
  Button btnCancel;

  @BindView(R.id.enter_quantity)
  EditText txtQuantity;

  @BindView(R.id.btn_add_unit)
  LinearLayout btnAddUnit;

  @BindView(R.id.btn_plus)
  ImageView btnPlus;

  @BindView(R.id.btn_minus)
  ImageView btnMinus;

  @BindView(R.id.text_qty_sign)
  TextView textSign;

  /**
   * Points to the live instance from onCreate until onDestroyView, so other screens can reach it;
   * null outside that window.
   */
  public static StkMovementQtyFragment stkMovementQtyFragment;

  final String TAG = getClass().getSimpleName();

  /**
   * Fixed literal used as the tracker name and back-stack tag, unlike TAG, which comes from the
   * runtime class.
   */
  public static String getTAG() {
    return "StkMovementQtyFragment";
  }

  private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
  private static final String BUNDLE_EXTRA_2 = "BUNDLE_EXTRA_2";

  private final boolean goToAddContractorScreen = false;
  private boolean isLotAvailable = false;

  private ContractorResponse contractor;

  private SharedPreferences preferences;

  private StkAdjustSubmitRequest mStkAdjustSubmitRequest;
  /**
   * Magnitude parsed from the quantity field; the direction is kept apart in mSignQty and both are
   * written into the request only on confirm.
   */
  private int mMovementQty = 0;
  private String mSignQty = "+";

  /**
   * The request is wrapped with Parceler so it can sit in the argument bundle; onCreate unwraps it
   * again.
   */
  public static StkMovementQtyFragment newInstance(StkAdjustSubmitRequest stkAdjustSubmitRequest,
      boolean isLotAvailable) {
    StkMovementQtyFragment fragment = new StkMovementQtyFragment();
    Bundle args = new Bundle();
    args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(stkAdjustSubmitRequest));
    args.putBoolean(BUNDLE_EXTRA_2, isLotAvailable);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (MainActivity.mainActivity != null) {
      MainActivity.mainActivity.setTracker(getTAG());
    }

    stkMovementQtyFragment = this;
    if (getArguments() != null) {
      mStkAdjustSubmitRequest = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
      isLotAvailable = getArguments().getBoolean(BUNDLE_EXTRA_2);
    }

    // Private preferences file named after the package; performSubmitStkAdjustRequest reads
    // USER_CODE from it.
    preferences =
        this.getLifecycleActivity().getSharedPreferences(this.getLifecycleActivity().getPackageName(),
            Context.MODE_PRIVATE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = null;
    // Any exception from inflating, binding or locking the drawer is logged rather than rethrown,
    // in which case the returned view may be null.
    try {
      rootView = inflater.inflate(R.layout.fragment_stk_adjust_movement_qty, container, false);
      Log.d(TAG, "onCreateView");
      ButterKnife.bind(this, rootView);
      ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
    } catch (Exception e) {
      Log.e(TAG, "onCreateView: " + e.toString());
    }
    return rootView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    if (context instanceof Activity) {
    }
  }

  @Override
  protected void setUpUI() {
    // The add-unit entry is offered only when the product uses lots; otherwise confirm builds the
    // lot entry itself.
    if (isLotAvailable) {
      btnAddUnit.setVisibility(View.VISIBLE);
    } else {
      btnAddUnit.setVisibility(View.GONE);
    }

    txtQuantity.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Re-reads the whole field rather than using the callback arguments; blank text counts as
        // 0, so "12 " gives 12 and "" gives 0, and Integer.parseInt throws on text that is not an
        // integer.
        String qty = txtQuantity.getText().toString().trim();
        if (qty.isEmpty()) {
          qty = "0";
        }
        mMovementQty = Integer.parseInt(qty);
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    btnPlus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View ignored) {
        // The sign is stored as text and mirrored in textSign; it starts as "+" until a button is
        // pressed.
        mSignQty = "+";
        textSign.setText(mSignQty);
      }
    });
    btnMinus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View ignored) {
        mSignQty = "-";
        textSign.setText(mSignQty);
      }
    });
  }

  @Override protected void setUpToolBar() {
  }

  /**
   * The presenter is attached to this view before its onCreate runs; performSubmitStkAdjustRequest
   * later casts it to StkAdjustPresenter.
   */
  @Override public void initializePresenter() {
    final StkAdjustServiceImpl service = new StkAdjustServiceImpl(new NZSService());
    this.presenter = new StkAdjustPresenterImpl(this.getLifecycleActivity(), service, new AppScheduler());
    presenter.attachView(this);
    presenter.onCreate();
  }

  /**
   * Unlocks the drawer that onCreateView locked.
   */
  @Override
  public void onDestroy() {
    ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // Clears the static reference and the app-level screen flag, and has the scan fragment reset
    // its request object when that fragment still exists.
    stkMovementQtyFragment = null;
    BaseApplication.getBaseApplication().setLoadStkMovementQtyScreen(false);
    if (StkAdjScanItemFragment.stkAdjScanItemFragment != null) {
      StkAdjScanItemFragment.stkAdjScanItemFragment.resetRequestObject();
    }
    super.onDestroyView();
  }

  /**
   * Returns the movement quantity minus the sum of lot quantities, with blank lot quantities
   * counted as 0. Example: movement 10 with lots "3", "" and "4" gives 10 - 7 = 3. With null or
   * empty lot data the full movement quantity is returned, and the result goes negative when lots
   * exceed it.
   */
  public int getRemainingMQty() {
    int remainMQty = mMovementQty;
    if (mStkAdjustSubmitRequest != null && mStkAdjustSubmitRequest.getLotData() != null) {
      if (mStkAdjustSubmitRequest.getLotData().size() > 0) {
        int lotQty = 0;
        for (LotItem item : mStkAdjustSubmitRequest.getLotData()) {
          String qty = item.getLotQty();
          if (qty.isEmpty()) {
            qty = "0";
          }
          lotQty += Integer.parseInt(qty);
        }

        remainMQty = mMovementQty - lotQty;
      }
    }
    return remainMQty;
  }

  /**
   * Checks whether adding value to the lots already entered stays within the movement quantity.
   * Example: movement 10, lots 3 and 4, value "3" gives 10 - 10 = 0, true; value "4" gives -1,
   * false. Blank value counts as 0.
   */
  public boolean validateQty(String value) {
    int valueUI = Integer.parseInt(value.isEmpty() ? "0" : value);
    if (mStkAdjustSubmitRequest != null && mStkAdjustSubmitRequest.getLotData() != null) {
      if (mStkAdjustSubmitRequest.getLotData().size() > 0) {
        int lotQty = 0;
        for (LotItem item : mStkAdjustSubmitRequest.getLotData()) {
          String qty = item.getLotQty();
          if (qty.isEmpty()) {
            qty = "0";
          }
          lotQty += Integer.parseInt(qty);
        }

        return (mMovementQty - (lotQty + valueUI)) >= 0;
      } else {
        return (mMovementQty - valueUI) >= 0;
      }
    } else {
      return (mMovementQty - valueUI) >= 0;
    }
  }

  /**
   * True only when lot data is non-empty and its quantities sum exactly to the movement quantity,
   * e.g. movement 5 with lots 2 and 3; null or empty lot data always gives false.
   */
  public boolean completedQty() {
    boolean isCompleted = false;
    if (mStkAdjustSubmitRequest != null && mStkAdjustSubmitRequest.getLotData() != null) {
      if (mStkAdjustSubmitRequest.getLotData().size() > 0) {
        int lotQty = 0;
        for (LotItem item : mStkAdjustSubmitRequest.getLotData()) {
          String qty = item.getLotQty();
          if (qty.isEmpty()) {
            qty = "0";
          }
          lotQty += Integer.parseInt(qty);
        }

        if ((mMovementQty - lotQty) == 0) {
          isCompleted = true;
        }
      }
    }
    return isCompleted;
  }

  /**
   * Creates the lot list on first use; does nothing when no request was passed in.
   */
  public void addLotItem(LotItem lotItem) {
    if (mStkAdjustSubmitRequest != null) {
      if (mStkAdjustSubmitRequest.getLotData() != null) {
        mStkAdjustSubmitRequest.getLotData().add(lotItem);
      } else {
        List<LotItem> lotData = new ArrayList<>();
        lotData.add(lotItem);
        mStkAdjustSubmitRequest.setLotData(lotData);
      }
    }
  }

  public void showDetailsConfirmBottomSheet(StkAdjustSubmitResponse stkAdjustSubmitResponse) {
    // The lot flag is copied onto the response so the bottom sheet receives it with the rest of
    // the details.
    stkAdjustSubmitResponse.setLotAvailable(isLotAvailable);

    StkAdjDetailsConfirmBottomSheetFragment bottomSheetFragment =
        StkAdjDetailsConfirmBottomSheetFragment.newInstance(stkAdjustSubmitResponse);
    bottomSheetFragment.show(getParentFragmentManager(), StkAdjDetailsConfirmBottomSheetFragment.getTAG());
  }

  private void goToAddUnitFragment() {
    StkAddUnitFragment stkAddUnitFragment = new StkAddUnitFragment();
    // When a breadcrumb parent fragment is registered, the add-unit screen replaces content in
    // that parent's container, which must be a BaseContainerFragment for the cast to hold;
    // otherwise MainActivity adds it directly.
    if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
      BaseContainerFragment parentFragment =
          (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
      parentFragment.replaceChildFragment(stkAddUnitFragment, true, StkAddUnitFragment.getTAG());
    } else {
      ((MainActivity) getLifecycleActivity()).addFragment(stkAddUnitFragment, StkAddUnitFragment.getTAG());
    }
  }

  @OnClick(R.id.btn_add_unit) public void onClickAddUnit(View view) {
    // A positive quantity whose lots are not yet complete is required before more lots can be
    // added.
    if (mMovementQty > 0) {
      if (!completedQty()) {
        // The app-level flag is set before navigating, so a second tap while it is set returns
        // early instead of opening another add-unit screen.
        if (BaseApplication.getBaseApplication().isLoadPoAddUnitScreen()) {
          return;
        }
        BaseApplication.getBaseApplication().setLoadPoAddUnitScreen(true);
        goToAddUnitFragment();
      } else {
        showTopSnackBar(getResources().getString(R.string.invalid_entered_movement_qty),
            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
      }
    } else {
      showTopSnackBar(getResources().getString(R.string.movement_qty_empty),
          ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
    }
  }

  @OnClick(R.id.btn_submit) public void onClickConfirm(View view) {
    if (mMovementQty > 0) {
      // Quantity and sign are written into the request before either branch, so both submit paths
      // send the current values.
      mStkAdjustSubmitRequest.setMovementQty(mMovementQty + "");
      mStkAdjustSubmitRequest.setSignQty(mSignQty);

      // Confirm
      if (isLotAvailable) {
        // With lots the sum must match exactly; e.g. movement 8 with lots 5 and 2 shows the
        // invalid-quantity message instead of submitting.
        if (completedQty()) {
          performSubmitStkAdjustRequest(mStkAdjustSubmitRequest);
        } else {
          showTopSnackBar(getResources().getString(R.string.invalid_entered_movement_qty),
              ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
      } else {
        // Without lots a single placeholder entry with empty lot number, expiry "0" and quantity
        // "0" is added, but only when no lot data exists yet, so repeated confirms do not stack
        // placeholders.
        LotItem lotItem = new LotItem();
        lotItem.setLotNumber("");
        lotItem.setExpireDate("0");
        lotItem.setLotQty("0");
        if (mStkAdjustSubmitRequest.getLotData() == null || mStkAdjustSubmitRequest.getLotData().isEmpty()) {
          addLotItem(lotItem);
        }
        performSubmitStkAdjustRequest(mStkAdjustSubmitRequest);
      }
    } else {
      showTopSnackBar(getResources().getString(R.string.movement_qty_empty),
          ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
    }
  }

  /**
   * Leaves the screen without submitting; the request is never sent.
   */
  @OnClick(R.id.btn_cancel) public void onClickCancel(View view) {
    // Cancel
    getParentFragmentManager().popBackStack();
  }

  @OnClick(R.id.btn_image_close_empty_screen)
  public void onClickClose(View view) {
    getParentFragmentManager().popBackStack();
  }

  public void performSubmitStkAdjustRequest(StkAdjustSubmitRequest submitRequest) {
    // Email falls back to an empty string when no login is stored or it has no email, and the user
    // code defaults to empty as well.
    String email = "";
    LoginResponse loginData = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
    if (loginData != null) {
      if (loginData.getEmail() != null) {
        email = loginData.getEmail();
      }
    }
    submitRequest.setEmail(email);
    String userCode = preferences.getString("USER_CODE", "");
    submitRequest.setUserCode(userCode);
    // The loading indicator shown here is cleared in showSubmitStkAdjustResponse, the path through
    // which the presenter delivers its result.
    if (CommonUtils.getInstance().isNetworkConnected()) {
      // show loading
      setLoading(true, null);
      ((StkAdjustPresenter) this.presenter).submitStkAdjust(submitRequest);
    } else {
      // show alert no internet
      showAlertDialog(false, "Warning", "No internet connection was found", null);
    }
  }

  @Override
  public void showSubmitStkAdjustResponse(StkAdjustSubmitResponse stkAdjustSubmitResponse) {
    // Loading is cleared first, even when the fragment is no longer added or visible and the rest
    // of the handling is skipped.
    setLoading(false, null);
    if (isAdded() && isVisible()) {
      if (stkAdjustSubmitResponse.isSuccess()) {
        // On success the screen is popped and the confirmation bottom sheet is shown with the
        // response.
        getParentFragmentManager().popBackStack();
        // show bottom sheet details
        showDetailsConfirmBottomSheet(stkAdjustSubmitResponse);
      } else {
        if (stkAdjustSubmitResponse.isTokenExpired()) {
          BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else {
          // API errors with a model state show its first info message, and every other failure
          // shows the response message; the screen is then popped unless the app is in the
          // background.
          if (stkAdjustSubmitResponse.isAPIError() && stkAdjustSubmitResponse.getModelState() != null) {
            showTopSnackBar(stkAdjustSubmitResponse.getModelState().getInfo().get(0),
                ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
          } else {
            showTopSnackBar(stkAdjustSubmitResponse.getMessage(),
                ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
          }
          if (!BaseApplication.getBaseApplication().isAppIsBackground()) {
            getParentFragmentManager().popBackStack();
          }
        }
      }
    }
  }

  /**
   * Required by StkAdjustView; this screen only submits, so the lookup and config callbacks do
   * nothing here.
   */
  @Override
  public void showGetProductDetailForSkuResponse(BinItemResponse binItemResponse) {
    // not implemented
  }

  @Override
  public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
    // not implemented
  }

  @Override
  public void showStkAdjustConfigResponse(StkAdjustConfigResponse stkAdjustConfigResponse) {
    // not implemented
  }
}
