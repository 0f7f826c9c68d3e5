/*
 * Declares the picking operations a presenter exposes. Each operation takes one request entity and
 * returns nothing, so results must reach the caller by some route other than a return value. All
 * but two of the request types are the same ones the NZSAPI_V2 methods send as bodies.
 */
package com.galrivex.nzs.mvp.presenters.v2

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

interface PickingPresenter {

    /**
     * PIckingListRequest here and PickingSlipDetailRequest in getPickingSlipDetail are the only
     * request types in this interface that no NZSAPI_V2 method accepts.
     */
    fun getPickingSlipList(mPickingListRequest: PIckingListRequest)

    fun getPickingSlipDetail(mPickingListDetails: PickingSlipDetailRequest)

    fun getScanPickSlipList(mScanPickSlipRequest: ScanPickSlipListRequest)

    fun getPickingZoneList(mPickingZoneRequest: GetZoneListRequest)

    fun getPickingSlipScan(mGetScanSlipListRequest: GetScanSlipListRequest)

    fun getRePrintRequest(mRePrintRequest: RePrintRequest)

    fun getProductListSummery(mProdcuctListSummery: ProductListSummeryRequest)

    fun getProductDetails(mProdcutDetailsRequest: ProductDetailsRequest)

    fun getUpdatePickQty(mUpdatePickQtyRequest: UpdatePickQtyRequest)

    fun getEditPickQty(mEditPickQtyRequest: EditPickQtyRequest)

    /**
     * Parameters here are non-nullable, whereas NZSAPI_V2 declares most bodies nullable, so a
     * Kotlin caller of this interface cannot pass a null request onward.
     */
    fun confirmPickingDetails(mConfirmPickingDetailsRequest:ConfirmPickingDetailsRequest)

    fun getOutstandingProduct(mOutstandingProductRequest:OutstandingProductRequest)

    fun getPickedProducts(mPickedProductRequest:PickedProductRequest)

    fun getCompletedProductBySlip(mPickingCompletedListRequest: PickingCompletedListRequest)

    /**
     * Takes PickingCompletedByZoneRequest, the body type of NZSAPI_V2.getCompletedProductsByZones,
     * while getCompletedProductBySlip takes the body type of getCompletedProductsBySlip.
     */
    fun getCompletedSlipByZone(mPickingCompletedByZoneRequest: PickingCompletedByZoneRequest)

    fun completePickRun(completePikcRunRequest: CompletePikcRunRequest)

    fun leavePickRun(mleavePickRequest: LeavePickRequest)

}
