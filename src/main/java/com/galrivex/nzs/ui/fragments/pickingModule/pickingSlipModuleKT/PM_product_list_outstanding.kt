/*
 * Shows the outstanding products of a pick run as a list, lets the user narrow the list to one
 * pick slip with a spinner, and reacts to barcode scans and floating-menu actions. The slips and
 * the run number arrive as fragment arguments. loadData or callAPI combine them with the user data
 * stored in shared preferences into an outstanding-product request for the picking presenter,
 * which answers through showProductOutstanding, showProductDetails, showLeavePickRunResponse or
 * showErrorMessage. Results go out through the activity-scoped TabViewModel (badge counts, popup
 * messages, update flags) and through shared preferences. The presenter must exist before setUpUI
 * or any spinner, scan or menu action runs, because every request goes through
 * mPickingPresenter!!.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.honeywell.aidc.BarcodeReadEvent
import com.nightonke.boommenu.BoomButtons.HamButton
import com.nightonke.boommenu.BoomMenuButton
import com.galrivex.nzs.BaseApplication
import com.galrivex.nzs.R
import com.galrivex.nzs.baseApplication_kotlin
import com.galrivex.nzs.common.CommonUtils
import com.galrivex.nzs.domain.v2.PickingServiceImpl
import com.galrivex.nzs.dto.FloatingButtonCodinates
import com.galrivex.nzs.dto.kot_dto.PickingOutstandingShowMessage
import com.galrivex.nzs.dto.kot_dto.PickingOutstandingTabModel
import com.galrivex.nzs.dto.kot_dto.ProductDetailsStatusData
import com.galrivex.nzs.dto.kot_dto.TabViewModel
import com.galrivex.nzs.model.entities.request.v2.Item
import com.galrivex.nzs.model.entities.request.v2.PickList
import com.galrivex.nzs.model.entities.request.v2.PickSlipInfo
import com.galrivex.nzs.model.entities.request.v2.ProductDetailsRequest
import com.galrivex.nzs.model.entities.response.ItemDataProDetails
import com.galrivex.nzs.model.entities.response.ProductDetailsResponce
import com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails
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
import java.util.Random

/**
 * A simple [Fragment] subclass.
 * Use the [PM_product_list_outstanding.newInstance] factory method to
 * create an instance of this fragment.
 */
class PM_product_list_outstanding : BaseFragment(), PickingView,
    MainActivity.HoneywellScannerInterface,com.galrivex.nzs.ui.adapters.pickingModule.productListOutstandingAdapter.ParseDataInterface{

    /**
     * Reference to this instance, set in onCreateView and cleared again in both onDestroyView and
     * onDestroy, so it is only non-null while the view exists.
     */
    private var PM_product_list_outstanding: PM_product_list_outstanding? = null

    /**
     * Slips the run was opened with, read from the "plst" argument; stays empty when that argument
     * is absent, and then every request carries an empty item list.
     */
    private var mPickingSlipsList: ArrayList<Item> = arrayListOf()
    var mPickingPresenter: PickingPresenter? = null
    private var barcodeScanned: Boolean? = false
    /**
     * Stays 0 until the first outstanding response that is not the empty-run case has been
     * handled. While it is 0, spinner selections are ignored and trigger no request.
     */
    var spinerStatus: Int? = 0

    /**
     * Last scanned code after formatting. It is written by onBarcodeEvent before the
     * product-details request is sent, and read back as "getWebId" when the response navigates, so
     * the scan and its response share this field.
     */
    private var mQRCode: String? = null

    private var msgTV: TextView? = null

    private lateinit var mSpinner: Spinner

    private var mRecyclerView: RecyclerView? = null

    var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    lateinit var bmb: BoomMenuButton

    private var mRandom: Random? = null

    private var popUpDialog: AlertDialog.Builder? = null
    private var popUpDialogGoToZones: AlertDialog.Builder? = null
    private var isPulltoRefreshCall = false

    private var isDialogShown: Boolean = false

    /**
     * Used only to post the delayed pull-to-refresh reload; its queue is emptied on each new pull
     * and in onDestroyView.
     */
    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable


    /**
     * Activity-scoped, so every fragment of the hosting activity that uses the same TabViewModel
     * sees the badge counts, messages and update flags set here.
     */
    private val mTabViewModel: TabViewModel by activityViewModels()


    /**
     * Run number sent with every request. It starts as "0", is replaced by the "getRunNo"
     * argument, and is then replaced by the runNo of each non-empty outstanding response.
     */
    var getRunNo: String? = "0"

    private var mPLOutstandingAdapter: com.galrivex.nzs.ui.adapters.pickingModule.productListOutstandingAdapter? = null

    /**
     * Items currently handed to the list adapter; replaced wholesale by each successful
     * outstanding response.
     */
    private var itemData: ArrayList<com.galrivex.nzs.model.entities.response.v2.Item> = arrayListOf()


    /**
     * Spinner labels: index 0 is the "All Picking Lists" entry and index i (i ≥ 1) is the slip of
     * mPickingSlipsList[i - 1].
     */
    private var newSlipArray : ArrayList<String> = arrayListOf()


    companion object {
        private const val ARG_PARAM1 = "plst"
        private const val ARG_PARAM2 = "getRunNo"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment PM_product_list_outstanding.
         */
        @JvmStatic
        fun newInstance(
            pickingSlipsList: ArrayList<Item>?,
            param2: String,
            runNo: String
        ): PM_product_list_outstanding {
            // Stores the slip list under "plst" and the run number under "getRunNo", the two keys
            // that onCreateView reads back.
            val fragment = PM_product_list_outstanding()
            val bundle = Bundle()
            bundle.putSerializable(ARG_PARAM1, pickingSlipsList)
            bundle.putString(ARG_PARAM2, runNo)
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Builds a fragment with the given slip list as its arguments.
         */
        fun setList(pickingSlipsList: ArrayList<Item>) {
            val productList = PM_product_list_outstanding()
            val args = Bundle()
            args.putSerializable("pList", pickingSlipsList)
            productList.setArguments(args)
        }

    }

    /**
     * Gives a fragment with no arguments, so it starts with an empty slip list and run number "0".
     */
    fun newInstance(): PM_product_list_outstanding {
        return PM_product_list_outstanding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var rootView: View? = null
        try {
            // Inflate the layout for this fragment
            val view = inflater.inflate(R.layout.fragment_p_m_product_list_outstanding, container, false)
            rootView = view
            ButterKnife.bind(this, view)
            PM_product_list_outstanding = this
            if (arguments?.getSerializable(ARG_PARAM1) != null) {
                // Unchecked cast: the argument must be an ArrayList of Item, as newInstance stores
                // it.
                mPickingSlipsList = arguments?.getSerializable(ARG_PARAM1) as ArrayList<Item>
            }
            getRunNo = arguments?.getString(ARG_PARAM2) ?: "0"

            msgTV = view.findViewById(R.id.msgTV)
            mSpinner = view.findViewById(R.id.spinner)
            mRecyclerView = view.findViewById(R.id.recycler_view)
            bmb = view.findViewById(R.id.bmb)
            (lifecycleActivity as MainActivity?)!!.registerReceiver(this)
            mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout_home)

            mRandom = Random()
            mHandler =Handler()

            PM_product_list_outstanding =this

            // The spinner must be found before this call, because setSlipData sets its adapter.
            setSlipData(mPickingSlipsList)

            mSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    try {
                        (parent!!.getChildAt(0) as TextView).setTextColor(Color.BLACK)
                        // Ignores selections made before the first outstanding response has been
                        // handled, so only a later choice by the user reloads the list for the
                        // chosen slip.
                        if (this@PM_product_list_outstanding.spinerStatus != 0){
                            setLoading(true, "Loading...")
                            callSelctedItem(position)

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }


            }

            // bmb must already be assigned here, since it is lateinit and both calls read it.
            saveFloatingBtnXY()
            setUpFloatingActionMenu()
            // One builder is kept and reused; each popup gives it a new view and creates a new
            // dialog from it.
            popUpDialog = android.app.AlertDialog.Builder(context)
            popUpDialogGoToZones = android.app.AlertDialog.Builder(context)
            return view
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return rootView

    }

    private fun updateTabsBadge(mBadgeValue: PickingOutstandingTabModel){
        this.mTabViewModel.setBadgeCount(mBadgeValue)
    }

    /**
     * Both bounds are inclusive: for (1, 3), nextInt(3) yields 0..2 and adding min gives 1..3.
     */
    private fun randomInRange(min: Int, max: Int): Int {
        val r = Random()
        return r.nextInt(max - min + 1) + min
    }

    override fun initializePresenter() {
        try {
            // The presenter is built with the hosting activity as context; attachView makes this
            // fragment the target of its show… callbacks.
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

        // The loading overlay stays up until a response handler calls setLoading(false).
        setLoading(true, "Loading...")

        loadData();

        mSwipeRefreshLayout!!.setOnRefreshListener {

            isPulltoRefreshCall = true;
            // Drops any reload still pending from an earlier pull, so fast repeated pulls end in a
            // single request.
            mHandler.removeCallbacksAndMessages(null)
            mRunnable = Runnable {

                // Empties the visible list at once; the new data arrives later through
                // showProductOutstanding.
                itemData.clear()
                mPLOutstandingAdapter?.notifyDataSetChanged()

                loadData()
                // Stops the refresh spinner as soon as the request is sent, before the response
                // comes back.
                mSwipeRefreshLayout!!.isRefreshing = false
            }

            // Execute the task after specified time
            mHandler.postDelayed(
                mRunnable,
                (
                        randomInRange(1, 3) * 1000 // Delay 1 to 3 seconds
                        ).toLong()
            )


        }


    }


    /**
     * Requests outstanding products for every slip the fragment was opened with; callAPI does the
     * same for a chosen subset.
     */
    fun loadData() {
        try {
            val pickSlipInfo = PickSlipInfo()
            pickSlipInfo.items = mPickingSlipsList

            val pickList = PickList()
            pickList.pickSlipInfo = pickSlipInfo

            val sharedPref =
                context?.getSharedPreferences(
                    context?.packageName,
                    Context.MODE_PRIVATE
                )
            val gson = Gson()
            val json: String? = sharedPref?.getString("USER_INFO", null)
            // Gson returns null for a null JSON string, so a missing USER_INFO entry makes the
            // stockRoomCode read below throw; the catch only prints it and no request is sent.
            val mUserData = gson.fromJson(
                json,
                Login_responce_v2::class.java
            )
            val userName: String? =
                sharedPref?.getString("USER_CODE", "")

            Log.e("SETUP%%",""+ getRunNo)
            val mOutstandingProductRequest = com.galrivex.nzs.model.entities.request.v2.OutstandingProductRequest()
            mOutstandingProductRequest.runNo = getRunNo
            mOutstandingProductRequest.zone =
                CommonUtils.getInstance()
                    .getValueFromSharedPreferences(sharedPref, "PICKING_ZONE_ID")
            mOutstandingProductRequest.stockRoom = mUserData.stockRoomCode
            // The password field is filled with the stored USER_CODE, which defaults to an empty
            // string.
            mOutstandingProductRequest.password = userName
            mOutstandingProductRequest.email = mUserData.email
            mOutstandingProductRequest.pickList = pickList
            mPickingPresenter!!.getOutstandingProduct(mOutstandingProductRequest)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
     * Loads the outstanding products for the slip picked in the spinner;
     * position 0 stands for all picking lists.
     */
    fun callSelctedItem(position: Int) {
        // Example with labels ["All Picking Lists", "S1", "S2"]: position 2 sends only S2, and
        // position 0 sends S1 and S2. With no slips, position 0 sends an empty list.
        var postArray: ArrayList<Item> = arrayListOf()
        if (position != 0) {

            var itemObj = Item()
            itemObj.slip= newSlipArray.get(position)

            postArray.add(itemObj)
            callAPI(postArray);

        } else {

            // Starts at 1 to skip the "All Picking Lists" label at index 0.
            for (i in 1..newSlipArray.size - 1) {
                val itemObj = Item()
                itemObj.slip= newSlipArray.get(i)
                postArray.add(itemObj)
            }
            callAPI(postArray);
        }
    }

    /**
     * Builds the same request as loadData, except that the pick list holds only the given items.
     */
    private fun callAPI(items: List<Item>) {
        try {
            val sharedPref =
                context?.getSharedPreferences(
                    context?.packageName,
                    Context.MODE_PRIVATE
                )
            val gson = Gson()
            val json: String? = sharedPref?.getString("USER_INFO", null)
            val mUserData = gson.fromJson(
                json,
                Login_responce_v2::class.java
            )
            val userName: String? =
                sharedPref?.getString("USER_CODE", "")

            val pickSlipInfo = PickSlipInfo()
            pickSlipInfo.items = items

            val pickList = PickList()
            pickList.pickSlipInfo = pickSlipInfo

            val mOutstandingProductRequest = com.galrivex.nzs.model.entities.request.v2.OutstandingProductRequest()
            mOutstandingProductRequest.runNo = getRunNo
            mOutstandingProductRequest.zone =
                CommonUtils.getInstance()
                    .getValueFromSharedPreferences(sharedPref, "PICKING_ZONE_ID")
            mOutstandingProductRequest.stockRoom = mUserData.stockRoomCode
            mOutstandingProductRequest.password = userName
            mOutstandingProductRequest.email = mUserData.email
            mOutstandingProductRequest.pickList = pickList
            mPickingPresenter!!.getOutstandingProduct(mOutstandingProductRequest);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onDestroy() {
        PM_product_list_outstanding = null
        super.onDestroy()
    }

    override fun onDestroyView() {

        // Cancels a pending refresh so it cannot run against views that no longer exist.
        mHandler.removeCallbacksAndMessages(null)
        // Stores the menu button's current position in MainActivity, so the next view can restore
        // it through updateFloatingBtnXY.
        saveFloatingBtnXY()
        bmb.reboom()

        PM_product_list_outstanding = null
        super.onDestroyView()
    }

    //set tab badge counts and store them in the shared preferences
    private fun setTabLayoutBadgeNumbers(
        totalOutstanding: String?,
        totalPicked: String?,
        totalCompleted: String?
    ) {

        // Counts stay strings exactly as the server sent them; the model goes to the shared
        // TabViewModel, which updates the tab badges.
        val mModel = PickingOutstandingTabModel()

        mModel.outstandingProductCount = totalOutstanding
        mModel.pickedProductCount = totalPicked
        mModel.completedProductCount = totalCompleted

        this.updateTabsBadge(mModel)


        val sharedPreferences =
            context?.getSharedPreferences(context?.getPackageName(), Context.MODE_PRIVATE)
        // The counts are also written to shared preferences under OUTSTANDING_LABEL, PICKED_LABEL
        // and COMPLETED_LABEL.
        CommonUtils.getInstance()
            .setValueToSharedPreferences(
                sharedPreferences,
                "OUTSTANDING_LABEL",
                totalOutstanding
            );
        CommonUtils.getInstance()
            .setValueToSharedPreferences(sharedPreferences, "PICKED_LABEL", totalPicked);
        CommonUtils.getInstance()
            .setValueToSharedPreferences(sharedPreferences, "COMPLETED_LABEL", totalCompleted);

    }

    /**
     * Posts the message through the TabViewModel instead of showing it here. The status is "1" for
     * an empty or closed run and "2" after leaving a pick run.
     */
    private fun showPopUpMessage(msg: String?, status: String?) {

        val mModel = PickingOutstandingShowMessage()
        mModel.outstandingErrorMessage = msg
        mModel.mStatus = status
        this.mTabViewModel.setMessage(mModel)


    }

    /**
     * Rebuilds the layout manager and adapter on every response instead of updating the old
     * adapter; the adapter gets this fragment as its callback for popups and product details.
     */
    private fun getOutstandingArray(
        items: List<com.galrivex.nzs.model.entities.response.v2.Item>,
        runNo: String?
    ) {
        try {
            getRunNo = runNo
            val layoutManager =
                LinearLayoutManager(lifecycleActivity as Context?)
            layoutManager.orientation = RecyclerView.VERTICAL
            layoutManager.isAutoMeasureEnabled = true
            mRecyclerView?.layoutManager = layoutManager
            mRecyclerView?.setHasFixedSize(false)
            mRecyclerView?.isNestedScrollingEnabled = true
            mPLOutstandingAdapter = com.galrivex.nzs.ui.adapters.pickingModule.productListOutstandingAdapter(
                getContext(),
                items,
                getRunNo!!,
                this
            )
            mRecyclerView?.adapter = mPLOutstandingAdapter
            (mPLOutstandingAdapter as com.galrivex.nzs.ui.adapters.pickingModule.productListOutstandingAdapter).notifyDataSetChanged()
            setLoading(false, "Loading...")
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    override fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce) {
        try {
            // Empty-run case: success "1", no items and all three totals "0". Only the message
            // popup is shown; badges, spinnerStatus and the visible list stay as they were.
            if (mOutsTandingProduct.success == "1" && mOutsTandingProduct.items.isEmpty() && mOutsTandingProduct.totalOutstanding.equals("0") && mOutsTandingProduct.totalPicked.equals("0") && mOutsTandingProduct.totalCompleted.equals("0")) {

                // Makes this fragment the breadcrumb parent, which gotoScanView and
                // showPrductDetailsCallBack use to choose child-fragment navigation.
                BaseApplication.getBaseApplication().setParenTFragmentForBreadCrumb(this)
                setLoading(false, "Loading...")
                val msg = resources.getString(R.string.outstanding_api_error_msg)

                showPopUpMessage(msg, "1")

            } else {

                // From here on, spinner selections trigger reloads.
                spinerStatus =1;
                msgTV!!.visibility = View.GONE
                mSwipeRefreshLayout!!.visibility = View.VISIBLE


                // A closed order only produces the server's message popup; the list and badges are
                // not updated.
                if (mOutsTandingProduct.orderStatus == "Closed") {

                    BaseApplication.getBaseApplication().setParenTFragmentForBreadCrumb(this)

                    setLoading(false, "Loading...")
                    showPopUpMessage(mOutsTandingProduct!!.message, "1")


                } else {

                    itemData.clear()
                    // The response list itself is used and must be an ArrayList; any other list
                    // type throws, and the catch skips the rest of the update.
                    itemData = mOutsTandingProduct.items as ArrayList<com.galrivex.nzs.model.entities.response.v2.Item>

                    if (itemData.size != 0) {

                        msgTV!!.visibility = View.GONE
                        mSwipeRefreshLayout!!.visibility = View.VISIBLE

                        val mProductDetailsStatusData = ProductDetailsStatusData()
                        // Resets the update flag and run number to "0" through the TabViewModel on
                        // both the non-empty and the empty path.
                        mProductDetailsStatusData.mUpdatedRequestStatus = "0"
                        mProductDetailsStatusData.mUpdatedRunNo = "0"
                        mTabViewModel.setUpdateRequest(mProductDetailsStatusData)

                        getOutstandingArray(itemData, mOutsTandingProduct.runNo)

                    } else {
                        // The run number is still updated when nothing is outstanding, so later
                        // scans and leave requests use the run from the server.
                        getRunNo = mOutsTandingProduct.runNo

                        val mProductDetailsStatusData = ProductDetailsStatusData()
                        mProductDetailsStatusData.mUpdatedRequestStatus = "0"
                        mProductDetailsStatusData.mUpdatedRunNo = "0"
                        mTabViewModel.setUpdateRequest(mProductDetailsStatusData)


                        setLoading(false, "Loading...")
                        // Swaps the list for the message view; showErrorMessage does the same
                        // swap.
                        msgTV!!.visibility = View.VISIBLE
                        mSwipeRefreshLayout!!.visibility = View.GONE

                    }


                    setTabLayoutBadgeNumbers(
                        mOutsTandingProduct.totalOutstanding,
                        mOutsTandingProduct.totalPicked,
                        mOutsTandingProduct.totalCompleted
                    )
                    // Refreshes the toolbar of the parent screen after the badge counts have
                    // changed.
                    PM_product_list_main.updateToolBar()


                }

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun showErrorMessage(message: String) {
        setLoading(false, "Loading...")

        // Errors appear as a top snackbar in the password-text color, then the list is hidden
        // behind the message view.
        val color = resources.getColor(R.color.sign_up_password_text_color)
        showTopSnackBar(message, color)
        msgTV!!.visibility = View.VISIBLE
        mSwipeRefreshLayout!!.visibility = View.GONE

    }

    override fun showLeavePickRunResponse(mleavePickRunResponse: LeavePickRunResponse) {
        setLoading(false, "Loading...")
        showSnackBarSuccess(resources.getString(R.string.outstanding_leave_pick_run))
        val msg = resources.getString(R.string.leave_from_pick_message)
        // Status "2" marks a leave-run message for the TabViewModel observers.
        showPopUpMessage(msg, "2")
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

    private fun getSlipsThatContainsArray(
        getarrayListScanner: ArrayList<SlipsThatContainProDetails>,
        getGroupCode: ItemDataProDetails,
        msg: String
    ) {
        // More than one slip holds the scanned product, so the user first chooses a slip. The
        // first slip number is passed as a default, and the product fields from ItemData are sent
        // along for display.
        if (getarrayListScanner.size > 1) {
            val bundle = Bundle()
            bundle.putSerializable("getarrayListScanner", getarrayListScanner)
            val slipNumber = getarrayListScanner[0].SlipNumber
            bundle.putString("getSlipNo", slipNumber)
            bundle.putString("getRunNo", getRunNo)
            // Scans always navigate with isWebId "0", and mQRCode (the scanned code) is sent as
            // getWebId.
            bundle.putString("isWebId", "0")
            bundle.putString("getWebId", mQRCode)
            bundle.putString("getProductName", getGroupCode.ItmDescription)
            bundle.putString("getBin", getGroupCode.Bin)
            bundle.putString("getZone", getGroupCode.Zone)
            bundle.putString("getOrderedQty", getGroupCode.OrderedQty)
            bundle.putString("getItemImage", getGroupCode.ItmImageLarge)
            bundle.putString("mdgItem", getGroupCode.DGItem)

            val fragment: Fragment =
                com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.multiple_pick_slips()
                    .newInstance()
            fragment.setArguments(bundle)

            (context as MainActivity).replacePickedFragment(
                fragment,
                "pm_multiple_pick_slips"
            )
        } else if (getarrayListScanner.size == 1) {
            val slipsData = getarrayListScanner
            var orderLineNo = ""
            for (i in 0 until slipsData.size) {
                orderLineNo = slipsData[i].OrderlineNo
            }
            val bundle = Bundle()
            bundle.putString("getSlipNo", getarrayListScanner[0].SlipNumber)
            bundle.putString("getRunNo", getRunNo)
            bundle.putString("isWebId", "0")
            bundle.putString("getWebId", mQRCode)
            bundle.putString("orderLineNo", orderLineNo)
            val productDetailsPM: ProductDetailsPM = ProductDetailsPM()
            productDetailsPM.arguments = bundle

            (getContext() as MainActivity).replacePickedFragment(
                productDetailsPM,
                "pm_product_details"
            )
        } else {
            // No slip contains the product, so only the server message is shown.
            showSnackBar(msg)
        }
    }

    override fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce) {
        try {
            // The cast throws if SlipsThatContains is not an ArrayList; the catch then prints the
            // error and nothing is shown.
            val getarrayListScanner =
                mProductDetailsResponce.SlipsThatContains as ArrayList<SlipsThatContainProDetails>
            val getGroupCode: ItemDataProDetails = mProductDetailsResponce.ItemData
            val msg: String = mProductDetailsResponce.message
            getSlipsThatContainsArray(getarrayListScanner, getGroupCode, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun setUpToolBar() {
    }

    override fun showCompletedProductsBySlip(mCompletedProductResponse: CompletedProductsResponse) {
    }

    override fun showProductListSummery(mProductListSummery: ProductListSummaryResponce) {
    }

    override fun showEditPickQtyResponce(mEditPickQtyResponce: EditPickQtyResponce) {
        TODO("Not yet implemented")
    }


    private fun setUpFloatingActionMenu() {
        // Uses a 300 ms flat animation, then restores the saved position before the buttons are
        // added.
        bmb.setUse3DTransformAnimation(false)
        bmb.duration = 300
        updateFloatingBtnXY()
        // The number of buttons comes from the piece layout set on bmb; only indexes 0, 1 and 2
        // get a builder, so any further pieces stay empty.
        val pieceNumber = bmb.piecePlaceEnum.pieceNumber()
        for (i in 0 until pieceNumber) {
            // Shared styling: theme color when idle, orange when highlighted, white pieces, the
            // same padding on all four sides and no ripple.
            val builder: HamButton.Builder = HamButton.Builder()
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
                    // Scan opens the product scan screen for the current run.
                    builder.normalImageRes(R.drawable.pm_img_complete)
                        .normalText(getString(R.string.scan_product))
                        .listener { index: Int -> gotoScanView() }
                    bmb.addBuilder(builder)
                }
                1 -> {
                    // Leave sends the leave-pick-run request; its answer comes back through
                    // showLeavePickRunResponse.
                    builder.normalImageRes(R.drawable.pm_img_leave)
                        .normalText(getString(R.string.lbl_leave))
                        .listener { index: Int -> callLeavePickAPI() }
                    bmb.addBuilder(builder)
                }
                2 -> {
                    // The cancel button has no action on this screen
                    builder.normalImageRes(R.drawable.pm_img_cancel)
                        .normalText(getString(R.string.fab_cancel))
                        .listener { index: Int -> }
                    bmb.addBuilder(builder)
                }
            }
        }
    }


    private fun gotoScanView() {
        val bundle = Bundle()
        // The scan screen receives the run number under "currentRunNo", not under "getRunNo".
        bundle.putString("currentRunNo", getRunNo)

        val fragment = pm_scan_products().newInstance()
        fragment.arguments = bundle
        // When a breadcrumb parent is set, the scan screen replaces a child inside that parent's
        // container fragment, and the !! expects that parent to be a BaseContainerFragment.
        // Without one, it is added at activity level.
        if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null){
            val fragmentAFragmentChildObj =
                BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb.parentFragment as BaseContainerFragment?
            fragmentAFragmentChildObj!!.replaceChildFragment(
                fragment,
                true,
                "pm_scan_products"
            )
        }else{
            (lifecycleActivity as MainActivity?)!!.addFragment(
                fragment,
                "pm_scan_products"
            )
        }

    }

    /**
     * Hands the menu button's current x and y to MainActivity, which keeps them for later views.
     */
    private fun saveFloatingBtnXY() {
        if (bmb != null) {
            val codinates = FloatingButtonCodinates()
            codinates.x = bmb.x
            codinates.y = bmb.y
            (lifecycleActivity as MainActivity?)!!.saveFloatingButtonLocations(codinates)
        }
    }

    /**
     * Restores the saved position if MainActivity has one; otherwise places the button relative to
     * the screen size.
     */
    private fun updateFloatingBtnXY() {
        if (bmb != null) {

            val codinates =
                (lifecycleActivity as MainActivity?)!!.retrieveFloatingButtonLocations()
            val displayMetrics: DisplayMetrics =
                this.getResources().displayMetrics

            if (codinates != null) {
                bmb.x = codinates.x
                bmb.y = codinates.y
            } else {
                val display: Display =
                    requireActivity().windowManager.defaultDisplay
                val size: Point = Point()
                display.getSize(size)
                val width: Int = size.x
                val height: Int = size.y

                // densityDpi is pixels per inch, so the default sits half an inch from the right
                // edge and 1.6 inches from the bottom. Example: 1080 × 1920 at 480 dpi gives x =
                // 1080 − 240 = 840 and y = 1920 − 768 = 1152.
                bmb.x =
                    width - displayMetrics.densityDpi * .50f
                bmb.y =
                    height - displayMetrics.densityDpi * 1.6f
            }
        }
    }

    /**
     * Rebuilds the labels from scratch, so calling this again does not duplicate entries.
     */
    private fun setSlipData(mSlipsList: ArrayList<Item>) {
        newSlipArray.clear()
        newSlipArray.add("All Picking Lists")
        for (item in mSlipsList) {
            // A slip with a null value throws here; during onCreateView the outer catch stops the
            // rest of the view setup.
            newSlipArray.add(item.slip!!)
        }

        val spinerAdapter =
            lifecycleActivity?.let { ArrayAdapter(it, android.R.layout.simple_list_item_1, newSlipArray) }

        mSpinner.adapter = spinerAdapter
    }

    override fun onBarcodeEvent(event: BarcodeReadEvent?) {

        // Runs on the main thread, because the snackbars and the presenter call below touch the
        // UI.
        Handler(Looper.getMainLooper()).post {
            barcodeScanned = true
            // event!! throws if the scanner delivers a null event. The formatted code is stored
            // before the request goes out, because the response handler reads it back.
            mQRCode = CommonUtils.formatString(event!!.barcodeData)
            if (mQRCode != null) {
                getSlipsFromBarcode(mQRCode!!)
                showSnackBar(mQRCode)

            } else {
                showSnackBarError("Invalid PO No" + event.barcodeData)
            }
        }
    }

    /**
     * The request is built from mQRCode, which the caller has just set to the same value as
     * barCode.
     */
    private fun getSlipsFromBarcode(barCode: String) {
        val mProductDetailsRequest = ProductDetailsRequest()
        mProductDetailsRequest.scanCode = mQRCode
        // isWebId "0" with an empty slip and order line asks for every slip in the run that
        // contains the scanned code.
        mProductDetailsRequest.IsWebId = "0"
        mProductDetailsRequest.runNo = getRunNo
        mProductDetailsRequest.slipNumber = ""
        mProductDetailsRequest.orderLine = ""

        mPickingPresenter!!.getProductDetails(mProductDetailsRequest)
    }


    override fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData) {

    }

    override fun showProductPicked(mPickedProductResponce: PickedProductResponce) {
    }


    /**
     * The dialog cannot be cancelled by tapping outside or pressing back, so the close button is
     * the only way to dismiss it. It sits at the bottom of the screen on a transparent background.
     */
    private fun showPopUp(unNo: String, dgClass: String, imageDG: String) {
        try {
            val dialogView = getLayoutInflater().inflate(R.layout.pm_danger_gods_popup_screen, null)
            popUpDialog!!.setView(dialogView)
            val dialog = popUpDialog!!.create()
            dialog.window!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCancelable(false)
            dialog.window!!.setGravity(Gravity.BOTTOM)
            val btnclose = dialogView.findViewById<ImageView>(R.id.btn_close)
            val idUN = dialogView.findViewById<TextView>(R.id.id_un_number)
            val idClass = dialogView.findViewById<TextView>(R.id.id_class_name)
            val idDGImgView = dialogView.findViewById<ImageView>(R.id.dg_img_view)
            dialog.show()
            idUN.text = unNo
            idClass.text = dgClass
            // Glide loads the hazard image only while the fragment still has a context, so a late
            // callback does not reach requireContext and throw.
            if (context != null) {
                Glide.with(requireContext()).load(imageDG).into(idDGImgView)
            }
            btnclose.setOnClickListener { v: View? ->
                dialog.dismiss()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The internal and external popups share one layout; only the title text differs.
     */
    private fun showInternalTextPopUp(psNumberResponse: String) {
        try {
            val dialogView = getLayoutInflater().inflate(
                R.layout.bg_pm_internal_external_popup_screen_design,
                null
            )
            popUpDialog!!.setView(dialogView)
            val dialog = popUpDialog!!.create()
            dialog.window!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCancelable(false)
            dialog.window!!.setGravity(Gravity.BOTTOM)
            val btnclose = dialogView.findViewById<ImageView>(R.id.btn_close)
            val viewInternalTxt = dialogView.findViewById<TextView>(R.id.view_internal_text)
            val psNumberTxt = dialogView.findViewById<TextView>(R.id.pick_slip_number)
            dialog.show()
            viewInternalTxt.setText("Internal Text")
            psNumberTxt.setText(psNumberResponse)
            btnclose.setOnClickListener { v: View? ->
                dialog.dismiss()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun showExternalTextPopUp(psNumberResponse: String) {
        try {
            val dialogView = getLayoutInflater().inflate(
                R.layout.bg_pm_internal_external_popup_screen_design,
                null
            )
            popUpDialog!!.setView(dialogView)
            val dialog = popUpDialog!!.create()
            dialog.window!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCancelable(false)
            dialog.window!!.setGravity(Gravity.BOTTOM)
            val btnclose = dialogView.findViewById<ImageView>(R.id.btn_close)
            val viewInternalTxt = dialogView.findViewById<TextView>(R.id.view_internal_text)
            val psNumberTxt = dialogView.findViewById<TextView>(R.id.pick_slip_number)
            dialog.show()
            viewInternalTxt.setText("External Text")
            psNumberTxt.setText(psNumberResponse)
            btnclose.setOnClickListener { v: View? ->
                dialog.dismiss()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the list adapter when a row's dangerous-goods details should be shown.
     */
    override fun setDgDataCallBack(unNo: String, dgClass: String, imageDG: String) {
        try {
            showPopUp(unNo, dgClass, imageDG)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun showInternalTextPopupCallBack(psNo: String) {
        try {
            showInternalTextPopUp(psNo)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun showExternalTextPopupCallBack(psNo: String) {
        try {
            showExternalTextPopUp(psNo)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the list adapter to open a product's detail screen. Navigation happens only when
     * the network is connected, and the detail screen always gets isWebId "1" here.
     */
    override fun showPrductDetailsCallBack(
        runNo: String,
        slipNo: String,
        getWebId: String,
        isWebId: String,
        orderLineNo: String
    ) {
        try {
            if (CommonUtils.getInstance().isNetworkConnected()) {
                val bundle = Bundle()
                bundle.putString("getRunNo", runNo)
                bundle.putString("getSlipNo", slipNo)
                bundle.putString("getWebId", getWebId)
                bundle.putString("isWebId", "1")
                bundle.putString("orderLineNo", orderLineNo)
                val productDetailsPM = ProductDetailsPM()
                productDetailsPM.arguments = bundle

                // Uses the same breadcrumb rule as gotoScanView: a child replace inside the parent
                // container if one is set, otherwise an add at activity level.
                if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {

                    val fragmentA =
                        BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb
                            .getParentFragment()
                    val fragmentAFragmentChildObj = fragmentA as BaseContainerFragment?

                    fragmentAFragmentChildObj!!.replaceChildFragment(
                        productDetailsPM,
                        true,
                        "ProductDetailsPM"
                    )
                } else {
                    (getLifecycleActivity() as MainActivity?)!!.addFragment(
                        productDetailsPM,
                        "ProductDetailsPM"
                    )
                }
            } else {
                showAlertDialog(
                    false, "Warning",
                    "No internet connection was found", null
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    //API call from leave from pick button
    private fun callLeavePickAPI() {
        // Without a connection, no request is sent and a warning dialog is shown instead.
        val isConnected = CommonUtils.getInstance().isNetworkConnected()
        if (isConnected) {
            setLoading(true, "Loading...")
            val sharedPref =
                context?.getSharedPreferences(
                    context?.packageName,
                    Context.MODE_PRIVATE
                )
            val gson = Gson()
            val json: String? = sharedPref?.getString("USER_INFO", null)
            val mUserData = gson.fromJson(
                json,
                Login_responce_v2::class.java
            )
            val userName: String? =
                sharedPref?.getString("USER_CODE", "")
            // Built from the same stored user data and zone as the outstanding request, with no
            // pick list.
            val mLeavePickRequest = com.galrivex.nzs.model.entities.request.v2.LeavePickRequest()
            mLeavePickRequest.runNo = getRunNo
            mLeavePickRequest.zone =
                CommonUtils.getInstance()
                    .getValueFromSharedPreferences(sharedPref, "PICKING_ZONE_ID")
            mLeavePickRequest.password = userName
            mLeavePickRequest.stockRoom = mUserData.stockRoomCode
            mLeavePickRequest.email = mUserData.email
            mPickingPresenter!!.leavePickRun(mLeavePickRequest)
        } else {
            setLoading(false, "Loading...")
            showAlertDialog(
                false, "Warning",
                "No internet connection was found", null
            )
        }
    }

    override fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse) {

    }

    override fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse) {

    }

    override fun showUpdatePickQty(mUpdatePickQtyResponce: UpdatePickQtyResponce) {

    }

    override fun showRePrintResponse(sRePrintResponse: RePrintResponse) {
    }


}
