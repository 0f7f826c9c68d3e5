/*
 * Carries a DefaultChargeCodes across an Android Parcel as an identity key followed by the Code,
 * Description and Amount strings, and read rebuilds it from that exact order. InjectionUtil reads
 * and sets the private fields by name. Every writeToParcel and createFromParcel starts a new
 * IdentityCollection, while write and read accept one so a caller can reuse keys across a larger
 * object graph.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DefaultChargeCodes$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.DefaultChargeCodes>
{

  private com.galrivex.nzs.dto.DefaultChargeCodes defaultChargeCodes$$0;

  public DefaultChargeCodes$$Parcelable(com.galrivex.nzs.dto.DefaultChargeCodes defaultChargeCodes$$2) {
    defaultChargeCodes$$0 = defaultChargeCodes$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(defaultChargeCodes$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.DefaultChargeCodes defaultChargeCodes$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 only for an instance not yet put in this collection; any other value means
    // the instance was written earlier in this parcel, so only the key goes out.
    int identity$$0 = identityMap$$0 .getKey(defaultChargeCodes$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(defaultChargeCodes$$1));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DefaultChargeCodes.class, defaultChargeCodes$$1, "Code")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DefaultChargeCodes.class, defaultChargeCodes$$1, "Description")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DefaultChargeCodes.class, defaultChargeCodes$$1, "Amount")));
    }
  }

  public com.galrivex.nzs.dto.DefaultChargeCodes getParcel() {
    return defaultChargeCodes$$0;
  }

  public static com.galrivex.nzs.dto.DefaultChargeCodes read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    // The first int is the key; it decides whether an existing instance is returned or a new one
    // is built from the strings that follow.
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.DefaultChargeCodes) identityMap$$1 .get(identity$$1));
    } else {
      // Putting the new object right after reserving its key leaves no open reservation while its
      // strings are read.
      int key$$0 = identityMap$$1 .reserve();
      com.galrivex.nzs.dto.DefaultChargeCodes defaultChargeCodes$$3 = new com.galrivex.nzs.dto.DefaultChargeCodes();
      identityMap$$1 .put(key$$0, defaultChargeCodes$$3);
      InjectionUtil.setField(com.galrivex.nzs.dto.DefaultChargeCodes.class, defaultChargeCodes$$3, "Code", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DefaultChargeCodes.class, defaultChargeCodes$$3, "Description", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DefaultChargeCodes.class, defaultChargeCodes$$3, "Amount", parcel$$2 .readString());
      // Registering the stream's key lets a later key-only entry for the same instance resolve to
      // this object.
      identityMap$$1 .put(identity$$1, defaultChargeCodes$$3);
      return defaultChargeCodes$$3;
    }
  }

  public int describeContents() {
    return  0;
  }

  public final static Parcelable.Creator<DefaultChargeCodes$$Parcelable> CREATOR = new Parcelable.Creator<DefaultChargeCodes$$Parcelable>() {


    public DefaultChargeCodes$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new com.galrivex.nzs.dto.DefaultChargeCodes$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public DefaultChargeCodes$$Parcelable[] newArray(int size) {
      return new DefaultChargeCodes$$Parcelable[size] ;
    }

  }
  ;

}
