/*
 * Declares no fields; everything parcelled comes from BaseServerResponse.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class ResetPasswordWithResetKeyResponse extends BaseServerResponse {
}
