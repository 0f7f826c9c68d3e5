package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.ContractorRequest;
import com.galrivex.nzs.model.entities.request.GetContractorByNameRequest;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.GenerateReportResponse;

import rx.Observable;

/**
 * Contractor add, lookup, update and reports. Add and update share ContractorRequest. Both report
 * calls return GenerateReportResponse; the stock status one takes no month or page.
 */
public interface ContractorService extends Service {
    Observable<ContractorResponse> doAddContractorService(String token, String userId, ContractorRequest contractorRequest);

    Observable<ContractorResponse> getContractorService(String token, String userId, String code, String type);

    Observable<ContractorResponse> doUpdateContractorService(String token, String userId, ContractorRequest doUpdateContractorRequest);

    /**
     * month and page are plain strings passed through as given; no format is enforced in this
     * layer.
     */
    Observable<GenerateReportResponse> generateReportService(String token, String userId, String contractorCode, String contractorName, String month, String page);

    Observable<GenerateReportResponse> generateStockStatusReportService(String token, String userId, String contractorCode, String contractorName);

    Observable<ContractorResponse> getContractorByNameService(String token, String userId, GetContractorByNameRequest getContractorByNameRequest);
}
