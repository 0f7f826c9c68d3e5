/*
 * Flattens a PickOrder to a Parcel and back through Parceler. It works either alone, through
 * writeToParcel and CREATOR, or as an element of PickOrders, through the static write and read
 * with a shared IdentityCollection. A first occurrence writes a new identity and then
 * CustomerNumber, OrderNumber and CustomerName; later occurrences in the same collection write
 * only the identity.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PickOrder$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PickOrder>
{

  private com.galrivex.nzs.dto.PickOrder pickOrder$$0;
  public final static Parcelable.Creator<com.galrivex.nzs.dto.PickOrder$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.dto.PickOrder$$Parcelable>() {


    @Override
    public com.galrivex.nzs.dto.PickOrder$$Parcelable createFromParcel(Parcel parcel) {
      return new com.galrivex.nzs.dto.PickOrder$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.dto.PickOrder$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.PickOrder$$Parcelable[size];
    }

  }
  ;

  public PickOrder$$Parcelable(com.galrivex.nzs.dto.PickOrder pickOrder) {
    pickOrder$$0 = pickOrder;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(pickOrder$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.PickOrder pickOrder, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(pickOrder);
    // Example: when the same PickOrder object sits twice in a list, the second write emits just
    // the key returned by the first put, and read hands back the same object both times.
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(pickOrder));
      // Write order is CustomerNumber, OrderNumber, CustomerName, and read consumes them in that
      // order, so a new field must be added at the same position on both sides.
      parcel .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PickOrder.class, pickOrder, "CustomerNumber"));
      parcel .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PickOrder.class, pickOrder, "OrderNumber"));
      parcel .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PickOrder.class, pickOrder, "CustomerName"));
    }
  }

  @Override
  public com.galrivex.nzs.dto.PickOrder getParcel() {
    return pickOrder$$0;
  }

  public int describeContents() {
    return  0;
  }

  public static com.galrivex.nzs.dto.PickOrder read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.PickOrder) identityMap .get(identity));
    } else {
      // The new instance is placed in the collection before its fields are read, and it is mapped
      // under the stream identity once they are all set.
      int realIdentity = identityMap .reserve();
      com.galrivex.nzs.dto.PickOrder pickOrder = new com.galrivex.nzs.dto.PickOrder();
      identityMap .put(realIdentity, pickOrder);
      InjectionUtil.setField(com.galrivex.nzs.dto.PickOrder.class, pickOrder, "CustomerNumber", ((java.lang.String) parcel .readString()));
      InjectionUtil.setField(com.galrivex.nzs.dto.PickOrder.class, pickOrder, "OrderNumber", ((java.lang.String) parcel .readString()));
      InjectionUtil.setField(com.galrivex.nzs.dto.PickOrder.class, pickOrder, "CustomerName", ((java.lang.String) parcel .readString()));
      identityMap .put(identity, pickOrder);
      return pickOrder;
    }
  }

}
