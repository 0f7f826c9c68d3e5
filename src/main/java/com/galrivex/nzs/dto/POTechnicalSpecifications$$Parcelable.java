/*
 * Moves a POTechnicalSpecifications between object and Parcel form for Android. It wraps one
 * instance for writeToParcel and getParcel, and exposes static write and read that take a shared
 * IdentityCollection. A record is an int identity, followed by SpecDesc and SpecTerm when the
 * instance is new to the collection; a repeat writes only the identity.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class POTechnicalSpecifications$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.POTechnicalSpecifications>
{

  private com.galrivex.nzs.dto.POTechnicalSpecifications pOTechnicalSpecifications$$0;
  public final static Parcelable.Creator<com.galrivex.nzs.dto.POTechnicalSpecifications$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.dto.POTechnicalSpecifications$$Parcelable>() {


    @Override
    public com.galrivex.nzs.dto.POTechnicalSpecifications$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection per top-level read means identity numbers only have meaning
      // inside a single parcel.
      return new com.galrivex.nzs.dto.POTechnicalSpecifications$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.dto.POTechnicalSpecifications$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.POTechnicalSpecifications$$Parcelable[size];
    }

  }
  ;

  public POTechnicalSpecifications$$Parcelable(com.galrivex.nzs.dto.POTechnicalSpecifications specifications) {
    pOTechnicalSpecifications$$0 = specifications;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(pOTechnicalSpecifications$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.POTechnicalSpecifications specifications, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(specifications);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(specifications));
      // These field names are resolved reflectively at run time, so the compiler does not check
      // them against the capitalised fields SpecDesc and SpecTerm.
      parcel .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.POTechnicalSpecifications.class, specifications, "SpecDesc"));
      parcel .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.POTechnicalSpecifications.class, specifications,
          "SpecTerm"));
    }
  }

  @Override
  public com.galrivex.nzs.dto.POTechnicalSpecifications getParcel() {
    return pOTechnicalSpecifications$$0;
  }

  public int describeContents() {
    // Zero: no file descriptors or other special objects are written.
    return  0;
  }

  public static com.galrivex.nzs.dto.POTechnicalSpecifications read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    // An identity seen earlier in this collection returns the already rebuilt instance without
    // reading any fields, because the writer emitted none for it.
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.POTechnicalSpecifications) identityMap .get(identity));
    } else {
      int realIdentity = identityMap .reserve();
      com.galrivex.nzs.dto.POTechnicalSpecifications specifications = new com.galrivex.nzs.dto.POTechnicalSpecifications();
      identityMap .put(realIdentity, specifications);
      // Reads must follow the write order, SpecDesc before SpecTerm; swapping one side would
      // silently exchange the two values, since both are strings.
      InjectionUtil.setField(com.galrivex.nzs.dto.POTechnicalSpecifications.class, specifications, "SpecDesc", ((java.lang.String) parcel .readString()));
      InjectionUtil.setField(com.galrivex.nzs.dto.POTechnicalSpecifications.class, specifications, "SpecTerm", ((java.lang.String) parcel .readString()));
      identityMap .put(identity, specifications);
      return specifications;
    }
  }

}
