/*
 * Holds an order confirmation on top of the BaseServerResponse fields: strings, one default
 * dispatch method and five lists, all with plain getters and setters. The @Parcel annotation lets
 * its wrapper copy every private field into a Parcel by name and restore it.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.ChargeCodes;
import com.galrivex.nzs.dto.CountedItems;
import com.galrivex.nzs.dto.DefaultChargeCodes;
import com.galrivex.nzs.dto.DefaultDispatchMethod;
import com.galrivex.nzs.dto.DispatchMethods;
import com.galrivex.nzs.dto.NotCountedItems;

import java.util.List;

import org.parceler.Parcel;

/**
 * The wrapper's read creates instances with new OrderConfirmationResponse(), so this class must
 * keep a usable no-argument constructor.
 */
@Parcel
public class OrderConfirmationResponse extends BaseServerResponse {
    private String pickingSlipNumber;
    private String immediateInvoice;
    /**
     * The capitalised names NotCountedItems and CountedItems are also the strings the wrapper
     * looks up. Renaming either field breaks parcelling at run time.
     */
    private List<NotCountedItems> NotCountedItems;
    private String customerOrderRef;
    private List<DispatchMethods> dispatchMethods;
    private DefaultDispatchMethod defaultDispatchMethod;
    private List<DefaultChargeCodes> defaultChargeCodes;
    private List<ChargeCodes> chargeCodes;
    private String orderWeight;
    /**
     * This message is a field apart from the base class's Message. The overriding accessors below
     * use only this one, and both fields are parcelled.
     */
    private String message;
    private String customerName;
    private String orderVolume;
    private List<CountedItems> CountedItems;


    /**
     * Setters store the given reference, not a copy, so a caller's list stays shared with this
     * object.
     */
    public void setChargeCodes(List<ChargeCodes> chargeCodes) {
        this.chargeCodes = chargeCodes;
    }

    public void setCountedItems(List<CountedItems> countedItems) {
        CountedItems = countedItems;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerOrderRef(String customerOrderRef) {
        this.customerOrderRef = customerOrderRef;
    }

    public void setDefaultChargeCodes(List<DefaultChargeCodes> defaultChargeCodes) {
        this.defaultChargeCodes = defaultChargeCodes;
    }

    public void setDefaultDispatchMethod(DefaultDispatchMethod defaultDispatchMethod) {
        this.defaultDispatchMethod = defaultDispatchMethod;
    }

    public void setDispatchMethods(List<DispatchMethods> dispatchMethods) {
        this.dispatchMethods = dispatchMethods;
    }

    public void setImmediateInvoice(String immediateInvoice) {
        this.immediateInvoice = immediateInvoice;
    }

    /**
     * Writes this class's own message and leaves the inherited Message field unchanged.
     */
    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotCountedItems(List<NotCountedItems> notCountedItems) {
        NotCountedItems = notCountedItems;
    }

    public void setOrderVolume(String orderVolume) {
        this.orderVolume = orderVolume;
    }

    public void setOrderWeight(String orderWeight) {
        this.orderWeight = orderWeight;
    }

    public void setPickingSlipNumber(String pickingSlipNumber) {
        this.pickingSlipNumber = pickingSlipNumber;
    }

    public String getPickingSlipNumber() {
        return pickingSlipNumber;
    }

    public String getImmediateInvoice() {
        return immediateInvoice;
    }

    /**
     * Returns the stored list itself, possibly null. Changes made through it change this object.
     */
    public List<NotCountedItems> getNotCountedItems() {
        return NotCountedItems;
    }

    public String getCustomerOrderRef() {
        return customerOrderRef;
    }

    public List<DispatchMethods> getDispatchMethods() {
        return dispatchMethods;
    }

    public DefaultDispatchMethod getDefaultDispatchMethod() {
        return defaultDispatchMethod;
    }

    public List<DefaultChargeCodes> getDefaultChargeCodes() {
        return defaultChargeCodes;
    }

    public List<ChargeCodes> getChargeCodes() {
        return chargeCodes;
    }

    public String getOrderWeight() {
        return orderWeight;
    }

    /**
     * Returns this class's message, which can differ from the inherited Message field.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getOrderVolume() {
        return orderVolume;
    }

    public List<CountedItems> getCountedItems() {
        return CountedItems;
    }
}
