/*
 * Lets a RecordBarcodeItem travel through an Android Parcel by writing its Status and StatusText
 * strings after an int identity key. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read. Other wrappers can also call write
 * and read with their own shared collection. An object met a second time in one pass is written as
 * its key alone, and read returns the instance already rebuilt for that key.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecordBarcodeItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.RecordBarcodeItem>
{

  private com.galrivex.nzs.dto.RecordBarcodeItem recordBarcodeItem$$0;

  public RecordBarcodeItem$$Parcelable(com.galrivex.nzs.dto.RecordBarcodeItem recordBarcodeItem$$2) {
    recordBarcodeItem$$0 = recordBarcodeItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    com.galrivex.nzs.dto.RecordBarcodeItem$$Parcelable.write(recordBarcodeItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * InjectionUtil matches the names "Status" and "StatusText" against the capitalised field names
   * of RecordBarcodeItem, not its setters.
   */
  public static void write(com.galrivex.nzs.dto.RecordBarcodeItem recordBarcodeItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(recordBarcodeItem$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    }
    else {
      parcel$$1 .writeInt((identityMap$$0 .put(recordBarcodeItem$$1)));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.RecordBarcodeItem.class, recordBarcodeItem$$1, "Status")));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.RecordBarcodeItem.class, recordBarcodeItem$$1, "StatusText")));
    }
  }

  @Override
  public com.galrivex.nzs.dto.RecordBarcodeItem getParcel() {
    return recordBarcodeItem$$0;
  }

  public int describeContents() {
    return  0;
  }

  /**
   * A new instance is tracked under a reserved key while its fields are read, then stored under
   * the parcel key. Reading a key that is still reserved throws ParcelerRuntimeException.
   */
  public static com.galrivex.nzs.dto.RecordBarcodeItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    com.galrivex.nzs.dto.RecordBarcodeItem recordBarcodeItem$$3;
    if (identityMap$$1 .containsKey(identity$$1)) {
      if ((identityMap$$1 .isReserved(identity$$1))) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      recordBarcodeItem$$3 = ((com.galrivex.nzs.dto.RecordBarcodeItem)(identityMap$$1 .get(identity$$1)));
    }
    else {
      int key$$0 = identityMap$$1 .reserve();
      recordBarcodeItem$$3 = new com.galrivex.nzs.dto.RecordBarcodeItem();
      identityMap$$1 .put(key$$0, recordBarcodeItem$$3);
      // Same order as write: Status first, then StatusText. Both are plain Strings, so a swap
      // would go undetected.
      InjectionUtil.setField(com.galrivex.nzs.dto.RecordBarcodeItem.class, recordBarcodeItem$$3, "Status", ((java.lang.String)parcel$$2 .readString()));
      InjectionUtil.setField(com.galrivex.nzs.dto.RecordBarcodeItem.class, recordBarcodeItem$$3, "StatusText", ((java.lang.String)parcel$$2 .readString()));
      identityMap$$1 .put(identity$$1, recordBarcodeItem$$3);
      return recordBarcodeItem$$3;
    }
    return recordBarcodeItem$$3;
  }

  public static final Parcelable.Creator<com.galrivex.nzs.dto.RecordBarcodeItem$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.dto.RecordBarcodeItem$$Parcelable>() {


    @Override
    public com.galrivex.nzs.dto.RecordBarcodeItem$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.RecordBarcodeItem$$Parcelable[size];
    }

    @Override
    public com.galrivex.nzs.dto.RecordBarcodeItem$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each top-level read starts with an empty IdentityCollection.
      return new com.galrivex.nzs.dto.RecordBarcodeItem$$Parcelable(com.galrivex.nzs.dto.RecordBarcodeItem$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

  }
  ;
}
