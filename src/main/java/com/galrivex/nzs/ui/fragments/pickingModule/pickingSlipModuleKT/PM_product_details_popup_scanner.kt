/*
 * Shows a popup that opens the back camera, scans each frame for barcodes with ML Kit, and looks
 * up the product behind the first code it reads. onCreateView reads the run, slip and order-line
 * numbers from the arguments and starts the camera. Once the camera provider is ready, the
 * fragment either asks for camera permission or binds the preview, capture and analysis use cases
 * to its own lifecycle. The analyzer uses the shared mScanHandled flag so only one barcode is
 * handled per camera start. That code is sent to the picking presenter, and the answer comes back
 * through showProductDetails, which hands the item on and pops the popup.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.galrivex.nzs.R
import com.galrivex.nzs.common.CommonUtils
import com.galrivex.nzs.domain.v2.PickingServiceImpl
import com.galrivex.nzs.model.entities.request.v2.ProductDetailsRequest
import com.galrivex.nzs.model.entities.response.ProductDetailsResponce
import com.galrivex.nzs.model.entities.response.v2.CompletePickRunResponse
import com.galrivex.nzs.model.entities.response.v2.CompleteProductsByZoneResponse
import com.galrivex.nzs.model.entities.response.v2.CompletedProductsResponse
import com.galrivex.nzs.model.entities.response.v2.ConfirmPickingDetailsResponse
import com.galrivex.nzs.model.entities.response.v2.EditPickQtyResponce
import com.galrivex.nzs.model.entities.response.v2.GetScanSlipListResponse
import com.galrivex.nzs.model.entities.response.v2.GetZoneListResponceData
import com.galrivex.nzs.model.entities.response.v2.LeavePickRunResponse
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
import com.galrivex.nzs.ui.fragments.BaseFragment
import com.galrivex.nzs.utils.v2.AppScheduler_v2
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Keys used only by the companion factory and onCreate; the run, slip and order-line values use
 * other argument keys.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Of the many PickingView callbacks, only showProductDetails and showErrorMessage act on a
 * response here.
 */
class PM_product_details_popup_scanner : BaseFragment(), PickingView {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * These three values are copied into every product details request built in
     * getScannedProductDetail.
     */
    private var mRunNumber: String? = null
    private var mSlipNumber: String? = null
    private var mOrderLineNo: String? = null

    private var mPreviewView: PreviewView? = null
    private var mCameraExecutor: ExecutorService? = null

    private var mImageAnalyzer: ImageAnalyzer? = null

    private var mPickingPresenter : PickingPresenter? = null
    private var mCameraProviderFuture: ListenableFuture<*>? = null
    private var mCloseBtn : ImageView? = null
    /**
     * Set on the first barcode with a raw value and cleared only in initializeCamera, so later
     * frames and barcodes are ignored.
     */
    private var mScanHandled = false

    /**
     * Returns a fragment with no arguments, so the run, slip and order-line numbers stay null.
     */
    fun newInstance() = PM_product_details_popup_scanner()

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
        // Argument keys are case-sensitive; the slip key starts with a capital C, unlike the other
        // two.
        mRunNumber = this.arguments?.getString("currentRunNo")
        mSlipNumber = this.arguments?.getString("CurrentSlipNo")
        mOrderLineNo = this.arguments?.getString("orderLineNo")
        this.arguments?.getSerializable("itemData")
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_p_m_product_details_popup_scanner, container, false)
        mPreviewView = v.findViewById(R.id.PMPopCameraxPreview)
        // Must exist before initializeCamera, because bindPreview passes it with !! to
        // setAnalyzer.
        mImageAnalyzer = ImageAnalyzer(childFragmentManager)

        mCloseBtn = v.findViewById(R.id.btn_close)
        mCloseBtn?.setOnClickListener { closePopup() }
        //take to preview
        initializeCamera()

        return v
    }

    /**
     * If construction fails, the exception is only printed and mPickingPresenter stays null, so
     * getScannedProductDetail would then throw on its !!.
     */
    override fun initializePresenter() {
        try {
            val pickingService = PickingServiceImpl(Service_v2())
            val pickingPresenter =
                PickingPresenterImpl(context as Activity, pickingService, AppScheduler_v2())
            mPickingPresenter = pickingPresenter
            pickingPresenter.attachView(this)
            pickingPresenter.onCreate()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Each call clears the scan flag and creates a new single-thread executor for analysis. The
     * listener runs on the main thread once the provider future completes.
     */
    private fun initializeCamera() {
        mScanHandled = false
        mCameraExecutor = Executors.newSingleThreadExecutor()
        mCameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        mCameraProviderFuture!!.addListener({
            try {
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Binding is postponed; onRequestPermissionsResult matches this request code
                    // 101 and binds there.
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 101)
                } else {
                    // get() returns at once here because listeners fire only after the future has
                    // completed.
                    val cameraProvider = mCameraProviderFuture!!.get() as ProcessCameraProvider
                    bindPreview(cameraProvider)
                }
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(context!!))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Binds only when the first result is a grant; a denial leaves the preview empty with no
        // retry.
        if (requestCode == 101 && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // The future is already complete, since the permission request was made from inside
            // its listener.
            bindPreview(mCameraProviderFuture!!.get() as ProcessCameraProvider)
        }
    }

    private fun bindPreview(mProcessCameraProvider: ProcessCameraProvider) {
        val preview = Preview.Builder()
            .build()

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        preview.setSurfaceProvider(mPreviewView!!.surfaceProvider)

        // image capturing
        val imageCapture = ImageCapture.Builder()
            .build()

        //image analysis
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(1280, 720))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        // Frames are analysed on the background executor; KEEP_ONLY_LATEST drops frames that
        // arrive while one is still being processed.
        imageAnalysis.setAnalyzer(mCameraExecutor!!, mImageAnalyzer!!)
        // Clears any earlier use cases before binding, and binding to this fragment stops the
        // camera when its lifecycle ends.
        mProcessCameraProvider.unbindAll()
        mProcessCameraProvider.bindToLifecycle(
            this, cameraSelector,
            preview, imageCapture, imageAnalysis
        )
    }

    /**
     * Called from the analyzer's success listener after the first handled scan, so no further
     * frames are queued to the executor.
     */
    private fun closeCamera() {
        mCameraExecutor!!.shutdown()
        mCameraProviderFuture!!.cancel(true)
    }

    inner class ImageAnalyzer(private val mFragmentManager: FragmentManager) : ImageAnalysis.Analyzer {

        /**
         * Each frame is wrapped with its rotation so detection matches the sensor orientation,
         * then sent to a scanner client made for that frame.
         */
        override fun analyze(image: ImageProxy) {
            val mediaImage = image.image
            val inputImage =
                InputImage.fromMediaImage(mediaImage!!, image.imageInfo.rotationDegrees)
            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                    Barcode.FORMAT_QR_CODE,
                    Barcode.FORMAT_CODE_128,
                    Barcode.FORMAT_CODE_39,
                    Barcode.FORMAT_PDF417,
                    Barcode.FORMAT_AZTEC
                )
                .build()
            // A new client per frame; the complete listener closes it.
            val scanner = BarcodeScanning.getClient()
            // Only the first barcode found triggers the sound, a details request and
            // closeCamera; later ones are ignored.
            val result = scanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    for (barcode in barcodes) {
                        // Also stops frames that were already in flight when the first scan was
                        // handled.
                        if (mScanHandled) break
                        // See API reference for complete list of supported types
                        val bounds = barcode.boundingBox
                        val corners = barcode.cornerPoints
                        // A barcode with no raw value is skipped and does not set the flag, so
                        // scanning goes on.
                        val rawValue = barcode.rawValue ?: continue // important value :)
                        val valueType = barcode.valueType
                        // The formatted value, not the raw one, is logged and sent in the request.
                        val scannedCode = CommonUtils.formatString(rawValue)
                        Log.i("BarCode test :: ", scannedCode)
                        // Set before the side effects so that any result listener running later
                        // sees it and breaks at once.
                        mScanHandled = true

                        // play sound and vibrate
                        scannerSoundAndVibration()

                        //send scanner value api to get product details
                        getScannedProductDetail(scannedCode)

                        closeCamera()
                        image.close()
                    }
                }
                .addOnFailureListener { error ->
                    Log.e("scanner update",error.toString())
                }
                .addOnCompleteListener {
                    // Runs after both success and failure; the proxy has to be closed before
                    // analysis can deliver the next frame.
                    image.close()
                    scanner.close()
                }
        }
    }

    /**
     * Created lazily on the first scan and released in onDestroy.
     */
    private var toneGen: ToneGenerator? = null

    /**
     * Calling shutdown on an executor that closeCamera already shut down has no further effect.
     */
    override fun onDestroy() {
        mCameraExecutor?.shutdown()
        toneGen?.release()
        toneGen = null
        super.onDestroy()
    }

    /**
     * Plays a short tone on the notification stream, then vibrates for 250 ms; requireActivity
     * throws if the fragment is detached.
     */
    fun scannerSoundAndVibration() {
        if (toneGen == null) {
            toneGen = ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200)
        }
        toneGen!!.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE)
        val vib = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vib.vibrate((250).toLong())
    }

    override fun setUpToolBar() {
    }

    override fun setUpUI() {
    }


    override fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse) {
    }

    /**
     * A success value of "1" means the lookup worked. An empty WebID shows an error and returns
     * before the popup closes. Otherwise a newly built ProductDetailsPM receives the WebID and
     * item, and this popup is popped.
     */
    override fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce) {
        Log.i("product details popup","response updated")
        if (mProductDetailsResponce.success.equals("1")) {
                //show an error if the product has no web id
                if (mProductDetailsResponce.ItemData.WebID.equals("")) {
                    if (mProductDetailsResponce.ItemData.WebID.isEmpty()) {
                        showSnackBarError("No Picking Slips Item")
                        return
                    }
                }
                ProductDetailsPM().increaseProductCountByScanner(mProductDetailsResponce.ItemData.WebID,mProductDetailsResponce.ItemData)
                closePopup()
        } else {
            // Adding the empty prefix always gives showSnackBar a String, even when message is
            // null.
            showSnackBar(""+ mProductDetailsResponce.message)
        }
    }

    override fun showErrorMessage(message: String) {
        // Shows presenter errors in a top snackbar, using the colour resource as its second
        // argument.
        showTopSnackBar(message,resources.getColor(R.color.sign_up_password_text_color))
    }

    override fun showProductListSummery(mProductListSummery: ProductListSummaryResponce) {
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

    override fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce) {
    }

    override fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData) {
    }

    override fun showConfirmedPickingDetailsResponse(mConfirmedPickingDetailsResponse: ConfirmPickingDetailsResponse) {
        TODO("Not yet implemented")
    }

    override fun showCompletePickRunResponse(completePickRunResponse: CompletePickRunResponse) {
        TODO("Not yet implemented")
    }

    override fun showEditPickQtyResponce(mEditPickQtyResponce: EditPickQtyResponce) {
        TODO("Not yet implemented")
    }

    override fun showProductPicked(mPickedProductResponce: PickedProductResponce) {
    }

    override fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse) {
    }

    override fun showUpdatePickQty(mUpdatePickQtyResponce: UpdatePickQtyResponce) {
    }

    override fun showRePrintResponse(sRePrintResponse: RePrintResponse) {
    }

    /**
     * Called from the analyzer's success listener with the formatted code, plus the run, slip and
     * order-line values read in onCreateView. The presenter answers through showProductDetails.
     */
    fun getScannedProductDetail(scannedCode: String) {
        val mProductDetailsRequest = ProductDetailsRequest()
        mProductDetailsRequest.scanCode = scannedCode;
        mProductDetailsRequest.IsWebId = "0"
        mProductDetailsRequest.runNo = mRunNumber;
        mProductDetailsRequest.slipNumber = mSlipNumber;
        mProductDetailsRequest.orderLine = mOrderLineNo;
        mPickingPresenter!!.getProductDetails(mProductDetailsRequest)
    }


    /**
     * Used by the close button and after a successful lookup; it removes this fragment from the
     * parent's back stack.
     */
    private fun closePopup() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Stores only param1 and param2, which onCreate reads. It does not set the run, slip or
     * order-line keys, so callers must add those to the arguments themselves.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PM_product_details_popup_scanner.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PM_product_details_popup_scanner().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
