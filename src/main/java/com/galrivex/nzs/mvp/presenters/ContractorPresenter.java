/*
 * Declares the contractor operations a presenter offers: adding and updating a contractor, looking
 * one up by stock room and barcode or by name, and requesting stock status or contractor reports
 * sent to a user email.
 */
package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.ContractorRequest;
import com.galrivex.nzs.model.entities.request.GetContractorByNameRequest;

public interface ContractorPresenter extends Presenter {
    void doAddContractor(ContractorRequest mContractorRequest);
    void doUpdateContractor(ContractorRequest mContractorRequest);
    void getContractor(String stockRoomCode, String barCode);
    void getContractorByName(GetContractorByNameRequest mGetContractorByNameRequest);
    void generateStockStatusReport(String userEmail, String stockRoomCode);
    void generateReport(String contractorCode, String userEmail, String dateFrom, String dateTo);
}
