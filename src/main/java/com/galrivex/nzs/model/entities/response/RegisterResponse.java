/*
 * Adds no fields; carries only BaseServerResponse state for Parceler.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class RegisterResponse extends BaseServerResponse {

}
