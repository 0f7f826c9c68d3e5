package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.ContractorRequest;
import com.galrivex.nzs.model.entities.request.GetContractorByNameRequest;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.GenerateReportResponse;

import rx.Observable;

/**
 * Contractor add, lookup, update and reports. Add and update share ContractorRequest. Both report
 * calls return GenerateReportResponse; the stock status one takes no dateFrom or dateTo.
 */
public interface ContractorService extends Service {
    Observable<ContractorResponse> doAddContractorService(String apiKey, String deviceId, ContractorRequest contractorRequest);

    Observable<ContractorResponse> getContractorService(String apiKey, String deviceId, String stockRoomCode, String barCode);

    Observable<ContractorResponse> doUpdateContractorService(String apiKey, String deviceId, ContractorRequest doUpdateContractorRequest);

    /**
     * dateFrom and dateTo are plain strings passed through as given; no format is enforced in this
     * layer.
     */
    Observable<GenerateReportResponse> generateReportService(String apiKey, String deviceId, String contractorCode, String userEmail, String dateFrom, String dateTo);

    Observable<GenerateReportResponse> generateStockStatusReportService(String apiKey, String deviceId, String userEmail, String stockRoomCode);

    Observable<ContractorResponse> getContractorByNameService(String apiKey, String deviceId, GetContractorByNameRequest getContractorByNameRequest);
}
