/*
 * Converts an UpdateCountedQuantityResponse to and from an Android Parcel by reading and writing
 * its private fields through InjectionUtil, and wraps the instance so it can be passed around as a
 * Parcelable. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to
 * the static write and read methods. Other wrappers can also call write and read directly while
 * sharing one collection. Both methods must handle the six fields in the same order. The nested
 * ModelStateClass goes through its own wrapper on the same identity collection, so an instance
 * seen twice is written once and restored as one shared object.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdateCountedQuantityResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse>
{

  /**
   * The wrapped response, set by the constructor and handed back by getParcel.
   */
  private com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse updateCountedQuantityResponse$$0;

  public UpdateCountedQuantityResponse$$Parcelable(com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse updateCountedQuantityResponse$$2) {
    updateCountedQuantityResponse$$0 = updateCountedQuantityResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    // A new IdentityCollection per top-level write means identity keys are counted only within
    // this single parcel pass.
    write(updateCountedQuantityResponse$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse updateCountedQuantityResponse$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection identityMap$$2) {
    // getKey gives -1 when this object has not yet been written in this pass. Otherwise only its
    // key goes out: an object first given key 3 appears later as just the int 3, and read hands
    // back that same instance.
    int identity$$1 = identityMap$$2.getKey(updateCountedQuantityResponse$$1);
    if (identity$$1 != -1) {
      parcel$$3.writeInt(identity$$1);
    } else {
      // put registers the object and returns the key that is written ahead of its fields; read
      // takes this int as the identity.
      parcel$$3.writeInt(identityMap$$2.put(updateCountedQuantityResponse$$1));
      parcel$$3.writeString(InjectionUtil.getField(String.class, UpdateCountedQuantityResponse.class, updateCountedQuantityResponse$$1, "status_code"));
      // Booleans are written as ints, 1 for true and 0 for false, because read treats only 1 as
      // true.
      parcel$$3.writeInt(InjectionUtil.getField(boolean.class, UpdateCountedQuantityResponse.class, updateCountedQuantityResponse$$1, "isAPIError") ? 1 : 0);
      parcel$$3.writeString(InjectionUtil.getField(String.class, UpdateCountedQuantityResponse.class, updateCountedQuantityResponse$$1, "sucess"));
      // Passing the same identity map lets the nested ModelStateClass share keys with this
      // response, so repeats across both levels are detected.
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, UpdateCountedQuantityResponse.class, updateCountedQuantityResponse$$1, "ModelState"), parcel$$3, flags, identityMap$$2);
      parcel$$3.writeString(InjectionUtil.getField(String.class, UpdateCountedQuantityResponse.class, updateCountedQuantityResponse$$1, "message"));
      parcel$$3.writeInt(InjectionUtil.getField(boolean.class, UpdateCountedQuantityResponse.class, updateCountedQuantityResponse$$1, "isTokenExpired") ? 1 : 0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse getParcel() {
    return updateCountedQuantityResponse$$0;
  }

  public static final Parcelable.Creator<UpdateCountedQuantityResponse$$Parcelable> CREATOR = new Creator<UpdateCountedQuantityResponse$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public UpdateCountedQuantityResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
      // Android calls this to rebuild the wrapper; read restores the response using its own fresh
      // identity collection.
      return new UpdateCountedQuantityResponse$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public UpdateCountedQuantityResponse$$Parcelable[] newArray(int size) {
      // Only allocates the typed array Android asks for; every element starts as null.
      return new UpdateCountedQuantityResponse$$Parcelable[size];
    }
  };

  @SuppressWarnings({
      "unchecked"
  })
  public static com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse read(android.os.Parcel parcel$$5, IdentityCollection identityMap$$3) {
    // Read order mirrors write: the identity int, then status_code, isAPIError, sucess,
    // ModelState, message and isTokenExpired. Changing one side without the other shifts every
    // later value onto the wrong field.
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$3.containsKey(identity$$2)) {
      // A key that is present but only reserved belongs to an object still being built higher up
      // in this same read, so the loop cannot be resolved and reading stops with an exception.
      if (identityMap$$3.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse) identityMap$$3.get(identity$$2);
    }
    // The empty instance is registered under a reserved key before any field is read, so nested
    // reads that refer back to it can find it.
    int key = identityMap$$3.reserve();
    com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse updateCountedQuantityResponse$$3 = new com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse();
    identityMap$$3.put(key, updateCountedQuantityResponse$$3);
    InjectionUtil.setField(UpdateCountedQuantityResponse.class, updateCountedQuantityResponse$$3, "status_code", parcel$$5.readString());
    boolean boolean$$0 = parcel$$5.readInt() == 1;
    InjectionUtil.setField(UpdateCountedQuantityResponse.class, updateCountedQuantityResponse$$3, "isAPIError", boolean$$0);
    InjectionUtil.setField(UpdateCountedQuantityResponse.class, updateCountedQuantityResponse$$3, "sucess", parcel$$5.readString());
    InjectionUtil.setField(UpdateCountedQuantityResponse.class, updateCountedQuantityResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$5, identityMap$$3));
    InjectionUtil.setField(UpdateCountedQuantityResponse.class, updateCountedQuantityResponse$$3, "message", parcel$$5.readString());
    boolean boolean$$2 = parcel$$5.readInt() == 1;
    InjectionUtil.setField(UpdateCountedQuantityResponse.class, updateCountedQuantityResponse$$3, "isTokenExpired", boolean$$2);
    // The instance is also stored under the identity read from the parcel, so later references in
    // this pass resolve to it.
    identityMap$$3.put(identity$$2, updateCountedQuantityResponse$$3);
    return updateCountedQuantityResponse$$3;
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel carries no file descriptors.
    return 0;
  }

}
