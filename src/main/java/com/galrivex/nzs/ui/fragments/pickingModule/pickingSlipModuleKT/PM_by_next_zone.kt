/*
 * Shows the pick run's completed slips grouped by zone and offers floating Complete and Leave
 * actions for that run. The run number travels from newInstance through the argument bundle into
 * mRunNo in onCreate. onCreateView binds the views and places the floating menu. setUpUI then asks
 * the presenter for completed slips, and the answer arrives in showCompletedSlipsByZoneResponse,
 * which builds the list through showList. The presenter from initializePresenter must exist before
 * setUpUI, completePickRun or callLeavePickAPI run, because each dereferences it with !!. The
 * loading overlay is shown before each list request and hidden by showList, a failed response or
 * showErrorMessage.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels

import butterknife.ButterKnife

import com.google.gson.Gson
import com.nightonke.boommenu.BoomButtons.HamButton
import com.nightonke.boommenu.BoomMenuButton
import com.galrivex.nzs.R
import com.galrivex.nzs.common.CommonUtils
import com.galrivex.nzs.domain.v2.PickingServiceImpl
import com.galrivex.nzs.dto.FloatingButtonCodinates
import com.galrivex.nzs.dto.kot_dto.PickedCompletedZone
import com.galrivex.nzs.dto.kot_dto.PickingOutstandingShowMessage
import com.galrivex.nzs.dto.kot_dto.TabViewModel
import com.galrivex.nzs.model.entities.request.v2.CompletePikcRunRequest
import com.galrivex.nzs.model.entities.request.v2.LeavePickRequest
import com.galrivex.nzs.model.entities.request.v2.PickingCompletedByZoneRequest
import com.galrivex.nzs.model.entities.response.ProductDetailsResponce
import com.galrivex.nzs.model.entities.response.v2.CompletePickRunResponse
import com.galrivex.nzs.model.entities.response.v2.CompleteProductsByZoneResponse
import com.galrivex.nzs.model.entities.response.v2.CompletedProductsResponse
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
import com.galrivex.nzs.utils.v2.AppScheduler_v2

import java.util.ArrayList

import kotlin.jvm.JvmStatic

class PM_by_next_zone : BaseFragment(), PickingView {

    /**
     * The floating menu button. It is lateinit, so any use before onCreateView throws instead of
     * being skipped by the null checks below.
     */
    lateinit var bmb: BoomMenuButton
    lateinit var zoneID: List<String>
    /**
     * Container that showList appends one inflated row to per zone.
     */
    private var ll_zoneList_layout: LinearLayout? = null
    /**
     * Stays null until initializePresenter succeeds.
     */
    private var mPickingPresenter: PickingPresenter? = null
    private var mMainFrame: FrameLayout? = null
    private var mEmptyText: RelativeLayout? = null
    private lateinit var loadingView: RelativeLayout
    private lateinit var img: ImageView
    private lateinit var frameAnimation: AnimationDrawable
    /**
     * Run number copied into every request this fragment sends. It is null when the fragment was
     * built without arguments.
     */
    private var mRunNo: String? = null
    /**
     * Activity-scoped view model, so it is shared with other fragments of the same activity. Leave
     * results are posted to it.
     */
    private val mTabViewModel: TabViewModel by activityViewModels()
    /**
     * Builds the fragment without an argument bundle, so onCreate leaves mRunNo null.
     */
    fun newInstance(): PM_by_next_zone {
         return PM_by_next_zone()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written by the companion newInstance.
            mRunNo = it.getString("BUNDLE_RUN_NO")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_p_m_by_next_zone, container, false)
        ButterKnife.bind(this, rootView)
        ll_zoneList_layout = rootView.findViewById(R.id.ll_completedZoneListMainLayout)
        bmb = rootView.findViewById(R.id.bmb)
        mMainFrame = rootView.findViewById(R.id.zoneMainFrame)
        mEmptyText = rootView.findViewById(R.id.noDataTxt)
        loadingView = rootView.findViewById(R.id.rl_progress)
        img = rootView.findViewById(R.id.loading)
        // The current position is stored in MainActivity first. setUpFloatingActionMenu then reads
        // a stored position back through updateFloatingBtnXY.
        saveFloatingBtnXY()
        setUpFloatingActionMenu()
        return rootView
    }

    /**
     * A fresh AnimationDrawable is taken from the background on every call, so start and stop act
     * on the animation currently attached to img.
     */
    fun setLoading(isLoading: Boolean) {
        if (null != loadingView) {
            img.setBackgroundResource(R.drawable.animi_list)
            frameAnimation = img.background as AnimationDrawable
            if (isLoading) {
                frameAnimation.start()
                loadingView.visibility = View.VISIBLE
            } else {
                frameAnimation.stop()
                loadingView.visibility = View.GONE
            }
        }
    }

    override fun setUpToolBar() {
    }


    /**
     * The presenter needs the context as an Activity, and the cast throws if the context is not
     * one. Any exception is printed and swallowed, which leaves mPickingPresenter null so later
     * requests fail on !!.
     */
    override fun initializePresenter() {
        try {
            mPickingPresenter = PickingPresenterImpl(
                context as Activity,
                PickingServiceImpl(Service_v2()),
                AppScheduler_v2()
            )
            (mPickingPresenter as PickingPresenterImpl).attachView(this)
            (mPickingPresenter as PickingPresenterImpl).onCreate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setUpUI() {
        // When offline, no request is sent and the loading overlay is never shown.
        if (CommonUtils.getInstance().isNetworkConnected) {
            setLoading(true)
            callApi()
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null)
        }
    }

    /**
     * Builds the completed-by-zone request from the preferences file named after the package.
     * USER_INFO must hold a saved login JSON, because Gson returns null for a missing string and
     * the userData property reads would then throw.
     */
    private fun callApi() {
        val pref = context?.getSharedPreferences(context?.packageName, Context.MODE_PRIVATE)
        val userData = Gson().fromJson(
            pref?.getString("USER_INFO", null), Login_responce_v2::class.java
        )
        var userCode =
            pref?.getString("USER_CODE", "")
        var request = PickingCompletedByZoneRequest()
        request.runNo = mRunNo
        // The zone comes from the PICKING_ZONE_ID entry stored earlier in the same preferences
        // file.
        request.Zone = (
            CommonUtils.getInstance().getValueFromSharedPreferences(
                pref,
                "PICKING_ZONE_ID"
            )
        )
        // The stored user code is sent in the Password field, and it falls back to an empty string
        // when absent.
        request.Password = userCode
        request.StockRoom = userData.stockRoomCode
        request.Email = userData.email
        // The result arrives later through showCompletedSlipsByZoneResponse, or through
        // showErrorMessage on failure.
        mPickingPresenter!!.getCompletedSlipByZone(request)
    }


    /**
     * Rows are appended to whatever ll_zoneList_layout already holds, and nothing is removed
     * first. Each zone gets a header row with its slip count and a collapsible block with one
     * child row per slip.
     */
    private fun showList(mZoneArrayList: ArrayList<PickedCompletedZone>) {
        if (mZoneArrayList.size > 0) {
            mMainFrame?.setVisibility(View.VISIBLE)
            // Each zone row is inflated separately, so the view lookups below resolve within that
            // row only.
            for (zone in mZoneArrayList!!) {
                val inflatedLayout =
                    LayoutInflater.from(context).inflate(R.layout.layout_completed_zone_item_main, null)

                val zoneId = inflatedLayout.findViewById<View>(R.id.by_next_zone_id) as TextView
                // The slip row layout reuses the picking_slip_qty id, so each lookup is scoped to
                // its own inflated view to keep the two apart.
                val slipQty = inflatedLayout.findViewById<View>(R.id.picking_slip_qty) as TextView
                val slipsLayout = inflatedLayout.findViewById<LinearLayout>(R.id.ll_completedSlipsLayout)
                val indicatorImg = inflatedLayout.findViewById<ImageView>(R.id.img_zone_status_indicator)
                zoneId.text = zone.zoneId
                // The header shows the number of slips. For example, a zone with 3 slips shows
                // "3".
                slipQty.text = zone.slips.size.toString()

                // isShown is also false while an ancestor is hidden. The first tap in that state
                // expands the block and switches the icon to collapse.
                indicatorImg.setOnClickListener {
                    if (slipsLayout.isShown) {
                        slipsLayout.visibility = View.GONE
                        indicatorImg.setImageResource(R.drawable.ic_zone_expand)
                    } else {
                        slipsLayout.visibility = View.VISIBLE
                        indicatorImg.setImageResource(R.drawable.ic_zone_collapse)
                    }
                }

                // A zone with no slips still gets a header row with a count of 0, and its block
                // stays empty.
                if (!zone.slips.isEmpty()) {
                    for (list in zone.slips) {
                        val inflatedSlipLayout =
                            LayoutInflater.from(context).inflate(R.layout.pm_by_next_zone_expandable_mod_item, null)

                        val slipCode =
                            inflatedSlipLayout.findViewById<View>(R.id.picking_slip_code_num) as TextView
                        val slipQuantity =
                            inflatedSlipLayout.findViewById<View>(R.id.picking_slip_qty) as TextView
                        slipCode.text = list.slipNumber
                        slipQuantity.text = list.itemsCount
                        slipsLayout.addView(inflatedSlipLayout)
                    }
                }

                // When the container is missing, rows are built but not displayed.
                if (null != ll_zoneList_layout) {
                    ll_zoneList_layout!!.addView(inflatedLayout)
                }
            }
        } else {
            if (null != mEmptyText) {
                mEmptyText?.setVisibility(View.VISIBLE)
            }
        }
        // Runs for both the empty and non-empty list, so the overlay is hidden either way.
        setLoading(false)
    }

    /**
     * One HamButton builder is created per piece of the menu's piece-place enum, and the index
     * picks its action. Only indexes 0, 1 and 2 add a builder. For example, a 3-piece layout
     * yields Complete, Leave and Cancel in that order, while a 4-piece layout adds nothing for
     * index 3.
     */
    private fun setUpFloatingActionMenu() {
        bmb.setUse3DTransformAnimation(false)
        bmb.setDuration(300)
        updateFloatingBtnXY()
        var index = 0;
        // The piece count comes from the piece-place setting of bmb itself, so the number of
        // buttons follows its layout.
        val floatingMenusCount: Int = bmb.getPiecePlaceEnum().pieceNumber()

        // The guard stops the do-while body from running once when the count is zero.
        if (floatingMenusCount > 0) {

            do {
                val builder: HamButton.Builder = HamButton.Builder()
                // The same integer resource is used as the icon padding on all four sides.
                builder.normalColor(resources.getColor(R.color.nzs_text_color_theme))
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
                when (index) {
                    0 -> {
                        builder.normalImageRes(R.drawable.pm_img_complete)
                            .normalText(getString(R.string.complete)).listener {
                                // Sends the complete request for this run, and the response goes
                                // to showCompletePickRunResponse.
                                completePickRun()
                            }
                        bmb.addBuilder(builder)
                    }
                    1 -> {
                        builder.normalImageRes(R.drawable.pm_img_leave)
                            .normalText(getString(R.string.lbl_leave)).listener {
                                // Sends the leave request, and the response goes to
                                // showLeavePickRunResponse.
                                callLeavePickAPI()
                            }
                        bmb.addBuilder(builder)
                    }
                    2 -> {
                        builder.normalImageRes(R.drawable.pm_img_cancel)
                            .normalText(getString(R.string.fab_cancel)).listener {

                            }
                        bmb.addBuilder(builder)
                    }
                }
                index++
            } while (index < floatingMenusCount)
        }

    }

    override fun onDestroyView() {
        // The position is saved while bmb is still attached, so the next instance of the view can
        // restore it through updateFloatingBtnXY.
        saveFloatingBtnXY()
        bmb.reboom()
        super.onDestroyView()
    }

    /**
     * Stores the current x and y of the floating button in MainActivity. This requires the host
     * activity to be a MainActivity, otherwise the cast throws.
     */
    private fun saveFloatingBtnXY() {
        if (bmb != null) {
            val floatingButtonLocation = FloatingButtonCodinates()
            floatingButtonLocation.x = bmb.x
            floatingButtonLocation.y = bmb.y
            (lifecycleActivity as MainActivity).saveFloatingButtonLocations(floatingButtonLocation)
        }
    }

    /**
     * A position stored in MainActivity wins. Otherwise the button is placed back from the
     * bottom-right corner of the screen by fractions of the screen density.
     */
    private fun updateFloatingBtnXY() {
        if (bmb != null) {
            val floatingButtonLocation = (lifecycleActivity as MainActivity).retrieveFloatingButtonLocations()
            var metrics: DisplayMetrics? = null
            metrics = this.resources.displayMetrics
            if (floatingButtonLocation != null) {
                bmb.x = floatingButtonLocation.x
                bmb.y = floatingButtonLocation.y
            } else {
                val width: Int
                val height: Int
                val display: Display = requireActivity().getWindowManager().getDefaultDisplay()
                val size = Point()
                display.getSize(size)
                width = size.x
                height = size.y
                // For example, on a 1080 x 1920 screen with densityDpi 480, x = 1080 - 240 = 840
                // and y = 1920 - 768 = 1152.
                bmb.x = width - metrics.densityDpi * 0.5f
                bmb.y = height - metrics.densityDpi * 1.6f

            }
        }
    }


    override fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce) {

    }

    override fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce) {

    }

    /**
     * Shows the server message, then posts status "2" to the shared view model for whatever
     * observes it in the same activity.
     */
    override fun showLeavePickRunResponse(mleavePickRunResponse: LeavePickRunResponse) {
        showSnackBarSuccess(mleavePickRunResponse.Message)
        val messageResp = PickingOutstandingShowMessage()
        messageResp.mStatus = "2"
        messageResp.outstandingErrorMessage = "test"
        mTabViewModel.setMessage(messageResp)
    }

    override fun showCompletedSlipsByZoneResponse(
        completeProductsByZoneResponse: CompleteProductsByZoneResponse) {
        // Success is compared as the string "1". Any other value shows the server message as a
        // toast and hides the loading view.
        if (completeProductsByZoneResponse.Success == "1") {
            try {
                // zones must be an ArrayList for the cast to succeed. If the cast throws, the
                // exception is only printed and showList never runs, so the loading overlay stays
                // visible.
                showList(completeProductsByZoneResponse.zones as ArrayList<PickedCompletedZone>)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            Toast.makeText(context, completeProductsByZoneResponse.Message, Toast.LENGTH_SHORT)
                .show()
            setLoading(false)
        }
    }

    override fun showProductListSummery(mProductListSummery: ProductListSummaryResponce) {

    }

    override fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse) {

    }

    override fun showProductPicked(mPickedProductResponce: PickedProductResponce) {

    }

    override fun showUpdatePickQty(mUpdatePickQtyResponce: UpdatePickQtyResponce) {

    }

    override fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData) {

    }

    override fun showEditPickQtyResponce(mEditPickQtyResponce: EditPickQtyResponce) {

    }

    override fun showConfirmedPickingDetailsResponse(mConfirmedPickingDetailsResponse: ConfirmPickingDetailsResponse) {
        TODO("Not yet implemented")
    }

    override fun showRePrintResponse(sRePrintResponse: RePrintResponse) {

    }

    /**
     * Only hides the loading overlay; the message itself is not displayed.
     */
    override fun showErrorMessage(message: String) {
        setLoading(false)
    }

    override fun showCompletePickRunResponse(completePickRunResponse: CompletePickRunResponse) {
        TODO("Not yet implemented")
    }

    /**
     * Builds the same user, zone and run fields as callApi, but into a CompletePikcRunRequest. It
     * is triggered from the first floating menu button.
     */
    private fun completePickRun() {
        if (CommonUtils.getInstance().isNetworkConnected) {
            val pref=
                context?.getSharedPreferences(context?.packageName, Context.MODE_PRIVATE)
            val userData = Gson().fromJson(
                pref?.getString("USER_INFO", null), Login_responce_v2::class.java)
            var userCode =
                pref?.getString("USER_CODE", "")

            val completePickRequest = CompletePikcRunRequest()
            completePickRequest.runNo = mRunNo
            completePickRequest.Zone = (
                CommonUtils.getInstance().getValueFromSharedPreferences(
                    pref,
                    "PICKING_ZONE_ID"
                )
            )
            completePickRequest.Password = userCode
            completePickRequest.StockRoom = userData.stockRoomCode
            completePickRequest.Email = userData.email
            // The presenter's answer comes back through showCompletePickRunResponse.
            mPickingPresenter!!.completePickRun(completePickRequest)
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null)
        }

    }


    /**
     * Mirrors completePickRun but fills the lower-case properties of LeavePickRequest. The
     * presenter's answer comes back through showLeavePickRunResponse.
     */
    private fun callLeavePickAPI() {
        if (CommonUtils.getInstance().isNetworkConnected) {
            val pref =
                context?.getSharedPreferences(context?.packageName, Context.MODE_PRIVATE)
            val userData = Gson().fromJson(
                pref?.getString("USER_INFO", null), Login_responce_v2::class.java)
            var userCode =
                pref?.getString("USER_CODE", "")

            val leavePikRequest = LeavePickRequest()
            leavePikRequest.runNo = mRunNo
            leavePikRequest.zone = (
                CommonUtils.getInstance().getValueFromSharedPreferences(
                    pref,
                    "PICKING_ZONE_ID"
                )
            )
            leavePikRequest.password = userCode
            leavePikRequest.stockRoom = userData.stockRoomCode
            leavePikRequest.email = userData.email
            mPickingPresenter!!.leavePickRun(leavePikRequest)
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null)
        }
    }

    override fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse) {

    }

    override fun showCompletedProductsBySlip(mCompletedProductResponse: CompletedProductsResponse) {

    }

    companion object {
        @JvmStatic
        fun newInstance(mRunNum: String): PM_by_next_zone {
            val fragment = PM_by_next_zone()
            val args = Bundle().apply {
                putString("BUNDLE_RUN_NO", mRunNum)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
