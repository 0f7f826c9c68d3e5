/*
 * Moves a ResendKeyEmail through an Android Parcel in a fixed order: an identity key, then
 * Value_k__BackingField, then the _errors list. The list is written as a count followed by each
 * ResenDKeyEmailError, written through ResenDKeyEmailError$$Parcelable with the same
 * IdentityCollection. Sharing the collection means an error object that appears twice in one pass
 * is written once and read back as one instance. A null list and an empty list stay distinct: -1
 * stands for null and 0 for empty.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResendKeyEmail$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.ResendKeyEmail>
{

  private com.galrivex.nzs.dto.ResendKeyEmail resendKeyEmail$$0;

  public ResendKeyEmail$$Parcelable(com.galrivex.nzs.dto.ResendKeyEmail resendKeyEmail$$2) {
    resendKeyEmail$$0 = resendKeyEmail$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    com.galrivex.nzs.dto.ResendKeyEmail$$Parcelable.write(resendKeyEmail$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * An object already seen is written as its key alone. Otherwise the method writes a new key, the
   * value string, and then the list.
   */
  public static void write(com.galrivex.nzs.dto.ResendKeyEmail resendKeyEmail$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(resendKeyEmail$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    }
    else {
      parcel$$1 .writeInt((identityMap$$0 .put(resendKeyEmail$$1)));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ResendKeyEmail.class, resendKeyEmail$$1, "Value_k__BackingField")));
      // A null _errors is written as count -1, so read can restore null instead of an empty list.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<com.galrivex.nzs.dto.ResenDKeyEmailError>>()
      , com.galrivex.nzs.dto.ResendKeyEmail.class, resendKeyEmail$$1, "_errors") == null) {
        parcel$$1 .writeInt(-1);
      }
      else {
        // The list is fetched through InjectionUtil once for the count and again for the loop. Its
        // size must not change between the two fetches, because read takes exactly that many
        // entries.
        parcel$$1 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<com.galrivex.nzs.dto.ResenDKeyEmailError>>()
        , com.galrivex.nzs.dto.ResendKeyEmail.class, resendKeyEmail$$1, "_errors") .size());
        for (com.galrivex.nzs.dto.ResenDKeyEmailError error$$1: InjectionUtil.getField(new InjectionUtil.GenericType<List<com.galrivex.nzs.dto.ResenDKeyEmailError>>()
        , com.galrivex.nzs.dto.ResendKeyEmail.class, resendKeyEmail$$1, "_errors")) {
          // Passing the same identityMap lets a repeated error object be written as a key only.
          com.galrivex.nzs.dto.ResenDKeyEmailError$$Parcelable.write(error$$1, parcel$$1, flags, identityMap$$0);
        }
      }
    }
  }

  @Override
  public com.galrivex.nzs.dto.ResendKeyEmail getParcel() {
    return resendKeyEmail$$0;
  }

  public int describeContents() {
    return  0;
  }

  /**
   * Reads the identity key and returns the existing instance for a known key. For a new key it
   * rebuilds the value string and the error list before storing the instance under that key.
   */
  public static com.galrivex.nzs.dto.ResendKeyEmail read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    com.galrivex.nzs.dto.ResendKeyEmail resendKeyEmail$$3;
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A still-reserved key marks an object under construction in this same read, which cannot be
      // returned.
      if ((identityMap$$1 .isReserved(identity$$1))) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      resendKeyEmail$$3 = ((com.galrivex.nzs.dto.ResendKeyEmail)(identityMap$$1 .get(identity$$1)));
    }
    else {
      int key$$0 = identityMap$$1 .reserve();
      resendKeyEmail$$3 = new com.galrivex.nzs.dto.ResendKeyEmail();
      identityMap$$1 .put(key$$0, resendKeyEmail$$3);
      InjectionUtil.setField(com.galrivex.nzs.dto.ResendKeyEmail.class, resendKeyEmail$$3, "Value_k__BackingField", ((java.lang.String)parcel$$2 .readString()));
      int count$$0;
      count$$0 = parcel$$2 .readInt();
      // Any negative count restores _errors as null, including the -1 that write uses.
      if (count$$0 < 0) {
        InjectionUtil.setField(com.galrivex.nzs.dto.ResendKeyEmail.class, resendKeyEmail$$3, "_errors", null);
      }
      else {
        // The field is first set to an ArrayList presized to count, then fetched back and appended
        // to on each pass. For example, a count of 2 reads two nested ResenDKeyEmailError entries
        // in order.
        InjectionUtil.setField(com.galrivex.nzs.dto.ResendKeyEmail.class, resendKeyEmail$$3, "_errors", new ArrayList<com.galrivex.nzs.dto.ResenDKeyEmailError>(count$$0));
        for (int i$$0 = 0; i$$0 < count$$0; i$$0 ++) {
          InjectionUtil.getField(new InjectionUtil.GenericType<List<com.galrivex.nzs.dto.ResenDKeyEmailError>>()
          , com.galrivex.nzs.dto.ResendKeyEmail.class, resendKeyEmail$$3, "_errors") .add(com.galrivex.nzs.dto.ResenDKeyEmailError$$Parcelable.read(parcel$$2, identityMap$$1));
        }
      }
      // Stored under the parcel key only after the list is filled, so later references in the same
      // pass resolve to this object.
      identityMap$$1 .put(identity$$1, resendKeyEmail$$3);
      return resendKeyEmail$$3;
    }
    return resendKeyEmail$$3;
  }

  public static final Parcelable.Creator<com.galrivex.nzs.dto.ResendKeyEmail$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.dto.ResendKeyEmail$$Parcelable>() {


    @Override
    public com.galrivex.nzs.dto.ResendKeyEmail$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.ResendKeyEmail$$Parcelable[size];
    }

    @Override
    public com.galrivex.nzs.dto.ResendKeyEmail$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new com.galrivex.nzs.dto.ResendKeyEmail$$Parcelable(com.galrivex.nzs.dto.ResendKeyEmail$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

  }
  ;
}
