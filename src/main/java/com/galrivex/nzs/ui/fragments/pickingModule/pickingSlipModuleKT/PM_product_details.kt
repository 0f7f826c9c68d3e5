/*
 * A picking screen that loads one product's details for a given pick run and slip, lets the user
 * adjust a picked quantity, and takes barcode scans. onCreateView registers the fragment with the
 * host MainActivity for scanner events and wires the quantity buttons and the scanner popup
 * button. It also copies the run number, slip number, web-id flag and product code from the
 * arguments into fields. setUpUI later sends those fields as a ProductDetailsRequest through the
 * presenter built in initializePresenter, which answers through the PickingView callbacks such as
 * showProductDetails and showErrorMessage.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import butterknife.ButterKnife

import com.honeywell.aidc.BarcodeReadEvent
import com.galrivex.nzs.R
import com.galrivex.nzs.common.CommonUtils
import com.galrivex.nzs.domain.v2.PickingServiceImpl
import com.galrivex.nzs.model.entities.request.v2.ProductDetailsRequest
import com.galrivex.nzs.model.entities.response.ProductDetailsResponce
import com.galrivex.nzs.model.entities.response.v2.CompletePickRunResponse
import com.galrivex.nzs.model.entities.response.v2.CompleteProductsByZoneResponse
import com.galrivex.nzs.model.entities.response.v2.CompletedProductsResponse
import com.galrivex.nzs.model.entities.response.v2.ConfirmPickingDetailsResponse
import com.galrivex.nzs.model.entities.response.v2.EditPickQtyResponce
import com.galrivex.nzs.model.entities.response.v2.GetScanSlipListResponse
import com.galrivex.nzs.model.entities.response.v2.GetZoneListResponceData
import com.galrivex.nzs.model.entities.response.v2.LeavePickRunResponse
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

import kotlin.jvm.JvmStatic

/**
 * Bundle keys under which the companion newInstance stores its two strings and from which onCreate
 * reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Implements HoneywellScannerInterface so the host activity can deliver scans to onBarcodeEvent,
 * and PickingView so the presenter can push its results back.
 */
class PM_product_details : BaseFragment(), MainActivity.HoneywellScannerInterface, PickingView {

    private var param1: String? = null
    private var param2: String? = null
    private var scannerBtn: ImageView? =null
    /**
     * Latest scan after CommonUtils.formatString, written only in onBarcodeEvent.
     */
    private var mQRCode: String? = null
    private var mPickingPresenter: PickingPresenter? = null
    private var barcodeScanned: Boolean? =false



    /**
     * Builds a fragment with no arguments, so onCreate leaves param1 and param2 null. In
     * onCreateView the null isWebId does not equal "1", so the else branch runs and every request
     * field stays null.
     */
    fun newInstance(): PM_product_details {
        return PM_product_details()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A host that is not a MainActivity makes the cast throw, and a null activity fails the
        // non-null assertion. registerReceiver receives this fragment, which is a
        // HoneywellScannerInterface.
        val pickingSlipModuleActivity: MainActivity = (lifecycleActivity as MainActivity?)!!
        pickingSlipModuleActivity.registerReceiver(this)
     // Inside apply, this is the inflated view, so each findViewById below searches only this
     // layout.
     return inflater.inflate(R.layout.fragment_p_m_product_details, container, false).apply {
         ButterKnife.bind(this@PM_product_details, this!!)

         scannerBtn = findViewById(R.id.img_btn_print)
         mPickedItemQty = findViewById(R.id.text_qty)
         mIncreaseBtn = findViewById(R.id.button_increase_container)
         mDecreaseBtn = findViewById(R.id.button_decrease_container)
         mIncreaseBtn?.setOnClickListener { increasePickedCount() }
         mDecreaseBtn?.setOnClickListener { decreasePickedCount() }


         /* Opens the scanner popup for the current run and slip */


         scannerBtn?.setOnClickListener {
            // The run and slip are read when the button is clicked, not when the listener is set,
            // so the popup sees the values assigned further down. The two keys differ in
            // capitalisation, and the popup must read them exactly.
            var bundle =Bundle()
            bundle.putString("currentRunNo",getRunNo)
             bundle.putString("CurrentSlipNo",slipNumber)
             (PM_product_details_popup_scanner().newInstance().also { it.setArguments(bundle) }.also {  (this@PM_product_details.context as MainActivity).replacePickedFragment(it, "pm_product_details_popup") })
         }
         // The product is identified either by its web id or by a scanned barcode
         if(arguments?.getString("isWebId").equals("1")) {
                // For the web-id path the product code comes from the "getWebId" argument.
                getRunNo = arguments?.getString("getRunNo")
                slipNumber = arguments?.getString("getSlipNo")
                isWebID = arguments?.getString("isWebId")
                webId = arguments?.getString("getWebId")
                val Obj_Arg_Data: String = "$getRunNo : $slipNumber : $isWebID : $webId"
                Log.e("OBJ DATA 1:- ", Obj_Arg_Data)
            } else {
                // For the barcode path the code comes from "getBarcode", yet it is still stored in
                // webId. webId therefore holds either kind of code, and isWebID tells the request
                // which one it is.
                getRunNo = arguments?.getString("getRunNo")
                slipNumber = arguments?.getString("getSlipNo")
                isWebID = arguments?.getString("isWebId")
                webId = arguments?.getString("getBarcode")
            }
         }
    }








    /**
     * The presenter is attached to this view before its onCreate runs. Any exception is only
     * printed and leaves mPickingPresenter null, and the non-null assertion in setUpUI then
     * throws.
     */
    override fun initializePresenter() {
        try {
            mPickingPresenter = PickingPresenterImpl(context as Activity, PickingServiceImpl(Service_v2()), AppScheduler_v2())
            (mPickingPresenter as PickingPresenterImpl).attachView(this)
            (mPickingPresenter as PickingPresenterImpl).onCreate()
        } catch (mException: Exception) {
            mException.printStackTrace()
        }
    }
   /**
    * These four fields are filled in onCreateView and read by setUpUI and the scanner button
    * listener. Until onCreateView runs, they are null.
    */
   private var isWebID : String? = null
   var getRunNo : String? = null
    var slipNumber : String? = null
    var webId : String? = null

    /**
     * References to views in the inflated layout, assigned in onCreateView.
     */
    private var mPickedItemQty: EditText? = null
    private var mIncreaseBtn: RelativeLayout? = null
    private var mDecreaseBtn: RelativeLayout? = null
    /**
     * Builds the request from the fields set in onCreateView, so it relies on being called after
     * that. Example: arguments isWebId "1", getWebId "123", getRunNo "7" and getSlipNo "9" give
     * scanCode "123", IsWebId "1", runNo "7" and slipNumber "9".
     */
    override fun setUpUI() {
        val mProductDetailReq = ProductDetailsRequest().apply {
            scanCode=  webId
            IsWebId= isWebID
            runNo=  getRunNo
            slipNumber= this@PM_product_details.slipNumber

        }
        mPickingPresenter!!.getProductDetails(mProductDetailReq)
           }

    override fun setUpToolBar() {
    }

    override fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData) {
    }

    override fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce) {
    }

    override fun showProductPicked(mPickedProductResponce: PickedProductResponce) {
    }

    /**
     * Shows the presenter's message in a top snackbar, tinted with the sign_up_password_text_color
     * resource.
     */
    override fun showErrorMessage(message: String) {
        val colorForSnackBar = resources.getColor(R.color.sign_up_password_text_color)
        showTopSnackBar(message, colorForSnackBar)

    }

    /**
     * The response is only written to the log. Nothing on screen changes.
     */
    override fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce) {
        Log.i("PRODUCT DETAILS","$mProductDetailsResponce")
    }

    override fun showProductListSummery(mProductListSummery: ProductListSummaryResponce) {
    }

    override fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse) {
    }

    override fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse) {
    }

    override fun showRePrintResponse(sRePrintResponse: RePrintResponse) {
    }

    override fun showCompletedProductsBySlip(mCompletedProductResponse: CompletedProductsResponse) {
        TODO("Not yet implemented")
    }

    override fun showLeavePickRunResponse(mleavePickRunResponse: LeavePickRunResponse) {
        TODO("Not yet implemented")
    }

    override fun showCompletedSlipsByZoneResponse(completeProductsByZoneResponse: CompleteProductsByZoneResponse) {
        TODO("Not yet implemented")
    }

    override fun showConfirmedPickingDetailsResponse(mConfirmedPickingDetailsResponse: ConfirmPickingDetailsResponse) {
        TODO("Not yet implemented")
    }

    override fun showCompletePickRunResponse(completePickRunResponse: CompletePickRunResponse) {
        TODO("Not yet implemented")
    }

    override fun showUpdatePickQty(mUpdatePickQtyResponce: UpdatePickQtyResponce) {
    }

    override fun showEditPickQtyResponce(mEditPickQtyResponce: EditPickQtyResponce) {
        TODO("Not yet implemented")
    }

    /**
     * The work is posted to the main looper, so the flag, the field and the toast are handled on
     * the main thread, whichever thread delivers the event. A null event fails the non-null
     * assertion inside the posted block.
     */
    override fun onBarcodeEvent(event: BarcodeReadEvent?) {
        Handler(Looper.getMainLooper()).post {
            barcodeScanned = true
            mQRCode = CommonUtils.formatString(event!!.barcodeData)

            // A non-null formatted code is shown as it is. When formatting yields null, the raw
            // barcode data is shown after an "Invalid PO No" prefix.
            if(mQRCode!=null){
                Toast.makeText(
                    lifecycleActivity as Context?,
                    mQRCode,
                    Toast.LENGTH_LONG
                ).show()
            }else{

                Toast.makeText(
                    lifecycleActivity as Context?,
                    "Invalid PO No" + event.barcodeData,
                    Toast.LENGTH_LONG
                ).show()

            }

        }
    }




    private fun increasePickedCount() {
        // Example: text "5" becomes 6. Empty or non-numeric text counts as 0. If the view is
        // null, the expression becomes the string "null", which also counts as 0.
        val mCount = (mPickedItemQty?.text.toString().toIntOrNull() ?: 0) + 1
        // Writes the new count back as text, so the field remains the only store of the quantity.
        mPickedItemQty?.setText(mCount.toString())
    }

    private fun decreasePickedCount() {
        // Example: text "5" becomes 4. The same parsing rules as increasePickedCount apply, and
        // the count does not go below 0.
        val mCount = ((mPickedItemQty?.text.toString().toIntOrNull() ?: 0) - 1).coerceAtLeast(0)
        // Setting the text here can trigger any listeners attached to the EditText.
        mPickedItemQty?.setText(mCount.toString())
    }

    companion object {

        /**
         * JvmStatic exposes this factory as a static method to Java callers. Both strings go into
         * the arguments bundle, which onCreate unpacks.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) : PM_product_details {
            return PM_product_details().apply {
                arguments= Bundle().apply {
                  putString(ARG_PARAM1,param1)
                    putString(ARG_PARAM2,param2)
                }
            }
        }




    }
}
