/*
 * Shows the picked products of one pick run in a list, filtered by a spinner of picking slips, and
 * lets the user change a picked quantity. onCreateView reads the slip list and run number from the
 * arguments and fills the spinner. setUpUI then asks the presenter for all picked products, and
 * each spinner choice or pull-to-refresh asks again with a slip filter. The presenter answers
 * through showProductPicked, which rebuilds the list adapter and pushes the badge counts to the
 * activity-wide TabViewModel and to shared preferences. The list adapter calls back through
 * ShowPopUpDialogInterface to open the quantity dialog or the dangerous-goods dialog. A saved
 * quantity goes out as an EditPickQtyRequest, and on success the list reloads for the slip the
 * spinner still shows.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.galrivex.nzs.BaseApplication
import com.galrivex.nzs.R
import com.galrivex.nzs.common.CommonUtils
import com.galrivex.nzs.domain.v2.PickingServiceImpl
import com.galrivex.nzs.dto.kot_dto.PickingOutstandingTabModel
import com.galrivex.nzs.dto.kot_dto.TabViewModel
import com.galrivex.nzs.model.entities.request.v2.EditPickQtyRequest
import com.galrivex.nzs.model.entities.request.v2.Item
import com.galrivex.nzs.model.entities.request.v2.PickedProductRequest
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
import com.galrivex.nzs.ui.adapters.pickingModule.productListPickedAdapter
import com.galrivex.nzs.ui.fragments.BaseFragment
import com.galrivex.nzs.utils.BaseContainerFragment
import com.galrivex.nzs.utils.v2.AppScheduler_v2

import java.util.Random

/**
 * Bundle key for the slip list: newInstance writes it and onCreateView reads it back.
 */
private const val ARG_PARAM1 = "plst"

/**
 * Serves as the PickingView that the presenter reports to and as the popup callback target of
 * productListPickedAdapter, so list rows can open dialogs owned by this fragment.
 */
open class PM_product_list_picked : BaseFragment(), PickingView,
    productListPickedAdapter.ShowPopUpDialogInterface {
    /**
     * Set visible when the response has no picked items or fails, and hidden when a successful
     * response carries items.
     */
    private var msgTV: TextView? = null

    /**
     * Assigned in onCreateView before setSlipData runs, because setSlipData writes the spinner
     * adapter.
     */
    private lateinit var mSpinner: Spinner

    private var mRecyclerView: RecyclerView? = null

    protected var img: ImageView? = null

    var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    protected var loadingView: RelativeLayout? = null

    private var mPickingPresenter: PickingPresenter? = null

    /**
     * Replaced by a new adapter on every successful response in getPickedArray; it stays null
     * until the first one arrives.
     */
    private var mPLPickedAdapter: productListPickedAdapter? = null

    /**
     * Stays empty unless the arguments carry a list under ARG_PARAM1, and then the spinner offers
     * only the "All Picking Lists" entry.
     */
    private var mPickedSlipsList = ArrayList<Item>()

    /**
     * Run number sent as runNo in every request and passed to the adapter and to the product
     * details screen; it keeps "0" unless the arguments hold "getRunNo".
     */
    var getRunNo = "0"

    private var mRandom: Random? = null
    /**
     * Posts the delayed pull-to-refresh reload; onDestroyView clears its queue.
     */
    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable
    private var isPulltoRefreshCall = false
    /**
     * Spinner index of the current filter, where 0 means all lists; the refresh runnable and the
     * edit reload use it to pick the slip again from newSlipArray.
     */
    var spiPositionValue = 0

    /**
     * One builder shared by all three dialogs; each dialog gives it a freshly inflated view before
     * create(), so a dialog always shows its own layout.
     */
    private var popUpDialog: AlertDialog.Builder? = null

    /**
     * Scoped to the activity, so the badge counts set here reach every fragment that reads the
     * same TabViewModel from that activity.
     */
    private val mTabViewModel: TabViewModel by activityViewModels()

    /**
     * Spinner entries: index 0 is the "All Picking Lists" label and index i is the slip of the
     * (i-1)th item in the slip list, so a spinner position indexes this list directly.
     */
    private var newSlipArray = ArrayList<String>()

    /**
     * Items of the last successful response; it is cleared before a refresh and when a response
     * reports zero picked.
     */
    private var itemData = ArrayList<com.galrivex.nzs.model.entities.response.v2.Item>()
    /**
     * unNumber, dgClass and dgClassImage are written together by setDgData and read only by
     * showDGPopUp.
     */
    private var unNumber: String? = null
    private var dgClass: String? = null
    private var dgClassImage: String? = null

    /**
     * Returns a fragment with no arguments, so its slip list stays empty and its run number stays
     * "0".
     */
    fun newInstance(): PM_product_list_picked {
        return PM_product_list_picked()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments
    }

    @SuppressLint("UseRequireInsteadOfGet", "LogNotTimber")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val v: View = inflater.inflate(R.layout.fragment_p_m_product_list_picked, container, false)
        ButterKnife.bind(this, v)

        // Without this argument the slip list keeps its empty default.
        if (arguments?.getSerializable(ARG_PARAM1) != null) {
            mPickedSlipsList =
                arguments?.getSerializable(ARG_PARAM1) as ArrayList<Item>
        }

        mSpinner = v.findViewById(R.id.spinner)
        mRecyclerView = v.findViewById(R.id.recycler_view)
        mSwipeRefreshLayout = v.findViewById(R.id.swipe_refresh_layout_home)
        mRandom = Random()
        mHandler = Handler()

        msgTV = v.findViewById(R.id.msgTV)

        // Must run after mSpinner is found, since it sets the spinner's adapter.
        setSlipData(mPickedSlipsList)

        mSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Colors the shown text black, requests the picked products for the chosen slip, and
            // only then stores the position that the refresh and edit reload use later.
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                (parent!!.getChildAt(0) as TextView).setTextColor(Color.BLACK)
                callSelctedItem(
                    position
                )


                spiPositionValue = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Read after the spinner listener is set; any request sends whatever getRunNo holds when
        // that request is built.
        if (arguments?.getString("getRunNo") != null) {
            getRunNo = arguments?.getString("getRunNo")!!
        }
        // Built from this context and reused by every dialog this fragment shows.
        popUpDialog = AlertDialog.Builder(context)




        return v
    }


    override fun onDestroyView() {
        // Drops any refresh runnable still waiting, so none of them touches mSwipeRefreshLayout or
        // the adapter after the view is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Pushes the counts to the shared view model, from which the tab badges are read.
     */
    private fun updateTabsBadge(mBadgeValue: PickingOutstandingTabModel) {
        mTabViewModel.setBadgeCount(mBadgeValue)
    }


    @SuppressLint("UseRequireInsteadOfGet")
    private fun setSlipData(mSlipsList: ArrayList<Item>) {
        // Cleared first so that a second call does not append the slips again. Example: slips "A"
        // and "B" give "All Picking Lists", "A", "B", and spinner position 2 then means "B".
        newSlipArray.clear()
        newSlipArray.add("All Picking Lists")
        for (item in mSlipsList) {
            val slip = item.slip
            newSlipArray.add(slip!!)
        }
        // With no activity the adapter is null, and the spinner is left with no entries.
        val activity = lifecycleActivity
        val adapter =
            (if (activity != null) ArrayAdapter(
                activity,
                android.R.layout.simple_list_item_1,
                newSlipArray
            ) else null)
        mSpinner.adapter = adapter
    }

    /**
     * Turns a spinner position into a slip filter: 0 sends an empty slip number and any other
     * position sends that entry's text. Example: with entries "All Picking Lists", "A", "B",
     * position 1 calls callAPI("A").
     */
    fun callSelctedItem(position: Int) {
        if (position != 0) {
            val obj = Item()
            val value = newSlipArray[position]

            callAPI(value)
        } else {
            callAPI("")
        }
    }

    /**
     * Creates the presenter with the v2 service and scheduler, attaches this view so that
     * responses come back here, and then starts it. If this throws, mPickingPresenter stays null:
     * callAPI and getPickedProductsRequestApi then send nothing, and editPickQty throws inside its
     * own catch.
     */
    override fun initializePresenter() {
        try {
            mPickingPresenter =
                PickingPresenterImpl(context as Activity, PickingServiceImpl(Service_v2()), AppScheduler_v2())
            (mPickingPresenter as PickingPresenterImpl).attachView(this)

            (mPickingPresenter as PickingPresenterImpl).onCreate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setUpToolBar() {}

    /**
     * Loads the unfiltered list once, then installs the pull-to-refresh handler.
     */
    override fun setUpUI() {
        try {

            //call To get picked list
            getPickedProductsRequestApi()

            //swipe refresh
            mSwipeRefreshLayout!!.setOnRefreshListener {
                isPulltoRefreshCall = true

                // Each pull replaces mRunnable and posts a new one. Runnables posted by earlier
                // pulls are removed from mHandler first.
                mHandler.removeCallbacksAndMessages(null)
                mRunnable = Runnable {
                    itemData.clear()
                    mPLPickedAdapter?.notifyDataSetChanged()

                    // Chooses between all slips and the selected slip in the same way
                    // callSelctedItem does. The spinner stops as soon as the request is sent, not
                    // when the response arrives.
                    if (spiPositionValue == 0) {
                        getPickedProductsRequestApi()
                        mSwipeRefreshLayout!!.isRefreshing = false

                    } else {
                        val value = newSlipArray[spiPositionValue]

                        callAPI(value)
                        mSwipeRefreshLayout!!.isRefreshing = false

                    }
                }
                // reload after a random delay of 1 to 5 seconds
                mHandler.postDelayed(mRunnable, (randomInRange(1, 5) * 1000).toLong())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Random.nextInt(bound) returns 0 to bound-1. With min 1 and max 5 the bound is 5, so the
     * result is 0 to 4 plus 1, giving 1 to 5 inclusive.
     */
    private fun randomInRange(min: Int, max: Int): Int {
        val random = Random()
        return random.nextInt(max - min + 1) + min
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun callAPI(value: String) {
        try {
            setLoading(true, "Loading...")
            if (CommonUtils.getInstance().isNetworkConnected) {
                val preferences = context?.getSharedPreferences(
                    context?.packageName,
                    Context.MODE_PRIVATE
                )
                val user_info = preferences?.getString("USER_INFO", null)
                val gson = Gson()
                // When no USER_INFO is stored, Gson returns null for the null string, so reading
                // stockRoomCode throws and the catch below only prints it.
                val login_responce_v2 = gson.fromJson(user_info, Login_responce_v2::class.java)
                // The value stored as USER_CODE is sent in the request's password field.
                val password = preferences?.getString("USER_CODE", "")

                val mPickedProductRequest = PickedProductRequest()


                // The zone comes from the picking zone id saved in shared preferences, not from
                // the slip.
                mPickedProductRequest.zone = CommonUtils.getInstance().getValueFromSharedPreferences(preferences, "PICKING_ZONE_ID")
                mPickedProductRequest.stockRoom = login_responce_v2.stockRoomCode
                mPickedProductRequest.password = password
                mPickedProductRequest.email = login_responce_v2.email
                mPickedProductRequest.runNo = getRunNo

                // An empty slip number is what both the "All Picking Lists" entry and
                // getPickedProductsRequestApi send.
                if (value == "") {
                    mPickedProductRequest.slipNumber = ""
                } else {
                    val valueConverted = value
                    mPickedProductRequest.slipNumber = valueConverted
                }


                // With no presenter the request is skipped and the loading view stays on.
                mPickingPresenter?.let {
                    it.getPickedProducts(mPickedProductRequest)
                }
            } else {
                setLoading(false, "Loading...")
                showAlertDialog(false, "Warning", "No internet connection was found", null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @SuppressLint("UseRequireInsteadOfGet")
    private fun getPickedProductsRequestApi() {
        try {
            setLoading(true, "Loading...")
            if (CommonUtils.getInstance().isNetworkConnected) {
                val preferences = context?.getSharedPreferences(
                    context?.packageName,
                    Context.MODE_PRIVATE
                )
                val user_info = preferences?.getString("USER_INFO", null)
                val gson = Gson()
                val login_responce_v2 = gson.fromJson(user_info, Login_responce_v2::class.java)
                val password = preferences?.getString("USER_CODE", "")
                val mPickedProductRequest = PickedProductRequest()
                mPickedProductRequest.zone = CommonUtils.getInstance().getValueFromSharedPreferences(preferences, "PICKING_ZONE_ID")
                mPickedProductRequest.stockRoom = login_responce_v2.stockRoomCode
                mPickedProductRequest.password = password
                mPickedProductRequest.email = login_responce_v2.email
                mPickedProductRequest.runNo = getRunNo
                mPickedProductRequest.slipNumber = ""

                if (mPickingPresenter != null)
                    mPickingPresenter!!.getPickedProducts(mPickedProductRequest)
            } else {
                setLoading(false, "Loading...")
                showAlertDialog(false, "Warning", "No internet connection was found", null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gives the RecyclerView a new vertical layout manager and a new adapter over the given items
     * on each call, rather than updating the old adapter, and then turns the loading view off.
     */
    private fun getPickedArray(mPickedProductResponceList: List<com.galrivex.nzs.model.entities.response.v2.Item>) {
        try {
            val layoutManager = LinearLayoutManager(lifecycleActivity)
            layoutManager.orientation = RecyclerView.VERTICAL
            layoutManager.isAutoMeasureEnabled = true
            mRecyclerView?.layoutManager = layoutManager
            mRecyclerView?.setHasFixedSize(false)
            mRecyclerView?.isNestedScrollingEnabled = true
            mPLPickedAdapter = productListPickedAdapter(
                context, mPickedProductResponceList, getRunNo,this
            )
            mRecyclerView?.adapter = mPLPickedAdapter
            mPLPickedAdapter!!.notifyDataSetChanged()
            setLoading(false, "Loading...")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a dialog at the bottom of the screen with the UN number, class and class image stored
     * by setDgData. Because it is not cancelable, back and outside taps do not close it, so the
     * close icon is the only way out.
     */
    private fun showDGPopUp() {
        try {
            val view = layoutInflater.inflate(R.layout.pm_danger_gods_popup_screen, null)
            popUpDialog!!.setView(view)

            val dialog = popUpDialog!!.create()
            val window = dialog.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCancelable(false)
            dialog.window!!.setGravity(Gravity.BOTTOM)
            val btn_close = view.findViewById<ImageView>(R.id.btn_close)
            val unNumberTV = view.findViewById<TextView>(R.id.id_un_number)
            val classNameTV = view.findViewById<TextView>(R.id.id_class_name)
            val dgImageView = view.findViewById<ImageView>(R.id.dg_img_view)


            // The text and image are filled in after show(), on views of the dialog that is now
            // showing.
            dialog.show()
            unNumberTV.text = unNumber
            classNameTV.text = dgClass

            context?.let { Glide.with(it).load(dgClassImage).into(dgImageView) }

            btn_close.setOnClickListener { dialog.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The PickingView callbacks below that have empty bodies are not used by this screen.
     */
    override fun showProductListSummery(mProductListSummery: ProductListSummaryResponce) {
    }

    override fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData) {
    }

    override fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce) {
    }

    override fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce) {
    }

    override fun showUpdatePickQty(mUpdatePickQtyResponce: UpdatePickQtyResponce) {
    }

    override fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse) {
    }

    override fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse) {
    }

    /**
     * Sends the three counts to the tab badges and also stores them under the OUTSTANDING_LABEL,
     * PICKED_LABEL and COMPLETED_LABEL preference keys. The strings are passed on as they are,
     * nulls included.
     */
    private fun setTabLayoutBadgeNumbers(
        totalOutstanding: String?,
        totalPicked: String?,
        totalCompleted: String?
    ) {
        val obj = PickingOutstandingTabModel()
        obj.outstandingProductCount = totalOutstanding
        obj.pickedProductCount = totalPicked
        obj.completedProductCount = totalCompleted
        updateTabsBadge(obj)

        val preferences = context?.getSharedPreferences(
            context?.packageName,
            Context.MODE_PRIVATE
        )
        CommonUtils.getInstance().setValueToSharedPreferences(preferences, "OUTSTANDING_LABEL", totalOutstanding)
        CommonUtils.getInstance().setValueToSharedPreferences(preferences, "PICKED_LABEL", totalPicked)
        CommonUtils.getInstance().setValueToSharedPreferences(preferences, "COMPLETED_LABEL", totalCompleted)

    }


    /**
     * totalPicked "0" is checked before success, so an empty result shows msgTV, empties the list
     * and itemData, and stores the returned badge counts.
     */
    override fun showProductPicked(mPickedProductResponce: PickedProductResponce) {
        try {
            if (mPickedProductResponce.totalPicked == "0") {
                setLoading(false, "Loading...");
                msgTV!!.setVisibility(View.VISIBLE)
                itemData.clear()
                mPLPickedAdapter?.notifyDataSetChanged()
                setTabLayoutBadgeNumbers(
                    mPickedProductResponce.totalOutstanding,
                    mPickedProductResponce.totalPicked,
                    mPickedProductResponce.totalCompleted
                )
            } else if (mPickedProductResponce.success == "1") {
                msgTV!!.setVisibility(View.GONE)
                itemData.clear()
                itemData = mPickedProductResponce.items as ArrayList<com.galrivex.nzs.model.entities.response.v2.Item>
                getPickedArray(itemData)

                setTabLayoutBadgeNumbers(
                    mPickedProductResponce.totalOutstanding,
                    mPickedProductResponce.totalPicked,
                    mPickedProductResponce.totalCompleted
                )
                // Updates the toolbar through PM_product_list_main after the badge counts are
                // saved.
                PM_product_list_main.updateToolBar()
            } else {
                setLoading(false, "Loading...")
                msgTV!!.setVisibility(View.VISIBLE)
                showTopSnackBar(
                    mPickedProductResponce.message, resources
                        .getColor(R.color.sign_up_password_text_color)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showCompletedProductsBySlip(mCompletedProductResponse: CompletedProductsResponse) {
    }

    override fun showCompletedSlipsByZoneResponse(completeProductsByZoneResponse: CompleteProductsByZoneResponse) {
    }

    override fun showConfirmedPickingDetailsResponse(mConfirmedPickingDetailsResponse: ConfirmPickingDetailsResponse) {
        TODO("Not yet implemented")
    }

    override fun showLeavePickRunResponse(mleavePickRunResponse: LeavePickRunResponse) {
    }

    /**
     * Turns the loading view off, since an error ends a request that turned it on.
     */
    override fun showErrorMessage(message: String) {
        setLoading(false, "Loading...")
        showTopSnackBar(message, resources.getColor(R.color.sign_up_password_text_color))
    }

    override fun showCompletePickRunResponse(completePickRunResponse: CompletePickRunResponse) {
        TODO("Not yet implemented")
    }

    override fun showRePrintResponse(sRePrintResponse: RePrintResponse) {
    }

    /**
     * Stores the dangerous-goods values that the adapter passes, then opens the popup that reads
     * them.
     */
    override fun setDgData(unClassNumber: String, dgClassNumber: String, dgImageUrl: String) {
        unNumber = unClassNumber
        dgClass = dgClassNumber
        dgClassImage = dgImageUrl
        showDGPopUp()
    }


    /**
     * Opens ProductDetailsPM for one order line. The bundle always carries isWebId "1" and
     * statusPickId "2", whatever isWebId argument arrives. When BaseApplication holds a breadcrumb
     * fragment, its parent container swaps in the details screen; otherwise MainActivity adds it.
     * Offline, only a warning appears.
     */
    override fun showPrductDetailsCallBack(
        getRunNo: String,
        getSlipNo: String,
        getWebId: String,
        isWebId: String,
        getOrderLine: String
    ) {
        try {
            if (CommonUtils.getInstance().isNetworkConnected) {
                val bundle = Bundle()
                bundle.putString("getRunNo", getRunNo)
                bundle.putString("getSlipNo", getSlipNo)
                bundle.putString("getWebId", getWebId)
                bundle.putString("isWebId", "1")
                bundle.putString("statusPickId", "2")
                bundle.putString("orderLineNo", getOrderLine)

                val fragmentSettings = ProductDetailsPM()
                fragmentSettings.setArguments(bundle)

                if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {
                    val insideFragment = BaseApplication.getBaseApplication()
                        .parenTFragmentForBreadCrumb
                    val parentFragment =
                        insideFragment.parentFragment as BaseContainerFragment?
                    parentFragment!!.replaceChildFragment(
                        fragmentSettings,
                        true,
                        "ProductDetailsPM"
                    )
                } else {
                    (lifecycleActivity as MainActivity?)!!
                        .addFragment(fragmentSettings, "ProductDetailsPM")
                }
            } else {
                showAlertDialog(false, "Warning", "No internet connection was found", null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the list adapter to open the quantity dialog for one item.
     */
    override fun callBackShowPopUpDialog(itemOBJ: com.galrivex.nzs.model.entities.response.v2.Item) {

        try {
            showPopUp(itemOBJ)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A second adapter entry point; it opens showPopUpTwo, which builds the same quantity dialog
     * as showPopUp.
     */
    override fun callBackShowPopUpDialogTwo(itemOBJ: com.galrivex.nzs.model.entities.response.v2.Item) {
        try {
            showPopUpTwo(itemOBJ);
        }catch (e:Exception){
            e.printStackTrace()

        }
    }

    /**
     * Shows the same non-cancelable quantity editor as showPopUp: it fills the item's image, name,
     * bin, zone and ordered quantity, and starts the field at the picked quantity.
     */
    private fun showPopUpTwo(itemOBJ: com.galrivex.nzs.model.entities.response.v2.Item) {
        try {
            val view = layoutInflater.inflate(R.layout.fragment_p_m_product_list_popup_screen, null)
            popUpDialog!!.setView(view)

            val dialog = popUpDialog!!.create()
            val window = dialog.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCancelable(false)
            dialog.window!!.setGravity(Gravity.BOTTOM)
            val btn_close = view.findViewById<ImageView>(R.id.btn_close)
            val decreaseContainer =
                view.findViewById<View>(R.id.button_decrease_container) as RelativeLayout
            val text = view.findViewById<View>(R.id.text_qty) as EditText
            // This view (button_increase) raises the quantity by one up to the ordered quantity.
            val increaseButton = view.findViewById<View>(R.id.button_increase) as ImageView
            val editQuantityBtn = view.findViewById<View>(R.id.editQuantityBtn) as Button
            val productImgIV = view.findViewById<View>(R.id.productImgIV) as ImageView
            val productNameTV = view.findViewById<View>(R.id.productNameTV) as TextView
            val binTV = view.findViewById<View>(R.id.binTV) as TextView
            val zoneTV = view.findViewById<View>(R.id.zoneTV) as TextView
            val orderedQtyTV = view.findViewById<View>(R.id.orderedQtyTV) as TextView

            if (context != null) {
                Glide.with(context!!).load(itemOBJ.itmImageSmal).into(productImgIV)
            }

            productNameTV.text = itemOBJ.name
            binTV.text = itemOBJ.bin
            zoneTV.text = itemOBJ.zone
            orderedQtyTV.text = itemOBJ.orderedQuantity
            text.setText(itemOBJ.pickedQuantity)
            dialog.show()

            // Lowers the number by one but not below 0. Example: 3 becomes 2, and 0 stays 0. Text
            // that is not a number throws, the catch prints it, and the field stays unchanged.
            decreaseContainer.setOnClickListener(View.OnClickListener {
                try {
                    val pic_qty = text.text.toString().toInt()
                    if (pic_qty > 0) {
                        var qty = pic_qty
                        qty = qty - 1
                        text.setText("" + qty)
                    } else if (pic_qty == 0) text.setText("" + pic_qty)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

            // A long press sets the quantity to 0 at once.
            decreaseContainer.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    text.setText("0")
                    return true
                }
            })


            // Example: with 5 ordered, 4 becomes 5, and a further tap at 5 shows the exceed
            // message instead.
            increaseButton.setOnClickListener(View.OnClickListener {
                try {
                    val ordered_qty = itemOBJ.orderedQuantity!!.toInt()
                    val pic_qty = text.text.toString().toInt()
                    if (pic_qty < ordered_qty) {
                        var qty = pic_qty
                        qty = qty + 1
                        text.setText("" + qty)
                    } else {
                        showSnackBarError(resources.getString(R.string.picking_msg_exceed))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
            // A long press fills in the ordered quantity as it is.
            increaseButton.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    text.setText(itemOBJ.orderedQuantity + "")
                    return true
                }

            })

            // Saves only when online, when the field is not empty and when the number is at most
            // the ordered quantity. Only then does it send the edit and close the dialog. Example:
            // with "4" ordered, entering "6" shows the exceed message and the dialog stays open.
            editQuantityBtn.setOnClickListener(View.OnClickListener {
                try {
                    if (CommonUtils.getInstance().isNetworkConnected) {
                        if (text.text.length > 0) {
                            if (text.text
                                    .toString().toInt() <= itemOBJ.orderedQuantity!!.toInt()
                            ) {
                                editPickQty(
                                    text.text.toString(),
                                    itemOBJ.webId, itemOBJ.pickslip, itemOBJ.zone, itemOBJ.orderlineNo
                                )
                                dialog.dismiss()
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
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            })

            btn_close.setOnClickListener { dialog.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @SuppressLint("UseRequireInsteadOfGet")
    private fun showPopUp(itemOBJ: com.galrivex.nzs.model.entities.response.v2.Item) {
        try {
            val view = layoutInflater.inflate(R.layout.fragment_p_m_product_list_popup_screen, null)
            popUpDialog!!.setView(view)

            val dialog = popUpDialog!!.create()
            val window = dialog.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCancelable(false)
            dialog.window!!.setGravity(Gravity.BOTTOM)


            val btn_close = view.findViewById<ImageView>(R.id.btn_close)
            val decreaseContainer =
                view.findViewById<View>(R.id.button_decrease_container) as RelativeLayout
            val text = view.findViewById<View>(R.id.text_qty) as EditText
            val increaseButton = view.findViewById<View>(R.id.button_increase) as ImageView
            val editQuantityBtn = view.findViewById<View>(R.id.editQuantityBtn) as Button
            val productImgIV = view.findViewById<View>(R.id.productImgIV) as ImageView
            val productNameTV = view.findViewById<View>(R.id.productNameTV) as TextView
            val binTV = view.findViewById<View>(R.id.binTV) as TextView
            val zoneTV = view.findViewById<View>(R.id.zoneTV) as TextView
            val orderedQtyTV = view.findViewById<View>(R.id.orderedQtyTV) as TextView




            if (context != null) {
                Glide.with(context!!).load(itemOBJ.itmImageSmal).into(productImgIV)
            }

            productNameTV.text = itemOBJ.name
            binTV.text = itemOBJ.bin
            zoneTV.text = itemOBJ.zone
            orderedQtyTV.text = itemOBJ.orderedQuantity
            text.setText(itemOBJ.pickedQuantity)
            dialog.show()

            // Lowers by one with a floor of 0. Example: 1 becomes 0, and a further tap leaves 0.
            // Text that is not a number is caught and ignored.
            decreaseContainer.setOnClickListener(View.OnClickListener {
                try {
                    val pic_qty = text.text.toString().toInt()
                    if (pic_qty > 0) {
                        var qty = pic_qty
                        qty = qty - 1
                        text.setText("" + qty)
                    } else if (pic_qty == 0) text.setText("" + pic_qty)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

            // A long press resets the quantity to 0.
            decreaseContainer.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    text.setText("0")
                    return true
                }
            })


            // This view raises the quantity by one while it is below the ordered quantity.
            increaseButton.setOnClickListener(View.OnClickListener {
                try {
                    val ordered_qty = itemOBJ.orderedQuantity!!.toInt()
                    val pic_qty = text.text.toString().toInt()
                    if (pic_qty < ordered_qty) {
                        var qty = pic_qty
                        qty = qty + 1
                        text.setText("" + qty)
                    } else {
                        showSnackBarError(resources.getString(R.string.picking_msg_exceed))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
            // A long press sets the field to the ordered quantity text.
            increaseButton.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    text.setText(itemOBJ.orderedQuantity + "")
                    return true
                }

            })

            // Checks the network, a non-empty field and a value at most the ordered quantity, in
            // that order. The dialog closes only after editPickQty is called. Text that is not a
            // number throws inside the try, so the dialog stays open.
            editQuantityBtn.setOnClickListener(View.OnClickListener {
                try {
                    if (CommonUtils.getInstance().isNetworkConnected) {
                        if (text.text.length > 0) {
                            if (text.text
                                    .toString().toInt() <= itemOBJ.orderedQuantity!!.toInt()
                            ) {
                                editPickQty(
                                    text.text.toString(),
                                    itemOBJ.webId, itemOBJ.pickslip, itemOBJ.zone, itemOBJ.orderlineNo
                                )
                                dialog.dismiss()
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
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            })

            btn_close.setOnClickListener { dialog.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds an EditPickQtyRequest from the stored login, the current run number and the item's
     * ids, and hands it to the presenter. The presenter answers through showEditPickQtyResponce.
     */
    private fun editPickQty(
        quantity: String?, webId: String?, pickslip: String?,
        zone: String?,
        orderLineNo: String?
    ) {
        try {
            val preferences =
                context?.getSharedPreferences(context?.packageName, Context.MODE_PRIVATE)
            val user_info = preferences?.getString("USER_INFO", null)
            val gson = Gson()
            val login_responce_v2 = gson.fromJson(user_info, Login_responce_v2::class.java)
            val password = preferences?.getString("USER_CODE", "")
            val mEditPickQtyRequest = EditPickQtyRequest()
            mEditPickQtyRequest.email = login_responce_v2.email
            // IsWebId "1" goes with the item's webId in scanCode.
            mEditPickQtyRequest.IsWebId = "1"
            mEditPickQtyRequest.password =
                password
            mEditPickQtyRequest.quantity = quantity
            mEditPickQtyRequest.scanCode = webId
            mEditPickQtyRequest.slipNumber = pickslip
            mEditPickQtyRequest.stockRoom = login_responce_v2.stockRoomCode
            mEditPickQtyRequest.zone = zone
            mEditPickQtyRequest.runNo = getRunNo

            mEditPickQtyRequest.orderLine = orderLineNo
            mPickingPresenter!!.getEditPickQty(mEditPickQtyRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A successful edit reloads through callSelctedItem, using the slip the spinner shows.
     */
    override fun showEditPickQtyResponce(mEditPickQtyResponce: EditPickQtyResponce) {
        try {
            if (mEditPickQtyResponce.success == "1") {
                Toast.makeText(context, "" + mEditPickQtyResponce.message, Toast.LENGTH_SHORT)
                    .show()
                // Turns the loading view on and reloads the list for spiPositionValue, so the list
                // keeps the slip filter the user chose.
                setLoading(true, "Loading...");
                callSelctedItem(spiPositionValue)

            } else {
                // On failure the list is left unchanged, and the server message appears in a
                // warning dialog.
                setLoading(false, "Loading...");
                showAlertDialog(
                    false,
                    "Warning",
                    mEditPickQtyResponce.message,
                    null
                );
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }

    }


    companion object {
        /**
         * Creates the fragment with the picking slips and the run number as arguments.
         */
        @JvmStatic
        fun newInstance(
            pickingSlipsList: ArrayList<Item>?,
            runNo: String,
        ):
                PM_product_list_picked {
            val fragment = PM_product_list_picked()

            val args = Bundle().apply {
                // The keys match what onCreateView reads; a null slip list is stored as null, and
                // onCreateView then keeps its empty default.
                putSerializable(ARG_PARAM1, pickingSlipsList)
                putString("getRunNo", runNo)

            }

            fragment.arguments = args
            return fragment
        }
    }
}
