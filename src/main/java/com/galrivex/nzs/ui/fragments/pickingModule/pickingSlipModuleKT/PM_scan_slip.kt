/*
 * Lets a picker collect pick slip numbers by scanning them, checks each one with the server, and
 * lists the accepted slips before passing them to the product list screen. Codes come from three
 * sources: a CameraX preview whose frames ML Kit reads while the scan button is held, a Honeywell
 * hardware scanner that the host activity forwards to onBarcodeEvent, and an older Camera plus
 * ZBar path driven by setupScanner and previewCb. Each source passes the codes it accepts to
 * addPONumberToTheList. That method skips slips already listed and asks the presenter for the
 * slip. The reply comes back through showScanPickList, which appends to poArray, the list the
 * adapter draws, and the toolbar's confirm action turns poArray into Item objects for
 * PM_product_list_main.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.honeywell.aidc.BarcodeReadEvent
import com.galrivex.nzs.BaseApplication
import com.galrivex.nzs.R
import com.galrivex.nzs.common.CommonUtils
import com.galrivex.nzs.domain.v2.PickingService
import com.galrivex.nzs.domain.v2.PickingServiceImpl
import com.galrivex.nzs.dto.kot_dto.PickingSlip
import com.galrivex.nzs.model.entities.request.v2.Item
import com.galrivex.nzs.model.entities.request.v2.ScanPickSlipListRequest
import com.galrivex.nzs.model.entities.response.ProductDetailsResponce
import com.galrivex.nzs.model.entities.response.v2.CompletePickRunResponse
import com.galrivex.nzs.model.entities.response.v2.CompleteProductsByZoneResponse
import com.galrivex.nzs.model.entities.response.v2.CompletedProductsResponse
import com.galrivex.nzs.model.entities.response.v2.ConfirmPickingDetailsResponse
import com.galrivex.nzs.model.entities.response.v2.EditPickQtyResponce
import com.galrivex.nzs.model.entities.response.v2.GetScanSlipListResponse
import com.galrivex.nzs.model.entities.response.v2.GetZoneListResponceData
import com.galrivex.nzs.model.entities.response.v2.LeavePickRunResponse
import com.galrivex.nzs.model.entities.response.v2.Login_responce_v2
import com.galrivex.nzs.model.entities.response.v2.OutsTandingProductResponce
import com.galrivex.nzs.model.entities.response.v2.PickedProductResponce
import com.galrivex.nzs.model.entities.response.v2.PickingScanSlipResponse
import com.galrivex.nzs.model.entities.response.v2.ProductListSummaryResponce
import com.galrivex.nzs.model.entities.response.v2.RePrintResponse
import com.galrivex.nzs.model.entities.response.v2.UpdatePickQtyResponce
import com.galrivex.nzs.model.rest.Service_v2
import com.galrivex.nzs.mvp.presenters.v2.PickingPresenter
import com.galrivex.nzs.mvp.presenters.v2.PickingPresenterImpl
import com.galrivex.nzs.mvp.views.v2.PickingView
import com.galrivex.nzs.ui.activities.MainActivity
import com.galrivex.nzs.ui.adapters.pickingModule.pickingSlipAdapter
import com.galrivex.nzs.ui.customviews.CameraPreview
import com.galrivex.nzs.ui.fragments.BaseFragment
import com.galrivex.nzs.utils.BaseContainerFragment
import com.galrivex.nzs.utils.v2.AppScheduler_v2

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.jvm.JvmStatic

import net.sourceforge.zbar.Config
import net.sourceforge.zbar.Image
import net.sourceforge.zbar.ImageScanner
import net.sourceforge.zbar.Symbol
import net.sourceforge.zbar.SymbolSet

/**
 * Acts as the presenter's view (PickingView), as the activity's receiver for Honeywell scans and
 * as the slip adapter's row-click listener; the AdapterView.OnItemClickListener override has an
 * empty body.
 */
class PM_scan_slip : BaseFragment(), AdapterView.OnItemClickListener,
    PickingView, MainActivity.HoneywellScannerInterface, pickingSlipAdapter.OnItemClickListener {
    private var mRlEmptyPickingSlips: RelativeLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var mPickingSlipAdapter: pickingSlipAdapter? = null
    private var mPickingPresenter: PickingPresenter? = null
    /**
     * Request code for the runtime camera permission request made in isPermissionGranted and
     * initializeCamera; onRequestPermissionsResult matches on it.
     */
    private val CAMERA_REQUEST_CODE = 101
    /**
     * Request code for the app settings screen opened from the permission dialog; onActivityResult
     * re-checks permission when that screen returns.
     */
    private val CAMERA_PERMISSION_GRANTED = 102
    /**
     * Last scanned code after formatting and any leading-zero strip; previewCb and onBarcodeEvent
     * both write it.
     */
    private var mQRCode: String? = null
    /**
     * Slips the server has accepted, in scan order. The adapter is built on this same list, so
     * every change here must be followed by notifyDataSetChanged, and isNotExist searches it for
     * duplicates.
     */
    private val poArray: ArrayList<PickingSlip> = ArrayList()
    /**
     * Slip numbers wrapped as Item for the next screen; getAllPickingSlipList fills it and
     * onResume empties it.
     */
    private var mPickingSlipList: ArrayList<Item>? = ArrayList()
    /**
     * True while the permission dialog is on screen, so repeated touches on the scan button do not
     * stack dialogs.
     */
    private var isPermissionGrantAlertVisible = false
    private var isSetupQRScanCall = false
    /**
     * Set to true by releaseCamera and onBarcodeEvent; when setupScanner finds it true, it
     * restarts the legacy preview and autofocus and clears it.
     */
    private var barcodeScanned: Boolean? = false
    /**
     * Read in onCreate from the arguments that the companion newInstance stores.
     */
    private var param1: String? = null
    private var param2: String? = null

    private var btnLongPressTapScreen: RelativeLayout? = null
    private var mainCamLayout: RelativeLayout? = null
    private var preview: FrameLayout? = null

    /**
     * Future for the CameraX provider, replaced on each button press by initializeCamera and
     * cancelled by closeCamera.
     */
    private var mCameraProviderFuture: ListenableFuture<*>? = null
    /**
     * Single thread that runs ImageAnalyzer; initializeCamera creates a new one per press and
     * closeCamera shuts it down.
     */
    private var mCameraExecutor: ExecutorService? = null
    private var mPreviewView: PreviewView? = null
    private var mImageAnalyzer: ImageAnalyzer? = null

    /**
     * Builds a fragment with no arguments, so param1 and param2 stay null; the companion
     * newInstance sets both.
     */
    fun newInstance(): PM_scan_slip {
        return PM_scan_slip()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            param1 = requireArguments().getString("param1")
            param2 = requireArguments().getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_p_m_scan_slip, container, false)
        ButterKnife.bind(this, view)
        preview = view.findViewById(R.id.picking_module_cameraPreview)
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRlEmptyPickingSlips = view.findViewById(R.id.rlEmptyPickingSlips)
        // initRecyclerView uses mRecyclerView, so it must run after the lookup above.
        initRecyclerView()
        btnLongPressTapScreen = view.findViewById(R.id.main_scanner_layout)
        mainCamLayout = view.findViewById(R.id.camLayout)
        //Register fragment for receiver the scan data
        (lifecycleActivity as MainActivity?)!!.registerReceiver(this)


        mPreviewView = view.findViewById(R.id.PMScanCameraxPreview)
        //set up camera
        mImageAnalyzer = ImageAnalyzer(childFragmentManager)
        // The ML Kit path disables this button while a slip request is pending; the response and
        // rejection paths enable it again.
        btnStartScan = view.findViewById(R.id.btnStartScan)
        // The camera runs only while the button is held: ACTION_DOWN opens it and ACTION_UP or
        // ACTION_CANCEL closes it. Returning true consumes ACTION_DOWN, which is what lets
        // ACTION_UP reach this listener.
        btnStartScan!!.setOnTouchListener(View.OnTouchListener { v, event ->
            if (isPermissionGranted()) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        btnLongPressTapScreen!!.visibility = View.GONE
                        mainCamLayout!!.visibility = View.VISIBLE
                        // initializeCamera gets the provider asynchronously, so binding happens
                        // after this returns, and a very short press can reach closeCamera before
                        // anything is bound.
                        initializeCamera()
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        btnLongPressTapScreen!!.visibility = View.VISIBLE
                        mainCamLayout!!.visibility = View.GONE
                        closeCamera()
                    }
                }
            } else {
                // Without permission every touch event lands here. isPermissionGranted has already
                // issued a new camera request, and the dialog opens only if one is not already
                // showing.
                if (!isPermissionGrantAlertVisible)
                    grantPermissionAlertDialog()
            }

            return@OnTouchListener true
        })

        return view
    }

    /**
     * Shows a non-cancellable dialog that explains the camera permission and can open this app's
     * system details page; the result returns to onActivityResult with CAMERA_PERMISSION_GRANTED.
     */
    fun grantPermissionAlertDialog() {
        var builder = AlertDialog.Builder(lifecycleActivity,R.style.dialog_popup_theme)
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.camera_permission_required))
        builder.setMessage(resources.getString(R.string.msg_enable_camera_permission))
        // Set before the dialog is shown and cleared by either button, so repeated touches cannot
        // open it twice.
        isPermissionGrantAlertVisible = true
        builder.setPositiveButton(
            resources.getString(R.string.go_to_settings)
        ) { dialog, which ->
            val intent = Intent()
            intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A package-scheme URI with this app's package name points the details screen at this
            // app.
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            startActivityForResult(intent, CAMERA_PERMISSION_GRANTED)
            isPermissionGrantAlertVisible = false
        }
        builder.setNegativeButton(
            resources.getString(R.string.cancel)
        ) { dialog, which  -> isPermissionGrantAlertVisible = false}
        val dialog = builder.create()
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen starts with an empty confirm list. Accepted slips are kept.
        mPickingSlipList?.clear()
    }

    /**
     * Builds the presenter over PickingServiceImpl and Service_v2 and attaches this fragment as
     * its view. With no activity the presenter stays null, and the later getScanPickSlipList call
     * is skipped.
     */
    override fun initializePresenter() {
        val service: PickingService = PickingServiceImpl(Service_v2())
        val activity = lifecycleActivity
        mPickingPresenter = if (activity == null) null else {
            PickingPresenterImpl(activity, service, AppScheduler_v2())
        }
        (mPickingPresenter as PickingPresenterImpl?)?.attachView(this)
        (mPickingPresenter as PickingPresenterImpl?)?.onCreate()
    }

    /**
     * Replaces the toolbar content with a custom bar. The back arrow frees the legacy camera and
     * pops the back stack, and the confirm text moves on only when at least one slip is listed. An
     * exception while inflating or casting is printed and leaves the toolbar with whatever was
     * already added.
     */
    override fun setUpToolBar() {
        try {

            val titleView =
                layoutInflater.inflate(R.layout.custom_actionbar_back_with_text, null)
            val txtTitle = titleView.findViewById<TextView>(R.id.title_text)
            val imgBack = titleView.findViewById<TextView>(R.id.right_text)
            mToolBar.addView(titleView)
            val backArrowImg = titleView.findViewById<ImageView>(R.id.imgback)
            backArrowImg.setOnClickListener(View.OnClickListener {

                // Only the legacy Camera is released here; the CameraX binding is tied to this
                // fragment's lifecycle in bindPreview.
                releaseCamera()
                requireFragmentManager().popBackStack()
            })
            txtTitle.setText(R.string.pick_scan_title)
            imgBack.setText(R.string.voice_to_text_confirm)
            imgBack.setOnClickListener(View.OnClickListener {
                // poArray holds only slips the server accepted, so confirm needs at least one
                // successful scan.
                if (poArray.size == 0) {
                    showSnackBarError(resources.getString(R.string.picking_empty_scan_list))
                }else{
                    gotoOutstandingView()
                }
            })
            (titleView.parent as Toolbar).setPadding(0, 0, 0, 0)
            (titleView.parent as Toolbar).setContentInsetsAbsolute(0, 0)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores this fragment as the breadcrumb parent that gotoOutstandingView navigates through. It
     * also checks permission early, so the system prompt can appear as soon as the screen opens.
     */
    override fun setUpUI() {
        BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb = this
        isPermissionGranted()
    }

    private var mCamera: Camera? = null
    private var previewing: Boolean? = true
    private var autoFocusHandler: Handler? = null
    private var mPreview: CameraPreview? = null
    private var scanner: ImageScanner? = null
    /**
     * Legacy scan path: opens the first back-facing camera through the old Camera API, configures
     * a ZBar scanner and adds a CameraPreview wired to previewCb and autoFocusCB to the preview
     * frame. Without permission it does nothing.
     */
    fun setupScanner() {
        if (isPermissionGranted()) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // Handler() binds to the calling thread's looper, and autoFocusCB posts doAutoFocus to
            // that looper.
            autoFocusHandler = Handler()
            mCamera = getCameraInstance()
            scanner = ImageScanner()
            scanner?.setConfig(0, Config.X_DENSITY, 3)
            scanner?.setConfig(0, Config.Y_DENSITY, 3)

            mPreview = CameraPreview(lifecycleActivity, mCamera, previewCb, autoFocusCB)
            if (preview != null) preview!!.addView(mPreview)
            // After an earlier releaseCamera this flag is true, so the preview and the focus loop
            // are started here and the flag is cleared.
            if (barcodeScanned!!) {
                barcodeScanned = false
                mCamera!!.setPreviewCallback(previewCb)
                mCamera!!.startPreview()
                previewing = true
                safeAutoFocus()
            }
        }
    }

    /**
     * On API 23 and later, returns true only when both CAMERA and VIBRATE are held. Otherwise it
     * requests CAMERA alone and returns false, so every failed check issues a new request. Below
     * API 23 it returns true.
     */
    fun isPermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= 23) {
            if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && requireActivity().checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED
            ) {
                true
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.CAMERA),
                    CAMERA_REQUEST_CODE
                )
                false
            }
        } else {
            true
        }
    }

    /**
     * Logs the error and returns null when the camera cannot be opened, instead of throwing.
     */
    fun getCameraInstance(): Camera? {
        var c: Camera? = null
        try {
            c = Camera.open()
        } catch (e: Exception) {
            Log.d("ERROR", e.toString())
        }
        return c
    }

    /**
     * Tears down the legacy camera in a set order. previewing goes false first so a pending
     * doAutoFocus does nothing, and the preview callback is cleared before release so no frame
     * reaches previewCb for a released camera. Then the surface callback and the view are removed,
     * and barcodeScanned becomes true so the next setupScanner restarts the preview. Errors are
     * only logged.
     */
    fun releaseCamera() {
        try {
            if (mCamera != null) {
                previewing = false
                mCamera!!.setPreviewCallback(null)
                mPreview!!.holder.removeCallback(mPreview)
                preview!!.removeView(mPreview)
                mCamera!!.release()
                mCamera = null
                mPreview = null
                barcodeScanned = true
            }
            // Cleared even when no camera was open.
            isSetupQRScanCall = false
        } catch (e: Exception) {
            Log.e("", "releaseCamera: "+e )
        }
    }

    /**
     * Runs for each legacy preview frame. ZBar reads the frame bytes as a single 8-bit grayscale
     * plane (Y800) of the preview size. On a hit it beeps, releases the camera, swaps the layouts
     * back and handles each decoded symbol.
     */
    var previewCb = Camera.PreviewCallback { data, camera ->
        try {
            this.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            val parameters = camera.parameters
            val size = parameters.previewSize
            val barcode = Image(size.width,size.height,"Y800")
            barcode.setData(data)
            // scanImage reports the number of symbols found, and results holds them.
            if (scanner!!.scanImage(barcode) != 0) {
                val symbols: SymbolSet = scanner!!.results
                scannerSoundAndVibration()
                // Clearing the preview callback here stops further frames while the decoded
                // symbols are handled.
                releaseCamera()
                btnLongPressTapScreen!!.visibility = View.VISIBLE
                mainCamLayout!!.visibility = View.GONE
                for (sym in symbols) {
                    mQRCode = CommonUtils.formatString(sym.data)
                    if (mQRCode != null) {
                        if (sym.type == Symbol.EAN13) {
                            // An EAN-13 with a leading zero loses that zero, e.g. 0123456789012
                            // becomes 123456789012; a lone "0" is kept.
                            if (mQRCode!![0] == '0') {
                                if (mQRCode!!.length > 1) {
                                    mQRCode = mQRCode!!.substring(1)
                                }
                            }
                        }
                    }
                    // This path checks the PO length rule, and addPONumberToTheList then applies
                    // the pick slip length rule, so a code must pass both.
                    if (mQRCode != null && CommonUtils.getInstance().isValidLengthPONo(mQRCode)) {
                        addPONumberToTheList(mQRCode!!);
                        showSnackBar(mQRCode)
                    } else {
                        showSnackBarError("Invalid PO No" + sym.data)
                    }
                }
            }
            // Sleeps the thread that delivers preview callbacks for one second after every frame,
            // whether or not a code was found.
            Thread.sleep(1000)
        } catch (e: Exception) {
            Log.e("", "onPreviewFrame : $e")
        }
    }

    /**
     * Created on the first beep and released in onDestroy.
     */
    private var toneGen: ToneGenerator? = null

    /**
     * Frees the tone generator; scannerSoundAndVibration creates a new one if it is called again.
     */
    override fun onDestroy() {
        toneGen?.release()
        toneGen = null
        super.onDestroy()
    }

    /**
     * Scan feedback: a short keypad tone and a 250 ms vibration.
     */
    fun scannerSoundAndVibration() {
        if (toneGen == null) {
            toneGen = ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200)
        }
        toneGen!!.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE)

        val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(250)
    }

    /**
     * Whatever the focus result, schedules another focus in one second, which keeps a refocus loop
     * running while the preview is on.
     */
    var autoFocusCB = Camera.AutoFocusCallback { success, camera ->
        autoFocusHandler!!.postDelayed(doAutoFocus, 1000)
    }
    /**
     * One step of the loop; the loop stops once releaseCamera has set previewing to false.
     */
    private val doAutoFocus = Runnable {
        if (previewing!!) safeAutoFocus()
    }

    /**
     * Checks the pick slip length and that the slip is not listed yet. It then builds a
     * ScanPickSlipListRequest from the stored login (USER_INFO JSON and USER_CODE) and the picking
     * zone, and asks the presenter for the slip; the reply arrives in showScanPickList or
     * showErrorMessage. Both rejection branches re-enable btnStartScan, which the ML Kit path
     * disables before calling here.
     */
    private fun addPONumberToTheList(mQRCode: String) {
        if (CommonUtils.getInstance().isValidLengthPickNo(mQRCode)) {
            if (isNotExist(mQRCode)) {
                var mSharedPreferences: SharedPreferences? = null
                // Preferences file named after the package; USER_INFO must hold the saved
                // Login_responce_v2 JSON for the request fields below.
                mSharedPreferences = context?.getSharedPreferences(context?.packageName, Context.MODE_PRIVATE)
                val login_responce_v = Gson().fromJson(
                    mSharedPreferences?.getString("USER_INFO", null),
                    Login_responce_v2::class.java
                )
                val passcode =
                    mSharedPreferences?.getString("USER_CODE", "")
                val mGetAssetsListRequest = ScanPickSlipListRequest();
                mGetAssetsListRequest.stockRoom = login_responce_v.stockRoomCode
                mGetAssetsListRequest.password = passcode
                mGetAssetsListRequest.email = login_responce_v.email
                mGetAssetsListRequest.pickSlip = mQRCode
                mGetAssetsListRequest.zone = CommonUtils.getInstance().getValueFromSharedPreferences(mSharedPreferences, "PICKING_ZONE_ID")
                mPickingPresenter?.getScanPickSlipList(mGetAssetsListRequest) //get picking slip list
            } else {
                showSnackBarError(resources.getString(R.string.picking_slip_exists))
                btnStartScan?.isEnabled = true
            }
        } else {
            showSnackBarError(resources.getString(R.string.picking_slip_invalid))
            btnStartScan?.isEnabled = true
        }
    }

    /**
     * Returns true when no listed slip has a slipNumber equal to poCode, including when the list
     * is empty. It always walks the whole list.
     */
    private fun isNotExist(poCode: String?): Boolean {
        var isNotFound = true
        if (poArray.size != 0) {
            for (po in poArray) {
                if (po.slipNumber == poCode) isNotFound = false
            }
        }
        return isNotFound
    }

    /**
     * Starts one autofocus pass; if the call throws, it tries again one second later instead of
     * failing.
     */
    fun safeAutoFocus() {
        try {
            mCamera!!.autoFocus(autoFocusCB)
        } catch (re: RuntimeException) {
            scheduleAutoFocus()
        }
    }

    /**
     * Handler() posts on the calling thread's looper.
     */
    fun scheduleAutoFocus() {
        Handler().postDelayed({ safeAutoFocus() }, 1000)
    }

    /**
     * The hold-to-scan button; its enabled state is turned off and on around slip requests.
     */
    private var btnStartScan: LinearLayout? = null
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.VIBRATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
            }
        }
    }

    /**
     * Back from the settings screen: re-checks permission, which raises the system prompt again if
     * it is still missing. Other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CAMERA_PERMISSION_GRANTED) {
            isPermissionGranted()
        }
    }


    /**
     * The adapter wraps poArray itself, so showScanPickList and removeItemFromList change the rows
     * by editing that list and then notifying.
     */
    private fun initRecyclerView() {
        val mLayoutManager = LinearLayoutManager(lifecycleActivity)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        mLayoutManager.setAutoMeasureEnabled(true)
        mRecyclerView?.layoutManager = mLayoutManager
        mRecyclerView?.setHasFixedSize(false)
        mRecyclerView?.isNestedScrollingEnabled = false

        mPickingSlipAdapter = pickingSlipAdapter(poArray, this)
        mRecyclerView?.adapter = mPickingSlipAdapter
    }

    /**
     * A row tap from pickingSlipAdapter removes that slip.
     */
    override fun onItemClick(position: Int) {
        removeItemFromList(position)
    }

    /**
     * Removes the slip at the adapter position and redraws every row; the size check only guards
     * against an empty list.
     */
    private fun removeItemFromList(mIndex: Int) {
        if (poArray.size > 0) {
            poArray.removeAt(mIndex)
            if (mPickingSlipAdapter != null) {
                mPickingSlipAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Posts to the main looper, so the snack bars and the slip request below run on the UI thread.
     */
    override fun onBarcodeEvent(event: BarcodeReadEvent?) {
        Handler(Looper.getMainLooper()).post {
            barcodeScanned = true
            mQRCode = CommonUtils.formatString(event!!.barcodeData)
            // The same leading-zero strip as the EAN13 branch in previewCb, keyed here on the
            // scanner's AIM identifier. It runs before the length check, so the value checked is
            // the one passed on.
            if (mQRCode != null && event.aimId == "]E0") {
                if (mQRCode!!.length > 1 && mQRCode!![0] == '0') {
                    mQRCode = mQRCode!!.substring(1)
                }
            }
            // The pick slip length is checked here and again inside addPONumberToTheList. A
            // failure shows the raw barcode data, not the stripped value.
            if (mQRCode != null && CommonUtils.getInstance().isValidLengthPickNo(mQRCode)) {
                addPONumberToTheList(mQRCode!!);
                showSnackBar(mQRCode)
            } else {
                showSnackBarError("Invalid PO No" + event.barcodeData)
            }
        }
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
    }

    /**
     * Presenter reply to getScanPickSlipList. A success of "1" lists the slip once and shows the
     * list, while "0" shows the server message. The button is re-enabled in both cases and on any
     * exception.
     */
    override fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse) {
        try {
            if (mScanPickSlipList.success == "1") {
                var data = mScanPickSlipList.data

                var pickingSlipDetails = PickingSlip()
                pickingSlipDetails.slipNumber = data.slipNumber
                pickingSlipDetails.productCount = data.productCount
                pickingSlipDetails.enablePicking = data.enablePicking
                // Checked again on the reply because a second scan of the same slip can be sent
                // before the first reply has listed it.
                if (isNotExist(pickingSlipDetails.slipNumber)) poArray.add(pickingSlipDetails)

                if (poArray.size > 0) {
                    mRlEmptyPickingSlips?.visibility = View.GONE
                    mRecyclerView?.visibility = View.VISIBLE
                    mPickingSlipAdapter?.notifyDataSetChanged()
                }
                btnStartScan?.isEnabled = true
            } else if (mScanPickSlipList.success == "0") {
                showSnackBarError(mScanPickSlipList.message)
                btnStartScan?.isEnabled = true
            }
        } catch (e: Exception) {
            btnStartScan?.isEnabled = true
            e.printStackTrace()
        }
        Log.i("response", mScanPickSlipList.toString())
    }

    /**
     * Presenter error path; re-enables scanning so the picker can try again.
     */
    override fun showErrorMessage(message: String) {
        btnStartScan?.isEnabled = true
        showTopSnackBar(message, resources.getColor(R.color.sign_up_password_text_color))
    }

    override fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse) {
    }

    override fun showProductListSummery(mProductListSummery: ProductListSummaryResponce) {
    }

    override fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData) {
    }

    override fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce) {
    }

    override fun showProductPicked(mPickedProductResponce: PickedProductResponce) {
    }

    override fun showCompletedProductsBySlip(mCompletedProductResponse: CompletedProductsResponse) {
        TODO("Not yet implemented")
    }

    override fun showLeavePickRunResponse(mleavePickRunResponse: LeavePickRunResponse) {
        TODO("Not yet implemented")
    }

    override fun showCompletedSlipsByZoneResponse(completeProductsByZoneResponse: CompleteProductsByZoneResponse) {
        TODO("Not yet implemented")
    }

    override fun showEditPickQtyResponce(mEditPickQtyResponce: EditPickQtyResponce) {
        TODO("Not yet implemented")
    }

    override fun showConfirmedPickingDetailsResponse(
        mConfirmedPickingDetailsResponse: ConfirmPickingDetailsResponse
    ) {
        TODO("Not yet implemented")
    }

    override fun showRePrintResponse(sRePrintResponse: RePrintResponse) {
    }

    override fun showCompletePickRunResponse(
        completePickRunResponse: CompletePickRunResponse
    ) {
        TODO("Not yet implemented")
    }

    override fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce) {
    }

    override fun showUpdatePickQty(mUpdatePickQtyResponce: UpdatePickQtyResponce) {
    }

    /**
     * Builds the list for the next screen and opens PM_product_list_main. The list goes both
     * through PM_product_list_outstanding.setList and as the "plst" argument.
     */
    private fun gotoOutstandingView() {
        getAllPickingSlipList()
        mPickingSlipList?.let { PM_product_list_outstanding.setList(it) }
        val bundle = Bundle()
        bundle.putSerializable("plst", mPickingSlipList)
        val fragment = PM_product_list_main().newInstance()
        fragment.arguments = bundle
        // setUpUI stores this fragment here, so its parent container adds the next screen; when it
        // is unset, the activity adds the screen directly.
        if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {
            val parentFragment: BaseContainerFragment = BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb!!.parentFragment as BaseContainerFragment
            parentFragment.addMainChildFragment(fragment, true, "PM_product_list_main")
        } else {
            (lifecycleActivity as MainActivity?)!!.addFragment(fragment, "PM_product_list_main")
        }
    }

    /**
     * Appends one Item per listed slip, carrying only the slip number. It adds to whatever
     * mPickingSlipList already holds, and only onResume empties it.
     */
    private fun getAllPickingSlipList() {
        if (poArray.size > 0) {
            for (pickingSlip in poArray) {
                val item: Item? = Item()
                item?.slip = pickingSlip?.slipNumber
                mPickingSlipList?.add(item!!)
            }
        }
    }

    /**
     * Creates a fresh analyzer thread and requests the CameraX provider. When the future
     * completes, the listener runs on the main thread, checks camera permission again and binds
     * the use cases.
     */
    private fun initializeCamera() {
        mCameraExecutor = Executors.newSingleThreadExecutor()
        mCameraProviderFuture = ProcessCameraProvider.getInstance(
            requireContext()
        )
        (mCameraProviderFuture as ListenableFuture<ProcessCameraProvider>).addListener(
            {
                try {
                    if (ActivityCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.CAMERA),
                            CAMERA_REQUEST_CODE
                        )
                    } else {
                        // get does not block here, because the listener runs only after the future
                        // has completed.
                        val processCameraProvider: ProcessCameraProvider = (
                            mCameraProviderFuture as ListenableFuture<ProcessCameraProvider>
                            ).get()

                            bindPreview(processCameraProvider)
                    }
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: CancellationException) {
                    e.printStackTrace()
                }
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * Binds a back-lens preview into mPreviewView, an image capture and a 1280x720 analysis stream
     * that feeds mImageAnalyzer on mCameraExecutor, all tied to this fragment's lifecycle.
     */
    private fun bindPreview(mProcessCameraProvider: ProcessCameraProvider) {
        // preview here is still the FrameLayout field; the local declared on the next line shadows
        // it.
        preview!!.visibility = View.VISIBLE
        val preview = Preview.Builder().build()
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        preview.setSurfaceProvider(mPreviewView!!.surfaceProvider)
        val imageCapture = ImageCapture.Builder().build()
        // KEEP_ONLY_LATEST drops frames that arrive while one is still being analysed, so the
        // analyzer always gets the newest frame.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(1280, 720))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        imageAnalysis.setAnalyzer(mCameraExecutor!!, mImageAnalyzer!!)

        // Clears any earlier binding, so repeated presses can bind the same use cases again.
        mProcessCameraProvider.unbindAll()
        mProcessCameraProvider.bindToLifecycle(
            this,
            cameraSelector,
            preview,
            imageCapture,
            imageAnalysis
        )
    }

    /**
     * Passes camera frames to ML Kit. A frame stays open until its recognition task completes, so
     * under KEEP_ONLY_LATEST the next frame is not delivered before then.
     */
    inner class ImageAnalyzer(private val mFragmentManager: FragmentManager) : ImageAnalysis.Analyzer
    {
        @SuppressLint("UnsafeExperimentalUsageError")
        override fun analyze(image: ImageProxy) {
            val mediaImage = image.image
            val inputImage = InputImage.fromMediaImage(
                mediaImage!!,
                image.imageInfo.rotationDegrees
            )
            val barCodeOptions = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                    Barcode.FORMAT_QR_CODE,
                    Barcode.FORMAT_CODE_128,
                    Barcode.FORMAT_CODE_39,
                    Barcode.FORMAT_PDF417,
                    Barcode.FORMAT_AZTEC
                )
                .build()
            // The default client is used, so all supported formats are scanned
            val client = BarcodeScanning.getClient()
            // Recognition is asynchronous, so analyze returns before any of the listeners run.
            val result = client.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    for (barcode in barcodes) {
                        val bounds = barcode.boundingBox
                        val corners = barcode.cornerPoints
                        // Barcodes without a raw value are skipped.
                        val rawValue = barcode.rawValue ?: continue
                        val valueType = barcode.valueType
                        val scanResult = CommonUtils.formatString(rawValue)
                        // Stays disabled until the slip request is answered or rejected.
                        btnStartScan?.isEnabled = false
                        Log.i("BarCode test :: ", scanResult)
                        scannerSoundAndVibration()
                        // Unlike the other sources, no length check comes before this call;
                        // addPONumberToTheList applies it.
                        addPONumberToTheList(scanResult)
                        // The camera closes as soon as a code is read, even while the button is
                        // still held.
                        closeCamera()
                        image.close()
                    }
                }
                .addOnFailureListener { e ->
                    Log.e(
                        "scanner update",
                        e.toString()
                    )
                }
                .addOnCompleteListener {
                    // Closing the frame lets CameraX deliver the next one, and the client created
                    // for this frame is closed with it.
                    image.close()
                    client.close()
                }
        }

    }

    /**
     * Hides the camera views, unbinds the camera use cases, stops the analyzer executor and
     * cancels the provider future.
     */
    private fun closeCamera() {
        btnLongPressTapScreen!!.visibility = View.VISIBLE
        mainCamLayout!!.visibility = View.GONE
        preview!!.setVisibility(View.GONE);
        // Unbinding is only possible once the provider has arrived. If it has not, the cancel
        // below, once it takes effect, makes the listener in initializeCamera end with
        // CancellationException instead of binding.
        val future = mCameraProviderFuture!!
        if (future.isDone && !future.isCancelled) {
            try {
                (future.get() as ProcessCameraProvider).unbindAll()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
        }
        // Each press gets its own executor from initializeCamera, so shutting this one down does
        // not affect the next press.
        mCameraExecutor!!.shutdown()
        mCameraProviderFuture!!.cancel(true)
    }

    /**
     * Factory that stores param1 and param2 as arguments; onCreate reads them back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): PM_scan_slip {
            val fragment = PM_scan_slip()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.setArguments(args)
            return fragment
        }
    }
}
