/*
 * Response carrying only the inherited BaseServerResponse fields, marked @Parcel for Parceler.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class CompleteAndPrintOrderResponse extends BaseServerResponse {
}
