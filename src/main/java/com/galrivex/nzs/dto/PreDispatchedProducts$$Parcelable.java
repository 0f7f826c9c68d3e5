/*
 * Converts a PreDispatchedProducts, which holds a list of PreDispatchedOrderItem, to and from a
 * Parcel. write and read hand the same IdentityCollection to PreDispatchedOrderItem$$Parcelable
 * for each element, so ids stay unique across the whole tree. As a result, an item listed twice is
 * written once and read back as one shared instance. The layout is the parent's id, then the list
 * length or -1, then each item's own record.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreDispatchedProducts$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PreDispatchedProducts>
{

  private com.galrivex.nzs.dto.PreDispatchedProducts preDispatchedProducts$$0;

  public PreDispatchedProducts$$Parcelable(com.galrivex.nzs.dto.PreDispatchedProducts preDispatchedProducts$$2) {
    preDispatchedProducts$$0 = preDispatchedProducts$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(preDispatchedProducts$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.PreDispatchedProducts preDispatchedProducts$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int int$$0 = identityCollection$$0.getKey(preDispatchedProducts$$1);
    if (int$$0 != -1) {
      parcel$$1.writeInt(int$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(preDispatchedProducts$$1));
      // A null list is written as length -1 so that read can tell it apart from an empty list,
      // which is written as 0 and read back as an empty ArrayList.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<PreDispatchedOrderItem>>(), com.galrivex.nzs.dto.PreDispatchedProducts.class, preDispatchedProducts$$1, "DrpProducts") == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<PreDispatchedOrderItem>>(), com.galrivex.nzs.dto.PreDispatchedProducts.class, preDispatchedProducts$$1, "DrpProducts").size());
        // Example: two distinct items write 2 and then two full item records; if the second
        // element is the same object as the first, its record is only the first one's id.
        for (PreDispatchedOrderItem preDispatchedOrderItem$$1: InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<PreDispatchedOrderItem>>(), com.galrivex.nzs.dto.PreDispatchedProducts.class, preDispatchedProducts$$1, "DrpProducts")) {
          PreDispatchedOrderItem$$Parcelable.write(preDispatchedOrderItem$$1, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.galrivex.nzs.dto.PreDispatchedProducts getParcel() {
    return preDispatchedProducts$$0;
  }

  public static final Parcelable.Creator<PreDispatchedProducts$$Parcelable> CREATOR = new Parcelable.Creator<PreDispatchedProducts$$Parcelable>() {
    @Override
    public PreDispatchedProducts$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new PreDispatchedProducts$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public PreDispatchedProducts$$Parcelable[] newArray(int size) {
      return new PreDispatchedProducts$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.dto.PreDispatchedProducts read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int int$$1 = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(int$$1)) {
      if (identityCollection$$1.isReserved(int$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityCollection$$1.get(int$$1);
    } else {
      // The new instance is registered under a freshly reserved key before any list element is
      // read, so it is already in the collection while its children are built.
      int int$$2 = identityCollection$$1.reserve();
      com.galrivex.nzs.dto.PreDispatchedProducts preDispatchedProducts$$3 = new com.galrivex.nzs.dto.PreDispatchedProducts();
      identityCollection$$1.put(int$$2, preDispatchedProducts$$3);
      int int$$3 = parcel$$3.readInt();
      // A negative length yields null, and the loop body then never runs, so nothing is added to
      // the null list.
      java.util.ArrayList list$$4 = int$$3 < 0 ? null : new java.util.ArrayList(int$$3);
      for (int i$$2 = 0;i$$2 < int$$3; i$$2++) {
        list$$4.add(PreDispatchedOrderItem$$Parcelable.read(parcel$$3, identityCollection$$1));
      }
      InjectionUtil.setField(com.galrivex.nzs.dto.PreDispatchedProducts.class, preDispatchedProducts$$3, "DrpProducts", list$$4);
      // The finished object is also stored under the id read from the parcel, so later references
      // to that id in the same parcel resolve to it.
      identityCollection$$1.put(int$$1, preDispatchedProducts$$3);
      return preDispatchedProducts$$3;
    }
  }

}
