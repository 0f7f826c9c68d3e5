/*
 * Empty request type; its Parcel wrapper stores nothing but a handle.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class AddLabelRequest {
}
