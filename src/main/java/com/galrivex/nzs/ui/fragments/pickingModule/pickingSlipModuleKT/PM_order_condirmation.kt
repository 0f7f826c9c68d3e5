/*
 * Shows an order confirmation screen whose toolbar back arrow pops the fragment back stack. Its
 * two rows each open a selection screen by handing a new fragment and a title to
 * MainActivity.replacePickedFragment, one for the default charge code and one for the default
 * dispatch method. Arguments from the factory are copied into fields in onCreate, and the row
 * views are looked up in onCreateView.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.ButterKnife

import com.galrivex.nzs.R
import com.galrivex.nzs.ui.activities.MainActivity
import com.galrivex.nzs.ui.fragments.BaseFragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PM_order_condirmation : BaseFragment()  {
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var editChargeCode:RelativeLayout
    private lateinit var addDispatchMethod:RelativeLayout


    // TODO: Rename and change types and number of parameters
    fun newInstance(): PM_order_condirmation {
        return PM_order_condirmation()
    }
    companion object{
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PM_order_condirmation.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                PM_order_condirmation().apply {
                // These keys must match the ones onCreate reads, or param1 and param2 stay null.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun initializePresenter() {

    }

    override fun setUpToolBar() {
        try {
            // The layout is inflated with no parent, so it takes its place in the toolbar only
            // once addView runs.
            val v = layoutInflater.inflate(R.layout.custom_actionbar_back, null)

            val mToolTitleTV: TextView

            mToolTitleTV = v.findViewById(R.id.title_text_back) as TextView

            // This must come before getParent below, which returns null until the view is attached
            // and would make the Toolbar cast throw.
            mToolBar.addView(v);

            val img=v.findViewById<ImageView>(R.id.imgVbackAr)


            img.setOnClickListener(View.OnClickListener { 

                requireFragmentManager().popBackStack()
            })

            mToolTitleTV.setText("Order Confirmation")
            val parent = v.getParent() as Toolbar
            // Zero padding and content insets let the custom bar span the whole toolbar width
            // instead of starting after the default inset.
            parent.setPadding(0, 0, 0, 0)
            parent.setContentInsetsAbsolute(0, 0)
        } catch (e: Exception) {

        }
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
        val view = inflater.inflate(R.layout.fragment_p_m_order_condirmation, container, false)
        ButterKnife.bind(this, view)

        editChargeCode=view.findViewById(R.id.edit_charge_code)
       
        editChargeCode.setOnClickListener(View.OnClickListener { 

            // The cast throws ClassCastException on click if the host activity is not a
            // MainActivity, or is null.
            var mainActivity= lifecycleActivity as MainActivity
            // The second argument is the title passed along with the new fragment to the activity.
            mainActivity.replacePickedFragment(PM_select_default_charge_code().newInstance(), "Select Default Charge Code")

        })

        addDispatchMethod=view.findViewById(R.id.add_dispatch_method)
       
        addDispatchMethod.setOnClickListener(View.OnClickListener { 

            var mainActivity= lifecycleActivity as MainActivity
            mainActivity.replacePickedFragment(PM_select_default_dispatch_method().newInstance(), "Select Default Dispatch Method")
        
        })

        return view
    }


}
