/*
 * Converts a POReceiptNo to and from an Android Parcel using Parceler's identity tracking.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read, which other wrappers can also call with a shared collection. Each record is an
 * int identity followed, for a first occurrence only, by adviceNote then poNumber, and read must
 * consume them in that same order.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class POReceiptNo$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.POReceiptNo>
{

  /**
   * The wrapped instance, set by the constructor and returned unchanged by getParcel.
   */
  private com.galrivex.nzs.dto.POReceiptNo pOReceiptNo$$0;
  public final static Parcelable.Creator<com.galrivex.nzs.dto.POReceiptNo$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.dto.POReceiptNo$$Parcelable>() {


    @Override
    public com.galrivex.nzs.dto.POReceiptNo$$Parcelable createFromParcel(Parcel parcel) {
      return new com.galrivex.nzs.dto.POReceiptNo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.dto.POReceiptNo$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.POReceiptNo$$Parcelable[size];
    }

  }
  ;

  public POReceiptNo$$Parcelable(com.galrivex.nzs.dto.POReceiptNo receiptNo) {
    pOReceiptNo$$0 = receiptNo;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(pOReceiptNo$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.POReceiptNo receiptNo, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an instance not yet written in this collection; any other value means
    // the record is just that existing key, a back-reference.
    int identity = identityMap .getKey(receiptNo);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(receiptNo));
      // Field names are looked up as strings, so renaming a POReceiptNo field without updating
      // them here and in read breaks the round trip.
      parcel .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.POReceiptNo.class, receiptNo, "adviceNote"));
      parcel .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.POReceiptNo.class, receiptNo, "poNumber"));
    }
  }

  @Override
  public com.galrivex.nzs.dto.POReceiptNo getParcel() {
    return pOReceiptNo$$0;
  }

  public int describeContents() {
    return  0;
  }

  public static com.galrivex.nzs.dto.POReceiptNo read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.POReceiptNo) identityMap .get(identity));
    } else {
      int realIdentity = identityMap .reserve();
      com.galrivex.nzs.dto.POReceiptNo receiptNo = new com.galrivex.nzs.dto.POReceiptNo();
      // The instance is registered before its fields are read, and the stream's identity is mapped
      // to it at the end so later back-references return this same object.
      identityMap .put(realIdentity, receiptNo);
      InjectionUtil.setField(com.galrivex.nzs.dto.POReceiptNo.class, receiptNo, "adviceNote", ((java.lang.String) parcel .readString()));
      InjectionUtil.setField(com.galrivex.nzs.dto.POReceiptNo.class, receiptNo, "poNumber", ((java.lang.String) parcel .readString()));
      identityMap .put(identity, receiptNo);
      return receiptNo;
    }
  }

}
