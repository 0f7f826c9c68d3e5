/*
 * Lets a picker name a product for the current pick run in one of three ways: a Honeywell hardware
 * scan, a camera scan that runs only while a button is held, or a typed-code screen. A microphone
 * button also runs a speech recognizer, shown through a progress view. Each decoded code goes
 * through getSlipsFromBarcode to the picking presenter. The reply reaches showProductDetails, and
 * getSlipsThatContainsArray then opens a slip chooser, opens a single product screen or shows the
 * message. The camera path runs initializeCamera, then bindPreview, with ImageAnalyzer decoding
 * frames on a single-thread executor, and closeCamera undoes both.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels

import butterknife.ButterKnife

import com.github.zagum.speechrecognitionview.RecognitionProgressView
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.honeywell.aidc.BarcodeReadEvent
import com.galrivex.nzs.BaseApplication
import com.galrivex.nzs.R
import com.galrivex.nzs.common.CommonUtils
import com.galrivex.nzs.domain.v2.PickingServiceImpl
import com.galrivex.nzs.dto.kot_dto.TabViewModel
import com.galrivex.nzs.model.entities.request.v2.ProductDetailsRequest
import com.galrivex.nzs.model.entities.response.ItemDataProDetails
import com.galrivex.nzs.model.entities.response.ProductDetailsResponce
import com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails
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
import com.galrivex.nzs.ui.activities.MainActivity
import com.galrivex.nzs.ui.fragments.BaseFragment
import com.galrivex.nzs.utils.BaseContainerFragment
import com.galrivex.nzs.utils.v2.AppScheduler_v2

import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Implements PickingView so the presenter can deliver its results here, and
 * HoneywellScannerInterface so the activity can forward hardware scans to onBarcodeEvent once
 * registerReceiver has been called.
 */
class pm_scan_products : BaseFragment(), PickingView, MainActivity.HoneywellScannerInterface {

    /**
     * Filled in onCreate from the arguments set by the companion newInstance.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Request code for runtime camera permission requests. CAMERA_PERMISSION_GRANTED below is the
     * request code used when the app settings screen is launched for the camera.
     */
    private val CAMERA_REQUEST_CODE = 101
    private val CAMERA_PERMISSION_GRANTED = 102
    /**
     * Built once in onCreateView and handed to every ImageAnalysis that bindPreview creates.
     */
    private var mImageAnalyzer: ImageAnalyzer? = null
    private var barcodeScanned: Boolean? = false
    /**
     * Set when a permission dialog is built and cleared by either of its buttons, so a second
     * dialog is not stacked on top while one is showing.
     */
    private var isPermissionGrantAlertVisible = false
    private var isPermissionGrantAlertVisibleVoice = false
    /**
     * Scoped to the activity, so the value the back button reads in setUpToolBar is shared with
     * other fragments of the same activity.
     */
    private val mTabViewModel: TabViewModel by activityViewModels()

    private val AUDIO_RECORD_PERMISSION_GRANTED = 100
    /**
     * Replaced on every mic press by callMic and destroyed in onDestroy. It stays null until the
     * first press, which is why the release branch must follow a press.
     */
    var mSpeechRecognizer: SpeechRecognizer? = null
    var mSpeechRecognizerIntent: Intent? = null
    private var logTag = "VoiceRecognitionActivity"

    private lateinit var mPlay: ImageView
    private lateinit var mKeyboard: ImageView

    private lateinit var recognitionProgressView: RecognitionProgressView
    /**
     * True only while the mic button is held, so onEndOfSpeech stops listening at most once per
     * press.
     */
    private var flagStartSpeech = false
    private var btnStartScan: LinearLayout? = null
    private var mResult: String? = null
    private var btnLongPressTapScreen: RelativeLayout? = null
    private var preview: FrameLayout? = null
    private var picking_module_cameraPreview: FrameLayout? = null
    /**
     * Created in initializePresenter. getSlipsFromBarcode dereferences it with !!, so presenter
     * setup must have succeeded before any scan arrives.
     */
    var mPickingPresenter: PickingPresenter? = null

    /**
     * Run number sent with every product lookup and forwarded to the screens opened from a result.
     * It is null if the arguments lack "currentRunNo".
     */
    var getRunNo: String? = null
    var statusPickId: String = "1"

    // For Camera
    private var mPreviewView: PreviewView? = null
    /**
     * Kept as a field so closeCamera can cancel the future that initializeCamera started.
     */
    private var mCameraProviderFuture: ListenableFuture<*>? = null
    /**
     * A new single-thread executor is created on each button press; analysis callbacks run on it
     * and closeCamera shuts it down.
     */
    private var mCameraExecutor: ExecutorService? = null
    /**
     * Last decoded code from either the hardware scanner or the camera. It is passed on as
     * "getWebId" to the next screen.
     */
    private var mQRCode: String? = null
    /**
     * Set only when bindPreview runs, so it is null until the camera has been bound once;
     * closeCamera therefore uses a safe call.
     */
    private var mCameraProvider: ProcessCameraProvider? = null

    /**
     * Builds a fragment with no arguments, unlike the companion newInstance, so getRunNo ends up
     * null unless arguments are set afterwards.
     */
    fun newInstance(): pm_scan_products = pm_scan_products()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_pm_scan_products, container, false)
        // The fragment is then registered with MainActivity as the Honeywell receiver, so hardware
        // scans can arrive in onBarcodeEvent from this point on.
        ButterKnife.bind(this, rootView)
        (lifecycleActivity as MainActivity).registerReceiver(this)

        // This lookup and picking_module_cameraPreview below use the same id, so both fields refer
        // to one FrameLayout.
        preview = rootView.findViewById(R.id.picking_module_cameraPreview)
        mPreviewView = rootView.findViewById(R.id.PMScanProductCameraxPreview)
        mImageAnalyzer = ImageAnalyzer(childFragmentManager)
        getRunNo = arguments?.getString("currentRunNo")
        mKeyboard = rootView.findViewById(R.id.img_btn_keyboard)
        // Opens the typed-entry screen. If a breadcrumb parent fragment is set, the screen goes
        // into that parent's container; otherwise the activity adds it directly. Both paths use
        // the tag "pm_scan_products".
        mKeyboard.setOnClickListener {
            if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {
                val fragment = (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb.parentFragment as BaseContainerFragment)
                fragment.addMainChildFragment(PM_scan_type_text().newInstance(), true, "pm_scan_products")
            } else {
                (lifecycleActivity as MainActivity).addFragment(PM_scan_type_text().newInstance(), "pm_scan_products")
            }
        }

        mPlay = rootView.findViewById(R.id.img_btn_mic)
        recognitionProgressView = rootView.findViewById(R.id.recognition_view)

        btnStartScan = rootView.findViewById(R.id.btnStartScan)
        btnLongPressTapScreen = rootView.findViewById(R.id.btnLongPressTapScreen)
        picking_module_cameraPreview = rootView.findViewById(R.id.picking_module_cameraPreview)

        // The camera runs only while the button is held. ACTION_DOWN shows the preview and starts
        // the camera, and ACTION_UP or ACTION_CANCEL hides it and releases it. Returning true
        // consumes ACTION_DOWN, which is what makes the later ACTION_UP arrive at this listener.
        btnStartScan!!.setOnTouchListener { v, event ->
            if (isPermissionGranted()) {
                // If permission is missing, isPermissionGranted has already fired a request and
                // returned false, so the touch is consumed but does nothing.
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // finger touches the screen
                        btnLongPressTapScreen!!.visibility = View.GONE;
                        picking_module_cameraPreview!!.visibility = View.VISIBLE;
                        // Each press starts a fresh executor and provider future; the camera binds
                        // asynchronously once the future completes on the main executor.
                        initializeCamera();
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // finger leaves the screen
                        btnLongPressTapScreen!!.visibility = View.VISIBLE;
                        picking_module_cameraPreview!!.visibility = View.GONE;
                        // A camera decode may already have called closeCamera before release;
                        // calling it again is harmless, because shutdown on a stopped executor and
                        // cancel on a finished future do nothing.
                        closeCamera();
                    }
                }
            }
            return@setOnTouchListener true
        }
        // The mic listener returns false, unlike the scan button, so the touch events are also
        // left to the view's own handling.
        mPlay.setOnTouchListener { v, event ->
            if (isPermissionGrantedVoice()) {

                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // finger touches the screen
                        recognitionProgressView.visibility = View.VISIBLE
                        flagStartSpeech = true;
                        // The previous recognizer is destroyed before callMic replaces the field,
                        // so its resources are not left held by an unreachable object.
                        mSpeechRecognizer?.destroy()
                        callMic();
                        // callMic has just set both the recognizer and the intent, which is what
                        // makes these !! assertions hold.
                        mSpeechRecognizer!!.startListening(mSpeechRecognizerIntent);
                        setAnimationVoice(null, true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // finger leaves the screen
                        recognitionProgressView.visibility = View.GONE;
                        // Stops the recognizer, then stop followed by play returns the progress
                        // view to its idle animation.
                        mSpeechRecognizer!!.stopListening();
                        flagStartSpeech = false;
                        recognitionProgressView.stop();
                        recognitionProgressView.play();
                        setAnimationVoice(v, false)
                    }
                }
            } else {
                // The dialog is shown only if none is already visible. isPermissionGrantedVoice
                // has also just fired a runtime permission request.
                if (!isPermissionGrantAlertVisibleVoice) {
                    grantPermissionAlertDialogVoice();
                }
            }
            return@setOnTouchListener false
        }

        return rootView
    }

    /**
     * Builds an alpha fade from fully visible to invisible over 5000 ms that repeats forever in
     * reverse, so the icon fades out for 5 s and back in for the next 5 s. Starting applies it to
     * mPlay; otherwise it clears the animation on v, which the touch listener passes as mPlay.
     */
    private fun setAnimationVoice(v: View?, isSetStart: Boolean) {
        val anim: Animation = AlphaAnimation(1.0f, 0.0f)
        anim.setDuration(5000)
        anim.setInterpolator(LinearInterpolator())
        anim.setRepeatCount(Animation.INFINITE)
        anim.setRepeatMode(Animation.REVERSE)
        if (isSetStart) {
            mPlay!!.startAnimation(anim)
        } else {
            v!!.clearAnimation()
        }
    }

    /**
     * Builds a new recognizer and its intent. The intent asks for the free-form language model in
     * the device's default locale, given as a language tag such as "en-US".
     */
    private fun callMic() {
        mSpeechRecognizer =
            SpeechRecognizer.createSpeechRecognizer(lifecycleActivity)
        mSpeechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        mSpeechRecognizerIntent!!.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        mSpeechRecognizerIntent!!.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag()
        )
        // Passed as EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, so 100000 asks for at least 100
        // seconds of input.
        val voiceRecogniZerDuration = 100000
        mSpeechRecognizerIntent!!.putExtra(
            RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS,
            voiceRecogniZerDuration
        );
        // The progress view is given the recognizer and this listener, so recognizer events reach
        // the callbacks below through the view.
        recognitionProgressView.setSpeechRecognizer(mSpeechRecognizer)
        recognitionProgressView.setRecognitionListener(object : RecognitionListenerAdapter() {
            override fun onResults(results: Bundle) {
                val matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                val s = matches?.get(0).toString()
                // Each callback ends with stop followed by play, which resets the bars to their
                // idle animation.
                recognitionProgressView.stop()
                recognitionProgressView.play()
            }

            override fun onEndOfSpeech() {
                recognitionProgressView.stop();
                recognitionProgressView.play();
                recognitionProgressView.visibility = View.GONE;
                // Stops listening only if the button is still held; clearing the flag keeps a
                // later end-of-speech event from stopping it again.
                if (flagStartSpeech) {
                    mSpeechRecognizer!!.stopListening();
                    flagStartSpeech = false;
                }
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }

            override fun onBufferReceived(buffer: ByteArray) {

            }

            override fun onError(error: Int) {
                recognitionProgressView.stop()
                recognitionProgressView.play()
            }
        })
    }

    /**
     * On API 23 and above, returns true only when both CAMERA and VIBRATE are granted. Otherwise
     * it requests CAMERA and returns false, and the outcome arrives through the activity's
     * permission callback. Below API 23 it always returns true.
     */
    fun isPermissionGranted(): Boolean {
        if (Build.VERSION.SDK_INT >= 23) {
            if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && requireActivity().checkSelfPermission(
                    Manifest.permission.VIBRATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE
                )
                return false
            }
        } else {
            //permission is automatically granted on sdk<23 upon installation
            return true
        }
    }

    /**
     * Returns true if RECORD_AUDIO is granted. Otherwise it fires a runtime request with
     * AUDIO_RECORD_PERMISSION_GRANTED as the request code and returns false.
     */
    private fun isPermissionGrantedVoice(): Boolean {
        if (requireActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.RECORD_AUDIO),
                AUDIO_RECORD_PERMISSION_GRANTED
            )
            return false
        }
    }

    /**
     * A dialog that cannot be dismissed by tapping outside it. The positive button opens this
     * app's details page in system settings; both buttons clear the visibility flag so the dialog
     * can be shown again.
     */
    private fun grantPermissionAlertDialogVoice() {
        val builder = AlertDialog.Builder(requireActivity(), R.style.dialog_popup_theme)
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.audio_record_permission_required))
        builder.setMessage(resources.getString(R.string.msg_enable_audio_record_permission))
        isPermissionGrantAlertVisibleVoice = true
        builder.setPositiveButton(
            resources.getString(R.string.go_to_settings)
        ) { _: DialogInterface, _: Int ->
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A "package:" URI holding the app's package name, which the app details settings
            // screen uses to choose which app to show.
            intent.data = Uri.fromParts(
                "package",
                requireActivity().packageName, null
            )
            startActivityForResult(intent, AUDIO_RECORD_PERMISSION_GRANTED
            )
            isPermissionGrantAlertVisibleVoice = false
        }
        builder.setNegativeButton(resources.getString(R.string.cancel)
        ) { _: DialogInterface, _: Int ->
            isPermissionGrantAlertVisibleVoice =
                false
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Builds the presenter with its service and scheduler, attaches this fragment as its view,
     * then starts it. If any step throws, the exception is only printed and mPickingPresenter may
     * stay null.
     */
    override fun initializePresenter() {
        try {
            mPickingPresenter = PickingPresenterImpl(
                context as Activity,
                PickingServiceImpl(Service_v2()), AppScheduler_v2()
            )
            (mPickingPresenter as PickingPresenterImpl).attachView(this)
            (mPickingPresenter as PickingPresenterImpl).onCreate()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Inflates the back-arrow title bar into the shared toolbar.
     */
    override fun setUpToolBar() {
        val mTitleView = layoutInflater.inflate(R.layout.custom_actionbar_back, null)
        val title = mTitleView.findViewById<TextView>(R.id.title_text_back)
        mToolBar.addView(mTitleView)
        val imgVBack = mTitleView.findViewById<ImageView>(R.id.imgVbackAr)
        imgVBack.setOnClickListener {
            // Each back click registers an observer before the back stack is popped. The observer
            // sets getRunNo to the updated run number when the status is "1", otherwise to "0".
            mTabViewModel.mUpdateRequest.observe(viewLifecycleOwner, { mUpdatedRequestStatus ->

                if (mUpdatedRequestStatus.mUpdatedRequestStatus.equals("1")) {
                    getRunNo = mUpdatedRequestStatus.mUpdatedRunNo
                } else {
                    getRunNo = "0"

                }
            })

            requireFragmentManager().popBackStack()
        }
        title.setText(R.string.pick_scan_prod_title)

    }

    /**
     * Sets up five bars on the progress view, with theme and orange colours alternating. Their
     * maximum heights in dp are 60, 76, 58, 80 and 55, one per bar. play() then starts the idle
     * animation.
     */
    override fun setUpUI() {

        val color0 = ContextCompat.getColor(requireActivity(), R.color.nzs_theme_colour)
        val color1 = ContextCompat.getColor(requireActivity(), R.color.nzs_button_color_orange)
        val color2 = ContextCompat.getColor(requireActivity(), R.color.nzs_theme_colour)
        val color3 = ContextCompat.getColor(requireActivity(), R.color.nzs_button_color_orange)
        val color4 = ContextCompat.getColor(requireActivity(), R.color.nzs_theme_colour)
        val colors = intArrayOf(
            color0,
            color1,
            color2,
            color3,
            color4
        )
        recognitionProgressView.setColors(colors);

        val heights = intArrayOf(60, 76, 58, 80, 55)
        recognitionProgressView.setBarMaxHeightsInDp(heights);
        recognitionProgressView.setCircleRadiusInDp(4)
        recognitionProgressView.setSpacingInDp(4)
        recognitionProgressView.setIdleStateAmplitudeInDp(2)

        recognitionProgressView.setRotationRadiusInDp(10)

        recognitionProgressView.play()

    }

    /**
     * Posting to the main looper makes the lookup and snackbar run on the main thread, whatever
     * thread delivers the hardware event.
     */
    override fun onBarcodeEvent(event: BarcodeReadEvent?) {
        Handler(Looper.getMainLooper()).post {
            barcodeScanned = true
            mQRCode = CommonUtils.formatString(event!!.barcodeData)
            if (mQRCode != null) {
                /**
                 * Code For removing Leading Zero for Barcode Open Start
                 */
                if (event.aimId == "]E0") {
                    if (mQRCode!![0] == '0') {
                        if (mQRCode!!.length > 1) {
                            mQRCode = mQRCode!!.substring(1)
                        }
                    }
                }
                // Starts the product lookup, then shows the code that was sent.
                getSlipsFromBarcode(mQRCode!!)
                showSnackBar(mQRCode!!)
            } else {
                showSnackBarError(
                    "Invalid Product No" + event.barcodeData
                )
            }

        }


    }

    /**
     * The camera counterpart of grantPermissionAlertDialogVoice. It uses the platform AlertDialog
     * and launches settings with CAMERA_PERMISSION_GRANTED as the request code.
     */
    fun grantPermissionAlertDialog() {
        val builder = android.app.AlertDialog.Builder(lifecycleActivity, R.style.dialog_popup_theme)
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.camera_permission_required))
        builder.setMessage(resources.getString(R.string.msg_enable_camera_permission))
        isPermissionGrantAlertVisible = true
        builder.setPositiveButton(resources.getString(R.string.go_to_settings), DialogInterface.OnClickListener { dialogInterface, i ->
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts(
                    "package",
                    requireActivity().packageName, null
            )
            intent.data = uri
            this@pm_scan_products.startActivityForResult(
                    intent,
                    CAMERA_PERMISSION_GRANTED
            )
            isPermissionGrantAlertVisible = false
        })
        builder.setNegativeButton(resources.getString(R.string.cancel), DialogInterface.OnClickListener { dialogInterface, i -> isPermissionGrantAlertVisible = false })
        val dialog = builder.create()
        dialog.show()

    }


    // For Camera

    private fun initializeCamera() {
        // The listener below runs on the main executor when the provider is ready. It checks the
        // camera permission again at that point: if the permission is missing it requests it and
        // binds nothing; otherwise it binds the preview. Failures from get() are only printed.
        mCameraExecutor = Executors.newSingleThreadExecutor()
        mCameraProviderFuture = ProcessCameraProvider.getInstance(
                requireContext())
        mCameraProviderFuture!!.addListener(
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
                            // Camera provider is now guaranteed to be available
                            val cameraProvider =
                                    mCameraProviderFuture!!.get() as ProcessCameraProvider?
                            // Set up the view finder use case to display camera preview
                            bindPreview(cameraProvider!!)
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
     * Binds a back-lens preview, an image capture and an image analysis to this fragment's
     * lifecycle, so the camera also stops when the fragment stops.
     */
    private fun bindPreview(mProcessCameraProvider: ProcessCameraProvider) {
        preview!!.setVisibility(View.VISIBLE)
        val mPreview = Preview.Builder().build()
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()

        mPreview.setSurfaceProvider(mPreviewView!!.surfaceProvider)
        val imageCapture = ImageCapture.Builder().build()

        // Asks for 1280x720 frames. KEEP_ONLY_LATEST drops frames while the analyzer is busy, so
        // at most the newest frame waits.
        val imageAnalysis = ImageAnalysis.Builder().setTargetResolution(Size(1280, 720))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()

        imageAnalysis.setAnalyzer(mCameraExecutor!!, mImageAnalyzer!!)

        mCameraProvider = mProcessCameraProvider
        // Unbinding first clears use cases left from an earlier press before the new set is bound.
        mProcessCameraProvider.unbindAll()
        mProcessCameraProvider.bindToLifecycle(
                this, cameraSelector, mPreview, imageCapture, imageAnalysis
        )
    }


    /**
     * Undoes what initializeCamera and bindPreview set up: it hides the preview, unbinds the
     * camera, shuts down the analysis executor and cancels the provider future. It is called
     * both on release and after a camera decode.
     */
    private fun closeCamera() {
        btnLongPressTapScreen!!.visibility = View.VISIBLE
        picking_module_cameraPreview!!.visibility = View.GONE
        preview!!.setVisibility(View.GONE)
        // The !! on the next two lines rely on initializeCamera having run, which the ACTION_DOWN
        // that precedes every release ensures.
        mCameraProvider?.unbindAll()
        mCameraExecutor!!.shutdown()
        mCameraProviderFuture!!.cancel(true)
    }

   /**
    * Inner class, so analyze can call the fragment's getSlipsFromBarcode, scannerSoundAndVibration
    * and closeCamera and write mQRCode.
    */
   inner class ImageAnalyzer(private val mFragmentManager: FragmentManager) : ImageAnalysis.Analyzer {
        @ExperimentalGetImage
        override fun analyze(image: ImageProxy) {
            // Wraps the frame with its rotation so ML Kit reads the barcode upright. Reading
            // image.image needs the ExperimentalGetImage opt-in above.
            val mediaImage = image.image!!

            val inputImage = InputImage.fromMediaImage(
                    mediaImage,
                    image.imageInfo.rotationDegrees
            )

            val options = BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(
                            Barcode.FORMAT_QR_CODE, Barcode.FORMAT_CODE_128,
                            Barcode.FORMAT_CODE_39, Barcode.FORMAT_PDF417, Barcode.FORMAT_AZTEC
                    )
                    .build()

            val scanner = BarcodeScanning.getClient()

            // Task listeners added without an executor run on the main thread, so the UI calls and
            // closeCamera inside them are made there.
            val result = scanner.process(inputImage)
                    .addOnSuccessListener { barcodes ->

                        for (barcode in barcodes) {
                            val bounds = barcode.boundingBox
                            val corners = barcode.cornerPoints

                            // Barcodes without a raw value are skipped. The first one that has a
                            // value is used, and break ignores the rest of the frame.
                            val rawValue = barcode.rawValue ?: continue


                            val valueType = barcode.valueType

                            mQRCode = CommonUtils.formatString(rawValue)
                            Log.i("BarCode test :: ",mQRCode!!)
                            getSlipsFromBarcode(mQRCode!!)
                            scannerSoundAndVibration()

                            // Stops the camera after the first decode, so one hold of the button
                            // yields at most one lookup from this frame.
                            closeCamera()
                            image.close()
                            break
                        }
                    }
                    .addOnFailureListener {
                        Log.e("scanner update", it.toString())
                    }
                    .addOnCompleteListener {
                        // Closing the frame here lets the analyzer receive the next frame; the
                        // scanner client is created per frame and closed per frame.
                        image.close()
                        scanner.close()
                    }
        }
    }

    /**
     * Created lazily on the first camera scan and released in onDestroy.
     */
    private var toneGen: ToneGenerator? = null

    /**
     * Releases the speech recognizer and tone generator before the base class tears the fragment
     * down.
     */
    override fun onDestroy() {
        mSpeechRecognizer?.destroy()
        toneGen?.release()
        toneGen = null
        super.onDestroy()
    }

    /**
     * Plays a short keypad tone and vibrates for 250 ms. requireNonNull throws if the vibrator
     * service is missing.
     */
    fun scannerSoundAndVibration() {
        if (toneGen == null) {
            toneGen = ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200)
        }
        toneGen!!.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE)
        val vibrator =
                requireActivity().getSystemService(Context.VIBRATOR_SERVICE)
        Objects.requireNonNull(vibrator)
        (vibrator as Vibrator).vibrate(250)
    }
    // fuction for barcode scanned
    fun getSlipsFromBarcode(barCode: String) {
        // Builds a lookup for a scanned code, not a web id ("0"), for the current run, with slip
        // number and order line left blank. showProductDetails below handles the product details
        // reply.
        val productDetailsRequest = ProductDetailsRequest()
        productDetailsRequest.scanCode = barCode
        productDetailsRequest.IsWebId = "0"
        productDetailsRequest.runNo = getRunNo
        productDetailsRequest.slipNumber = ""
        productDetailsRequest.orderLine = ""

        mPickingPresenter!!.getProductDetails(productDetailsRequest)


    }

    /**
     * Chooses the next screen by how many slips contain the product. With more than one slip, the
     * whole list plus the item fields goes to the multi-slip chooser. With exactly one, the
     * product screen opens for that slip. With none, the server message is shown.
     */
    private fun getSlipsThatContainsArray(
        arrayListScanner: kotlin.collections.ArrayList<SlipsThatContainProDetails>,
        mItemData: ItemDataProDetails,
        message: kotlin.String
    ) {
        if (arrayListScanner.size > 1) {

            //load fragment with array data

            val mBundle = Bundle()
            // The whole list is passed so the chooser can offer every slip; "getSlipNo" carries
            // only the first slip's number.
            mBundle.putSerializable("getarrayListScanner", arrayListScanner)
            mBundle.putString("getSlipNo", arrayListScanner.get(0).SlipNumber)
            mBundle.putString("getRunNo", getRunNo)
            mBundle.putString("isWebId", "0")
            mBundle.putString("getWebId", mQRCode)
            mBundle.putString("getProductName", mItemData.ItmDescription)
            mBundle.putString("getBin", mItemData.Bin)
            mBundle.putString("getZone", mItemData.Zone)
            mBundle.putString("getOrderedQty", mItemData.OrderedQty)
            mBundle.putString("getItemImage", mItemData.ItmImageLarge)
            mBundle.putString("mdgItem", mItemData.DGItem)

            val mProductDetailsActivity = multiple_pick_slips().newInstance()
            mProductDetailsActivity.setArguments(mBundle)
            (context as MainActivity).replacePickedFragment(
                mProductDetailsActivity,
                "pm_multiple_pick_slips"
            )

        } else if (arrayListScanner.size == 1) {

            var OrderLine: String = ""

            // The loop leaves the last element's order line; in this branch the list has one
            // element, so that is element 0's.
            for (i in 0..arrayListScanner.lastIndex) {
                OrderLine = arrayListScanner.get(i).OrderlineNo
            }


            val mBundle = Bundle()
            mBundle.putString("getSlipNo", arrayListScanner.get(0).SlipNumber)
            mBundle.putString("getRunNo", getRunNo)
            mBundle.putString("isWebId", "0")
            mBundle.putString("getWebId", mQRCode)
            mBundle.putString("orderLineNo", OrderLine)


            val mProductDetailsActivity = ProductDetailsPM()
            mProductDetailsActivity.setArguments(mBundle)

            // As with the keyboard button, a breadcrumb parent takes the screen into its
            // container; otherwise the activity adds it.
            if (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb != null) {
                val fragment = (BaseApplication.getBaseApplication().parenTFragmentForBreadCrumb.parentFragment as BaseContainerFragment)
                fragment.replaceChildFragment(mProductDetailsActivity, true, "ProductDetailsPM")
            } else {
                (lifecycleActivity as MainActivity).addFragment(mProductDetailsActivity, "ProductDetailsPM")
            }

        } else {
            showSnackBar(message)
        }
    }


    override fun showErrorMessage(message: String) {
        // Shows presenter errors in a top snackbar using the password-text colour resource.
        showTopSnackBar(message, resources.getColor(R.color.sign_up_password_text_color))
    }

    override fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce) {
        try {

            // Only a success value of "1" is treated as a result. The cast and !! turn a missing
            // slip list or item data into an exception, which is caught and only printed.
            if (mProductDetailsResponce.success.equals("1")) {
                val arrayListScanner =
                    mProductDetailsResponce.SlipsThatContains as kotlin.collections.ArrayList<SlipsThatContainProDetails>?
                val mItemData: ItemDataProDetails? = mProductDetailsResponce.ItemData
                val message = mProductDetailsResponce.message

                getSlipsThatContainsArray(arrayListScanner!!, mItemData!!, message)
            } else {
                // Concatenating with "" turns a null message into the text "null" instead of
                // throwing.
                showSnackBarError(""+mProductDetailsResponce.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    override fun showConfirmedPickingDetailsResponse(mConfirmedPickingDetailsResponse: ConfirmPickingDetailsResponse) {
        TODO("Not yet implemented")
    }

    override fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData) {
    }

    override fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse) {
    }



    override fun showEditPickQtyResponce(mEditPickQtyResponce: EditPickQtyResponce) {
        TODO("Not yet implemented")
    }


    override fun showProductListSummery(mProductListSummery: ProductListSummaryResponce) {


    }


    override fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse) {
    }

    override fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce) {
    }

    override fun showProductPicked(mPickedProductResponce: PickedProductResponce) {
    }



    override fun showUpdatePickQty(mUpdatePickQtyResponce: UpdatePickQtyResponce) {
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

    override fun showCompletePickRunResponse(completePickRunResponse: CompletePickRunResponse) {
        TODO("Not yet implemented")
    }

    override fun showRePrintResponse(sRePrintResponse: RePrintResponse) {
    }


    /**
     * Puts both parameters into the arguments, which onCreate reads back. It does not set
     * "currentRunNo".
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                pm_scan_products().apply {
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
                }
    }

}
