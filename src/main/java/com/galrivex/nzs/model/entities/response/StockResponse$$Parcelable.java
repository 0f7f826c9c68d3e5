/*
 * Wraps a StockResponse so it can be written to and rebuilt from an Android Parcel. The instance
 * methods writeToParcel and CREATOR.createFromParcel each create a new IdentityCollection and
 * delegate to the static write and read. The static methods also let other wrappers embed this
 * type. The parcel holds an identity int, then status_code, Message, success, isAPIError,
 * ModelState and isTokenExpired, all from BaseServerResponse. Reading must consume them in exactly
 * that order, or every later field is misread.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class StockResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.StockResponse>
{

  /**
   * Set only by the constructor and returned by getParcel.
   */
  private com.galrivex.nzs.model.entities.response.StockResponse stockResponse$$0;

  public StockResponse$$Parcelable(com.galrivex.nzs.model.entities.response.StockResponse stockResponse$$2)
  {
    stockResponse$$0 = stockResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags)
  {
    // A new identity map per top-level write keeps ids local to this parcel.
    write(stockResponse$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.StockResponse stockResponse$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection identityMap$$0)
  {
    int identity$$0 = identityMap$$0.getKey(stockResponse$$2);
    // -1 means this object has not been written yet in this parcel.
    if (identity$$0 != -1) {
      // Writes only the earlier id, so repeated references come back as one shared instance.
      parcel$$0.writeInt(identity$$0);
    } else {
      // The new id goes first so the reader can register the instance before reading its fields.
      parcel$$0.writeInt(identityMap$$0.put(stockResponse$$2));
      parcel$$0.writeString(org.parceler.InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockResponse$$2, "status_code"));
      parcel$$0.writeString(org.parceler.InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockResponse$$2, "Message"));
      // Stored as int: true becomes 1, false becomes 0.
      parcel$$0.writeInt(org.parceler.InjectionUtil.<Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockResponse$$2, "success").booleanValue() ? 1 : 0);
      parcel$$0.writeInt(org.parceler.InjectionUtil.<Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockResponse$$2, "isAPIError").booleanValue() ? 1 : 0);
      // Nested ModelState uses the same identity map as this object.
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(org.parceler.InjectionUtil.<com.galrivex.nzs.dto.ModelStateClass>getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockResponse$$2, "ModelState"), parcel$$0, flags, identityMap$$0);
      parcel$$0.writeInt(org.parceler.InjectionUtil.<Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockResponse$$2, "isTokenExpired").booleanValue() ? 1 : 0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.StockResponse getParcel() {
    return stockResponse$$0;
  }

  public static final Parcelable.Creator<StockResponse$$Parcelable> CREATOR = new Parcelable.Creator<StockResponse$$Parcelable>() {

    @Override
    public StockResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$1)
    {
      // A fresh identity map, matching the one writeToParcel started with.
      return new StockResponse$$Parcelable(read(parcel$$1, new org.parceler.IdentityCollection()));
    }

    @Override
    public StockResponse$$Parcelable[] newArray(int size)
    {
      // Lets the platform create typed arrays of this wrapper.
      return new StockResponse$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.response.StockResponse read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$2)
  {
    int identity$$3 = parcel$$4.readInt();
    // A known id means only a back-reference was written, so the stored instance is returned
    // without reading fields.
    if (identityMap$$2.containsKey(identity$$3)) {
      if (identityMap$$2.isReserved(identity$$3)) {
        // The id is reserved but the object is still unfinished, which means a reference loop that
        // cannot be resolved.
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.response.StockResponse)identityMap$$2.get(identity$$3);
    }
    // The empty instance is registered before its fields are read, so nested reads that point back
    // to it resolve to it.
    int reserve0$$0 = identityMap$$2.reserve();
    com.galrivex.nzs.model.entities.response.StockResponse stockResponse$$1 = new com.galrivex.nzs.model.entities.response.StockResponse();
    identityMap$$2.put(reserve0$$0, stockResponse$$1);
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockResponse$$1, "status_code", parcel$$4.readString());
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockResponse$$1, "Message", parcel$$4.readString());
    // Only 1 reads as true; any other int reads as false.
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockResponse$$1, "success", (parcel$$4.readInt() == 1));
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockResponse$$1, "isAPIError", (parcel$$4.readInt() == 1));
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockResponse$$1, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$4, identityMap$$2));
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockResponse$$1, "isTokenExpired", (parcel$$4.readInt() == 1));
    // Makes the finished instance reachable under the id read from the stream.
    identityMap$$2.put(identity$$3, stockResponse$$1);
    return stockResponse$$1;
  }

  @Override
  public int describeContents() {
    // No file descriptors in the parcel.
    return 0;
  }

}
