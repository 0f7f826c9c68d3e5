/*
 * Shows a popup with a UN number and a class name passed in through fragment arguments, plus a
 * close button that removes the popup. onCreateView reads the strings under "currentUnNo" and
 * "currentClass" and writes them into two text views. The close button removes this fragment
 * through the activity's support fragment manager. The BaseFragment hooks setUpUI, setUpToolBar
 * and initializePresenter have empty bodies here.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife

import com.galrivex.nzs.R
import com.galrivex.nzs.ui.fragments.BaseFragment

/**
 * A simple [Fragment] subclass.
 * Use the [PM_danger_gods_popup_screen.newInstance] factory method to
 * create an instance of this fragment.
 */
class PM_danger_gods_popup_screen : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var munNumber : TextView
    private lateinit var mDgClass : TextView

    /**
     * These values come from the "currentUnNo" and "currentClass" argument keys, not from "param1"
     * and "param2".
     */
    private var unNumber : String? = null
    private var dgClass : String? = null

     private var mCloseBtn: ImageView? = null


    /**
     * This member version needs an existing instance and returns one with no arguments, so both
     * text views get null.
     */
    fun newInstance(): PM_danger_gods_popup_screen {
        return PM_danger_gods_popup_screen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments is reached only after the null check, so it can't throw here.
        if (arguments != null) {
            param1 = requireArguments().getString("param1")
            param2 = requireArguments().getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View =  inflater.inflate(R.layout.fragment_p_m_danger_gods_popup_screen, container, false)
        ButterKnife.bind(this, view)

        munNumber = view.findViewById(R.id.id_un_number)
        mDgClass = view.findViewById((R.id.id_class_name))

        // newInstance in the companion writes only "param1" and "param2", so a caller must also
        // put "currentUnNo" and "currentClass" into the bundle, or these lookups return null.
        unNumber = arguments?.getString("currentUnNo")
        munNumber?.setText(unNumber)

        dgClass = arguments?.getString("currentClass")
        mDgClass?.setText(dgClass)

        mCloseBtn = view?.findViewById(R.id.btn_close)

        mCloseBtn?.setOnClickListener { v ->
            closePopup()
        }

        return view
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is no longer attached, and
     * commit only schedules the removal rather than doing it at once.
     */
    private fun closePopup() {
        val fm = requireActivity().supportFragmentManager
        fm.beginTransaction().remove(this).commit()
    }

    override fun setUpUI() {

    }

    override fun setUpToolBar() {

    }

    override fun initializePresenter() {

    }

    companion object {
        /**
         * JvmStatic exposes this factory to Java as a static method; it sets only "param1" and
         * "param2", not the keys onCreateView displays.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PM_danger_gods_popup_screen().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
