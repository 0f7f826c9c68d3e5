/*
 * Holds two lists of message strings, one under the JSON key "model.ConfirmPassword" and one under
 * "info", with plain setters and getters. ModelStateClass$$Parcelable copies both fields by name
 * for Parcel transport.
 */
package com.galrivex.nzs.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ModelStateClass {

	/**
	 * Gson maps the key containing a dot to this field; without the annotation Gson would look for
	 * the key "modelConfirmPassword" instead.
	 */
	@SerializedName("model.ConfirmPassword")
	private List<String> modelConfirmPassword;

	/**
	 * No annotation, so Gson matches the JSON key "info" by field name.
	 */
	private List<String> info;

	/**
	 * @param info            The info
	 */
	public void setInfo(List<String> info) {
		this.info = info;

	}

	/**
	 * @param modelConfirmPassword The model.ConfirmPassword
	 */
	public void setModelConfirmPassword(List<String> modelConfirmPassword) {
		this.modelConfirmPassword = modelConfirmPassword;
	}

	/**
	 * @return The info
	 */
	public List<String> getInfo() {
		return info;
	}

	/**
	 * @return The modelConfirmPassword
	 */
	public List<String> getModelConfirmPassword() {
		return modelConfirmPassword;
	}


}
