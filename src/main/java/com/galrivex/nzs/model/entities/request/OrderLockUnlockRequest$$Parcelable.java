/*
 * Lets an OrderLockUnlockRequest travel through an Android Parcel. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and call the static write and read methods. Those methods move
 * an identity number followed by the strings drporderno and useremail. An enclosing wrapper can
 * pass its own identity map to write and read, so a request referenced twice in one parcel comes
 * back as one object.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderLockUnlockRequest$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest> {

  /**
   * The wrapped request, returned as-is by getParcel.
   */
  private com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest orderLockUnlockRequest$$0;

  public OrderLockUnlockRequest$$Parcelable(com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest orderLockUnlockRequest$$2) {
    orderLockUnlockRequest$$0 = orderLockUnlockRequest$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // The identity map is created per call, so identities never carry over between separate
    // parcels.
    write(orderLockUnlockRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest orderLockUnlockRequest$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means this instance has not been written through this map yet.
    int identity$$0 = identityMap$$0.getKey(orderLockUnlockRequest$$1);
    if (identity$$0 != -1) {
      // A repeat is sent as its identity alone; read resolves it to the object it already built.
      parcel$$1.writeInt(identity$$0);
    } else {
      // The new identity precedes the fields so that read can register the object before reading
      // them.
      parcel$$1.writeInt(identityMap$$0.put(orderLockUnlockRequest$$1));
      // Fields are accessed by name through reflection. These strings must match the field names
      // in OrderLockUnlockRequest and the ones used in read.
      parcel$$1.writeString(InjectionUtil.<String>getField(String.class, OrderLockUnlockRequest.class, orderLockUnlockRequest$$1, "drporderno"));
      parcel$$1.writeString(InjectionUtil.<String>getField(String.class, OrderLockUnlockRequest.class, orderLockUnlockRequest$$1, "useremail"));
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest getParcel() {
    return orderLockUnlockRequest$$0;
  }

  public static final Parcelable.Creator<OrderLockUnlockRequest$$Parcelable> CREATOR = new Parcelable.Creator<OrderLockUnlockRequest$$Parcelable>() {

    @Override
    public OrderLockUnlockRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each createFromParcel uses a new identity map, matching writeToParcel.
      return new OrderLockUnlockRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public OrderLockUnlockRequest$$Parcelable[] newArray(int size) {
      return new OrderLockUnlockRequest$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest orderLockUnlockRequest$$3;
    // The leading int is a fresh identity or a reference to an object read earlier from this
    // parcel.
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // An identity that is still only reserved has no usable instance, so meeting it means a loop
      // and reading fails with ParcelerRuntimeException.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest) identityMap$$1.get(identity$$1);
    }
    // The empty instance is registered under a reservation before its fields are read.
    int reservation$$0 = identityMap$$1.reserve();
    orderLockUnlockRequest$$3 = new com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest();
    identityMap$$1.put(reservation$$0, orderLockUnlockRequest$$3);
    // drporderno must be read before useremail, as write sends them; if the order differs, the two
    // values are swapped without any error.
    InjectionUtil.<OrderLockUnlockRequest>setField(com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest.class, orderLockUnlockRequest$$3, "drporderno", parcel$$3.readString());
    InjectionUtil.<OrderLockUnlockRequest>setField(com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest.class, orderLockUnlockRequest$$3, "useremail", parcel$$3.readString());
    // Registering the instance under the parcel's identity lets later back-references return it.
    identityMap$$1.put(identity$$1, orderLockUnlockRequest$$3);
    return orderLockUnlockRequest$$3;
  }
}
