/*
 * Writes a POReceiptScanItem and its list of PoOutstandingItems into a Parcel and rebuilds it. It
 * shares one IdentityCollection with PoOutstandingItems$$Parcelable, so an item that appears more
 * than once is written in full once and read back as a single instance. The record is the
 * identity, then the list (a count of -1 for null, or the size followed by each element record),
 * then barcode. write and read must keep this order.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class POReceiptScanItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.POReceiptScanItem>
{

  private com.galrivex.nzs.dto.POReceiptScanItem pOReceiptScanItem$$0;
  public final static Parcelable.Creator<com.galrivex.nzs.dto.POReceiptScanItem$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.dto.POReceiptScanItem$$Parcelable>() {


    @Override
    public com.galrivex.nzs.dto.POReceiptScanItem$$Parcelable createFromParcel(Parcel parcel) {
      return new com.galrivex.nzs.dto.POReceiptScanItem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.dto.POReceiptScanItem$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.POReceiptScanItem$$Parcelable[size];
    }

  }
  ;

  public POReceiptScanItem$$Parcelable(com.galrivex.nzs.dto.POReceiptScanItem scanItem) {
    pOReceiptScanItem$$0 = scanItem;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a new collection, so identities only link objects within this
    // one parcel.
    write(pOReceiptScanItem$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.POReceiptScanItem scanItem, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(scanItem);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(scanItem));
      // A null itemsList is written as -1; an empty list writes 0 and so reads back as an empty
      // ArrayList, not null.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.PoOutstandingItems>>(), com.galrivex.nzs.dto.POReceiptScanItem.class, scanItem, "itemsList") == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.PoOutstandingItems>>(),
            com.galrivex.nzs.dto.POReceiptScanItem.class, scanItem, "itemsList").size());
        for (PoOutstandingItems outstandingItem : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<PoOutstandingItems>>(),
            POReceiptScanItem.class, scanItem, "itemsList")) {
          // Passing the same identityMap lets a repeated element be written as only its key; for
          // example, the same item at positions 0 and 1 yields a full record and then a single
          // int.
          PoOutstandingItems$$Parcelable.write(outstandingItem, parcel, flags, identityMap);
        }
      }
      parcel .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.POReceiptScanItem.class, scanItem, "barcode"));
    }
  }

  @Override
  public com.galrivex.nzs.dto.POReceiptScanItem getParcel() {
    return pOReceiptScanItem$$0;
  }

  public int describeContents() {
    return  0;
  }

  public static com.galrivex.nzs.dto.POReceiptScanItem read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A known identity that is still only reserved points back to an object whose read has not
      // finished, and this code refuses to resolve it.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.POReceiptScanItem) identityMap .get(identity));
    } else {
      int realIdentity = identityMap .reserve();
      com.galrivex.nzs.dto.POReceiptScanItem scanItem = new com.galrivex.nzs.dto.POReceiptScanItem();
      identityMap .put(realIdentity, scanItem);
      // a negative count marks a null list
      int count = parcel .readInt();
      java.util.List<com.galrivex.nzs.dto.PoOutstandingItems> list;
      if (count < 0) {
        list = null;
      } else {
        list = new java.util.ArrayList<com.galrivex.nzs.dto.PoOutstandingItems>(count);
        for (int i = 0; i < count; i ++) {
          list .add(com.galrivex.nzs.dto.PoOutstandingItems$$Parcelable.read(parcel, identityMap));
        }
      }
      // The list is set only after all element records are consumed, because barcode follows them
      // in the parcel.
      InjectionUtil.setField(com.galrivex.nzs.dto.POReceiptScanItem.class, scanItem, "itemsList", list);
      InjectionUtil.setField(com.galrivex.nzs.dto.POReceiptScanItem.class, scanItem, "barcode", ((java.lang.String) parcel .readString()));
      identityMap .put(identity, scanItem);
      return scanItem;
    }
  }

}
