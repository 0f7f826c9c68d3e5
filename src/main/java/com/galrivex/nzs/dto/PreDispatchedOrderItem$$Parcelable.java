/*
 * Converts a PreDispatchedOrderItem to and from an Android Parcel. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection, while the static write and read take one from the caller
 * so that a parent object can share it across nested items. A record is an int identity id,
 * followed by webID and then Qty as strings the first time the object is seen. read must take the
 * values in exactly that order.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreDispatchedOrderItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PreDispatchedOrderItem>
{

  /**
   * The wrapped item; getParcel returns it and writeToParcel serializes it.
   */
  private com.galrivex.nzs.dto.PreDispatchedOrderItem preDispatchedOrderItem$$0;

  public PreDispatchedOrderItem$$Parcelable(com.galrivex.nzs.dto.PreDispatchedOrderItem preDispatchedOrderItem$$2) {
    preDispatchedOrderItem$$0 = preDispatchedOrderItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(preDispatchedOrderItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.PreDispatchedOrderItem preDispatchedOrderItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // getKey gives -1 for an object not yet written with this collection. Any other value means
    // the same instance was already written, so only its id is emitted and read later returns that
    // earlier instance.
    int int$$0 = identityCollection$$0.getKey(preDispatchedOrderItem$$1);
    if (int$$0 != -1) {
      parcel$$1.writeInt(int$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(preDispatchedOrderItem$$1));
      // The private fields are reached by name, so these strings must match the fields declared in
      // PreDispatchedOrderItem.
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PreDispatchedOrderItem.class, preDispatchedOrderItem$$1, "webID"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PreDispatchedOrderItem.class, preDispatchedOrderItem$$1, "Qty"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.galrivex.nzs.dto.PreDispatchedOrderItem getParcel() {
    return preDispatchedOrderItem$$0;
  }

  public static final Parcelable.Creator<PreDispatchedOrderItem$$Parcelable> CREATOR = new Parcelable.Creator<PreDispatchedOrderItem$$Parcelable>() {
    @Override
    public PreDispatchedOrderItem$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new PreDispatchedOrderItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public PreDispatchedOrderItem$$Parcelable[] newArray(int size) {
      return new PreDispatchedOrderItem$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.dto.PreDispatchedOrderItem read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int int$$1 = parcel$$3.readInt();
    // A known id is either a finished instance, which is returned as is, or a slot still marked
    // reserved, which stops reading with ParcelerRuntimeException.
    if (identityCollection$$1.containsKey(int$$1)) {
      if (identityCollection$$1.isReserved(int$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityCollection$$1.get(int$$1);
    } else {
      int int$$2 = identityCollection$$1.reserve();
      com.galrivex.nzs.dto.PreDispatchedOrderItem preDispatchedOrderItem$$3 = new com.galrivex.nzs.dto.PreDispatchedOrderItem();
      identityCollection$$1.put(int$$2, preDispatchedOrderItem$$3);
      InjectionUtil.setField(com.galrivex.nzs.dto.PreDispatchedOrderItem.class, preDispatchedOrderItem$$3, "webID", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PreDispatchedOrderItem.class, preDispatchedOrderItem$$3, "Qty", parcel$$3.readString());
      identityCollection$$1.put(int$$1, preDispatchedOrderItem$$3);
      return preDispatchedOrderItem$$3;
    }
  }

}
