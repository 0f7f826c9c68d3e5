/*
 * Lists the callbacks a contractor screen implements: four carry a ContractorResponse and two
 * carry a GenerateReportResponse, besides the inherited showMessage(String).
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.GenerateReportResponse;

/**
 * Contractor Screen contract.
 */

public interface ContractorView extends View {

    /**
     * These four methods share the ContractorResponse type, so the implementer tells a lookup,
     * name search, add or update apart only by which method was called.
     */
    void showGetContractorResponse(ContractorResponse contractorResponse);

    void showGetContractorByNameResponse(ContractorResponse contractorResponse);
    
    void showAddContractorResponse(ContractorResponse contractorResponse);

    void showUpdateContractorResponse(ContractorResponse contractorResponse);

    void showGenerateReportResponse(GenerateReportResponse generateReportResponse);

    void showGenerateStockStatusReportResponse(GenerateReportResponse generateReportResponse);
}
