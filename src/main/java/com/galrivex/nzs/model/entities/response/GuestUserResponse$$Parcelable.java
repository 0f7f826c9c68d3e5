/*
 * Converts a GuestUserResponse to and from an Android Parcel through the Parceler library, and
 * wraps one instance as a Parcelable. writeToParcel and CREATOR each open an IdentityCollection
 * for the static write and read. Those share it with the ModelStateClass converter, so one object
 * referenced twice within a parcel is written once and restored as one instance. Every field is
 * private and is reached by reflection through InjectionUtil. Write and read must list the fields
 * in the same order, since the parcel stores values only.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GuestUserResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.GuestUserResponse>
{

  /**
   * The wrapped response, returned as-is by getParcel.
   */
  private com.galrivex.nzs.model.entities.response.GuestUserResponse guestUserResponse$$0;

  public GuestUserResponse$$Parcelable(com.galrivex.nzs.model.entities.response.GuestUserResponse guestUserResponse$$2) {
    guestUserResponse$$0 = guestUserResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A fresh collection, so identity sharing is limited to this one write.
    write(guestUserResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the object's identity key. The fields come only on the first visit within this
   * collection; later visits write the key alone.
   */
  public static void write(com.galrivex.nzs.model.entities.response.GuestUserResponse guestUserResponse$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 marks an object this collection has not seen.
    int identity$$0 = identityMap$$0 .getKey(guestUserResponse$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The key is recorded and written before the fields so the reader can register the object
      // first.
      parcel$$1.writeInt(identityMap$$0 .put(guestUserResponse$$1));
      // Field order is Email, Password, then the inherited status_code, Message, success,
      // isAPIError, ModelState and isTokenExpired. A null string is written so that readString
      // returns null.
      parcel$$1.writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.GuestUserResponse.class, guestUserResponse$$1, "Email"));
      parcel$$1.writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.GuestUserResponse.class, guestUserResponse$$1, "Password"));
      parcel$$1.writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, guestUserResponse$$1, "status_code"));
      parcel$$1.writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, guestUserResponse$$1, "Message"));
      // Booleans are encoded as 1 or 0.
      parcel$$1.writeInt(InjectionUtil.<java.lang.Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, guestUserResponse$$1, "success")?1:0);
      parcel$$1.writeInt(InjectionUtil.<java.lang.Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, guestUserResponse$$1, "isAPIError")?1:0);
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.<com.galrivex.nzs.dto.ModelStateClass>getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, guestUserResponse$$1, "ModelState"), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeInt(InjectionUtil.<java.lang.Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, guestUserResponse$$1, "isTokenExpired")?1:0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.GuestUserResponse getParcel() {
    return guestUserResponse$$0;
  }

  /**
   * Reads the key. An instance already built under that key is returned; otherwise a new
   * GuestUserResponse is made and filled in write's order.
   */
  public static com.galrivex.nzs.model.entities.response.GuestUserResponse read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key belongs to an instance still under construction, so reading stops.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.model.entities.response.GuestUserResponse) identityMap$$1 .get(identity$$1));
    } else {
      // The object is registered under a reserved key before its fields are read, so a
      // back-reference from nested data resolves to it.
      int realIdentity$$0 = identityMap$$1 .reserve();
      com.galrivex.nzs.model.entities.response.GuestUserResponse guestUserResponse$$3 = new com.galrivex.nzs.model.entities.response.GuestUserResponse();
      identityMap$$1 .put(realIdentity$$0, guestUserResponse$$3);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.GuestUserResponse.class, guestUserResponse$$3, "Email", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.GuestUserResponse.class, guestUserResponse$$3, "Password", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, guestUserResponse$$3, "status_code", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, guestUserResponse$$3, "Message", parcel$$2.readString());
      boolean success$$0;
      // Only the value 1 reads as true.
      success$$0 = parcel$$2.readInt() == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, guestUserResponse$$3, "success", success$$0);
      boolean isAPIError$$0;
      isAPIError$$0 = parcel$$2.readInt() == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, guestUserResponse$$3, "isAPIError", isAPIError$$0);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, guestUserResponse$$3, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$2, identityMap$$1));
      boolean isTokenExpired$$0;
      isTokenExpired$$0 = parcel$$2.readInt() == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, guestUserResponse$$3, "isTokenExpired", isTokenExpired$$0);
      // Recorded under the parcel's key so later references reuse this object.
      identityMap$$1 .put(identity$$1, guestUserResponse$$3);
      return guestUserResponse$$3;
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors in the content.
    return 0;
  }

  /**
   * Android reads this static field to recreate the wrapper.
   */
  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.response.GuestUserResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.response.GuestUserResponse$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.response.GuestUserResponse$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.model.entities.response.GuestUserResponse$$Parcelable[size];
    }

    @Override
    public com.galrivex.nzs.model.entities.response.GuestUserResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each top-level read uses its own identity collection, matching writeToParcel.
      return new com.galrivex.nzs.model.entities.response.GuestUserResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
  ;
}
