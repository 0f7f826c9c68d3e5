/*
 * Serializes a SignatureResponse to an Android Parcel and restores it with the Parceler library.
 * writeToParcel and createFromParcel open a fresh IdentityCollection and call the static write and
 * read. Those share it with the SignatureStatus and ModelStateClass helpers, so repeated objects
 * within one parcel are written once and rebuilt as one instance. read consumes signatureStatus,
 * then status_code, Message, success, isAPIError, ModelState and isTokenExpired, mirroring the
 * order write produces.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SignatureResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.SignatureResponse>
{

  /**
   * The wrapped response, serialized by writeToParcel and returned unchanged by getParcel.
   */
  private com.galrivex.nzs.model.entities.response.SignatureResponse signatureResponse$$0;

  public SignatureResponse$$Parcelable(com.galrivex.nzs.model.entities.response.SignatureResponse response) {
    this.signatureResponse$$0 = response;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(signatureResponse$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.SignatureResponse response, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    // getKey returns -1 when this object has not been written to the parcel yet; otherwise just
    // its id is written as a back-reference.
    int identity = identityMap.getKey(response);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The newly assigned id goes first so the reader can store the rebuilt object under it.
      parcel.writeInt(identityMap.put(response));
      // signatureStatus is private in SignatureResponse, so InjectionUtil fetches it by name; the
      // string and the field name must stay in step.
      com.galrivex.nzs.dto.SignatureStatus$$Parcelable.write(org.parceler.InjectionUtil.getField(com.galrivex.nzs.dto.SignatureStatus.class, com.galrivex.nzs.model.entities.response.SignatureResponse.class, response, "signatureStatus"), parcel, flags, identityMap);
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "status_code"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "Message"));
      // true is written as 1 and false as 0.
      parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "success")?1:0);
      parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isAPIError")?1:0);
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(org.parceler.InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "ModelState"), parcel, flags, identityMap);
      parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isTokenExpired")?1:0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.SignatureResponse getParcel() {
    return signatureResponse$$0;
  }

  @Override
  public int describeContents() {
    // No file descriptors inside, so the content flags are 0.
    return 0;
  }

  /**
   * Used by Android to recreate the wrapper; the IdentityCollection made per call limits id
   * sharing to one parcel.
   */
  public static final android.os.Parcelable.Creator<com.galrivex.nzs.model.entities.response.SignatureResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.galrivex.nzs.model.entities.response.SignatureResponse$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.response.SignatureResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.galrivex.nzs.model.entities.response.SignatureResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.model.entities.response.SignatureResponse$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.model.entities.response.SignatureResponse$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.response.SignatureResponse read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A reserved id means the object is still being filled and the reference loops, which stops
    // reading; a completed id returns the existing instance.
    if ( identityMap . containsKey (identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.galrivex.nzs.model.entities.response.SignatureResponse) identityMap.get(identity));
      }
    }
    // Reserve a slot first so that instance loops are detected while the fields are read
    int reservation = identityMap.reserve();
    com.galrivex.nzs.model.entities.response.SignatureResponse response = new com.galrivex.nzs.model.entities.response.SignatureResponse();
    identityMap.put(reservation, response);
    // The nested SignatureStatus is read with the same identityMap, keeping shared objects shared.
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.SignatureResponse.class, response, "signatureStatus", com.galrivex.nzs.dto.SignatureStatus$$Parcelable.read(parcel, identityMap));
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "status_code", parcel.readString());
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "Message", parcel.readString());
    // An int of 1 becomes true, and every other value becomes false.
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "success", parcel.readInt()==1);
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isAPIError", parcel.readInt()==1);
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel, identityMap));
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isTokenExpired", parcel.readInt()==1);
    // Stores the result under the id taken from the parcel, so later references to that id return
    // this instance.
    identityMap.put(identity, response);
    return response;
  }

}
