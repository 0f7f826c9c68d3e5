/*
 * Server response holding a list of catalog categories beside the inherited status fields; @Parcel
 * hands it to Parceler.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.CatalogItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CatalogResponse extends BaseServerResponse {
    private List<CatalogItem> Categories;

    public void setCategories(List<CatalogItem> categories) {
        Categories = categories;
    }

    public List<CatalogItem> getCategories() {
        return Categories;
    }
}
