/*
 * Status fields common to every server response: a status code, a message, model state, and flags
 * for success, API error and token expiry. Subclasses add their payloads, and the parcel wrappers
 * read and write these private fields directly by name.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.ModelStateClass;

import org.parceler.Parcel;

@Parcel
public class BaseServerResponse {
    /**
     * These private field names are used as strings by every response wrapper, so renaming one
     * breaks parceling for all subclasses at run time.
     */
    private String status_code;
    private String Message;
    private ModelStateClass ModelState;
    private boolean success;
    private boolean isAPIError;
    private boolean isTokenExpired;

    public void setAPIError(boolean isAPIError) {
        this.isAPIError = isAPIError;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setModelState(ModelStateClass ModelState) {
        this.ModelState = ModelState;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setSuccess(boolean success) {

        this.success = success;
    }

    /**
     * The setter name drops the "is" prefix but writes the isTokenExpired field.
     */
    public void setTokenExpired(boolean tokenExpired) {
        isTokenExpired = tokenExpired;
    }

    public String getStatus_code() {
        return status_code;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isAPIError() {
        return isAPIError;
    }

    public String getMessage() {
        return Message;
    }

    public ModelStateClass getModelState() {
        return ModelState;
    }

    public boolean isTokenExpired() {
        return isTokenExpired;
    }
}
