/*
 * Shows the completed picking slips of one pick run, grouped by slip, and lets the picker change a
 * picked quantity, confirm a slip or complete or leave the whole run. The run number comes from
 * the fragment arguments in onCreate, and onCreateView inflates the list container, the loading
 * overlay and the floating menu. Each request builder reads the signed-in user's JSON and code
 * from the package's SharedPreferences, fills a request object and hands it to the
 * PickingPresenter. The presenter answers through the PickingView callbacks, which hide the loader
 * and show a snackbar or dialog. Completing or leaving the run is also posted to the
 * activity-scoped TabViewModel with status "3" or "2".
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.activityViewModels

import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.nightonke.boommenu.BoomButtons.HamButton
import com.nightonke.boommenu.BoomMenuButton
import com.galrivex.nzs.R
import com.galrivex.nzs.common.CommonUtils
import com.galrivex.nzs.domain.v2.PickingService
import com.galrivex.nzs.domain.v2.PickingServiceImpl
import com.galrivex.nzs.dto.FloatingButtonCodinates
import com.galrivex.nzs.dto.kot_dto.PickingOutstandingShowMessage
import com.galrivex.nzs.dto.kot_dto.TabViewModel
import com.galrivex.nzs.model.entities.request.v2.CompletePikcRunRequest
import com.galrivex.nzs.model.entities.request.v2.ConfirmPickingDetailsRequest
import com.galrivex.nzs.model.entities.request.v2.EditPickQtyRequest
import com.galrivex.nzs.model.entities.request.v2.LeavePickRequest
import com.galrivex.nzs.model.entities.request.v2.PickingCompletedListRequest
import com.galrivex.nzs.model.entities.response.ProductDetailsResponce
import com.galrivex.nzs.model.entities.response.v2.CompletePickRunResponse
import com.galrivex.nzs.model.entities.response.v2.CompleteProductsByZoneResponse
import com.galrivex.nzs.model.entities.response.v2.CompletedProduct
import com.galrivex.nzs.model.entities.response.v2.CompletedProductsResponse
import com.galrivex.nzs.model.entities.response.v2.CompletedSlip
import com.galrivex.nzs.model.entities.response.v2.ConfirmPickingDetailsResponse
import com.galrivex.nzs.model.entities.response.v2.EditPickQtyResponce
import com.galrivex.nzs.model.entities.response.v2.GetScanSlipListResponse
import com.galrivex.nzs.model.entities.response.v2.GetZoneListResponceData
import com.galrivex.nzs.model.entities.response.v2.LeavePickRunResponse
import com.galrivex.nzs.model.entities.response.v2.Login_responce_v2
import com.galrivex.nzs.model.entities.response.v2.OutsTandingProductResponce
import com.galrivex.nzs.model.entities.response.v2.PickedProductResponce
import com.galrivex.nzs.model.entities.response.v2.PickingScanSlipResponse
import com.galrivex.nzs.model.entities.response.v2.ProductListSummaryResponce
import com.galrivex.nzs.model.entities.response.v2.RePrintResponse
import com.galrivex.nzs.model.entities.response.v2.UpdatePickQtyResponce
import com.galrivex.nzs.model.rest.Service_v2
import com.galrivex.nzs.mvp.presenters.v2.PickingPresenter
import com.galrivex.nzs.mvp.presenters.v2.PickingPresenterImpl
import com.galrivex.nzs.mvp.views.v2.PickingView
import com.galrivex.nzs.ui.activities.MainActivity
import com.galrivex.nzs.ui.fragments.BaseFragment
import com.galrivex.nzs.ui.utils.v2.OnSwipeTouchListener_v11
import com.galrivex.nzs.utils.v2.AppScheduler_v2

/**
 * Implements PickingView so the presenter can deliver its responses here; the callbacks with empty
 * bodies are for responses this screen does not act on.
 */
class PM_by_picking_slip : BaseFragment(), PickingView {

    /**
     * Assigned in onCreateView before saveFloatingBtnXY and setUpFloatingActionMenu run; both read
     * it, so they must stay after that assignment or the lateinit access throws.
     */
    lateinit var bmb: BoomMenuButton
    /**
     * Holds the animated loading image; setLoading sets its background to the frame animation each
     * time it is called.
     */
    protected var img: ImageView? = null
    /**
     * Overlay toggled by setLoading; until onCreateView assigns it, setLoading(Boolean) does
     * nothing.
     */
    protected var loadingView: RelativeLayout? = null
    /**
     * Made visible only when setSlipData receives at least one slip.
     */
    private var mMainFrame: FrameLayout? = null
    private var ll_mainLayout: LinearLayout? = null
    /**
     * Made visible only when setSlipData receives an empty list.
     */
    private var mEmptyText: RelativeLayout? = null
    private var mPickingPresenter: PickingPresenter? = null
    /**
     * Cleared on every completed-slip response and replaced with the server's list when Success is
     * "1".
     */
    private var mCompletedSlips: ArrayList<CompletedSlip>? = null

    /**
     * Read from the arguments under BUNDLE_RUN_NO and sent as runNo in every request this fragment
     * builds.
     */
    private var mRunNo: String? = null
    private var param2: String? = null

    /**
     * Scoped to the host activity, so other fragments of the same activity that observe it receive
     * the status messages posted here.
     */
    private val mTabViewModel: TabViewModel by activityViewModels()
    /**
     * Built once in onCreateView and reused by the quantity popup; each create() makes a new
     * dialog from the builder's current view.
     */
    var popUpDialog: AlertDialog.Builder? = null
    /**
     * Separate builder for the dangerous-goods popup, so its view never replaces the quantity
     * popup's view.
     */
    private var popUpDialogDGData: AlertDialog.Builder? = null

    /**
     * Returns a fragment without arguments, so mRunNo stays null; the companion newInstance is the
     * variant that carries a run number.
     */
    fun newInstance(): PM_by_picking_slip {
        return PM_by_picking_slip()
    }

    /**
     * Wires the presenter to a PickingServiceImpl over Service_v2 and an AppScheduler_v2, using
     * the host as Activity context. attachView registers this fragment as the target of the
     * response callbacks, then onCreate starts the presenter. Any exception is only printed, and
     * every later request uses mPickingPresenter!!, so the presenter must be set before a request
     * is sent.
     */
    override fun initializePresenter() {
        try {
            val service: PickingService = PickingServiceImpl(Service_v2())
            mPickingPresenter = PickingPresenterImpl(
                context as Activity,
                service,
                AppScheduler_v2()
            )
            (mPickingPresenter as PickingPresenterImpl).attachView(this)
            (mPickingPresenter as PickingPresenterImpl).onCreate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With a network connection the loader is shown and the completed slips are requested; without
     * one only a warning dialog appears and no list loads.
     */
    override fun setUpUI() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true)
            callApi()
        } else {
            showAlertDialog(
                false,
                "Warning",
                "No internet connection was found",
                null
            )
        }
    }

    /**
     * Builds a PickingCompletedListRequest for the current run and zone with the user's
     * credentials; the answer arrives in showCompletedProductsBySlip.
     */
    private fun callApi() {
        val prefs: SharedPreferences? =
            context?.getSharedPreferences(context?.getPackageName(), Context.MODE_PRIVATE)
        val gson = Gson()
        // USER_INFO holds a serialized Login_responce_v2 and supplies the stock room and email
        // below, so the login flow must have stored it before this screen loads.
        val loginResponceV = gson.fromJson(
            prefs?.getString("USER_INFO", null),
            Login_responce_v2::class.java
        )
        // The stored user code travels in the request's Password field.
        val password = prefs?.getString("USER_CODE", "")
        val mPickingCompletedListRequest = PickingCompletedListRequest()
        mPickingCompletedListRequest.runNo = mRunNo
        // The zone is whichever zone id was saved under PICKING_ZONE_ID, read through the
        // CommonUtils helper.
        mPickingCompletedListRequest.Zone = (
            CommonUtils.getInstance().getValueFromSharedPreferences(prefs, "PICKING_ZONE_ID")
        )
        mPickingCompletedListRequest.Password = password
        mPickingCompletedListRequest.StockRoom = loginResponceV.stockRoomCode
        mPickingCompletedListRequest.Email = loginResponceV.email
        // Asynchronous; the loader shown in setUpUI stays up until the presenter calls back.
        mPickingPresenter!!.getCompletedProductBySlip(mPickingCompletedListRequest)
    }

    /**
     * Same credential and zone assembly as callApi, but as a LeavePickRequest; the presenter
     * answers through showLeavePickRunResponse.
     */
    private fun callLeavePickAPI() {
        val isNetworkAvailable = CommonUtils.getInstance().isNetworkConnected()
        if (isNetworkAvailable) {
            setLoading(true, "Loading...")
            val prefs: SharedPreferences? =
                context?.getSharedPreferences(context?.getPackageName(), Context.MODE_PRIVATE)
            val gson = Gson()
            val loginResponceV = gson.fromJson(
                prefs?.getString("USER_INFO", null),
                Login_responce_v2::class.java
            )
            val password = prefs?.getString("USER_CODE", "")
            val mLeavePickRequest = LeavePickRequest()
            mLeavePickRequest.runNo = mRunNo
            mLeavePickRequest.zone = (
                CommonUtils.getInstance().getValueFromSharedPreferences(prefs, "PICKING_ZONE_ID")
            )
            mLeavePickRequest.password = password
            mLeavePickRequest.stockRoom = loginResponceV.stockRoomCode
            mLeavePickRequest.email = loginResponceV.email
            mPickingPresenter!!.leavePickRun(mLeavePickRequest)
        } else {
            // Offline path: the loader is hidden and a warning shown, and no request is made.
            setLoading(false, "Loading...")
            showAlertDialog(
                false,
                "Warning",
                "No internet connection was found",
                null
            )
        }
    }

    /**
     * PickingView callback that this screen leaves empty; scan slip lists are not shown here.
     */
    override fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse) {
    }

    override fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData) {
    }


    /**
     * Success is the string "1", not a boolean. On success the server's slip list replaces
     * mCompletedSlips and is rendered. Otherwise the server message is shown and the loader hidden.
     */
    override fun showCompletedProductsBySlip(mCompletedProductResponse: CompletedProductsResponse) {
        setLoading(false, "Loading...")
        // Clearing happens before the Success check, so the old list is emptied even when the
        // server reports failure.
        mCompletedSlips?.clear()
        if (mCompletedProductResponse.Success == "1") {
            // The response's slip collection is cast to ArrayList and then rendered by
            // setSlipData, which also hides the loader.
            mCompletedSlips = mCompletedProductResponse.slips as ArrayList<CompletedSlip>?
            setSlipData(mCompletedSlips!!) // Set product data from completed list
        } else {
            showSnackBar(mCompletedProductResponse.Message)
            setLoading(false)
        }
    }

    override fun showCompletedSlipsByZoneResponse(completeProductsByZoneResponse: CompleteProductsByZoneResponse) {
    }


    /**
     * Shows the server message as a success snackbar without checking a Success field, then posts
     * status "2" to the shared TabViewModel so observers can react to the run being left.
     */
    override fun showLeavePickRunResponse(mleavePickRunResponse: LeavePickRunResponse) {
        setLoading(false, "Loading...")
        showSnackBarSuccess(mleavePickRunResponse.Message)
        val mPickingOutstandingShowMessage = PickingOutstandingShowMessage()
        mPickingOutstandingShowMessage.mStatus = "2"
        mPickingOutstandingShowMessage.outstandingErrorMessage = "test"
        mTabViewModel.setMessage(mPickingOutstandingShowMessage)
    }

    /**
     * Confirming one slip only reports the outcome; the list on screen is not reloaded, so slip
     * status icons keep their earlier values.
     */
    override fun showConfirmedPickingDetailsResponse(mConfirmedPickingDetailsResponse: ConfirmPickingDetailsResponse) {
        setLoading(false, "Loading...")
        if (mConfirmedPickingDetailsResponse.Success == "1") {
            showSnackBarSuccess(mConfirmedPickingDetailsResponse.Message)
        } else {
            // Prefixing with an empty string turns a null message into the text "null" instead of
            // passing null on.
            showSnackBarError("" + mConfirmedPickingDetailsResponse.Message)
        }
    }

    override fun showUpdatePickQty(mUpdatePickQtyResponce: UpdatePickQtyResponce) {
    }

    /**
     * On Success "1" the run counts as finished: a success snackbar is shown and status "3" with
     * an empty message is posted to the TabViewModel. Any other value shows the server message as
     * an error, and exceptions are only printed.
     */
    override fun showCompletePickRunResponse(completePickRunResponse: CompletePickRunResponse) {
        try {
            setLoading(false, "Loading...")
            if (completePickRunResponse.Success == "1") {
                showSnackBarSuccess("" + completePickRunResponse.Message)
                val mPickingOutstandingShowMessage = PickingOutstandingShowMessage()
                mPickingOutstandingShowMessage.mStatus = "3"
                mPickingOutstandingShowMessage.outstandingErrorMessage = ""
                mTabViewModel.setMessage(mPickingOutstandingShowMessage)
            } else {
                showSnackBarError("" + completePickRunResponse.Message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setUpToolBar() {
    }

    /**
     * Hides the loading overlay through both setLoading overloads.
     */
    override fun showErrorMessage(message: String) {
        setLoading(false)
        setLoading(false, "Loading...")
    }

    /**
     * The background is reset to animi_list and cast to AnimationDrawable on every call, so
     * frameAnimation always refers to the drawable now on img. show true starts the frames and
     * reveals the overlay; false stops them and removes the overlay from layout with GONE.
     */
    fun setLoading(show: Boolean) {
        if (null != loadingView) {
            img!!.setBackgroundResource(R.drawable.animi_list)
            frameAnimation = img?.background as AnimationDrawable
            if (show) {
                frameAnimation.start()
                loadingView!!.visibility = View.VISIBLE
            } else {
                frameAnimation.stop()
                loadingView!!.visibility = View.GONE
            }
        }
    }

    /**
     * Reads the run number under BUNDLE_RUN_NO, the key the companion newInstance writes; with no
     * arguments mRunNo stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mRunNo = it.getString("BUNDLE_RUN_NO")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_p_m_by_picking_slip, container, false)
        // Binds any ButterKnife-annotated members to the inflated view; the views below are looked
        // up by hand.
        ButterKnife.bind(this, view)
        bmb = view.findViewById(R.id.bmb)
        mMainFrame = view.findViewById(R.id.fl_completed_frame) as FrameLayout?
        mEmptyText = view.findViewById(R.id.noDataTxt) as RelativeLayout?
        loadingView = view.findViewById(R.id.rl_progress) as RelativeLayout
        img = view.findViewById(R.id.loading) as ImageView

        // Runs before setUpFloatingActionMenu, storing bmb's current x and y in MainActivity
        // before updateFloatingBtnXY reads a location back from it.
        saveFloatingBtnXY()
        setUpFloatingActionMenu()

        ll_mainLayout = view.findViewById(R.id.ll_completedListMainLayout) as LinearLayout?

        popUpDialog = AlertDialog.Builder(context)
        popUpDialogDGData = AlertDialog.Builder(context)

        return view
    }

    /**
     * Builds the whole list by hand: one inflated row per slip, each with a collapsed top section
     * and an expandable detail section, and one inflated product row per item placed inside that
     * slip's item layout. For example 2 slips with 3 and 1 items give 2 slip rows and 4 product
     * rows. An empty list shows the empty message instead, and both paths end by hiding the
     * loader.
     */
    fun setSlipData(mList: ArrayList<CompletedSlip>) {
        if (mList.size > 0) {
            mMainFrame?.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(context)

            for (mCompletedSlipCls in mList) {
                // Inflated with a null parent; the row takes its layout params only when it is
                // added to ll_mainLayout at the end of the loop.
                val mPickingZoneListItem =
                    inflater.inflate(R.layout.layout_completed_list_item_main, null)
                val slipNoTxt =
                    mPickingZoneListItem.findViewById<TextView>(R.id.lbl_completedList_slipCode)
                val itemQty =
                    mPickingZoneListItem.findViewById<TextView>(R.id.nz_item_qty)
                val nextZone =
                    mPickingZoneListItem.findViewById<TextView>(R.id.nz_next_zone_num)
                val zoneNo =
                    mPickingZoneListItem.findViewById<TextView>(R.id.nz_zone_num)
                val imgSlipStatusIndicator =
                    mPickingZoneListItem.findViewById<ImageView>(R.id.img_slip_status_indicator)
                val llCompletedSlipItemTop =
                    mPickingZoneListItem.findViewById<LinearLayout>(R.id.ll_completedSlipItem_top)

                // Second Views
                val rlCompletedListDetails =
                    mPickingZoneListItem.findViewById<RelativeLayout>(R.id.rl_completedList_details)
                val slipNoTxt1 =
                    mPickingZoneListItem.findViewById<TextView>(R.id.lbl_completedList_Code)
                val itemQty1 = mPickingZoneListItem.findViewById<TextView>(R.id.nz_slip_item_qty)
                val zoneNo1 =
                    mPickingZoneListItem.findViewById<TextView>(R.id.nz_slip_zone_num)
                val imgSlipItemsToggle =
                    mPickingZoneListItem.findViewById<ImageView>(R.id.img_slip_items_toggle)
                val llCompletedListItemLayout =
                    mPickingZoneListItem.findViewById<LinearLayout>(R.id.ll_completed_list_itemLayout)

                // Third View
                val nextSlipZone =
                    mPickingZoneListItem.findViewById<TextView>(R.id.nz_next_slip_zone_num)
                val imgSlipItemStatusIndicator =
                    mPickingZoneListItem.findViewById<ImageView>(R.id.img_slip_item_status_indicator)
                // Only the exact string "Completed" gets the completed icon; any other value, null
                // included, shows the partially completed icon in both sections.
                val isSlipCompleted = mCompletedSlipCls.completion
                slipNoTxt.text = mCompletedSlipCls.slipNo
                itemQty.text = mCompletedSlipCls.itemsCount
                // NextZone is written to both the collapsed and the expanded section so either
                // view shows it.
                nextZone.text = mCompletedSlipCls.NextZone
                zoneNo.text = mCompletedSlipCls.zone
                nextSlipZone.text = mCompletedSlipCls.NextZone
                if (isSlipCompleted == "Completed") {
                    imgSlipStatusIndicator.setImageResource(R.drawable.ic_completed_slip)
                    imgSlipItemStatusIndicator.setImageResource(R.drawable.ic_completed_slip)
                } else {
                    imgSlipStatusIndicator.setImageResource(R.drawable.ic_parcially_completed)
                    imgSlipItemStatusIndicator.setImageResource(R.drawable.ic_parcially_completed)
                }
                // Tapping the top section swaps it for the detail section; isShown is true only
                // when the view and all its ancestors are visible, so it tests what the picker
                // actually sees.
                llCompletedSlipItemTop.setOnClickListener {
                    if (rlCompletedListDetails.isShown) {
                        rlCompletedListDetails.visibility = View.GONE
                        llCompletedSlipItemTop.visibility = View.VISIBLE
                    } else {
                        rlCompletedListDetails.visibility = View.VISIBLE
                        llCompletedSlipItemTop.visibility = View.GONE
                    }
                }
                // The toggle icon decides by whether the item list layout is showing, not the
                // detail block, then swaps the same two sections as the click listener above.
                imgSlipItemsToggle.setOnClickListener {
                    if (llCompletedListItemLayout.isShown) {
                        rlCompletedListDetails.visibility = View.GONE
                        llCompletedSlipItemTop.visibility = View.VISIBLE
                    } else {
                        rlCompletedListDetails.visibility = View.VISIBLE
                        llCompletedSlipItemTop.visibility = View.GONE
                    }
                }
                slipNoTxt1.text = mCompletedSlipCls.slipNo
                itemQty1.text = mCompletedSlipCls.itemsCount
                zoneNo1.text = mCompletedSlipCls.zone
                // A tap toggles the detail view, a left swipe asks to confirm the slip
                llCompletedSlipItemTop.setOnTouchListener(object :
                    OnSwipeTouchListener_v11(context) {
                    // An upward swipe only writes a log entry.
                    override fun onSwipeTop() {
                        Log.i("test swipe", "tst")
                    }

                    // A left swipe on a slip asks whether to confirm that slip number; choosing
                    // Complete sends callCompleteSlipAPI.
                    override fun onSwipeLeft() {
                        super.onSwipeLeft()
                        showCompleteSlipDialog(mCompletedSlipCls.slipNo)
                    }

                    // ACTION_UP is passed to super.onTouch first so a swipe is detected, then
                    // it toggles the row and returns true.
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        return when (event.action) {
                            MotionEvent.ACTION_UP -> {
                                super.onTouch(v, event)
                                if (llCompletedListItemLayout.isShown) {
                                    rlCompletedListDetails.visibility = View.GONE
                                    llCompletedSlipItemTop.visibility = View.VISIBLE
                                } else {
                                    rlCompletedListDetails.visibility = View.VISIBLE
                                    llCompletedSlipItemTop.visibility = View.GONE
                                }
                                // Returning true consumes ACTION_UP, so the view's own
                                // onTouchEvent never sees it and the click listener set above does
                                // not fire on it; the toggle here takes its place.
                                true
                            }
                            else -> super.onTouch(v, event)
                        }
                    }
                })
                // Each item of the slip becomes one product row appended to that slip's item
                // layout in list order.
                for (mComleteItems in mCompletedSlipCls.Items) {
                    val mProductListForPM =
                        inflater.inflate(R.layout.product_list_picked_item, null)

                    val view_picked_ps_numbers =
                        mProductListForPM.findViewById<TextView>(R.id.picked_ps_numbers)
                    val view_pc = mProductListForPM.findViewById<TextView>(R.id.view_pc)
                    val view_ic = mProductListForPM.findViewById<TextView>(R.id.view_ic)
                    val view_bin_qty = mProductListForPM.findViewById<TextView>(R.id.bin_qty)
                    val view_zone_no = mProductListForPM.findViewById<TextView>(R.id.zone_no)
                    val view_ordered_qty = mProductListForPM.findViewById<TextView>(R.id.ordered_qty)
                    val imgUrl = mProductListForPM.findViewById<ImageView>(R.id.img_url)
                    val imgBtnPrint = mProductListForPM.findViewById<ImageView>(R.id.img_btn_print)
                    val textQty      = mProductListForPM.findViewById<TextView>(R.id.text_qty)
                    val labelDg =
                        mProductListForPM.findViewById<ImageView>(R.id.label_dg) // Dangerous goods label


                    view_pc.text = mComleteItems.Name
                    view_ic.text = mComleteItems.ItemCode
                    view_picked_ps_numbers.text = mComleteItems.pickslip
                    view_bin_qty.text = mComleteItems.bin
                    view_zone_no.text = mComleteItems.zone
                    view_ordered_qty.text = mComleteItems.orderedQuantity
                    // The small image URL is shown in the row and reused by the dangerous-goods
                    // popup.
                    val imgUrlStr = mComleteItems.ItmImageSmal
                    textQty.text = mComleteItems.pickedQuantity

                    // Glide is started only while the fragment still has a context, because
                    // requireContext throws once it is detached.
                    if (context != null) {
                        Glide.with(requireContext()).load(imgUrlStr)
                            .into(imgUrl)
                    }
                    llCompletedListItemLayout.addView(mProductListForPM)
                    // The print icon opens the quantity-edit popup for this item; showPopUp is
                    // resolved by argument type, and a CompletedProduct selects the editing
                    // overload.
                    imgBtnPrint.setOnClickListener {
                        try {
                            val isNetworkAvailable =
                                CommonUtils.getInstance().isNetworkConnected()
                            if (isNetworkAvailable) {
                                showPopUp(mComleteItems)
                            } else {
                                showAlertDialog(
                                    false,
                                    "Warning",
                                    "No internet connection was found",
                                    null
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Only dgItem "1" shows the dangerous-goods label; the UN number and class are
                    // read now, so dgData must be present for such items, and later taps show
                    // these captured values.
                    if (mComleteItems.dgItem == "1") {
                        labelDg.visibility = View.VISIBLE
                        val dgData = mComleteItems.dgData
                        val unNo = dgData.unNo
                        val dgClass = dgData.DGclass
                        labelDg.setOnClickListener {
                            showPopUp(unNo, dgClass, mComleteItems.ItmImageSmal)
                        }
                    } else {
                        labelDg.visibility = View.GONE
                    }
                }
                // The finished slip row, with all its product rows, is appended to the main list
                // container.
                ll_mainLayout?.addView(mPickingZoneListItem)
            }
        } else {
            mEmptyText?.visibility = View.VISIBLE
        }
        // Runs for both empty and non-empty lists, so the loader from setUpUI is always hidden
        // once rendering ends.
        setLoading(false)
    }

    /**
     * Shows the UN number, class and item image of a dangerous-goods item in a bottom-anchored
     * dialog. setView replaces the builder's previous view, so each call shows fresh content. The
     * dialog is not cancelable, so only the close icon dismisses it, and any exception while
     * building it is only printed.
     */
    private fun showPopUp(unNo: String, DGclass: String, itmImageSmal: String) {
        try {
            val photoPopupDialog =
                layoutInflater.inflate(R.layout.pm_danger_gods_popup_screen, null)
            popUpDialogDGData!!.setView(photoPopupDialog)
            val alertDialog = popUpDialogDGData!!.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            alertDialog.setCancelable(false)
            alertDialog.window!!.setGravity(Gravity.BOTTOM)
            val btn_close = photoPopupDialog.findViewById<ImageView>(R.id.btn_close)
            val edUnNo = photoPopupDialog.findViewById<TextView>(R.id.id_un_number)
            val edClassName = photoPopupDialog.findViewById<TextView>(R.id.id_class_name)
            val dgImageView = photoPopupDialog.findViewById<ImageView>(R.id.dg_img_view)

            alertDialog.show()
            edUnNo.text = unNo
            edClassName.text = DGclass
            context?.let {
                // Loads through the fragment's context only when it is still attached.
                Glide.with(it).load(itmImageSmal)
                    .into(dgImageView)
            }

            btn_close.setOnClickListener { alertDialog.dismiss() }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * FloatingActionMenu is setup here
     */
    private fun setUpFloatingActionMenu() {
        // The 3D transform is turned off and 300 ms is the menu's animation duration.
        bmb.isUse3DTransformAnimation = false
        bmb.setDuration(300L)
        updateFloatingBtnXY()
        // The number of buttons comes from the piece-place setting on bmb; only indexes 0, 1 and 2
        // get a builder, so a setting with 3 pieces yields Complete, Leave and Cancel in that
        // order.
        val buttonCount = bmb.piecePlaceEnum.pieceNumber()
        for (i in 0 until buttonCount) {
            val builder =
                HamButton.Builder()
                    .normalColor(resources.getColor(R.color.nzs_text_color_theme))
                    .pieceColor(Color.WHITE)
                    .containsSubText(false)
                    .imagePadding(
                        Rect(
                            resources.getInteger(R.integer.floating_menu_item_icon_padding),
                            resources.getInteger(R.integer.floating_menu_item_icon_padding),
                            resources.getInteger(R.integer.floating_menu_item_icon_padding),
                            resources.getInteger(R.integer.floating_menu_item_icon_padding)
                        )
                    )
                    .highlightedColorRes(R.color.nzs_button_color_orange)
                    .rippleEffect(false)
            when (i) {
                0 -> {
                    builder.normalImageRes(R.drawable.pm_img_complete)
                        .normalText(getString(R.string.complete))
                        .listener {
                            // Complete sends the whole pick run through completePickRun.
                            completePickRun()
                        }
                    bmb.addBuilder(builder)
                }

                1 -> {
                    builder.normalImageRes(R.drawable.pm_img_leave)
                        .normalText(getString(R.string.lbl_leave))
                        .listener {
                            // Leave sends the leave request through callLeavePickAPI.
                            callLeavePickAPI()
                        }
                    bmb.addBuilder(builder)
                }

                2 -> {
                    builder.normalImageRes(R.drawable.pm_img_cancel)
                        .normalText(getString(R.string.fab_cancel))
                        .listener {
                        }
                    bmb.addBuilder(builder)
                }
            }
        }
    }

    private fun updateFloatingBtnXY() {
        // Set floating menu button location.
        if (null != bmb) {
            // The host must be MainActivity, which stores the floating button position; the cast
            // fails for any other activity type.
            val baseActivity = lifecycleActivity as MainActivity?
            val floatingButtonLocation = baseActivity!!.retrieveFloatingButtonLocations()
            val displayMetrics = resources.displayMetrics
            // A location kept by MainActivity wins; otherwise the button is placed relative to the
            // screen size in pixels.
            if (null != floatingButtonLocation) {
                bmb.x = floatingButtonLocation.x
                bmb.y = floatingButtonLocation.y
            } else {
                val display =
                    requireActivity().windowManager.defaultDisplay
                val size = Point()
                display.getSize(size)
                val width = size.x
                val height = size.y
                // Offsets scale with screen density: on a 1080 by 1920 screen at 480 dpi, x is
                // 1080 minus 240, giving 840, and y is 1920 minus 768, giving 1152.
                bmb.x = width - displayMetrics.densityDpi * 0.5f
                bmb.y = height - displayMetrics.densityDpi * 1.6f
            }
        }
    }

    /**
     * Stores bmb's current coordinates in MainActivity through a FloatingButtonCodinates object.
     */
    private fun saveFloatingBtnXY() {
        if (null != bmb) {
            val floatingButtonLocation = FloatingButtonCodinates()
            floatingButtonLocation.x = bmb.x
            floatingButtonLocation.y = bmb.y
            val baseActivity = lifecycleActivity as MainActivity?
            baseActivity!!.saveFloatingButtonLocations(floatingButtonLocation)
        }
    }

    /**
     * Show PopUp when item is clicked
     * @param itemOBJ get product details
     */
    private fun showPopUp(itemOBJ: CompletedProduct) {
        // The dialog reuses popUpDialog with a newly inflated view, has a transparent background,
        // is anchored to the bottom and is not cancelable, so only the close icon or a successful
        // save dismisses it. Exceptions while building it are only printed.
        try {

            val photoPopupDialog =
                layoutInflater.inflate(R.layout.fragment_p_m_product_list_popup_screen, null)
            popUpDialog!!.setView(photoPopupDialog)
            val alertDialog = popUpDialog!!.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            alertDialog.setCancelable(false)
            alertDialog.window!!.setGravity(Gravity.BOTTOM)
            val btn_close = photoPopupDialog.findViewById<ImageView>(R.id.btn_close)
            val buttonDecreaseContainer =
                photoPopupDialog.findViewById<RelativeLayout>(R.id.button_decrease_container)
            val textQty = photoPopupDialog.findViewById<EditText>(R.id.text_qty)
            val buttonIncrease = photoPopupDialog.findViewById<ImageView>(R.id.button_increase)
            val editQuantityBtn =
                photoPopupDialog.findViewById<Button>(R.id.editQuantityBtn)
            val productImgIV = photoPopupDialog.findViewById<ImageView>(R.id.productImgIV)

            val productNameTV = photoPopupDialog.findViewById<TextView>(R.id.productNameTV)
            val binTV = photoPopupDialog.findViewById<TextView>(R.id.binTV)
            val imgFilePath = itemOBJ.ItmImageSmal
            val ZoneTV = photoPopupDialog.findViewById<TextView>(R.id.zoneTV)
            val OQtyTV = photoPopupDialog.findViewById<TextView>(R.id.orderedQtyTV)

            if (context != null) {
                Glide.with(requireContext()).load(imgFilePath)
                    .into(productImgIV)
            }

            productNameTV.text = itemOBJ.Name
            binTV.text = itemOBJ.bin
            ZoneTV.text = itemOBJ.zone
            OQtyTV.text = itemOBJ.orderedQuantity


            // The field starts at the quantity already picked, so a save without changes resends
            // that value.
            textQty.setText(itemOBJ.pickedQuantity)
            alertDialog.show()

            // Decrements by one while the value is above zero and leaves 0 as 0, so 3 becomes 2
            // and 0 stays 0; a negative typed value is left unchanged, and non-numeric text throws
            // a NumberFormatException that is caught and printed.
            buttonDecreaseContainer.setOnClickListener {
                try {
                    val getQty = textQty.text.toString()
                    var mStartQty = Integer.valueOf(getQty).toInt()
                    if (mStartQty > 0) {
                        mStartQty -= 1
                        textQty.setText("" + mStartQty)
                    } else if (mStartQty == 0) {
                        textQty.setText("" + mStartQty)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A long press on decrease sets the quantity straight to 0.
            buttonDecreaseContainer.setOnLongClickListener {
                textQty.setText("0")
                true
            }
            // Increments by one up to the ordered quantity: with 5 ordered, 4 becomes 5, while 5
            // shows the exceed message and stays 5.
            buttonIncrease.setOnClickListener {
                try {
                    val OQty = itemOBJ.orderedQuantity
                    val mMax = Integer.valueOf(OQty).toInt()
                    val getQty = textQty.text.toString()
                    var mStartQty = Integer.valueOf(getQty).toInt()
                    if (mStartQty < mMax) {
                        mStartQty += 1
                        textQty.setText("" + mStartQty)
                    } else {
                        showSnackBarError(resources.getString(R.string.picking_msg_exceed))
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A long press on increase fills in the full ordered quantity.
            buttonIncrease.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    val OQty = itemOBJ.orderedQuantity
                    textQty.setText("$OQty")
                    return true
                }
            })


            // Saving needs a network connection, a non-empty field and a value no greater than the
            // ordered quantity; each failed check shows a message and leaves the dialog open,
            // while a pass sends editPickQty and closes it.
            editQuantityBtn.setOnClickListener {
                val isNetworkAvailable = CommonUtils.getInstance().isNetworkConnected()
                if (isNetworkAvailable) {
                    if (textQty.text.length > 0) {
                        if (Integer.parseInt(textQty.text.toString()) <= Integer.parseInt(
                                itemOBJ.orderedQuantity
                            )
                        ) {
                            // WebId is passed as the scan code, which editPickQty flags with
                            // IsWebId "1"; the item's own zone and order line are sent, not the
                            // saved picking zone.
                            editPickQty(
                                textQty.text.toString(),
                                itemOBJ.WebId,
                                itemOBJ.pickslip,
                                itemOBJ.zone,
                                itemOBJ.OrderlineNo
                            )
                            alertDialog.dismiss()
                        } else {
                            showSnackBarError(resources.getString(R.string.picking_msg_exceed))
                        }

                    } else {
                        showSnackBarError(resources.getString(R.string.picking_msg_empty))
                    }
                } else {
                    showAlertDialog(
                        false,
                        "Warning",
                        "No internet connection was found",
                        null
                    )
                }
            }

            btn_close.setOnClickListener { alertDialog.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the new picked quantity for one order line of one slip, identified by slip number,
     * zone, order line and web id, plus the run number and user credentials. The presenter answers
     * through showEditPickQtyResponce. Exceptions while building the request are printed and the
     * loader is hidden, so the overlay does not stay up.
     */
    private fun editPickQty(
        qty: String,
        itmBarcode: String,
        pickSlip: String,
        zone: String,
        orderLineNo: String
    ) {
        val isNetworkAvailable = CommonUtils.getInstance().isNetworkConnected()
        if (isNetworkAvailable) {
            setLoading(true, "Loading...")
            try {
                val prefs: SharedPreferences? =
                    context?.getSharedPreferences(context?.getPackageName(), Context.MODE_PRIVATE)
                val gson = Gson()
                val loginResponceV = gson.fromJson(
                    prefs?.getString("USER_INFO", null),
                    Login_responce_v2::class.java
                )
                val password = prefs?.getString("USER_CODE", "")
                val mEditPickQtyRequest = EditPickQtyRequest()
                mEditPickQtyRequest.email = loginResponceV.email
                // Tells the server that scanCode carries the item's web id rather than a scanned
                // barcode.
                mEditPickQtyRequest.IsWebId = "1" // "isWebId":"1"
                mEditPickQtyRequest.password = password
                mEditPickQtyRequest.quantity = qty
                mEditPickQtyRequest.scanCode = itmBarcode
                mEditPickQtyRequest.slipNumber = pickSlip
                mEditPickQtyRequest.stockRoom = loginResponceV.stockRoomCode
                mEditPickQtyRequest.zone = zone
                mEditPickQtyRequest.runNo = mRunNo
                mEditPickQtyRequest.orderLine = orderLineNo
                mPickingPresenter!!.getEditPickQty(mEditPickQtyRequest)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                setLoading(false, "Loading...")
            }
        } else {
            setLoading(false, "Loading...")
            showAlertDialog(
                false,
                "Warning",
                "No internet connection was found",
                null
            )
        }
    }

    /**
     * Success "1" shows the server message in a snackbar; anything else opens a warning dialog
     * with that message. The list on screen is not reloaded, so product rows keep their old picked
     * quantities.
     */
    override fun showEditPickQtyResponce(mEditPickQtyResponce: EditPickQtyResponce) {
        try {
            setLoading(false, "Loading...")
            if (mEditPickQtyResponce.success == "1") {
                showSnackBar("" + mEditPickQtyResponce.message)
            } else {
                showAlertDialog(
                    false,
                    "Warning",
                    mEditPickQtyResponce.message,
                    null
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun showRePrintResponse(sRePrintResponse: RePrintResponse) {
    }

    override fun showProductPicked(mPickedProductResponce: PickedProductResponce) {
    }

    override fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce) {
    }

    override fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce) {
    }


    override fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse) {
    }

    override fun showProductListSummery(mProductListSummery: ProductListSummaryResponce) {
    }

    /**
     * Confirmation asked after a left swipe on a slip; Complete sends callCompleteSlipAPI for that
     * slip number, while Cancel, back or a tap outside closes it without a request.
     */
    fun showCompleteSlipDialog(slipNumber: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Do you want to Confirm this slip $slipNumber.")
        builder.setCancelable(true)
        builder.setPositiveButton(
            "Complete"
        ) { _, _ -> callCompleteSlipAPI(slipNumber) }

        builder.setNegativeButton(
            "Cancel"
        ) { dialog, _ -> dialog.cancel() }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Builds a ConfirmPickingDetailsRequest like the other run requests but with the slip number
     * added, so only that slip is confirmed; the result comes back in
     * showConfirmedPickingDetailsResponse.
     */
    private fun callCompleteSlipAPI(slipNO: String) {
        val isNetworkAvailable = CommonUtils.getInstance().isNetworkConnected()
        if (isNetworkAvailable) {
            setLoading(true, "Loading...")
            val prefs: SharedPreferences? =
                context?.getSharedPreferences(context?.getPackageName(), Context.MODE_PRIVATE)
            val gson = Gson()
            val loginResponceV = gson.fromJson(
                prefs?.getString("USER_INFO", null),
                Login_responce_v2::class.java
            )
            val password = prefs?.getString("USER_CODE", "")
            val mConfirmPickingDetailsRequest = ConfirmPickingDetailsRequest()
            mConfirmPickingDetailsRequest.runNo = mRunNo
            mConfirmPickingDetailsRequest.Zone = (
                CommonUtils.getInstance().getValueFromSharedPreferences(prefs, "PICKING_ZONE_ID")
            )
            mConfirmPickingDetailsRequest.Password = password
            mConfirmPickingDetailsRequest.StockRoom = loginResponceV.stockRoomCode
            mConfirmPickingDetailsRequest.Email = loginResponceV.email
            mConfirmPickingDetailsRequest.SlipNumber = slipNO
            mPickingPresenter!!.confirmPickingDetails(mConfirmPickingDetailsRequest)
        } else {
            setLoading(false, "Loading...")
            showAlertDialog(
                false,
                "Warning",
                "No internet connection was found",
                null
            )
        }
    }

    /**
     * Asks the server to complete the whole run for the saved zone; showCompletePickRunResponse
     * handles the answer and posts status "3" on success.
     */
    private fun completePickRun() {
        val isNetworkAvailable = CommonUtils.getInstance().isNetworkConnected()
        if (isNetworkAvailable) {
            setLoading(true, "Loading...")
            // Same preferences file as the other request builders, named after the app's package
            // and private to it.
            val prefs: SharedPreferences? = context?.getSharedPreferences(context?.packageName,
                Context.MODE_PRIVATE
            )
            val gson = Gson()
            val loginResponceV = gson.fromJson(
                prefs?.getString("USER_INFO", null),
                Login_responce_v2::class.java
            )
            val password = prefs?.getString("USER_CODE", "")
            val mCompletePickRunRequest = CompletePikcRunRequest()
            mCompletePickRunRequest.runNo = mRunNo
            mCompletePickRunRequest.Zone = (
                CommonUtils.getInstance().getValueFromSharedPreferences(
                    prefs,
                    "PICKING_ZONE_ID"
                )
            )
            mCompletePickRunRequest.Password = password
            mCompletePickRunRequest.StockRoom = loginResponceV.stockRoomCode
            mCompletePickRunRequest.Email = loginResponceV.email
            mPickingPresenter!!.completePickRun(mCompletePickRunRequest)
        } else {
            setLoading(false, "Loading...")
            showAlertDialog(
                false,
                "Warning",
                "No internet connection was found",
                null
            )
        }
    }

    companion object {
        /**
         * JvmStatic exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(mRunNo: String) =
            PM_by_picking_slip().apply {
                // The run number is stored under BUNDLE_RUN_NO, the key onCreate reads back into
                // mRunNo, so every request sends this run.
                arguments = Bundle().apply {
                    putString("BUNDLE_RUN_NO", mRunNo)
                }
            }
    }
}
