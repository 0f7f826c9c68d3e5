/*
 * A catalog node with a GroupID, a Name and a list of child CatalogItem nodes, so nodes can nest
 * to any depth. The setters and getters store and return the list reference as given, without
 * copying it. A null list and an empty list stay distinct through the parcel wrapper.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CatalogItem {
    private String GroupID;
    private String Name;
    private List<CatalogItem> SubCategories;

    public void setGroupID(String GroupID) {
        this.GroupID = GroupID;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setSubCategories(List<CatalogItem> SubCategories) {
        this.SubCategories = SubCategories;
    }

    public String getGroupID() {
        return this.GroupID;
    }

    public String getName() {
        return this.Name;
    }

    public List<CatalogItem> getSubCategories() {
        return this.SubCategories;
    }
}
