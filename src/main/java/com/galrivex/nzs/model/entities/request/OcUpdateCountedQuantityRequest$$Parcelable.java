/*
 * Lets an OcUpdateCountedQuantityRequest travel through an Android Parcel. writeToParcel and
 * CREATOR each create their own IdentityCollection and delegate to the static write and read
 * methods. Those methods carry an identity number followed by six strings, always in this order:
 * password, orderNo, webId, lineNo, cQty, useremail. Callers that already hold an identity map can
 * call write and read directly. Objects shared within one parcel then keep their identity when
 * they are rebuilt.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OcUpdateCountedQuantityRequest$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest> {

  /**
   * The wrapped request. getParcel returns this exact reference.
   */
  private com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest ocUpdateCountedQuantityRequest$$0;

  public OcUpdateCountedQuantityRequest$$Parcelable(com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest ocUpdateCountedQuantityRequest$$2) {
    ocUpdateCountedQuantityRequest$$0 = ocUpdateCountedQuantityRequest$$2;
  }

  @Override
  public int describeContents() {
    // Zero reports that the parcelled contents hold no file descriptors; they are only an int and
    // strings.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // The identity map lives only for this call, so two separate writeToParcel calls never refer
    // to each other's objects.
    write(ocUpdateCountedQuantityRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest ocUpdateCountedQuantityRequest$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance this map has not seen. Any other value is the identity
    // assigned when it was first written.
    int identity$$0 = identityMap$$0.getKey(ocUpdateCountedQuantityRequest$$1);
    if (identity$$0 != -1) {
      // For example, if one map is used to write the same request twice, the first call sends a
      // new identity and six strings. The second call sends only that identity.
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new identity, which read later uses to spot
      // repeats.
      parcel$$1.writeInt(identityMap$$0.put(ocUpdateCountedQuantityRequest$$1));
      // Each field is read by its declared name through reflection. A renamed field in
      // OcUpdateCountedQuantityRequest must be renamed here and in read as well.
      parcel$$1.writeString(InjectionUtil.<String>getField(String.class, OcUpdateCountedQuantityRequest.class, ocUpdateCountedQuantityRequest$$1, "password"));
      parcel$$1.writeString(InjectionUtil.<String>getField(String.class, OcUpdateCountedQuantityRequest.class, ocUpdateCountedQuantityRequest$$1, "orderNo"));
      parcel$$1.writeString(InjectionUtil.<String>getField(String.class, OcUpdateCountedQuantityRequest.class, ocUpdateCountedQuantityRequest$$1, "webId"));
      parcel$$1.writeString(InjectionUtil.<String>getField(String.class, OcUpdateCountedQuantityRequest.class, ocUpdateCountedQuantityRequest$$1, "lineNo"));
      // cQty is carried as text; no numeric parsing happens, so a value like "12" arrives as the
      // same string.
      parcel$$1.writeString(InjectionUtil.<String>getField(String.class, OcUpdateCountedQuantityRequest.class, ocUpdateCountedQuantityRequest$$1, "cQty"));
      parcel$$1.writeString(InjectionUtil.<String>getField(String.class, OcUpdateCountedQuantityRequest.class, ocUpdateCountedQuantityRequest$$1, "useremail"));
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest getParcel() {
    return ocUpdateCountedQuantityRequest$$0;
  }

  public static final Parcelable.Creator<OcUpdateCountedQuantityRequest$$Parcelable> CREATOR = new Parcelable.Creator<OcUpdateCountedQuantityRequest$$Parcelable>() {

    @Override
    public OcUpdateCountedQuantityRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Mirrors writeToParcel by starting a fresh identity map for this top-level read.
      return new OcUpdateCountedQuantityRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public OcUpdateCountedQuantityRequest$$Parcelable[] newArray(int size) {
      // Android calls this for arrays of the wrapper; the array it returns holds only nulls until
      // filled.
      return new OcUpdateCountedQuantityRequest$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest ocUpdateCountedQuantityRequest$$3;
    // This int either introduces a new object or points back to one already rebuilt from the same
    // parcel.
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved but unfilled identity means the object refers back to itself before it exists,
      // so reading is aborted with ParcelerRuntimeException.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest) identityMap$$1.get(identity$$1);
    }
    // Reserving a slot first and then filling it with the empty instance registers the object
    // before any field is read.
    int reservation$$0 = identityMap$$1.reserve();
    ocUpdateCountedQuantityRequest$$3 = new com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest();
    identityMap$$1.put(reservation$$0, ocUpdateCountedQuantityRequest$$3);
    // The reads consume the strings in write's exact order. Inserting, removing or reordering a
    // field on one side only shifts every later value into the wrong field.
    InjectionUtil.<OcUpdateCountedQuantityRequest>setField(com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest.class, ocUpdateCountedQuantityRequest$$3, "password", parcel$$3.readString());
    InjectionUtil.<OcUpdateCountedQuantityRequest>setField(com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest.class, ocUpdateCountedQuantityRequest$$3, "orderNo", parcel$$3.readString());
    InjectionUtil.<OcUpdateCountedQuantityRequest>setField(com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest.class, ocUpdateCountedQuantityRequest$$3, "webId", parcel$$3.readString());
    InjectionUtil.<OcUpdateCountedQuantityRequest>setField(com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest.class, ocUpdateCountedQuantityRequest$$3, "lineNo", parcel$$3.readString());
    InjectionUtil.<OcUpdateCountedQuantityRequest>setField(com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest.class, ocUpdateCountedQuantityRequest$$3, "cQty", parcel$$3.readString());
    InjectionUtil.<OcUpdateCountedQuantityRequest>setField(com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest.class, ocUpdateCountedQuantityRequest$$3, "useremail", parcel$$3.readString());
    // Storing the object under the parcel's identity lets later back-references resolve to this
    // same instance.
    identityMap$$1.put(identity$$1, ocUpdateCountedQuantityRequest$$3);
    return ocUpdateCountedQuantityRequest$$3;
  }
}
