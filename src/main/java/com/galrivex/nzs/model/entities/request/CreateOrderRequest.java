/*
 * Holds an order request: a list of detail lines, a header, customer and payment strings and a
 * courier flag, each with a setter and a getter. The Parcelable wrapper copies public fields
 * directly and the two private ones by field name, so any rename must be matched there.
 */
package com.galrivex.nzs.model.entities.request;

import com.galrivex.nzs.dto.OrderDetailClass;
import com.galrivex.nzs.dto.OrderHeaderClass;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CreateOrderRequest {

    /**
     * This field is private, so the wrapper reaches it by the name OrderDetail; null and empty
     * lists survive parceling as distinct values.
     */
    private List<OrderDetailClass> OrderDetail;
    /**
     * Public string fields can be read or written directly as well as through the accessors.
     */
    public String CompanyName;
    public String PaymentValue;
    private OrderHeaderClass OrderHeader;
    public String PaymentType ;
    public String AcknowledgmentEmail;
    public String CustomerNumber;
    /**
     * False until set; parceled as 1 for true and 0 for false.
     */
    public boolean Courier;
    public  String Sequence ;

    public  void  setAcknowledgmentEmail(String acknowledgmentEmail )
    {
        AcknowledgmentEmail = acknowledgmentEmail;
    }

    public  void setCompanyName(String companyName)
    {
        CompanyName = companyName;
    }

    public  void setCourier(boolean courier)
    {
        Courier = courier;
    }

    public void setCustomerNumber(String customerNumber)
    {
        CustomerNumber = customerNumber;
    }

    public void setOrderDetail(List<OrderDetailClass> orderDetail) {
        OrderDetail = orderDetail;
    }

    public void setOrderHeader(OrderHeaderClass orderHeader) {
        OrderHeader = orderHeader;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public void setPaymentValue(String paymentValue)
    {
        PaymentValue = paymentValue;
    }

    public void setSequence(String sequence) {
        Sequence = sequence;
    }

    public String getCompanyName()
    {
        return CompanyName;
    }

    public String getPaymentValue()
    {
        return PaymentValue;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public String getAcknowledgmentEmail()
    {
        return AcknowledgmentEmail;
    }

    public String getCustomerNumber()
    {
        return CustomerNumber;
    }

    public boolean isCourier()
    {
        return Courier;
    }

    public String getSequence() {
        return Sequence;
    }

    public List<OrderDetailClass> getOrderDetail() {
        return OrderDetail;
    }

    public OrderHeaderClass getOrderHeader() {
        return OrderHeader;
    }
}
