/*
 * Holds two strings, GroupID and Name, with plain getters and setters; SubCategory$$Parcelable
 * copies both private fields by name.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class SubCategory {

    private String GroupID;
    private String Name;

    public SubCategory() {
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getGroupID() {
        return GroupID;
    }

    public String getName() {
        return Name;
    }

}
