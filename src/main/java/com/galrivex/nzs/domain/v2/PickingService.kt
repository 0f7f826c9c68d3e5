/*
 * Declares fifteen picking operations, each taking an access token and a guId first and a request
 * object last, and each returning an rx Observable of a typed response. PickingServiceImpl
 * supplies every body by forwarding to NZSAPI_V2. Nullability differs from method to method, and
 * the implementation relies on the declared types, so changing a parameter or return type here
 * changes what callers must supply or check.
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

import rx.Observable

/**
 * Extends Services_v2 with Any as its type argument; that interface declares no members, so every
 * operation a caller can use is listed below.
 */
interface PickingService :Services_v2<Any>{
    /**
     * Token and guId are non-null here, unlike most other methods, so a caller holding nullable
     * values must resolve them before calling; the request itself may be null.
     */
    fun getZoneListService(access_token:String,guId:String,mGetZoneRequest: GetZoneListRequest?): Observable<GetZoneListResponceData>?
    fun getScanPickSlipSlip(access_token:String?,guId:String?,mScanPickListRequest: ScanPickSlipListRequest?): Observable<PickingScanSlipResponse>?
    fun getPickingSlipScan(access_token:String,guId:String,mGetScanSlipListRequest: GetScanSlipListRequest?):Observable<GetScanSlipListResponse>?
    fun getProductListSummery(access_token:String?,guId:String?,mProductListSummeryRequest: ProductListSummeryRequest):Observable<ProductListSummaryResponce>?
    fun getPickingReprint(access_token:String?,guId:String?,mRePrintRequest: RePrintRequest?):Observable<RePrintResponse>?
    fun getOutstandingProduct(access_token:String?,guId:String?,mOutstandingProductRequest: OutstandingProductRequest?):Observable<OutsTandingProductResponce>?
    fun getProductDetails(access_token:String?,guId:String?,mProductDetailsRequest: ProductDetailsRequest?):Observable<ProductDetailsResponce>?
    fun getPickedProducts(access_token:String?,guId:String?,mPickedProductRequest: PickedProductRequest?):Observable<PickedProductResponce>?
    fun getUpdatePickQty(access_token:String?,guId:String?,mUpdatePickQtyRequest: UpdatePickQtyRequest) : Observable<UpdatePickQtyResponce>?
    fun getCompletedProductsBySlip(access_token:String?,guId:String?,mPickingCompletedListRequest: PickingCompletedListRequest?) :Observable<CompletedProductsResponse>?
    fun leavePickingRun(access_token:String?,guId:String?,mLeavePickRequest: LeavePickRequest?) :Observable<LeavePickRunResponse>?
    fun getCompletedProductByZone(access_token:String?,guId:String?,pickingCompletedByZoneRequest: PickingCompletedByZoneRequest?) :Observable<CompleteProductsByZoneResponse>?
    fun getEditPickQty(access_token:String?,guId:String?,mEditPickQtyRequest: EditPickQtyRequest):Observable<EditPickQtyResponce>?
    fun completePickingDetails(access_token:String?,guId:String?,mConfirmPickingDetailsRequest:ConfirmPickingDetailsRequest?):Observable<ConfirmPickingDetailsResponse>
    /**
     * Returns Observable?, so callers must null-check or use a safe call before subscribing.
     */
    fun completePickRun(access_token:String?,guId:String?,completePikcRunRequest:CompletePikcRunRequest?):Observable<CompletePickRunResponse>?
}
