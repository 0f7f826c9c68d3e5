/*
 * Converts a DGDetails object to and from an Android Parcel so it can travel in Intents or
 * Bundles. writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to the
 * static write and read methods. Those methods record each instance against an integer key, so an
 * object met twice in one pass is written once and read back as one shared instance. The thirteen
 * text fields are copied by field name, in one fixed order that both directions must keep.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DGDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.DGDetails>
{

  /**
   * The wrapped object; it is written out by writeToParcel and handed back unchanged by getParcel.
   */
  private com.galrivex.nzs.dto.DGDetails dgDetails$$0;

  public DGDetails$$Parcelable(com.galrivex.nzs.dto.DGDetails dGDetails$$2) {
    dgDetails$$0 = dGDetails$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection for each top-level write means identity keys are counted per
    // parcel, not across parcels.
    write(dgDetails$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes one identity int, then the fields only if this instance has not yet been seen in
   * identityMap$$0. For example, writing the same object twice into one map: the first call gets
   * -1 from getKey, writes the key returned by put and then 13 strings; the second call writes
   * only that key.
   */
  public static void write(com.galrivex.nzs.dto.DGDetails dGDetails$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(dGDetails$$1);
    // Already written in this pass, so the key alone is enough for read to return the earlier
    // instance.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // The new key is written before the fields so the reader sees it first and can register the
      // instance under it.
      parcel$$1 .writeInt(identityMap$$0 .put(dGDetails$$1));
      // The 13 writes must stay in the same order as the setField calls in read. The names are
      // matched against DGDetails' private fields at run time, so renaming a field there fails
      // only when this runs. Parcel.writeString also accepts null, so null fields round-trip as
      // null.
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DGDetails.class, dGDetails$$1, "PackingGroup")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DGDetails.class, dGDetails$$1, "UnitContainer")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DGDetails.class, dGDetails$$1, "FlashPoint")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DGDetails.class, dGDetails$$1, "UNNumber")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DGDetails.class, dGDetails$$1, "MarinePolutant")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DGDetails.class, dGDetails$$1, "HSNO")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DGDetails.class, dGDetails$$1, "ShippingName")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DGDetails.class, dGDetails$$1, "ClassDivision")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DGDetails.class, dGDetails$$1, "Uom")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DGDetails.class, dGDetails$$1, "Packing")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DGDetails.class, dGDetails$$1, "SubRisk")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DGDetails.class, dGDetails$$1, "VolumeWeight")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DGDetails.class, dGDetails$$1, "Authorisation")));
    }
  }

  public com.galrivex.nzs.dto.DGDetails getParcel() {
    return dgDetails$$0;
  }

  /**
   * Mirrors write: it reads the identity int first, then either returns the instance already built
   * for that key or builds a new one from the next 13 strings.
   */
  public static com.galrivex.nzs.dto.DGDetails read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A key that is reserved but not yet filled means the instance is still being built, so
      // using it would return a half-built object; the read stops with an exception instead.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.DGDetails) identityMap$$1 .get(identity$$1));
    } else {
      // The empty instance is registered under a reserved key before any field is read, so a
      // nested reference back to it can be told apart from a finished one.
      int key$$0 = identityMap$$1 .reserve();
      com.galrivex.nzs.dto.DGDetails dGDetails$$3 = new com.galrivex.nzs.dto.DGDetails();
      identityMap$$1 .put(key$$0, dGDetails$$3);
      // Reads must follow the exact order of the writes above; one swap would shift every later
      // string into the wrong field.
      InjectionUtil.setField(com.galrivex.nzs.dto.DGDetails.class, dGDetails$$3, "PackingGroup", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DGDetails.class, dGDetails$$3, "UnitContainer", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DGDetails.class, dGDetails$$3, "FlashPoint", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DGDetails.class, dGDetails$$3, "UNNumber", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DGDetails.class, dGDetails$$3, "MarinePolutant", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DGDetails.class, dGDetails$$3, "HSNO", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DGDetails.class, dGDetails$$3, "ShippingName", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DGDetails.class, dGDetails$$3, "ClassDivision", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DGDetails.class, dGDetails$$3, "Uom", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DGDetails.class, dGDetails$$3, "Packing", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DGDetails.class, dGDetails$$3, "SubRisk", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DGDetails.class, dGDetails$$3, "VolumeWeight", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.DGDetails.class, dGDetails$$3, "Authorisation", parcel$$2 .readString());
      // Storing the object under the key from the parcel lets later references to that key in the
      // same read resolve to this same instance.
      identityMap$$1 .put(identity$$1, dGDetails$$3);
      return dGDetails$$3;
    }
  }

  /**
   * Zero tells Android the parcel holds no file descriptors.
   */
  public int describeContents() {
    return  0;
  }

  /**
   * Android finds this public static CREATOR field by name when it rebuilds the wrapper from a
   * Parcel.
   */
  public final static Parcelable.Creator<DGDetails$$Parcelable> CREATOR = new Parcelable.Creator<DGDetails$$Parcelable>() {


    public DGDetails$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each top-level read starts its own IdentityCollection, matching the fresh one used by
      // writeToParcel.
      return new com.galrivex.nzs.dto.DGDetails$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public DGDetails$$Parcelable[] newArray(int size) {
      return new DGDetails$$Parcelable[size] ;
    }

  }
  ;

}
