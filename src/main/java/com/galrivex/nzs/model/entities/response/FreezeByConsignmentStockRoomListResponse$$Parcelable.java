/*
 * Moves a FreezeByConsignmentStockRoomListResponse through an Android Parcel using Parceler.
 * writeToParcel and CREATOR pass control to the static write and read methods, which process
 * fields by reflection in one fixed order: identity key, the StockRooms list, then the inherited
 * status fields. Each list element and the ModelState go through their own wrappers with one
 * shared IdentityCollection, so repeated references are written once and come back as one
 * instance. The list keeps the difference between null and empty through a -1 count.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.StockRooms;
import com.galrivex.nzs.dto.StockRooms$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class FreezeByConsignmentStockRoomListResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse>
{

  /**
   * The response instance this wrapper holds; only the constructor sets it, and getParcel returns
   * it unchanged.
   */
  private com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse$$0;

  public FreezeByConsignmentStockRoomListResponse$$Parcelable(com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse$$2) {
    freezeByConsignmentStockRoomListResponse$$0 = freezeByConsignmentStockRoomListResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write uses its own new IdentityCollection, the same starting state that
    // createFromParcel gives read.
    write(freezeByConsignmentStockRoomListResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection identity$$0) {
    // A key other than -1 shows the object was already written in this pass. Only that key is
    // written, and the reader returns the instance it built earlier.
    int identity$$1 = identity$$0 .getKey(freezeByConsignmentStockRoomListResponse$$2);
    if (identity$$1 != -1) {
      parcel$$0 .writeInt(identity$$1);
    } else {
      // The object is registered and its new key is written before any field, since read takes the
      // key first.
      identity$$1 = identity$$0 .put(freezeByConsignmentStockRoomListResponse$$2);
      parcel$$0 .writeInt(identity$$1);
      // A null StockRooms list is written as -1 and an empty one as 0, so read can restore null
      // and empty distinctly.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<StockRooms>>(), com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse.class, freezeByConsignmentStockRoomListResponse$$2, "StockRooms") == null) {
        parcel$$0 .writeInt(-1);
      } else {
        // The size is written before the elements; for example, three stock rooms give 3 followed
        // by three records, and read loops exactly that many times.
        parcel$$0 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<StockRooms>>(), com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse.class, freezeByConsignmentStockRoomListResponse$$2, "StockRooms").size());
        for (StockRooms stockRooms$$2 : InjectionUtil.getField(new InjectionUtil.GenericType<List<StockRooms>>(), com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse.class, freezeByConsignmentStockRoomListResponse$$2, "StockRooms")) {
          // Each element goes through its own wrapper with the shared collection, so a stock room
          // appearing twice in the list is written in full only once.
          StockRooms$$Parcelable.write(stockRooms$$2, parcel$$0, flags, identity$$0);
        }
      }
      // The inherited fields are looked up on BaseServerResponse, the class passed as their
      // declarer. They are written in the order read expects: status_code, Message, success,
      // isAPIError, ModelState, isTokenExpired.
      parcel$$0 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStockRoomListResponse$$2, "status_code"));
      parcel$$0 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStockRoomListResponse$$2, "Message"));
      // Booleans are stored as 1 or 0; read treats only 1 as true.
      parcel$$0 .writeInt(((Boolean)InjectionUtil.getField(Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStockRoomListResponse$$2, "success")).booleanValue()?1:0);
      parcel$$0 .writeInt(((Boolean)InjectionUtil.getField(Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStockRoomListResponse$$2, "isAPIError")).booleanValue()?1:0);
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStockRoomListResponse$$2, "ModelState"), parcel$$0, flags, identity$$0);
      parcel$$0 .writeInt(InjectionUtil.getField(Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStockRoomListResponse$$2, "isTokenExpired")?1:0);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the contents mask is 0.
    return 0;
  }

  @Override
  public com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse getParcel() {
    return freezeByConsignmentStockRoomListResponse$$0;
  }

  /**
   * Consumes the parcel in the order write produced it, and hands the same identity collection to
   * the nested readers.
   */
  public static com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse read(android.os.Parcel parcel$$1, org.parceler.IdentityCollection identity$$2) {
    com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse$$1;
    int identity$$3 = parcel$$1 .readInt();
    // An existing key returns the instance built earlier in this read. A key still only reserved
    // marks an object under construction, which stops the read with an exception.
    if (identity$$2 .containsKey(identity$$3)) {
      if (identity$$2 .isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse) identity$$2 .get(identity$$3));
    } else {
      // A slot is reserved and the empty object stored before any field is read, so nested records
      // that point back to this response resolve to it.
      int reservation = identity$$2 .reserve();
      freezeByConsignmentStockRoomListResponse$$1 = new com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse();
      identity$$2 .put(reservation, freezeByConsignmentStockRoomListResponse$$1);
      List<StockRooms> list$$2;
      int int$$0 = parcel$$1 .readInt();
      // A negative count restores a null list, matching the -1 written for null; a count of 0
      // produces an empty list.
      if (int$$0 < 0) {
        list$$2 = null;
      } else {
        // The list is presized to the count, then filled by reading that many StockRooms records
        // in order.
        list$$2 = new ArrayList<StockRooms>(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
          StockRooms stockRooms$$4;
          StockRooms stockRooms$$3 = StockRooms$$Parcelable.read(parcel$$1, identity$$2);
          stockRooms$$4 = stockRooms$$3;
          list$$2 .add(stockRooms$$4);
        }
      }
      // Fields are assigned by name through reflection, so renaming StockRooms in the entity
      // breaks reading at run time.
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse.class, freezeByConsignmentStockRoomListResponse$$1, "StockRooms", list$$2);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStockRoomListResponse$$1, "status_code", parcel$$1 .readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStockRoomListResponse$$1, "Message", parcel$$1 .readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStockRoomListResponse$$1, "success", parcel$$1 .readInt()==1);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStockRoomListResponse$$1, "isAPIError", parcel$$1 .readInt()==1);
      ModelStateClass modelStateClass$$1;
      ModelStateClass modelStateClass$$0 = ModelStateClass$$Parcelable.read(parcel$$1, identity$$2);
      modelStateClass$$1 = modelStateClass$$0;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStockRoomListResponse$$1, "ModelState", modelStateClass$$1);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStockRoomListResponse$$1, "isTokenExpired", parcel$$1 .readInt()==1);
      // The finished object is registered under the key read at the start, so later references to
      // that key return it.
      identity$$2 .put(identity$$3, freezeByConsignmentStockRoomListResponse$$1);
    }
    return freezeByConsignmentStockRoomListResponse$$1;
  }

  /**
   * Android recreates the wrapper through this CREATOR; each call begins with a fresh
   * IdentityCollection, matching writeToParcel.
   */
  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse$$Parcelable[] newArray(int size) {
      // Returns an array of nulls of the requested length for the framework to fill.
      return new com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse$$Parcelable[size];
    }

  }
  ;
}
