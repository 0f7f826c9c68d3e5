/*
 * Shares three pieces of screen state through a ViewModel: badge counts, an update request and a
 * message. Each one is a private MutableLiveData seeded with a default instance and exposed as
 * read-only LiveData. Each setter replaces the whole object rather than changing single fields.
 */
package com.galrivex.nzs.dto.kot_dto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TabViewModel : ViewModel() {

    private val _badgeCounts = MutableLiveData<PickingOutstandingTabModel>(PickingOutstandingTabModel())
    var mBadgeCounts : LiveData<PickingOutstandingTabModel> = _badgeCounts

    private val _isUpdateRequest = MutableLiveData<ProductDetailsStatusData>(ProductDetailsStatusData())
    var mUpdateRequest : LiveData<ProductDetailsStatusData> = _isUpdateRequest

    private val _showMessage = MutableLiveData<PickingOutstandingShowMessage>(PickingOutstandingShowMessage())
    var mShowMessage : LiveData<PickingOutstandingShowMessage> = _showMessage

    /**
     * Because LiveData.setValue is used, these setters must be called on the main thread, and each
     * call notifies active observers at once.
     */
    fun setBadgeCount(value : PickingOutstandingTabModel) {
        _badgeCounts.setValue(value)
    }

    fun setUpdateRequest(value : ProductDetailsStatusData) {
        _isUpdateRequest.setValue(value)
    }

    fun setMessage(value : PickingOutstandingShowMessage) {
        _showMessage.setValue(value)
    }
}
