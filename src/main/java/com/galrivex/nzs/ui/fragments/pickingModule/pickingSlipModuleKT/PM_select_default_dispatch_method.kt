/*
 * Shows a vertical list of dispatch method entries under a custom back-arrow toolbar. onCreateView
 * inflates the layout, binds views and calls initRecyclerView. initRecyclerView first fills
 * poArray, then builds the adapter from it. param1 and param2 come from the arguments that the
 * companion newInstance sets.
 */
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
import com.galrivex.nzs.ui.adapters.pickingModule.defaultDispatchMethodAdapter
import com.galrivex.nzs.ui.fragments.BaseFragment

open class PM_select_default_dispatch_method :
    BaseFragment() {
    /**
     * Read from the arguments in onCreate and left null when the fragment is created without
     * arguments.
     */
    private var param1: String? = null
    private var param2: String? = null
    private var mRecyclerView: RecyclerView? = null
    private var mDefaultDispatchMethodAdapter: defaultDispatchMethodAdapter? = null
    private val poArray = ArrayList<String>()

    /**
     * Returns a fragment with no arguments, so onCreate leaves param1 and param2 null; the
     * companion newInstance is the variant that supplies them.
     */
    fun newInstance(): PM_select_default_dispatch_method {
        return PM_select_default_dispatch_method()
    }

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            param1 = requireArguments().getString("param1")
            param2 = requireArguments().getString("param2")
        }
    }

    open override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(
            R.layout.fragment_p_m_select_default_dispatch_method,
            container,
            false
        )
        // Binding happens before the RecyclerView lookup, so annotated views are ready when
        // initRecyclerView runs.
        ButterKnife.bind(this, view)
        mRecyclerView = view.findViewById<View>(R.id.recycler_view) as RecyclerView?
        initRecyclerView()

        return view
    }

    override fun setUpUI() {

    }

    /**
     * Inflates custom_actionbar_back and adds it to mToolBar. It then wires the back arrow, sets
     * the title and zeroes the host toolbar's padding and insets. Any exception, such as a null
     * mToolBar or a parent that is not a Toolbar, is caught and ignored, so setup stops at the
     * failing step.
     */
    override fun setUpToolBar() {
        try {

            //inflating custom action bar from layout
            val view: View = layoutInflater.inflate(R.layout.custom_actionbar_back, null)

            //binding view
            val mActionBarTitleTV = view.findViewById<TextView>(R.id.title_text_back)
            //custom_actionbar_back is the layout
            mToolBar!!.addView(view)

            //get back arrow logo icon image
            val mBackArrowBtn: ImageView = view.findViewById(R.id.imgVbackAr)
            mBackArrowBtn.bringToFront()

            // The back arrow pops this fragment off the fragment manager's back stack.
            mBackArrowBtn.setOnClickListener(View.OnClickListener {

                //close the fragment
                requireFragmentManager().popBackStack()

            })
            //set title
            mActionBarTitleTV.text = "Select Default Dispatch Method"


            //set this to activity custom toolbar
            val parentToolbar = view.parent as Toolbar
            // After addView the custom view's parent is the toolbar it was added to. Zeroing its
            // padding and content insets lets the custom bar span the full width.
            parentToolbar.setPadding(0, 0, 0, 0)
            parentToolbar.setContentInsetsAbsolute(0, 0)
        } catch (e: Exception) {
        }
    }

    override fun initializePresenter() {

    }

    /**
     * Replaces the list contents with a single entry, "A". On the first call from initRecyclerView
     * the adapter is still null, so the safe call skips the notify.
     */
    private fun addChargeCodeToTheList() {
        poArray.clear()
        poArray.add("A")

        if (poArray.size > 0) {
            mDefaultDispatchMethodAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * The list is filled before the adapter is built, so the new adapter is constructed from the
     * filled poArray. If context is null, no adapter is created and the RecyclerView stays empty.
     */
    protected fun initRecyclerView() {

        addChargeCodeToTheList()

        val layoutManager = LinearLayoutManager(
            lifecycleActivity
        )
        layoutManager.orientation = RecyclerView.VERTICAL
        layoutManager.isAutoMeasureEnabled = true
        mRecyclerView?.layoutManager = layoutManager
        mRecyclerView?.setHasFixedSize(false)
        mRecyclerView?.isNestedScrollingEnabled = false
        mDefaultDispatchMethodAdapter = context?.let { defaultDispatchMethodAdapter(poArray, it) }
        mRecyclerView?.adapter = mDefaultDispatchMethodAdapter

    }

    companion object {

        /**
         * Stores the two strings under "param1" and "param2", the same keys onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): PM_select_default_dispatch_method {
            val fragment = PM_select_default_dispatch_method()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }
}
