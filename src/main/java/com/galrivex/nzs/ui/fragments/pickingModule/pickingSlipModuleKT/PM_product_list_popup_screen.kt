/*
 * A popup screen where a picker adjusts a quantity with plus and minus buttons, then sends it to
 * the server through a picking presenter. onCreateView wires the buttons. The buttons edit the
 * integer in the quantity field, and the edit button starts updatePickQty. That method builds an
 * UpdatePickQtyRequest from the stored login data and the public run, slip, webId and zone fields,
 * which the caller must set before the tap. The presenter reports back through showUpdatePickQty,
 * and it exists only between initializePresenter and onDestroy.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import butterknife.ButterKnife

import com.google.gson.Gson
import com.galrivex.nzs.R
import com.galrivex.nzs.common.CommonUtils
import com.galrivex.nzs.domain.v2.PickingService
import com.galrivex.nzs.domain.v2.PickingServiceImpl
import com.galrivex.nzs.model.entities.request.v2.UpdatePickQtyRequest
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
import com.galrivex.nzs.ui.fragments.BaseFragment
import com.galrivex.nzs.utils.v2.AppScheduler_v2

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * Bundle keys that the companion newInstance writes and onCreate reads back into param1 and
 * param2.
 */
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [PM_product_list_popup_screen.newInstance] factory method to
 * create an instance of this fragment.
 */
class PM_product_list_popup_screen : BaseFragment(), PickingView {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Stays null until initializePresenter runs with an attached activity, and is set back to null
     * in onDestroy; updatePickQty reaches it with !!, so a null here ends inside that method's
     * catch.
     */
    private var mPickingPresenter: PickingPresenter? = null
    private var btnDicrease: RelativeLayout? = null
    private var btnIncrease: ImageView? = null
    private var mPickedItemQty: EditText? = null
    private var btnEditQuantity: Button? = null
    lateinit var closeBtn: ImageView

    /**
     * These fields start empty and are copied into the update request as they are, so a caller
     * that skips them sends empty strings.
     */
    var getRunNo: String = ""
    var slipNumber: String = ""
    /**
     * Private and holds only its initial value in this class; it is copied into the request's
     * IsWebId.
     */
    private var isWebID: String = ""
    var webId: String = ""
    var zone: String = ""

    /**
     * Returns a fragment with no arguments, so onCreate leaves param1 and param2 null.
     */
    fun newInstance(): PM_product_list_popup_screen{
        return PM_product_list_popup_screen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments exist only when the fragment comes from the companion factory.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_p_m_product_list_popup_screen, container, false)

        // ButterKnife binding runs first; the views below are still looked up one by one with
        // findViewById.
        ButterKnife.bind(this, view)

        btnDicrease = view.findViewById(R.id.button_decrease_container)
        mPickedItemQty = view.findViewById(R.id.text_qty)
        btnIncrease = view.findViewById(R.id.button_increase)
        btnEditQuantity = view.findViewById(R.id.editQuantityBtn)
        closeBtn = view.findViewById(R.id.btn_close)

        // Closing pops the back stack and sends nothing.
        closeBtn.setOnClickListener { requireFragmentManager().popBackStack() }


        btnDicrease!!.setOnClickListener{
            decreasePickedCount()
        }
        btnIncrease!!.setOnClickListener {
            increasePickedCount()
        }
        btnEditQuantity!!.setOnClickListener{
            // An offline tap shows a warning and builds no request.
            if (CommonUtils.getInstance().isNetworkConnected()) {
                // The raw field text goes out unparsed, so whatever the user typed becomes the
                // request quantity.
                updatePickQty(mPickedItemQty!!.text.toString())
            } else {
                showAlertDialog(false, "Warning", "No internet connection was found", null)
            }
        }



        return view
    }



    override fun initializePresenter(){
        try {
            val pickingService: PickingService =
                PickingServiceImpl(Service_v2())
            // With no attached activity this leaves the presenter null.
            mPickingPresenter = lifecycleActivity?.let {
                PickingPresenterImpl(
                    it,
                    pickingService,
                    AppScheduler_v2()
                )
            }

            (mPickingPresenter as PickingPresenterImpl?)?.attachView(this)
            (mPickingPresenter as PickingPresenterImpl?)?.onCreate()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        (mPickingPresenter as PickingPresenterImpl?)?.onDestroy()
        mPickingPresenter = null
        super.onDestroy()
    }

    private fun decreasePickedCount(){
        try {
            // Empty or non-numeric text makes toInt throw; the catch leaves the field as it was.
            var count = mPickedItemQty!!.text.toString().toInt()
            // "3" becomes "2" and "0" stays "0"; a typed negative such as "-2" matches neither
            // branch and is left unchanged.
            if (count > 0){
                count -= 1
                mPickedItemQty!!.setText(count.toString())
            } else if(count == 0){
                mPickedItemQty!!.setText(count.toString())
            }
        }catch (e:Exception)
        {
            e.printStackTrace()
        }
    }

    private fun increasePickedCount(){
        try {
            var count = mPickedItemQty!!.text.toString().toInt()
            // There is no upper limit: "5" becomes "6", and Int.MAX_VALUE wraps to Int.MIN_VALUE
            // under Kotlin integer arithmetic.
            count += 1
            mPickedItemQty!!.setText(count.toString())
        }catch (e:Exception)
        {
            e.printStackTrace()
        }
    }

    override fun showProductListSummery(mProductListSummery: ProductListSummaryResponce) {

    }

    override fun showCompletedProductsBySlip(mCompletedProductResponse: CompletedProductsResponse) {
        TODO("Not yet implemented")
    }

    override fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData) {

    }

    override fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse) {

    }

    override fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse) {

    }

    override fun showRePrintResponse(sRePrintResponse: RePrintResponse) {

    }

    override fun showProductPicked(mPickedProductResponce: PickedProductResponce) {

    }

    override fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce) {

    }

    override fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce) {

    }

    override fun showLeavePickRunResponse(mleavePickRunResponse: LeavePickRunResponse) {
        TODO("Not yet implemented")
    }

    override fun showCompletedSlipsByZoneResponse(
        completeProductsByZoneResponse: CompleteProductsByZoneResponse
    ) {
        TODO("Not yet implemented")
    }

    override fun showConfirmedPickingDetailsResponse(
        mConfirmedPickingDetailsResponse: ConfirmPickingDetailsResponse
    ) {
        TODO("Not yet implemented")
    }

    override fun showCompletePickRunResponse(completePickRunResponse: CompletePickRunResponse) {
        TODO("Not yet implemented")
    }

    override fun showEditPickQtyResponce(mEditPickQtyResponce: EditPickQtyResponce) {
        TODO("Not yet implemented")
    }

    private fun updatePickQty(quentity:String){
        try {
            // The preferences file is named after the package; USER_INFO holds the login response
            // as JSON.
            val sharedPreferences: SharedPreferences? = context?.getSharedPreferences(context?.packageName, Context.MODE_PRIVATE)
            val json = sharedPreferences?.getString("USER_INFO", null)
            val gson = Gson()
            // If USER_INFO is absent, Gson returns null for a null string, the email access below
            // throws, and the catch means no request is sent.
            val loginResponse = gson.fromJson<Login_responce_v2>(json, Login_responce_v2::class.java)
            // USER_CODE falls back to an empty string and is sent as the password field.
            val userCode = sharedPreferences?.getString("USER_CODE", "")
            val mPUPRequest = UpdatePickQtyRequest()
            mPUPRequest.email = loginResponse.email
            mPUPRequest.IsWebId = isWebID
            mPUPRequest.password = userCode
            mPUPRequest.quantity = quentity
            // The scan code is taken from webId.
            mPUPRequest.scanCode = webId
            mPUPRequest.slipNumber = slipNumber
            mPUPRequest.stockRoom = loginResponse.stockRoomCode
            mPUPRequest.zone = zone
            mPUPRequest.runNo = getRunNo
            // The reply arrives later through showUpdatePickQty, not as a return value.
            mPickingPresenter!!.getUpdatePickQty(mPUPRequest)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun setUpUI() {

    }

    override fun setUpToolBar() {

    }

    override fun showErrorMessage(message: String) {

    }

    override fun showUpdatePickQty(mUpdatePickQtyResponce: UpdatePickQtyResponce) {
        try {
            Log.e("RESPONCE", "" + mUpdatePickQtyResponce)
            // Success is the string "1"; any other value shows the server's message in a warning
            // dialog.
            if (mUpdatePickQtyResponce.success == "1") {
                Toast.makeText(context, "Updated pick product", Toast.LENGTH_SHORT).show()
            } else {
                showAlertDialog(
                    false,
                    "Warning",
                    mUpdatePickQtyResponce.message,
                    null
                )
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }



    /**
     * The factory stores the two strings in the argument bundle so they come back in onCreate
     * after the fragment is recreated.
     */
    companion object{
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PM_product_list_popup_screen().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
