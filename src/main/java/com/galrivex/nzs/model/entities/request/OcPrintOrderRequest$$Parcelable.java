/*
 * Lets an OcPrintOrderRequest travel through an Android Parcel. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and pass it to the static write and read methods. Those methods
 * move an identity number and then the three strings passWord, orderNo and userEmail, in that
 * order. Because write and read are public and take the identity map as a parameter, an enclosing
 * wrapper can pass in its own map. An instance reached twice in one parcel is then written once
 * and read back as a single object.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OcPrintOrderRequest$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.OcPrintOrderRequest> {

  /**
   * The request given to the constructor or rebuilt by CREATOR. getParcel returns this same
   * reference, not a copy.
   */
  private com.galrivex.nzs.model.entities.request.OcPrintOrderRequest ocPrintOrderRequest$$0;

  public OcPrintOrderRequest$$Parcelable(com.galrivex.nzs.model.entities.request.OcPrintOrderRequest ocPrintOrderRequest$$2) {
    ocPrintOrderRequest$$0 = ocPrintOrderRequest$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new identity map on each call means identities are only shared within one top-level write.
    write(ocPrintOrderRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.request.OcPrintOrderRequest ocPrintOrderRequest$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey yields -1 when this map has not yet written the instance.
    int identity$$0 = identityMap$$0.getKey(ocPrintOrderRequest$$1);
    if (identity$$0 != -1) {
      // If the instance was already written, only its identity is sent, and read hands back the
      // object it built earlier.
      parcel$$1.writeInt(identity$$0);
    } else {
      // put gives the instance its identity number; the fields follow in the order read consumes
      // them.
      parcel$$1.writeInt(identityMap$$0.put(ocPrintOrderRequest$$1));
      // Fields are fetched by name through reflection, so renaming a field in OcPrintOrderRequest
      // means updating these strings and the matching ones in read.
      parcel$$1.writeString(InjectionUtil.<String>getField(String.class, OcPrintOrderRequest.class, ocPrintOrderRequest$$1, "passWord"));
      parcel$$1.writeString(InjectionUtil.<String>getField(String.class, OcPrintOrderRequest.class, ocPrintOrderRequest$$1, "orderNo"));
      parcel$$1.writeString(InjectionUtil.<String>getField(String.class, OcPrintOrderRequest.class, ocPrintOrderRequest$$1, "userEmail"));
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.request.OcPrintOrderRequest getParcel() {
    return ocPrintOrderRequest$$0;
  }

  public static final Parcelable.Creator<OcPrintOrderRequest$$Parcelable> CREATOR = new Parcelable.Creator<OcPrintOrderRequest$$Parcelable>() {

    @Override
    public OcPrintOrderRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each top-level unparcel gets its own identity map, matching the fresh map used in
      // writeToParcel.
      return new OcPrintOrderRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public OcPrintOrderRequest$$Parcelable[] newArray(int size) {
      return new OcPrintOrderRequest$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.request.OcPrintOrderRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    com.galrivex.nzs.model.entities.request.OcPrintOrderRequest ocPrintOrderRequest$$3;
    // The leading int is either a new identity or a back-reference to an object already read from
    // this parcel.
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity has no finished instance yet. Meeting it again means a loop, so
      // reading stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.request.OcPrintOrderRequest) identityMap$$1.get(identity$$1);
    }
    // The new object is registered under a reservation before its fields are read.
    int reservation$$0 = identityMap$$1.reserve();
    ocPrintOrderRequest$$3 = new com.galrivex.nzs.model.entities.request.OcPrintOrderRequest();
    identityMap$$1.put(reservation$$0, ocPrintOrderRequest$$3);
    // These reads must match write's order exactly: passWord, orderNo, userEmail. If two were
    // swapped, each value would land in the wrong field without any error.
    InjectionUtil.<OcPrintOrderRequest>setField(com.galrivex.nzs.model.entities.request.OcPrintOrderRequest.class, ocPrintOrderRequest$$3, "passWord", parcel$$3.readString());
    InjectionUtil.<OcPrintOrderRequest>setField(com.galrivex.nzs.model.entities.request.OcPrintOrderRequest.class, ocPrintOrderRequest$$3, "orderNo", parcel$$3.readString());
    InjectionUtil.<OcPrintOrderRequest>setField(com.galrivex.nzs.model.entities.request.OcPrintOrderRequest.class, ocPrintOrderRequest$$3, "userEmail", parcel$$3.readString());
    // Recording the object under the identity from the parcel lets later back-references return
    // this same instance.
    identityMap$$1.put(identity$$1, ocPrintOrderRequest$$3);
    return ocPrintOrderRequest$$3;
  }
}
