/*
 * Copies a non-null Int and String from the constructor into nullable, reassignable properties.
 */
package com.galrivex.nzs.dto.kot_dto

class ScanEntry(scanEntryImage: Int, scanEntryText: String) {
    var scanEntryImage: Int? = null
    var scanEntryText: String? = null

    init {
        this.scanEntryImage = scanEntryImage
        this.scanEntryText = scanEntryText
    }
}
