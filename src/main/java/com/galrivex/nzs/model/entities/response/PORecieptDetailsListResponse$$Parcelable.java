/*
 * Copies a PORecieptDetailsListResponse into an Android Parcel and rebuilds it from one, reaching
 * its private fields through InjectionUtil reflection instead of its getters and setters. write
 * and read walk the same fixed sequence: an identity number, itemsEmpty, the items list as a count
 * followed by each element, then the BaseServerResponse fields status_code, Message, success,
 * isAPIError, ModelState and isTokenExpired. One IdentityCollection is passed down through the
 * element and ModelState wrappers, so an object reached twice is written in full once and
 * afterwards only by its number.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one response so it can go wherever a Parcelable is required; getParcel hands back the same
 * instance that was wrapped or read.
 */
public class PORecieptDetailsListResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse>
{

  /**
   * Android finds this static field by name to recreate the wrapper; createFromParcel starts a new
   * IdentityCollection, as writeToParcel does, so identity numbers on both sides count from the
   * start of this parcel.
   */
  public static final Parcelable.Creator<PORecieptDetailsListResponse$$Parcelable> CREATOR = new Parcelable.Creator<PORecieptDetailsListResponse$$Parcelable>() {
    @Override
    public PORecieptDetailsListResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new PORecieptDetailsListResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public PORecieptDetailsListResponse$$Parcelable[] newArray(int size) {
      return new PORecieptDetailsListResponse$$Parcelable[size];
    }
  };

  private com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse pORecieptDetailsListResponse$$0;

  public PORecieptDetailsListResponse$$Parcelable(com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse PORecieptDetailsListResponse$$2) {
    pORecieptDetailsListResponse$$0 = PORecieptDetailsListResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(pORecieptDetailsListResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse pORecieptDetailsListResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(pORecieptDetailsListResponse$$1);
    // Already written in this pass: only its number goes out, and read returns the instance it
    // built earlier, so shared references stay shared and a cycle ends here.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
      return;
    }
    // put records the instance and returns its new number, which is written before any field so
    // read can register the object before its nested parts.
    parcel$$1.writeInt(identityMap$$1.put(pORecieptDetailsListResponse$$1));
    // Booleans are written as 1 or 0; read turns only 1 into true.
    parcel$$1.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse.class, pORecieptDetailsListResponse$$1, "itemsEmpty")).booleanValue() ? 1 : 0 );
    // -1 marks a null list and 0 an empty one: null writes -1 and reads back as null, while an
    // empty list writes 0 and reads back as an empty ArrayList.
    if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<PoRecieptDetailsResponse>>(), com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse.class, pORecieptDetailsListResponse$$1, "items") == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(((java.util.List<PoRecieptDetailsResponse>) InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<PoRecieptDetailsResponse>>(), com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse.class, pORecieptDetailsListResponse$$1, "items")).size());
      for (com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse poRecieptDetailsResponse$$1 : ((java.util.List<PoRecieptDetailsResponse>) InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<PoRecieptDetailsResponse>>(), com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse.class, pORecieptDetailsListResponse$$1, "items"))) {
          // Each element goes through its own wrapper with the same collection, so an element
          // listed twice is written in full the first time and only as its number the second.
          com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse$$Parcelable.write(poRecieptDetailsResponse$$1, parcel$$1, flags, identityMap$$1);
      }
    }
      // These fields are looked up on BaseServerResponse, where they are declared, and must stay
      // in this order to match read.
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pORecieptDetailsListResponse$$1, "status_code")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pORecieptDetailsListResponse$$1, "Message")));
      parcel$$1.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pORecieptDetailsListResponse$$1, "success")).booleanValue() ? 1 : 0 );
      parcel$$1.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pORecieptDetailsListResponse$$1, "isAPIError")).booleanValue() ? 1 : 0 );
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(((com.galrivex.nzs.dto.ModelStateClass) InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pORecieptDetailsListResponse$$1, "ModelState")), parcel$$1, flags, identityMap$$1);
      parcel$$1.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pORecieptDetailsListResponse$$1, "isTokenExpired")).booleanValue() ? 1 : 0 );
  }

  @Override
  public int describeContents() {
    // 0 tells Android the parcel carries no special objects such as file descriptors.
    return 0;
  }

  @Override
  public com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse getParcel() {
    return pORecieptDetailsListResponse$$0;
  }

  /**
   * Reads back what write produced, in the same order, and returns the rebuilt instance, or an
   * earlier one when the identity number is already in the collection.
   */
  public static com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
    boolean bool$$0;
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A known number that is still only reserved makes read throw instead of returning an
      // unfinished object.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse) identityMap$$2.get(identity$$2);
    }
    // The empty instance is registered under a reserved slot before any nested read takes place.
    int reservation$$1 = identityMap$$2.reserve();
    com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse pORecieptDetailsListResponse$$3 = new com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse();
    identityMap$$2.put(reservation$$1, pORecieptDetailsListResponse$$3);
    int int$$0$$0 = parcel$$2.readInt();
    // Any stored value other than 1 becomes false.
    bool$$0 = int$$0$$0 == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse.class, pORecieptDetailsListResponse$$3, "itemsEmpty", Boolean.valueOf(bool$$0));
      List<PoRecieptDetailsResponse> list$$0 = null;
      int int$$1$$0 = parcel$$2.readInt();

      // Any negative count, as written for a null list, restores null.
      if (int$$1$$0 < 0) {
          list$$0 = null;
      } else {
          // The list is presized to the count: for 3 elements the loop calls
          // PoRecieptDetailsResponse$$Parcelable.read 3 times and appends them in the order they
          // were written.
          list$$0 = new java.util.ArrayList<PoRecieptDetailsResponse>(int$$1$$0);
          for (int int$$2$$0 = 0; int$$2$$0 < int$$1$$0; int$$2$$0++) {
              com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse poRecieptDetailsResponse$$2 = com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse$$Parcelable.read(parcel$$2, identityMap$$2);
              list$$0.add(poRecieptDetailsResponse$$2);
          }
      }
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.PORecieptDetailsListResponse.class, pORecieptDetailsListResponse$$3, "items", list$$0);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pORecieptDetailsListResponse$$3, "status_code", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pORecieptDetailsListResponse$$3, "Message", parcel$$2.readString());
      int int$$4$$0 = parcel$$2.readInt();
      bool$$0 = int$$4$$0 == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pORecieptDetailsListResponse$$3, "success", Boolean.valueOf(bool$$0));
      int int$$5$$0 = parcel$$2.readInt();
      bool$$0 = int$$5$$0 == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pORecieptDetailsListResponse$$3, "isAPIError", Boolean.valueOf(bool$$0));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pORecieptDetailsListResponse$$3, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$2, identityMap$$2));
      int int$$6$$0 = parcel$$2.readInt();
      bool$$0 = int$$6$$0 == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pORecieptDetailsListResponse$$3, "isTokenExpired", Boolean.valueOf(bool$$0));
      // The object is finally stored under the number read from the parcel, so a later
      // back-reference carrying that number returns this object.
      identityMap$$2.put(identity$$2, pORecieptDetailsListResponse$$3);
      return pORecieptDetailsListResponse$$3;
  }

}
