/*
 * Response with no fields of its own; it carries only the inherited BaseServerResponse status
 * fields.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class BranchListResponse extends BaseServerResponse {
    
}
