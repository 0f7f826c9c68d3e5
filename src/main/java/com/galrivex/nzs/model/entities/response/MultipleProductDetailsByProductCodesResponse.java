/*
 * A response carrying only what BaseServerResponse declares, with nothing added.
 */
package com.galrivex.nzs.model.entities.response;

public class MultipleProductDetailsByProductCodesResponse extends BaseServerResponse {
}
