/*
 * Moves a ResenDKeyEmailError through an Android Parcel as an int identity key and two strings.
 * ResendKeyEmail$$Parcelable calls write and read for each list entry with its own
 * IdentityCollection, so error objects share identity keys with their parent. writeToParcel and
 * CREATOR are the standalone entry points and each starts an empty collection.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResenDKeyEmailError$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.ResenDKeyEmailError>
{

  private com.galrivex.nzs.dto.ResenDKeyEmailError resenDKeyEmailError$$0;

  public ResenDKeyEmailError$$Parcelable(com.galrivex.nzs.dto.ResenDKeyEmailError resenDKeyEmailError$$2) {
    resenDKeyEmailError$$0 = resenDKeyEmailError$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    com.galrivex.nzs.dto.ResenDKeyEmailError$$Parcelable.write(resenDKeyEmailError$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * ErrorMessage_k__BackingField is written before Exception_k__BackingField, which is the reverse
   * of the order the fields are declared in. read follows this write order, not the declaration
   * order.
   */
  public static void write(com.galrivex.nzs.dto.ResenDKeyEmailError resenDKeyEmailError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(resenDKeyEmailError$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    }
    else {
      parcel$$1 .writeInt((identityMap$$0 .put(resenDKeyEmailError$$1)));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ResenDKeyEmailError.class, resenDKeyEmailError$$1, "ErrorMessage_k__BackingField")));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ResenDKeyEmailError.class, resenDKeyEmailError$$1, "Exception_k__BackingField")));
    }
  }

  @Override
  public com.galrivex.nzs.dto.ResenDKeyEmailError getParcel() {
    return resenDKeyEmailError$$0;
  }

  public int describeContents() {
    return  0;
  }

  /**
   * Returns the instance already rebuilt for a known key. Otherwise it builds one under a reserved
   * key, reads both strings, and then stores it under the parcel key.
   */
  public static com.galrivex.nzs.dto.ResenDKeyEmailError read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    com.galrivex.nzs.dto.ResenDKeyEmailError resenDKeyEmailError$$3;
    if (identityMap$$1 .containsKey(identity$$1)) {
      // The key is still reserved while its object is being built, so reaching it here is refused
      // with ParcelerRuntimeException.
      if ((identityMap$$1 .isReserved(identity$$1))) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      resenDKeyEmailError$$3 = ((com.galrivex.nzs.dto.ResenDKeyEmailError)(identityMap$$1 .get(identity$$1)));
    }
    else {
      int key$$0 = identityMap$$1 .reserve();
      resenDKeyEmailError$$3 = new com.galrivex.nzs.dto.ResenDKeyEmailError();
      identityMap$$1 .put(key$$0, resenDKeyEmailError$$3);
      // The first string read goes into ErrorMessage and the second into Exception, as in write.
      InjectionUtil.setField(com.galrivex.nzs.dto.ResenDKeyEmailError.class, resenDKeyEmailError$$3, "ErrorMessage_k__BackingField", ((java.lang.String)parcel$$2 .readString()));
      InjectionUtil.setField(com.galrivex.nzs.dto.ResenDKeyEmailError.class, resenDKeyEmailError$$3, "Exception_k__BackingField", ((java.lang.String)parcel$$2 .readString()));
      identityMap$$1 .put(identity$$1, resenDKeyEmailError$$3);
      return resenDKeyEmailError$$3;
    }
    return resenDKeyEmailError$$3;
  }

  public static final Parcelable.Creator<com.galrivex.nzs.dto.ResenDKeyEmailError$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.dto.ResenDKeyEmailError$$Parcelable>() {


    @Override
    public com.galrivex.nzs.dto.ResenDKeyEmailError$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.ResenDKeyEmailError$$Parcelable[size];
    }

    @Override
    public com.galrivex.nzs.dto.ResenDKeyEmailError$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Top-level unparcel with an empty IdentityCollection.
      return new com.galrivex.nzs.dto.ResenDKeyEmailError$$Parcelable(com.galrivex.nzs.dto.ResenDKeyEmailError$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

  }
  ;
}
