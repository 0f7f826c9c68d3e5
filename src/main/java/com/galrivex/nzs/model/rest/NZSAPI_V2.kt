/*
 * Describes the v2 picking server API as a Retrofit interface, from which Retrofit builds the
 * client at runtime. Every method becomes a POST to a fixed path under /api/apppicking. Each call
 * sends the caller's key in the NzApiKey header, a device identifier in the GUID header and one
 * request entity as the JSON body. It returns an RxJava 1 Observable of the matching response
 * entity. The methods share no state with each other, so any order of calls is the same to this
 * interface.
 */
package com.galrivex.nzs.model.rest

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

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

import rx.Observable

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root and drops any path
 * segment of the configured base URL; a base URL ending in /app/ still sends leavePickRun to
 * /api/apppicking/leavePickRun.
 */
interface NZSAPI_V2 {


    /**
     * Retrofit leaves out a header whose argument is null, so a null accessCode or guId sends the
     * request without NzApiKey or GUID instead of failing before the call.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/apppicking/leavePickRun")
    fun LeavePickRun(@Header("NzApiKey") accessCode: String?, @Header("GUID") guId: String?, @Body mLeavePickRequest: LeavePickRequest?): Observable<LeavePickRunResponse>


    @POST("/api/apppicking/getzoneslist")
    @Headers("Content-Type: application/json")
    fun getZoneList(@Header("NzApiKey") access_token: String?, @Header("GUID") guId: String?, @Body mGetZoneListRequest: GetZoneListRequest?): Observable<GetZoneListResponceData>


    /**
     * scanslip and scansliplist are separate endpoints: this one sends a ScanPickSlipListRequest
     * and returns a PickingScanSlipResponse, while getPickingSlipScan below sends a
     * GetScanSlipListRequest.
     */
    @POST("/api/apppicking/scanslip")
    @Headers("Content-Type: application/json")
    fun getScanSlip(@Header("NzApiKey") access_token: String?, @Header("GUID") guId: String?, @Body mScanPickListRequest: ScanPickSlipListRequest?): Observable<PickingScanSlipResponse>


    @POST("/api/apppicking/scansliplist")
    @Headers("Content-Type: application/json")
    fun getPickingSlipScan(@Header("NzApiKey") access_token: String?, @Header("GUID") guId: String?, @Body mGetScanSlipListRequest: GetScanSlipListRequest?): Observable<GetScanSlipListResponse>


    @Headers("Content-Type: application/json")
    @POST("/api/apppicking/slipreprint")
    fun getPickingSlipRePrint(@Header("NzApiKey") accessCode: String?, @Header("GUID") guId: String?, @Body mRePrintRequest: RePrintRequest?): Observable<RePrintResponse>


    /**
     * The body parameter is non-nullable here, as in getUpdatePickQty and getEditPickQty, so a
     * Kotlin caller of these three cannot compile a call with a null request.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/apppicking/getslipsdetails")
    fun getProductListSummery(@Header("NzApiKey") accessCode: String?, @Header("GUID") guId: String?, @Body mProductListSummeryRequest: ProductListSummeryRequest): Observable<ProductListSummaryResponce>


    /**
     * The response type comes from the response package rather than response.v2, unlike the other
     * methods in this interface.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/apppicking/getproductdetails")
    fun getProductDetails(@Header("NzApiKey") accessCode: String?, @Header("GUID") guId: String?, @Body mProductDetailsRequest: ProductDetailsRequest?): Observable<ProductDetailsResponce>


    @Headers("Content-Type: application/json")
    @POST("/api/apppicking/updatepickqty")
    fun getUpdatePickQty(@Header("NzApiKey") accessCode: String?, @Header("GUID") guId: String?, @Body mUpdatePickQtyRequest: UpdatePickQtyRequest): Observable<UpdatePickQtyResponce>


    @Headers("Content-Type: application/json")
    @POST("/api/apppicking/editquantity")
    fun getEditPickQty(@Header("NzApiKey") accessCode: String?, @Header("GUID") guId: String?, @Body mEditPickQtyRequest: EditPickQtyRequest): Observable<EditPickQtyResponce>


    @Headers("Content-Type: application/json")
    @POST("/api/apppicking/getconfirmpickingdetails")
    fun getConfirmPickingDetails(@Header("NzApiKey") accessCode: String?, @Header("GUID") guId: String?, @Body confirmPickingDetailsRequest: ConfirmPickingDetailsRequest?): Observable<ConfirmPickingDetailsResponse>


    /**
     * Paths are sent exactly as written, so the camel case here and the lowercase of paths such as
     * getzoneslist are part of the URL; changing the case changes the request.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/apppicking/getOutstandingProducts")
    fun getOutstandingProduct(@Header("NzApiKey") accessCode: String?, @Header("GUID") guId: String?, @Body mOutstandingProductRequest: OutstandingProductRequest?): Observable<OutsTandingProductResponce>


    @Headers("Content-Type: application/json")
    @POST("/api/apppicking/getPickedProducts")
    fun getPickedProducts(@Header("NzApiKey") accessCode: String?, @Header("GUID") guId: String?, @Body mPickedProductRequest: PickedProductRequest?): Observable<PickedProductResponce>


    @Headers("Content-Type: application/json")
    @POST("/api/apppicking/getCompletedProductsbySlips")
    fun getCompletedProductsBySlip(@Header("NzApiKey") accessCode: String?, @Header("GUID") guId: String?, @Body mPickingCompletedListRequest: PickingCompletedListRequest?): Observable<CompletedProductsResponse>


    /**
     * Same headers and nullable body as getCompletedProductsBySlip above, but with a different
     * path, request type and response type.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/apppicking/getCompletedProductsInNextZonebySlips")
    fun getCompletedProductsByZones(@Header("NzApiKey") accessCode: String?, @Header("GUID") guId: String?, @Body mPickingCompletedByZoneRequest: PickingCompletedByZoneRequest?): Observable<CompleteProductsByZoneResponse>


    /**
     * With Retrofit's RxJava adapter the Observable is cold: nothing is sent until it is
     * subscribed, and each new subscription sends the POST again.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/apppicking/completepickrun")
    fun getCompletePickRun(@Header("NzApiKey") accessCode: String?, @Header("GUID") guId: String?, @Body completePickRunRequest: CompletePikcRunRequest?): Observable<CompletePickRunResponse>
}
