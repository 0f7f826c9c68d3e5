/*
 * Writes an ItemMainListOutstandingInfo into an Android Parcel and rebuilds it as nine nullable
 * strings behind an integer identity from an IdentityCollection. write records each new instance
 * in the map before emitting its key and fields, and for an instance it has already seen it writes
 * only the key. read mirrors this: it returns the cached object for a known key and otherwise
 * builds a new one, filling its private fields by name through InjectionUtil. The CREATOR is the
 * Android entry point and starts each read with an empty map.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItemMainListOutstandingInfo$$Parcelable
    implements Parcelable, ParcelWrapper<ItemMainListOutstandingInfo>
{

  private ItemMainListOutstandingInfo wrappedInfo;

  public ItemMainListOutstandingInfo$$Parcelable(ItemMainListOutstandingInfo info) {
    wrappedInfo = info;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(wrappedInfo, parcel, flags, new IdentityCollection());
  }

  public static void write(ItemMainListOutstandingInfo info, Parcel parcel,
      int flags, IdentityCollection identityMap) {
    // A result other than -1 is the key assigned earlier in this same call tree, so only that key
    // goes out and the fields are not repeated.
    int existingIdentity = identityMap.getKey(info);
    if (existingIdentity != -1) {
      // instance already written: only store its identity
      parcel.writeInt(existingIdentity);
    } else {
      int newIdentity = identityMap.put(info);
      parcel.writeInt(newIdentity);
      // The order here is Bin2Count, ItemCode, Bin2, Bin1, WebID, ItmExtDesc, Bin1Count,
      // ItmImageSmall, Name, which is not the declaration order. Only agreement with read matters,
      // and reordering one side alone fills each later field with its neighbour's value.
      String bin2Count = InjectionUtil.getField(String.class, ItemMainListOutstandingInfo.class, info, "Bin2Count");
      parcel.writeString(bin2Count);
      String itemCode = InjectionUtil.getField(String.class, ItemMainListOutstandingInfo.class, info, "ItemCode");
      parcel.writeString(itemCode);
      String bin2 = InjectionUtil.getField(String.class, ItemMainListOutstandingInfo.class, info, "Bin2");
      parcel.writeString(bin2);
      String bin1 = InjectionUtil.getField(String.class, ItemMainListOutstandingInfo.class, info, "Bin1");
      parcel.writeString(bin1);
      String webID = InjectionUtil.getField(String.class, ItemMainListOutstandingInfo.class, info, "WebID");
      parcel.writeString(webID);
      String itmExtDesc = InjectionUtil.getField(String.class, ItemMainListOutstandingInfo.class, info, "ItmExtDesc");
      parcel.writeString(itmExtDesc);
      String bin1Count = InjectionUtil.getField(String.class, ItemMainListOutstandingInfo.class, info, "Bin1Count");
      parcel.writeString(bin1Count);
      String itmImageSmall = InjectionUtil.getField(String.class, ItemMainListOutstandingInfo.class, info, "ItmImageSmall");
      parcel.writeString(itmImageSmall);
      String name = InjectionUtil.getField(String.class, ItemMainListOutstandingInfo.class, info, "Name");
      parcel.writeString(name);
    }
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public ItemMainListOutstandingInfo getParcel() {
    return wrappedInfo;
  }

  public static final Parcelable.Creator<ItemMainListOutstandingInfo$$Parcelable> CREATOR = new Parcelable.Creator<ItemMainListOutstandingInfo$$Parcelable>() {
    public ItemMainListOutstandingInfo$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh map here means identities resolve only within this one parcel.
      return new ItemMainListOutstandingInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public ItemMainListOutstandingInfo$$Parcelable[] newArray(int size) {
      return new ItemMainListOutstandingInfo$$Parcelable[size];
    }
  };

  public static ItemMainListOutstandingInfo read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A still-reserved key belongs to an instance whose fields are being read further up the
      // stack, so returning it would hand out a half-built object, and read fails instead.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ItemMainListOutstandingInfo) identityMap.get(identity);
    } else {
      int reservedIdentity = identityMap.reserve();
      ItemMainListOutstandingInfo info = new ItemMainListOutstandingInfo();
      // The instance is recorded under the reserved key before any string is read, matching write,
      // which records before emitting fields.
      identityMap.put(reservedIdentity, info);
      String bin2Count = parcel.readString();
      InjectionUtil.setField(ItemMainListOutstandingInfo.class, info, "Bin2Count", bin2Count);
      String itemCode = parcel.readString();
      InjectionUtil.setField(ItemMainListOutstandingInfo.class, info, "ItemCode", itemCode);
      String bin2 = parcel.readString();
      InjectionUtil.setField(ItemMainListOutstandingInfo.class, info, "Bin2", bin2);
      String bin1 = parcel.readString();
      InjectionUtil.setField(ItemMainListOutstandingInfo.class, info, "Bin1", bin1);
      String webID = parcel.readString();
      InjectionUtil.setField(ItemMainListOutstandingInfo.class, info, "WebID", webID);
      String itmExtDesc = parcel.readString();
      InjectionUtil.setField(ItemMainListOutstandingInfo.class, info, "ItmExtDesc", itmExtDesc);
      String bin1Count = parcel.readString();
      InjectionUtil.setField(ItemMainListOutstandingInfo.class, info, "Bin1Count", bin1Count);
      String itmImageSmall = parcel.readString();
      InjectionUtil.setField(ItemMainListOutstandingInfo.class, info, "ItmImageSmall", itmImageSmall);
      String name = parcel.readString();
      InjectionUtil.setField(ItemMainListOutstandingInfo.class, info, "Name", name);
      // Also recorded under the identity read from the parcel, so a later occurrence of that key
      // returns this object.
      identityMap.put(identity, info);
      return info;
    }
  }
}
