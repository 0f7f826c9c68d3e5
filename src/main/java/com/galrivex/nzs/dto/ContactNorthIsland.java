/*
 * Groups BranchList entries under a City for the expandable RecyclerView library's ParentListItem.
 * getChildItemList hands the library the same ContactList that getContactList returns, and
 * setContactList and setChildItemList both replace that one field. isInitiallyExpanded returns
 * false, so every group starts collapsed.
 */
package com.galrivex.nzs.dto;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ContactNorthIsland implements ParentListItem {
    private String City;
    private List<BranchList> ContactList;

    public void setCity(String city) {
        this.City = city;
    }

    public void setContactList(List<BranchList> contactList) {
        this.ContactList = contactList;
    }

    public String getCity() {
        return this.City;
    }

    public List<BranchList> getContactList() {
        return this.ContactList;
    }

    /**
     * Returns the ContactList reference itself, so any change the library makes to this list also
     * shows through getContactList.
     */
    @Override
    public List<BranchList> getChildItemList() {
        return ContactList;
    }

    public void setChildItemList(List<BranchList> list) {
        ContactList = list;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
