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
 * Keys written by the companion newInstance and read back in onCreate; both sides must use the
 * same strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PM_internal_text_popup_screen : BaseFragment()  {
    private var param1: String? = null
    private var param2: String? = null

    lateinit var  closeBtn:ImageView 


    // TODO: Rename and change types and number of parameters
    fun newInstance(): PM_internal_text_popup_screen {
        // No arguments Bundle is attached here, so both params stay null after onCreate.
        return PM_internal_text_popup_screen()
    }
    companion object{
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PM_internal_text_popup_screen.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                PM_internal_text_popup_screen().apply {
                // Arguments outlive recreation of the fragment by the framework, so the values are
                // stored there.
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
        val view = inflater.inflate(R.layout.fragment_p_m_internal_text_popup_screen, container, false)
        ButterKnife.bind(this, view)

        // Assigned only here; closeBtn is lateinit, so earlier access throws.
        closeBtn=view.findViewById(R.id.btn_close)
       
        closeBtn.setOnClickListener(View.OnClickListener { 

            // Dismisses by popping the back stack; requireFragmentManager throws when detached.
            requireFragmentManager().popBackStack()
        
        })

        return view
    }


}
