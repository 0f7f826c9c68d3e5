/*
 * Converts a GetOrderReferanceResponse to and from an Android Parcel through the Parceler library,
 * and wraps one instance so it fits where a Parcelable is needed. writeToParcel and CREATOR each
 * create an IdentityCollection and pass it to the static write and read. These forward it to the
 * OrderReferance and ModelStateClass converters, so an object reached twice within one parcel is
 * written once and restored as one instance. Fields are read and set by reflection via
 * InjectionUtil, and both methods must keep the same field order.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetOrderReferanceResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse>
{

  /**
   * The response being wrapped; getParcel returns this same reference.
   */
  private com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse getOrderReferanceResponse$$0;

  public GetOrderReferanceResponse$$Parcelable(com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse getOrderReferanceResponse$$2) {
    getOrderReferanceResponse$$0 = getOrderReferanceResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Identity tracking starts fresh for each top-level write.
    write(getOrderReferanceResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Puts down an identity key. The fields follow only when the object is new to this collection; a
   * repeat reference is just its earlier key.
   */
  public static void write(com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse getOrderReferanceResponse$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // A result of -1 means this object has not been written in this collection yet.
    int identity$$0 = identityMap$$0 .getKey(getOrderReferanceResponse$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The key comes before the fields so the reader can register the object before it reads
      // nested values.
      parcel$$1.writeInt(identityMap$$0 .put(getOrderReferanceResponse$$1));
      // The nested OrderReferance is written by its own converter with the same identity
      // collection, so its encoding, including any null case, is decided there.
      com.galrivex.nzs.dto.OrderReferance$$Parcelable.write(InjectionUtil.<com.galrivex.nzs.dto.OrderReferance>getField(com.galrivex.nzs.dto.OrderReferance.class, com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse.class, getOrderReferanceResponse$$1, "Response"), parcel$$1, flags$$0, identityMap$$0);
      // Next come the fields inherited from BaseServerResponse in a fixed order: status_code,
      // Message, success, isAPIError, ModelState, isTokenExpired.
      parcel$$1.writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderReferanceResponse$$1, "status_code"));
      parcel$$1.writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderReferanceResponse$$1, "Message"));
      // Each boolean is stored as 1 for true and 0 for false.
      parcel$$1.writeInt(InjectionUtil.<java.lang.Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderReferanceResponse$$1, "success")?1:0);
      parcel$$1.writeInt(InjectionUtil.<java.lang.Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderReferanceResponse$$1, "isAPIError")?1:0);
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.<com.galrivex.nzs.dto.ModelStateClass>getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderReferanceResponse$$1, "ModelState"), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeInt(InjectionUtil.<java.lang.Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderReferanceResponse$$1, "isTokenExpired")?1:0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse getParcel() {
    return getOrderReferanceResponse$$0;
  }

  /**
   * Reads a key first. A key already built returns that instance; a new key makes a fresh object
   * and reads its fields in the order write used.
   */
  public static com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key means the instance is still being built and cannot be returned.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse) identityMap$$1 .get(identity$$1));
    } else {
      // The fresh object is registered under a reserved key before its fields are read, so a
      // nested value that refers back to it gets the same instance.
      int realIdentity$$0 = identityMap$$1 .reserve();
      com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse getOrderReferanceResponse$$3 = new com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse();
      identityMap$$1 .put(realIdentity$$0, getOrderReferanceResponse$$3);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse.class, getOrderReferanceResponse$$3, "Response", com.galrivex.nzs.dto.OrderReferance$$Parcelable.read(parcel$$2, identityMap$$1));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderReferanceResponse$$3, "status_code", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderReferanceResponse$$3, "Message", parcel$$2.readString());
      boolean success$$0;
      // Any int other than 1 reads as false.
      success$$0 = parcel$$2.readInt() == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderReferanceResponse$$3, "success", success$$0);
      boolean isAPIError$$0;
      isAPIError$$0 = parcel$$2.readInt() == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderReferanceResponse$$3, "isAPIError", isAPIError$$0);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderReferanceResponse$$3, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$2, identityMap$$1));
      boolean isTokenExpired$$0;
      isTokenExpired$$0 = parcel$$2.readInt() == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderReferanceResponse$$3, "isTokenExpired", isTokenExpired$$0);
      // Also stored under the parcel's own key, so later references with that key return this
      // object.
      identityMap$$1 .put(identity$$1, getOrderReferanceResponse$$3);
      return getOrderReferanceResponse$$3;
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because the content holds no file descriptors.
    return 0;
  }

  /**
   * The static CREATOR that Android looks up to rebuild the wrapper.
   */
  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse$$Parcelable[size];
    }

    @Override
    public com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A new identity collection per top-level read, matching writeToParcel.
      return new com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
  ;
}
