/*
 * Serializes a UserNameByCodeResponse to an Android Parcel and rebuilds it, using InjectionUtil to
 * reach private fields on both the class and BaseServerResponse. The Parcelable methods
 * writeToParcel and CREATOR each open a new IdentityCollection and delegate to the static write
 * and read. The two static methods must keep one field order: stockroom, name, status_code,
 * Message, success, isAPIError, ModelState and isTokenExpired. Objects already seen in the pass
 * are written as a bare key, so shared instances come back shared.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserNameByCodeResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.UserNameByCodeResponse>
{

  /**
   * The response instance carried by this wrapper and returned by getParcel.
   */
  private com.galrivex.nzs.model.entities.response.UserNameByCodeResponse userNameByCodeResponse$$0;

  public UserNameByCodeResponse$$Parcelable(com.galrivex.nzs.model.entities.response.UserNameByCodeResponse userNameByCodeResponse$$2) {
    userNameByCodeResponse$$0 = userNameByCodeResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    // A fresh identity collection per call keeps keys local to this parcel.
    write(userNameByCodeResponse$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.UserNameByCodeResponse userNameByCodeResponse$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection identityMap$$2) {
    // If getKey returns -1, the object is new to this pass and its fields follow. Otherwise only
    // the earlier key is written: an object first keyed 1 later appears as the single int 1.
    int identity$$1 = identityMap$$2.getKey(userNameByCodeResponse$$1);
    if (identity$$1 != -1) {
      parcel$$3.writeInt(identity$$1);
    } else {
      parcel$$3.writeInt(identityMap$$2.put(userNameByCodeResponse$$1));
      // stockroom is written before name, and read must take them in that same order.
      parcel$$3.writeString(InjectionUtil.getField(String.class, UserNameByCodeResponse.class, userNameByCodeResponse$$1, "stockroom"));
      parcel$$3.writeString(InjectionUtil.getField(String.class, UserNameByCodeResponse.class, userNameByCodeResponse$$1, "name"));
      // The inherited private fields are accessed through BaseServerResponse, the class that
      // declares them.
      parcel$$3.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, userNameByCodeResponse$$1, "status_code"));
      parcel$$3.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, userNameByCodeResponse$$1, "Message"));
      // Booleans are encoded as 1 or 0; read counts only 1 as true.
      parcel$$3.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, userNameByCodeResponse$$1, "success") ? 1 : 0);
      parcel$$3.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, userNameByCodeResponse$$1, "isAPIError") ? 1 : 0);
      // ModelState goes through its own wrapper with this identity map, so one instance referenced
      // in several places is written once.
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, userNameByCodeResponse$$1, "ModelState"), parcel$$3, flags, identityMap$$2);
      parcel$$3.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, userNameByCodeResponse$$1, "isTokenExpired") ? 1 : 0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.UserNameByCodeResponse getParcel() {
    return userNameByCodeResponse$$0;
  }

  public static final Parcelable.Creator<UserNameByCodeResponse$$Parcelable> CREATOR = new Creator<UserNameByCodeResponse$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public UserNameByCodeResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
      // Called by Android to rebuild the wrapper, with read getting its own fresh identity
      // collection.
      return new UserNameByCodeResponse$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public UserNameByCodeResponse$$Parcelable[] newArray(int size) {
      // Returns an empty array of the requested length for Android's array unparcelling.
      return new UserNameByCodeResponse$$Parcelable[size];
    }
  };

  @SuppressWarnings({
      "unchecked"
  })
  public static com.galrivex.nzs.model.entities.response.UserNameByCodeResponse read(android.os.Parcel parcel$$5, IdentityCollection identityMap$$3) {
    // The identity key comes first. A key already in the map returns the existing object with no
    // fields read, because write sent none for that repeat.
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$3.containsKey(identity$$2)) {
      // A reserved key belongs to an object still being filled in by this same read, so meeting it
      // again is a loop and reading fails.
      if (identityMap$$3.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.response.UserNameByCodeResponse) identityMap$$3.get(identity$$2);
    }
    // The blank instance is registered before its fields are read, so a nested reference back to
    // it can be resolved.
    int key = identityMap$$3.reserve();
    com.galrivex.nzs.model.entities.response.UserNameByCodeResponse userNameByCodeResponse$$3 = new com.galrivex.nzs.model.entities.response.UserNameByCodeResponse();
    identityMap$$3.put(key, userNameByCodeResponse$$3);
    // The order must match write: stockroom, name, then the inherited fields. Otherwise each
    // string lands in the wrong field.
    InjectionUtil.setField(UserNameByCodeResponse.class, userNameByCodeResponse$$3, "stockroom", parcel$$5.readString());
    InjectionUtil.setField(UserNameByCodeResponse.class, userNameByCodeResponse$$3, "name", parcel$$5.readString());
    InjectionUtil.setField(BaseServerResponse.class, userNameByCodeResponse$$3, "status_code", parcel$$5.readString());
    InjectionUtil.setField(BaseServerResponse.class, userNameByCodeResponse$$3, "Message", parcel$$5.readString());
    boolean boolean$$0 = parcel$$5.readInt() == 1;
    InjectionUtil.setField(BaseServerResponse.class, userNameByCodeResponse$$3, "success", boolean$$0);
    boolean boolean$$1 = parcel$$5.readInt() == 1;
    InjectionUtil.setField(BaseServerResponse.class, userNameByCodeResponse$$3, "isAPIError", boolean$$1);
    InjectionUtil.setField(BaseServerResponse.class, userNameByCodeResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$5, identityMap$$3));
    boolean boolean$$2 = parcel$$5.readInt() == 1;
    InjectionUtil.setField(BaseServerResponse.class, userNameByCodeResponse$$3, "isTokenExpired", boolean$$2);
    // The instance is also stored under the identity read at the top, so later repeats of that key
    // return it.
    identityMap$$3.put(identity$$2, userNameByCodeResponse$$3);
    return userNameByCodeResponse$$3;
  }

  @Override
  public int describeContents() {
    // Zero indicates that no file descriptors are contained in the parcel.
    return 0;
  }

}
