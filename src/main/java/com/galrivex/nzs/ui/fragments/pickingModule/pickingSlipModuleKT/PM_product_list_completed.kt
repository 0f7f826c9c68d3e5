/*
 * Shows completed picking products for one run number, split between a by-picking-slip list and a
 * by-next-zone list inside a child frame. The companion newInstance stores the run number in the
 * arguments and onCreate reads it back into mRunNo. onCreateView binds the tab views and the
 * frame, and setUpUI then loads the picking-slip list first and wires both tabs. Each tab swaps
 * the highlight between the two tabs and replaces the child list through childFragmentManager.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife

import com.galrivex.nzs.R
import com.galrivex.nzs.ui.fragments.BaseFragment

private const val ARG_PARAM2 = "param2"

class PM_product_list_completed : BaseFragment() {

    private lateinit var byNextZone : LinearLayout
    private lateinit var byPickingSlip : LinearLayout
    private lateinit var byNextZoneTxt : TextView
    private lateinit var byPickingSlipTxt : TextView

    private var byFrameLayout: FrameLayout? = null
    /**
     * Every child list is built from this with !!, so a fragment created without "BUNDLE_RUN_NO"
     * throws on setUpUI or on a tab click.
     */
    private var mRunNo: String? = null
    private var param2: String? = null
    var viewPager: ViewPager? = null

    override fun initializePresenter() {}

    /**
     * Builds an instance with no arguments, so mRunNo stays null; the companion newInstance is the
     * one that sets the run number.
     */
    fun newInstance(): PM_product_list_completed {
        return PM_product_list_completed()
    }

    override fun setUpToolBar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mRunNo = arguments!!.getString("BUNDLE_RUN_NO")
            param2 = arguments!!.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_p_m_product_list_completed, container, false)
        ButterKnife.bind(this, view)
        // The lateinit tab views are only assigned here, so setUpUI must run after onCreateView or
        // reading them throws UninitializedPropertyAccessException.
        byNextZone = view.findViewById(R.id.by_next_zone)
        byPickingSlip = view.findViewById(R.id.by_picking_slip)
        byNextZoneTxt = view.findViewById(R.id.by_next_zone_txt)
        byPickingSlipTxt = view.findViewById(R.id.by_picking_slip_txt)

        // Nullable, and setUpUI loads the first list only when this view was found.
        byFrameLayout = view.findViewById(R.id.frameLayoutComplete)

        return view
    }

    override fun setUpUI() {

        // The first list is added, not replaced, into R.id.frameLayout and is not put on the back
        // stack.
        if (byFrameLayout != null) {
            val fragmentManager: FragmentManager = childFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.add(R.id.frameLayout, PM_by_picking_slip.newInstance(mRunNo!!)).commit()
        }

        // Tab switch: highlight the selected tab and reset the other one
        byPickingSlip.setOnClickListener {
            byPickingSlip.setBackgroundResource(R.drawable.pm_completed_by_picking_slip)
            byPickingSlipTxt.setTextColor(resources.getColor(R.color.white))
            byNextZoneTxt.setTextColor(resources.getColor(R.color.pick_slip_select_default_charge_code_txt))
            byNextZone.setBackgroundResource(R.drawable.pm_completed_by_main_bg)

            // This replace is not added to the back stack, so Back does not return to the list
            // shown before.
            childFragmentManager.beginTransaction()
                .replace(R.id.frameLayout, PM_by_picking_slip.newInstance(mRunNo!!)).commit()
        }
        // This mirrors the picking-slip listener and loads the next-zone list. The
        // picking-slip tab likewise reloads its own list into the frame.
        byNextZone.setOnClickListener {
            byNextZone.setBackgroundResource(R.drawable.pm_completed_by_picking_slip)
            byNextZoneTxt.setTextColor(resources.getColor(R.color.white))
            byPickingSlipTxt.setTextColor(resources.getColor(R.color.pick_slip_select_default_charge_code_txt))
            byPickingSlip.setBackgroundResource(R.drawable.pm_completed_by_main_bg)

            val fragmentManager: FragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.frameLayout, PM_by_next_zone.newInstance(mRunNo!!))
            // Only the next-zone replace goes on the back stack, so Back restores the previous
            // list while the tab colours set above stay unchanged.
            transaction.addToBackStack(null).commit()
        }

    }


    companion object {        @JvmStatic
    /**
     * Stores the run number under the same "BUNDLE_RUN_NO" key that onCreate reads.
     */
    fun newInstance(mRunNo: String): PM_product_list_completed {
        val pm_product_list_completed = PM_product_list_completed()
        val args = Bundle()
        args.putString("BUNDLE_RUN_NO", mRunNo)
        pm_product_list_completed.arguments = args
        return pm_product_list_completed
    }
    }

}
