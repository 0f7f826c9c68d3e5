/*
 * Declares two bin calls that each return an Observable: a product lookup that takes eight
 * positional strings, with isBarcode passed as a string, and a bin maintenance fetch that takes a
 * request object.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.dto.GetBinMaintenanceResponse;
import com.galrivex.nzs.model.entities.request.GetBinMaintenanceRequest;

import rx.Observable;

public interface BinMaintenanceService extends Service {

    Observable<BinItemResponse> getProductDetailForSkuService(String apiKey, String deviceId, String stkrCode, String countNumber,
                                                              String itemCode, String isBarcode, String email, String uCode);

    Observable<GetBinMaintenanceResponse> getBinMaintenance(String apiKey, String deviceId, GetBinMaintenanceRequest binMaintenanceRequest);
}
