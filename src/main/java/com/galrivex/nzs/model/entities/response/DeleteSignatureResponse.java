/*
 * Server response that carries a DeleteSignature result in its Response field alongside the
 * BaseServerResponse fields.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.DeleteSignature;

import org.parceler.Parcel;

@Parcel
public class DeleteSignatureResponse extends BaseServerResponse {

	private DeleteSignature Response;

	public void setResponse(DeleteSignature deleteSignature) {
		Response = deleteSignature;
	}

	public DeleteSignature getResponse() {
		return Response;
	}

}
