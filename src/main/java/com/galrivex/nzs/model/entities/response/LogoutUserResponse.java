/*
 * A logout response that carries only BaseServerResponse's fields.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class LogoutUserResponse extends BaseServerResponse {
}
