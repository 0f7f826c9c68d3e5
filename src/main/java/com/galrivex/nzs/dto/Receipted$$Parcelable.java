/*
 * Converts a Receipted, which holds a PoNumber string and a list of PoReceiptedItems, to and from
 * a Parcel. After the identity id, an object seen for the first time writes PoNumber, then Items
 * as a length (or -1 for null), followed by one record per element from
 * PoReceiptedItems$$Parcelable. The same IdentityCollection passes into those element calls, so a
 * repeated element instance is written once and comes back as one shared object.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Receipted$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.Receipted>
{

  private com.galrivex.nzs.dto.Receipted receipted$$0;

  public Receipted$$Parcelable(com.galrivex.nzs.dto.Receipted receipted$$2) {
    receipted$$0 = receipted$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(receipted$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.Receipted receipted$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int int$$0 = identityCollection$$0.getKey(receipted$$1);
    if (int$$0 != -1) {
      parcel$$1.writeInt(int$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(receipted$$1));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.Receipted.class, receipted$$1, "PoNumber"));
      // A null Items list writes -1 and an empty one writes 0; read keeps the two apart, returning
      // null or an empty ArrayList.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<PoReceiptedItems>>(), com.galrivex.nzs.dto.Receipted.class, receipted$$1, "Items") == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<PoReceiptedItems>>(), com.galrivex.nzs.dto.Receipted.class, receipted$$1, "Items").size());
        for (PoReceiptedItems poReceiptedItems$$1: InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<PoReceiptedItems>>(), com.galrivex.nzs.dto.Receipted.class, receipted$$1, "Items")) {
          // Example: two elements write 2, then each element's record in list order, and read
          // rebuilds them in that order.
          PoReceiptedItems$$Parcelable.write(poReceiptedItems$$1, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.galrivex.nzs.dto.Receipted getParcel() {
    return receipted$$0;
  }

  public static final Parcelable.Creator<Receipted$$Parcelable> CREATOR = new Parcelable.Creator<Receipted$$Parcelable>() {
    @Override
    public Receipted$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Wraps the rebuilt Receipted so the caller can get it back with getParcel.
      return new Receipted$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Receipted$$Parcelable[] newArray(int size) {
      return new Receipted$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.dto.Receipted read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int int$$1 = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(int$$1)) {
      if (identityCollection$$1.isReserved(int$$1)) {
        // A known id whose slot is still marked reserved stops reading here instead of returning
        // an unfinished object.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityCollection$$1.get(int$$1);
    } else {
      int int$$2 = identityCollection$$1.reserve();
      com.galrivex.nzs.dto.Receipted receipted$$3 = new com.galrivex.nzs.dto.Receipted();
      // The new object is registered under a reserved key before PoNumber and Items are read, and
      // under the parcel's id only after both are set.
      identityCollection$$1.put(int$$2, receipted$$3);
      InjectionUtil.setField(com.galrivex.nzs.dto.Receipted.class, receipted$$3, "PoNumber", parcel$$3.readString());
      int int$$3 = parcel$$3.readInt();
      java.util.ArrayList list$$4 = int$$3 < 0 ? null : new java.util.ArrayList(int$$3);
      for (int i$$2 = 0;i$$2 < int$$3; i$$2++) {
        list$$4.add(PoReceiptedItems$$Parcelable.read(parcel$$3, identityCollection$$1));
      }
      InjectionUtil.setField(com.galrivex.nzs.dto.Receipted.class, receipted$$3, "Items", list$$4);
      identityCollection$$1.put(int$$1, receipted$$3);
      return receipted$$3;
    }
  }

}
