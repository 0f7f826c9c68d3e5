/*
 * Lets a PoLots travel inside an Android Parcel. write emits an identity and then the three
 * private strings, fetched by name through InjectionUtil. read rebuilds a PoLots from the same
 * order. PoItemNumbers$$Parcelable calls write and read directly for each entry in its lots list
 * and passes its shared IdentityCollection, so the identity handling here applies across that
 * whole list.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoLots$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PoLots>
{

  /**
   * The object this wrapper carries; getParcel returns it.
   */
  private com.galrivex.nzs.dto.PoLots poLots$$0;

  public PoLots$$Parcelable(com.galrivex.nzs.dto.PoLots poLots$$2) {
    poLots$$0 = poLots$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Used when a PoLots is parcelled on its own; nested calls from PoItemNumbers$$Parcelable go
    // straight to write with the parent's map.
    write(poLots$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.PoLots poLots$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 means this map has not written the instance yet.
    int identity$$0 = identityMap$$0.getKey(poLots$$1);
    if (identity$$0 != -1) {
      // A repeat occurrence, such as the same lot listed twice, costs only this one int.
      parcel$$1.writeInt(identity$$0);
    } else {
      // The identity first, then lotDate, lotNo and lotQty. read must follow this order.
      parcel$$1.writeInt(identityMap$$0.put(poLots$$1));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoLots.class, poLots$$1, "lotDate"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoLots.class, poLots$$1, "lotNo"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoLots.class, poLots$$1, "lotQty"));
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are among these contents.
    return 0;
  }

  @Override
  public com.galrivex.nzs.dto.PoLots getParcel() {
    return poLots$$0;
  }

  public static com.galrivex.nzs.dto.PoLots read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    // Either a new identity that is followed by three strings, or a back reference that has no
    // fields after it.
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity belongs to an object still under construction, and reading it again
      // would loop.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // Returns the earlier instance, so a duplicate list entry comes back as the same object.
      return (com.galrivex.nzs.dto.PoLots) identityMap$$1.get(identity$$1);
    } else {
      // The slot is reserved and the object registered before its fields are read, in the same way
      // as the other wrappers.
      int key$$1 = identityMap$$1.reserve();
      com.galrivex.nzs.dto.PoLots poLots$$3 = new com.galrivex.nzs.dto.PoLots();
      identityMap$$1.put(key$$1, poLots$$3);
      InjectionUtil.setField(com.galrivex.nzs.dto.PoLots.class, poLots$$3, "lotDate", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PoLots.class, poLots$$3, "lotNo", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PoLots.class, poLots$$3, "lotQty", parcel$$2.readString());
      // Registers the finished object under the parcel identity for later back references.
      identityMap$$1.put(identity$$1, poLots$$3);
      return poLots$$3;
    }
  }

  public static final android.os.Parcelable.Creator<com.galrivex.nzs.dto.PoLots$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.galrivex.nzs.dto.PoLots$$Parcelable>() {
    @Override
    public com.galrivex.nzs.dto.PoLots$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A fresh IdentityCollection for a top-level read, matching writeToParcel.
      return new com.galrivex.nzs.dto.PoLots$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.dto.PoLots$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.PoLots$$Parcelable[size];
    }
  };
}
