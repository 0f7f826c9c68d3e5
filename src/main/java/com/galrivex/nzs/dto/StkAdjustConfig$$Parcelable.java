/*
 * Wraps a StkAdjustConfig so it can travel in an Android Parcel, with Parceler's
 * IdentityCollection tracking which instances have been handled. Writing runs writeToParcel then
 * write, which emits an int key followed by the Value and Id strings. Reading runs
 * CREATOR.createFromParcel then read, which consumes the same layout in the same order. The static
 * write and read are also called by StkAdjustConfigData$$Parcelable for each list element. That
 * caller passes its own IdentityCollection, so an instance that appears twice is written in full
 * once and restored as one object.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StkAdjustConfig$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.StkAdjustConfig>
{

  private com.galrivex.nzs.dto.StkAdjustConfig stkAdjustConfig$$0;

  public StkAdjustConfig$$Parcelable(com.galrivex.nzs.dto.StkAdjustConfig stkAdjustConfig$$2) {
    stkAdjustConfig$$0 = stkAdjustConfig$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so keys only mean something within
    // this one parcel.
    write(stkAdjustConfig$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.StkAdjustConfig stkAdjustConfigInstance$$0, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // getKey returns -1 for an instance not yet written with this collection. A repeated instance
    // writes only its earlier key, and read maps that key back to the same object.
    int key$$0 = identityCollection$$0.getKey(stkAdjustConfigInstance$$0);
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(stkAdjustConfigInstance$$0));
      // Fields are read by name through InjectionUtil, so renaming Value or Id in StkAdjustConfig
      // breaks this at runtime rather than at compile time. Value must stay before Id because read
      // consumes them in that order.
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StkAdjustConfig.class, stkAdjustConfigInstance$$0, "Value"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StkAdjustConfig.class, stkAdjustConfigInstance$$0, "Id"));
    }
  }

  @Override
  public com.galrivex.nzs.dto.StkAdjustConfig getParcel() {
    return stkAdjustConfig$$0;
  }

  public static final Parcelable.Creator<StkAdjustConfig$$Parcelable> CREATOR
      = new Parcelable.Creator<StkAdjustConfig$$Parcelable>() {
    @Override
    public StkAdjustConfig$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new StkAdjustConfig$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public StkAdjustConfig$$Parcelable[] newArray(int size) {
      return new StkAdjustConfig$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.dto.StkAdjustConfig read(android.os.Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int key$$1 = parcel$$3.readInt();
    // A known key means the object was already built and is returned. A key that is still only
    // reserved means the object is still being built, and read rejects that cycle.
    if (identityCollection$$1.containsKey(key$$1)) {
      if (identityCollection$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.dto.StkAdjustConfig) identityCollection$$1.get(key$$1);
    }
    // The slot is reserved and immediately filled with the empty instance before any field is
    // read. The instance is then also stored under the key read from the parcel, so later
    // back-references resolve to it.
    int key$$2 = identityCollection$$1.reserve();
    com.galrivex.nzs.dto.StkAdjustConfig stkAdjustConfig;
      stkAdjustConfig = new com.galrivex.nzs.dto.StkAdjustConfig();
      identityCollection$$1.put(key$$2, stkAdjustConfig);
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustConfig.class, stkAdjustConfig, "Value", parcel$$3.readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustConfig.class, stkAdjustConfig, "Id", parcel$$3.readString());
    identityCollection$$1.put(key$$1, stkAdjustConfig);
    return stkAdjustConfig;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
