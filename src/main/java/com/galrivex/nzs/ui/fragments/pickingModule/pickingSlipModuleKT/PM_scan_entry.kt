/*
 * Shows a grid of three picking actions and opens the matching screen for the one tapped, passing
 * the run number along. onCreateView inflates the layout, reads "getRunNo" from the arguments (or
 * uses "0") and wires the cancel button. setUpToolBar titles the bar with the stored picking zone.
 * setUpUI fills the grid from the parallel label and icon arrays and routes each click, by its
 * label text, to one of three navigation methods. Each of those registers this fragment in
 * BaseApplication as the breadcrumb parent and hands the shared bundle to the new fragment before
 * adding it to the parent container.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.ButterKnife

import com.galrivex.nzs.BaseApplication
import com.galrivex.nzs.R
import com.galrivex.nzs.common.CommonUtils
import com.galrivex.nzs.dto.kot_dto.ScanEntry
import com.galrivex.nzs.ui.activities.MainActivity
import com.galrivex.nzs.ui.adapters.pickingModule.scanEntryAdapter
import com.galrivex.nzs.ui.fragments.BaseFragment
import com.galrivex.nzs.utils.BaseContainerFragment

/**
 * A simple [Fragment] subclass.
 * Use the [PM_scan_entry.newInstance] factory method to
 * create an instance of this fragment.
 */
class PM_scan_entry : BaseFragment() {
    /**
     * Filled in onCreate from the "param1" and "param2" arguments that the companion newInstance
     * writes; they stay null for the no-argument factory.
     */
    private var param1: String? = null
    private var param2: String? = null

    private var scanEntryAdapter: scanEntryAdapter? = null
    private var scanEntryGrid: GridView? = null
    /**
     * Labels and icons are paired by index, so both arrays must keep the same length and order.
     * The click handler in setUpUI matches these exact label strings, so renaming one here needs
     * the same change there.
     */
    private var entryText = arrayOf("Scan Picking Slip", "Voice To Text", "View Picking Slip")
    private var entryImage = intArrayOf(R.drawable.scan_pic_slip, R.drawable.voice_to_speech, R.drawable.view_picking_slip)

    /**
     * Run number forwarded to every destination; it is "0" when the arguments carry none.
     */
    var getRunNo: String? = null

    private lateinit var  mcancel: Button
    /**
     * One Bundle is shared as the arguments of all three destinations. setUpUI writes "getRunNo"
     * into it.
     */
    var bundle: Bundle = Bundle()

    /**
     * Returns a fragment without arguments, so its run number falls back to "0".
     */
    fun newInstance() = PM_scan_entry()

    override fun initializePresenter() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view :View = inflater.inflate(R.layout.fragment_p_m_scan_entry, container, false)

        ButterKnife.bind(this,view)
        if (arguments?.getString("getRunNo") != null)
            getRunNo = arguments?.getString("getRunNo")
        else
            getRunNo = "0"

        scanEntryGrid = view.findViewById<GridView>(R.id.picking_module_scanGrid)

        mcancel = view.findViewById(R.id.pic_scan_entry_cancelbtn)
        // Cancel leaves the screen the same way as the toolbar back arrow, by popping the back
        // stack.
        mcancel.setOnClickListener {
            requireFragmentManager().popBackStack()
        }
        return view
    }

    override fun setUpToolBar() {
        // Any exception while building the bar is caught and dropped, so a failure leaves the
        // toolbar partly set up with no error shown.
        try {
            // get Inflated View
            val barContainer: View =
                layoutInflater.inflate(R.layout.custom_actionbar_back, null)
            val textViewTitleScreen: TextView =
                barContainer.findViewById(R.id.title_text_back)

            mToolBar.addView(barContainer) // Adding custom tool bar

            val imgVbackAr: ImageView =
                barContainer.findViewById(R.id.imgVbackAr)
            imgVbackAr.setOnClickListener {view->
                requireFragmentManager().popBackStack()
            }

            val preferences =  context?.getSharedPreferences(context?.packageName, Context.MODE_PRIVATE)
            val location = CommonUtils.getInstance().getValueFromSharedPreferences(preferences,"PICKING_ZONE_ID")
            // For example, a stored zone of "Z3" gives the title string, then a space, then "Z3".
            textViewTitleScreen.text = getString(R.string.pick_zone_scan_title) +" "+ location

            val parent = barContainer.parent as Toolbar
            // Zero padding and zero content insets let the custom bar fill the toolbar from edge
            // to edge.
            parent.setPadding(0, 0, 0, 0)
            parent.setContentInsetsAbsolute(0, 0)
        } catch (e: Exception) {
        }
    }

    override fun setUpUI() {
        BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb = this
        val scanEntry = ArrayList<ScanEntry>()
        // Builds one ScanEntry per label; entryImage needs at least as many items as entryText, or
        // this indexes past its end.
        for (i in entryText.indices) {
            scanEntry.add(
                ScanEntry(entryImage[i], entryText[i])
            )
        }

        scanEntryAdapter= com.galrivex.nzs.ui.adapters.pickingModule.scanEntryAdapter(context, scanEntry)
        scanEntryGrid?.adapter = scanEntryAdapter
        // args is the field itself, so this writes the run number into the bundle that all three
        // destinations receive.
        val args = bundle
        args.putString("getRunNo", getRunNo)

        // Position i indexes the same list the adapter shows. The three labels differ, so at most
        // one branch runs per tap.
        scanEntryGrid?.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->

            if (scanEntry[i].scanEntryText  == "Scan Picking Slip") {
                fun_goToScanFragment()
            }
            if (scanEntry[i].scanEntryText  == "Voice To Text") {

                fun_goToVoiceToText()
            }
            if (scanEntry[i].scanEntryText  == "View Picking Slip") {
                fun_goToPickingSlip()
            }
        }
    }

    private fun fun_goToScanFragment(){
        BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb = this
        bundle.putString("getRunNo", getRunNo)
        val pm_scan_slip = PM_scan_slip().newInstance()
        pm_scan_slip.arguments = bundle

        // The breadcrumb was set to this just above, so this branch runs whenever it reads back
        // non-null. It adds the fragment to this fragment's parent, and the !! throws if that
        // parent is absent.
        if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {
            (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb.parentFragment as BaseContainerFragment?)!!.addMainChildFragment(
                pm_scan_slip, true, "PM_scan_slip")
        } else {
            (lifecycleActivity as MainActivity?)!!.addFragment(pm_scan_slip, "PM_scan_slip")
        }
    }


    private fun fun_goToVoiceToText(){
        BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb = this
        // Unlike the scan path, this does not put the run number again; the bundle holds whatever
        // setUpUI last wrote.
        val pm_voice_to_text = PM_voice_to_text().newInstance()
        pm_voice_to_text.arguments = bundle

        if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {
            (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb.parentFragment as BaseContainerFragment?)!!.addMainChildFragment(
                pm_voice_to_text, true, "PM_voice_to_text")
        } else {
            (lifecycleActivity as MainActivity?)!!.addFragment(pm_voice_to_text, "PM_voice_to_text")
        }
    }

    private fun fun_goToPickingSlip(){
        BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb = this
        val pm_pick_slip_list = PM_pick_slip_list().newInstance()
        pm_pick_slip_list.arguments = bundle

        if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {
            (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb.parentFragment as BaseContainerFragment?)!!.addMainChildFragment(
                pm_pick_slip_list, true, "PM_pick_slip_list")
        } else {
            (lifecycleActivity as MainActivity?)!!.addFragment(pm_pick_slip_list, "PM_pick_slip_list")
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PM_scan_entry.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PM_scan_entry().apply {
                // Stores only param1 and param2 and sets no "getRunNo", so instances made here
                // also use run number "0".
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
