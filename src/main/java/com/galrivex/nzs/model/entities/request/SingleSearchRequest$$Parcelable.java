/*
 * Moves a SingleSearchRequest into and out of an Android Parcel so it can be passed as a
 * Parcelable. writeToParcel calls the static write with a fresh IdentityCollection, and
 * CREATOR.createFromParcel calls the static read with another fresh one and wraps the result. The
 * map lets a repeated instance be sent as its key alone and come back as the same object on
 * reading. Two strings make up the body, in an order both sides must share.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SingleSearchRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.SingleSearchRequest>
{

  private com.galrivex.nzs.model.entities.request.SingleSearchRequest singleSearchRequest$$0;

  public SingleSearchRequest$$Parcelable(com.galrivex.nzs.model.entities.request.SingleSearchRequest singleSearchRequest) {
    singleSearchRequest$$0 = singleSearchRequest;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(singleSearchRequest$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.request.SingleSearchRequest singleSearchRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means the instance is new to this map; otherwise only its existing key is written.
    int identity = identityMap.getKey(singleSearchRequest);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(singleSearchRequest));
      // sequence goes before customerName, the reverse of their declaration order in
      // SingleSearchRequest. read takes them in this same order, so swapping one side alone would
      // put each value into the other field.
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.SingleSearchRequest.class, singleSearchRequest, "sequence"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.SingleSearchRequest.class, singleSearchRequest, "customerName"));
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.request.SingleSearchRequest getParcel() {
    return singleSearchRequest$$0;
  }

  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.request.SingleSearchRequest$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.model.entities.request.SingleSearchRequest$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.request.SingleSearchRequest$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh map per read means only keys written inside this parcel can be matched.
      return new com.galrivex.nzs.model.entities.request.SingleSearchRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.model.entities.request.SingleSearchRequest$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.model.entities.request.SingleSearchRequest$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.request.SingleSearchRequest read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An existing key returns the finished instance. A reserved key means the object is still
    // under construction, and reading cannot go on.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.galrivex.nzs.model.entities.request.SingleSearchRequest) identityMap.get(identity));
      }
    } else {
      int key = identityMap.reserve();
      com.galrivex.nzs.model.entities.request.SingleSearchRequest singleSearchRequest = new com.galrivex.nzs.model.entities.request.SingleSearchRequest();
      // Registered under the reserved key before its two fields are read.
      identityMap.put(key, singleSearchRequest);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.SingleSearchRequest.class, singleSearchRequest, "sequence", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.SingleSearchRequest.class, singleSearchRequest, "customerName", parcel.readString());
      // Stored under the parcel's key so later references to it yield this same instance.
      identityMap.put(identity, singleSearchRequest);
      return singleSearchRequest;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
