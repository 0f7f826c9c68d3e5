/*
 * Lets a picker type picking-slip numbers, checks each one with the server, and collects the
 * accepted slips before opening the product list. An editor action in the text box normalises the
 * entry and passes it to addPONumberToTheList. That method skips slips already in textArray and
 * sends a ScanPickSlipListRequest through the presenter built in initializePresenter.
 * showScanPickList appends an accepted slip to textArray, the list the adapter is built on, and
 * tapping a row removes it. The toolbar's right text turns textArray into Item objects for
 * PM_product_list_main, and onResume empties both lists.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.galrivex.nzs.model.entities.response.v2.ScanSlipData
import com.galrivex.nzs.model.entities.response.v2.UpdatePickQtyResponce
import com.galrivex.nzs.model.rest.Service_v2
import com.galrivex.nzs.mvp.presenters.v2.PickingPresenter
import com.galrivex.nzs.mvp.presenters.v2.PickingPresenterImpl
import com.galrivex.nzs.mvp.views.v2.PickingView
import com.galrivex.nzs.ui.activities.MainActivity
import com.galrivex.nzs.ui.adapters.pickingModule.pickingSlipAdapter
import com.galrivex.nzs.ui.fragments.BaseFragment
import com.galrivex.nzs.utils.BaseContainerFragment
import com.galrivex.nzs.utils.v2.AppScheduler_v2

import java.util.Locale

/**
 * Acts as its own PickingView and as the adapter's row-click listener, so presenter callbacks and
 * row taps both land in this instance.
 */
open class PM_type_text : BaseFragment(), PickingView, pickingSlipAdapter.OnItemClickListener {
    private var param1: String? = null
    private var param2: String? = null
    protected var loadingView: RelativeLayout? = null
    protected var img: ImageView? = null
    /**
     * Bound in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var mUserInputText: EditText
    /**
     * Holds the last normalised entry and is assigned only inside the editor listener.
     */
    private lateinit var mUserInputStr: String

    private var mRecyclerView: RecyclerView? = null
    private var mRlEmptyPickingSlips: RelativeLayout? = null
    private var mPickingPresenter: PickingPresenter? = null
    /**
     * Rebuilt from textArray by getAllPickingSlipList just before navigating; this is the list the
     * next screen receives.
     */
    private var mPickingSlipList: ArrayList<Item>? = ArrayList()
    /**
     * Keeps the most recent scan response, whether it succeeded or failed; on failure its message
     * feeds the snackbar.
     */
    private var mScanPickSlipOBJ: PickingScanSlipResponse? = null
    private var mPickingSlipAdapter: pickingSlipAdapter? = null
    /**
     * Slips accepted by the server, in the order they were added; the adapter is constructed with
     * this list, and notifyDataSetChanged follows each change.
     */
    private val textArray = ArrayList<PickingSlip>()


    /**
     * Returns a fragment with no arguments, so param1 and param2 stay null.
     */
    open fun newInstance(): PM_type_text {
        return PM_type_text()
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
        val rootView = inflater.inflate(R.layout.fragment_p_m_type_text, container, false)
        ButterKnife.bind(this, rootView)
        mUserInputText = rootView.findViewById(R.id.editText)
        mRecyclerView = rootView.findViewById(R.id.recycler_view)
        mRlEmptyPickingSlips = rootView.findViewById(R.id.rlEmptyPickingSlips)

        loadingView = rootView.findViewById<View>(R.id.rl_progress) as RelativeLayout
        img = rootView.findViewById<View>(R.id.loading) as ImageView

        // On any IME action: normalise the slip number, add it and hide the keyboard
        mUserInputText.setOnEditorActionListener(
            TextView.OnEditorActionListener { textView, actionId, event ->
                if (actionId and EditorInfo.IME_MASK_ACTION != 0) {
                    // Normalises in three steps: for example "ab-12 3" becomes "ab-123", then
                    // "AB-123", then "AB123". Letters outside A to Z are uppercased but then
                    // removed by the regex.
                    mUserInputStr = mUserInputText.text.toString().replace(" ", "")
                    mUserInputStr = mUserInputStr.uppercase(Locale.getDefault())
                    mUserInputStr = mUserInputStr.replace("[^a-zA-Z0-9]".toRegex(), "")

                    // An entry made only of spaces or punctuation is empty at this point and is
                    // refused with a snackbar.
                    if (mUserInputStr.length == 0) {
                        showSnackBarError("Please Enter Picking Slip Number")
                    } else {
                        addPONumberToTheList(mUserInputStr)
                    }

                    // The keyboard is hidden whether or not the entry was accepted.
                    val imm: InputMethodManager =
                        textView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(textView.windowToken, 0)
                    return@OnEditorActionListener true
                }
                // Returning false leaves the event to the widget's default handling; this happens
                // when the action bits are zero, as with IME_ACTION_UNSPECIFIED.
                return@OnEditorActionListener false
            })

        // Runs after the views are looked up, so mRecyclerView is already set when the adapter is
        // attached.
        initRecyclerView();

        return rootView
    }

    override fun initializePresenter() {
        val service: PickingService = PickingServiceImpl(Service_v2())
        // If the fragment has no activity yet, the presenter stays null, and every later
        // mPickingPresenter?. call is skipped without error.
        mPickingPresenter = lifecycleActivity?.let {
            PickingPresenterImpl(
                it, service, AppScheduler_v2()
            )
        }
        (mPickingPresenter as PickingPresenterImpl?)?.attachView(this)
        (mPickingPresenter as PickingPresenterImpl?)?.onCreate()
    }

    /**
     * Does nothing until onCreateView has set loadingView. Each call sets the background again and
     * reads it back as an AnimationDrawable, so start and stop act on the drawable currently
     * shown.
     */
    fun setLoading(isLoading: Boolean) {
        if (loadingView != null) {
            img!!.setBackgroundResource(R.drawable.animi_list)
            frameAnimation = img!!.getBackground() as AnimationDrawable

            if (isLoading) {
                frameAnimation.start()
                loadingView!!.visibility = View.VISIBLE
            } else {
                frameAnimation.stop()
                loadingView!!.visibility = View.GONE
            }
        }
    }

    /**
     * Inflates a custom bar with a back arrow, a title and a right-hand confirm text, then adds it
     * to mToolBar.
     */
    override fun setUpToolBar() {
        try {
            var valueInflater: LayoutInflater = layoutInflater
            val view: View =
                valueInflater.inflate(com.galrivex.nzs.R.layout.custom_actionbar_back_with_text, null)

            val customText: TextView = view.findViewById(com.galrivex.nzs.R.id.title_text)
            val topRightText: TextView = view.findViewById(com.galrivex.nzs.R.id.right_text)
            // The listener set further down replaces this one, so a tap on the right text runs
            // gotoOutstandingView.
            topRightText.setOnClickListener {
                (lifecycleActivity as MainActivity?)!!.replacePickedFragment(
                    PM_order_condirmation().newInstance(),
                    "Order Confirmation"
                );
            }

            val backImage = view.findViewById<ImageView>(com.galrivex.nzs.R.id.imgback)
            backImage.bringToFront()
            // The back arrow pops the fragment back stack.
            backImage.setOnClickListener { v ->
                requireFragmentManager().popBackStack()
            }
            // Adding the bar here gives view a parent, which the Toolbar cast below depends on.
            mToolBar.addView(view)

            customText.setText(R.string.voice_to_text_title)
            topRightText.setText(R.string.voice_to_text_confirm)
            topRightText.setOnClickListener {
                gotoOutstandingView()
            }
            val parent = view.parent as Toolbar
            parent.setPadding(0, 0, 0, 0)
            parent.setContentInsetsAbsolute(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Hides the loader and shows the list; the empty placeholder is hidden here when slips exist
     * but is never shown by this method.
     */
    override fun setUpUI() {
        setLoading(false);
        mRecyclerView?.visibility = View.VISIBLE
        if (textArray.size > 0)
            mRlEmptyPickingSlips?.visibility = View.GONE
    }

    /**
     * Checks connectivity and duplicates, then builds the scan request from the stored user and
     * zone.
     */
    private fun addPONumberToTheList(slipNumber: String?) {
        try {
            // When offline, only the alert is shown; the loader is never started.
            val isNetworkConnected: Boolean = CommonUtils.getInstance().isNetworkConnected
            if (isNetworkConnected) {
                // The loader goes on and the list is hidden before the duplicate check; the
                // duplicate branch turns both back.
                setLoading(true);
                mRecyclerView!!.visibility = View.GONE
                System.out.println("ROBIN4" + isNotExist(slipNumber))
                if (isNotExist(slipNumber)) {
                    val sharedPreferences: SharedPreferences? =
                        context?.getSharedPreferences(context?.getPackageName(), Context.MODE_PRIVATE)
                    // USER_INFO holds a Login_responce_v2 as JSON. If it is absent, Gson returns
                    // null and the field reads below throw; the catch prints that exception.
                    val userObj: String? = sharedPreferences?.getString("USER_INFO", null)
                    val userObject =
                        Gson().fromJson<Login_responce_v2>(userObj, Login_responce_v2::class.java)
                    // USER_CODE falls back to an empty string, while USER_INFO falls back to null.
                    val password: String? = sharedPreferences?.getString("USER_CODE", "")

                    val mGetScanSlipListRequest = ScanPickSlipListRequest()
                    mGetScanSlipListRequest.stockRoom = userObject.stockRoomCode
                    mGetScanSlipListRequest.password = password
                    mGetScanSlipListRequest.email = userObject.email
                    mGetScanSlipListRequest.pickSlip = slipNumber
                    // The zone is read from the same preferences through CommonUtils under
                    // PICKING_ZONE_ID.
                    mGetScanSlipListRequest.zone = CommonUtils.getInstance()
                        .getValueFromSharedPreferences(sharedPreferences, "PICKING_ZONE_ID")


                    // Nothing is added to textArray here; the list grows only in showScanPickList.
                    mPickingPresenter?.getScanPickSlipList(mGetScanSlipListRequest)
                } else {
                    // A slip that is already listed is ignored without any message: the loader
                    // stops and the list returns.
                    setLoading(false);
                    mRecyclerView!!.visibility = View.VISIBLE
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
            // Any exception in this method is printed and swallowed.
            e.printStackTrace()
        }

    }

    /**
     * Compares slipNumber exactly and case-sensitively. Entries are normalised first, so "ab 12"
     * and "AB12" count as the same slip. The size check only shortcuts the loop, which would also
     * return true for an empty list.
     */
    private fun isNotExist(poCode: String?): Boolean {
        if (textArray.size == 0) return true

        for (mScanEventTable: PickingSlip in textArray) {
            if (mScanEventTable.slipNumber == poCode) {
                return false
            }
        }

        return true
    }

    /**
     * Sets up a vertical list whose adapter is constructed with textArray and with this fragment
     * as its click listener.
     */
    protected fun initRecyclerView() {
        val mLayoutManager = LinearLayoutManager(lifecycleActivity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mLayoutManager.isAutoMeasureEnabled = true
        mRecyclerView?.layoutManager = mLayoutManager
        mRecyclerView?.setHasFixedSize(false)
        mRecyclerView?.isNestedScrollingEnabled = false
        mPickingSlipAdapter = pickingSlipAdapter(textArray, this)
        mRecyclerView?.adapter = mPickingSlipAdapter
    }

    /**
     * Any row tap removes that slip at once, with no confirmation.
     */
    override fun onItemClick(position: Int) {
        removeItemFromList(position)
    }

    private fun removeItemFromList(mIndex: Int) {
        if (textArray.size > 0) {
            // mIndex comes straight from the adapter, and notifyDataSetChanged then redraws every
            // row.
            textArray.removeAt(mIndex)
            mPickingSlipAdapter?.notifyDataSetChanged()
        } else {
            mRlEmptyPickingSlips?.visibility = View.GONE
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Stores both strings under ARG_PARAM1 and ARG_PARAM2, which onCreate reads back into
         * param1 and param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PM_type_text().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }


    /**
     * Loading is turned off first, so the spinner stops whatever the branch.
     */
    override fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse) {
        setLoading(false);
        mRecyclerView!!.visibility = View.VISIBLE
        try {
                // success is compared with the string "1"; any other value, including null, takes
                // the failure branch.
                if (mScanPickSlipList.success == "1") {
                    mScanPickSlipOBJ = mScanPickSlipList
                    val mScanPickSlip: ScanSlipData? = mScanPickSlipList.data
                    // Only slipNumber, productCount and enablePicking are copied. If data is null
                    // the next line throws, the catch prints it, and textArray is left unchanged.
                    val pickingSlipResponce = PickingSlip()
                    pickingSlipResponce.slipNumber = mScanPickSlip!!.slipNumber
                    pickingSlipResponce.productCount = mScanPickSlip!!.productCount
                    pickingSlipResponce.enablePicking = mScanPickSlip!!.enablePicking
                    textArray.add(pickingSlipResponce)

                    if (textArray!!.size > 0) {
                        mRlEmptyPickingSlips?.setVisibility(View.GONE)
                        mRecyclerView?.setVisibility(View.VISIBLE)
                        mPickingSlipAdapter?.notifyDataSetChanged()
                    }
                } else {
                    mScanPickSlipOBJ = mScanPickSlipList
                    val mScanPickSlip: ScanSlipData? = mScanPickSlipList.data
                    // Concatenating with "" turns a null message into the text "null".
                    showTopSnackBar(
                        "" + mScanPickSlipOBJ?.message,
                        resources.getColor(R.color.sign_up_password_text_color)
                    )
                    // The placeholder appears only when no slips remain in the list.
                    if (textArray.isEmpty())
                        mRlEmptyPickingSlips?.setVisibility(View.VISIBLE);
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the loader, shows the list again and puts the message in a snackbar; textArray is left
     * unchanged.
     */
    override fun showErrorMessage(message: String) {
        setLoading(false);
        mRecyclerView?.visibility = View.VISIBLE
        showTopSnackBar(
            message,
            resources.getColor(R.color.sign_up_password_text_color)
        )
    }

    override fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData) {

    }

    override fun showProductListSummery(mProductListSummery: ProductListSummaryResponce) {

    }

    override fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce) {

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

    override fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse) {
    }

    override fun showUpdatePickQty(mUpdatePickQtyResponce: UpdatePickQtyResponce) {

    }

    override fun showEditPickQtyResponce(mEditPickQtyResponce: EditPickQtyResponce) {
        TODO("Not yet implemented")
    }

    override fun showConfirmedPickingDetailsResponse(mConfirmedPickingDetailsResponse: ConfirmPickingDetailsResponse) {
        TODO("Not yet implemented")
    }

    override fun showRePrintResponse(sRePrintResponse: RePrintResponse) {

    }

    override fun showCompletePickRunResponse(completePickRunResponse: CompletePickRunResponse) {
        TODO("Not yet implemented")
    }


    override fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce) {

    }

    private fun gotoOutstandingView() {
        // Must run first, because mPickingSlipList is otherwise whatever was left from the last
        // call or empty after onResume.
        getAllPickingSlipList();
        if (mPickingSlipList != null && !mPickingSlipList!!.isEmpty()) {
            // The list reaches the next screen in two ways: through a static setter on
            // PM_product_list_outstanding and in the bundle under "plst", with "getRunNo" set to
            // "0".
            if (mPickingSlipList != null) PM_product_list_outstanding.setList(
                mPickingSlipList!!
            )
            val bundle = Bundle()
            bundle.putSerializable("plst", mPickingSlipList)
            bundle.putString("getRunNo", "0")
            val mProductListFragment = PM_product_list_main().newInstance()
            mProductListFragment.arguments = bundle
            // When BaseApplication records a breadcrumb parent fragment, the product list is added
            // to that fragment's parent container with the back-stack flag set to true; otherwise
            // the activity adds it directly.
            if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {
                (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb.getParentFragment() as BaseContainerFragment?)!!.addMainChildFragment(
                    mProductListFragment,
                    true,
                    "PM_product_list_main"
                );
            } else {
                (lifecycleActivity as MainActivity?)!!.addFragment(
                    mProductListFragment,
                    "PM_product_list_main"
                )
            }

        } else {
            // Confirming with no slips only shows this snackbar and does not navigate.
            showTopSnackBar(
                "Please add slip number before confirm",
                resources.getColor(R.color.sign_up_password_text_color)
            );
        }
    }


    override fun onResume() {
        super.onResume()
        if (textArray != null)
            // Both lists are emptied each time the fragment resumes, so slips entered earlier are
            // gone when the screen is shown again.
            textArray!!.clear();
        mPickingSlipAdapter?.notifyDataSetChanged()
        if (mPickingSlipList != null)
            mPickingSlipList!!.clear();
    }


    /**
     * Appends one Item per slip, carrying only the slip number, in list order. mPickingSlipList is
     * cleared first, so each call holds every slip once.
     */
    private fun getAllPickingSlipList() {
        mPickingSlipList?.clear()
        for (pickingSlipResponse: PickingSlip in textArray) {
            val mPickingListItem = Item()
            // Only the slip field is set on each Item.
            mPickingListItem.slip = pickingSlipResponse.slipNumber
            mPickingSlipList?.add(mPickingListItem)
        }
    }
}
