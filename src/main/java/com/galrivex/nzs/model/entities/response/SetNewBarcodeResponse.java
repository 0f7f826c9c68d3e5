/*
 * Server response carrying a list of barcode records alongside the status fields it inherits.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.RecordBarcodeItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SetNewBarcodeResponse extends BaseServerResponse {

    public void setRecordBarcode(List<RecordBarcodeItem> recordBarcode) {
        RecordBarcode = recordBarcode;
    }

    public List<RecordBarcodeItem> getRecordBarcode() {
        return RecordBarcode;
    }

    /**
     * Package-visible, so its Parcelable wrapper in this package reads and assigns it directly;
     * null and empty are kept apart when parcelled.
     */
    List<RecordBarcodeItem> RecordBarcode;

}
