package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import butterknife.ButterKnife

import com.galrivex.nzs.R
import com.galrivex.nzs.ui.fragments.BaseFragment

/**
 * Bundle keys shared by the companion newInstance and onCreate; changing one without the other
 * leaves both fields null.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PM_external_text_popup_screen : BaseFragment()  {
    private var param1: String? = null
    private var param2: String? = null

    lateinit var  closeBtn:ImageView 


    // TODO: Rename and change types and number of parameters
    fun newInstance(): PM_external_text_popup_screen {
        // Sets no arguments, so onCreate leaves param1 and param2 null.
        return PM_external_text_popup_screen()
    }
    companion object{
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PM_external_text_popup_screen.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PM_external_text_popup_screen().apply {
                // Kept in arguments rather than fields so the values survive the framework
                // recreating the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun initializePresenter() {

    }

    override fun setUpToolBar() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun setUpUI() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { 
        val view = inflater.inflate(R.layout.fragment_p_m_external_text_popup_screen, container, false)
        ButterKnife.bind(this, view)

        // closeBtn is lateinit; reading it before onCreateView runs throws.
        closeBtn=view.findViewById(R.id.btn_close)
       
        closeBtn.setOnClickListener(View.OnClickListener { 

            // requireFragmentManager throws if the fragment is no longer attached to a manager.
            requireFragmentManager().popBackStack()
        
        })

        return view
    }


}
