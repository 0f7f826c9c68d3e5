/*
 * Marks a response with no fields of its own as parcelable; all state comes from
 * BaseServerResponse.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class StockDiscrepancyResponse extends BaseServerResponse {
}
