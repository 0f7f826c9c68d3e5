/*
 * Sends picking-workflow requests to a PickingService and delivers each result to a PickingView.
 * Each operation takes the same path: a public method builds an Observable in a private builder,
 * subscribes at once, and hands the Subscription to the base class. The builder passes the access
 * token and device id as strings plus the request object, runs the call on the scheduler's
 * background thread, and observes it on the main thread. A matching private subscriber factory
 * forwards onNext to one show method and, on failure, parses the server error body into the same
 * response type for that same method. State shared by all operations is the typed view set in
 * attachView, plus the service, scheduler, token and device id read from BasePresenter_v2.
 */
package com.galrivex.nzs.mvp.presenters.v2

import android.app.Activity
import android.util.Log

import com.galrivex.nzs.domain.v2.PickingService
import com.galrivex.nzs.domain.v2.Services_v2
import com.galrivex.nzs.model.entities.request.v2.CompletePikcRunRequest
import com.galrivex.nzs.model.entities.request.v2.ConfirmPickingDetailsRequest
import com.galrivex.nzs.model.entities.request.v2.EditPickQtyRequest
import com.galrivex.nzs.model.entities.request.v2.GetScanSlipListRequest
import com.galrivex.nzs.model.entities.request.v2.GetZoneListRequest
import com.galrivex.nzs.model.entities.request.v2.LeavePickRequest
import com.galrivex.nzs.model.entities.request.v2.OutstandingProductRequest
import com.galrivex.nzs.model.entities.request.v2.PIckingListRequest
import com.galrivex.nzs.model.entities.request.v2.PickedProductRequest
import com.galrivex.nzs.model.entities.request.v2.PickingCompletedByZoneRequest
import com.galrivex.nzs.model.entities.request.v2.PickingCompletedListRequest
import com.galrivex.nzs.model.entities.request.v2.PickingSlipDetailRequest
import com.galrivex.nzs.model.entities.request.v2.ProductDetailsRequest
import com.galrivex.nzs.model.entities.request.v2.ProductListSummeryRequest
import com.galrivex.nzs.model.entities.request.v2.RePrintRequest
import com.galrivex.nzs.model.entities.request.v2.ScanPickSlipListRequest
import com.galrivex.nzs.model.entities.request.v2.UpdatePickQtyRequest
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
import com.galrivex.nzs.model.rest.exception.RetrofitException
import com.galrivex.nzs.mvp.views.v2.PickingView
import com.galrivex.nzs.mvp.views.v2.View_v2
import com.galrivex.nzs.utils.v2.IScheduler_v2

import java.io.IOException

import rx.Observable
import rx.Subscriber

/**
 * Constructor arguments go straight to BasePresenter_v2. This class keeps only the typed view and
 * reaches the service, scheduler, token and device id through base-class getters.
 */
class PickingPresenterImpl(activity: Activity, mService: Services_v2<*>, scheduler: IScheduler_v2) : BasePresenter_v2(activity, mService, scheduler), PickingPresenter {

    /**
     * Log tag used by the builders that report failures with Log.e. The other builders print the
     * stack trace instead.
     */
    private val TAG: String = "PickingPresenterImpl"
    /**
     * Typed view that receives every result, both success and parsed error. It stays null until
     * attachView receives a PickingView. Subscriber callbacks read this property when they fire,
     * not when the subscriber is built, so attaching a new view before a response arrives sends
     * that response to the new view.
     */
    private var mPickingView: PickingView? = null

    /**
     * Stores the view in two places: here, typed for the show calls, and through setMView for the
     * base class. Each DefaultSubscriber_v2 receives that base-class view from getMView() at
     * construction. A view that is not a PickingView is ignored, and both references keep their
     * previous values. A view must be attached before any request method is called.
     */
    override fun attachView(v: View_v2?) {
        if (v is PickingView) {
            this.mPickingView = v
            setMView(v)
        }
    }

    /**
     * Narrows the base-class service to PickingService with a nullable cast. A null service yields
     * null, and each builder's safe call then returns a null Observable. A service of another type
     * throws ClassCastException, which the builder's catch block reports because every builder
     * calls this inside its try.
     */
    private fun getService(): PickingService? {
        return getMService() as PickingService?
    }

    /** -------------------------------------
     *         Picking Zone List
     *  -------------------------------------*/

    override fun getPickingZoneList(mPickingZoneRequest: GetZoneListRequest) {

        // Builds the Observable and subscribes in one expression, so the network request starts
        // now. Kotlin evaluates the builder first and the subscriber factory second, so getMView()
        // is captured after the Observable exists.
        setSubscription(doGetPickingZone(mPickingZoneRequest)?.subscribe(doPickingZoneSubscriber())!!)
    }

    /**
     * Calls getZoneListService with the token, device id and request. subscribeOn moves the work
     * to the background scheduler, and observeOn delivers the callbacks on the main thread, where
     * the view is updated. Any exception while building is logged under TAG, and null is returned.
     */
    private fun doGetPickingZone(mPickingZoneRequest: GetZoneListRequest): Observable<GetZoneListResponceData>? {
        try {
            val zoneListService = getService()?.getZoneListService(getAccessToken().toString(), getDeviceID().toString(), mPickingZoneRequest)
            return zoneListService?.subscribeOn(getMscheduler()?.backgroundThread())?.observeOn(getMscheduler()?.mainThread())

        } catch (exception: Exception) {
            Log.e(TAG, exception.toString())
        }
        return null
    }

    /**
     * Zone-list subscriber. Unlike the subscribers from the product list summary onward, its
     * onError does not call super.onError, so only the handling written here runs.
     */
    private fun doPickingZoneSubscriber(): Subscriber<GetZoneListResponceData> {
        return object : DefaultSubscriber_v2<GetZoneListResponceData>(getMView()) {
            override fun onNext(responce: GetZoneListResponceData?) {
                // The parameter is nullable here, so a null emission is dropped without reaching
                // the view. A non-null one is logged and then shown.
                if (responce != null) {
                    Log.i("res", "" + responce)
                    mPickingView?.showPickingZones(responce)
                }
            }

            /**
             * Every onError in this class dereferences mPickingView with !!, so a PickingView must
             * be attached whenever a request fails.
             */
            override fun onError(throwable: Throwable) {
                try {
                    // The throwable is treated as a RetrofitException so its error body can be
                    // read. Inside let, it and exception name the same object.
                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        // For example, a failure of kind EXPIRED takes the first branch and any
                        // other kind takes the second. Both parse the body as
                        // GetZoneListResponceData and pass it to showPickingZones, so the view
                        // gets a zone-list object either way.
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            mPickingView!!.showPickingZones(it.getErrorBodyAs(GetZoneListResponceData::class.java) as GetZoneListResponceData)
                        } else {
                            mPickingView!!.showPickingZones(it.getErrorBodyAs(GetZoneListResponceData::class.java) as GetZoneListResponceData)
                        }
                    }
                } catch (e: IOException) {
                    // An IOException while reading or converting the error body ends here. The
                    // view then gets the fixed generic message instead of a response object.
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }
    }

    /**--------------------------------------------
     *            Scan Pick List Picking Slip
     * ---------------------------------------------*/
    override fun getScanPickSlipList(mScanPickSlipRequest: ScanPickSlipListRequest) {
        // The argument's static type, ScanPickSlipListRequest, selects the first
        // doGetScanPickSlipList overload, which calls getScanPickSlipSlip. The result reaches
        // showScanPickList.
        setSubscription(doGetScanPickSlipList(mScanPickSlipRequest)?.subscribe(doScanPickSlipListSubscriber())!!)

    }

    /**
     * This builder shares its name with the one below. Kotlin picks between them by parameter
     * type, so passing the other request type sends the call to a different service method. A
     * failure while building is logged under TAG and produces null.
     */
    private fun doGetScanPickSlipList(mScanPickSlipRequest: ScanPickSlipListRequest): Observable<PickingScanSlipResponse>? {
        try {
            val scanPickSlipSlip = getService()?.getScanPickSlipSlip(getAccessToken().toString(), getDeviceID().toString(), mScanPickSlipRequest)
            return scanPickSlipSlip?.subscribeOn(getMscheduler()?.backgroundThread())?.observeOn(getMscheduler()?.mainThread())

        } catch (exception: Exception) {
            Log.e(TAG, exception.toString())
        }
        return null
    }

    /**
     * Scan-pick-slip subscriber. Like the zone subscriber, it does not call super.onError.
     */
    private fun doScanPickSlipListSubscriber(): Subscriber<PickingScanSlipResponse> {
        return object : DefaultSubscriber_v2<PickingScanSlipResponse>(getMView()) {
            /**
             * The parameter is non-null, and the response is logged and forwarded as is. Because
             * of the safe call, nothing reaches the view if mPickingView is null when the response
             * arrives.
             */
            override fun onNext(responce: PickingScanSlipResponse) {
                Log.i("RESPO", "RESPONCE" + responce)
                mPickingView?.showScanPickList(responce)
            }

            override fun onError(throwable: Throwable) {
                try {
                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            // Whatever the error kind, the body is parsed as
                            // PickingScanSlipResponse and shown through showScanPickList, the same
                            // method used for success.
                            mPickingView!!.showScanPickList(it.getErrorBodyAs(PickingScanSlipResponse::class.java) as PickingScanSlipResponse)
                        } else {
                            mPickingView!!.showScanPickList(it.getErrorBodyAs(PickingScanSlipResponse::class.java) as PickingScanSlipResponse)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }
    }

    /*-------------------------------------
             Picking Slip Scan
    ---------------------------------------*/
    override fun getPickingSlipScan(mGetScanSlipListRequest: GetScanSlipListRequest) {
        // A GetScanSlipListRequest resolves to the second doGetScanPickSlipList overload. That
        // overload calls getPickingSlipScan rather than getScanPickSlipSlip, and its results go to
        // showScanSlipList.
        setSubscription(doGetScanPickSlipList(mGetScanSlipListRequest)?.subscribe(doScanSlipListSubscriber())!!)

    }

    /**
     * Overload for the slip-scan endpoint. Apart from the service method and types, it matches the
     * overload above, including logging with Log.e and returning null when building throws.
     */
    private fun doGetScanPickSlipList(mGetScanSlipListRequest: GetScanSlipListRequest): Observable<GetScanSlipListResponse>? {
        try {
            val pickingSlipScan = getService()?.getPickingSlipScan(getAccessToken().toString(), getDeviceID().toString(), mGetScanSlipListRequest)
            return pickingSlipScan?.subscribeOn(getMscheduler()?.backgroundThread())?.observeOn(getMscheduler()?.mainThread())

        } catch (exception: Exception) {
            Log.e(TAG, exception.toString())
        }
        return null
    }

    /**
     * The third and last subscriber without a super.onError call. Its onNext takes a nullable
     * response and skips null, as the zone subscriber does.
     */
    private fun doScanSlipListSubscriber(): Subscriber<GetScanSlipListResponse> {
        return object : DefaultSubscriber_v2<GetScanSlipListResponse>(getMView()) {
            override fun onNext(responce: GetScanSlipListResponse?) {
                if (responce != null) {
                    Log.i("Alex", "" + responce)
                    mPickingView?.showScanSlipList(responce)
                }
            }

            override fun onError(throwable: Throwable) {
                try {
                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            // Both branches parse the error body as GetScanSlipListResponse and
                            // call showScanSlipList. An IOException while parsing leads to the
                            // generic message below.
                            mPickingView!!.showScanSlipList(it.getErrorBodyAs(GetScanSlipListResponse::class.java) as GetScanSlipListResponse)
                        } else {
                            mPickingView!!.showScanSlipList(it.getErrorBodyAs(GetScanSlipListResponse::class.java) as GetScanSlipListResponse)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }
    }

    /*-----------------------------------------------
         Picking Slip Detail
   ------------------------------------------------*/
    override fun getPickingSlipDetail(mPickingListDetails: PickingSlipDetailRequest) {
    }

    override fun getPickingSlipList(mPickingListRequest: PIckingListRequest) {

    }


    /**-----------------------------------------------
     *        Product list Summary
     * -----------------------------------------------*/
    override fun getProductListSummery(request: ProductListSummeryRequest) {
        // Starts the product list summary request and registers its subscription with the base
        // class. Success and parsed errors both reach showProductListSummery.
        setSubscription(doGetProductListSummery(request)?.subscribe(doProductListSummerySubscriber())!!)
    }

    /**
     * Calls getProductListSummery with the token, device id and request. This builder and the ones
     * after it, except the reprint builder, print failures with printStackTrace instead of Log.e,
     * and still return null.
     */
    private fun doGetProductListSummery(mProductListSummeryRequest: ProductListSummeryRequest): Observable<ProductListSummaryResponce>? {

        try {
            val summery = getService()?.getProductListSummery(getAccessToken().toString(), getDeviceID().toString(), mProductListSummeryRequest)
            // The scheduler is read with !!, so a missing scheduler throws NullPointerException
            // inside the try. The catch below absorbs it, and the method returns null. The first
            // three builders and the reprint builder instead reach the scheduler through safe
            // calls.
            return summery?.subscribeOn(getMscheduler()!!.backgroundThread())?.observeOn(getMscheduler()!!.mainThread())

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    /**
     * From this subscriber on, each onError calls super.onError first, so DefaultSubscriber_v2's
     * own handling runs before the parsed body reaches the view.
     */
    private fun doProductListSummerySubscriber(): Subscriber<ProductListSummaryResponce> {
        return object : DefaultSubscriber_v2<ProductListSummaryResponce>(getMView()) {
            override fun onNext(responce: ProductListSummaryResponce) {
                // Safe call: the summary is dropped if no PickingView is attached when it arrives.
                mPickingView?.showProductListSummery(responce)
            }

            override fun onError(throwable: Throwable) {
                // Runs before the cast and parsing below, so the base-class handling happens even
                // when reading the error body later fails.
                super.onError(throwable)
                try {
                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            // Expired or not, the body is parsed as ProductListSummaryResponce and
                            // shown through showProductListSummery.
                            mPickingView!!.showProductListSummery(it.getErrorBodyAs(ProductListSummaryResponce::class.java) as ProductListSummaryResponce)
                        } else {
                            mPickingView!!.showProductListSummery(it.getErrorBodyAs(ProductListSummaryResponce::class.java) as ProductListSummaryResponce)
                        }
                    }
                } catch (e: IOException) {
                    // Reached when parsing the error body throws IOException. The view then gets
                    // the generic message after super.onError has already run.
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }
    }


    /** ------------------------------
     *          Re Print
     * -------------------------------*/
    override fun getRePrintRequest(mRePrintRequest: RePrintRequest) {
        // Requests a reprint and hands the subscription to the base class. The outcome arrives
        // through showRePrintResponse.
        setSubscription(doRePrint(mRePrintRequest)?.subscribe(doRePrintSubscriber())!!)
    }

    /**
     * Calls getPickingReprint. Like the first three builders, it logs failures with Log.e under
     * TAG and reaches the scheduler through safe calls.
     */
    private fun doRePrint(mRePrintRequest: RePrintRequest): Observable<RePrintResponse>? {
        try {
            val pickingReprint = getService()?.getPickingReprint(getAccessToken().toString(), getDeviceID().toString(), mRePrintRequest)
            return pickingReprint?.subscribeOn(getMscheduler()?.backgroundThread())?.observeOn(getMscheduler()?.mainThread())

        } catch (exception: Exception) {
            Log.e(TAG, exception.toString())
        }
        return null
    }

    private fun doRePrintSubscriber(): Subscriber<RePrintResponse> {
        return object : DefaultSubscriber_v2<RePrintResponse>(getMView()) {
            override fun onNext(responce: RePrintResponse) {
                // Safe call: nothing happens if the view is detached when the reprint response
                // arrives.
                mPickingView?.showRePrintResponse(responce)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                try {
                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            // The body is read from exception directly rather than from the let
                            // parameter. Both name the same object, so the result matches the
                            // other subscribers: a RePrintResponse passed to showRePrintResponse
                            // in either branch.
                            mPickingView!!.showRePrintResponse(exception.getErrorBodyAs(RePrintResponse::class.java) as RePrintResponse)
                        } else {
                            mPickingView!!.showRePrintResponse(exception.getErrorBodyAs(RePrintResponse::class.java) as RePrintResponse)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }
    }

    ////--------------------------------------------
    //            Outstanding Product Request
    ///--------------------------------------
    override fun getOutstandingProduct(mOutstandingProductRequest: OutstandingProductRequest) {
        // Starts the outstanding-product request. Both results and parsed errors go to
        // showProductOutstanding.
        setSubscription(doGetOutstandingProductSummery(mOutstandingProductRequest)?.subscribe(doOutstandingProductSubscriber())!!)

    }

    /**
     * Calls getOutstandingProduct. The scheduler is dereferenced with !!, and any failure while
     * building is printed and gives null.
     */
    private fun doGetOutstandingProductSummery(mOutstandingProductRequest: OutstandingProductRequest): Observable<OutsTandingProductResponce>? {
        try {
            val outstandingProduct = getService()?.getOutstandingProduct(getAccessToken().toString(), getDeviceID().toString(), mOutstandingProductRequest)
            return outstandingProduct?.subscribeOn(getMscheduler()!!.backgroundThread())?.observeOn(getMscheduler()!!.mainThread())

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    /**
     * Success and error both end in showProductOutstanding, so that view method receives normal
     * results and parsed error bodies alike, as one OutsTandingProductResponce type.
     */
    private fun doOutstandingProductSubscriber(): Subscriber<OutsTandingProductResponce> {
        return object : DefaultSubscriber_v2<OutsTandingProductResponce>(getMView()) {
            override fun onNext(responce: OutsTandingProductResponce) {
                // Forwarded with a safe call, so a detached view simply skips this response.
                mPickingView?.showProductOutstanding(responce)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                try {
                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            // The error body is converted to OutsTandingProductResponce regardless
                            // of kind. An IOException during conversion falls through to the
                            // generic message.
                            mPickingView!!.showProductOutstanding(it.getErrorBodyAs(OutsTandingProductResponce::class.java) as OutsTandingProductResponce)
                        } else {
                            mPickingView!!.showProductOutstanding(it.getErrorBodyAs(OutsTandingProductResponce::class.java) as OutsTandingProductResponce)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }
    }

    /** -----------------------------------------------
     *                    product details
     * --------------------------------------------------*/

    override fun getProductDetails(mProdcutDetailsRequest: ProductDetailsRequest) {
        // Starts the product details request. Its response type, ProductDetailsResponce, comes
        // from the non-v2 response package, unlike the other responses here.
        setSubscription(doGetProductDetailsSummery(mProdcutDetailsRequest)?.subscribe(doProductDetailsSubscriber())!!)

    }

    /**
     * Calls getProductDetails with the token, device id and request. It follows the same
     * background-then-main-thread scheduling, and returns null if building throws.
     */
    private fun doGetProductDetailsSummery(mProdcutDetailsRequest: ProductDetailsRequest): Observable<ProductDetailsResponce>? {
        try {
            val productDetails = getService()?.getProductDetails(getAccessToken().toString(), getDeviceID().toString(), mProdcutDetailsRequest)
            return productDetails?.subscribeOn(getMscheduler()!!.backgroundThread())?.observeOn(getMscheduler()!!.mainThread())

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    private fun doProductDetailsSubscriber(): Subscriber<ProductDetailsResponce> {
        return object : DefaultSubscriber_v2<ProductDetailsResponce>(getMView()) {
            override fun onNext(responce: ProductDetailsResponce) {
                // Unlike the safe calls in several earlier subscribers, this onNext dereferences
                // the view with !!, so a PickingView must be attached when the details arrive.
                mPickingView!!.showProductDetails(responce)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                try {
                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            // Both branches parse the body as ProductDetailsResponce and pass it
                            // to showProductDetails.
                            mPickingView!!.showProductDetails(it.getErrorBodyAs(ProductDetailsResponce::class.java) as ProductDetailsResponce)
                        } else {
                            mPickingView!!.showProductDetails(it.getErrorBodyAs(ProductDetailsResponce::class.java) as ProductDetailsResponce)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }
    }
    /** -----------------------------------------------
     *                     Picked Product
     * -----------------------------------------------*/
    override fun getPickedProducts(mPickedProductRequest: PickedProductRequest) {
        // Starts the picked-products request and registers its subscription. Results reach
        // showProductPicked.
        setSubscription(doGetPickedProductsSummery(mPickedProductRequest)?.subscribe(doPickedProductsSubscriber())!!)
    }

    /**
     * Calls getPickedProducts. The scheduler is dereferenced with !!, and failures are printed and
     * return null.
     */
    private fun doGetPickedProductsSummery(mPickedProductRequest: PickedProductRequest): Observable<PickedProductResponce>? {
        try {
            val pickedProducts = getService()?.getPickedProducts(getAccessToken().toString(), getDeviceID().toString(), mPickedProductRequest)
            return pickedProducts?.subscribeOn(getMscheduler()!!.backgroundThread())?.observeOn(getMscheduler()!!.mainThread())

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    private fun doPickedProductsSubscriber(): Subscriber<PickedProductResponce> {
        return object : DefaultSubscriber_v2<PickedProductResponce>(getMView()) {
            override fun onNext(responce: PickedProductResponce) {
                // Logs the response's toString under a fixed tag, then forwards it with a safe
                // call, so a detached view receives nothing.
                Log.i("resAlex", "" + responce)
                mPickingView?.showProductPicked(responce)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                try {
                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            // Whatever the kind, the body becomes a PickedProductResponce for
                            // showProductPicked.
                            mPickingView!!.showProductPicked(it.getErrorBodyAs(PickedProductResponce::class.java) as PickedProductResponce)
                        } else {
                            mPickingView!!.showProductPicked(it.getErrorBodyAs(PickedProductResponce::class.java) as PickedProductResponce)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }
    }

    /**------------------------------------------------
     *                 Update Pick Quantitiy
     * ------------------------------------------------*/

    override fun getUpdatePickQty(mUpdatePickQtyRequest: UpdatePickQtyRequest) {
        // Sends a pick-quantity update and registers its subscription. The confirmation or parsed
        // error goes to showUpdatePickQty.
        setSubscription(doGetUpdatePickQtySummery(mUpdatePickQtyRequest)?.subscribe(doUpdatePickQtySubscriber())!!)
    }

    /**
     * Calls getUpdatePickQty with the token, device id and request. It runs in the background and
     * is observed on the main thread, and returns null when building throws.
     */
    private fun doGetUpdatePickQtySummery(mUpdatePickQtyRequest: UpdatePickQtyRequest): Observable<UpdatePickQtyResponce>? {
        try {
            val updatePickQty = getService()?.getUpdatePickQty(getAccessToken().toString(), getDeviceID().toString(), mUpdatePickQtyRequest)
            return updatePickQty?.subscribeOn(getMscheduler()!!.backgroundThread())?.observeOn(getMscheduler()!!.mainThread())

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    private fun doUpdatePickQtySubscriber(): Subscriber<UpdatePickQtyResponce> {
        return object : DefaultSubscriber_v2<UpdatePickQtyResponce>(getMView()) {
            override fun onNext(responce: UpdatePickQtyResponce) {
                // Dereferenced with !!: a PickingView must be attached when the update response
                // arrives.
                mPickingView!!.showUpdatePickQty(responce)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                try {
                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            // Expired or not, the body is parsed as UpdatePickQtyResponce and
                            // shown.
                            mPickingView!!.showUpdatePickQty(it.getErrorBodyAs(UpdatePickQtyResponce::class.java) as UpdatePickQtyResponce)
                        } else {
                            mPickingView!!.showUpdatePickQty(it.getErrorBodyAs(UpdatePickQtyResponce::class.java) as UpdatePickQtyResponce)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }
    }

    /**----------------------------------
     *        Completed Products by slip
     * -----------------------------------*/

    override fun getCompletedProductBySlip(mPickingCompletedListRequest: PickingCompletedListRequest) {
        // Requests the products completed for a slip. doCompletedProducts supplies the subscriber,
        // and results reach showCompletedProductsBySlip.
        setSubscription(doGetCompletedProducts(mPickingCompletedListRequest)?.subscribe(doCompletedProducts())!!)
    }

    /**
     * Calls getCompletedProductsBySlip. The request type is PickingCompletedListRequest, and the
     * response type is CompletedProductsResponse.
     */
    private fun doGetCompletedProducts(mPickingCompletedListRequest: PickingCompletedListRequest): Observable<CompletedProductsResponse>? {
        try {
            val completedProductsBySlip = getService()?.getCompletedProductsBySlip(getAccessToken().toString(), getDeviceID().toString(), mPickingCompletedListRequest)
            return completedProductsBySlip?.subscribeOn(getMscheduler()!!.backgroundThread())?.observeOn(getMscheduler()!!.mainThread())

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    /**
     * Despite its name, this returns the subscriber, not the Observable. Both its callbacks
     * dereference the view with !!.
     */
    private fun doCompletedProducts(): Subscriber<CompletedProductsResponse> {
        return object : DefaultSubscriber_v2<CompletedProductsResponse>(getMView()) {
            override fun onNext(responce: CompletedProductsResponse) {
                mPickingView!!.showCompletedProductsBySlip(responce)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                try {
                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            // Both branches parse the body as CompletedProductsResponse for
                            // showCompletedProductsBySlip.
                            mPickingView!!.showCompletedProductsBySlip(it.getErrorBodyAs(CompletedProductsResponse::class.java) as CompletedProductsResponse)
                        } else {
                            mPickingView!!.showCompletedProductsBySlip(it.getErrorBodyAs(CompletedProductsResponse::class.java) as CompletedProductsResponse)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }
    }

    /**------------------------------------------------
     *        Leave Picking Run
     * ------------------------------------------------*/
    override fun leavePickRun(mleavePickRequest: LeavePickRequest) {
        // Tells the service the picker is leaving the run. The result arrives through
        // showLeavePickRunResponse.
        setSubscription(doLeavePickRun(mleavePickRequest)?.subscribe(doShowLeavePickRunResponse())!!)
    }

    /**
     * Calls leavePickingRun on the service. As with the other builders, nothing is sent until
     * leavePickRun subscribes.
     */
    private fun doLeavePickRun(mleavePickRequest: LeavePickRequest): Observable<LeavePickRunResponse>? {
        try {
            val leavePickingRun = getService()?.leavePickingRun(getAccessToken().toString(), getDeviceID().toString(), mleavePickRequest)
            return leavePickingRun?.subscribeOn(getMscheduler()!!.backgroundThread())?.observeOn(getMscheduler()!!.mainThread())

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    private fun doShowLeavePickRunResponse(): Subscriber<LeavePickRunResponse> {
        return object : DefaultSubscriber_v2<LeavePickRunResponse>(getMView()) {
            override fun onNext(responce: LeavePickRunResponse) {
                // Dereferenced with !!, so the view must still be attached when the leave response
                // arrives.
                mPickingView!!.showLeavePickRunResponse(responce)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                try {
                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            // Whatever the kind, the body becomes a LeavePickRunResponse and goes
                            // to the same view method as a successful leave.
                            mPickingView!!.showLeavePickRunResponse(it.getErrorBodyAs(LeavePickRunResponse::class.java) as LeavePickRunResponse)
                        } else {
                            mPickingView!!.showLeavePickRunResponse(it.getErrorBodyAs(LeavePickRunResponse::class.java) as LeavePickRunResponse)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }
    }

    /**-------------------------------------------------
     *         Completed Slip by zone
     * -------------------------------------------------*/
    override fun getCompletedSlipByZone(mPickingCompletedByZoneRequest: PickingCompletedByZoneRequest) {
        // Requests the completed slips for a zone. The request goes through
        // doGetCompletedListByZones, and results reach showCompletedSlipsByZoneResponse.
        setSubscription(doGetCompletedListByZones(mPickingCompletedByZoneRequest)?.subscribe(doShowCompletedSlipsByZone())!!)
    }

    /**
     * Calls getCompletedProductByZone. The response type is CompleteProductsByZoneResponse,
     * whatever the builder's and view method's names say.
     */
    private fun doGetCompletedListByZones(pickingCompletedByZoneRequest: PickingCompletedByZoneRequest): Observable<CompleteProductsByZoneResponse>? {
        try {
            val completedProductByZone = getService()?.getCompletedProductByZone(getAccessToken().toString(), getDeviceID().toString(), pickingCompletedByZoneRequest)
            return completedProductByZone?.subscribeOn(getMscheduler()!!.backgroundThread())?.observeOn(getMscheduler()!!.mainThread())

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    private fun doShowCompletedSlipsByZone(): Subscriber<CompleteProductsByZoneResponse> {
        return object : DefaultSubscriber_v2<CompleteProductsByZoneResponse>(getMView()) {
            override fun onNext(responce: CompleteProductsByZoneResponse) {
                // The view is dereferenced with !!: a PickingView must be attached when the
                // response arrives.
                mPickingView!!.showCompletedSlipsByZoneResponse(responce)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                try {
                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            // For example, an EXPIRED failure and a failure of any other kind both
                            // parse the body as CompleteProductsByZoneResponse and call
                            // showCompletedSlipsByZoneResponse. The view sees one object type
                            // either way.
                            mPickingView!!.showCompletedSlipsByZoneResponse(it.getErrorBodyAs(CompleteProductsByZoneResponse::class.java) as CompleteProductsByZoneResponse)
                        } else {
                            mPickingView!!.showCompletedSlipsByZoneResponse(it.getErrorBodyAs(CompleteProductsByZoneResponse::class.java) as CompleteProductsByZoneResponse)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }
    }

    /**----------------------------------------------------
     *              Edit Pick Quantity
     * ---------------------------------------------------*/
    override fun getEditPickQty(mEditPickQtyRequest: EditPickQtyRequest) {
        // Sends an edited pick quantity. The result or parsed error arrives through
        // showEditPickQtyResponce.
        setSubscription(doGetEditPickQtySummery(mEditPickQtyRequest)?.subscribe(doEditPickQtySubscriber())!!)
    }

    /**
     * Calls getEditPickQty with the token, device id and request. Failures while building are
     * printed, and null is returned.
     */
    private fun doGetEditPickQtySummery(mEditPickQtyRequest: EditPickQtyRequest): Observable<EditPickQtyResponce>? {
        try {
            val editPickQty = getService()?.getEditPickQty(getAccessToken().toString(), getDeviceID().toString(), mEditPickQtyRequest)
            return editPickQty?.subscribeOn(getMscheduler()!!.backgroundThread())?.observeOn(getMscheduler()!!.mainThread())

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    private fun doEditPickQtySubscriber(): Subscriber<EditPickQtyResponce> {
        return object : DefaultSubscriber_v2<EditPickQtyResponce>(getMView()) {
            override fun onNext(responce: EditPickQtyResponce) {
                // Dereferenced with !!, so a view must be attached when the edit response arrives.
                mPickingView!!.showEditPickQtyResponce(responce)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                try {
                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            // Both branches hand an EditPickQtyResponce parsed from the error body
                            // to showEditPickQtyResponce.
                            mPickingView!!.showEditPickQtyResponce(it.getErrorBodyAs(EditPickQtyResponce::class.java) as EditPickQtyResponce)
                        } else {
                            mPickingView!!.showEditPickQtyResponce(it.getErrorBodyAs(EditPickQtyResponce::class.java) as EditPickQtyResponce)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }
    }

    /**------------------------------------------------
     *        Picking confirm Picking Completed
     * -------------------------------------------------*/
    override fun confirmPickingDetails(mConfirmPickingDetailsRequest: ConfirmPickingDetailsRequest) {
        // Confirms the picking details. The subscriber delivers the result to
        // showConfirmedPickingDetailsResponse.
        setSubscription(doConfirmPickingDetails(mConfirmPickingDetailsRequest)?.subscribe(doShowConfirmPickingDetailsResponse())!!)
    }

    /**
     * The public name says confirm, but the service method called is completePickingDetails. Its
     * response type is ConfirmPickingDetailsResponse.
     */
    private fun doConfirmPickingDetails(mConfirmPickingDetailsRequest: ConfirmPickingDetailsRequest): Observable<ConfirmPickingDetailsResponse>? {
        try {
            val confirmPickingDetails = getService()?.completePickingDetails(getAccessToken().toString(), getDeviceID().toString(), mConfirmPickingDetailsRequest)
            return confirmPickingDetails?.subscribeOn(getMscheduler()!!.backgroundThread())?.observeOn(getMscheduler()!!.mainThread())

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    private fun doShowConfirmPickingDetailsResponse(): Subscriber<ConfirmPickingDetailsResponse> {
        return object : DefaultSubscriber_v2<ConfirmPickingDetailsResponse>(getMView()) {
            override fun onNext(responce: ConfirmPickingDetailsResponse) {
                // Dereferenced with !!: a PickingView must be attached when the confirmation
                // arrives.
                mPickingView!!.showConfirmedPickingDetailsResponse(responce)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                try {

                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            // Whatever the kind, the error body is parsed as
                            // ConfirmPickingDetailsResponse and shown through the same method as a
                            // success.
                            mPickingView!!.showConfirmedPickingDetailsResponse(it.getErrorBodyAs(ConfirmPickingDetailsResponse::class.java) as ConfirmPickingDetailsResponse)
                        } else {
                            mPickingView!!.showConfirmedPickingDetailsResponse(it.getErrorBodyAs(ConfirmPickingDetailsResponse::class.java) as ConfirmPickingDetailsResponse)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }

    }

    /**-------------------------------------------------------
     *            Complete Picking Run
     * -------------------------------------------------------*/
    override fun completePickRun(completePikcRunRequest: CompletePikcRunRequest) {
        // Completes the pick run. The subscriber from doShowConfirmPickRunResponse handles
        // CompletePickRunResponse and feeds showCompletePickRunResponse.
        setSubscription(doCompletePickRun(completePikcRunRequest)?.subscribe(doShowConfirmPickRunResponse())!!)
    }

    /**
     * Calls completePickRun on the service with the token, device id and request. A failure while
     * building is printed and gives null.
     */
    private fun doCompletePickRun(completePikcRunRequest: CompletePikcRunRequest): Observable<CompletePickRunResponse>? {
        try {
            val confirmPickcRun = getService()?.completePickRun(getAccessToken().toString(), getDeviceID().toString(), completePikcRunRequest)
            return confirmPickcRun?.subscribeOn(getMscheduler()!!.backgroundThread())?.observeOn(getMscheduler()!!.mainThread())

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    private fun doShowConfirmPickRunResponse(): Subscriber<CompletePickRunResponse> {
        return object : DefaultSubscriber_v2<CompletePickRunResponse>(getMView()) {
            override fun onNext(responce: CompletePickRunResponse) {
                // Dereferenced with !!, so the view must be attached when the completion response
                // arrives.
                mPickingView!!.showCompletePickRunResponse(responce)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                try {
                    val exception: RetrofitException = throwable as RetrofitException
                    exception.let {
                        if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                            // Both branches parse the body as CompletePickRunResponse. An
                            // IOException while parsing leads to the generic error message
                            // instead.
                            mPickingView!!.showCompletePickRunResponse(it.getErrorBodyAs(CompletePickRunResponse::class.java) as CompletePickRunResponse)
                        } else {
                            mPickingView!!.showCompletePickRunResponse(it.getErrorBodyAs(CompletePickRunResponse::class.java) as CompletePickRunResponse)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mPickingView!!.showErrorMessage("An error occured. Please try again later.")
                }
            }
        }
    }
}
