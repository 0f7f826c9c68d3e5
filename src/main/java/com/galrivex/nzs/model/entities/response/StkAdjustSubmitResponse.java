/*
 * Carries the server's reply to a stock adjustment submit: an item summary, a lot flag with a list
 * of lot details, a stock summary and a status string, on top of the inherited BaseServerResponse
 * fields. Its Parceler wrapper reads and writes these private fields by name, so renaming one also
 * means changing the strings in that wrapper.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.StkAdjustItemSummary;
import com.galrivex.nzs.dto.StkAdjustLotItemResponse;
import com.galrivex.nzs.dto.StkAdjustStockSummary;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class StkAdjustSubmitResponse extends BaseServerResponse {

	private StkAdjustItemSummary itemSummary;
	/**
	 * The wrapper uses the field name isLotAvailable, not the accessors setLotAvailable and
	 * isLotAvailable().
	 */
	private boolean isLotAvailable;
	private List<StkAdjustLotItemResponse> lotdetails;
	private StkAdjustStockSummary stockSummary;
	private String status;

	public void setItemSummary(StkAdjustItemSummary itemSummary) {
		this.itemSummary = itemSummary;
	}

	public void setLotAvailable(boolean lotAvailable) {
		isLotAvailable = lotAvailable;
	}

	/**
	 * The given list reference is stored as is, so changes the caller makes to it later show
	 * through getLotdetails.
	 */
	public void setLotdetails(List<StkAdjustLotItemResponse> lotdetails) {
		this.lotdetails = lotdetails;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStockSummary(StkAdjustStockSummary stockSummary) {
		this.stockSummary = stockSummary;
	}

	public String  getStatus() {
		return status;
	}

	public StkAdjustStockSummary getStockSummary() {
		return stockSummary;
	}

	public StkAdjustItemSummary getItemSummary() {
		return itemSummary;
	}

	public List<StkAdjustLotItemResponse> getLotdetails() {
		return lotdetails;
	}

	public boolean isLotAvailable() {
		return isLotAvailable;
	}
}
