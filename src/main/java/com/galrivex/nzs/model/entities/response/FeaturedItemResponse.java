/*
 * Holds a featured-items reply: lists of featured products and slides plus a NextIndex string, on
 * top of the status fields it inherits, and is marked for Parceler so its wrapper can carry it
 * through a Parcel.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.FeaturedProduct;
import com.galrivex.nzs.dto.Slide;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FeaturedItemResponse extends BaseServerResponse {
    /**
     * The wrapper reads and writes these three fields by their exact names, so renaming any of
     * them breaks parceling at run time.
     */
    private List<FeaturedProduct> FeaturedProducts;
    private String NextIndex;
    private List<Slide> Slides;

    public void setFeaturedProducts(List<FeaturedProduct> featuredProducts) {
        FeaturedProducts = featuredProducts;
    }

    public void setNextIndex(String nextIndex) {
        NextIndex = nextIndex;
    }

    public void setSlides(List<Slide> slides) {
        Slides = slides;
    }

    public List<Slide> getSlides() {
        return Slides;
    }

    public List<FeaturedProduct> getFeaturedProducts() {
        return FeaturedProducts;
    }

    public String getNextIndex() {
        return NextIndex;
    }
}
