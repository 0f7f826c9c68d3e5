/*
 * Serialises a PickOrders, whose only content is a list of PickOrder, into a Parcel and reads it
 * back. After the identity comes a count: -1 for a null list, or the size followed by one
 * PickOrder$$Parcelable record per element. All of them share this call's IdentityCollection, so
 * duplicate elements are stored once, and write and read must agree on this layout.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PickOrders$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PickOrders>
{

  private com.galrivex.nzs.dto.PickOrders pickOrders$$0;
  public final static Parcelable.Creator<com.galrivex.nzs.dto.PickOrders$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.dto.PickOrders$$Parcelable>() {


    @Override
    public com.galrivex.nzs.dto.PickOrders$$Parcelable createFromParcel(Parcel parcel) {
      return new com.galrivex.nzs.dto.PickOrders$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.dto.PickOrders$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.PickOrders$$Parcelable[size];
    }

  }
  ;

  public PickOrders$$Parcelable(com.galrivex.nzs.dto.PickOrders pickOrders) {
    pickOrders$$0 = pickOrders;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(pickOrders$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.PickOrders pickOrders, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(pickOrders);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(pickOrders));
      // The list is fetched by field name three times here: for the null test, for the size and
      // for the loop. The size written must equal the number of element records that follow, or
      // read loses its place.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.PickOrder>>(), com.galrivex.nzs.dto.PickOrders.class, pickOrders, "PickOrders") == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.PickOrder>>(),
            com.galrivex.nzs.dto.PickOrders.class, pickOrders, "PickOrders").size());
        for (PickOrder pickOrder : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<PickOrder>>(),
            PickOrders.class, pickOrders, "PickOrders")) {
          // Each element goes through PickOrder$$Parcelable.write with the same identityMap, so
          // identities are numbered across the container and its elements together.
          PickOrder$$Parcelable.write(pickOrder, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public com.galrivex.nzs.dto.PickOrders getParcel() {
    return pickOrders$$0;
  }

  public int describeContents() {
    return  0;
  }

  public static com.galrivex.nzs.dto.PickOrders read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.PickOrders) identityMap .get(identity));
    } else {
      int realIdentity = identityMap .reserve();
      com.galrivex.nzs.dto.PickOrders pickOrders = new com.galrivex.nzs.dto.PickOrders();
      identityMap .put(realIdentity, pickOrders);
      // a negative count marks a null list
      int count = parcel .readInt();
      java.util.List<com.galrivex.nzs.dto.PickOrder> list;
      if (count < 0) {
        list = null;
      } else {
        // Example: a stored count of 3 gives an ArrayList of capacity 3, filled by three element
        // reads; a count of 0 gives an empty list, which stays distinct from null.
        list = new java.util.ArrayList<com.galrivex.nzs.dto.PickOrder>(count);
        for (int i = 0; i < count; i ++) {
          list .add(com.galrivex.nzs.dto.PickOrder$$Parcelable.read(parcel, identityMap));
        }
      }
      // The string PickOrders must match the private list field, which shares the class name.
      InjectionUtil.setField(com.galrivex.nzs.dto.PickOrders.class, pickOrders, "PickOrders", list);
      identityMap .put(identity, pickOrders);
      return pickOrders;
    }
  }

}
