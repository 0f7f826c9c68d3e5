/*
 * Converts a ReceiptItem to and from a Parcel. Its five private string fields are read and written
 * through InjectionUtil by field name, in the order orderedQuantity, ItmCode, WebId, ItmImageSmal,
 * ItmDescription, which differs from their declaration order. An object already written with the
 * same IdentityCollection is emitted as its id alone, and read returns the earlier instance for
 * it.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReceiptItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.ReceiptItem>
{

  private com.galrivex.nzs.dto.ReceiptItem receiptItem$$0;

  public ReceiptItem$$Parcelable(com.galrivex.nzs.dto.ReceiptItem receiptItem$$2) {
    receiptItem$$0 = receiptItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection per call means ids are shared only within this one write, not
    // across separate parcels.
    write(receiptItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.ReceiptItem receiptItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int int$$0 = identityCollection$$0.getKey(receiptItem$$1);
    if (int$$0 != -1) {
      parcel$$1.writeInt(int$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(receiptItem$$1));
      // Field names are passed as strings, so renaming a field in ReceiptItem is not caught by the
      // compiler; these strings and the ones in read must change with it.
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ReceiptItem.class, receiptItem$$1, "orderedQuantity"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ReceiptItem.class, receiptItem$$1, "ItmCode"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ReceiptItem.class, receiptItem$$1, "WebId"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ReceiptItem.class, receiptItem$$1, "ItmImageSmal"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ReceiptItem.class, receiptItem$$1, "ItmDescription"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.galrivex.nzs.dto.ReceiptItem getParcel() {
    return receiptItem$$0;
  }

  public static final Parcelable.Creator<ReceiptItem$$Parcelable> CREATOR = new Parcelable.Creator<ReceiptItem$$Parcelable>() {
    @Override
    public ReceiptItem$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ReceiptItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ReceiptItem$$Parcelable[] newArray(int size) {
      // Returns an array of the requested length filled with nulls, as Parcelable.Creator
      // requires.
      return new ReceiptItem$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.dto.ReceiptItem read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int int$$1 = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(int$$1)) {
      if (identityCollection$$1.isReserved(int$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityCollection$$1.get(int$$1);
    } else {
      int int$$2 = identityCollection$$1.reserve();
      com.galrivex.nzs.dto.ReceiptItem receiptItem$$3 = new com.galrivex.nzs.dto.ReceiptItem();
      identityCollection$$1.put(int$$2, receiptItem$$3);
      // Values are taken back in the sequence they were written; swapping two of these lines
      // would, for example, put ItmCode's value into orderedQuantity.
      InjectionUtil.setField(com.galrivex.nzs.dto.ReceiptItem.class, receiptItem$$3, "orderedQuantity", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.ReceiptItem.class, receiptItem$$3, "ItmCode", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.ReceiptItem.class, receiptItem$$3, "WebId", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.ReceiptItem.class, receiptItem$$3, "ItmImageSmal", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.ReceiptItem.class, receiptItem$$3, "ItmDescription", parcel$$3.readString());
      // Stores the finished item under the id from the parcel, so a later record holding only that
      // id returns this same object.
      identityCollection$$1.put(int$$1, receiptItem$$3);
      return receiptItem$$3;
    }
  }

}
