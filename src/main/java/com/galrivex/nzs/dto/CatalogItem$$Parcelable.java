/*
 * Writes a whole CatalogItem tree into an Android Parcel depth-first, and rebuilds it with read.
 * Each node writes, in order, its identity int, its SubCategories list (as a size, then each child
 * through the same write), then GroupID and Name. read mirrors this order and recurses into each
 * child before reading the node's own strings. One IdentityCollection is shared across the whole
 * tree, so a node met a second time is written only as its key. For example, a root with one leaf
 * child gives: root key, 1, child key, -1, child GroupID, child Name, root GroupID, root Name.
 */
package com.galrivex.nzs.dto;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CatalogItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.CatalogItem>
{
  /**
   * The root of the wrapped tree, returned unchanged by getParcel.
   */
  private com.galrivex.nzs.dto.CatalogItem catalogItem$$0;
  /**
   * Each createFromParcel call starts with a new identity map, which the whole tree read then
   * shares.
   */
  public static final android.os.Parcelable.Creator<com.galrivex.nzs.dto.CatalogItem$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<com.galrivex.nzs.dto.CatalogItem$$Parcelable>() {

    @Override
    public com.galrivex.nzs.dto.CatalogItem$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.galrivex.nzs.dto.CatalogItem$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.dto.CatalogItem$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.CatalogItem$$Parcelable[size];
    }
  };

  public CatalogItem$$Parcelable(com.galrivex.nzs.dto.CatalogItem catalogItem) {
    catalogItem$$0 = catalogItem;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(catalogItem$$0, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.CatalogItem catalogItem, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int key = identityMap.getKey(catalogItem);
    if (key != -1) {
      // Already written: only its key is stored
      parcel.writeInt(key);
    } else {
      // The node is put into the map before its children are written. If a child refers back to
      // this node, getKey then finds it, and recursion stops with a single int.
      parcel.writeInt(identityMap.put(catalogItem));
      // A null list is stored as size -1
      if (org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.CatalogItem>>(), com.galrivex.nzs.dto.CatalogItem.class, catalogItem, "SubCategories") == null) {
        parcel.writeInt(-1);
      } else {
        // The size is written before the elements so that read knows exactly how many children to
        // read.
        parcel.writeInt(org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.CatalogItem>>(), com.galrivex.nzs.dto.CatalogItem.class, catalogItem, "SubCategories").size());
        java.util.Iterator iterator = org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.CatalogItem>>(), com.galrivex.nzs.dto.CatalogItem.class, catalogItem, "SubCategories").iterator();
        for(; iterator.hasNext();) {
          com.galrivex.nzs.dto.CatalogItem subCategory = (com.galrivex.nzs.dto.CatalogItem)iterator.next();
          // Recursion passes the same identityMap, so keys are unique across the whole tree.
          write(subCategory, parcel, flags, identityMap);
        }
      }
      // GroupID and Name come after the full child list. The parcel therefore holds every
      // descendant before this node's own strings.
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.CatalogItem.class, catalogItem, "GroupID"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.CatalogItem.class, catalogItem, "Name"));
    }
  }

  @Override
  public com.galrivex.nzs.dto.CatalogItem getParcel() {
    return catalogItem$$0;
  }

  /**
   * Reads the identity int first. A known key returns the earlier node; an unknown key builds a
   * new node and its whole subtree.
   */
  public static com.galrivex.nzs.dto.CatalogItem read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key belongs to a node still being built further up the recursion. It is refused
      // with an exception rather than returned incomplete.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.dto.CatalogItem) identityMap.get(identity);
    } else {
      int reservation = identityMap.reserve();
      com.galrivex.nzs.dto.CatalogItem catalogItem = new com.galrivex.nzs.dto.CatalogItem();
      identityMap.put(reservation, catalogItem);
      java.util.List list;
      // A negative size rebuilds a null list, matching the -1 written for null. A size of 0 gives
      // an empty ArrayList, so null and empty stay distinct.
      int size = parcel.readInt();
      if (size < 0) {
        list = null;
      } else {
        list = new java.util.ArrayList<com.galrivex.nzs.dto.CatalogItem>(size);
        int i = 0;
        for(; i < size; i++) {
          // Each child read consumes its entire subtree from the parcel before the next sibling is
          // read.
          list.add(read(parcel, identityMap));
        }
      }
      // The list is set before the strings are read, matching the write order.
      org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.CatalogItem.class, catalogItem, "SubCategories", list);
      org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.CatalogItem.class, catalogItem, "GroupID", parcel.readString());
      org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.CatalogItem.class, catalogItem, "Name", parcel.readString());
      identityMap.put(identity, catalogItem);
      return catalogItem;
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because only ints and strings are written.
    return 0;
  }
}
