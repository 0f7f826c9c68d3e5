/*
 * Wraps a PoOutstandingItems for an Android Parcel. write sends an identity key and, for an
 * instance not seen before, its fields in a fixed order: eleven strings, the header flag, the
 * nested ProductDescription through its own wrapper with the shared IdentityCollection, two more
 * strings and the selected flag. read consumes the same sequence and sets each private field by
 * reflection under its name. The two field lists must stay in step, because adding, dropping or
 * reordering one field shifts every value after it.
 */
package com.galrivex.nzs.dto;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class PoOutstandingItems$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PoOutstandingItems>
{

  /**
   * The instance this wrapper carries. It is set by the constructor, either directly or by CREATOR
   * after read, and getParcel returns it.
   */
  private com.galrivex.nzs.dto.PoOutstandingItems poOutstandingItems$$0;

  public PoOutstandingItems$$Parcelable(com.galrivex.nzs.dto.PoOutstandingItems poOutstandingItems$$2) {
    poOutstandingItems$$0 = poOutstandingItems$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write starts a new IdentityCollection, so keys mean something only within
    // this one parcel. CREATOR likewise reads with a fresh collection.
    write(poOutstandingItems$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.PoOutstandingItems poOutstandingItems$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    // -1 means the instance is new to this collection. Any other value is the key it was written
    // under earlier, and only that key is sent.
    int identity$$0 = identityCollection$$0 .getKey(poOutstandingItems$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    }
     else {
      parcel$$1 .writeInt(identityCollection$$0 .put(poOutstandingItems$$1));
      // The stream follows the order of these calls, not the order of declaration. For example,
      // Barcode goes out tenth although the class declares it second.
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "ItemCode"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "SupName"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "OutstandingQty"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "RetailPrice"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "ItmImageSmall"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "Name"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "ReceiptedQty"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "webId"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "poNo"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "Barcode"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "SupItem"));
      // Booleans are written as int 1 or 0. read treats only 1 as true, so any other int comes
      // back as false.
      parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "header") ? 1 : 0);
      // The nested description uses the same identity collection. A ProductDescription instance
      // referenced more than once in a single write is therefore written once and rebuilt as one
      // shared object.
      com.galrivex.nzs.dto.ProductDescription$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ProductDescription.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "ItemDescreption"), parcel$$1, flags, identityCollection$$0);
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "OrderedQty"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "LotControl"));
      // The selected flag is the last value this wrapper writes. A value added after it must also
      // be read after selected in read.
      parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$1, "selected") ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    // 0 tells Android the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public com.galrivex.nzs.dto.PoOutstandingItems getParcel() {
    return poOutstandingItems$$0;
  }

  /**
   * Android looks up this static CREATOR field to rebuild the wrapper. createFromParcel delegates
   * to read with a fresh collection, which matches writeToParcel.
   */
  public static final Parcelable.Creator<PoOutstandingItems$$Parcelable> CREATOR = new Parcelable.Creator<PoOutstandingItems$$Parcelable>() {


        @Override
        public PoOutstandingItems$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
          return new PoOutstandingItems$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }



    @Override
    public PoOutstandingItems$$Parcelable[] newArray(int size) {
      return new PoOutstandingItems$$Parcelable[size];
    }

  }
;

  public static com.galrivex.nzs.dto.PoOutstandingItems read(android.os.Parcel parcel$$4, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$4 .readInt();
    // A key already present points to an object read earlier in this parcel. If that key is still
    // only reserved, the object's own read has not finished, and the exception is thrown rather
    // than returning a half-built instance.
    if (identityCollection$$1 .containsKey(identity$$1)) {
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.PoOutstandingItems) identityCollection$$1 .get(identity$$1));
    }
    // The empty object is registered under a reservation before any field is read. It is filed
    // under the stream key only after the last field, so the reserved state marks it as in
    // progress.
    int reservation$$0 = identityCollection$$1 .reserve();
    com.galrivex.nzs.dto.PoOutstandingItems poOutstandingItems$$3 = new com.galrivex.nzs.dto.PoOutstandingItems();
    identityCollection$$1 .put(reservation$$0, poOutstandingItems$$3);
    // Every setField names the same field as its matching getField in write, and reads in the same
    // order. A string's null survives, because writeString and readString carry it.
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "ItemCode", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "SupName", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "OutstandingQty", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "RetailPrice", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "ItmImageSmall", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "Name", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "ReceiptedQty", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "webId", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "poNo", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "Barcode", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "SupItem", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "header", (parcel$$4 .readInt() == 1));
    // The description is read at exactly this position because write emitted it between header and
    // OrderedQty. Its reader consumes its own identity key and shares this collection.
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "ItemDescreption", com.galrivex.nzs.dto.ProductDescription$$Parcelable.read(parcel$$4, identityCollection$$1));
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "OrderedQty", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "LotControl", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoOutstandingItems.class, poOutstandingItems$$3, "selected", (parcel$$4 .readInt() == 1));
    // Filing the finished object under the key from the stream lets a later occurrence of that key
    // in this parcel return this same instance.
    identityCollection$$1 .put(identity$$1, poOutstandingItems$$3);
    return poOutstandingItems$$3;
  }

}
