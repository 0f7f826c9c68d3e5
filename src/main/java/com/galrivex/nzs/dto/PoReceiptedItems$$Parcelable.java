/*
 * Wraps a PoReceiptedItems for an Android Parcel. write sends an identity key and, for a new
 * instance, its fields in a fixed order: ten strings, the header flag, the nested
 * ProductDescription with the shared IdentityCollection, then two strings. read reproduces that
 * sequence and sets each private field by reflection under its name. Write and read must stay in
 * the same order, since the parcel carries no field names and a shift misassigns every later
 * value.
 */
package com.galrivex.nzs.dto;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class PoReceiptedItems$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PoReceiptedItems>
{

  /**
   * The carried instance. It is set by the constructor, including from CREATOR after read, and
   * returned by getParcel.
   */
  private com.galrivex.nzs.dto.PoReceiptedItems poReceiptedItems$$0;

  public PoReceiptedItems$$Parcelable(com.galrivex.nzs.dto.PoReceiptedItems poReceiptedItems$$2) {
    poReceiptedItems$$0 = poReceiptedItems$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection per top-level write keeps keys local to this parcel, which
    // matches the fresh collection that CREATOR reads with.
    write(poReceiptedItems$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.PoReceiptedItems poReceiptedItems$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    // -1 means this instance has not been written yet with this collection. Any other key is
    // written alone, and read maps it back to the earlier object.
    int identity$$0 = identityCollection$$0 .getKey(poReceiptedItems$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    }
     else {
      // The new key goes out before the fields, so read learns which key to file the rebuilt
      // object under.
      parcel$$1 .writeInt(identityCollection$$0 .put(poReceiptedItems$$1));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$1, "ItemCode"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$1, "SupName"));
      // RetailPrice comes right after SupName here because this type has no OutstandingQty. The
      // layout therefore differs from PoOutstandingItems, and the two wrappers cannot read each
      // other's data.
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$1, "RetailPrice"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$1, "ItmImageSmall"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$1, "Name"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$1, "ReceiptedQty"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$1, "webId"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$1, "poNo"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$1, "Barcode"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$1, "SupItem"));
      // Written as 1 or 0. read accepts only 1 as true.
      parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$1, "header") ? 1 : 0);
      // The description is written through its own wrapper with this collection. A
      // ProductDescription shared by several items in one write is sent once, then referenced by
      // key.
      com.galrivex.nzs.dto.ProductDescription$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ProductDescription.class, com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$1, "ItemDescreption"), parcel$$1, flags, identityCollection$$0);
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$1, "OrderedQty"));
      // LotControl is the last value written. Anything added after it must be read after
      // LotControl in read.
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$1, "LotControl"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.galrivex.nzs.dto.PoReceiptedItems getParcel() {
    return poReceiptedItems$$0;
  }

  /**
   * Android locates this static CREATOR field to rebuild the wrapper from a Parcel. It calls read
   * with a new collection, so keys from other parcels never apply.
   */
  public static final Parcelable.Creator<PoReceiptedItems$$Parcelable> CREATOR = new Parcelable.Creator<PoReceiptedItems$$Parcelable>() {


        @Override
        public PoReceiptedItems$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
          return new PoReceiptedItems$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }



    @Override
    public PoReceiptedItems$$Parcelable[] newArray(int size) {
      return new PoReceiptedItems$$Parcelable[size];
    }

  }
;

  public static com.galrivex.nzs.dto.PoReceiptedItems read(android.os.Parcel parcel$$4, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$4 .readInt();
    // A known key returns the object already rebuilt. A key that is only reserved belongs to an
    // object whose read is still running, so the exception is raised instead.
    if (identityCollection$$1 .containsKey(identity$$1)) {
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.PoReceiptedItems) identityCollection$$1 .get(identity$$1));
    }
    // The bare object is registered under a reservation before its fields are read. That marks it
    // as in progress until it is filed under the stream key at the end.
    int reservation$$0 = identityCollection$$1 .reserve();
    com.galrivex.nzs.dto.PoReceiptedItems poReceiptedItems$$3 = new com.galrivex.nzs.dto.PoReceiptedItems();
    identityCollection$$1 .put(reservation$$0, poReceiptedItems$$3);
    // The order of these setField calls mirrors write exactly. Each readString consumes the next
    // value, null included.
    InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$3, "ItemCode", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$3, "SupName", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$3, "RetailPrice", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$3, "ItmImageSmall", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$3, "Name", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$3, "ReceiptedQty", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$3, "webId", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$3, "poNo", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$3, "Barcode", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$3, "SupItem", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$3, "header", (parcel$$4 .readInt() == 1));
    // The description's reader runs at this position because write placed it between header and
    // OrderedQty. It consumes its own key and shares this collection.
    InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$3, "ItemDescreption", com.galrivex.nzs.dto.ProductDescription$$Parcelable.read(parcel$$4, identityCollection$$1));
    InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$3, "OrderedQty", parcel$$4 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiptedItems.class, poReceiptedItems$$3, "LotControl", parcel$$4 .readString());
    // Filing the completed object under the stream key lets later references to that key in the
    // same parcel return this instance.
    identityCollection$$1 .put(identity$$1, poReceiptedItems$$3);
    return poReceiptedItems$$3;
  }

}
