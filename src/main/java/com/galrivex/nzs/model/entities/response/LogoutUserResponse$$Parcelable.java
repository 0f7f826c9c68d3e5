/*
 * Wraps a LogoutUserResponse for passage through an Android Parcel. Its only content is the fields
 * inherited from BaseServerResponse, in this order: status_code, Message, success, isAPIError,
 * ModelState and isTokenExpired. Each top-level write or read starts a fresh IdentityCollection,
 * and the static write and read must keep the same order and encodings. ModelState is delegated to
 * its own wrapper with the shared identity map.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LogoutUserResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.LogoutUserResponse>
{

  /**
   * The wrapped response, held by reference and returned by getParcel.
   */
  private com.galrivex.nzs.model.entities.response.LogoutUserResponse response;

  public LogoutUserResponse$$Parcelable(com.galrivex.nzs.model.entities.response.LogoutUserResponse response$$2)
  {
    response = response$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(response, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes an int identity first. The fields follow only when this instance has not yet appeared
   * in the current pass.
   */
  public static void write(com.galrivex.nzs.model.entities.response.LogoutUserResponse response$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // A value of -1 means this instance is unseen; any other value is its earlier id, and only
    // that id is written.
    int identity$$0 = identityMap$$0.getKey(response$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The id is assigned and written before the fields, so a reference back to this object
      // inside ModelState can be a bare id.
      parcel$$1.writeInt(identityMap$$0.put(response$$1));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$1, "status_code"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$1, "Message"));
      // Booleans are written as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt((Boolean)InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$1, "success") ? 1 : 0);
      parcel$$1.writeInt((Boolean)InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$1, "isAPIError") ? 1 : 0);
      // ModelState's own bytes sit inline here, between isAPIError and isTokenExpired. Moving this
      // line on only one side shifts every value after it.
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$1, "ModelState"), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeInt((Boolean)InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$1, "isTokenExpired") ? 1 : 0);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public com.galrivex.nzs.model.entities.response.LogoutUserResponse getParcel()
  {
    return response;
  }

  /**
   * Reads the identity, then either resolves a back-reference or builds a new object from the
   * fields that follow.
   */
  public static com.galrivex.nzs.model.entities.response.LogoutUserResponse read(Parcel parcel$$2, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A known id whose slot is still only reserved names an object that has not been registered,
      // so reading stops here.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.response.LogoutUserResponse)identityMap$$1.get(identity$$1);
    }
    // The object is registered under a reserved key before its fields are read, so nested
    // back-references reach it without recursion.
    int key$$0 = identityMap$$1.reserve();
    com.galrivex.nzs.model.entities.response.LogoutUserResponse response$$0 = new com.galrivex.nzs.model.entities.response.LogoutUserResponse();
    identityMap$$1.put(key$$0, response$$0);
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$0, "status_code", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$0, "Message", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$0, "success", parcel$$2.readInt()==1);
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$0, "isAPIError", parcel$$2.readInt()==1);
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$0, "ModelState", ModelStateClass$$Parcelable.read(parcel$$2, identityMap$$1));
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$0, "isTokenExpired", parcel$$2.readInt()==1);
    // The object is also stored under the id from the stream, for later back-references.
    identityMap$$1.put(identity$$1, response$$0);
    return response$$0;
  }

  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.response.LogoutUserResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.response.LogoutUserResponse$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.response.LogoutUserResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A fresh identity map per top-level read matches the writer's single map for the same
      // parcel.
      return new com.galrivex.nzs.model.entities.response.LogoutUserResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.model.entities.response.LogoutUserResponse$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.model.entities.response.LogoutUserResponse$$Parcelable[size];
    }
  };
}
