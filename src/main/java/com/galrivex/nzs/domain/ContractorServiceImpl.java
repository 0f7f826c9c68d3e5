/*
 * Implements the contractor operations by handing each one, argument for argument, to the matching
 * method on the API object from NZSService. It applies observeOn(AndroidSchedulers.mainThread())
 * so subscribers receive onNext and onError on the Android main thread. No mapping, validation or
 * error handling happens here, so the response shapes and failures are exactly those of the API
 * Observables.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.ContractorRequest;
import com.galrivex.nzs.model.entities.request.GetContractorByNameRequest;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.GenerateReportResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ContractorServiceImpl implements ContractorService {
    /**
     * Held for the life of this object; getApi() is called on it for each request rather than
     * cached, so each call uses whatever API object it returns at that moment.
     */
    private final NZSService nzsService;

    public ContractorServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<ContractorResponse> doAddContractorService(String apiKey, String deviceId, ContractorRequest contractorRequest) {
        return nzsService.getApi().doAddContractorAPI(apiKey, deviceId, contractorRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ContractorResponse> getContractorService(String apiKey, String deviceId, String stockRoomCode, String barCode) {
        return nzsService.getApi().getContractorAPI(apiKey, deviceId, stockRoomCode, barCode).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ContractorResponse> doUpdateContractorService(String apiKey, String deviceId, ContractorRequest getContractorRequest) {
        // The parameter getContractorRequest is the update payload; it goes to
        // doUpdateContractorAPI, not to the lookup call.
        return nzsService.getApi().doUpdateContractorAPI(apiKey, deviceId, getContractorRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GenerateReportResponse> generateReportService(String apiKey, String deviceId, String contractorCode, String userEmail, String dateFrom, String dateTo) {
        // contractorCode and userEmail come before dateFrom and dateTo in both signatures. All are
        // strings, so keep them aligned by position.
        return nzsService.getApi().generateReportAPI(apiKey, deviceId, contractorCode, userEmail, dateFrom, dateTo).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GenerateReportResponse> generateStockStatusReportService(String apiKey, String deviceId, String userEmail, String stockRoomCode) {
        // Here userEmail comes before stockRoomCode, while getContractorService takes
        // stockRoomCode early; swapping two strings would still compile.
        return nzsService.getApi().generateStockStatusReportAPI(apiKey, deviceId, userEmail, stockRoomCode).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ContractorResponse> getContractorByNameService(String apiKey, String deviceId, GetContractorByNameRequest getContractorByNameRequest) {
        // The name lookup sends a request object, unlike getContractorService, which passes
        // stockRoomCode and barCode as strings.
        return nzsService.getApi().getContractorByNameAPI(apiKey, deviceId, getContractorByNameRequest).observeOn(AndroidSchedulers.mainThread());
    }
}
