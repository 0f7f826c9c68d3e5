/*
 * Lets the user type a picking slip number, sends it to the picking presenter as a scan request
 * and, when the server accepts it, opens the product list screen with the accepted slips. Input
 * comes from the keyboard action or the toolbar confirm button and goes through
 * addPONumberToTheList, which builds the request from stored session values. The presenter answers
 * through the PickingView callbacks, and showScanPickList stores the slip in textArray and calls
 * gotoOutstandingView to turn it into Item objects. onResume empties textArray and
 * mPickingSlipList, so slips collect only while the fragment stays resumed.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.ButterKnife

import com.google.gson.Gson
import com.galrivex.nzs.BaseApplication
import com.galrivex.nzs.R
import com.galrivex.nzs.common.CommonUtils
import com.galrivex.nzs.domain.v2.PickingService
import com.galrivex.nzs.domain.v2.PickingServiceImpl
import com.galrivex.nzs.dto.kot_dto.PickingSlip
import com.galrivex.nzs.model.entities.request.v2.Item
import com.galrivex.nzs.model.entities.request.v2.ScanPickSlipListRequest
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
import com.galrivex.nzs.utils.BaseContainerFragment
import com.galrivex.nzs.utils.v2.AppScheduler_v2

import java.io.Serializable

/**
 * Acts as the PickingView for its own presenter; of the callbacks, only showScanPickList and
 * showErrorMessage do work here.
 */
class PM_scan_type_text : BaseFragment(), PickingView {

    /**
     * Assigned in onCreateView; both the keyboard action and the toolbar confirm button read it.
     */
    private lateinit var mUserInputText: EditText
    private var mPickingPresenter: PickingPresenter? = null
    private var mUserInputStr: String? = null
    /**
     * Keeps the last scan reply, accepted or rejected; the rejection branch reads its message.
     */
    private var mScanPickSlipOBJ: PickingScanSlipResponse? = null
    /**
     * Starts as an empty list and is refilled from textArray each time gotoOutstandingView runs.
     */
    private var mPickingSlipList: ArrayList<Item>? = ArrayList()
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Stays null until onCreateView, and setLoading does nothing while it is null.
     */
    private var loadingView: RelativeLayout? = null
    /**
     * One PickingSlip is appended for each accepted scan reply.
     */
    private val textArray = ArrayList<PickingSlip>()
    private lateinit var img: ImageView

    /**
     * Creates the fragment without arguments, so onCreate leaves param1 and param2 null.
     */
    fun newInstance() = PM_scan_type_text()

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PM_scan_type_text.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                PM_scan_type_text().apply {
                    // These keys must match the ones onCreate reads back.
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
                }
    }

    override fun onResume() {
        super.onResume()
        // Clearing here makes a return from the product list start a new collection instead of
        // sending the earlier slips again.
        textArray.clear()
        mPickingSlipList?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_p_m_scan_type_text, container, false)
        // Binding comes first; the three views below are then looked up by id.
        ButterKnife.bind(this, view)
        mUserInputText = view.findViewById(R.id.editText)
        loadingView = view.findViewById(R.id.rl_progress)
        img = view.findViewById(R.id.loading)
        mUserInputText.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            // Masks the action bits, so Done (6) or Go (2) gives a non-zero value and submits,
            // while IME_NULL (0), used for a hardware Enter, returns false and falls back to
            // default handling.
            if (actionId and 0xff != 0) {
                // Cleans the input in three steps, for example " ps-12 a" becomes "ps-12a", then
                // "PS-12A", then "PS12A"; input made only of symbols, such as "--", ends up empty
                // and shows the error.
                mUserInputStr = mUserInputText!!.getText().toString().replace(" ", "")
                mUserInputStr = mUserInputStr!!.uppercase()
                mUserInputStr = mUserInputStr!!.replace("[^a-zA-Z0-9]".toRegex(), "")
                if (mUserInputStr!!.isEmpty())
                    showSnackBarError("Please Enter Picking Slip Number")
                else {
                    // The reply arrives in showScanPickList, which adds an accepted slip to
                    // textArray and then navigates.
                    addPONumberToTheList(mUserInputStr!!)
                }

                // Hides the keyboard whether or not a request was sent.
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                // Returning true consumes the action so the field does not handle it again.
                handled = true
            }
            handled
        }
        return view
    }

    //ScanPickSlipListRequest
    private fun addPONumberToTheList(mUserInputStr: String) {
        // Any exception while reading the session or building the request is caught and only
        // printed, and no request is sent.
        try {
            // When offline, an alert is shown and the loader is never started.
            if (CommonUtils.getInstance().isNetworkConnected) {
                setLoading(true)
                // Reads a private preferences file named after the app's package.
                val mCurrentSession = context?.getSharedPreferences(context?.getPackageName(), Context.MODE_PRIVATE)
                val gson = Gson()
                val json = mCurrentSession?.getString("USER_INFO", null)
                // USER_INFO holds a JSON login reply that supplies the stock room code and email.
                val mUserAllInfoData = gson.fromJson(json, Login_responce_v2::class.java)
                val userCode = mCurrentSession?.getString("USER_CODE", "")

                val mRequest = ScanPickSlipListRequest()
                mRequest.stockRoom = mUserAllInfoData.stockRoomCode
                // The password field carries the stored USER_CODE, or an empty string if none is
                // stored.
                mRequest.password = userCode
                mRequest.email = mUserAllInfoData.email
                mRequest.pickSlip = mUserInputStr

                mRequest.zone = CommonUtils.getInstance().getValueFromSharedPreferences(mCurrentSession, "PICKING_ZONE_ID")
                // The call is skipped when initializePresenter left the presenter null; failures
                // come back through showErrorMessage.
                mPickingPresenter?.getScanPickSlipList(mRequest)
            } else {
                showAlertDialog(false, "Warning", "No internet connection was found", null)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initializePresenter() {
        val service: PickingService = PickingServiceImpl(Service_v2())
        // If no activity is attached, the presenter stays null and every later request is silently
        // skipped.
        mPickingPresenter = lifecycleActivity?.let { PickingPresenterImpl(it, service, AppScheduler_v2()) }
        (mPickingPresenter as PickingPresenterImpl?)?.attachView(this)
        (mPickingPresenter as PickingPresenterImpl?)?.onCreate()
    }

    override fun setUpUI() {
        // Hides the loader; this takes effect only once onCreateView has set loadingView.
        setLoading(false)
    }

    override fun setUpToolBar() {
        try {

            val inflator = layoutInflater

            // Inflates a custom bar with a back icon, a title and a confirm text, and adds it to
            // the base toolbar.
            val view = inflator.inflate(R.layout.custom_actionbar_back_with_text, null)
            val mTvTitle = view.findViewById<TextView>(R.id.title_text)
            val mTvConfirm = view.findViewById<TextView>(R.id.right_text)
            val mImgBack = view.findViewById<ImageView>(R.id.imgback)

            mImgBack.bringToFront()
            // Back pops the fragment back stack rather than finishing the activity.
            mImgBack.setOnClickListener { requireFragmentManager().popBackStack() }

            mToolBar!!.addView(view)
            mTvTitle.setText(R.string.pm_scan_to_text_title)
            mTvConfirm.setText(R.string.voice_to_text_confirm)
            mTvConfirm.setOnClickListener {

                // Confirm sends the text as typed, without the space, case and symbol cleanup the
                // keyboard path applies, so "ps 12" is sent unchanged.
                mUserInputStr = mUserInputText!!.getText().toString()
                if (mUserInputStr!!.isEmpty()) {
                    showTopSnackBar("Please add slip number before confirm", resources.getColor(R.color.sign_up_password_text_color))
                } else {
                    addPONumberToTheList(mUserInputStr!!)
                }

            }


            // After addView the custom view's parent is the toolbar; zeroing its padding and
            // insets lets the bar fill the full width.
            val parent = view.parent as Toolbar
            parent.setPadding(0, 0, 0, 0)
            parent.setContentInsetsAbsolute(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Sets the animation drawable again on every call, stores it in frameAnimation, then starts it
     * or stops it to match the overlay's visibility.
     */
    fun setLoading(isLoading: Boolean) {
        if (loadingView != null) {
            img.setBackgroundResource(R.drawable.animi_list)
            frameAnimation = img.getBackground() as AnimationDrawable
            if (isLoading) {
                frameAnimation.start()
                loadingView!!.setVisibility(View.VISIBLE)

            } else {
                frameAnimation.stop()
                loadingView!!.setVisibility(View.GONE)
            }
        }
    }

    override fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData) {
        TODO("Not yet implemented")
    }

    override fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse) {
        setLoading(false)
        try {
                // Success is the string "1"; any other value is handled as a rejection.
                if (mScanPickSlipList.success == "1") {
                    mScanPickSlipOBJ = mScanPickSlipList
                    var data = mScanPickSlipList.data

                        // Copies slip number, product count and picking flag into a PickingSlip
                        // before navigating on.
                        var mPData = PickingSlip()
                        mPData.slipNumber = data.slipNumber
                        mPData.productCount = data.productCount
                        mPData.enablePicking = data.enablePicking
                        textArray.add(mPData)
                        gotoOutstandingView()

                } else {
                    mScanPickSlipOBJ = mScanPickSlipList;
                    var mPickingPoNotFount = mScanPickSlipList.data

                    // Concatenating with "" turns a null message into the text "null" rather than
                    // throwing.
                    showTopSnackBar(""+mScanPickSlipOBJ?.message, resources.getColor(R.color.sign_up_password_text_color))
                }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse) {
        TODO("Not yet implemented")
    }

    override fun showProductListSummery(mProductListSummery: ProductListSummaryResponce) {
        TODO("Not yet implemented")
    }


    override fun showRePrintResponse(sRePrintResponse: RePrintResponse) {
        TODO("Not yet implemented")
    }

    override fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce) {
        TODO("Not yet implemented")
    }

    override fun showProductPicked(mPickedProductResponce: PickedProductResponce) {
        TODO("Not yet implemented")
    }

    override fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce) {
        TODO("Not yet implemented")
    }

    override fun showErrorMessage(message: String) {
        // Hides the loader before showing the presenter's message in the top snackbar.
        setLoading(false)
        showTopSnackBar(message, resources.getColor(R.color.sign_up_password_text_color))
    }

    override fun showUpdatePickQty(mUpdatePickQtyResponce: UpdatePickQtyResponce) {
        TODO("Not yet implemented")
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

    override fun showEditPickQtyResponce(mEditPickQtyResponce: EditPickQtyResponce) {
        TODO("Not yet implemented")
    }

    /**
     * Does nothing when no slip has been accepted, so the list screen opens only with at least one
     * slip.
     */
    private fun gotoOutstandingView() {
        getAllPickingSlipList()
        if (mPickingSlipList != null && !mPickingSlipList!!.isEmpty()) {
            // Passes the same list both to PM_product_list_outstanding and, below, in the bundle.
            mPickingSlipList?.let { PM_product_list_outstanding.setList(it) }

            var bundle = Bundle()
            // ArrayList is Serializable, so the cast succeeds; the receiving screen reads it under
            // "plst".
            bundle.putSerializable("plst", mPickingSlipList as Serializable)
            val mFragment = PM_product_list_main().newInstance()
            mFragment.setArguments(bundle)
            // When a breadcrumb parent fragment is set, the screen is added as a child of that
            // parent's container; otherwise the main activity adds it directly.
            if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {
                (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb.parentFragment as BaseContainerFragment)
                        .addChildFragment(mFragment, true, "PM_product_list_main")
            } else {
                (lifecycleActivity as MainActivity).addFragment(mFragment, "PM_product_list_main")
            }
        }
    }

    /**
     * mPickingSlipList is rebuilt from textArray on each call, so no slip is listed twice.
     */
    private fun getAllPickingSlipList() {
        // Clears first so earlier Items are not kept alongside the rebuilt ones.
        mPickingSlipList?.clear()
        for (mPickingSlip: PickingSlip in textArray) {

            // Each Item carries only the slip number; count and picking flag are not passed on.
            var item=Item()
            item.slip=mPickingSlip.slipNumber
            mPickingSlipList?.add(item)
        }
    }

}
