/*
 * Response listing picking slips, with status text, model state, a LastRow string and two flags.
 * It is marked @Parcel for OcPickingSlipListResponse$$Parcelable.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.PickingSlipListItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel

public class OcPickingSlipListResponse {
    /**
     * The wrapper reaches each field by its literal name, so renaming one breaks the lookup at
     * runtime unless the wrapper strings change with it.
     */
    private String status_code;
    /**
     * Can be null or empty, and the wrapper keeps the two apart by writing -1 for null.
     */
    private List<PickingSlipListItem> pickingSlips;
    private boolean isAPIError;
    private String sucess;
    private ModelStateClass ModelState;
    private String message;
    /**
     * Stored and copied as text. Nothing here parses it into a number.
     */
    private String LastRow;
    private boolean isTokenExpired ;

    public void setAPIError(boolean APIError) {
        isAPIError = APIError;
    }

    public void setLastRow(String lastRow) {
        LastRow = lastRow;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setModelState(ModelStateClass modelState) {
        ModelState = modelState;
    }

    public void setPickingSlips(List<PickingSlipListItem> pickingSlips) {
        this.pickingSlips = pickingSlips;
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

    public String getSucess() {
        return sucess;
    }

    public String getMessage() {
        return message;
    }

    public List<PickingSlipListItem> getPickingSlips() {
        return pickingSlips;
    }

    public String getLastRow() {
        return LastRow;
    }

    public String getStatus_code() {
        return status_code;
    }

    public boolean isAPIError() {
        return isAPIError;
    }

    public ModelStateClass getModelState() {
        return ModelState;
    }

    public boolean isTokenExpired() {
        return isTokenExpired;
    }
}
