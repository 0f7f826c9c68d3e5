/*
 * Flattens an UpdateOrDeleteSTKRResponse into an Android Parcel and rebuilds it. It reads and
 * writes private fields with InjectionUtil, naming BaseServerResponse as the owning class for the
 * inherited ones. The Parcelable entry points writeToParcel and CREATOR create an
 * IdentityCollection and call the static write and read. Those two methods must agree on field
 * order: first the UpdateOrDeleteSTKR payload, then status_code, Message, success, isAPIError,
 * ModelState and isTokenExpired. Both nested objects use their own wrappers with the shared
 * collection, so repeated instances are stored once.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.UpdateOrDeleteSTKR;
import com.galrivex.nzs.dto.UpdateOrDeleteSTKR$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdateOrDeleteSTKRResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse>
{

  /**
   * The response this wrapper carries; getParcel returns it as given to the constructor.
   */
  private com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse$$0;

  public UpdateOrDeleteSTKRResponse$$Parcelable(com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse$$2) {
    updateOrDeleteSTKRResponse$$0 = updateOrDeleteSTKRResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    // Each top-level write gets its own identity collection, so keys never carry over between
    // parcels.
    write(updateOrDeleteSTKRResponse$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection identityMap$$2) {
    // A result other than -1 means this object was already written in this pass. Only its key is
    // emitted: if it first received key 2, the second occurrence writes just 2 and read returns
    // the instance stored under 2.
    int identity$$1 = identityMap$$2.getKey(updateOrDeleteSTKRResponse$$1);
    if (identity$$1 != -1) {
      parcel$$3.writeInt(identity$$1);
    } else {
      // Registering before writing the fields means a nested object pointing back here is written
      // as a key reference instead of recursing.
      parcel$$3.writeInt(identityMap$$2.put(updateOrDeleteSTKRResponse$$1));
      // The subclass field is written first, before the inherited ones; read follows the same
      // sequence.
      UpdateOrDeleteSTKR$$Parcelable.write(InjectionUtil.getField(UpdateOrDeleteSTKR.class, UpdateOrDeleteSTKRResponse.class, updateOrDeleteSTKRResponse$$1, "Response"), parcel$$3, flags, identityMap$$2);
      // Inherited private fields are reached by naming BaseServerResponse as the declaring class,
      // since the field lives there and not on the subclass.
      parcel$$3.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, updateOrDeleteSTKRResponse$$1, "status_code"));
      parcel$$3.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, updateOrDeleteSTKRResponse$$1, "Message"));
      // Each boolean is stored as 1 or 0; on read, anything but 1 becomes false.
      parcel$$3.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, updateOrDeleteSTKRResponse$$1, "success") ? 1 : 0);
      parcel$$3.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, updateOrDeleteSTKRResponse$$1, "isAPIError") ? 1 : 0);
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, updateOrDeleteSTKRResponse$$1, "ModelState"), parcel$$3, flags, identityMap$$2);
      parcel$$3.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, updateOrDeleteSTKRResponse$$1, "isTokenExpired") ? 1 : 0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse getParcel() {
    return updateOrDeleteSTKRResponse$$0;
  }

  public static final Parcelable.Creator<UpdateOrDeleteSTKRResponse$$Parcelable> CREATOR = new Creator<UpdateOrDeleteSTKRResponse$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public UpdateOrDeleteSTKRResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
      // Rebuilds the wrapper from the parcel with a fresh identity collection, matching the one
      // writeToParcel started.
      return new UpdateOrDeleteSTKRResponse$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public UpdateOrDeleteSTKRResponse$$Parcelable[] newArray(int size) {
      // Allocates the array Android requests when unparcelling arrays of this wrapper; its slots
      // start as null.
      return new UpdateOrDeleteSTKRResponse$$Parcelable[size];
    }
  };

  @SuppressWarnings({
      "unchecked"
  })
  public static com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse read(android.os.Parcel parcel$$5, IdentityCollection identityMap$$3) {
    // The first int is the identity key written by write. A key already in the map returns the
    // existing instance without reading any fields, because write wrote none for a repeat.
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$3.containsKey(identity$$2)) {
      // A reserved key marks an object still under construction in this read. Reaching it again
      // means an instance loop, which is reported as an exception.
      if (identityMap$$3.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse) identityMap$$3.get(identity$$2);
    }
    // Reserving a key and storing the blank instance under it before reading nested values lets
    // back-references find it.
    int key = identityMap$$3.reserve();
    com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse$$3 = new com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse();
    identityMap$$3.put(key, updateOrDeleteSTKRResponse$$3);
    // Fields are read in exactly the order write emitted them; any mismatch misassigns every value
    // after it.
    InjectionUtil.setField(UpdateOrDeleteSTKRResponse.class, updateOrDeleteSTKRResponse$$3, "Response", UpdateOrDeleteSTKR$$Parcelable.read(parcel$$5, identityMap$$3));
    InjectionUtil.setField(BaseServerResponse.class, updateOrDeleteSTKRResponse$$3, "status_code", parcel$$5.readString());
    InjectionUtil.setField(BaseServerResponse.class, updateOrDeleteSTKRResponse$$3, "Message", parcel$$5.readString());
    boolean boolean$$0 = parcel$$5.readInt() == 1;
    InjectionUtil.setField(BaseServerResponse.class, updateOrDeleteSTKRResponse$$3, "success", boolean$$0);
    boolean boolean$$1 = parcel$$5.readInt() == 1;
    InjectionUtil.setField(BaseServerResponse.class, updateOrDeleteSTKRResponse$$3, "isAPIError", boolean$$1);
    InjectionUtil.setField(BaseServerResponse.class, updateOrDeleteSTKRResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$5, identityMap$$3));
    boolean boolean$$2 = parcel$$5.readInt() == 1;
    InjectionUtil.setField(BaseServerResponse.class, updateOrDeleteSTKRResponse$$3, "isTokenExpired", boolean$$2);
    // The finished instance is also stored under the identity from the parcel, so later references
    // to it return this object.
    identityMap$$3.put(identity$$2, updateOrDeleteSTKRResponse$$3);
    return updateOrDeleteSTKRResponse$$3;
  }

  @Override
  public int describeContents() {
    // Returns zero, as the parcel holds no file descriptors.
    return 0;
  }

}
