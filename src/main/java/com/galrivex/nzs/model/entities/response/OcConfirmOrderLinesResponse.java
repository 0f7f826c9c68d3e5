/*
 * Plain response for confirming order lines, carrying a picking slip number, status text, model
 * state and two flags. It is marked @Parcel for OcConfirmOrderLinesResponse$$Parcelable.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.ModelStateClass;

import org.parceler.Parcel;

@Parcel

public class OcConfirmOrderLinesResponse {
    /**
     * The wrapper reaches these fields by their literal names, so renaming any field breaks that
     * lookup at runtime unless the wrapper strings change with it.
     */
    private String status_code;
    /**
     * Held as a String, not a boolean, and copied through the parcel as text.
     */
    private String sucess;
    private ModelStateClass ModelState;
    private boolean isAPIError;
    private String message;
    private String pickingSlipNumber;
    private boolean isTokenExpired;

    public void setAPIError(boolean APIError) {
        isAPIError = APIError;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setModelState(ModelStateClass modelState) {
        ModelState = modelState;
    }

    public void setPickingSlipNumber(String pickingSlipNumber) {
        this.pickingSlipNumber = pickingSlipNumber;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setSucess(String sucess) {
        this.sucess = sucess;
    }

    public void setTokenExpired(boolean tokenExpired) {
        isTokenExpired = tokenExpired;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getSucess() {
        return sucess;
    }

    public boolean isAPIError() {
        return isAPIError;
    }

    public String getMessage() {
        return message;
    }

    public String getPickingSlipNumber() {
        return pickingSlipNumber;
    }

    public ModelStateClass getModelState() {
        return ModelState;
    }

    public boolean isTokenExpired() {
        return isTokenExpired;
    }
}
