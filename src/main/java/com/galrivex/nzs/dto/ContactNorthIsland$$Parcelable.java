/*
 * Carries a ContactNorthIsland across an Android Parcel using Parceler. writeToParcel and the
 * CREATOR each start a new IdentityCollection and delegate to the static write and read methods.
 * The stream is an identity int, then City, then ContactList as a size followed by each
 * BranchList. Each BranchList entry is handed to BranchList$$Parcelable with the same identity
 * map, so keys stay unique across the contact and its entries. Fields are accessed by name through
 * InjectionUtil.
 */
package com.galrivex.nzs.dto;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContactNorthIsland$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.ContactNorthIsland>
{
  /**
   * The wrapped instance, as passed to the constructor and returned by getParcel.
   */
  private com.galrivex.nzs.dto.ContactNorthIsland contactNorthIsland$$0;
  /**
   * Android finds this field by name. Each rebuild begins with an empty identity map.
   */
  public static final android.os.Parcelable.Creator<com.galrivex.nzs.dto.ContactNorthIsland$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<com.galrivex.nzs.dto.ContactNorthIsland$$Parcelable>() {

    @Override
    public com.galrivex.nzs.dto.ContactNorthIsland$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.galrivex.nzs.dto.ContactNorthIsland$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.dto.ContactNorthIsland$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.ContactNorthIsland$$Parcelable[size];
    }
  };

  public ContactNorthIsland$$Parcelable(com.galrivex.nzs.dto.ContactNorthIsland contactNorthIsland) {
    contactNorthIsland$$0 = contactNorthIsland;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(contactNorthIsland$$0, parcel, flags, new org.parceler.IdentityCollection());
  }

  /**
   * The identity map is a parameter so this object can be written inside another object's stream
   * while sharing the caller's keys.
   */
  public static void write(com.galrivex.nzs.dto.ContactNorthIsland contactNorthIsland, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int key = identityMap.getKey(contactNorthIsland);
    if (key != -1) {
      // Already written: only its key is stored
      parcel.writeInt(key);
    } else {
      // The key is written before any field, so read can register the rebuilt object under the
      // same number.
      parcel.writeInt(identityMap.put(contactNorthIsland));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ContactNorthIsland.class, contactNorthIsland, "City"));
      // A null list is stored as size -1
      if (org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.BranchList>>(), com.galrivex.nzs.dto.ContactNorthIsland.class, contactNorthIsland, "ContactList") == null) {
        parcel.writeInt(-1);
      } else {
        // The size precedes the entries so read knows how many BranchList objects follow.
        parcel.writeInt(org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.BranchList>>(), com.galrivex.nzs.dto.ContactNorthIsland.class, contactNorthIsland, "ContactList").size());
        java.util.Iterator iterator = org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.BranchList>>(), com.galrivex.nzs.dto.ContactNorthIsland.class, contactNorthIsland, "ContactList").iterator();
        for(; iterator.hasNext();) {
          com.galrivex.nzs.dto.BranchList branch = (com.galrivex.nzs.dto.BranchList)iterator.next();
          // Each entry is delegated with the same flags and identityMap, so the whole contact
          // shares one key space.
          com.galrivex.nzs.dto.BranchList$$Parcelable.write(branch, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public com.galrivex.nzs.dto.ContactNorthIsland getParcel() {
    return contactNorthIsland$$0;
  }

  /**
   * Reads the identity int first. A known key returns the earlier object; otherwise a new
   * ContactNorthIsland is built from City and the list.
   */
  public static com.galrivex.nzs.dto.ContactNorthIsland read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key marks an object still being built up the call stack. It is refused with an
      // exception rather than returned half-filled.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.dto.ContactNorthIsland) identityMap.get(identity);
    } else {
      int reservation = identityMap.reserve();
      com.galrivex.nzs.dto.ContactNorthIsland contactNorthIsland = new com.galrivex.nzs.dto.ContactNorthIsland();
      identityMap.put(reservation, contactNorthIsland);
      org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.ContactNorthIsland.class, contactNorthIsland, "City", parcel.readString());
      java.util.List list;
      int size = parcel.readInt();
      // A negative size restores a null list, matching the -1 written for null. A size of 0 yields
      // an empty ArrayList instead.
      if (size < 0) {
        list = null;
      } else {
        list = new java.util.ArrayList<com.galrivex.nzs.dto.BranchList>(size);
        int i = 0;
        for(; i < size; i++) {
          // The same identityMap is passed to BranchList$$Parcelable.read, matching how write
          // shared it.
          list.add(com.galrivex.nzs.dto.BranchList$$Parcelable.read(parcel, identityMap));
        }
      }
      // ContactList is the last field read, matching its place in the write order.
      org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.ContactNorthIsland.class, contactNorthIsland, "ContactList", list);
      identityMap.put(identity, contactNorthIsland);
      return contactNorthIsland;
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because only ints and strings are written here.
    return 0;
  }
}
