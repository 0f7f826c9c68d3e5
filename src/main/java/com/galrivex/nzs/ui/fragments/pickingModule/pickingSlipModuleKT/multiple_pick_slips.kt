/*
 * Shows one product's details and the picking slips that contain it, and lets the user pick one
 * slip before going on to ProductDetailsPM. onCreateView reads the product fields and the slip
 * list from the arguments and fills the views. It then hands the list to initRecyclerView. The
 * adapter reports taps through onSelectedItemCallBack and onRemoveItemCallBack. Each of these
 * updates the selected slip and order line and rebuilds the list from ScanItemList with new
 * checkSelect flags. The continue button forwards the selection only when a slip number is set.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.galrivex.nzs.R
import com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails
import com.galrivex.nzs.ui.activities.MainActivity
import com.galrivex.nzs.ui.adapters.pickingModule.multiplePickSlipsAdapter
import com.galrivex.nzs.ui.fragments.BaseFragment

/**
 * A simple [Fragment] subclass.
 * Use the [multiple_pick_slips.newInstance] factory method to
 * create an instance of this fragment.
 */
class multiple_pick_slips : BaseFragment(), multiplePickSlipsAdapter.AdapterCallback {
    private var param1: String? = null
    private var param2: String? = null
    private var mRecyclerView: RecyclerView? = null
    private var mMultiplePickSlipsAdapter: multiplePickSlipsAdapter? = null
    /**
     * Read from the arguments and passed unchanged to the product details page.
     */
    var getRunNo: String? = null
    /**
     * Read from the "getWebId" argument and forwarded under the same key.
     */
    var mQRCode: String? = null
    /**
     * Holds the list from the arguments. Selection rebuilds read it but never change it, so each
     * rebuild starts from the original entries.
     */
    private var ScanItemList = ArrayList<SlipsThatContainProDetails>()
    /**
     * An empty string means no slip is selected. The callbacks set and clear it together with
     * selectedOrderLineNo.
     */
    private var selectedSlipNumber = ""
    private var selectedOrderLineNo = ""
    private var mCloseBtn: ImageView? = null
    private var mContinueBtn: Button? = null
    private var itemName: TextView? = null
    private var labelDg: ImageView? = null
    private var binQty: TextView? = null
    private var zoneNo: TextView? = null
    private var orderedQty: TextView? = null
    private var itemImg: ImageView? = null

    fun newInstance(): multiple_pick_slips {
        return multiple_pick_slips()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            param1 = requireArguments().getString("param1")
            param2 = requireArguments().getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_multiple_pick_slips,
            container, false
        )
        ButterKnife.bind(this, view)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        mContinueBtn = view.findViewById(R.id.order_continue)
        mCloseBtn = view.findViewById(R.id.btn_close)
        itemName = view.findViewById(R.id.itemNameTV)
        binQty = view.findViewById(R.id.vin_qty)
        zoneNo = view.findViewById(R.id.zone_no)
        orderedQty = view.findViewById(R.id.ordered_qty)

        itemImg = view.findViewById(R.id.itemImageIV)


        // Blocks navigation with an error snackbar until a slip has been selected.
        mContinueBtn?.setOnClickListener(View.OnClickListener {
            if (selectedSlipNumber.equals("") && selectedSlipNumber.isEmpty()) {
                showSnackBarError("Please select picking slip number.!")
            } else {
                gotoProductDetailsView()
            }

        })

        mCloseBtn?.setOnClickListener(View.OnClickListener {

            //close the fragment
            parentFragmentManager.popBackStack()
        })

        val intent = arguments

        getRunNo = intent?.getString("getRunNo")
        mQRCode = intent?.getString("getWebId")
        // The arguments must hold a serializable list under "getarrayListScanner" for this cast to
        // succeed.
        ScanItemList =
            intent?.getSerializable("getarrayListScanner") as ArrayList<SlipsThatContainProDetails>

        itemName?.setText(intent?.getString("getProductName"))
        binQty?.setText(intent?.getString("getBin"))
        zoneNo?.setText(intent?.getString("getZone"))
        orderedQty?.setText(intent?.getString("getOrderedQty"))
        // The non-null assertion requires itemImageIV to exist in the inflated layout.
        context?.let {
            Glide.with(it).load(intent?.getString("getItemImage"))
                .into((itemImg)!!)
        }

        // Only the string "1" shows the item image. Any other value, including a missing one,
        // makes it INVISIBLE, which still reserves its space in the layout.
        if (intent?.getString("mdgItem") == "1") {
            itemImg?.visibility = View.VISIBLE
        } else {
            itemImg?.visibility = View.INVISIBLE
        }

        //CALL RECYCLEVIEW INIT FUNCTION
        initRecyclerView(ScanItemList)

        return view
    }

    /**
     * Runs on every selection change with a freshly built list. Each time it installs a new layout
     * manager and a new adapter rather than updating the existing ones.
     */
    private fun initRecyclerView(arrayList: ArrayList<SlipsThatContainProDetails>) {
        val layoutManager = LinearLayoutManager(lifecycleActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        layoutManager.isAutoMeasureEnabled = true
        mRecyclerView?.layoutManager = layoutManager
        mRecyclerView?.setHasFixedSize(false)
        mRecyclerView?.isNestedScrollingEnabled = false
        mMultiplePickSlipsAdapter =
            context?.let { multiplePickSlipsAdapter(arrayList, it, this) }
        mRecyclerView?.adapter = mMultiplePickSlipsAdapter
        mMultiplePickSlipsAdapter?.notifyDataSetChanged()

    }

    override fun setUpUI() {}
    override fun setUpToolBar() {}
    override fun initializePresenter() {}
    /**
     * Passes the slip number, order line, run number and web id to ProductDetailsPM, with
     * "isWebId" fixed to "0". The cast requires the hosting context to be MainActivity.
     */
    private fun gotoProductDetailsView() {
        val extras = Bundle()
        //send selected slip details to next page
        extras.putString("getSlipNo", selectedSlipNumber)
        extras.putString("getRunNo", getRunNo)
        extras.putString("isWebId", "0")
        extras.putString("getWebId", mQRCode)
        extras.putString("orderLineNo", selectedOrderLineNo)

        //navigate to product details page
        val productDetailsPM = ProductDetailsPM()
        productDetailsPM.arguments = extras
        (context as MainActivity).replacePickedFragment(productDetailsPM, "pm_product_details")
    }

    /**
     * Stores the tapped slip and order line, then redraws the list with that slip marked.
     */
    override fun onSelectedItemCallBack(slipNumber: String, orderLineNo: String) {
        selectedSlipNumber = slipNumber
        selectedOrderLineNo = orderLineNo
        fetchArray(selectedSlipNumber)
        Log.i("SelectedSlipNumber", "" + selectedSlipNumber)
    }

    /**
     * Clears the selection. The slip number is passed on only to the rebuild, which unmarks every
     * entry anyway.
     */
    override fun onRemoveItemCallBack(slipNumber: String, orderLineNo: String) {
        selectedSlipNumber = ""
        selectedOrderLineNo = ""
        fetchArrayRemove(slipNumber)
        Log.i("SelectedSlipNumber", "" + selectedSlipNumber)
    }

    /**
     * Marks every entry whose SlipNumber equals the selected one. For example, with slips S1, S2,
     * S1, selecting S1 sets checkSelect to 1 on the first and third entries and to 0 on the
     * second.
     */
    private fun fetchArray(selected: String) {

        val newArray = ArrayList<SlipsThatContainProDetails>()
        for (item in ScanItemList) {

            // Each rebuilt entry is a new object holding only checkSelect, Customer, SlipNumber
            // and OrderlineNo. Any other field keeps the constructor's default.
            val data = SlipsThatContainProDetails()
            if (item.SlipNumber.equals(selected)) {
                data.checkSelect = 1
                data.Customer = item.Customer
                data.SlipNumber = item.SlipNumber
                data.OrderlineNo = item.OrderlineNo
            }else{
                data.checkSelect = 0
                data.Customer = item.Customer
                data.SlipNumber = item.SlipNumber
                data.OrderlineNo = item.OrderlineNo
            }
            newArray.add(data)
        }
        initRecyclerView(newArray)
        Log.e("CLICK", "SEND ARRAY")
    }

    /**
     * Both branches set checkSelect to 0, so the result has every entry unselected whatever the
     * argument is.
     */
    private fun fetchArrayRemove(selected: String) {

        val newArray = ArrayList<SlipsThatContainProDetails>()
        for (item in ScanItemList) {

            val data = SlipsThatContainProDetails()
            if (item.SlipNumber.equals(selected)) {
                data.checkSelect = 0
                data.Customer = item.Customer
                data.SlipNumber = item.SlipNumber
                data.OrderlineNo = item.OrderlineNo
            }else{
                data.checkSelect = 0
                data.Customer = item.Customer
                data.SlipNumber = item.SlipNumber
                data.OrderlineNo = item.OrderlineNo
            }
            newArray.add(data)
        }
        initRecyclerView(newArray)
        Log.e("CLICK", "SEND ARRAY")
    }


    /**
     * Stores "param1" and "param2" as arguments. It does not supply the product and slip keys that
     * onCreateView reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): multiple_pick_slips {
            val fragment = multiple_pick_slips()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

}
