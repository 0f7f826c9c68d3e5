/*
 * Moves a DispatchMethods through an Android Parcel: write outputs its identity key, then Code and
 * Description, and read consumes the same three values in that order to rebuild it. InjectionUtil
 * reaches the private fields by name rather than through the accessors. Each writeToParcel and
 * createFromParcel uses a new IdentityCollection, so repeated instances are recognised only within
 * one call tree.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DispatchMethods$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.DispatchMethods>
{

  private com.galrivex.nzs.dto.DispatchMethods dispatchMethods$$0;

  public DispatchMethods$$Parcelable(com.galrivex.nzs.dto.DispatchMethods dispatchMethods$$2) {
    dispatchMethods$$0 = dispatchMethods$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(dispatchMethods$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.DispatchMethods dispatchMethods$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(dispatchMethods$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // put assigns the instance a new key and returns it; read uses this key, written first, to
      // register the rebuilt object.
      parcel$$1 .writeInt(identityMap$$0 .put(dispatchMethods$$1));
      // The field names here and in read must match DispatchMethods exactly; a rename is not
      // caught at compile time.
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DispatchMethods.class, dispatchMethods$$1, "Code")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DispatchMethods.class, dispatchMethods$$1, "Description")));
    }
  }

  public com.galrivex.nzs.dto.DispatchMethods getParcel() {
    return dispatchMethods$$0;
  }

  public static com.galrivex.nzs.dto.DispatchMethods read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.DispatchMethods) identityMap$$1 .get(identity$$1));
    } else {
      // The reserved key is filled with the new instance before its fields are read.
      int key$$0 = identityMap$$1 .reserve();
      com.galrivex.nzs.dto.DispatchMethods dispatchMethods$$3 = new com.galrivex.nzs.dto.DispatchMethods();
      identityMap$$1 .put(key$$0, dispatchMethods$$3);
      InjectionUtil.setField(com.galrivex.nzs.dto.DispatchMethods.class, dispatchMethods$$3, "Code", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DispatchMethods.class, dispatchMethods$$3, "Description", parcel$$2 .readString());
      identityMap$$1 .put(identity$$1, dispatchMethods$$3);
      return dispatchMethods$$3;
    }
  }

  public int describeContents() {
    return  0;
  }

  public final static Parcelable.Creator<DispatchMethods$$Parcelable> CREATOR = new Parcelable.Creator<DispatchMethods$$Parcelable>() {


    public DispatchMethods$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A fresh collection per parcel means keys from another parcel never match here.
      return new com.galrivex.nzs.dto.DispatchMethods$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public DispatchMethods$$Parcelable[] newArray(int size) {
      return new DispatchMethods$$Parcelable[size] ;
    }

  }
  ;

}
