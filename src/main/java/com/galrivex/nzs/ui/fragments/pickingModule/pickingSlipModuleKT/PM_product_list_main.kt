/*
 * Hosts the product list of a pick run as three tabs (outstanding, picked, completed), each shown
 * as a child fragment swapped into the frame layout by the child fragment manager. The pick list
 * and run number come from the fragment arguments, fall back to an empty list and "0", and are
 * passed to each child fragment it builds. The fragment talks to other screens only through the
 * activity-scoped TabViewModel: badge counts fill the tab labels, update requests switch tabs, and
 * status messages either show a blocking pop-up or leave for the zone screen. Before leaving, it
 * resets both the update request and the message to status "0" so that a later observer is not
 * handed the old command again.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels

import butterknife.ButterKnife

import com.galrivex.nzs.R
import com.galrivex.nzs.dto.kot_dto.PickingOutstandingShowMessage
import com.galrivex.nzs.dto.kot_dto.ProductDetailsStatusData
import com.galrivex.nzs.dto.kot_dto.TabViewModel
import com.galrivex.nzs.model.entities.request.v2.Item
import com.galrivex.nzs.ui.activities.MainActivity
import com.galrivex.nzs.ui.fragments.BaseFragment

class PM_product_list_main : BaseFragment(), MainActivity.TabBarbadgeInterface {

    /**
     * Self-reference set in onCreateView and cleared in both onDestroyView and onDestroy.
     */
    private var pmProductListMain: PM_product_list_main? = null
    /**
     * Empty unless the "plst" argument holds a list; the same list is handed to the outstanding
     * and picked child fragments.
     */
    private var PickingSlipsList: ArrayList<Item> = arrayListOf()
    /**
     * "0" when no "getRunNo" argument is given; replaced by the run number carried by update
     * requests with status "1" or "2". It is force-unwrapped wherever a child fragment is built,
     * so it must not be set to null.
     */
    var runNo: String? = null
    private lateinit var completeLineBtn: RelativeLayout
    private lateinit var pickedLineBtn: RelativeLayout
    private lateinit var outstandingLineBtn: RelativeLayout
    /**
     * The three count labels are nullable and written only by the badge-count observer.
     */
    private var outstandingQuentityLbl: TextView? = null
    private var pickedQuentityLbl: TextView? = null
    private var completedQuentity: TextView? = null
    private lateinit var ouView: View
    private lateinit var byFrameLayout: FrameLayout
    private lateinit var ouLineOne: TextView
    private lateinit var ouLineTwo: TextView
    private lateinit var pcView: View
    private lateinit var pcLineOne: TextView
    private lateinit var pcLineTwo: TextView
    private lateinit var coView: View
    private lateinit var coLineOne: TextView
    private lateinit var coLineTwo: TextView
    /**
     * Bottom button group, made visible only while the completed tab is selected.
     */
    private var mcompletedButtonGroup: RelativeLayout? = null
    private var byNextZone: LinearLayout? = null
    private var byPickingSlip: LinearLayout? = null
    private var byNextZoneTxt: TextView? = null
    private var byPickingSlipTxt: TextView? = null
    /**
     * Built once per view creation and reused by every pop-up, each of which sets a fresh content
     * view on it.
     */
    private var popUpDialogGoToZones: AlertDialog.Builder? = null

    /**
     * Scoped to the activity, so any fragment of the same activity that uses activityViewModels
     * shares these LiveData values with this one.
     */
    private val mTabViewModel: TabViewModel by activityViewModels()

    /**
     * Instance method that returns a new fragment with no arguments; the companion newInstance can
     * be called without an existing instance.
     */
    fun newInstance(): PM_product_list_main {
        return PM_product_list_main()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_p_m_product_list_main, container, false)
        ButterKnife.bind(this, view)
        pmProductListMain = this
        popUpDialogGoToZones = AlertDialog.Builder(context)

        (lifecycleActivity as MainActivity?)!!.signForTabUpdateReceiver(this)

        // The list arrives as a Serializable and is cast unchecked; if the key is absent, the
        // empty list from the field initializer is kept.
        if (arguments?.getSerializable("plst") != null) {
            PickingSlipsList = arguments?.getSerializable("plst") as ArrayList<Item>
        }

        if (arguments?.getString("getRunNo") != null) {
            runNo = arguments?.getString("getRunNo")
        } else {
            runNo = "0"
        }
        // The lateinit views must be bound here, before setupTabBar installs listeners that touch
        // them; a wrong id would throw on the cast.
        outstandingLineBtn = view.findViewById<View>(R.id.outstanding_ly) as RelativeLayout
        pickedLineBtn = view.findViewById<View>(R.id.picked_ly) as RelativeLayout
        completeLineBtn = view.findViewById<View>(R.id.completed_ly) as RelativeLayout
        byFrameLayout = view.findViewById<View>(R.id.frameLayout) as FrameLayout
        ouLineOne = view.findViewById<View>(R.id.ou_ly_two) as TextView
        ouLineTwo = view.findViewById<View>(R.id.ou_ly_three) as TextView
        ouView = view.findViewById<View>(R.id.outstanding_view)
        pcLineOne = view.findViewById<View>(R.id.pc_ly_two) as TextView
        pcLineTwo = view.findViewById<View>(R.id.pc_ly_three) as TextView
        pcView = view.findViewById<View>(R.id.picked_view)
        coLineOne = view.findViewById<View>(R.id.co_ly_two) as TextView
        coLineTwo = view.findViewById<View>(R.id.co_ly_three) as TextView
        coView = view.findViewById<View>(R.id.completed_view)
        // These lookups use nullable casts, so a missing view leaves the field null instead of
        // throwing here.
        outstandingQuentityLbl = view.findViewById<View>(R.id.ou_ly_one) as TextView?
        pickedQuentityLbl = view.findViewById<View>(R.id.pc_ly_one) as TextView?
        completedQuentity = view.findViewById<View>(R.id.co_ly_one) as TextView?
        mcompletedButtonGroup = view.findViewById<View>(R.id.bottom_btn_grp) as RelativeLayout?
        byNextZone = view.findViewById<View>(R.id.by_next_zone) as LinearLayout?
        byPickingSlip = view.findViewById<View>(R.id.by_picking_slip) as LinearLayout?
        byNextZoneTxt = view.findViewById<View>(R.id.by_next_zone_txt) as TextView?
        byPickingSlipTxt = view.findViewById<View>(R.id.by_picking_slip_txt) as TextView?

        updateTabsBadge()
        // All three observers use viewLifecycleOwner, so they are dropped when the view is
        // destroyed. LiveData hands its latest value to a new observer, which is why the leave
        // paths reset the shared values to "0".
        checkUpdateRequest()
        showDialog()


        return view
    }

    /**
     * Each badge-count emission writes the outstanding, completed and picked strings to their
     * labels. The try only covers registering the observer; an exception inside the lambda, such
     * as a null label, is thrown later and is not caught here.
     */
    private fun updateTabsBadge() {
        try {
            mTabViewModel.mBadgeCounts.observe(
                viewLifecycleOwner
            ) { model ->
                val outstanding =
                    model.outstandingProductCount
                val picked =
                    model.pickedProductCount
                val completed =
                    model.completedProductCount

                outstandingQuentityLbl!!.text = outstanding
                completedQuentity!!.text = completed
                pickedQuentityLbl!!.text = picked
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Status "1" stores the new run number and rebuilds the tab bar through setupTabBar, which
     * shows the outstanding list again and rewires the tab buttons. Status "2" stores the run
     * number and shows the picked list directly. Any other status, including the reset value "0",
     * is ignored. For example, status "2" with run number "5" puts PM_product_list_picked built
     * with run "5" into the frame.
     */
    private fun checkUpdateRequest() {
        mTabViewModel.mUpdateRequest.observe(
            viewLifecycleOwner
        ) { data ->
            if (data.mUpdatedRequestStatus == "1") {
                runNo = data.mUpdatedRunNo
                setupTabBar()
            } else if (data.mUpdatedRequestStatus == "2") {
                runNo = data.mUpdatedRunNo
                childFragmentManager
                    .beginTransaction().replace(
                        R.id.frameLayout,
                        PM_product_list_picked.newInstance(PickingSlipsList, runNo!!))
                    .commit()
                childFragmentManager.beginTransaction()
                    .addToBackStack(null)
            }
        }
    }

    /**
     * Status "1" opens the go-to-zone pop-up with the message text, which must be non-null; "2"
     * and "3" both leave at once. The reset value "0" matches no branch, so the reset done while
     * leaving does not fire this observer again.
     */
    private fun showDialog() {
            mTabViewModel.mShowMessage.observe(
                viewLifecycleOwner
            ) { message ->
                if (message.mStatus == "1") {
                    showPopUpGoToZone(message.outstandingErrorMessage!!)
                }
                if (message.mStatus == "2") {
                    leaveFromCurrentPick()
                }
                if (message.mStatus == "3") {
                    leaveFromCurrentPick()
                }
            }
    }

    /**
     * Resets the message and the update request to "0" before navigating, so observers that
     * register later do not replay the old command. It then pops the parent back stack down to the
     * entry named "PM_select_zone"; flag 0 keeps that entry and removes only the entries above it.
     */
    private fun leaveFromCurrentPick() {
        val message = PickingOutstandingShowMessage()
        message.mStatus = "0"
        message.outstandingErrorMessage = ""
        mTabViewModel.setMessage(message)
        val updateRequest = ProductDetailsStatusData()
        updateRequest.mUpdatedRequestStatus = "0"
        updateRequest.mUpdatedRunNo = "0"
        mTabViewModel.setUpdateRequest(updateRequest)
        requireFragmentManager().popBackStack(
            "PM_select_zone",
            0
        )
    }

    /**
     * The dialog is not cancelable, so its button is the only way out. The button runs the same
     * reset and pop-back as leaveFromCurrentPick and then dismisses the dialog. Any failure while
     * building or showing the dialog is printed and ignored.
     */
    private fun showPopUpGoToZone(message: String) {
        try {
            val popUpView =
                layoutInflater.inflate(R.layout.dialog_pickslip_already_completed, null)

            popUpDialogGoToZones!!.setView(popUpView)
            val dialog = popUpDialogGoToZones!!.create()
            // A transparent window background lets the inflated layout supply the dialog's visible
            // shape.
            dialog.window!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCancelable(false)
            val goToZoneBtn = popUpView.findViewById<View>(R.id.goToZoneBtn) as Button
            val messageTxt = popUpView.findViewById<View>(R.id.messageTV) as TextView
            messageTxt.text = message
            dialog.show()
            goToZoneBtn.setOnClickListener {
                val message = PickingOutstandingShowMessage()
                message.mStatus = "0"
                message.outstandingErrorMessage = ""
                mTabViewModel.setMessage(message)
                val updateRequest = ProductDetailsStatusData()
                updateRequest.mUpdatedRequestStatus = "0"
                updateRequest.mUpdatedRunNo = "0"
                mTabViewModel.setUpdateRequest(updateRequest)
                requireFragmentManager().popBackStack(
                    "PM_select_zone",
                    0
                )
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the outstanding list first, adding it to the child back stack under
     * "PM_product_list_main". It then wires the three tab buttons. Each button gives its own
     * indicator and text the charge-code colour, greys the other two tabs, and replaces the child
     * fragment without adding a back-stack entry. Because of this, only the first outstanding list
     * can be popped back to.
     */
    private fun setupTabBar() {
        try {
            childFragmentManager
                .beginTransaction().replace(
                    R.id.frameLayout,
                    PM_product_list_outstanding.newInstance(
                        PickingSlipsList,
                        "test", runNo!!
                    )
                ).addToBackStack("PM_product_list_main")
                .commit()
            childFragmentManager.beginTransaction()
                .addToBackStack(null)
            // Outstanding tab: hides the completed-only button group and shows the outstanding
            // list for the current run number.
            outstandingLineBtn.setOnClickListener {
                mcompletedButtonGroup?.visibility = View.GONE
                ouView.setBackgroundColor(resources.getColor(R.color.order_confirmation_charge_code))
                ouLineOne.setTextColor(resources.getColor(R.color.order_confirmation_charge_code))
                ouLineTwo.setTextColor(resources.getColor(R.color.order_confirmation_charge_code))
                pcView.setBackgroundColor(resources.getColor(R.color.fab_pressed_colors))
                pcLineOne.setTextColor(resources.getColor(R.color.light_ash_pm))
                pcLineTwo.setTextColor(resources.getColor(R.color.light_ash_pm))
                coView.setBackgroundColor(resources.getColor(R.color.fab_pressed_colors))
                coLineOne.setTextColor(resources.getColor(R.color.light_ash_pm))
                coLineTwo.setTextColor(resources.getColor(R.color.light_ash_pm))
                childFragmentManager
                    .beginTransaction().replace(
                        R.id.frameLayout,
                        PM_product_list_outstanding.newInstance(
                            PickingSlipsList,
                            "test",
                            runNo!!
                        )
                    ).commit()
                childFragmentManager.beginTransaction()
                    .addToBackStack(null)
            }
            // Picked tab: hides the button group and shows the picked list, using the same list
            // and run number as the outstanding tab.
            pickedLineBtn.setOnClickListener {
                mcompletedButtonGroup?.visibility = View.GONE
                ouView.setBackgroundColor(resources.getColor(R.color.fab_pressed_colors))
                ouLineOne.setTextColor(resources.getColor(R.color.light_ash_pm))
                ouLineTwo.setTextColor(resources.getColor(R.color.light_ash_pm))
                pcView.setBackgroundColor(resources.getColor(R.color.order_confirmation_charge_code))
                pcLineOne.setTextColor(resources.getColor(R.color.order_confirmation_charge_code))
                pcLineTwo.setTextColor(resources.getColor(R.color.order_confirmation_charge_code))
                coView.setBackgroundColor(resources.getColor(R.color.fab_pressed_colors))
                coLineOne.setTextColor(resources.getColor(R.color.light_ash_pm))
                coLineTwo.setTextColor(resources.getColor(R.color.light_ash_pm))
                childFragmentManager
                    .beginTransaction().replace(
                        R.id.frameLayout,
                        PM_product_list_picked.newInstance(PickingSlipsList, runNo!!)
                    ).commit()
                childFragmentManager.beginTransaction()
                    .addToBackStack(null)
            }
            // Completed tab: shows the button group and defaults to the by-picking-slip view. It
            // does not restyle the by-picking-slip and by-next-zone toggles, so they keep whatever
            // state they were left in.
            completeLineBtn.setOnClickListener {
                mcompletedButtonGroup?.visibility = View.VISIBLE
                ouView.setBackgroundColor(resources.getColor(R.color.fab_pressed_colors))
                ouLineOne.setTextColor(resources.getColor(R.color.light_ash_pm))
                ouLineTwo.setTextColor(resources.getColor(R.color.light_ash_pm))
                pcView.setBackgroundColor(resources.getColor(R.color.fab_pressed_colors))
                pcLineOne.setTextColor(resources.getColor(R.color.light_ash_pm))
                pcLineTwo.setTextColor(resources.getColor(R.color.light_ash_pm))
                coView.setBackgroundColor(resources.getColor(R.color.order_confirmation_charge_code))
                coLineOne.setTextColor(resources.getColor(R.color.order_confirmation_charge_code))
                coLineTwo.setTextColor(resources.getColor(R.color.order_confirmation_charge_code))
                childFragmentManager
                    .beginTransaction().replace(
                        R.id.frameLayout,
                        PM_by_picking_slip
                            .newInstance(
                                runNo!!
                            )
                    ).commit()
                childFragmentManager.beginTransaction()
                    .addToBackStack(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pmProductListMain = null
    }

    override fun onDestroy() {
        super.onDestroy()
        pmProductListMain = null
    }

    fun setTabs() {}

    override fun initializePresenter() {}
    /**
     * Calls setupTabBar, so the outstanding list is committed here as well as on an update request
     * with status "1". It then wires the two toggles in the completed group. The pressed toggle
     * gets the selected drawable and white text, and the other toggle is reset to the default
     * drawable and text colour. Each toggle replaces the child fragment with its view for the
     * current run number.
     */
    override fun setUpUI() {
        setupTabBar()
        byPickingSlip?.setOnClickListener {

            byPickingSlip?.setBackgroundResource(R.drawable.pm_completed_by_picking_slip)
            byPickingSlipTxt?.setTextColor(resources.getColor(R.color.white))
            byNextZoneTxt?.setTextColor(resources.getColor(R.color.pick_slip_select_default_charge_code_txt))
            byNextZone?.setBackgroundResource(R.drawable.pm_completed_by_main_bg)

            childFragmentManager
                .beginTransaction().replace(
                    R.id.frameLayout,
                    PM_by_picking_slip
                        .newInstance(
                            runNo!!
                        )
                ).commit()
            childFragmentManager.beginTransaction()
                .addToBackStack(null)
        }
        byNextZone?.setOnClickListener {

            byNextZone?.setBackgroundResource(R.drawable.pm_completed_by_picking_slip)
            byNextZoneTxt?.setTextColor(resources.getColor(R.color.white))
            byPickingSlipTxt?.setTextColor(resources.getColor(R.color.pick_slip_select_default_charge_code_txt))
            byPickingSlip?.setBackgroundResource(R.drawable.pm_completed_by_main_bg)

            childFragmentManager
                .beginTransaction().replace(
                    R.id.frameLayout,
                    PM_by_next_zone
                        .newInstance(
                            runNo!!
                        )
                ).commit()
            childFragmentManager.beginTransaction()
                .addToBackStack(null)
        }
    }

    override fun onTabUpdateEvent(tabValue: String) {}
    /**
     * Inflates a custom back bar into mToolBar. The back button resets the update request and the
     * message to "0", then pops one entry from the parent fragment manager rather than jumping to
     * the zone screen.
     */
    override fun setUpToolBar() {
        try {
            val view = layoutInflater.inflate(
                R.layout.pm_product_list_custom_action_bar_back,
                null
            )
            val title: TextView = view.findViewById(R.id.title_text_back)
            mToolBar.addView(view)
            val mBackbutton: ImageView = view.findViewById(R.id.imgVbackAr)
            mBackbutton.setOnClickListener {
                val updateRequest = ProductDetailsStatusData()
                updateRequest.mUpdatedRequestStatus = "0"
                updateRequest.mUpdatedRunNo = "0"
                mTabViewModel.setUpdateRequest(updateRequest)

                val message = PickingOutstandingShowMessage()
                message.mStatus = "0"
                message.outstandingErrorMessage = ""
                mTabViewModel.setMessage(message)

                requireFragmentManager().popBackStack()
            }
            title.setText(R.string.product_list_outstanding_title)
            // After addView the inflated view's parent is mToolBar, so this cast reaches the
            // toolbar whose padding and content insets are zeroed to let the custom bar fill it
            // edge to edge. Any exception in this method is swallowed with no output.
            val parent = view.parent as Toolbar
            parent.setPadding(0, 0, 0, 0)
            parent.setContentInsetsAbsolute(0, 0)
        } catch (e: Exception) {
        }
    }

    companion object {

        fun updateToolBar() {
        }

        /**
         * The three totals are ignored and the bundle stays empty, so a fragment made here starts
         * with an empty pick list and run number "0".
         */
        @JvmStatic
        fun newInstance(
            totalOutstanding: String,
            totalPicked: String,
            totalCompleted: String
        ): PM_product_list_main {
            val fragment = PM_product_list_main()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }
}
