/*
 * Writes a SignatureListResponse into an Android Parcel and reads it back with the Parceler
 * library. The static write and read do the work, while writeToParcel and the CREATOR each supply
 * a new IdentityCollection that is threaded through the Signatures and ModelStateClass helpers.
 * Because of this, an object reached twice in one parcel is stored once and restored as one
 * instance. Field order is a contract between the two methods: Customer first, then status_code,
 * Message, success, isAPIError, ModelState and isTokenExpired.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SignatureListResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.SignatureListResponse>
{

  /**
   * The response being wrapped; getParcel returns this reference as given to the constructor.
   */
  private com.galrivex.nzs.model.entities.response.SignatureListResponse signatureListResponse$$0;

  public SignatureListResponse$$Parcelable(com.galrivex.nzs.model.entities.response.SignatureListResponse response) {
    this.signatureListResponse$$0 = response;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(signatureListResponse$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.SignatureListResponse response, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    // -1 marks an object not yet written into this parcel; any other key means only the
    // back-reference id is needed.
    int identity = identityMap.getKey(response);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The fresh id precedes the fields so that read can register the rebuilt object under the
      // same number.
      parcel.writeInt(identityMap.put(response));
      // Customer is private in SignatureListResponse, so it is fetched by name through
      // InjectionUtil, and the string must match the field name.
      com.galrivex.nzs.dto.Signatures$$Parcelable.write(org.parceler.InjectionUtil.getField(com.galrivex.nzs.dto.Signatures.class, com.galrivex.nzs.model.entities.response.SignatureListResponse.class, response, "Customer"), parcel, flags, identityMap);
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "status_code"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "Message"));
      // Each boolean becomes 1 or 0.
      parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "success")?1:0);
      parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isAPIError")?1:0);
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(org.parceler.InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "ModelState"), parcel, flags, identityMap);
      parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isTokenExpired")?1:0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.SignatureListResponse getParcel() {
    return signatureListResponse$$0;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  /**
   * Entry point Android uses when unparcelling; a new IdentityCollection per call keeps ids scoped
   * to one parcel.
   */
  public static final android.os.Parcelable.Creator<com.galrivex.nzs.model.entities.response.SignatureListResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.galrivex.nzs.model.entities.response.SignatureListResponse$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.response.SignatureListResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.galrivex.nzs.model.entities.response.SignatureListResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.model.entities.response.SignatureListResponse$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.model.entities.response.SignatureListResponse$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.response.SignatureListResponse read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An id already in the map is either reserved, meaning the object is mid-construction and the
    // reference loops, or complete and returned as is.
    if ( identityMap . containsKey (identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.galrivex.nzs.model.entities.response.SignatureListResponse) identityMap.get(identity));
      }
    }
    // Reserve a slot first so that instance loops are detected while the fields are read
    int reservation = identityMap.reserve();
    com.galrivex.nzs.model.entities.response.SignatureListResponse response = new com.galrivex.nzs.model.entities.response.SignatureListResponse();
    identityMap.put(reservation, response);
    // The nested Signatures is read with the same identityMap, so objects it shares with the rest
    // of the parcel resolve to one instance.
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SignatureListResponse.class, response, "Customer", com.galrivex.nzs.dto.Signatures$$Parcelable.read(parcel, identityMap));
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "status_code", parcel.readString());
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "Message", parcel.readString());
    // Only 1 restores true; any other int gives false.
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "success", parcel.readInt()==1);
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isAPIError", parcel.readInt()==1);
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel, identityMap));
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isTokenExpired", parcel.readInt()==1);
    // Registers the finished object under the parcel id, so a later occurrence of that id returns
    // it instead of a new copy.
    identityMap.put(identity, response);
    return response;
  }

}
