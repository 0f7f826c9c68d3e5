/*
 * Moves a SingleSearchResponse into an Android Parcel and back, wrapping it so it can travel
 * through the Parcelable contract in Bundles and Intents. writeToParcel and the CREATOR each start
 * a fresh IdentityCollection and hand off to the static write and read; other wrappers can also
 * call those two directly and pass in their own shared collection. write emits an identity key,
 * then the fourteen strings declared on SingleSearchResponse, then the inherited status fields
 * with the nested ModelState. read consumes that exact sequence, so a field added to the model
 * must go in at the same position in both methods, or every later value lands in the wrong field.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SingleSearchResponse$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.SingleSearchResponse> {

  /**
   * Holds either the instance given to the constructor, for writing, or the one rebuilt by read;
   * getParcel returns it unchanged.
   */
  private com.galrivex.nzs.model.entities.response.SingleSearchResponse singleSearchResponse$$0;

  public SingleSearchResponse$$Parcelable(com.galrivex.nzs.model.entities.response.SingleSearchResponse singleSearchResponse$$2) {
    singleSearchResponse$$0 = singleSearchResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write gets its own IdentityCollection, so identity keys mean something only
    // within this one parcel, matching the fresh collection the CREATOR builds when reading.
    write(singleSearchResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.SingleSearchResponse singleSearchResponse, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet written in this pass. A known instance is written as
    // its key alone, so an object reachable twice in the graph is serialized once and read back as
    // the same reference.
    int identity$$0 = identityMap$$0.getKey(singleSearchResponse);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new key, which goes out before the fields so
      // read can tell a first occurrence from a back-reference. Because registration comes first,
      // a nested path that reaches this same object again emits only the key.
      parcel$$0.writeInt(identityMap$$0.put(singleSearchResponse));
      // Private fields are read by name through InjectionUtil, so each string must match the
      // declared field name on the class passed beside it; these first fourteen are declared on
      // SingleSearchResponse itself. Parcel.writeString accepts null, so unset fields need no
      // marker.
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "Email"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "DeliverySequence"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "Address2"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "Address3"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "InternalFlag"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "MerchantID"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "CityName"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "Address1"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "PGroup"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "Address4"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "PhoneNumber"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "CustomerName"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "StockRoomCode"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "CustomerAddress"));
      // The declaring class switches to BaseServerResponse here because status_code, Message and
      // the flags below are inherited fields.
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, singleSearchResponse, "status_code"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, singleSearchResponse, "Message"));
      // Booleans travel as ints, 1 for true and 0 for false; read turns them back with ==1.
      parcel$$0.writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, singleSearchResponse, "success")?1:0);
      parcel$$0.writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, singleSearchResponse, "isAPIError")?1:0);
      // The nested ModelState is written by its own wrapper with the same flags and identity
      // collection, so an instance shared with another part of the graph keeps one key across the
      // whole parcel.
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, singleSearchResponse, "ModelState"), parcel$$0, flags, identityMap$$0);
      parcel$$0.writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, singleSearchResponse, "isTokenExpired")?1:0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.SingleSearchResponse getParcel() {
    return singleSearchResponse$$0;
  }

  /**
   * Android looks up the static CREATOR field to rebuild the wrapper; createFromParcel reads the
   * graph with a fresh identity collection, mirroring writeToParcel.
   */
  public static final Parcelable.Creator<SingleSearchResponse$$Parcelable> CREATOR = new Parcelable.Creator<SingleSearchResponse$$Parcelable>() {
    @Override
    public SingleSearchResponse$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new SingleSearchResponse$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public SingleSearchResponse$$Parcelable[] newArray(int size) {
      // Only allocates an array of the requested size, with every slot null.
      return new SingleSearchResponse$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.response.SingleSearchResponse read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    // The first int is the key that write emitted: either a key already seen in this read, or a
    // new key whose field data follows.
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key still marked reserved stands for an instance whose construction has not finished, so
      // reading stops with ParcelerRuntimeException instead of returning it.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // Back-reference case: the instance rebuilt earlier is returned as is and no field data is
      // consumed, matching write, which emitted only the key.
      return (com.galrivex.nzs.model.entities.response.SingleSearchResponse) identityMap$$1.get(identity$$1);
    }
    // A slot is reserved and filled with the new empty instance before any field is read, so a
    // nested read that refers back to this object finds it in the collection.
    int reservation$$0 = identityMap$$1.reserve();
    com.galrivex.nzs.model.entities.response.SingleSearchResponse singleSearchResponse;
    // Needs the no-argument constructor of SingleSearchResponse; the fields are filled in
    // afterwards.
    singleSearchResponse  = new com.galrivex.nzs.model.entities.response.SingleSearchResponse();
    identityMap$$1.put(reservation$$0, singleSearchResponse);
    // Fields are restored in exactly the order write emitted them. Swapping two setField lines
    // would move values between fields without any error; for example, DeliverySequence would end
    // up in Email.
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "Email", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "DeliverySequence", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "Address2", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "Address3", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "InternalFlag", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "MerchantID", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "CityName", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "Address1", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "PGroup", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "Address4", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "PhoneNumber", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "CustomerName", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "StockRoomCode", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SingleSearchResponse.class, singleSearchResponse, "CustomerAddress", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, singleSearchResponse, "status_code", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, singleSearchResponse, "Message", parcel$$1.readString());
    // readInt()==1 restores the boolean; any other int, 0 included, gives false.
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, singleSearchResponse, "success", parcel$$1.readInt()==1);
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, singleSearchResponse, "isAPIError", parcel$$1.readInt()==1);
    // ModelState is read through its own wrapper with the shared identity collection, at the same
    // point in the stream where write produced it.
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, singleSearchResponse, "ModelState", ModelStateClass$$Parcelable.read(parcel$$1, identityMap$$1));
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, singleSearchResponse, "isTokenExpired", parcel$$1.readInt()==1);
    // The instance is also stored under the key taken from the parcel, which later back-references
    // in this same read look up.
    identityMap$$1.put(identity$$1, singleSearchResponse);
    return singleSearchResponse;
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel holds no file descriptors.
    return 0;
  }
}
