/*
 * Parceler-marked response carrying only the inherited BaseServerResponse fields.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class POAddUnitResponse extends BaseServerResponse {
}
