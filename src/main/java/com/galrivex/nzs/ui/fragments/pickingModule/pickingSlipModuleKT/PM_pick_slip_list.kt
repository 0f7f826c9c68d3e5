/*
 * Shows the pick slips of the picking zone saved in shared preferences, lets the user select some
 * or all of them, and passes the selected slip numbers on to the product list screen. setUpUI
 * shows the loading animation and asks the presenter for the slip list, using the stored login
 * data. The presenter answers through showScanSlipList, which hands the slips to getSlipDataArray
 * to rebuild the adapter and the heading. The selection lives in mSlipItemList and mStatus: the
 * select-all checkbox and the adapter callbacks change them, and the toolbar confirm action reads
 * them. Tapping a row opens the product view for that one slip.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.ButterKnife

import com.google.gson.Gson
import com.galrivex.nzs.BaseApplication
import com.galrivex.nzs.R
import com.galrivex.nzs.common.CommonUtils
import com.galrivex.nzs.domain.v2.PickingServiceImpl
import com.galrivex.nzs.model.entities.request.v2.GetScanSlipListRequest
import com.galrivex.nzs.model.entities.request.v2.Item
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
import com.galrivex.nzs.model.entities.response.v2.SlipData
import com.galrivex.nzs.model.entities.response.v2.UpdatePickQtyResponce
import com.galrivex.nzs.model.rest.Service_v2
import com.galrivex.nzs.mvp.presenters.v2.PickingPresenter
import com.galrivex.nzs.mvp.presenters.v2.PickingPresenterImpl
import com.galrivex.nzs.mvp.views.v2.PickingView
import com.galrivex.nzs.ui.activities.MainActivity
import com.galrivex.nzs.ui.adapters.pickingModule.pickSlipsAdapter
import com.galrivex.nzs.ui.fragments.BaseFragment
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener
import com.galrivex.nzs.utils.BaseContainerFragment
import com.galrivex.nzs.utils.v2.AppScheduler_v2


/**
 * A simple [Fragment] subclass.
 * Use the [PM_pick_slip_list.newInstance] factory method to
 * create an instance of this fragment.
 */
open class PM_pick_slip_list: BaseFragment(), PickingView, pickSlipsAdapter.AdapterCallback,
    pickSlipsAdapter.OnItemClickListner {
    private var pmPickSlipList: PM_pick_slip_list? = null
    /**
     * Filled in onCreate from the arguments set by the companion newInstance; the instance
     * newInstance sets no arguments, so it leaves both null.
     */
    private var param1: String? = null
    private var param2: String? = null
    private var rlProgress: RelativeLayout? = null
    private var layoutOne: RelativeLayout? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * 1 once at least one slip has been selected or select-all is checked, 0 otherwise. The
     * confirm action goes ahead only when this is 1 and mSlipItemList is not empty.
     */
    var mStatus =0
    private var pickSlipsAdapter: pickSlipsAdapter? = null
    private var mPickingPresenter: PickingPresenter? = null
    /**
     * Selected slips, each wrapped in an Item that carries only the slip number. Adapter callbacks
     * append and remove entries, and select-all and refresh rebuild or clear the list.
     */
    private var mSlipItemList: ArrayList<Item>? =  ArrayList<Item>()
    /**
     * Rows last handed to the adapter. Select-all rebuilds its rows from this list, so a slip list
     * must have loaded before the checkbox is clicked, or the !! in that listener throws.
     */
    private var mPickLists: List<SlipData>? = null
    private lateinit var mSelectAllCB: CheckBox
    private var mSlipHeading: TextView? = null
    private var mHeadingCount: TextView? = null
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    protected var loadingView: RelativeLayout? = null
    protected var img: ImageView? = null
    /**
     * Run number passed on to the product list screen; set to "0" when the arguments have no
     * "getRunNo".
     */
    var getRunNo: String? = null

    /**
     * Creates a fragment with no arguments, so getRunNo later falls back to "0" and param1 and
     * param2 stay null.
     */
    fun newInstance(): PM_pick_slip_list {
        return PM_pick_slip_list()

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentView: View = inflater.inflate(R.layout.fragment_p_m_pick_slip_list, container, false)
        ButterKnife.bind(this, fragmentView)
        layoutOne = fragmentView.findViewById(R.id.layout_one);
        rlProgress = fragmentView.findViewById(R.id.rl_progress)
        mRecyclerView = fragmentView.findViewById(R.id.recycler_view)
        mSelectAllCB = fragmentView.findViewById(R.id.pick_slip_select)
        mSlipHeading = fragmentView.findViewById(R.id.pick_slip_details)
        mHeadingCount = fragmentView.findViewById(R.id.pick_slip_count)
        pmPickSlipList = this
        mSwipeRefreshLayout=fragmentView.findViewById(R.id.swipe_refresh_layout_home)
        // Same view id as rlProgress, so setLoading and showScanSlipList show and hide the same
        // overlay.
        loadingView = fragmentView.findViewById<View>(R.id.rl_progress) as RelativeLayout
        img = fragmentView.findViewById<View>(R.id.loading) as ImageView
        if (getArguments()?.getString("getRunNo") != null) {
            getRunNo = getArguments()?.getString("getRunNo")
        } else {
            getRunNo = "0"
        }
        // Rebuilds every row with its selected flag set to 1 when checked or 0 when unchecked, and
        // hands the rows back to the adapter. For example, with slips A and B loaded, checking
        // gives rows flagged 1, mSlipItemList [A, B] and mStatus 1. Unchecking gives rows flagged
        // 0, an empty selection and mStatus 0.
        mSelectAllCB.setOnClickListener(View.OnClickListener {
            if (mSelectAllCB.isChecked) {
                mSlipItemList!!.clear()
                val mOutList = java.util.ArrayList<SlipData>()
                for (slipData in mPickLists!!) {
                    var qty = slipData.pickSlipsCount
                    // A null or blank pick-slip count is shown as "0", so a row with count ""
                    // becomes "0".
                    if (qty == null || qty.length == 0) qty = "0"
                    mOutList.add(
                        SlipData(
                            slipData.slipNumber,
                            slipData.itemsCount,
                            qty,
                            1
                        )
                    )
                    val item = Item()
                    item.slip = slipData.slipNumber
                    mSlipItemList?.add(item)
                }
                // getSlipDataArray also stores mOutList in mPickLists, so the next toggle starts
                // from these rebuilt rows.
                getSlipDataArray(mOutList)
                mStatus = 1
            } else {
                mSlipItemList!!.clear()
                val mOutList = java.util.ArrayList<SlipData>()
                for (slipData in mPickLists!!) {
                    var qty = slipData.pickSlipsCount
                    if (qty == null || qty.length == 0) qty = "0"
                    mOutList.add(
                        SlipData(
                            slipData.slipNumber,
                            slipData.itemsCount,
                            qty,
                            0
                        )
                    )
                }
                getSlipDataArray(mOutList)
                mStatus = 0
            }
        })


        return fragmentView
    }
    /**
     * Assigns the animation drawable again on every call and then starts or stops it together with
     * the overlay's visibility. The method does nothing until onCreateView has found the overlay.
     */
    fun setLoading(isLoading: Boolean) {
        if (loadingView != null) {
            img?.setBackgroundResource(R.drawable.animi_list)
            frameAnimation = img?.getBackground() as AnimationDrawable
            if (isLoading) {
                frameAnimation!!.start()
                loadingView?.setVisibility(View.VISIBLE)
            } else {
                frameAnimation!!.stop()
                loadingView?.setVisibility(View.GONE)
            }
        }
    }
    /**
     * Returns at once until onCreateView has found the refresh layout.
     */
    fun setSwipeLayoutLoading(isLoading: Boolean) {
        if (mSwipeRefreshLayout == null) {
            return
        }
        if (isLoading) {
            // Starting the spinner is posted to the view's queue so that it runs once the layout
            // can draw it. Stopping it happens right away.
            mSwipeRefreshLayout!!.post(Runnable {
                try {
                    if (mSwipeRefreshLayout != null) {
                        if (!mSwipeRefreshLayout!!.isRefreshing()) {
                            mSwipeRefreshLayout!!.setRefreshing(true)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(EndlessRecyclerOnScrollListener.TAG, "setSwipeLayoutLoading: $e")
                }
            })
        } else {
            if (mSwipeRefreshLayout?.isRefreshing() as Boolean) {
                mSwipeRefreshLayout?.setRefreshing(false)
            }
        }
    }
    /**
     * Builds the presenter only while an activity is attached. Otherwise mPickingPresenter stays
     * null, and the ?. calls that later send requests do nothing.
     */
    override fun initializePresenter() {
        try {
            mPickingPresenter = getLifecycleActivity()?.let {
                PickingPresenterImpl(
                    it,
                    PickingServiceImpl(Service_v2()),
                    AppScheduler_v2()
                )
            }
            (mPickingPresenter as PickingPresenterImpl?)?.attachView(this)
            (mPickingPresenter as PickingPresenterImpl?)?.onCreate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Inflates a custom bar into mToolBar, with a back arrow that pops the back stack and a
     * right-hand text that confirms the selection. Any exception while building it is ignored.
     */
    override fun setUpToolBar() {
        try {
            val adbInflater = getLayoutInflater()
            val rootView = adbInflater.inflate(R.layout.custom_actionbar_back_with_text, null)
            val titleText =
                rootView.findViewById<View>(R.id.title_text) as TextView
            val txtNext =
                rootView.findViewById<View>(R.id.right_text) as TextView
            val backbtn = rootView.findViewById<View>(R.id.imgback) as ImageView
            backbtn.bringToFront()
            backbtn.setOnClickListener {
            requireFragmentManager().popBackStack()
        }
        // Confirming needs a network connection, mStatus 1 and at least one selected slip. For
        // example, mStatus 1 with an empty list still shows the "select at-least one" message.
        txtNext.setOnClickListener(View.OnClickListener {
            if (CommonUtils.getInstance().isNetworkConnected()) {
                if (mStatus == 1) {
                    if(mSlipItemList!!.size>0){
                        gotoOutstandingView(mSlipItemList!!)
                    }else{
                        showSnackBarError("Please select at-least one pickslip")
                    }
                } else {
                    showSnackBarError("Please select at-least one pickslip")
                }
            } else {
                showAlertDialog(
                    false,
                    "Warning",
                    "No internet connection was found",
                    null
                )
            }
        })
            mToolBar!!.addView(rootView)
            titleText.setText(R.string.view_pick_slips_title)
            txtNext.setText(R.string.pm_confirm)
            // After addView the parent of the custom bar is the Toolbar, and clearing its padding
            // and content insets lets the custom layout fill the whole width.
            val parent = rootView.parent
            val toolbar = parent as Toolbar
            toolbar.setPadding(0, 0, 0, 0)
            toolbar.setContentInsetsAbsolute(0, 0)
        } catch (e: Exception) {
        }
    }
    /**
     * Shows the loading overlay before the request goes out. showScanSlipList or showErrorMessage
     * hides it again.
     */
    override fun setUpUI() {
        setLoading(true)
        getScanSlipListRequestAPI()
        mSwipeRefreshLayout!!.setOnRefreshListener {
            // callRefresh does not use either argument, so a null list is passed.
            val replayedSlipData: ArrayList<SlipData>? = null
            callRefresh(false, replayedSlipData)
        }
    }
    /**
     * Builds the slip-list request from shared preferences. The zone comes from PICKING_ZONE_ID
     * and the password from USER_CODE. The email and stock room come from the USER_INFO JSON
     * parsed with Gson. When USER_INFO is missing, Gson returns null for the empty default,
     * reading loginData.email throws, the stack trace is printed, and no request is sent.
     */
    private fun getScanSlipListRequestAPI() {
        var preferences: SharedPreferences? = null
        try {
            preferences =
                getContext()?.getSharedPreferences(getContext()?.getPackageName(), Context.MODE_PRIVATE)
            val gson = Gson()
            val login_responce_v2_string = preferences?.getString("USER_INFO", "")
            val loginData = gson.fromJson(
                login_responce_v2_string,
                Login_responce_v2::class.java
            )
            val password_p=preferences?.getString("USER_CODE", "")
            val email=loginData.email
            val request = GetScanSlipListRequest()
            request.zone = preferences?.getString("PICKING_ZONE_ID", "")
            request.stockRoom = loginData.stockRoomCode
            request.password = password_p
            request.email = email
            mPickingPresenter?.getPickingSlipScan(request)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Asks for the list again and drops the current selection. The swipe spinner stops right away,
     * so the new rows arrive later through showScanSlipList.
     */
    private fun callRefresh(mIsFromBackStackPressed: Boolean,
                            mOldList: ArrayList<SlipData>?) {
        getScanSlipListRequestAPI()
        // Setting isChecked in code does not fire the click listener above, so this unchecks the
        // box and clears the selection here, since the refreshed rows arrive unselected.
        if(mSelectAllCB.isChecked) { mSelectAllCB.isChecked = false}
        mSlipItemList?.clear()
        mStatus = 0
        setSwipeLayoutLoading(false)
    }
    /**
     * Creates a new layout manager and adapter on each call rather than updating the old adapter,
     * and stores the rows in mPickLists for select-all. The adapter reports selection and row taps
     * back to this fragment through both callback interfaces.
     */
    private fun getSlipDataArray(mList: List<SlipData>) {
        mPickLists = mList
        val mLayoutManager = LinearLayoutManager(getLifecycleActivity() as Context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mLayoutManager.isAutoMeasureEnabled = true
        mRecyclerView?.setLayoutManager(mLayoutManager)
        mRecyclerView?.setHasFixedSize(false)
        mRecyclerView?.setNestedScrollingEnabled(true)
        pickSlipsAdapter = pickSlipsAdapter(
            getContext(),
            mList,
            this,
            this
        )
        pickSlipsAdapter!!.notifyDataSetChanged()
        mRecyclerView?.setAdapter(pickSlipsAdapter)
        var preferences: SharedPreferences? = null
        preferences =
            getContext()?.getSharedPreferences(getContext()?.getPackageName(), Context.MODE_PRIVATE)
        val gson = Gson()
        //to display the slip count
        mHeadingCount?.setText(mList.size.toString() + " ")
        //to display the zone of the slips
        mSlipHeading?.setText(
            getString(R.string.pick_slip_list_heading) + " " +
                    CommonUtils.getInstance().getValueFromSharedPreferences(
                        preferences,
                        "PICKING_ZONE_ID"
                    )
        )
    }
    /**
     * Presenter callback for a successful load: it hides the overlay, reveals the list layout and
     * shows the returned slips. Any exception while doing so is printed and the screen stays as it
     * was.
     */
    override fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse) {
        try{

        setLoading(false)
        Log.i("response", mGetScanSlipListRequest.toString())
        rlProgress!!.setVisibility(View.GONE)
        layoutOne!!.setVisibility(View.VISIBLE)
        val slipList = mGetScanSlipListRequest.slips
        getSlipDataArray(slipList)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the loading overlay and shows the presenter's message in a top snackbar.
     */
    override fun showErrorMessage(message: String) {
        setLoading(false)
        showTopSnackBar(message, resources.getColor(R.color.sign_up_password_text_color))
    }

    /**
     * Callbacks from PickingView that this screen does not react to; their results are dropped.
     */
    override fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse) {
    }

    override fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData) {
    }

    override fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce) {
    }

    override fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce) {
    }

    override fun showProductListSummery(mProductListSummery: ProductListSummaryResponce) {
    }

    override fun showRePrintResponse(sRePrintResponse: RePrintResponse) {
    }

    override fun showUpdatePickQty(mUpdatePickQtyResponce: UpdatePickQtyResponce) {
    }

    override fun showProductPicked(mPickedProductResponce: PickedProductResponce) {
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
     * Sends the selected Items as a serialized list under "plst", along with the run number, to
     * PM_product_list_main. When a breadcrumb parent fragment is set, the new screen opens in that
     * parent's container; otherwise MainActivity adds it.
     */
    private fun gotoOutstandingView(selectedSlipItemArray: ArrayList<Item>) {
        val args = Bundle()
        args.putSerializable("plst", selectedSlipItemArray)
        args.putString("getRunNo", getRunNo)
        val fragment =  PM_product_list_main().newInstance()
        fragment.setArguments(args)
        if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {
            val mCurrentFragment: BaseContainerFragment =
                BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb
                    .getParentFragment() as BaseContainerFragment
            mCurrentFragment.addMainChildFragment(
                fragment, true,
                "PM_product_list_main"
            )
        } else {
            (getLifecycleActivity() as MainActivity).addFragment(
                fragment,
                "PM_product_list_main"
            )
        }
    }

    /**
     * Only logs the slip; the selection is tracked by the two callbacks below.
     */
    override fun onSelectedListCallBack(slipData: SlipData) {
        Log.i("slipData12",slipData.toString())
    }

    /**
     * Appends the reported slip to the selection. The two branches differ only in that the first
     * selection also sets mStatus to 1. For example, selecting A and then B gives [A, B] with
     * mStatus 1. There is no duplicate check, so each slip is expected to be reported once before
     * it is removed.
     */
    override fun onSelectedItemCallBack(slipData: SlipData) {
        if (mSlipItemList!!.size == 0) {
            val mSlipItem = Item()
            mSlipItem.slip=slipData.slipNumber
            mSlipItemList!!.add(mSlipItem)
            mStatus=1
        } else {
            val mSlipItem = Item()
            mSlipItem.slip=slipData.slipNumber
            mSlipItemList!!.add(mSlipItem)
        }
        }


    /**
     * Removes the first Item whose slip matches and stops there. mStatus goes back to 0 only when
     * this empties the selection; for example, removing A from [A, B] leaves [B] with mStatus
     * still 1.
     */
    override fun onRemoveSelectedItemCallBack(slipData: String) {
        for ((index, item) in mSlipItemList!!.withIndex()) {
            if (item.slip==slipData) {
                mSlipItemList!!.removeAt(index)
            break
            }
        }
        if( mSlipItemList!!.size==0){mStatus=0}
    }

    /**
     * Opens the product view of one slip, passing its number and item count. It uses the same
     * breadcrumb-or-activity choice as the confirm path, but with addChildFragment. Without a
     * network connection it shows a warning instead.
     */
    override fun onItemView(slipNumber: String, itemCount: String) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            val args = Bundle()
            args.putString("slipNumber", slipNumber)
            args.putString("itemCount", itemCount)
            val fragment =  PM_pick_slip_products().newInstance()
            fragment.setArguments(args)
            if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {
                val mCurrentFragment: BaseContainerFragment =
                    BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb
                        .getParentFragment() as BaseContainerFragment
                mCurrentFragment.addChildFragment(
                    fragment, true,
                    "PM_pick_slip_products"
                )
            } else {
                (getLifecycleActivity() as MainActivity).addFragment(
                    fragment,
                    "PM_pick_slip_products"
                )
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

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String): PM_pick_slip_list {
            val fragment = PM_pick_slip_list()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume empties the selected-slip list, so confirming afterwards reports that no
        // slip is selected until rows are chosen again.
        mSlipItemList?.clear()

    }
}
