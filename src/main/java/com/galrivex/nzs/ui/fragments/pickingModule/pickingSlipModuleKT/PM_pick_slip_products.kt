/*
 * Shows the products on one picking slip as a list. When the view is created, the fragment reads
 * the slip number and item count from its arguments and puts them in the toolbar title. setUpUI
 * shows a loading animation and asks the picking presenter for a product list summary, built from
 * user data in shared preferences. The presenter answers through PickingView callbacks:
 * showProductListSummery fills the RecyclerView or shows the server's message, and
 * showErrorMessage shows a snackbar. Both callbacks hide the loading view, and initializePresenter
 * must have set mPickingPresenter before setUpUI runs.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.google.gson.Gson
import com.galrivex.nzs.R
import com.galrivex.nzs.common.CommonUtils
import com.galrivex.nzs.domain.v2.PickingServiceImpl
import com.galrivex.nzs.model.entities.request.v2.ProductListSummeryRequest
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
import com.galrivex.nzs.model.entities.response.v2.ProductSlip
import com.galrivex.nzs.model.entities.response.v2.RePrintResponse
import com.galrivex.nzs.model.entities.response.v2.UpdatePickQtyResponce
import com.galrivex.nzs.model.rest.Service_v2
import com.galrivex.nzs.mvp.presenters.v2.PickingPresenter
import com.galrivex.nzs.mvp.presenters.v2.PickingPresenterImpl
import com.galrivex.nzs.mvp.views.v2.PickingView
import com.galrivex.nzs.ui.adapters.pickingModule.pickSlipProductAdapter
import com.galrivex.nzs.ui.fragments.BaseFragment
import com.galrivex.nzs.utils.v2.AppScheduler_v2

/**
 * Bundle keys written by the companion newInstance and read back in onCreate; the list and title
 * instead use the separate "slipNumber" and "itemCount" keys read in onCreateView.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [PM_pick_slip_products.newInstance] factory method to
 * create an instance of this fragment.
 */
class PM_pick_slip_products : BaseFragment(), PickingView {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Null until initializePresenter succeeds; if construction throws there, the exception is only
     * printed and this stays null.
     */
    var mPickingPresenter: PickingPresenter? = null

    private var mRecyclerView: RecyclerView? = null
    private var mPickSlipProductAdapter: pickSlipProductAdapter? = null
    private var mPickSlipNumber: String? = null
    /**
     * Holds the "itemCount" argument, which the toolbar title shows as the number of items.
     */
    private var mPickSlipCode: String? = null
    private var loadingView: RelativeLayout? = null
    private var img: ImageView? = null
    private var msgTV: TextView? = null
    /**
     * Creates a fragment with no arguments, so both slip fields stay null; Kotlin string
     * concatenation then puts "null" into the toolbar title.
     */
    fun newInstance(): PM_pick_slip_products {
        return PM_pick_slip_products()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PM_pick_slip_products().apply {
                // Arguments go in a Bundle so the fragment framework keeps them when it recreates
                // the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null for a fragment made by the no-argument newInstance, leaving param1
        // and param2 null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_p_m_pick_slip_products, container, false)
        ButterKnife.bind(this, view)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        // A non-null cast, so a layout without rl_progress throws here; msgTV uses a nullable cast
        // instead.
        loadingView = view?.findViewById<View>(R.id.rl_progress) as RelativeLayout
        img = view.findViewById<View>(R.id.loading) as ImageView
        msgTV = view.findViewById<View>(R.id.msgTV) as TextView?
        mPickSlipNumber = arguments?.getString("slipNumber")
        // Both slip values are read from arguments here, after onCreate, so callers must put them
        // under these exact keys.
        mPickSlipCode = arguments?.getString("itemCount")
        return view
    }

    //region loading
    fun setLoading(isLoading: Boolean) {
        // Does nothing until onCreateView has found the loading view. Each call sets animi_list
        // again and takes the new background as frameAnimation, so start or stop acts on the
        // drawable just set.
        if (loadingView != null) {
            img!!.setBackgroundResource(R.drawable.animi_list)
            frameAnimation = img!!.background as AnimationDrawable
            if (isLoading) {
                frameAnimation!!.start()
                loadingView!!.visibility = View.VISIBLE
            } else {
                frameAnimation!!.stop()
                loadingView!!.visibility = View.GONE
            }
        }
    }

    override fun initializePresenter() {
        try {
            // The context must be an Activity, or the cast throws and is caught below. attachView
            // runs before onCreate so the presenter has a view to report results to.
            mPickingPresenter = PickingPresenterImpl(context as Activity, PickingServiceImpl(Service_v2()), AppScheduler_v2())
            (mPickingPresenter as PickingPresenterImpl).attachView(this)
            (mPickingPresenter as PickingPresenterImpl).onCreate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setUpUI() {
        // The spinner started here is hidden when showProductListSummery or showErrorMessage runs,
        // so it stays visible until the summary request finishes.
        setLoading(true)
        // Reads the preferences file named after the app's package. USER_INFO holds the logged-in
        // user as JSON, and USER_CODE defaults to an empty string.
        val preferences = context?.getSharedPreferences(context?.getPackageName(), Context.MODE_PRIVATE)
        val mUserInfo = Gson().fromJson(preferences?.getString("USER_INFO", null), Login_responce_v2::class.java)
        val mUserCode = preferences?.getString("USER_CODE", "")
        val tempRequestdata = ProductListSummeryRequest()
        // The request carries the saved picking zone, the user's stock room and email, the slip
        // number, and the user code in its password field.
        tempRequestdata.zone = CommonUtils.getInstance().getValueFromSharedPreferences(preferences, "PICKING_ZONE_ID")
        tempRequestdata.stockRoom = mUserInfo.stockRoomCode
        tempRequestdata.pickSlip = mPickSlipNumber
        tempRequestdata.password = mUserCode
        tempRequestdata.email = mUserInfo.email
        // Requires a presenter from initializePresenter; the loading view stays visible until a
        // callback below hides it.
        mPickingPresenter!!.getProductListSummery(tempRequestdata)
    }

    //endregion
    override fun setUpToolBar() {
        try {
            val mActionBarView =
                layoutInflater.inflate(R.layout.custom_actionbar_back, null)
            val txtTitle = mActionBarView.findViewById<View>(R.id.title_text_back) as TextView
            // The custom bar is added as a child of mToolBar, so getParent below returns that
            // toolbar.
            mToolBar!!.addView(mActionBarView)
            val imgBack = mActionBarView.findViewById<View>(R.id.imgVbackAr) as ImageView
            imgBack.bringToFront()
            imgBack.setOnClickListener(View.OnClickListener {
                // Popping the back stack returns to the screen that added this fragment.
                requireFragmentManager().popBackStack()
            });
            // For example, slip "PS100" with item count "5" gives "Picking Slip: PS100 - 5 Items".
            txtTitle.setText("Picking Slip: " + mPickSlipNumber + " - " + mPickSlipCode + " Items")

            // The cast needs mToolBar to be an androidx Toolbar. Zeroing its padding and content
            // insets lets the custom bar start at the left edge.
            var parent : android.view.ViewParent? = mActionBarView.getParent()
            (parent as Toolbar).setPadding(0, 0, 0, 0)
            parent.setContentInsetsAbsolute(0, 0);

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //region Display Slip Data
    private fun getSlipDataArray(codeList: List<ProductSlip>) {
        // Each call builds a new layout manager and adapter, so a new response fully replaces the
        // list shown before.
        val linearLayoutManager = LinearLayoutManager(lifecycleActivity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        linearLayoutManager.setAutoMeasureEnabled(true)
        mRecyclerView?.layoutManager = linearLayoutManager
        mRecyclerView?.setHasFixedSize(false)
        // With nested scrolling off and auto-measure on, the list measures to its content, so an
        // enclosing scroll view handles scrolling.
        mRecyclerView?.isNestedScrollingEnabled = false
        mPickSlipProductAdapter = pickSlipProductAdapter(context, codeList)
        mRecyclerView?.adapter = mPickSlipProductAdapter
    }
    //endregion

    //region Api Response & Error Message

    override fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce) { }

    override fun showEditPickQtyResponce(mEditPickQtyResponce: EditPickQtyResponce) {
        TODO("Not yet implemented")
    }

    override fun showLeavePickRunResponse(mleavePickRunResponse: LeavePickRunResponse) {
        TODO("Not yet implemented")
    }

    override fun showCompletePickRunResponse(completePickRunResponse: CompletePickRunResponse) {
        TODO("Not yet implemented")
    }

    override fun showConfirmedPickingDetailsResponse(mConfirmedPickingDetailsResponse: ConfirmPickingDetailsResponse) {
        TODO("Not yet implemented")
    }

    /**
     * Any exception in here, such as a view field still being null, is printed and the screen
     * stays as it was.
     */
    override fun showProductListSummery(mProductListSummery: ProductListSummaryResponce) {
        try {
            setLoading(false)
            // Success is compared as the string "1"; any other value, including null, takes the
            // error branch.
            if (mProductListSummery.success == "1") {
                msgTV!!.visibility = View.GONE
                mRecyclerView!!.visibility = View.VISIBLE
                // The slips from the response become the adapter's rows.
                getSlipDataArray(mProductListSummery.slips)
            } else {
                mRecyclerView!!.visibility = View.GONE
                msgTV!!.visibility = View.VISIBLE
                // Shows the server message in place of the hidden list and also as a top snackbar.
                msgTV!!.setText(mProductListSummery.message)
                showTopSnackBar(mProductListSummery.message, resources.getColor(R.color.sign_up_password_text_color))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showCompletedSlipsByZoneResponse(completeProductsByZoneResponse: CompleteProductsByZoneResponse) {
        TODO("Not yet implemented")
    }

    override fun showCompletedProductsBySlip(mCompletedProductResponse: CompletedProductsResponse) {
        TODO("Not yet implemented")
    }

    override fun showUpdatePickQty(mUpdatePickQtyResponce: UpdatePickQtyResponce) { }

    override fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData) { }

    override fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce) { }

    override fun showProductPicked(mPickedProductResponce: PickedProductResponce) { }

    override fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse) { }

    override fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse) { }

    override fun showRePrintResponse(sRePrintResponse: RePrintResponse) { }

    /**
     * Hides the loading view and shows the message, but does not change the list or msgTV, so
     * whatever they showed before stays on screen.
     */
    override fun showErrorMessage(message: String) {
        setLoading(false)
        showTopSnackBar(message, resources.getColor(R.color.sign_up_password_text_color))
    }

    //endregion
}
