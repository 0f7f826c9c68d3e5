/*
 * Serialises a DefaultDispatchMethod into an Android Parcel as an identity key followed by Code
 * and Description, and read rebuilds it from that sequence. Both fields are private, so
 * InjectionUtil fetches and sets them by name. writeToParcel and the CREATOR each start a new
 * IdentityCollection; the static write and read take one so callers can share keys over several
 * objects in one parcel.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DefaultDispatchMethod$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.DefaultDispatchMethod>
{

  private com.galrivex.nzs.dto.DefaultDispatchMethod defaultDispatchMethod$$0;

  public DefaultDispatchMethod$$Parcelable(com.galrivex.nzs.dto.DefaultDispatchMethod defaultDispatchMethod$$2) {
    defaultDispatchMethod$$0 = defaultDispatchMethod$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(defaultDispatchMethod$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * For example, writing the same instance twice with one collection emits its key and two strings
   * the first time and only the key the second time.
   */
  public static void write(com.galrivex.nzs.dto.DefaultDispatchMethod defaultDispatchMethod$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(defaultDispatchMethod$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(defaultDispatchMethod$$1));
      // Only two fields are written; read below must read exactly two strings after the key, or
      // every later value in the parcel is shifted.
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DefaultDispatchMethod.class, defaultDispatchMethod$$1, "Code")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DefaultDispatchMethod.class, defaultDispatchMethod$$1, "Description")));
    }
  }

  public com.galrivex.nzs.dto.DefaultDispatchMethod getParcel() {
    return defaultDispatchMethod$$0;
  }

  public static com.galrivex.nzs.dto.DefaultDispatchMethod read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // A key already present returns the stored instance; a reserved key with no object yet throws,
    // since there is no instance to return.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.DefaultDispatchMethod) identityMap$$1 .get(identity$$1));
    } else {
      int key$$0 = identityMap$$1 .reserve();
      com.galrivex.nzs.dto.DefaultDispatchMethod defaultDispatchMethod$$3 = new com.galrivex.nzs.dto.DefaultDispatchMethod();
      identityMap$$1 .put(key$$0, defaultDispatchMethod$$3);
      InjectionUtil.setField(com.galrivex.nzs.dto.DefaultDispatchMethod.class, defaultDispatchMethod$$3, "Code", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DefaultDispatchMethod.class, defaultDispatchMethod$$3, "Description", parcel$$2 .readString());
      // Registering the key from the stream is what lets a later key-only entry resolve to this
      // instance.
      identityMap$$1 .put(identity$$1, defaultDispatchMethod$$3);
      return defaultDispatchMethod$$3;
    }
  }

  public int describeContents() {
    return  0;
  }

  public final static Parcelable.Creator<DefaultDispatchMethod$$Parcelable> CREATOR = new Parcelable.Creator<DefaultDispatchMethod$$Parcelable>() {


    public DefaultDispatchMethod$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new com.galrivex.nzs.dto.DefaultDispatchMethod$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public DefaultDispatchMethod$$Parcelable[] newArray(int size) {
      return new DefaultDispatchMethod$$Parcelable[size] ;
    }

  }
  ;

}
