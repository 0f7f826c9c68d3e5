/*
 * Holds one slide: an image reference, a product code, an item code, promotion text and a flag.
 * The Parcel wrapper builds it through the no-argument constructor and fills the private fields by
 * name.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class Slide {
    private String SliderImage;
    private String ProductCode;
    private String ItmCode;
    private String PromoDescription;
    /**
     * The Parcel wrapper reads and writes this field under the name "IsItemCode".
     */
    private boolean IsItemCode;

    public void setIsItemCode(boolean isItemCode) {
        IsItemCode = isItemCode;
    }

    public void setItmCode(String itmCode) {
        ItmCode = itmCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public void setPromoDescription(String promoDescription) {
        PromoDescription = promoDescription;
    }

    public void setSliderImage(String sliderImage) {
        SliderImage = sliderImage;
    }

    public String getItmCode() {
        return ItmCode;
    }

    public String getPromoDescription() {
        return PromoDescription;
    }

    public String getSliderImage() {
        return SliderImage;
    }

    public String getProductCode() {
        return ProductCode;
    }

    /**
     * The getter name doubles the "is" prefix because it is built from the field name IsItemCode.
     */
    public boolean isIsItemCode() {
        return IsItemCode;
    }
}
