/*
 * Wraps an UnlockItemAfterCountResponse so it can pass through an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel each begin with a fresh IdentityCollection and delegate to the
 * static write and read. The parcel holds an identity int, then the nested RecordStockCount from
 * Response, then the inherited status_code, Message, success, isAPIError, ModelState and
 * isTokenExpired. Read must consume them in exactly that order. Nested objects share the identity
 * map, so an object reached twice within one parcel is written once and rebuilt as the same
 * instance.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UnlockItemAfterCountResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse>
{

  /**
   * Assigned only by the constructor and returned by getParcel.
   */
  private com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse unlockItemAfterCountResponse$$0;

  public UnlockItemAfterCountResponse$$Parcelable(com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse unlockItemAfterCountResponse$$2)
  {
    unlockItemAfterCountResponse$$0 = unlockItemAfterCountResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags)
  {
    // The identity map is fresh per top-level write, so ids never carry over between parcels.
    write(unlockItemAfterCountResponse$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse unlockItemAfterCountResponse$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection identityMap$$0)
  {
    // -1 means this response has not yet been written in this parcel.
    int identity$$0 = identityMap$$0.getKey(unlockItemAfterCountResponse$$2);
    if (identity$$0 != -1) {
      // Only the earlier id is written; read resolves it to the instance it already built.
      parcel$$0.writeInt(identity$$0);
    } else {
      // The new id comes first so the reader can register the instance before reading its fields.
      parcel$$0.writeInt(identityMap$$0.put(unlockItemAfterCountResponse$$2));
      // Response is written before the base fields and with the same identity map, so a
      // RecordStockCount shared elsewhere in the parcel is stored once.
      com.galrivex.nzs.dto.RecordStockCount$$Parcelable.write(org.parceler.InjectionUtil.<com.galrivex.nzs.dto.RecordStockCount>getField(com.galrivex.nzs.dto.RecordStockCount.class, com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse.class, unlockItemAfterCountResponse$$2, "Response"), parcel$$0, flags, identityMap$$0);
      parcel$$0.writeString(org.parceler.InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, unlockItemAfterCountResponse$$2, "status_code"));
      parcel$$0.writeString(org.parceler.InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, unlockItemAfterCountResponse$$2, "Message"));
      // Booleans go out as 1 for true and 0 for false.
      parcel$$0.writeInt(org.parceler.InjectionUtil.<Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, unlockItemAfterCountResponse$$2, "success").booleanValue() ? 1 : 0);
      parcel$$0.writeInt(org.parceler.InjectionUtil.<Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, unlockItemAfterCountResponse$$2, "isAPIError").booleanValue() ? 1 : 0);
      // ModelState is nested with the shared identity map.
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(org.parceler.InjectionUtil.<com.galrivex.nzs.dto.ModelStateClass>getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, unlockItemAfterCountResponse$$2, "ModelState"), parcel$$0, flags, identityMap$$0);
      parcel$$0.writeInt(org.parceler.InjectionUtil.<Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, unlockItemAfterCountResponse$$2, "isTokenExpired").booleanValue() ? 1 : 0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse getParcel() {
    return unlockItemAfterCountResponse$$0;
  }

  public static final Parcelable.Creator<UnlockItemAfterCountResponse$$Parcelable> CREATOR = new Parcelable.Creator<UnlockItemAfterCountResponse$$Parcelable>() {

    @Override
    public UnlockItemAfterCountResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$1)
    {
      // A fresh identity map, matching writeToParcel.
      return new UnlockItemAfterCountResponse$$Parcelable(read(parcel$$1, new org.parceler.IdentityCollection()));
    }

    @Override
    public UnlockItemAfterCountResponse$$Parcelable[] newArray(int size)
    {
      // Needed by Parcelable.Creator to build typed arrays.
      return new UnlockItemAfterCountResponse$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$2)
  {
    int identity$$3 = parcel$$4.readInt();
    // A known id means only a back-reference was written, so the stored instance is returned and
    // nothing more is read.
    if (identityMap$$2.containsKey(identity$$3)) {
      if (identityMap$$2.isReserved(identity$$3)) {
        // The key is reserved but its object is unfinished, an instance loop that cannot be
        // resolved.
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse)identityMap$$2.get(identity$$3);
    }
    // The empty instance is registered before Response is read, so a nested object pointing back
    // here resolves to it.
    int reserve0$$0 = identityMap$$2.reserve();
    com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse unlockItemAfterCountResponse$$1 = new com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse();
    identityMap$$2.put(reserve0$$0, unlockItemAfterCountResponse$$1);
    // Read first, matching its place in write.
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse>setField(com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse.class, unlockItemAfterCountResponse$$1, "Response", com.galrivex.nzs.dto.RecordStockCount$$Parcelable.read(parcel$$4, identityMap$$2));
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, unlockItemAfterCountResponse$$1, "status_code", parcel$$4.readString());
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, unlockItemAfterCountResponse$$1, "Message", parcel$$4.readString());
    // Trace: a stored 1 gives 1 == 1, which is true; 0 gives false.
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, unlockItemAfterCountResponse$$1, "success", (parcel$$4.readInt() == 1));
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, unlockItemAfterCountResponse$$1, "isAPIError", (parcel$$4.readInt() == 1));
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, unlockItemAfterCountResponse$$1, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$4, identityMap$$2));
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, unlockItemAfterCountResponse$$1, "isTokenExpired", (parcel$$4.readInt() == 1));
    // Registers the finished instance under the id read from the stream, for later
    // back-references.
    identityMap$$2.put(identity$$3, unlockItemAfterCountResponse$$1);
    return unlockItemAfterCountResponse$$1;
  }

  @Override
  public int describeContents() {
    // 0: the parcel holds no file descriptors.
    return 0;
  }

}
