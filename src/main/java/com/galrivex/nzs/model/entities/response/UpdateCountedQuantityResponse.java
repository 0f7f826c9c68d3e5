package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.ModelStateClass;

import org.parceler.Parcel;

/**
 * Response to a counted-quantity update. It does not extend BaseServerResponse, so it keeps its
 * own status, error and token fields.
 */
@Parcel
public class UpdateCountedQuantityResponse {

    /**
     * The Parcelable wrapper reads and writes these fields by name through reflection, so renaming
     * one breaks parceling. sucess is a String here.
     */
    private String status_code,sucess;
    private boolean isAPIError,isTokenExpired;
    private String message;
    private ModelStateClass ModelState;

    /**
     * @param isAPIError The isAPIError
     */
    public void setAPIError(boolean isAPIError) {
        this.isAPIError = isAPIError;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param ModelState The ModelState
     */
    public void setModelState(ModelStateClass ModelState) {
        this.ModelState = ModelState;
    }

    /**
     * @param status_code The status_code
     */
    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    /**
     * @param sucess The sucess
     */
    public void setSucess(String sucess) {
        this.sucess = sucess;
    }

    public void setTokenExpired(boolean isTokenExpired) {
        this.isTokenExpired = isTokenExpired;
    }

    /**
     * @return The status_code
     */
    public String getStatus_code() {
        return status_code;
    }

    /**
     * @return The sucess
     */
    public String getSucess() {
        return sucess;
    }

    /**
     * @return The isAPIError
     */
    public boolean isAPIError() {
        return isAPIError;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return The ModelState
     */
    public ModelStateClass getModelState() {
        return ModelState;
    }

    public boolean isTokenExpired() {
        return isTokenExpired;
    }

}
