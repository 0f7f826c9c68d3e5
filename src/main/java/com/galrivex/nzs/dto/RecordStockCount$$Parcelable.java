/*
 * Carries a RecordStockCount through an Android Parcel as an int identity key followed by its
 * Status and StatusTxt strings. writeToParcel and CREATOR each open a fresh IdentityCollection and
 * pass it to the static write and read, which can also be called with a shared collection. A
 * repeated object is written as its key only, and read maps that key back to the same instance.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecordStockCount$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.RecordStockCount>
{

  private com.galrivex.nzs.dto.RecordStockCount recordStockCount$$0;

  public RecordStockCount$$Parcelable(com.galrivex.nzs.dto.RecordStockCount recordStockCount$$2) {
    recordStockCount$$0 = recordStockCount$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    com.galrivex.nzs.dto.RecordStockCount$$Parcelable.write(recordStockCount$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the existing key alone. Otherwise it writes a new key from put, then Status and
   * StatusTxt, which are reached by field name through InjectionUtil.
   */
  public static void write(com.galrivex.nzs.dto.RecordStockCount recordStockCount$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(recordStockCount$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    }
    else {
      parcel$$1 .writeInt((identityMap$$0 .put(recordStockCount$$1)));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.RecordStockCount.class, recordStockCount$$1, "Status")));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.RecordStockCount.class, recordStockCount$$1, "StatusTxt")));
    }
  }

  @Override
  public com.galrivex.nzs.dto.RecordStockCount getParcel() {
    return recordStockCount$$0;
  }

  public int describeContents() {
    return  0;
  }

  /**
   * Reads the identity int and returns the already rebuilt instance for a known key. For a new key
   * it creates the object under a reserved key and reads the two strings before storing it under
   * the identity.
   */
  public static com.galrivex.nzs.dto.RecordStockCount read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    com.galrivex.nzs.dto.RecordStockCount recordStockCount$$3;
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key means this object is still mid-build in the current read, so
      // ParcelerRuntimeException is thrown.
      if ((identityMap$$1 .isReserved(identity$$1))) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      recordStockCount$$3 = ((com.galrivex.nzs.dto.RecordStockCount)(identityMap$$1 .get(identity$$1)));
    }
    else {
      int key$$0 = identityMap$$1 .reserve();
      recordStockCount$$3 = new com.galrivex.nzs.dto.RecordStockCount();
      identityMap$$1 .put(key$$0, recordStockCount$$3);
      // Status comes before StatusTxt here, matching the write order in write.
      InjectionUtil.setField(com.galrivex.nzs.dto.RecordStockCount.class, recordStockCount$$3, "Status", ((java.lang.String)parcel$$2 .readString()));
      InjectionUtil.setField(com.galrivex.nzs.dto.RecordStockCount.class, recordStockCount$$3, "StatusTxt", ((java.lang.String)parcel$$2 .readString()));
      identityMap$$1 .put(identity$$1, recordStockCount$$3);
      return recordStockCount$$3;
    }
    return recordStockCount$$3;
  }

  public static final Parcelable.Creator<com.galrivex.nzs.dto.RecordStockCount$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.dto.RecordStockCount$$Parcelable>() {


    @Override
    public com.galrivex.nzs.dto.RecordStockCount$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.RecordStockCount$$Parcelable[size];
    }

    @Override
    public com.galrivex.nzs.dto.RecordStockCount$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Fresh IdentityCollection for each top-level unparcel.
      return new com.galrivex.nzs.dto.RecordStockCount$$Parcelable(com.galrivex.nzs.dto.RecordStockCount$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

  }
  ;
}
