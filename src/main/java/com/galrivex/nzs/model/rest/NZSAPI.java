/*
 * Declares the remote service's HTTP endpoints as Retrofit method signatures, each returning an
 * RxJava Observable of a typed reply, so callers make a request by subscribing instead of writing
 * request code. Retrofit builds a proxy for the interface: each method's annotation sets the verb
 * and relative path, @Header arguments fill the NzApiKey and GUID headers, @Query arguments go
 * into the query string, and a @Body object is serialized as the request body. A converter parses
 * the reply into the declared class, or into a raw Gson tree where a method returns JsonObject or
 * JsonElement. The interface keeps no state and enforces no order between calls; callers choose
 * which key, device id and sequence of calls to use.
 */
package com.galrivex.nzs.model.rest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.dto.BranchList;
import com.galrivex.nzs.dto.GetBinMaintenanceResponse;
import com.galrivex.nzs.dto.NearestLocation;
import com.galrivex.nzs.dto.Order;
import com.galrivex.nzs.dto.StockCustomerDetail;
import com.galrivex.nzs.dto.TradeAreaLevel;
import com.galrivex.nzs.model.entities.request.ContractorRequest;
import com.galrivex.nzs.model.entities.request.CreateOrderRequest;
import com.galrivex.nzs.model.entities.request.GetBinMaintenanceRequest;
import com.galrivex.nzs.model.entities.request.GetContractorByNameRequest;
import com.galrivex.nzs.model.entities.request.GetStockDetailRequest;
import com.galrivex.nzs.model.entities.request.LockUnlockRequest;
import com.galrivex.nzs.model.entities.request.LoginRequest;
import com.galrivex.nzs.model.entities.request.LogoutUserRequest;
import com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest;
import com.galrivex.nzs.model.entities.request.OcPrintOrderRequest;
import com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest;
import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.request.PaymentUpdateRequest;
import com.galrivex.nzs.model.entities.request.PoGetReciepDetailsRequest;
import com.galrivex.nzs.model.entities.request.PoWholeOrdereRecieptRequest;
import com.galrivex.nzs.model.entities.request.PreDispatchedOrderCompleteRequest;
import com.galrivex.nzs.model.entities.request.PrintLabelsRequest;
import com.galrivex.nzs.model.entities.request.PxPayRequest;
import com.galrivex.nzs.model.entities.request.ReceivedProductItemRequest;
import com.galrivex.nzs.model.entities.request.RegistrationRequest;
import com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest;
import com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest;
import com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest;
import com.galrivex.nzs.model.entities.request.SignatureRequest;
import com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest;
import com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest;
import com.galrivex.nzs.model.entities.request.UnlockPickingSlipRequest;
import com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest;
import com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest;
import com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest;
import com.galrivex.nzs.model.entities.response.AddLabelResponse;
import com.galrivex.nzs.model.entities.response.AppStatusResponse;
import com.galrivex.nzs.model.entities.response.BranchLocationsResponse;
import com.galrivex.nzs.model.entities.response.CatalogResponse;
import com.galrivex.nzs.model.entities.response.CompleteAndPrintOrderResponse;
import com.galrivex.nzs.model.entities.response.CompleteOrderResponse;
import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.DefaultResponse;
import com.galrivex.nzs.model.entities.response.DeleteSignatureResponse;
import com.galrivex.nzs.model.entities.response.FeaturedItemResponse;
import com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse;
import com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse;
import com.galrivex.nzs.model.entities.response.FreezeStockRoomResponse;
import com.galrivex.nzs.model.entities.response.GenerateReportResponse;
import com.galrivex.nzs.model.entities.response.GetCountListConsignmentSockResponse;
import com.galrivex.nzs.model.entities.response.GetCountListMainSockResponse;
import com.galrivex.nzs.model.entities.response.GetOrderLineResponse;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.GuestUserResponse;
import com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse;
import com.galrivex.nzs.model.entities.response.ListMissingProductsResponse;
import com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse;
import com.galrivex.nzs.model.entities.response.LockUnlockResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.LogoutUserResponse;
import com.galrivex.nzs.model.entities.response.OcConfirmOrderLinesResponse;
import com.galrivex.nzs.model.entities.response.OcPickingSlipListResponse;
import com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse;
import com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse;
import com.galrivex.nzs.model.entities.response.OrderConfirmationResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.entities.response.OrderResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.POOutStandingDetailResponse;
import com.galrivex.nzs.model.entities.response.POWholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse;
import com.galrivex.nzs.model.entities.response.PxPayResponse;
import com.galrivex.nzs.model.entities.response.ReceiptOneOrMoreProductResponse;
import com.galrivex.nzs.model.entities.response.ReceivedProductItemResponse;
import com.galrivex.nzs.model.entities.response.RecordStockCountResponse;
import com.galrivex.nzs.model.entities.response.RegisterResponse;
import com.galrivex.nzs.model.entities.response.ResendConfirmResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordMailResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordWithResetKeyResponse;
import com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse;
import com.galrivex.nzs.model.entities.response.SignatureListResponse;
import com.galrivex.nzs.model.entities.response.SignatureResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustConfigResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse;
import com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;
import com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface NZSAPI {

    /**
     * Has no leading slash, so it resolves under the base URL's path. It posts a
     * PoWholeOrdereRecieptRequest and reads a POWholeOrderReceiptResponse, the same pair
     * poItemReceiptAPI uses on a different path. A change to either class therefore affects both
     * calls.
     */
    @POST("api/v2.0.6/POR/wholeorderreceipt")
    Observable<POWholeOrderReceiptResponse> getWholeOrderReceiptAPI(@Header("NzApiKey") String apiKey,
                                                                    @Header("GUID") String deviceId,
                                                                    @Body PoWholeOrdereRecieptRequest body);

    /**
     * Only the annotation strings reach the server, so the keys sent are customerNo, seqence and
     * orderNo exactly as written. Renaming the Java parameters changes nothing on the wire, but
     * editing an annotation string changes the request. Keys appear in the URL in argument order.
     */
    @GET("/api/v2.0.6/SIG/getorderheaderdetailbyorderno")
    Observable<OrderResponse> getOrderHeaderDetailByOrderNoAPI(@Header("NzApiKey") String apiKey,
                                                               @Header("GUID") String deviceId,
                                                               @Query("customerNo") String customerCode,
                                                               @Query("seqence") String sequence,
                                                               @Query("orderNo") String orderNumber);

    /**
     * Like every GET here, it has no body, so all selectors travel in the query string.
     * isOrderNumber is a String, so the caller's text is sent verbatim, and a null drops isOrderNo
     * entirely.
     */
    @GET("/api/v2.0.6/SIG/deletesignature")
    Observable<DeleteSignatureResponse> deleteSignatureAPI(@Header("NzApiKey") String apiKey,
                                                           @Header("GUID") String deviceId,
                                                           @Query("orderNo") String orderNumber,
                                                           @Query("isOrderNo") String isOrderNumber,
                                                           @Query("signatureType") String signatureType);

    /**
     * Uses the same three selectors as deleteSignatureAPI plus userEmail. Keys are emitted in
     * argument order: orderNo, userEmail, isOrderNo, then signatureType.
     */
    @GET("/api/v2.0.6/SIG/getsignatureslist")
    Observable<SignatureListResponse> getSignatureListAPI(@Header("NzApiKey") String apiKey,
                                                          @Header("GUID") String deviceId,
                                                          @Query("orderNo") String orderNumber,
                                                          @Query("userEmail") String userEmail,
                                                          @Query("isOrderNo") String isOrderNumber,
                                                          @Query("signatureType") String signatureType);

    /**
     * The GRN keys are lowercase (drporderno, useremail, ucode), while the STK endpoints use
     * uCode. Retrofit sends each key exactly as written, so copy the spelling per endpoint instead
     * of sharing one constant.
     */
    @GET("/api/v2.0.6/GRN/getwholeorder")
    Observable<WholeOrderResponse> getWholeOrderAPI(@Header("NzApiKey") String apiKey,
                                                    @Header("GUID") String deviceId,
                                                    @Query("drporderno") String drpOrderNumber,
                                                    @Query("useremail") String userEmail,
                                                    @Query("ucode") String uCode);

    /**
     * Parsed into OrderSkuListResponse, which getOrderProductItemsListAPI also returns from a VSOL
     * path. A field added to that class has to fit both replies.
     */
    @GET("/api/v2.0.6/GRN/getorderskulist")
    Observable<OrderSkuListResponse> getOrderSkuListAPI(@Header("NzApiKey") String apiKey,
                                                        @Header("GUID") String deviceId,
                                                        @Query("drporderno") String drpOrderNumber,
                                                        @Query("itemcode") String itemCode,
                                                        @Query("useremail") String userEmail);
    // get count list main store room
    @GET("/api/v2.0.6/STK/getCountListMainSTKR")
    Observable<GetCountListMainSockResponse> getCountListMainSockAPI(@Header("NzApiKey") String apiKey,
                                                                     @Header("GUID") String deviceId,
                                                                     @Query("stkrCode") String stkrCode,
                                                                     @Query("email") String email,
                                                                     @Query("uCode") String uCode);
    // get count list consignment store room
    @GET("/api/v2.0.6/STK/getCountListConsignmentSTKR")
    Observable<GetCountListConsignmentSockResponse> getCountListConsignmentSockAPI(@Header("NzApiKey") String apiKey,
                                                                                   @Header("GUID") String deviceId,
                                                                                   @Query("stkrCode") String stkrCode,
                                                                                   @Query("email") String email,
                                                                                   @Query("uCode") String uCode);

    /**
     * Sends stkrCode, countNumber, bin, lastRow, email and uCode in that order. If bin is null it
     * is dropped, so the URL carries the other five keys. The reply type is shared with three
     * sibling STK listings, so its fields must suit all four.
     */
    @GET("/api/v2.0.6/STK/outstandingItemsSortByBin")
    Observable<ItemMainListOutstandingResponse> getOutstandingItemsSortByBinAPI(@Header("NzApiKey") String apiKey,
                                                                                @Header("GUID") String deviceId,
                                                                                @Query("stkrCode") String stkrCode,
                                                                                @Query("countNumber") String countNumber,
                                                                                @Query("bin") String bin,
                                                                                @Query("lastRow") String lastRow,
                                                                                @Query("email") String email,
                                                                                @Query("uCode") String uCode);

    /**
     * Same keys as getOutstandingItemsSortByBinAPI minus bin, on a different path, parsed into the
     * same ItemMainListOutstandingResponse.
     */
    @GET("/api/v2.0.6/STK/getOutstandingItemsForSTKRCount")
    Observable<ItemMainListOutstandingResponse> getOutstandingItemsForSTKRCountAPI(@Header("NzApiKey") String apiKey,
                                                                                   @Header("GUID") String deviceId,
                                                                                   @Query("stkrCode") String stkrCode,
                                                                                   @Query("countNumber") String countNumber,
                                                                                   @Query("lastRow") String lastRow,
                                                                                   @Query("email") String email,
                                                                                   @Query("uCode") String uCode);

    /**
     * Mirrors getOutstandingItemsSortByBinAPI key for key, differing only in the path segment
     * countedItemsSortByBin. Both replies are read into the same class.
     */
    @GET("/api/v2.0.6/STK/countedItemsSortByBin")
    Observable<ItemMainListOutstandingResponse> getCountedItemsSortByBinAPI(@Header("NzApiKey") String apiKey,
                                                                            @Header("GUID") String deviceId,
                                                                            @Query("stkrCode") String stkrCode,
                                                                            @Query("countNumber") String countNumber,
                                                                            @Query("bin") String bin,
                                                                            @Query("lastRow") String lastRow,
                                                                            @Query("email") String email,
                                                                            @Query("uCode") String uCode);

    /**
     * Counterpart of getOutstandingItemsForSTKRCountAPI on the counted path. It takes no bin key
     * and keeps the same reply type, so callers can handle counted and outstanding lists alike.
     */
    @GET("/api/v2.0.6/STK/getCountedItemsForSTKRCount")
    Observable<ItemMainListOutstandingResponse> getCountedItemsForSTKRCountAPI(@Header("NzApiKey") String apiKey,
                                                                               @Header("GUID") String deviceId,
                                                                               @Query("stkrCode") String stkrCode,
                                                                               @Query("countNumber") String countNumber,
                                                                               @Query("lastRow") String lastRow,
                                                                               @Query("email") String email,
                                                                               @Query("uCode") String uCode);

    /**
     * Hits the same path with the same keys as getProductDetailForSkuAPI below, but parses the
     * reply into BinItemResponse. Retrofit allows two methods on one path. A Gson-based converter
     * fills only the fields a target class declares and skips the rest of the JSON. isBarcode is
     * free text sent verbatim.
     */
    @GET("/api/v2.0.6/STK/getProductDetailForSku")
    Observable<BinItemResponse> getBinDetailForSkuAPI(@Header("NzApiKey") String apiKey,
                                                      @Header("GUID") String deviceId,
                                                      @Query("stkrCode") String stkrCode,
                                                      @Query("countNumber") String countNumber,
                                                      @Query("itemCode") String itemCode,
                                                      @Query("isBarcode") String isBarcode,
                                                      @Query("email") String email,
                                                      @Query("uCode") String uCode);

    /**
     * Same request as getBinDetailForSkuAPI. The only difference is that the JSON is read into
     * ProductByCodeFeaturedItemsResponse, so the caller picks the view of the reply it needs by
     * picking the method.
     */
    @GET("/api/v2.0.6/STK/getProductDetailForSku")
    Observable<ProductByCodeFeaturedItemsResponse> getProductDetailForSkuAPI(@Header("NzApiKey") String apiKey,
                                                                             @Header("GUID") String deviceId,
                                                                             @Query("stkrCode") String stkrCode,
                                                                             @Query("countNumber") String countNumber,
                                                                             @Query("itemCode") String itemCode,
                                                                             @Query("isBarcode") String isBarcode,
                                                                             @Query("email") String email,
                                                                             @Query("uCode") String uCode);

    @GET("/api/v2.0.5/Catalog/getcatalogbycodes")
    Observable<JsonObject> getMultipleProductDetailsByProductCodesCodeAPI(@Header("NzApiKey") String apiKey,
                                                                          @Header("GUID") String deviceId,
                                                                          @Query("codes") ArrayList<String> webIDs,
                                                                          @Query("sequence") String sequence,
                                                                          @Query("customerNo") String customerNumber);

    /**
     * The path has no version segment and uses the key customerno in lowercase, unlike the
     * customerNo used by the versioned catalog calls. The capitalised Java name Sequence has no
     * effect on the request.
     */
    @GET("/api/Catalog/getproductbycode")
    Observable<ProductDetailByProductCodeResponse> getProductDetailByProductCodeAPI(@Header("NzApiKey") String apiKey,
                                                                                    @Header("GUID") String deviceId,
                                                                                    @Query("code") String productCode,
                                                                                    @Query("sequence") String Sequence,
                                                                                    @Query("customerno") String customerNo);

    /**
     * A relative path, resolved under the base URL's path. It sends code, sequence, customerno,
     * isfeatured, Email and contractor. isFeatured is a String, so the caller's text is sent as
     * is, and null values drop their keys.
     */
    @GET("api/Catalog/getproductbyproductcode")
    Observable<ProductByCodeFeaturedItemsResponse> getProductByCodeFeaturedItemsAPI(@Header("NzApiKey") String apiKey,
                                                                                    @Header("GUID") String deviceId,
                                                                                    @Query("code") String productCode,
                                                                                    @Query("sequence") String Sequence,
                                                                                    @Query("customerno") String customerNo,
                                                                                    @Query("isfeatured") String isFeatured,
                                                                                    @Query("Email") String email,
                                                                                    @Query("contractor") String contractor);

    /**
     * Takes one barcode per call as a single String under the key barcode, despite the plural Java
     * name. The contractor number goes under contractorNo rather than the contractor key used by
     * the non-versioned catalog lookups.
     */
    @GET("api/v2.0.5/catalog/getproductbybarcode")
    Observable<ProductByCodeFeaturedItemsResponse> getProductByBarcodeAPI(@Header("NzApiKey") String apiKey,
                                                                          @Header("GUID") String deviceId,
                                                                          @Query("customerNo") String customerNumber,
                                                                          @Query("sequence") String sequence,
                                                                          @Query("barcode") String barcodes,
                                                                          @Query("email") String email,
                                                                          @Query("contractorNo") String contractorNum);

    /**
     * Looks up a scanned barcode within a GRN order, using drporderno and useremail. The reply
     * goes into ProductByCodeFeaturedItemsResponse, the class shared by most product lookups here.
     */
    @GET("/api/v2.0.6/GRN/getscannedproduct")
    Observable<ProductByCodeFeaturedItemsResponse> getProductByOrderNoAPI(@Header("NzApiKey") String apiKey,
                                                                          @Header("GUID") String deviceId,
                                                                          @Query("barcode") String barcode,
                                                                          @Query("sequence") String sequence,
                                                                          @Query("customerno") String customerNo,
                                                                          @Query("drporderno") String drpOrderNumber,
                                                                          @Query("useremail") String userEmail,
                                                                          @Query("contractor") String contractor,
                                                                          @Query("uCode") String uCode);

    /**
     * Shares its path with getOrderProductItemsListAPI and sends the same six keys in a different
     * order, but reads the reply as ProductByCodeFeaturedItemsResponse instead of
     * OrderSkuListResponse. The credentials travel as useremail and passWord query keys.
     */
    @GET("/api/v2.0.6/VSOL/getproductlistbyproductcode")
    Observable<ProductByCodeFeaturedItemsResponse> getPreOrderItemDetailsAPI(@Header("NzApiKey") String apiKey,
                                                                             @Header("GUID") String deviceId,
                                                                             @Query("useremail") String userEmail,
                                                                             @Query("passWord") String password,
                                                                             @Query("orderNo") String orderNumber,
                                                                             @Query("productCode") String productCode,
                                                                             @Query("color") String color,
                                                                             @Query("size") String size);

    /**
     * Relative path under the base URL. The scanned value goes in the code key next to ponumber,
     * and contractorNo is sent under the key contractor.
     */
    @GET("api/v2.0.6/POR/getproductdetailsforbarcode")
    Observable<ProductByCodeFeaturedItemsResponse> getPoItemByProductCodeAPI(@Header("NzApiKey") String apiKey,
                                                                             @Header("GUID") String deviceId,
                                                                             @Query("ponumber") String poNumber,
                                                                             @Query("code") String productCode,
                                                                             @Query("sequence") String sequence,
                                                                             @Query("customerNo") String customerNo,
                                                                             @Query("email") String email,
                                                                             @Query("contractor") String contractorNo,
                                                                             @Query("uCode") String uCode);

    /**
     * Twin of getPoItemByProductCodeAPI. It swaps the code key for webId and keeps every other key
     * and the reply type, so both lookups can feed the same handling.
     */
    @GET("api/v2.0.6/POR/getproductdetailsforwebid")
    Observable<ProductByCodeFeaturedItemsResponse> getPoItemByWebIdAPI(@Header("NzApiKey") String apiKey,
                                                                       @Header("GUID") String deviceId,
                                                                       @Query("ponumber") String poNumber,
                                                                       @Query("webId") String webId,
                                                                       @Query("sequence") String sequence,
                                                                       @Query("customerNo") String customerNo,
                                                                       @Query("email") String email,
                                                                       @Query("contractor") String contractorNo,
                                                                       @Query("uCode") String uCode);

    /**
     * Sends sku, sequence, customerno, drporderno, useremail and contractor on the GRN path. No
     * uCode key is declared, unlike the scanned-product call on the same GRN prefix.
     */
    @GET("/api/v2.0.6/GRN/getproductdetailsbysku")
    Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsBySkuAPI(@Header("NzApiKey") String apiKey,
                                                                             @Header("GUID") String deviceId,
                                                                             @Query("sku") String sku,
                                                                             @Query("sequence") String sequence,
                                                                             @Query("customerno") String customerNo,
                                                                             @Query("drporderno") String drpOrderNo,
                                                                             @Query("useremail") String userEmail,
                                                                             @Query("contractor") String contractor);

    /**
     * Shares its path with getStandardCustomerSearchAPI and adds Keyword. With a null keyword,
     * Retrofit drops the key, so the URL is identical to the one the other method builds from the
     * same four values.
     */
    @GET("/api/Customer/StandardCustomerSearch")
    Observable<CustomerSearchResponse> getCustomerStandardSearchAPI(@Header("NzApiKey") String apiKey,
                                                                    @Header("GUID") String deviceId,
                                                                    @Query("CustomerName") String customer,
                                                                    @Query("Region") String region,
                                                                    @Query("MerchantID") String merchantID,
                                                                    @Query("PGroup") String pGroup,
                                                                    @Query("Keyword") String keyword);

    /**
     * start and limit are ints, so they can't be null and are always sent. start 0 and limit 20
     * give start=0&limit=20. The other four String keys disappear when null.
     */
    @GET("/api/FeaturedItem/List")
    Observable<FeaturedItemResponse> getFeaturedItemAPI(@Header("NzApiKey") String apiKey,
                                                        @Header("GUID") String deviceId,
                                                        @Query("customerNumber") String customerNumber,
                                                        @Query("contractNumber") String contractNumber,
                                                        @Query("industryCode") String industryCode,
                                                        @Query("deliverySequence") String deliverySequence,
                                                        @Query("start") int start,
                                                        @Query("limit") int limit);

    /**
     * Sends just CustomerName and sequence, and reads a SingleSearchResponse, the type
     * getCashSalesUserInfoAPI also returns.
     */
    @GET("/api/Customer/SingleSearch")
    Observable<SingleSearchResponse> getSingleSearchAPI(@Header("NzApiKey") String apiKey,
                                                        @Header("GUID") String deviceId,
                                                        @Query("CustomerName") String customerName,
                                                        @Query("sequence") String sequence);

    /**
     * One query key, stkrCode, filled from the stkrCodde argument. A null argument sends the
     * request with no query string at all.
     */
    @GET("/api/Customer/cashsalesuserinfo")
    Observable<SingleSearchResponse> getCashSalesUserInfoAPI(@Header("NzApiKey") String apiKey,
                                                             @Header("GUID") String deviceId,
                                                             @Query("stkrCode") String stkrCodde);

    /**
     * Takes the same five filters as getCustomerStandardSearchAPI plus NextIndex, as a String on a
     * different path. A null NextIndex drops that key.
     */
    @GET("/api/Customer/Search")
    Observable<CustomerSearchResponse> getCustomerSearchAPI(@Header("NzApiKey") String apiKey,
                                                            @Header("GUID") String deviceId,
                                                            @Query("CustomerName") String customer,
                                                            @Query("Region") String region,
                                                            @Query("MerchantID") String merchantID,
                                                            @Query("PGroup") String pgoup,
                                                            @Query("Keyword") String keyword,
                                                            @Query("NextIndex") String nextIndex);

    /**
     * A GET with StockRoomCode and BarCode, parsed into ContractorResponse, the reply type shared
     * by all four contractor calls.
     */
    @GET("api/Contractor/GetContractor")
    Observable<ContractorResponse> getContractorAPI(@Header("NzApiKey") String apiKey,
                                                    @Header("GUID") String deviceId,
                                                    @Query("StockRoomCode") String stockRoomCode,
                                                    @Query("BarCode") String barCode);

    /**
     * A POST whose GetContractorByNameRequest is serialized into the body by the converter.
     * Passing null throws before any request is made.
     */
    @POST(" api/Contractor/GetContractorByName")
    Observable<ContractorResponse> getContractorByNameAPI(@Header("NzApiKey") String apiKey,
                                                          @Header("GUID") String deviceId,
                                                          @Body GetContractorByNameRequest body);

    /**
     * Posts a ContractorRequest and reads a ContractorResponse, the same pair the update call
     * uses.
     */
    @POST(" api/Contractor/AddContractor")
    Observable<ContractorResponse> doAddContractorAPI(@Header("NzApiKey") String apiKey,
                                                      @Header("GUID") String deviceId,
                                                      @Body ContractorRequest body);

    /**
     * Identical in shape to doAddContractorAPI; only the path decides between add and update. The
     * path is relative, so it resolves under the base URL's path.
     */
    @POST("api/Contractor/UpdateContractor")
    Observable<ContractorResponse> doUpdateContractorAPI(@Header("NzApiKey") String apiKey,
                                                         @Header("GUID") String deviceId,
                                                         @Body ContractorRequest body);

    /**
     * Declares no parameters and so sets neither NzApiKey nor GUID. Only what the client adds on
     * its own goes with this request.
     */
    @GET("/api/Setting/AppStatus")
    Observable<AppStatusResponse> getAppStatusAPI();

    /**
     * Carries the GUID header but no NzApiKey. The countyCode argument is sent as code. The reply
     * is a top-level JSON array, read straight into a List rather than a wrapper object.
     */
    @GET("/api/contact/tradeareas")
    Observable<List<TradeAreaLevel>> getTradeAreaLevelOneAPI(@Header("GUID") String deviceId,
                                                             @Query("code") String countyCode);

    /**
     * Sends the barcode argument under the generic key code and needs both headers.
     */
    @GET("/api/Account/GetappUserNameByCode")
    Observable<UserNameByCodeResponse> getUserNameByCodeAPI(@Header("NzApiKey") String apiKey,
                                                            @Header("GUID") String deviceId,
                                                            @Query("code") String barcode);

    /**
     * Keys are customer, sequence and order, unlike the orderNo and customerNo keys on the
     * versioned order endpoints.
     */
    @GET("/api/order/getorderdetails")
    Observable<OrderDetailResponse> getOrderDetailAPI(@Header("NzApiKey") String apiKey,
                                                      @Header("GUID") String deviceId,
                                                      @Query("customer") String customer,
                                                      @Query("sequence") String sequence,
                                                      @Query("order") String order);

    /**
     * start and end are primitive ints and always sent; start 0 and end 19 give start=0&end=19.
     * The reply is a top-level array read as List<Order>. A null status or keyword drops that key.
     */
    @GET("/api/order/getorderheaders")
    Observable<List<Order>> getOrderAPI(@Header("NzApiKey") String apiKey,
                                        @Header("GUID") String deviceId,
                                        @Query("customer") String customer,
                                        @Query("start") int start,
                                        @Query("end") int end,
                                        @Query("status") String status,
                                        @Query("sequence") String sequence,
                                        @Query("keyword") String keyword);

    /**
     * Latitude and longitude are Strings, so the caller controls formatting.
     * String.valueOf(-36.85) sends latitude=-36.85, and Retrofit percent-encodes the value itself,
     * so callers should pass it unencoded.
     */
    @GET("/api/contact/nearest")
    Observable<List<NearestLocation>> getNearestLocationsAPI(@Header("NzApiKey") String apiKey,
                                                             @Header("GUID") String deviceId,
                                                             @Query("latitude") String lat,
                                                             @Query("longitude") String lng);

    /**
     * The orderConfirmation copy of the barcode lookup. It returns OcProductDetailsWebIdResponse,
     * while the VSOL path of the same name below returns ProductByCodeFeaturedItemsResponse. The
     * keys include seqence and barCode as spelled.
     */
    @GET("/api/v2.0.6/orderConfirmation/getproductdetailsconfirmdrpforbarcode")
    Observable<OcProductDetailsWebIdResponse> getProductDetailsBarcodeAPI(@Header("NzApiKey") String apiKey,
                                                                          @Header("GUID") String deviceId,
                                                                          @Query("orderNo") String orderno,
                                                                          @Query("customerNo") String customerNo,
                                                                          @Query("seqence") String sequence,
                                                                          @Query("barCode") String barcode,
                                                                          @Query("useremail") String useremail,
                                                                          @Query("contractor") String contractor);

    /**
     * Same six keys as getProductDetailsBarcodeAPI, under the VSOL prefix, parsed into the shared
     * product reply type.
     */
    @GET("/api/v2.0.6/VSOL/getproductdetailsconfirmdrpforbarcode")
    Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsConfirmDrpForBarcodeAPI(@Header("NzApiKey") String apiKey,
                                                                                             @Header("GUID") String deviceId,
                                                                                             @Query("orderNo") String orderno,
                                                                                             @Query("customerNo") String customerNo,
                                                                                             @Query("seqence") String sequence,
                                                                                             @Query("barCode") String barcode,
                                                                                             @Query("useremail") String useremail,
                                                                                             @Query("contractor") String contractor);


    /**
     * Same path as getPreOrderItemDetailsAPI. Keys are emitted in the order orderNo, productCode,
     * useremail, passWord, size, color, and the reply is read as OrderSkuListResponse.
     */
    @GET("/api/v2.0.6/VSOL/getproductlistbyproductcode")
    Observable<OrderSkuListResponse> getOrderProductItemsListAPI(@Header("NzApiKey") String apiKey,
                                                                 @Header("GUID") String deviceId,
                                                                 @Query("orderNo") String orderno,
                                                                 @Query("productCode") String productCode,
                                                                 @Query("useremail") String useremail,
                                                                 @Query("passWord") String passWord,
                                                                 @Query("size") String size,
                                                                 @Query("color") String color);

    /**
     * Differs from the VSOL web-id lookup in three ways: its path reads confirmdsforwebid, it adds
     * a lineNo key, and it parses into OcProductDetailsWebIdResponse. A null lineNo drops that
     * key.
     */
    @GET("/api/v2.0.6/orderConfirmation/getproductdetailsconfirmdsforwebid")
    Observable<OcProductDetailsWebIdResponse> getProductDetailsWebIdAPI(@Header("NzApiKey") String apiKey,
                                                                        @Header("GUID") String deviceId,
                                                                        @Query("webid") String webID,
                                                                        @Query("orderNo") String orderno,
                                                                        @Query("customerNo") String customerNo,
                                                                        @Query("seqence") String sequence,
                                                                        @Query("useremail") String email,
                                                                        @Query("contractor") String contractor,
                                                                        @Query("lineNo") String lineNo);

    /**
     * The VSOL web-id lookup has no lineNo and uses the shared ProductByCodeFeaturedItemsResponse.
     * Its key set otherwise matches the orderConfirmation variant.
     */
    @GET("/api/v2.0.6/VSOL/getproductdetailsconfirmdrpforwebid")
    Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsByWebIdAPI(@Header("NzApiKey") String apiKey,
                                                                               @Header("GUID") String deviceId,
                                                                               @Query("webid") String webID,
                                                                               @Query("orderNo") String orderno,
                                                                               @Query("customerNo") String customerNo,
                                                                               @Query("seqence") String sequence,
                                                                               @Query("useremail") String email,
                                                                               @Query("contractor") String contractor);

    /**
     * Needs only the two headers; the whole category list comes back in one CatalogResponse.
     */
    @GET("/api/catalog/getcategorylist")
    Observable<CatalogResponse> getCatalogAPI(@Header("NzApiKey") String apiKey,
                                              @Header("GUID") String deviceId);

    /**
     * Returns a raw JsonElement, so the caller must check whether it is an object or an array
     * before reading it. The category string goes under the key category, and start and limit are
     * always sent.
     */
    @GET("/api/Catalog/getcatalog")
    Observable<JsonElement> getProductListForCatalogAPI(@Header("NzApiKey") String apiKey,
                                                        @Header("GUID") String deviceId,
                                                        @Query("category") String categoryUrl,
                                                        @Query("start") int start,
                                                        @Query("limit") int limit,
                                                        @Query("sequence") String sequence,
                                                        @Query("customerNo") String customerNo);

    /**
     * The boolean barcode is always sent as true or false. Retrofit percent-encodes the keyword,
     * so a keyword containing spaces or '&' must be passed raw; pre-encoded text would be encoded
     * twice.
     */
    @GET("/api/v2.0.5/Catalog/getcatalogbykeyword")
    Observable<JsonElement> getProductListForSearchAPI(@Header("NzApiKey") String apiKey,
                                                       @Header("GUID") String deviceId,
                                                       @Query("keyword") String keyWord,
                                                       @Query("start") int start,
                                                       @Query("limit") int limit,
                                                       @Query("sequence") String sequence,
                                                       @Query("customerNo") String customerNo,
                                                       @Query("barcode") boolean barcode);

    /**
     * A relative path with no query, resolved under the base URL's path.
     */
    @GET("api/Setting/config")
    Observable<ConfigResponse> getConfigAPI(@Header("NzApiKey") String apiKey,
                                            @Header("GUID") String deviceId);

    /**
     * Reads the branches into a BranchLocationsResponse wrapper, whereas getLocationsAPI on
     * Contact/BranchList reads a bare array.
     */
    @GET("/api/Contact/ContactBranchList")
    Observable<BranchLocationsResponse> getBranchLocationsAPI(@Header("NzApiKey") String apiKey,
                                                              @Header("GUID") String deviceId);

    /**
     * dateFrom and dateTo are opaque strings; the interface imposes no date format, so caller and
     * server must agree on one. A null bound drops that key.
     */
    @GET("/api/v2.0.6/REPORTS/generatereport")
    Observable<GenerateReportResponse> generateReportAPI(@Header("NzApiKey") String apiKey,
                                                         @Header("GUID") String deviceId,
                                                         @Query("contractorCode") String contractorCode,
                                                         @Query("useremail") String userEmail,
                                                         @Query("dateFrom") String dateFrom,
                                                         @Query("dateTo") String dateTo);

    /**
     * The four-filter form of the standard search; see getCustomerStandardSearchAPI for the
     * Keyword variant on the same path.
     */
    @GET("/api/Customer/StandardCustomerSearch")
    Observable<CustomerSearchResponse> getStandardCustomerSearchAPI(@Header("NzApiKey") String apiKey,
                                                                    @Header("GUID") String deviceId,
                                                                    @Query("CustomerName") String customer,
                                                                    @Query("Region") String region,
                                                                    @Query("MerchantID") String merchantID,
                                                                    @Query("PGroup") String pGroup);

    /**
     * Relative path that sends only the GUID header, with no NzApiKey argument.
     */
    @GET("api/Account/Guest")
    Observable<GuestUserResponse> getGuestUserAPI(@Header("GUID") String deviceId);

    /**
     * Sends only GUID; the RegistrationRequest body must be non-null or Retrofit throws.
     */
    @POST("/api/Account/Register")
    Observable<RegisterResponse> doRegisterAPI(@Header("GUID") String deviceId,
                                               @Body RegistrationRequest body);

    /**
     * Posts a ResetPasswordMailRequest with the GUID header only.
     */
    @POST("/api/Account/Reset")
    Observable<ResetPasswordMailResponse> doResetAPI(@Header("GUID") String deviceId,
                                                     @Body ResetPasswordMailRequest body);

    /**
     * A GET with the GUID header only; the email goes in the query under ResendKeyEmail.
     */
    @GET("api/Account/ResendConfirm")
    Observable<ResendConfirmResponse> doResendConfirmAPI(@Header("GUID") String deviceId,
                                                         @Query("ResendKeyEmail") String resendEmail);

    /**
     * Posts the reset-key request with only the GUID header and reads a
     * ResetPasswordWithResetKeyResponse.
     */
    @POST("/api/Account/ResetPassword")
    Observable<ResetPasswordWithResetKeyResponse> doResetPasswordWithResetKeyAPI(@Header("GUID") String deviceId,
                                                                                 @Body ResetPasswordWithResetKeyRequest body);

    /**
     * Sends only GUID plus the LoginRequest body. Its reply type, LoginResponse, is also used by
     * getMyDetailAPI and doUpdateMyDetailAPI, so that class has to fit all three replies.
     */
    @POST("/api/Account/Login")
    Observable<LoginResponse> doLoginAPI(@Header("GUID") String deviceId,
                                         @Body LoginRequest body);

    /**
     * Needs both headers and no query, and parses into the same LoginResponse as the login call.
     */
    @GET("/api/Account/MyDetail")
    Observable<LoginResponse> getMyDetailAPI(@Header("NzApiKey") String apiKey,
                                             @Header("GUID") String deviceId);

    /**
     * Relative path; posts UpdateMyDetailRequest and reads the shared LoginResponse.
     */
    @POST("api/Account/Update")
    Observable<LoginResponse> doUpdateMyDetailAPI(@Header("NzApiKey") String apiKey,
                                                  @Header("GUID") String deviceId,
                                                  @Body UpdateMyDetailRequest body);

    /**
     * Posts a LogoutUserRequest with both headers and reads a LogoutUserResponse.
     */
    @POST("api/Account/Logout?Email")
    Observable<LogoutUserResponse> doLogoutUserAPI(@Header("NzApiKey") String apiKey,
                                                   @Header("GUID") String deviceId,
                                                   @Body LogoutUserRequest body);

    //default order
    @POST("/api/v2.0.6/VSOL/confirmorderlines")
    Observable<CompleteOrderResponse> completeOrderAPI(@Header("NzApiKey") String apiKey,
                                                       @Header("GUID") String deviceId,
                                                       @Body PreDispatchedOrderCompleteRequest body);

    /**
     * The reply is a top-level JSON array read as List<BranchList>, with no wrapper object.
     */
    @GET("/api/Contact/BranchList")
    Observable<List<BranchList>> getLocationsAPI(@Header("NzApiKey") String apiKey,
                                                 @Header("GUID") String deviceId);

    /**
     * productCode, color and size go into the query; null color or size drops that key. It has the
     * same keys as getDGDetailsOcAPI but uses the VSOL prefix.
     */
    @GET("/api/v2.0.6/VSOL/getdgdetails")
    Observable<DGDetailsResponse> getDGDetailsAPI(@Header("NzApiKey") String apiKey,
                                                  @Header("GUID") String deviceId,
                                                  @Query("productCode") String proCode,
                                                  @Query("color") String color,
                                                  @Query("size") String size);

    /**
     * Identical to getDGDetailsAPI apart from the orderConfirmation prefix; both read
     * DGDetailsResponse.
     */
    @GET("/api/v2.0.6/orderConfirmation/getdgdetails")
    Observable<DGDetailsResponse> getDGDetailsOcAPI(@Header("NzApiKey") String apiKey,
                                                    @Header("GUID") String deviceId,
                                                    @Query("productCode") String proCode,
                                                    @Query("color") String color,
                                                    @Query("size") String size);

    /**
     * The four keys are sent in the order orderNo, webid, useremail, password. The key is
     * lowercase password here, unlike the passWord used by other VSOL calls.
     */
    @GET("/api/v2.0.6/VSOL/getwhopickupinformation")
    Observable<WhoPickThisResponse> getWhopickupInfomationAPI(@Header("NzApiKey") String apiKey,
                                                              @Header("GUID") String deviceId,
                                                              @Query("orderNo") String orderno,
                                                              @Query("webid") String webId,
                                                              @Query("useremail") String userEmail,
                                                              @Query("password") String password);

    /**
     * Same keys as getWhopickupInfomationAPI, with useremail placed before webid, under the
     * orderConfirmation prefix.
     */
    @GET("/api/v2.0.6/orderConfirmation/getwhopickupinformation")
    Observable<WhoPickThisResponse> getWhopickupInfomationOcAPI(@Header("NzApiKey") String apiKey,
                                                                @Header("GUID") String deviceId,
                                                                @Query("orderNo") String orderno,
                                                                @Query("useremail") String userEmail,
                                                                @Query("webid") String webId,
                                                                @Query("password") String password);

    //Signature
    @POST("/api/v2.0.6/SIG/submitsignature")
    Observable<SignatureResponse> signatureAPI(@Header("NzApiKey") String apiKey,
                                               @Header("GUID") String deviceId,
                                               @Body SignatureRequest body);

    //order complete print
    @GET("/api/v2.0.6/VSOL/printdrporderproducts")
    Observable<CompleteAndPrintOrderResponse> completeAndPrintOrderAPI(@Header("NzApiKey") String apiKey,
                                                                       @Header("GUID") String deviceId,
                                                                       @Query("orderNo") String orderno,
                                                                       @Query("useremail") String UserEmail,
                                                                       @Query("passWord") String passwords);

    //Lock and unlock
    @POST("api/v2.0.6/POR/lockunlock")
    Observable<LockUnlockResponse> lockUnlockAPI(@Header("NzApiKey") String apiKey,
                                                 @Header("GUID") String deviceId,
                                                 @Body LockUnlockRequest body);

    /**
     * Posts a WholeOrderReceiptRequest to GRN/receivedwholeorder; a null body throws before
     * sending.
     */
    @POST("/api/v2.0.6/GRN/receivedwholeorder")
    Observable<WholeOrderReceiptResponse> wholeOrderReceiptOrderAPI(@Header("NzApiKey") String apiKey,
                                                                    @Header("GUID") String deviceId,
                                                                    @Body WholeOrderReceiptRequest body);

    /**
     * Posts to GRN/receivedorderitems with an UpdateReceiptProductRequest and reads an
     * UpdateReceiptProductResponse.
     */
    @POST("/api/v2.0.6/GRN/receivedorderitems")
    Observable<UpdateReceiptProductResponse> updateReceiptProductAPI(@Header("NzApiKey") String apiKey,
                                                                     @Header("GUID") String deviceId,
                                                                     @Body UpdateReceiptProductRequest body);

    /**
     * A POST with an OcPrintOrderRequest body, whereas the VSOL printdrporderproducts call above
     * is a GET that passes its values in the query.
     */
    @POST("/api/v2.0.6/orderConfirmation/printdrporderproducts")
    Observable<OcPrintOrderProductsResponse> printOrderProductsAPI(@Header("NzApiKey") String apiKey,
                                                                   @Header("GUID") String deviceId,
                                                                   @Body OcPrintOrderRequest body);


    /**
     * Sends ten query keys, among them nationalContract, coperateCode as spelled, location filled
     * from urlLocation, and lastRow. Any of these left null is omitted from the URL.
     */
    @GET("/api/v2.0.6/orderConfirmation/getpickinglist")
    Observable<OcPickingSlipListResponse> getPickingListAPI(@Header("NzApiKey") String apiKey,
                                                            @Header("GUID") String deviceId,
                                                            @Query("password") String password,
                                                            @Query("useremail") String useremail,
                                                            @Query("sequence") String sequence,
                                                            @Query("nationalContract") String nationalContract,
                                                            @Query("coperateCode") String coperateCode,
                                                            @Query("location") String urlLocation,
                                                            @Query("customerNo") String customerNo,
                                                            @Query("lastRow") String lastRow);

    /**
     * Sends orderNo, passWord and useremail, and reads an OrderConfirmationResponse.
     */
    @GET("/api/v2.0.6/orderConfirmation/scanpickingslipordernumber")
    Observable<OrderConfirmationResponse> scanOrderNumbersAPI(@Header("NzApiKey") String apiKey,
                                                              @Header("GUID") String deviceId,
                                                              @Query("orderNo") String orderNumber,
                                                              @Query("passWord") String password,
                                                              @Query("useremail") String userEmail);

    /**
     * Reads OcConfirmOrderLinesResponse, the same type confirmOrderLinesAPI returns, so a caller
     * can handle both replies with one code path.
     */
    @POST("/api/v2.0.6/orderConfirmation/unlockpickingslipnumber")
    Observable<OcConfirmOrderLinesResponse> unlockPickSlipNoAPI(@Header("NzApiKey") String apiKey,
                                                                @Header("GUID") String deviceId,
                                                                @Body UnlockPickingSlipRequest body);

    /**
     * Posts OcConfirmOrderLinesRequest on the orderConfirmation prefix; compare
     * completeAndPrintOrderAPI and completeOrderAPI, which use VSOL paths.
     */
    @POST("/api/v2.0.6/orderConfirmation/confirmorderlines")
    Observable<OcConfirmOrderLinesResponse> confirmOrderLinesAPI(@Header("NzApiKey") String apiKey,
                                                                 @Header("GUID") String deviceId,
                                                                 @Body OcConfirmOrderLinesRequest body);

    /**
     * VSOL/getorderdetails, not to be confused with order/getorderdetails in getOrderDetailAPI: it
     * uses different keys (orderNo, passWord, useremail) and a different reply class.
     */
    @GET("/api/v2.0.6/VSOL/getorderdetails")
    Observable<GetOrderLineResponse> getOrderLineAPI(@Header("NzApiKey") String apiKey,
                                                     @Header("GUID") String deviceId,
                                                     @Query("orderNo") String orderNo,
                                                     @Query("passWord") String password,
                                                     @Query("useremail") String userEmail);

    /**
     * The customer code goes under customerCode and the sequence under seqence, both exactly as
     * written.
     */
    @GET("/api/v2.0.6/VSOL/getorderreference")
    Observable<GetOrderReferanceResponse> getOrderReferenceAPI(@Header("NzApiKey") String apiKey,
                                                               @Header("GUID") String deviceId,
                                                               @Query("customerCode") String code,
                                                               @Query("seqence") String sequence);

    /**
     * Posts a ReceivedProductItemRequest to ReceivedItem/GetReceivedProductByCode and reads a
     * ReceivedProductItemResponse.
     */
    @POST("/api/ReceivedItem/GetReceivedProductByCode")
    Observable<ReceivedProductItemResponse> getReceivedProductAPI(@Header("NzApiKey") String apiKey,
                                                                  @Header("GUID") String deviceId,
                                                                  @Body ReceivedProductItemRequest body);

    /**
     * Relative path; posts a PaymentUpdateRequest and reads the generic DefaultResponse.
     */
    @POST("api/Order/Update")
    Observable<DefaultResponse> orderUpdateAPI(@Header("NzApiKey") String apiKey,
                                               @Header("GUID") String deviceId,
                                               @Body PaymentUpdateRequest body);

    /**
     * Relative path; posts a PxPayRequest and reads a PxPayResponse.
     */
    @POST("api/Payment/pxpay")
    Observable<PxPayResponse> doPxPayAPI(@Header("NzApiKey") String apiKey,
                                         @Header("GUID") String deviceId,
                                         @Body PxPayRequest body);

    //Pre-Dispatched Addlabel PrintAPI
    @GET("/api/v2.0.6/GRN/drplabelprint")
    Observable<AddLabelResponse> addLabelAPI(@Header("NzApiKey") String apiKey,
                                             @Header("GUID") String deviceId,
                                             @Query("uCode") String uCode,
                                             @Query("userEmail") String userEmail,
                                             @Query("sku") String sku,
                                             @Query("itemcode") String itemcode,
                                             @Query("noOfLabels") String noOfLabels);

    /**
     * Relative path with a POST body. The device id argument is named GUID here, but the header it
     * fills is the same GUID header the other methods send.
     */
    @POST("api/v2.0.6/BinM/getbinmaintenance")
    Observable<GetBinMaintenanceResponse> getBinMaintenance(@Header("NzApiKey") String apiKey,
                                                            @Header("GUID") String GUID,
                                                            @Body GetBinMaintenanceRequest body);

    /**
     * Sends stkrCode, email and uCode to STK/listConsignmentSTKRforFreeze. The same three keys are
     * used by the next two consignment calls.
     */
    @GET("/api/v2.0.6/STK/listConsignmentSTKRforFreeze")
    Observable<FreezeByConsignmentStockRoomListResponse> getFreezeByConsignmentStockRoomsListAPI(@Header("NzApiKey") String apiKey,
                                                                                                 @Header("GUID") String GUID,
                                                                                                 @Query("stkrCode") String stkrCode,
                                                                                                 @Query("email") String email,
                                                                                                 @Query("uCode") String uCode);

    /**
     * Same three keys as the consignment list call. Its reply type,
     * FreezeByConsignmentStkRAvailableCountResponse, is also returned by the main-stockroom
     * availability call.
     */
    @GET("/api/v2.0.6/STK/consignmentSTKRItemsAvailable")
    Observable<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByConsignmentStkRAvailableCountAPI(@Header("NzApiKey") String apiKey,
                                                                                                          @Header("GUID") String GUID,
                                                                                                          @Query("stkrCode") String stkrCode,
                                                                                                          @Query("email") String email,
                                                                                                          @Query("uCode") String uCode);

    /**
     * A GET to STK/consignmentSTKRFreeze with no body; the stockroom, email and uCode all travel
     * in the query.
     */
    @GET("/api/v2.0.6/STK/consignmentSTKRFreeze")
    Observable<FreezeStockRoomResponse> freezeConsignmentStkRoomAPI(@Header("NzApiKey") String apiKey,
                                                                    @Header("GUID") String GUID,
                                                                    @Query("stkrCode") String stkrCode,
                                                                    @Query("email") String email,
                                                                    @Query("uCode") String uCode);

    /**
     * updateOrDelete is free text, so the caller's string picks the action on the server. It also
     * sends countNumber and the user and userCode keys instead of email and uCode.
     */
    @GET("/api/v2.0.6/STK/updateOrDeleteConsignmentSTKR")
    Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRAPI(@Header("NzApiKey") String apiKey,
                                                                            @Header("GUID") String GUID,
                                                                            @Query("stkrCode") String stkrCode,
                                                                            @Query("updateOrDelete") String updateOrDelete,
                                                                            @Query("countNumber") String countNumber,
                                                                            @Query("user") String user,
                                                                            @Query("userCode") String userCode);

    /**
     * Adds bin, startBCode and endBCode to the consignment key set. A null range bound drops its
     * key, so a call with only bin sends stkrCode, bin, email and uCode.
     */
    @GET("/api/v2.0.6/STK/mainSTKRItemsAvailable")
    Observable<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByMainStkRAvailableCountAPI(@Header("NzApiKey") String apiKey,
                                                                                                   @Header("GUID") String GUID,
                                                                                                   @Query("stkrCode") String stkrCode,
                                                                                                   @Query("bin") String bin,
                                                                                                   @Query("startBCode") String startBCode,
                                                                                                   @Query("endBCode") String endBCode,
                                                                                                   @Query("email") String email,
                                                                                                   @Query("uCode") String uCode);

    /**
     * Takes exactly the same six values as getFreezeByMainStkRAvailableCountAPI, in the same
     * order, but on the freeze path, and reads a FreezeStockRoomResponse.
     */
    @GET("/api/v2.0.6/STK/mainSTKRFreeze")
    Observable<FreezeStockRoomResponse> freezeMainStkRoomAPI(@Header("NzApiKey") String apiKey,
                                                             @Header("GUID") String GUID,
                                                             @Query("stkrCode") String stkrCode,
                                                             @Query("bin") String bin,
                                                             @Query("startBCode") String startBCode,
                                                             @Query("endBCode") String endBCode,
                                                             @Query("email") String email,
                                                             @Query("uCode") String uCode);

    /**
     * Main-stockroom twin of updateOrDeleteConsignmentSTKRAPI, with the same five keys and the
     * shared UpdateOrDeleteSTKRResponse.
     */
    @GET("/api/v2.0.6/STK/updateOrDeleteMainSTKR")
    Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRAPI(@Header("NzApiKey") String apiKey,
                                                                     @Header("GUID") String GUID,
                                                                     @Query("stkrCode") String stkrCode,
                                                                     @Query("updateOrDelete") String updateOrDelete,
                                                                     @Query("countNumber") String countNumber,
                                                                     @Query("user") String user,
                                                                     @Query("userCode") String userCode);

    /**
     * The quantity argument is sent as bin1Quantity and bin2Qty as bin2Quantity. Both are Strings,
     * so the caller formats numbers: quantity "3" sends bin1Quantity=3, and a null bin2Qty omits
     * bin2Quantity.
     */
    @GET("/api/v2.0.6/STK/recordStockCountForItem")
    Observable<RecordStockCountResponse> doRecordStockCountForItemAPI(@Header("NzApiKey") String apiKey,
                                                                      @Header("GUID") String GUID,
                                                                      @Query("bin") String bin,
                                                                      @Query("stkrCode") String stkrCode,
                                                                      @Query("countNumber") String countNumber,
                                                                      @Query("itemCode") String itemCode,
                                                                      @Query("bin1Quantity") String quantity,
                                                                      @Query("bin2Quantity") String bin2Qty,
                                                                      @Query("user") String user,
                                                                      @Query("isBarcode") String isBarcode,
                                                                      @Query("uCode") String uCode);

    /**
     * Sends stkrCode, countNumber, email and uCode, and reads a ListMissingProductsResponse.
     */
    @GET("/api/v2.0.6/STK/listmissingproduct")
    Observable<ListMissingProductsResponse> getListMissingProductsAPI(@Header("NzApiKey") String apiKey,
                                                                      @Header("GUID") String GUID,
                                                                      @Query("stkrCode") String stkrCode,
                                                                      @Query("countNumber") String countNumber,
                                                                      @Query("email") String email,
                                                                      @Query("uCode") String uCode);

    /**
     * Same keys as doLockItemBeforeCountAPI in the same order (uCode before email), on the unlock
     * path.
     */
    @GET("/api/v2.0.6/STK/unlockItemAfterCount")
    Observable<UnlockItemAfterCountResponse> doUnlockItemAfterCountAPI(@Header("NzApiKey") String apiKey,
                                                                       @Header("GUID") String GUID,
                                                                       @Query("stkrCode") String stkrCode,
                                                                       @Query("countNumber") String countNumber,
                                                                       @Query("itemCode") String itemCode,
                                                                       @Query("isBarcode") String isBarcode,
                                                                       @Query("uCode") String uCode,
                                                                       @Query("email") String email);

    /**
     * Mirrors doUnlockItemAfterCountAPI key for key. Only the path and the reply class differ.
     */
    @GET("/api/v2.0.6/STK/lockItemBeforeCount")
    Observable<LockItemBeforeCountResponse> doLockItemBeforeCountAPI(@Header("NzApiKey") String apiKey,
                                                                     @Header("GUID") String GUID,
                                                                     @Query("stkrCode") String stkrCode,
                                                                     @Query("countNumber") String countNumber,
                                                                     @Query("itemCode") String itemCode,
                                                                     @Query("isBarcode") String isBarcode,
                                                                     @Query("uCode") String uCode,
                                                                     @Query("email") String email);

    /**
     * Uses the user and userCode keys, as the update-or-delete calls do, rather than email and
     * uCode.
     */
    @GET("/api/v2.0.6/STK/printStockVariantReport")
    Observable<PrintStockVariantReportResponse> doPrintStockVariantReportAPI(@Header("NzApiKey") String apiKey,
                                                                             @Header("GUID") String GUID,
                                                                             @Query("stkrCode") String stkrCode,
                                                                             @Query("countNumber") String countNumber,
                                                                             @Query("user") String user,
                                                                             @Query("userCode") String userCode);

    /**
     * Reads the same GenerateReportResponse as generateReportAPI but sends userEmail in camel case
     * where that call sends useremail. The stockroom code goes under stockRoom.
     */
    @GET("/api/v2.0.6/REPORTS/submitstockstatusreport")
    Observable<GenerateReportResponse> generateStockStatusReportAPI(@Header("NzApiKey") String apiKey,
                                                                    @Header("GUID") String deviceId,
                                                                    @Query("userEmail") String useremail,
                                                                    @Query("stockRoom") String stockroomcode);

    /**
     * Relative path; posts a StockDiscrepancyRequest and reads a StockDiscrepancyResponse.
     */
    @POST("api/Stock/StockDiscrepancy")
    Observable<StockDiscrepancyResponse> doStockDiscrepancyAPI(@Header("NzApiKey") String apiKey,
                                                               @Header("GUID") String GUID,
                                                               @Body StockDiscrepancyRequest body);

    /**
     * Uses the same request and reply classes as getWholeOrderReceiptAPI on the poitemreceipt
     * path, so both calls change together when those classes change.
     */
    @POST("api/v2.0.6/POR/poitemreceipt")
    Observable<POWholeOrderReceiptResponse> poItemReceiptAPI(@Header("NzApiKey") String apiKey,
                                                             @Header("GUID") String deviceId,
                                                             @Body PoWholeOrdereRecieptRequest body);

    /**
     * Posts a PoGetReciepDetailsRequest, the same body type getReceiptDetailsAPI sends to
     * POR/getpurchaseorders, and reads a POOutStandingDetailResponse.
     */
    @POST("/api/v2.0.6/POR/getpodetails")
    Observable<POOutStandingDetailResponse> getPOOutStandingDetailsAPI(@Header("NzApiKey") String apiKey,
                                                                       @Header("GUID") String deviceId,
                                                                       @Body PoGetReciepDetailsRequest body);

    /**
     * Same request class as getPOOutStandingDetailsAPI; the path and the PoRecieptDetailsResponse
     * type tell the two calls apart.
     */
    @POST("/api/v2.0.6/POR/getpurchaseorders")
    Observable<PoRecieptDetailsResponse> getReceiptDetailsAPI(@Header("NzApiKey") String apiKey,
                                                              @Header("GUID") String deviceId,
                                                              @Body PoGetReciepDetailsRequest body);

    /**
     * A GET with uCode, userEmail and drpOrderNo keys, reading a ReceiptOneOrMoreProductResponse.
     */
    @GET("/api/v2.0.6/STK/receiptOneOrMoreProduct")
    Observable<ReceiptOneOrMoreProductResponse> getRecieptOneOrMoreProductAPI(@Header("NzApiKey") String apiKey,
                                                                              @Header("GUID") String deviceId,
                                                                              @Query("uCode") String uCode,
                                                                              @Query("userEmail") String userEmail,
                                                                              @Query("drpOrderNo") String drpOrderNo);

    /**
     * Shares OrderLockUnlockRequest and OrderLockUnlockResponse with unlockOrderAPI; only the path
     * decides between lock and unlock.
     */
    @POST("/api/v2.0.6/GRN/lockorder")
    Observable<OrderLockUnlockResponse> lockOrderAPI(@Header("NzApiKey") String apiKey,
                                                     @Header("GUID") String deviceId,
                                                     @Body OrderLockUnlockRequest body);

    /**
     * Same request and reply classes as lockOrderAPI, on the GRN/unlockorder path.
     */
    @POST("/api/v2.0.6/GRN/unlockorder")
    Observable<OrderLockUnlockResponse> unlockOrderAPI(@Header("NzApiKey") String apiKey,
                                                       @Header("GUID") String deviceId,
                                                       @Body OrderLockUnlockRequest body);

    /**
     * Posts a StkAdjustSubmitRequest under the stadjust prefix and reads a
     * StkAdjustSubmitResponse.
     */
    @POST("/api/v2.0.6/stadjust/submitstockadjustment")
    Observable<StkAdjustSubmitResponse> submitStkAdjustAPI(@Header("NzApiKey") String apiKey,
                                                           @Header("GUID") String deviceId,
                                                           @Body StkAdjustSubmitRequest body);

    /**
     * Sends email and usercode in lowercase for the stadjust endpoint, where STK calls use uCode.
     */
    @GET("/api/v2.0.6/stadjust/getstockdata")
    Observable<StkAdjustConfigResponse> getStockDataAPI(@Header("NzApiKey") String apiKey,
                                                        @Header("GUID") String deviceId,
                                                        @Query("email") String useremail,
                                                        @Query("usercode") String userCode);

    /**
     * Posts a SetNewBarcodeRequest to POR/setnewbarcode and reads a SetNewBarcodeResponse.
     */
    @POST("/api/v2.0.6/POR/setnewbarcode")
    Observable<SetNewBarcodeResponse> setNewBarcodeAPI(@Header("NzApiKey") String apiKey,
                                                       @Header("GUID") String deviceId,
                                                       @Body SetNewBarcodeRequest body);

    /**
     * Relative path, resolved under the base URL's path; posts a PrintLabelsRequest.
     */
    @POST("api/v2.0.6/POR/printlabels")
    Observable<PrintLabelsResponse> printLabelsAPI(@Header("NzApiKey") String apiKey,
                                                   @Header("GUID") String deviceId,
                                                   @Body PrintLabelsRequest body);

    /**
     * A POST whose reply is a top-level JSON array read straight into List<StockCustomerDetail>.
     */
    @POST("/api/Stock/GetStockDetailsNew")
    Observable<List<StockCustomerDetail>> getStockDetailsAPI(@Header("NzApiKey") String apiKey,
                                                             @Header("GUID") String deviceId,
                                                             @Body GetStockDetailRequest body);

    /**
     * Posts OcUpdateCountedQuantityRequest on the orderConfirmation prefix and reads an
     * UpdateCountedQuantityResponse.
     */
    @POST("/api/v2.0.6/orderConfirmation/updatecountedquantity")
    Observable<UpdateCountedQuantityResponse> updateCountedQuantityAPI(@Header("NzApiKey") String apiKey,
                                                                       @Header("GUID") String deviceId,
                                                                       @Body OcUpdateCountedQuantityRequest body);

    /**
     * Posts a CreateOrderRequest to Order/Create; the device id argument is named GUID and fills
     * the same header as elsewhere.
     */
    @POST("/api/Order/Create")
    Observable<CreateOrderResponse> doCreateOrderAPI(@Header("NzApiKey") String apiKey,
                                                     @Header("GUID") String GUID,
                                                     @Body CreateOrderRequest body);

    /**
     * The grand total is passed as a String under TotalValue, so its decimal format is whatever
     * the caller produces: "125.50" sends TotalValue=125.50. The sequence goes under
     * DeliverySequence.
     */
    @GET("/api/Price/CourierCharges")
    Observable<CourierChargesResponse> getCourierChargesAPI(@Header("NzApiKey") String apiKey,
                                                            @Header("GUID") String deviceId,
                                                            @Query("MerchantID") String merchantID,
                                                            @Query("TotalValue") String grandTotal,
                                                            @Query("DeliverySequence") String sequence);

}
