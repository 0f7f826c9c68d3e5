/*
 * Moves a FreezeByConsignmentStkRAvailableCountResponse through an Android Parcel using Parceler.
 * writeToParcel and CREATOR delegate to the static write and read methods, which handle fields by
 * reflection in one fixed order: identity key, the nested Response object, then the inherited
 * status fields. The nested StockRoomAvailableCount and ModelState are handled by their own
 * wrappers, sharing one IdentityCollection per top-level operation. An object reached twice is
 * therefore written once and read back as one instance.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.StockRoomAvailableCount;
import com.galrivex.nzs.dto.StockRoomAvailableCount$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class FreezeByConsignmentStkRAvailableCountResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse>
{

  /**
   * The instance being carried; it is assigned only in the constructor and returned as is by
   * getParcel.
   */
  private com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse$$0;

  public FreezeByConsignmentStkRAvailableCountResponse$$Parcelable(com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse$$2) {
    freezeByConsignmentStkRAvailableCountResponse$$0 = freezeByConsignmentStkRAvailableCountResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection per top-level write keeps key numbering in step with the fresh
    // collection used by createFromParcel.
    write(freezeByConsignmentStkRAvailableCountResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection identity$$0) {
    // -1 means the object has not been written in this pass. Any other key means it was, so only
    // the key goes out and the reader reuses the instance it already built.
    int identity$$1 = identity$$0 .getKey(freezeByConsignmentStkRAvailableCountResponse$$2);
    if (identity$$1 != -1) {
      parcel$$0 .writeInt(identity$$1);
    } else {
      // The object is registered and its key written ahead of its fields, because read expects the
      // key before anything else.
      identity$$1 = identity$$0 .put(freezeByConsignmentStkRAvailableCountResponse$$2);
      parcel$$0 .writeInt(identity$$1);
      // Response is the first field after the key. Its wrapper writes its own identity key and
      // contents through the shared collection, and read must call
      // StockRoomAvailableCount$$Parcelable.read at the same point.
      StockRoomAvailableCount$$Parcelable.write(InjectionUtil.getField(StockRoomAvailableCount.class, com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse.class, freezeByConsignmentStkRAvailableCountResponse$$2, "Response"), parcel$$0, flags, identity$$0);
      // The inherited fields are reached through BaseServerResponse, the class passed here as
      // declaring them. They follow in the same order read restores them: status_code, Message,
      // success, isAPIError, ModelState, isTokenExpired.
      parcel$$0 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStkRAvailableCountResponse$$2, "status_code"));
      parcel$$0 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStkRAvailableCountResponse$$2, "Message"));
      // Each boolean becomes 1 for true and 0 for false; read maps only 1 back to true.
      parcel$$0 .writeInt(((Boolean)InjectionUtil.getField(Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStkRAvailableCountResponse$$2, "success")).booleanValue()?1:0);
      parcel$$0 .writeInt(((Boolean)InjectionUtil.getField(Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStkRAvailableCountResponse$$2, "isAPIError")).booleanValue()?1:0);
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStkRAvailableCountResponse$$2, "ModelState"), parcel$$0, flags, identity$$0);
      parcel$$0 .writeInt(InjectionUtil.getField(Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStkRAvailableCountResponse$$2, "isTokenExpired")?1:0);
    }
  }

  @Override
  public int describeContents() {
    // Nothing like a file descriptor is written, so the contents mask is 0.
    return 0;
  }

  @Override
  public com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse getParcel() {
    return freezeByConsignmentStkRAvailableCountResponse$$0;
  }

  /**
   * Reads values in exactly the sequence write produced, passing the same identity collection into
   * the nested readers.
   */
  public static com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse read(android.os.Parcel parcel$$1, org.parceler.IdentityCollection identity$$2) {
    com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse$$1;
    int identity$$3 = parcel$$1 .readInt();
    // A key already present means this object appeared earlier in the parcel and is returned
    // directly. A key that is still only reserved means the object is still being built, so the
    // read aborts with an exception.
    if (identity$$2 .containsKey(identity$$3)) {
      if (identity$$2 .isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse) identity$$2 .get(identity$$3));
    } else {
      // The empty instance is reserved and stored before its fields are read. A nested record that
      // refers back to it gets this same object rather than recursing.
      int reservation = identity$$2 .reserve();
      freezeByConsignmentStkRAvailableCountResponse$$1 = new com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse();
      identity$$2 .put(reservation, freezeByConsignmentStkRAvailableCountResponse$$1);
      StockRoomAvailableCount stockRoomAvailableCount$$1;
      // The nested object is read at the same position write placed it, before any inherited
      // field.
      StockRoomAvailableCount stockRoomAvailableCount$$0 = StockRoomAvailableCount$$Parcelable.read(parcel$$1, identity$$2);
      stockRoomAvailableCount$$1 = stockRoomAvailableCount$$0;
      // setField works by field name, so a renamed entity field would fail here at run time rather
      // than at compile time.
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse.class, freezeByConsignmentStkRAvailableCountResponse$$1, "Response", stockRoomAvailableCount$$1);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStkRAvailableCountResponse$$1, "status_code", parcel$$1 .readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStkRAvailableCountResponse$$1, "Message", parcel$$1 .readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStkRAvailableCountResponse$$1, "success", parcel$$1 .readInt()==1);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStkRAvailableCountResponse$$1, "isAPIError", parcel$$1 .readInt()==1);
      ModelStateClass modelStateClass$$1;
      ModelStateClass modelStateClass$$0 = ModelStateClass$$Parcelable.read(parcel$$1, identity$$2);
      modelStateClass$$1 = modelStateClass$$0;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStkRAvailableCountResponse$$1, "ModelState", modelStateClass$$1);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, freezeByConsignmentStkRAvailableCountResponse$$1, "isTokenExpired", parcel$$1 .readInt()==1);
      // The completed object is stored under the key that was read, so later occurrences of that
      // key resolve to it.
      identity$$2 .put(identity$$3, freezeByConsignmentStkRAvailableCountResponse$$1);
    }
    return freezeByConsignmentStkRAvailableCountResponse$$1;
  }

  /**
   * Android rebuilds the wrapper through this CREATOR; each call uses a fresh IdentityCollection,
   * matching writeToParcel.
   */
  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse$$Parcelable[] newArray(int size) {
      // Returns an array of nulls of the given size for the framework to populate.
      return new com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse$$Parcelable[size];
    }

  }
  ;
}
