/*
 * Packs a FreezeStockRoomResponse into an Android Parcel and rebuilds it, reading and writing its
 * private fields by reflection through InjectionUtil instead of through getters. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to the static write
 * and read, which other wrappers can call directly with a shared collection. Each object is
 * preceded by an int identity key, so an instance reached twice in one pass has its fields written
 * once and afterwards only its key. read must consume fields in exactly the order write emits
 * them: Response, status_code, Message, success, isAPIError, ModelState, isTokenExpired.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FreezeStockRoomResponse$$Parcelable
    implements Parcelable, ParcelWrapper<FreezeStockRoomResponse>
{

  /**
   * The wrapped instance; getParcel returns it unchanged and writeToParcel serializes it.
   */
  private FreezeStockRoomResponse freezeStockRoomResponse;

  public FreezeStockRoomResponse$$Parcelable(FreezeStockRoomResponse response) {
    freezeStockRoomResponse = response;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(freezeStockRoomResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(FreezeStockRoomResponse response, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey yields -1 when this instance has not yet been written in the current pass.
    int key = identityCollection .getKey(response);
    if (key != (-1)) {
      // Already written: only its key goes out, and read turns that key back into the same rebuilt
      // instance rather than a copy.
      parcel .writeInt(key);
    } else {
      // put registers the instance and returns its new key; the key must come before the fields so
      // read can register the object before reading nested values.
      parcel .writeInt(identityCollection .put(response));
      // The nested object goes through its own wrapper with the same identity collection, so
      // shared references inside it are tracked across the whole pass.
      com.galrivex.nzs.dto.FreezeStkRoom$$Parcelable.write(InjectionUtil.<com.galrivex.nzs.dto.FreezeStkRoom>getField(com.galrivex.nzs.dto.FreezeStkRoom.class, com.galrivex.nzs.model.entities.response.FreezeStockRoomResponse.class, response, "Response"), parcel, flags, identityCollection);
      parcel .writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "status_code"));
      parcel .writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "Message"));
      // Primitive booleans are written as the ints 1 or 0.
      parcel .writeInt((InjectionUtil.<java.lang.Boolean>getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "success")).booleanValue() ? 1 : 0);
      parcel .writeInt((InjectionUtil.<java.lang.Boolean>getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isAPIError")).booleanValue() ? 1 : 0);
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.<com.galrivex.nzs.dto.ModelStateClass>getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "ModelState"), parcel, flags, identityCollection);
      parcel .writeInt((InjectionUtil.<java.lang.Boolean>getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isTokenExpired")).booleanValue() ? 1 : 0);
    }
  }

  @Override
  public FreezeStockRoomResponse getParcel() {
    return freezeStockRoomResponse;
  }

  public static final Parcelable.Creator<FreezeStockRoomResponse$$Parcelable> CREATOR = new Parcelable.Creator<FreezeStockRoomResponse$$Parcelable>() {


    public FreezeStockRoomResponse$$Parcelable createFromParcel(Parcel parcel) {
      // A new IdentityCollection here matches the fresh one writeToParcel used, so keys line up
      // between write and read.
      return new FreezeStockRoomResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public FreezeStockRoomResponse$$Parcelable[] newArray(int size) {
      return new FreezeStockRoomResponse$$Parcelable[size];
    }

  }
  ;

  /**
   * Returns the instance for the next identity key: either one already rebuilt in this pass, or a
   * new one filled from the parcel.
   */
  public static FreezeStockRoomResponse read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel .readInt();
    FreezeStockRoomResponse response;
    if (identityCollection .containsKey(identity)) {
      // A reserved key marks an object still being filled; meeting it again means a reference
      // cycle this path cannot resolve, so reading stops.
      if (identityCollection .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      response = ((FreezeStockRoomResponse) identityCollection .get(identity));
    } else {
      // The empty instance sits in a reserved slot while its fields are read, so a nested read
      // that meets its key sees the reserved state.
      int reserve = identityCollection .reserve();
      response = new FreezeStockRoomResponse();
      identityCollection .put(reserve, response);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.FreezeStockRoomResponse.class, response, "Response", com.galrivex.nzs.dto.FreezeStkRoom$$Parcelable.read(parcel, identityCollection));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "status_code", parcel .readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "Message", parcel .readString());
      // Only 1 reads as true; any other int gives false.
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "success", (parcel .readInt()==1));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isAPIError", (parcel .readInt()==1));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel, identityCollection));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isTokenExpired", (parcel .readInt()==1));
      // Once fully filled, the instance is stored under the key read from the parcel, and later
      // references to that key return it.
      identityCollection .put(identity, response);
    }
    return response;
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no special contents such as file descriptors.
    return 0;
  }

}
