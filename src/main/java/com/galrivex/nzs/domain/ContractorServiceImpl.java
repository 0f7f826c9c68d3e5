package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.ContractorRequest;
import com.galrivex.nzs.model.entities.request.GetContractorByNameRequest;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.GenerateReportResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delegates every call to nzsService.getApi(). observeOn only changes where results and errors are
 * delivered, which is the main thread. The thread the request itself runs on is whatever the API
 * observable uses.
 */
public class ContractorServiceImpl implements ContractorService {
    private final NZSService nzsService;

    public ContractorServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<ContractorResponse> doAddContractorService(String token, String userId, ContractorRequest contractorRequest) {
        return nzsService.getApi().doAddContractorAPI(token, userId, contractorRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ContractorResponse> getContractorService(String token, String userId, String code, String type) {
        return nzsService.getApi().getContractorAPI(token, userId, code, type).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ContractorResponse> doUpdateContractorService(String token, String userId, ContractorRequest getContractorRequest) {
        return nzsService.getApi().doUpdateContractorAPI(token, userId, getContractorRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GenerateReportResponse> generateReportService(String token, String userId, String contractorCode, String contractorName, String month, String page) {
        // contractorCode and contractorName come before month and page in both signatures. All are
        // strings, so keep them aligned by position.
        return nzsService.getApi().generateReportAPI(token, userId, contractorCode, contractorName, month, page).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GenerateReportResponse> generateStockStatusReportService(String token, String userId, String contractorCode, String contractorName) {
        return nzsService.getApi().generateStockStatusReportAPI(token, userId, contractorCode, contractorName).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ContractorResponse> getContractorByNameService(String token, String userId, GetContractorByNameRequest getContractorByNameRequest) {
        return nzsService.getApi().getContractorByNameAPI(token, userId, getContractorByNameRequest).observeOn(AndroidSchedulers.mainThread());
    }
}
