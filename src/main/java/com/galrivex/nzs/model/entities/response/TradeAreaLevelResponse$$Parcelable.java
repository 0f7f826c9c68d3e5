/*
 * Wraps a TradeAreaLevelResponse for passing through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and call the static write and
 * read. The data list is handled first, as a size int followed by each TradeAreaLevel written by
 * its own wrapper. Then come the inherited status_code, Message, success, isAPIError, ModelState
 * and isTokenExpired, in the same order on both sides. All nested writes share one identity map,
 * so an item or ModelState reached more than once is stored once and rebuilt as a single shared
 * instance.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TradeAreaLevelResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse>
{

  /**
   * The wrapped response, set only in the constructor and handed out by getParcel.
   */
  private com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse tradeAreaLevelResponse$$0;

  public TradeAreaLevelResponse$$Parcelable(com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse tradeAreaLevelResponse$$2)
  {
    tradeAreaLevelResponse$$0 = tradeAreaLevelResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags)
  {
    // A new identity map per top-level write; its ids are valid only inside this parcel.
    write(tradeAreaLevelResponse$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse tradeAreaLevelResponse$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection identityMap$$0)
  {
    // Gives -1 when this response has not been written yet in this parcel.
    int identity$$0 = identityMap$$0.getKey(tradeAreaLevelResponse$$2);
    if (identity$$0 != -1) {
      // Back-reference: the id alone, with no list and no fields after it.
      parcel$$0.writeInt(identity$$0);
    } else {
      // The freshly assigned id precedes the fields so the reader can register the instance first.
      parcel$$0.writeInt(identityMap$$0.put(tradeAreaLevelResponse$$2));
      if (org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.TradeAreaLevel>>(), com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse.class, tradeAreaLevelResponse$$2, "data") == null) {
        // -1 marks a null list; an empty list is written as 0, so the two stay distinct.
        parcel$$0.writeInt(-1);
      } else {
        // Example: a list of two items writes 2, then both items in list order.
        parcel$$0.writeInt(org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.TradeAreaLevel>>(), com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse.class, tradeAreaLevelResponse$$2, "data").size());
        for (com.galrivex.nzs.dto.TradeAreaLevel dataItem$$0 : org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.TradeAreaLevel>>(), com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse.class, tradeAreaLevelResponse$$2, "data")) {
          // Each item shares the identity map, so an item that appears twice is written in full
          // once and as an id the second time.
          com.galrivex.nzs.dto.TradeAreaLevel$$Parcelable.write(dataItem$$0, parcel$$0, flags, identityMap$$0);
        }
      }
      // The base fields follow the list, so read must take the list first.
      parcel$$0.writeString(org.parceler.InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, tradeAreaLevelResponse$$2, "status_code"));
      parcel$$0.writeString(org.parceler.InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, tradeAreaLevelResponse$$2, "Message"));
      // true is written as 1, false as 0.
      parcel$$0.writeInt(org.parceler.InjectionUtil.<Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, tradeAreaLevelResponse$$2, "success").booleanValue() ? 1 : 0);
      parcel$$0.writeInt(org.parceler.InjectionUtil.<Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, tradeAreaLevelResponse$$2, "isAPIError").booleanValue() ? 1 : 0);
      // ModelState is nested with the same identity map.
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(org.parceler.InjectionUtil.<com.galrivex.nzs.dto.ModelStateClass>getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, tradeAreaLevelResponse$$2, "ModelState"), parcel$$0, flags, identityMap$$0);
      parcel$$0.writeInt(org.parceler.InjectionUtil.<Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, tradeAreaLevelResponse$$2, "isTokenExpired").booleanValue() ? 1 : 0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse getParcel() {
    return tradeAreaLevelResponse$$0;
  }

  public static final Parcelable.Creator<TradeAreaLevelResponse$$Parcelable> CREATOR = new Parcelable.Creator<TradeAreaLevelResponse$$Parcelable>() {

    @Override
    public TradeAreaLevelResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$1)
    {
      // Reads with a fresh identity map, matching writeToParcel.
      return new TradeAreaLevelResponse$$Parcelable(read(parcel$$1, new org.parceler.IdentityCollection()));
    }

    @Override
    public TradeAreaLevelResponse$$Parcelable[] newArray(int size)
    {
      // Lets the platform build typed arrays of this wrapper.
      return new TradeAreaLevelResponse$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$2)
  {
    int identity$$3 = parcel$$4.readInt();
    // A known id means the writer emitted only a back-reference, so the earlier instance is
    // returned.
    if (identityMap$$2.containsKey(identity$$3)) {
      if (identityMap$$2.isReserved(identity$$3)) {
        // Reserved but unfinished means the instance is needed while it is being built, which
        // cannot be resolved.
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse)identityMap$$2.get(identity$$3);
    }
    // Registering the empty instance before reading the list lets nested items that point back to
    // it resolve to it.
    int reserve0$$0 = identityMap$$2.reserve();
    com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse tradeAreaLevelResponse$$1 = new com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse();
    identityMap$$2.put(reserve0$$0, tradeAreaLevelResponse$$1);
    // a negative size marks a null list
    int data$$1 = parcel$$4.readInt();
    java.util.List<com.galrivex.nzs.dto.TradeAreaLevel> data$$0;
    if (data$$1 < 0) {
      data$$0 = null;
    } else {
      // Sized from the count just read; a count of 0 gives an empty list, not null. The result is
      // always an ArrayList, whatever list type was written.
      data$$0 = new java.util.ArrayList<com.galrivex.nzs.dto.TradeAreaLevel>(data$$1);
      for (int data$$2 = 0; data$$2 < data$$1; data$$2++) {
        // Exactly the stored count of items is read, in the order they were written.
        data$$0.add(com.galrivex.nzs.dto.TradeAreaLevel$$Parcelable.read(parcel$$4, identityMap$$2));
      }
    }
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse>setField(com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse.class, tradeAreaLevelResponse$$1, "data", data$$0);
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, tradeAreaLevelResponse$$1, "status_code", parcel$$4.readString());
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, tradeAreaLevelResponse$$1, "Message", parcel$$4.readString());
    // 1 reads as true; any other int reads as false.
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, tradeAreaLevelResponse$$1, "success", (parcel$$4.readInt() == 1));
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, tradeAreaLevelResponse$$1, "isAPIError", (parcel$$4.readInt() == 1));
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, tradeAreaLevelResponse$$1, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$4, identityMap$$2));
    org.parceler.InjectionUtil.<com.galrivex.nzs.model.entities.response.BaseServerResponse>setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, tradeAreaLevelResponse$$1, "isTokenExpired", (parcel$$4.readInt() == 1));
    // Registers the finished instance under the id read from the stream.
    identityMap$$2.put(identity$$3, tradeAreaLevelResponse$$1);
    return tradeAreaLevelResponse$$1;
  }

  @Override
  public int describeContents() {
    // The parcel holds no file descriptors.
    return 0;
  }

}
