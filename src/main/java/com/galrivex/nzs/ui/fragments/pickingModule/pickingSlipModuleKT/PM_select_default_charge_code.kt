package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.galrivex.nzs.R
import com.galrivex.nzs.ui.adapters.pickingModule.defaultChargeCodeAdapter
import com.galrivex.nzs.ui.fragments.BaseFragment

/**
 * A simple [Fragment] subclass.
 * Use the [PM_select_default_charge_code.newInstance] factory method to
 * create an instance of this fragment.
 */
open class PM_select_default_charge_code : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var mDefaultChargeCodeAdapter : defaultChargeCodeAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Backing list handed to defaultChargeCodeAdapter in initRecyclerView.
     */
    private val poArray = ArrayList<String>()

    fun newInstance() = PM_select_default_charge_code()

    override fun initializePresenter() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun setUpUI() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view : View = inflater.inflate(R.layout.fragment_p_m_select_default_charge_code, container, false)

        ButterKnife.bind(this,view)
        mRecyclerView = view.findViewById(R.id.recycler_view)

        // poArray is a field, so it keeps its single "01" entry across onCreateView calls on the
        // same instance.
        initRecyclerView();

        return view
    }

    override fun setUpToolBar() {
        // Exceptions while building the bar are swallowed, which can leave the title or back
        // action unset.
        try {

            val barContainer: View = layoutInflater.inflate(R.layout.custom_actionbar_back, null)
            val textViewTitleScreen: TextView =
                barContainer.findViewById(R.id.title_text_back)

            mToolBar.addView(barContainer) // Adding custom tool bar

            val imgVbackAr: ImageView =
                barContainer.findViewById(R.id.imgVbackAr)
            // Raises the back arrow above its siblings in the bar layout so overlapping views
            // don't cover it.
            imgVbackAr.bringToFront()
            imgVbackAr.setOnClickListener {view->
                requireFragmentManager().popBackStack()
            }

            textViewTitleScreen.text = "Select Default Charge Code"

            val parent = barContainer.parent as Toolbar
            parent.setPadding(0, 0, 0, 0)
            parent.setContentInsetsAbsolute(0, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Appends the fixed entry "01" if the list does not already hold it.
     */
    private fun addPickSlipToTheList() {
        if (!poArray.contains("01"))
            poArray.add("01")
        if (poArray.size > 0)
            // On the first call the adapter is still null, so no refresh happens here.
            mDefaultChargeCodeAdapter?.notifyDataSetChanged()
    }

    /**
     * Inits the charge code RecyclerView
     */
    protected fun initRecyclerView() {
        // Runs before the adapter is created, so the list already holds "01" when the adapter is
        // built.
        addPickSlipToTheList()

        val layoutManager = LinearLayoutManager(lifecycleActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        // The list measures to its content rather than a fixed size, and changes in item count can
        // resize it.
        layoutManager.isAutoMeasureEnabled = true
        mRecyclerView?.layoutManager = layoutManager
        mRecyclerView?.setHasFixedSize(false)
        mRecyclerView?.isNestedScrollingEnabled = false
        // If the fragment has no context, the adapter stays null and the RecyclerView gets no
        // adapter.
        mDefaultChargeCodeAdapter = context?.let {
            defaultChargeCodeAdapter(
                poArray,
                it
            )
        }
        mRecyclerView?.adapter = mDefaultChargeCodeAdapter
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PM_select_default_charge_code.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PM_select_default_charge_code().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
