/*
 * Shows the picking zones for the logged-in user in a grid and sends the picker on to slip
 * scanning or to a saved run. setUpUI reads the stored login JSON and user code from the app's
 * private preferences, builds a zone-list request and hands it to the presenter. The presenter
 * answers through showPickingZones, which fills the grid, or through showErrorMessage; both hide
 * the loading overlay. Tapping a zone stores its id, rebuilds mSlipItemList from that zone's badge
 * slips, and then either opens the scan entry screen with run number "0" or, if the zone has a
 * run, offers a resume-or-restart dialog. Every navigation step adds the next fragment to the
 * container that holds BaseApplication's parenTFragmentForBreadCrumb, and falls back to
 * MainActivity.addFragment only when that reference is null.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.ButterKnife

import com.google.gson.Gson
import com.galrivex.nzs.BaseApplication
import com.galrivex.nzs.R
import com.galrivex.nzs.baseApplication_kotlin
import com.galrivex.nzs.common.CommonUtils
import com.galrivex.nzs.domain.v2.PickingServiceImpl
import com.galrivex.nzs.model.entities.request.v2.GetZoneListRequest
import com.galrivex.nzs.model.entities.request.v2.Item
import com.galrivex.nzs.model.entities.response.ProductDetailsResponce
import com.galrivex.nzs.model.entities.response.v2.BadgeSlips
import com.galrivex.nzs.model.entities.response.v2.CompletePickRunResponse
import com.galrivex.nzs.model.entities.response.v2.CompleteProductsByZoneResponse
import com.galrivex.nzs.model.entities.response.v2.CompletedProductsResponse
import com.galrivex.nzs.model.entities.response.v2.ConfirmPickingDetailsResponse
import com.galrivex.nzs.model.entities.response.v2.Data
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
import com.galrivex.nzs.ui.adapters.pickingModule.zoneAdapter
import com.galrivex.nzs.ui.fragments.BaseFragment
import com.galrivex.nzs.ui.fragments.MoreTabsFragment
import com.galrivex.nzs.utils.BaseContainerFragment
import com.galrivex.nzs.utils.v2.AppScheduler_v2

import kotlin.jvm.JvmStatic

class PM_select_zone : BaseFragment(), AdapterView.OnItemClickListener, PickingView {
    /**
     * Points at this same fragment once onCreateView succeeds, and onDestroyView sets it back to
     * null.
     */
    private var pickZoneFragment: PM_select_zone? = null

    private var emptyMessageText: TextView? = null

    private lateinit var img: ImageView

    private var loadingView: RelativeLayout? = null

    private var frameAnimation: AnimationDrawable? = null
    private var mPickingPresenter: PickingPresenter? = null

    private var param1: String? = null
    private var param2: String? = null
    private var popUpDialog: AlertDialog.Builder? = null

    /**
     * The last non-empty zone list received. onItemClick and the dialog buttons index it by grid
     * position, so it has to stay in the adapter's order. An empty response leaves it as it was.
     */
    private var zoneArray: List<Data>? = null

    private var zoneGrid: GridView? = null
    private var zonesAdapter: zoneAdapter? = null

    /**
     * Holds the slips of the most recently tapped zone. onItemClick clears and refills it, and the
     * resume button passes it on under "plst".
     */
    private var mSlipItemList: ArrayList<Item>? = ArrayList<Item>()

    private val TAG: String = "PM_select_zone"

    /**
     * Returns a fragment with no arguments, so onCreate leaves param1 and param2 null for
     * instances made here.
     */
    fun newInstance(): PM_select_zone {
        return PM_select_zone()
    }

    fun getTAG(): String {
        return "PM_select_zone"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            param1 = requireArguments().getString(ARG_PARAM1)
            param2 = requireArguments().getString(ARG_PARAM2)
        }
        if (MainActivity.mainActivity != null) {
            // The tracker gets the constant tag "PM_select_zone". The throwaway instance exists
            // only to read it.
            MainActivity.mainActivity!!.setTracker(PM_select_zone().getTAG())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        var view: View? = null
        try {
            view = inflater.inflate(R.layout.fragment_p_m_select_zone, container, false)
            Log.d(TAG, "onCreateView")
            ButterKnife.bind(this, view)
            pickZoneFragment = this
        } catch (e: Exception) {
            Log.e(TAG, "onCreateView: $e")
        }
        zoneGrid = view?.findViewById<View>(R.id.picking_module_zonesGrid) as GridView?
        emptyMessageText = view?.findViewById<View>(R.id.emptyZoneMessage) as TextView?
        loadingView = view?.findViewById<View>(R.id.rl_progress) as RelativeLayout
        img = view!!.findViewById<View>(R.id.loading) as ImageView
        // Built once for each view. showPopUp sets a freshly inflated layout on it before each
        // create(), so every dialog gets its own buttons.
        popUpDialog = AlertDialog.Builder(context)
        return view
    }

    /**
     * Sets the animation list as the background again on every call, so frameAnimation always
     * refers to the drawable being shown before start or stop. Does nothing if the overlay layout
     * was not found.
     */
    fun setLoading(loading: Boolean) {
        if (loadingView != null) {
            img.setBackgroundResource(R.drawable.animi_list)
            frameAnimation = img.background as AnimationDrawable
            if (loading) {
                frameAnimation!!.start()
                loadingView!!.visibility = View.VISIBLE
            } else {
                frameAnimation!!.stop()
                loadingView!!.visibility = View.GONE
            }
        }
    }

    /**
     * Creates the presenter only when the host activity exists, attaches this fragment as its
     * view, and then calls the presenter's onCreate. If no presenter is created here, setUpUI
     * sends no request and its loading overlay is never hidden.
     */
    override fun initializePresenter() {
        try {
            val mPickingService = PickingServiceImpl(Service_v2())
            val mActivity = lifecycleActivity
            mPickingPresenter = if (mActivity == null) null else PickingPresenterImpl(
                    mActivity, mPickingService, AppScheduler_v2())
            (mPickingPresenter as PickingPresenterImpl?)?.attachView(this)
            if (mPickingPresenter != null) {
                (mPickingPresenter as PickingPresenterImpl).onCreate()
            }
        } catch (e: Exception) {
            Log.e("******", e.toString())
        }
    }

    override fun setUpToolBar() {
        try {
            // The custom back bar is inflated without a parent and then added to mToolBar. Its
            // parent is therefore the toolbar, and the cast below depends on that.
            val inflate = layoutInflater.inflate(R.layout.custom_actionbar_back, null)
            val textName = inflate.findViewById<View>(R.id.title_text_back) as TextView
            mToolBar.addView(inflate)
            val imgBack = inflate.findViewById<View>(R.id.imgVbackAr) as ImageView
            imgBack.bringToFront()
            // Calls updateParentPF on a new MoreTabsFragment before popping this screen off the
            // fragment back stack.
            imgBack.setOnClickListener {
                MoreTabsFragment().updateParentPF()
                requireFragmentManager().popBackStack()
            }
            textName.setText(R.string.pick_zone_title)
            val parent = inflate.parent as Toolbar
            // Zero padding and content insets let the custom layout span the whole toolbar width.
            parent.setPadding(0, 0, 0, 0)
            parent.setContentInsetsAbsolute(0, 0)
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        if (pickZoneFragment != null) {
            pickZoneFragment!!.pickZoneFragment = null
        }
        super.onDestroyView()
        // Clears the app-wide loadItemPickScanOrderScreen flag whenever this view is torn down.
        BaseApplication.getBaseApplication().loadItemPickScanOrderScreen = false
    }

    /**
     * Registers this fragment as the breadcrumb parent first, because the navigation helpers read
     * that reference. When the network is down, it only shows a warning and sends no request.
     */
    override fun setUpUI() {
        BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb = this
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true)
            val defaultSharedPresences: SharedPreferences? = context
                    ?.let { it.getSharedPreferences(context?.packageName, Context.MODE_PRIVATE) }
            val gson = Gson()
            // USER_INFO holds the login response as JSON, and Gson rebuilds a Login_responce_v2
            // from it. The stock room code and email in the request come from that object.
            val json = defaultSharedPresences?.getString("USER_INFO", null)
            val responseObj = gson.fromJson(json, Login_responce_v2::class.java)
            // The stored user code is sent as the password. An empty string is used when none is
            // saved.
            val pwd = defaultSharedPresences?.getString("USER_CODE", "")
            val request = GetZoneListRequest()
            request.stockRoom = responseObj.stockRoomCode
            request.password = pwd
            request.email = responseObj.email
            if (mPickingPresenter != null) {
                mPickingPresenter!!.getPickingZoneList(request)
            }
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null)
        }
    }

    /**
     * The position indexes zoneArray, which holds the same list the adapter displays. For example,
     * a zone with badge slips A and B leaves two Items in mSlipItemList, with slip set to A and to
     * B.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb = this
        val dataList = zoneArray!![position]
        val zoneId = dataList.zoneId
        setZoneToPref(zoneId!!)
        mSlipItemList!!.clear()
        if (dataList.badgeSlips.size != 0) {
            // The cast requires the response to give badgeSlips as an ArrayList.
            val plst = dataList.badgeSlips as ArrayList<BadgeSlips>
            for (mSlips in plst) {
                val item = Item()
                item.slip = mSlips.SlipNumber
                if (mSlipItemList != null) {
                    mSlipItemList!!.add(item)
                }
            }
        }
        // hasRun is compared as a string: any value other than "0", such as "1", counts as an
        // existing run and opens the dialog.
        if (dataList.hasRun != "0") {
            showPopUp(position)
        } else {
            val args = Bundle()
            args.putString("getRunNo", "0")
            val pmScanEntry = PM_scan_entry().newInstance()
            pmScanEntry.arguments = args
            // setUpUI and this method both set the breadcrumb parent to this fragment, so the
            // container branch is normally taken. The parent fragment must be a
            // BaseContainerFragment, or the cast fails.
            if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {
                val containerFragment = BaseApplication.getBaseApplication()
                        .parenTFragmentForBreadCrumb.parentFragment as BaseContainerFragment
                containerFragment.addMainChildFragment(pmScanEntry, true,
                        "PM_scan_entry")
            } else {
                val mainActivity = lifecycleActivity as MainActivity
                mainActivity.addFragment(pmScanEntry, "PM_scan_entry")
            }
        }
    }

    /**
     * For an empty list it swaps the grid for the empty-zone message. Otherwise it keeps the list
     * for clicks, builds the adapter, and attaches this fragment as the grid's click listener.
     */
    private fun getZoneDataArray(dataLst: List<Data>) {
        if (dataLst.isEmpty()) {
            zoneGrid?.visibility = View.GONE
            emptyMessageText?.visibility = View.VISIBLE
        } else {
            zoneArray = dataLst
            BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb = this
            zonesAdapter = zoneAdapter(context, dataLst)
            zoneGrid?.adapter = zonesAdapter
            zoneGrid?.onItemClickListener = this
            zoneGrid?.visibility = View.VISIBLE
            emptyMessageText?.visibility = View.GONE
        }
    }

    /**
     * Saves the zone id under PICKING_ZONE_ID in the same package-named preferences file that
     * holds USER_INFO.
     */
    private fun setZoneToPref(zID: String) {
        val defaultSharedPresences = context?.getSharedPreferences(context?.packageName, Context.MODE_PRIVATE)
        CommonUtils.getInstance().setValueToSharedPreferences(defaultSharedPresences,
                "PICKING_ZONE_ID", zID)
    }

    override fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData) {
        setLoading(false)
        mPickingZoneResponse.data
        getZoneDataArray(mPickingZoneResponse.data)
    }

    override fun showErrorMessage(message: String) {
        setLoading(false)
        // Stops the loading overlay and then shows the presenter's message in a top snackbar.
        showTopSnackBar(message, resources.getColor(R.color.sign_up_password_text_color))
    }

    /**
     * This fragment asks the presenter only for the zone list, so this callback and the other
     * empty ones below ignore their responses.
     */
    override fun showProductListSummery(mProductListSummery: ProductListSummaryResponce) {
    }

    override fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce) {
    }

    override fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce) {}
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

    override fun showProductPicked(mPickedProductResponce: PickedProductResponce) {
    }

    override fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse) {
    }

    override fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse) {
    }

    override fun showRePrintResponse(sRePrintResponse: RePrintResponse) {
    }

    override fun showEditPickQtyResponce(mEditPickQtyResponce: EditPickQtyResponce) {
        TODO("Not yet implemented")
    }

    /**
     * Checks the network again before showing the dialog. The dialog cannot be cancelled by
     * touching outside it, so only its three buttons close it.
     */
    private fun showPopUp(position: Int) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            try {
                val dialogView = layoutInflater.inflate(R.layout.dialog_saved_badge_available, null)
                popUpDialog!!.setView(dialogView)
                val dialogReturn = popUpDialog!!.create()
                // A transparent window background lets the shape in the inflated layout show
                // without the default dialog frame.
                dialogReturn.window!!.setBackgroundDrawableResource(
                        android.R.color.transparent)
                dialogReturn.setCancelable(false)
                val takeMeToSavedBtn: Button = dialogView.findViewById(R.id.takeMeToSavedBtn)
                val startToFreshBtn: Button = dialogView.findViewById(R.id.startToFreshBtn)
                val cancelBtn: Button = dialogView.findViewById(R.id.cancelBtn)
                dialogReturn.show()
                takeMeToSavedBtn.setOnClickListener {
                    // Reads the zone again by the same position. The dialog is dismissed only
                    // inside the hasRun check, so with a "0" run this button does nothing.
                    val dataList = zoneArray!![position]
                    if (dataList.hasRun != "0") {
                        val args = Bundle()
                        // Sends the slip list rebuilt by onItemClick for this tap, together with
                        // the zone's runNo, so the product list can resume that run.
                        args.putSerializable("plst", mSlipItemList)
                        args.putString("getRunNo", dataList.runNo)
                        val pmProductListMain = PM_product_list_main().newInstance()
                        pmProductListMain.arguments = args
                        if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {
                            val containerFragment = BaseApplication.getBaseApplication()
                                    .parenTFragmentForBreadCrumb.parentFragment as BaseContainerFragment
                            // Unlike the fresh-start path, this one passes false as the second
                            // argument to addMainChildFragment.
                            containerFragment.addMainChildFragment(pmProductListMain, false,
                                    "PM_product_list_main")
                        } else {
                            val mainActivity = lifecycleActivity as MainActivity
                            mainActivity.addFragment(pmProductListMain, "PM_product_list_main")
                        }
                        dialogReturn.dismiss()
                    }
                }
                // Starting fresh opens the same scan entry screen as a zone without a run, with
                // getRunNo set to "0".
                startToFreshBtn.setOnClickListener {
                    val args = Bundle()
                    args.putString("getRunNo", "0")
                    val pmScanEntry = PM_scan_entry().newInstance()
                    pmScanEntry.arguments = args
                    if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {
                        val containerFragment = BaseApplication.getBaseApplication()
                                .parenTFragmentForBreadCrumb.parentFragment as BaseContainerFragment
                        containerFragment.addMainChildFragment(pmScanEntry, true,
                                "PM_scan_entry")
                    } else {
                        val mainActivity = lifecycleActivity as MainActivity
                        mainActivity.addFragment(pmScanEntry, "PM_scan_entry")
                    }
                    dialogReturn.dismiss()
                }
                cancelBtn.setOnClickListener { dialogReturn.dismiss() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null)
        }
    }

    /**
     * newInstance(param1, param2) stores both strings in the arguments bundle under ARG_PARAM1 and
     * ARG_PARAM2, and onCreate reads them back.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String): PM_select_zone {
            val fragment = PM_select_zone()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
