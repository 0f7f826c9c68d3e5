package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

/**
 * Body of ReceivedItem/GetReceivedProductByCode. No caller sets a field.
 */
@Parcel
public class ReceivedProductItemRequest {
}
