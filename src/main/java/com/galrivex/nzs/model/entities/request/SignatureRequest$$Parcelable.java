/*
 * Writes a SignatureRequest into an Android Parcel and rebuilds it on the other side, so the
 * request can be handed between Android components as a Parcelable. The constructor stores the
 * instance, writeToParcel passes it to the static write, and the CREATOR calls the static read and
 * wraps the object it returns. An IdentityCollection threaded through both directions lets an
 * instance already written appear again as just its integer key. Six string fields are written and
 * read in the same fixed sequence.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SignatureRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.SignatureRequest>
{

  /**
   * The request this wrapper carries. getParcel hands back this same reference, whether it came
   * from a caller or from read.
   */
  private com.galrivex.nzs.model.entities.request.SignatureRequest signatureRequest$$0;

  public SignatureRequest$$Parcelable(com.galrivex.nzs.model.entities.request.SignatureRequest signatureRequest) {
    signatureRequest$$0 = signatureRequest;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(signatureRequest$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.request.SignatureRequest signatureRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
    // If one SignatureRequest object is written twice with the same map, the first call writes a
    // new key followed by six strings, and the second writes only that key.
    int identity = identityMap.getKey(signatureRequest);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(signatureRequest));
      // The order here is orderNo, signature, signatureType, userEmail, isOrderNo, customerName.
      // read consumes strings in exactly this order, so a field added or moved on one side must be
      // mirrored on the other.
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.SignatureRequest.class, signatureRequest, "orderNo"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.SignatureRequest.class, signatureRequest, "signature"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.SignatureRequest.class, signatureRequest, "signatureType"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.SignatureRequest.class, signatureRequest, "userEmail"));
      // isOrderNo is parcelled as a string like the others, with no conversion in either
      // direction.
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.SignatureRequest.class, signatureRequest, "isOrderNo"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.SignatureRequest.class, signatureRequest, "customerName"));
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.request.SignatureRequest getParcel() {
    return signatureRequest$$0;
  }

  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.request.SignatureRequest$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.model.entities.request.SignatureRequest$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.request.SignatureRequest$$Parcelable createFromParcel(Parcel parcel) {
      // Each createFromParcel starts with an empty map, so keys from earlier parcels never resolve
      // here.
      return new com.galrivex.nzs.model.entities.request.SignatureRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.model.entities.request.SignatureRequest$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.model.entities.request.SignatureRequest$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.request.SignatureRequest read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key means the object for it is still being filled. Meeting that key again would
      // require the unfinished object, so read throws instead.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.galrivex.nzs.model.entities.request.SignatureRequest) identityMap.get(identity));
      }
    } else {
      int key = identityMap.reserve();
      com.galrivex.nzs.model.entities.request.SignatureRequest signatureRequest = new com.galrivex.nzs.model.entities.request.SignatureRequest();
      // Putting the bare instance under the reserved key before the six reads makes it visible to
      // the map during filling.
      identityMap.put(key, signatureRequest);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.SignatureRequest.class, signatureRequest, "orderNo", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.SignatureRequest.class, signatureRequest, "signature", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.SignatureRequest.class, signatureRequest, "signatureType", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.SignatureRequest.class, signatureRequest, "userEmail", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.SignatureRequest.class, signatureRequest, "isOrderNo", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.SignatureRequest.class, signatureRequest, "customerName", parcel.readString());
      // Registers the instance under the key read from the parcel, for any later back-reference to
      // it within the same parcel.
      identityMap.put(identity, signatureRequest);
      return signatureRequest;
    }
  }

  @Override
  public int describeContents() {
    // Zero flags no special contents such as file descriptors; only ints and strings are written.
    return 0;
  }
}
