/*
 * Hosts a three-tab header above a frame container and swaps the content shown in that frame.
 * onCreateView inflates the layout, looks up each tab's container, its two text lines and its
 * indicator view, then adds a PM_by_picking_slip to the frame as the first content. Each tab click
 * paints its own indicator and texts in the selected colour, resets the other two tabs to the
 * unselected colours, and adds a new content fragment to the frame on the back stack. Arguments
 * packed by newInstance are read in onCreate, which runs before onCreateView.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.ButterKnife

import com.galrivex.nzs.R

/**
 * These keys are shared by onCreate and newInstance, so the writer and reader agree; same-named
 * constants in sibling files don't clash because private top-level declarations are scoped to
 * their file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PM_custom_navigation_bar_main : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * The text lines, indicator views and tab containers are grouped by the prefix their resource
     * IDs share; being lateinit, none may be read before onCreateView assigns them, or access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var ouLineOne: TextView
    private lateinit var ouLineTwo: TextView
    private lateinit var pcLineOne: TextView
    private lateinit var pcLineTwo: TextView
    private lateinit var coLineOne: TextView
    private lateinit var coLineTwo: TextView

    private lateinit var ouView: View
    private lateinit var pcView: View
    private lateinit var coView: View

    private lateinit var outstandingLineBtn: RelativeLayout
    private lateinit var pickedLineBtn: RelativeLayout
    private lateinit var completeLineBtn: RelativeLayout

    /**
     * Container whose ID, R.id.frameLayout, every transaction in onCreateView targets; the
     * transactions pass the ID, not this field.
     */
    private lateinit var byFrameLayout: FrameLayout


    /**
     * When the fragment is built with the plain constructor instead of newInstance, arguments is
     * null and both params stay null.
     */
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
        // Inflate the layout for this fragment
        val view : View =  inflater.inflate(R.layout.fragment_p_m_custom_navigation_bar_main, container, false)
        ButterKnife.bind(this, view)

        // Every lateinit view must be assigned here, before any click listener can fire and read
        // it.
        outstandingLineBtn = view.findViewById(R.id.outstanding_ly)
        pickedLineBtn = view.findViewById(R.id.picked_ly)
        completeLineBtn = view.findViewById(R.id.completed_ly)
        byFrameLayout = view.findViewById(R.id.frameLayout)

        ouLineOne = view.findViewById(R.id.ou_ly_two)
        ouLineTwo = view.findViewById(R.id.ou_ly_three)
        ouView = view.findViewById(R.id.outstanding_view)

        pcLineOne = view.findViewById(R.id.pc_ly_two)
        pcLineTwo = view.findViewById(R.id.pc_ly_three)
        pcView = view.findViewById(R.id.picked_view)

        coLineOne = view.findViewById(R.id.co_ly_two)
        coLineTwo = view.findViewById(R.id.co_ly_three)
        coView = view.findViewById(R.id.completed_view)

        // The first content goes in without addToBackStack, so Back can't remove it; because this
        // runs on each onCreateView, a recreated view adds another instance. If fragmentManager is
        // null, the ?. chain makes the whole transaction a no-op.
        fragmentManager?.beginTransaction()?.add(R.id.frameLayout, PM_by_picking_slip())?.commit()

        // Each listener sets the same nine views: the clicked tab gets the selected colour and the
        // other two get the unselected ones. For example, tapping the picked tab leaves only the
        // picked indicator and texts highlighted.
        outstandingLineBtn.setOnClickListener {
            ouView.setBackgroundColor(resources.getColor(R.color.order_confirmation_charge_code)) //selected bg view
            ouLineOne.setTextColor(resources.getColor(R.color.order_confirmation_charge_code)) //selected color text
            ouLineTwo.setTextColor(resources.getColor(R.color.order_confirmation_charge_code)) //selected color text

            pcView.setBackgroundColor(resources.getColor(R.color.fab_pressed_colors))  //unselected bg view
            pcLineOne.setTextColor(resources.getColor(R.color.light_ash_pm)) //unselected color text
            pcLineTwo.setTextColor(resources.getColor(R.color.light_ash_pm)) //unselected color text

            coView.setBackgroundColor(resources.getColor(R.color.fab_pressed_colors))  //unselected bg view
            coLineOne.setTextColor(resources.getColor(R.color.light_ash_pm)) //unselected color text
            coLineTwo.setTextColor(resources.getColor(R.color.light_ash_pm)) //unselected color text

            // add layers a new fragment over what the frame already holds instead of replacing it,
            // and each tap pushes one back-stack entry. Tapping this tab three times therefore
            // needs three Back presses to return.
            fragmentManager?.beginTransaction()?.
                add(R.id.frameLayout, PM_by_picking_slip())?.
                addToBackStack(null)?.commit()

        }

        // The picked and completed tabs both load PM_by_next_zone, so only the indicator colours
        // tell them apart.
        pickedLineBtn.setOnClickListener {
            ouView.setBackgroundColor(resources.getColor(R.color.fab_pressed_colors)) //unselected bg view
            ouLineOne.setTextColor(resources.getColor(R.color.light_ash_pm)) //unselected color text
            ouLineTwo.setTextColor(resources.getColor(R.color.light_ash_pm)) //unselected color text

            pcView.setBackgroundColor(resources.getColor(R.color.order_confirmation_charge_code))  //selected bg view
            pcLineOne.setTextColor(resources.getColor(R.color.order_confirmation_charge_code)) //selected color text
            pcLineTwo.setTextColor(resources.getColor(R.color.order_confirmation_charge_code)) //selected color text

            coView.setBackgroundColor(resources.getColor(R.color.fab_pressed_colors))  //unselected bg view
            coLineOne.setTextColor(resources.getColor(R.color.light_ash_pm)) //unselected color text
            coLineTwo.setTextColor(resources.getColor(R.color.light_ash_pm)) //unselected color text

            fragmentManager?.beginTransaction()?.
            add(R.id.frameLayout, PM_by_next_zone())?.
            addToBackStack(null)?.commit()
        }

        completeLineBtn.setOnClickListener {
            ouView.setBackgroundColor(resources.getColor(R.color.fab_pressed_colors)) //unselected bg view
            ouLineOne.setTextColor(resources.getColor(R.color.light_ash_pm)) //unselected color text
            ouLineTwo.setTextColor(resources.getColor(R.color.light_ash_pm)) //unselected color text

            pcView.setBackgroundColor(resources.getColor(R.color.fab_pressed_colors)) //unselected bg view
            pcLineOne.setTextColor(resources.getColor(R.color.light_ash_pm)) //unselected color text
            pcLineTwo.setTextColor(resources.getColor(R.color.light_ash_pm)) //unselected color text

            coView.setBackgroundColor(resources.getColor(R.color.order_confirmation_charge_code))  //selected bg view
            coLineOne.setTextColor(resources.getColor(R.color.order_confirmation_charge_code)) //selected color text
            coLineTwo.setTextColor(resources.getColor(R.color.order_confirmation_charge_code)) //selected color text

            fragmentManager?.beginTransaction()?.
            add(R.id.frameLayout, PM_by_next_zone())?.
            addToBackStack(null)?.commit()
        }

        return view
    }

    companion object {
        /**
         * JvmStatic lets Java call PM_custom_navigation_bar_main.newInstance directly. The strings
         * are stored in the arguments Bundle, which the framework keeps when it recreates the
         * fragment, so onCreate can read them again.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PM_custom_navigation_bar_main().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
