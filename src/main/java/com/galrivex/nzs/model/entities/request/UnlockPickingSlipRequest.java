package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

/**
 * Body of orderConfirmation/unlockpickingslipnumber; no caller sets a field yet.
 */
@Parcel
public class UnlockPickingSlipRequest {

    public UnlockPickingSlipRequest() {
    }
}
