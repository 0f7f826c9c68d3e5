package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

/*
 * Server response pojo class 
 */
@Parcel
public class DefaultResponse extends BaseServerResponse {

}
