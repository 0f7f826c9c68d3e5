/*
 * Implements PickingService by forwarding each call to a matching NZSAPI_V2 endpoint. Every method
 * asks the injected Service_v2 for an NZSAPI_V2 instance through buildService, passes the token,
 * guId and request through unchanged, and applies observeOn(AndroidSchedulers.mainThread()) so
 * that results and errors reach subscribers on the Android main thread. No state is kept besides
 * the injected Service_v2, and this class never subscribes, so nothing reaches subscribers until a
 * caller subscribes to the returned Observable.
 */
package com.galrivex.nzs.domain.v2

import com.galrivex.nzs.model.entities.request.v2.CompletePikcRunRequest
import com.galrivex.nzs.model.entities.request.v2.ConfirmPickingDetailsRequest
import com.galrivex.nzs.model.entities.request.v2.EditPickQtyRequest
import com.galrivex.nzs.model.entities.request.v2.GetScanSlipListRequest
import com.galrivex.nzs.model.entities.request.v2.GetZoneListRequest
import com.galrivex.nzs.model.entities.request.v2.LeavePickRequest
import com.galrivex.nzs.model.entities.request.v2.OutstandingProductRequest
import com.galrivex.nzs.model.entities.request.v2.PickedProductRequest
import com.galrivex.nzs.model.entities.request.v2.PickingCompletedByZoneRequest
import com.galrivex.nzs.model.entities.request.v2.PickingCompletedListRequest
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
import com.galrivex.nzs.model.rest.NZSAPI_V2
import com.galrivex.nzs.model.rest.Service_v2

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * mNZSService_v2 is the only field; it is supplied at construction, read by every method to build
 * the endpoint interface on each call, and not reassigned here.
 */
class PickingServiceImpl(private var mNZSService_v2: Service_v2): PickingService {


    /**
     * No non-null assertions are needed because the interface types token and guId as non-null
     * String; the request may be null and is forwarded as is.
     */
    override fun getZoneListService(access_token:String,guId:String,mGetZoneRequest: GetZoneListRequest?): Observable<GetZoneListResponceData>? {
        // Worked case: with token and guId set and mGetZoneRequest null, the null request goes
        // straight to getZoneList, and handling that null is left to NZSAPI_V2.
        return mNZSService_v2.buildService(NZSAPI_V2::class.java).getZoneList(access_token,guId,mGetZoneRequest)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Endpoint name differs from this method's name: it forwards to getScanSlip.
     */
    override fun getScanPickSlipSlip(access_token:String?,guId:String?,mScanPickListRequest: ScanPickSlipListRequest?): Observable<PickingScanSlipResponse>? {
        val service = mNZSService_v2.buildService(NZSAPI_V2::class.java)
        // The !! assertions run after buildService, so a null token or guId throws
        // NullPointerException from this method before the endpoint is called and before any
        // Observable exists; every method with nullable token and guId follows this pattern.
        return service.getScanSlip(access_token!!,guId!!,mScanPickListRequest)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Like getZoneListService, takes non-null token and guId and forwards them without assertions.
     */
    override fun getPickingSlipScan(access_token:String,guId:String,mGetScanSlipListRequest: GetScanSlipListRequest?):Observable<GetScanSlipListResponse>? {
        return mNZSService_v2.buildService(NZSAPI_V2::class.java).getPickingSlipScan(access_token,guId,mGetScanSlipListRequest)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The request is non-null by type, so only the token and guId are asserted.
     */
    override fun getProductListSummery(access_token:String?,guId:String?,mProductListSummeryRequest: ProductListSummeryRequest):Observable<ProductListSummaryResponce>?{
        val service = mNZSService_v2.buildService(NZSAPI_V2::class.java)
        return service.getProductListSummery(access_token!!,guId!!,mProductListSummeryRequest)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Forwards to getPickingSlipRePrint, not to an endpoint named like this method.
     */
    override fun getPickingReprint(access_token:String?,guId:String?,mRePrintRequest: RePrintRequest?):Observable<RePrintResponse>?{
        val service = mNZSService_v2.buildService(NZSAPI_V2::class.java)
        return service.getPickingSlipRePrint(access_token!!,guId!!,mRePrintRequest)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same build, assert, forward and main-thread pattern as getScanPickSlipSlip.
     */
    override fun getOutstandingProduct(access_token:String?,guId:String?,mOutstandingProductRequest: OutstandingProductRequest?):Observable<OutsTandingProductResponce>?{
        val service = mNZSService_v2.buildService(NZSAPI_V2::class.java)
        return service.getOutstandingProduct(access_token!!,guId!!,mOutstandingProductRequest)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * ProductDetailsResponce comes from the response package rather than response.v2, unlike every
     * other response type used here.
     */
    override fun getProductDetails(access_token:String?,guId:String?,mProductDetailsRequest: ProductDetailsRequest?):Observable<ProductDetailsResponce>?{
        val service = mNZSService_v2.buildService(NZSAPI_V2::class.java)
        return service.getProductDetails(access_token!!,guId!!,mProductDetailsRequest)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Forwards to the endpoint of the same name, getPickedProducts.
     */
    override fun getPickedProducts(access_token:String?,guId:String?,mPickedProductRequest: PickedProductRequest?):Observable<PickedProductResponce>?{
        val service = mNZSService_v2.buildService(NZSAPI_V2::class.java)
        return service.getPickedProducts(access_token!!,guId!!,mPickedProductRequest)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Updating and editing a pick quantity are separate endpoints: this one calls
     * getUpdatePickQty, while getEditPickQty below calls its own.
     */
    override fun getUpdatePickQty(access_token:String?,guId:String?,mUpdatePickQtyRequest: UpdatePickQtyRequest) : Observable<UpdatePickQtyResponce>?{
        val service = mNZSService_v2.buildService(NZSAPI_V2::class.java)
        return service.getUpdatePickQty(access_token!!,guId!!,mUpdatePickQtyRequest)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Forwards to getCompletedProductsBySlip with the completed-list request unchanged.
     */
    override fun getCompletedProductsBySlip(access_token:String?,guId:String?,mPickingCompletedListRequest: PickingCompletedListRequest?) : Observable<CompletedProductsResponse>?{
        val service = mNZSService_v2.buildService(NZSAPI_V2::class.java)
        return service.getCompletedProductsBySlip(access_token!!,guId!!,mPickingCompletedListRequest)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Forwards to LeavePickRun, whose name starts with an upper-case letter on NZSAPI_V2.
     */
    override fun leavePickingRun(access_token:String?,guId:String?,mLeavePickRequest: LeavePickRequest?): Observable<LeavePickRunResponse>? {
        val service = mNZSService_v2.buildService(NZSAPI_V2::class.java)
        return service.LeavePickRun(access_token!!,guId!!,mLeavePickRequest)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Forwards to getCompletedProductsByZones, plural, not to a method named like this one.
     */
    override fun getCompletedProductByZone(access_token:String?,guId:String?,pickingCompletedByZoneRequest: PickingCompletedByZoneRequest?): Observable<CompleteProductsByZoneResponse>? {
        val service = mNZSService_v2.buildService(NZSAPI_V2::class.java)
        return service.getCompletedProductsByZones(access_token!!,guId!!,pickingCompletedByZoneRequest)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The request is non-null by type, as with getProductListSummery and getUpdatePickQty.
     */
    override fun getEditPickQty(access_token:String?,guId:String?,mEditPickQtyRequest: EditPickQtyRequest): Observable<EditPickQtyResponce>? {
        val service = mNZSService_v2.buildService(NZSAPI_V2::class.java)
        return service.getEditPickQty(access_token!!,guId!!,mEditPickQtyRequest)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns a non-null Observable as the interface declares, and forwards to
     * getConfirmPickingDetails rather than to an endpoint named complete.
     */
    override fun completePickingDetails(access_token:String?,guId:String?,mConfirmPickingDetailsRequest: ConfirmPickingDetailsRequest?): Observable<ConfirmPickingDetailsResponse> {
        val service = mNZSService_v2.buildService(NZSAPI_V2::class.java)

        return service.getConfirmPickingDetails(access_token!!,guId!!,mConfirmPickingDetailsRequest)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Forwards to getCompletePickRun; the result type stays nullable to match the interface.
     */
    override fun completePickRun(access_token:String?,guId:String?,completePikcRunRequest:CompletePikcRunRequest?): Observable<CompletePickRunResponse>?{
        val service = mNZSService_v2.buildService(NZSAPI_V2::class.java)
        return service.getCompletePickRun(access_token!!,guId!!,completePikcRunRequest)
                .observeOn(AndroidSchedulers.mainThread())
    }

}
