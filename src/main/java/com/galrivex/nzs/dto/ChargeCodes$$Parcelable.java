/*
 * Copies a ChargeCodes through an Android Parcel: write emits an identity key, then Code,
 * Description and Amount, and read rebuilds a new instance from the same sequence. The fields are
 * private, so both directions go through InjectionUtil by field name rather than through the
 * getters and setters. writeToParcel and the CREATOR each open a fresh IdentityCollection, and the
 * static methods take one so callers can share keys across several objects.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChargeCodes$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.ChargeCodes>
{

  private com.galrivex.nzs.dto.ChargeCodes chargeCodes$$0;

  public ChargeCodes$$Parcelable(com.galrivex.nzs.dto.ChargeCodes chargeCodes$$2) {
    chargeCodes$$0 = chargeCodes$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(chargeCodes$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * An instance already in identityMap$$0 is written as its key alone; otherwise put assigns a
   * key, which is written before the three fields.
   */
  public static void write(com.galrivex.nzs.dto.ChargeCodes chargeCodes$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(chargeCodes$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(chargeCodes$$1));
      // The names "Code", "Description" and "Amount" must match the private fields of ChargeCodes;
      // the compiler does not check these strings, so a rename shows up only when this code runs.
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.ChargeCodes.class, chargeCodes$$1, "Code")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.ChargeCodes.class, chargeCodes$$1, "Description")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.ChargeCodes.class, chargeCodes$$1, "Amount")));
    }
  }

  public com.galrivex.nzs.dto.ChargeCodes getParcel() {
    return chargeCodes$$0;
  }

  public static com.galrivex.nzs.dto.ChargeCodes read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.ChargeCodes) identityMap$$1 .get(identity$$1));
    } else {
      int key$$0 = identityMap$$1 .reserve();
      com.galrivex.nzs.dto.ChargeCodes chargeCodes$$3 = new com.galrivex.nzs.dto.ChargeCodes();
      identityMap$$1 .put(key$$0, chargeCodes$$3);
      // Strings are read in the write order; swapping two of these lines would still compile and
      // would silently put Description into Code and so on.
      InjectionUtil.setField(com.galrivex.nzs.dto.ChargeCodes.class, chargeCodes$$3, "Code", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.ChargeCodes.class, chargeCodes$$3, "Description", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.ChargeCodes.class, chargeCodes$$3, "Amount", parcel$$2 .readString());
      identityMap$$1 .put(identity$$1, chargeCodes$$3);
      return chargeCodes$$3;
    }
  }

  public int describeContents() {
    return  0;
  }

  public final static Parcelable.Creator<ChargeCodes$$Parcelable> CREATOR = new Parcelable.Creator<ChargeCodes$$Parcelable>() {


    public ChargeCodes$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new com.galrivex.nzs.dto.ChargeCodes$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public ChargeCodes$$Parcelable[] newArray(int size) {
      return new ChargeCodes$$Parcelable[size] ;
    }

  }
  ;

}
