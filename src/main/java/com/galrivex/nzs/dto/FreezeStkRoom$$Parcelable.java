/*
 * Converts a FreezeStkRoom, which holds Status and StatusTxt strings, to and from an Android
 * Parcel. write emits an identity key and, on an instance's first appearance, the two strings.
 * read returns an already-seen instance for a repeated key or builds and registers a new one. A
 * fresh IdentityCollection starts each top-level write and read.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FreezeStkRoom$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.FreezeStkRoom>
{

  private com.galrivex.nzs.dto.FreezeStkRoom freezeStkRoom$$0;

  public FreezeStkRoom$$Parcelable(com.galrivex.nzs.dto.FreezeStkRoom freezeStkRoom$$2) {
    freezeStkRoom$$0 = freezeStkRoom$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(freezeStkRoom$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A repeated instance costs one int; a new one costs its key plus Status and StatusTxt, in that
   * order.
   */
  public static void write(com.galrivex.nzs.dto.FreezeStkRoom freezeStkRoom$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(freezeStkRoom$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(freezeStkRoom$$1));
      // Both fields are fetched by name, so the strings here must match FreezeStkRoom's declared
      // field names exactly.
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.FreezeStkRoom.class, freezeStkRoom$$1, "Status")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.FreezeStkRoom.class, freezeStkRoom$$1, "StatusTxt")));
    }
  }

  public com.galrivex.nzs.dto.FreezeStkRoom getParcel() {
    return freezeStkRoom$$0;
  }

  /**
   * Reads the key and either reuses the mapped instance or fills a new one with two strings in
   * write order.
   */
  public static com.galrivex.nzs.dto.FreezeStkRoom read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // Hitting a reserved key means the object is still being built, which the read treats as an
      // unrecoverable loop.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.FreezeStkRoom) identityMap$$1 .get(identity$$1));
    } else {
      // The new instance is registered under a reserved key before its fields are read, and under
      // the parcel key after.
      int key$$0 = identityMap$$1 .reserve();
      com.galrivex.nzs.dto.FreezeStkRoom freezeStkRoom$$3 = new com.galrivex.nzs.dto.FreezeStkRoom();
      identityMap$$1 .put(key$$0, freezeStkRoom$$3);
      InjectionUtil.setField(com.galrivex.nzs.dto.FreezeStkRoom.class, freezeStkRoom$$3, "Status", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.FreezeStkRoom.class, freezeStkRoom$$3, "StatusTxt", parcel$$2 .readString());
      // From here on, the same key in this read resolves to this instance.
      identityMap$$1 .put(identity$$1, freezeStkRoom$$3);
      return freezeStkRoom$$3;
    }
  }

  public int describeContents() {
    return  0;
  }

  public final static Parcelable.Creator<FreezeStkRoom$$Parcelable> CREATOR = new Parcelable.Creator<FreezeStkRoom$$Parcelable>() {


    public FreezeStkRoom$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Unwraps the Parcel into a new wrapper; the object itself is available through getParcel.
      return new com.galrivex.nzs.dto.FreezeStkRoom$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public FreezeStkRoom$$Parcelable[] newArray(int size) {
      return new FreezeStkRoom$$Parcelable[size] ;
    }

  }
  ;

}
