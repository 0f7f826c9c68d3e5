/*
 * Adds nothing to BaseServerResponse; @Parcel lets Parceler wrap it.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class ResetPasswordMailResponse extends BaseServerResponse {

}
