/*
 * Lets a StockDiscrepancyResponse travel through an Android Parcel by wrapping it. writeToParcel
 * and CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static
 * write and read. Those two must handle the same things in the same order: an identity int, then
 * status_code, Message, success, isAPIError, the nested ModelState and isTokenExpired, all read
 * from BaseServerResponse. The identity map lets an object already seen in the same parcel be
 * written as its id alone and read back as that same instance. Other wrappers can call the static
 * write and read to embed this type in their own parcels.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class StockDiscrepancyResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse>
{

  /**
   * The wrapped response, assigned only by the constructor and returned as is by getParcel.
   */
  private com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse stockDiscrepancyResponse$$0;

  public StockDiscrepancyResponse$$Parcelable(com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse stockDiscrepancyResponse$$2)
  {
    stockDiscrepancyResponse$$0 = stockDiscrepancyResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags)
  {
    // Each top-level write gets its own identity map, so ids mean something only within this one
    // parcel.
    write(stockDiscrepancyResponse$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse stockDiscrepancyResponse$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection identityMap$$0)
  {
    // getKey gives -1 for an object not yet written in this parcel; any other value is the id it
    // got when first written.
    int identity$$0 = identityMap$$0.getKey(stockDiscrepancyResponse$$2);
    if (identity$$0 != -1) {
      // Back-reference: only the id is written and no fields, so an object reached twice is stored
      // once.
      parcel$$0.writeInt(identity$$0);
    } else {
      // put registers the object and returns its new id, which is written before the fields so the
      // reader can key the instance it builds.
      parcel$$0.writeInt(identityMap$$0.put(stockDiscrepancyResponse$$2));
      parcel$$0.writeString(org.parceler.InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockDiscrepancyResponse$$2, "status_code"));
      parcel$$0.writeString(org.parceler.InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockDiscrepancyResponse$$2, "Message"));
      // Booleans are stored as ints, 1 for true and 0 for false.
      parcel$$0.writeInt(org.parceler.InjectionUtil.<Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockDiscrepancyResponse$$2, "success").booleanValue() ? 1 : 0);
      parcel$$0.writeInt(org.parceler.InjectionUtil.<Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockDiscrepancyResponse$$2, "isAPIError").booleanValue() ? 1 : 0);
      // Shares the identity map, so a ModelStateClass also held by another object in this parcel
      // is written only once.
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(org.parceler.InjectionUtil.<com.galrivex.nzs.dto.ModelStateClass>getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockDiscrepancyResponse$$2, "ModelState"), parcel$$0, flags, identityMap$$0);
      parcel$$0.writeInt(org.parceler.InjectionUtil.<Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockDiscrepancyResponse$$2, "isTokenExpired").booleanValue() ? 1 : 0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse getParcel() {
    return stockDiscrepancyResponse$$0;
  }

  public static final Parcelable.Creator<StockDiscrepancyResponse$$Parcelable> CREATOR = new Parcelable.Creator<StockDiscrepancyResponse$$Parcelable>() {

    @Override
    public StockDiscrepancyResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$1)
    {
      // Mirrors writeToParcel: a fresh identity map, then the static read.
      return new StockDiscrepancyResponse$$Parcelable(read(parcel$$1, new org.parceler.IdentityCollection()));
    }

    @Override
    public StockDiscrepancyResponse$$Parcelable[] newArray(int size)
    {
      return new StockDiscrepancyResponse$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$2)
  {
    int identity$$3 = parcel$$4.readInt();
    // An id already in the map means the writer sent only a back-reference, so the earlier
    // instance is returned and no fields are read.
    if (identityMap$$2.containsKey(identity$$3)) {
      if (identityMap$$2.isReserved(identity$$3)) {
        // A key that is reserved but has no finished object means the instance is needed while it
        // is still being built, so reading stops.
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse)identityMap$$2.get(identity$$3);
    }
    // The slot is reserved and filled with the empty instance before any field is read, so nested
    // reads such as ModelState that point back to it find it instead of recursing.
    int reserve0$$0 = identityMap$$2.reserve();
    com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse stockDiscrepancyResponse$$1 = new com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse();
    identityMap$$2.put(reserve0$$0, stockDiscrepancyResponse$$1);
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockDiscrepancyResponse$$1, "status_code", parcel$$4.readString());
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockDiscrepancyResponse$$1, "Message", parcel$$4.readString());
    // Trace: a writer storing true put 1 here, and 1 == 1 gives true; 0 or any other int gives
    // false.
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockDiscrepancyResponse$$1, "success", (parcel$$4.readInt() == 1));
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockDiscrepancyResponse$$1, "isAPIError", (parcel$$4.readInt() == 1));
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockDiscrepancyResponse$$1, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$4, identityMap$$2));
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stockDiscrepancyResponse$$1, "isTokenExpired", (parcel$$4.readInt() == 1));
    // Registers the finished instance under the id read from the stream, which is the id later
    // back-references use.
    identityMap$$2.put(identity$$3, stockDiscrepancyResponse$$1);
    return stockDiscrepancyResponse$$1;
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

}
