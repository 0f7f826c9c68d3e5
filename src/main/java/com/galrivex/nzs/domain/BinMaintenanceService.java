package com.galrivex.nzs.domain;

import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.dto.GetBinMaintenanceResponse;
import com.galrivex.nzs.model.entities.request.GetBinMaintenanceRequest;

import rx.Observable;

/**
 * Bin lookups and bin maintenance. Apart from the request object, every value travels as a string.
 */
public interface BinMaintenanceService extends Service {

    Observable<BinItemResponse> getProductDetailForSkuService(String token, String userId, String pageNo, String pageSize,
                                                              String binType, String binNo, String productCode, String qty);

    Observable<GetBinMaintenanceResponse> getBinMaintenance(String token, String userId, GetBinMaintenanceRequest binMaintenanceRequest);
}
