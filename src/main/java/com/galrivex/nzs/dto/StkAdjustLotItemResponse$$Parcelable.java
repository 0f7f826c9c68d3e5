/*
 * Carries a StkAdjustLotItemResponse across an Android Parcel as one instance key followed by the
 * lotStatus, lotNumber and message strings. writeToParcel and CREATOR.createFromParcel each open a
 * fresh IdentityCollection and call the static write and read. Those static methods can also be
 * used by an outer wrapper that passes its own collection. The strings carry no field tags, so
 * write and read must list the fields in the same order.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StkAdjustLotItemResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.StkAdjustLotItemResponse>
{

  private com.galrivex.nzs.dto.StkAdjustLotItemResponse stkAdjustLotItemResponse$$0;

  public StkAdjustLotItemResponse$$Parcelable(com.galrivex.nzs.dto.StkAdjustLotItemResponse stkAdjustLotItemResponse$$2) {
    stkAdjustLotItemResponse$$0 = stkAdjustLotItemResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(stkAdjustLotItemResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.StkAdjustLotItemResponse stkAdjustLotItemResponseInstance$$0, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int key$$0 = identityCollection$$0.getKey(stkAdjustLotItemResponseInstance$$0);
    // This instance was seen before in this collection, so only the key is written and read hands
    // back the earlier object.
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      // put assigns and returns a new key, which read later uses to register the rebuilt object.
      // lotStatus is written before lotNumber, although the class declares them the other way
      // round.
      parcel$$1.writeInt(identityCollection$$0.put(stkAdjustLotItemResponseInstance$$0));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StkAdjustLotItemResponse.class, stkAdjustLotItemResponseInstance$$0, "lotStatus"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StkAdjustLotItemResponse.class, stkAdjustLotItemResponseInstance$$0, "lotNumber"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StkAdjustLotItemResponse.class, stkAdjustLotItemResponseInstance$$0, "message"));
    }
  }

  @Override
  public com.galrivex.nzs.dto.StkAdjustLotItemResponse getParcel() {
    return stkAdjustLotItemResponse$$0;
  }

  public static final Parcelable.Creator<StkAdjustLotItemResponse$$Parcelable> CREATOR
      = new Parcelable.Creator<StkAdjustLotItemResponse$$Parcelable>() {
    @Override
    public StkAdjustLotItemResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new StkAdjustLotItemResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public StkAdjustLotItemResponse$$Parcelable[] newArray(int size) {
      return new StkAdjustLotItemResponse$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.dto.StkAdjustLotItemResponse read(android.os.Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int key$$1 = parcel$$3.readInt();
    // An existing key is a back-reference. A reserved one means the object is still being built,
    // so read stops with an exception instead of returning a half-built instance.
    if (identityCollection$$1.containsKey(key$$1)) {
      if (identityCollection$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.dto.StkAdjustLotItemResponse) identityCollection$$1.get(key$$1);
    }
    // The reserved slot is filled with the empty instance before its fields are set by name
    // through InjectionUtil, in write order.
    int key$$2 = identityCollection$$1.reserve();
    com.galrivex.nzs.dto.StkAdjustLotItemResponse stkAdjustLotItemResponse;
      stkAdjustLotItemResponse = new com.galrivex.nzs.dto.StkAdjustLotItemResponse();
      identityCollection$$1.put(key$$2, stkAdjustLotItemResponse);
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustLotItemResponse.class, stkAdjustLotItemResponse, "lotStatus", parcel$$3.readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustLotItemResponse.class, stkAdjustLotItemResponse, "lotNumber", parcel$$3.readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustLotItemResponse.class, stkAdjustLotItemResponse, "message", parcel$$3.readString());
    // The object is stored under the original parcel key, so any later reference to that key in
    // the same parcel returns it.
    identityCollection$$1.put(key$$1, stkAdjustLotItemResponse);
    return stkAdjustLotItemResponse;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
