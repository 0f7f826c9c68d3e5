/*
 * Declares the callbacks a picking screen implements so that results of the picking workflow can
 * be pushed into it: zone and pick-slip lists, product details, picked and edited quantities,
 * leaving or completing a pick run, completed and outstanding products, summaries, reprints and
 * confirmed picking details. Each method takes one response object to display and returns nothing.
 * Plain text notices come through the inherited showMessage, while showErrorMessage is a separate
 * channel for failures.
 */
package com.galrivex.nzs.mvp.views.v2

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

interface PickingView : View_v2 {
    fun showPickingZones(mPickingZoneResponse: GetZoneListResponceData)
    fun showScanPickList(mScanPickSlipList: PickingScanSlipResponse)
    fun showProductDetails(mProductDetailsResponce: ProductDetailsResponce)
    fun showProductPicked(mPickedProductResponce: PickedProductResponce)
    fun showUpdatePickQty(mUpdatePickQtyResponce: UpdatePickQtyResponce)
    fun showEditPickQtyResponce(mEditPickQtyResponce: EditPickQtyResponce)

    /**
     * Leaving a run and completing a run have separate callbacks, so an implementation can react
     * to each outcome in its own way.
     */
    fun showLeavePickRunResponse(mleavePickRunResponse: LeavePickRunResponse)
    fun showCompletePickRunResponse(completePickRunResponse: CompletePickRunResponse)

    fun showCompletedProductsBySlip(mCompletedProductResponse: CompletedProductsResponse)
    fun showCompletedSlipsByZoneResponse(completeProductsByZoneResponse: CompleteProductsByZoneResponse)

    fun  showRePrintResponse(sRePrintResponse:RePrintResponse)
    fun showScanSlipList(mGetScanSlipListRequest: GetScanSlipListResponse)

    fun showProductListSummery(mProductListSummery: ProductListSummaryResponce)

    fun showProductOutstanding(mOutsTandingProduct: OutsTandingProductResponce)
    /**
     * Kept apart from the inherited showMessage so that an implementation can present failures
     * differently from ordinary notices.
     */
    fun showErrorMessage(message:String)
    fun showConfirmedPickingDetailsResponse(mConfirmedPickingDetailsResponse: ConfirmPickingDetailsResponse)
}
