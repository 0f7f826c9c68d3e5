/*
 * Wraps a ReciptedItem for transport in an Android Parcel by flattening its five String fields in
 * a fixed order. The entry points are writeToParcel and CREATOR.createFromParcel, and each creates
 * a new IdentityCollection. The static write and read accept a collection, so a caller that holds
 * a ReciptedItem inside another object can share one identity map. Each object is prefixed by an
 * int key, so a repeated reference is written as that key alone. InjectionUtil reaches the field
 * values by field name, not through the setters and getters.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReciptedItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.ReciptedItem>
{

  private com.galrivex.nzs.dto.ReciptedItem reciptedItem$$0;

  public ReciptedItem$$Parcelable(com.galrivex.nzs.dto.ReciptedItem reciptedItem$$2) {
    reciptedItem$$0 = reciptedItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    com.galrivex.nzs.dto.ReciptedItem$$Parcelable.write(reciptedItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes an existing key alone. Otherwise it writes a newly assigned key followed by lotNo,
   * itemCode, name, expireDate and itmImageSmall. Parcel.writeString accepts null, so any of these
   * strings may be unset.
   */
  public static void write(com.galrivex.nzs.dto.ReciptedItem reciptedItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(reciptedItem$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    }
    else {
      parcel$$1 .writeInt((identityMap$$0 .put(reciptedItem$$1)));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ReciptedItem.class, reciptedItem$$1, "lotNo")));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ReciptedItem.class, reciptedItem$$1, "itemCode")));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ReciptedItem.class, reciptedItem$$1, "name")));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ReciptedItem.class, reciptedItem$$1, "expireDate")));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ReciptedItem.class, reciptedItem$$1, "itmImageSmall")));
    }
  }

  @Override
  public com.galrivex.nzs.dto.ReciptedItem getParcel() {
    return reciptedItem$$0;
  }

  public int describeContents() {
    return  0;
  }

  /**
   * Reads an identity key. If the key is known, it returns the object already built for it;
   * otherwise it creates an instance and reads the five strings back.
   */
  public static com.galrivex.nzs.dto.ReciptedItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    com.galrivex.nzs.dto.ReciptedItem reciptedItem$$3;
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key means its object is still being built in this read, so the method throws
      // instead of returning a half-filled instance.
      if ((identityMap$$1 .isReserved(identity$$1))) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      reciptedItem$$3 = ((com.galrivex.nzs.dto.ReciptedItem)(identityMap$$1 .get(identity$$1)));
    }
    else {
      int key$$0 = identityMap$$1 .reserve();
      reciptedItem$$3 = new com.galrivex.nzs.dto.ReciptedItem();
      identityMap$$1 .put(key$$0, reciptedItem$$3);
      // These reads must stay in the same order as the writes in write. Every entry is an untagged
      // String, so swapping two lines would silently put, for example, the name into itemCode.
      InjectionUtil.setField(com.galrivex.nzs.dto.ReciptedItem.class, reciptedItem$$3, "lotNo", ((java.lang.String)parcel$$2 .readString()));
      InjectionUtil.setField(com.galrivex.nzs.dto.ReciptedItem.class, reciptedItem$$3, "itemCode", ((java.lang.String)parcel$$2 .readString()));
      InjectionUtil.setField(com.galrivex.nzs.dto.ReciptedItem.class, reciptedItem$$3, "name", ((java.lang.String)parcel$$2 .readString()));
      InjectionUtil.setField(com.galrivex.nzs.dto.ReciptedItem.class, reciptedItem$$3, "expireDate", ((java.lang.String)parcel$$2 .readString()));
      InjectionUtil.setField(com.galrivex.nzs.dto.ReciptedItem.class, reciptedItem$$3, "itmImageSmall", ((java.lang.String)parcel$$2 .readString()));
      // Registers the finished object under its parcel key, so a repeat of this key later in the
      // same pass yields this instance.
      identityMap$$1 .put(identity$$1, reciptedItem$$3);
      return reciptedItem$$3;
    }
    return reciptedItem$$3;
  }

  public static final Parcelable.Creator<com.galrivex.nzs.dto.ReciptedItem$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.dto.ReciptedItem$$Parcelable>() {


    @Override
    public com.galrivex.nzs.dto.ReciptedItem$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.ReciptedItem$$Parcelable[size];
    }

    @Override
    public com.galrivex.nzs.dto.ReciptedItem$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new com.galrivex.nzs.dto.ReciptedItem$$Parcelable(com.galrivex.nzs.dto.ReciptedItem$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

  }
  ;
}
