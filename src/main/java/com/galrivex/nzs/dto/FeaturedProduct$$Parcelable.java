/*
 * Converts a FeaturedProduct, made of five strings, to and from an Android Parcel. write puts an
 * identity key first and the five fields only on first sight of an instance. read uses that key to
 * either return the earlier instance or build a new one in the same field order. The wrapper holds
 * the object for getParcel, and CREATOR rebuilds it on the receiving side.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeaturedProduct$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.FeaturedProduct>
{

  private com.galrivex.nzs.dto.FeaturedProduct featuredProduct$$0;

  public FeaturedProduct$$Parcelable(com.galrivex.nzs.dto.FeaturedProduct featuredProduct$$2) {
    featuredProduct$$0 = featuredProduct$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(featuredProduct$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writing the same product twice in one pass produces its key plus five strings the first time,
   * and only the key the second time.
   */
  public static void write(com.galrivex.nzs.dto.FeaturedProduct featuredProduct$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(featuredProduct$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // put both records the instance and returns its key, which is written ahead of the fields.
      parcel$$1 .writeInt(identityMap$$0 .put(featuredProduct$$1));
      // The field order here (ItemCode, Description, Price, ImageUrl, Name) is the contract with
      // read; it differs from the setter order in FeaturedProduct, which does not matter because
      // fields are accessed by name.
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.FeaturedProduct.class, featuredProduct$$1, "ItemCode")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.FeaturedProduct.class, featuredProduct$$1, "Description")));
      // Price is copied as plain text; no number parsing or formatting happens on either side of
      // the parcel.
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.FeaturedProduct.class, featuredProduct$$1, "Price")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.FeaturedProduct.class, featuredProduct$$1, "ImageUrl")));
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.FeaturedProduct.class, featuredProduct$$1, "Name")));
    }
  }

  public com.galrivex.nzs.dto.FeaturedProduct getParcel() {
    return featuredProduct$$0;
  }

  /**
   * Reads the key, then returns the stored instance if there is one, else builds a new object from
   * the next five strings.
   */
  public static com.galrivex.nzs.dto.FeaturedProduct read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key points to an object still being filled, so returning it would expose empty
      // fields; the read is aborted instead.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.FeaturedProduct) identityMap$$1 .get(identity$$1));
    } else {
      // Reserving before reading fields marks the new instance as under construction for the rest
      // of this read.
      int key$$0 = identityMap$$1 .reserve();
      com.galrivex.nzs.dto.FeaturedProduct featuredProduct$$3 = new com.galrivex.nzs.dto.FeaturedProduct();
      identityMap$$1 .put(key$$0, featuredProduct$$3);
      InjectionUtil.setField(com.galrivex.nzs.dto.FeaturedProduct.class, featuredProduct$$3, "ItemCode", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.FeaturedProduct.class, featuredProduct$$3, "Description", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.FeaturedProduct.class, featuredProduct$$3, "Price", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.FeaturedProduct.class, featuredProduct$$3, "ImageUrl", parcel$$2 .readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.FeaturedProduct.class, featuredProduct$$3, "Name", parcel$$2 .readString());
      // Registering under the parcel key lets any later occurrence of that key return this same
      // object.
      identityMap$$1 .put(identity$$1, featuredProduct$$3);
      return featuredProduct$$3;
    }
  }

  public int describeContents() {
    return  0;
  }

  /**
   * The bare name Creator resolves to Parcelable.Creator because this class implements Parcelable;
   * it is the same type the other wrappers spell out in full.
   */
  public final static Creator<FeaturedProduct$$Parcelable> CREATOR = new Creator<FeaturedProduct$$Parcelable>() {


    public FeaturedProduct$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new com.galrivex.nzs.dto.FeaturedProduct$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public FeaturedProduct$$Parcelable[] newArray(int size) {
      // Android uses this to size arrays of wrappers; slots start as null.
      return new FeaturedProduct$$Parcelable[size] ;
    }

  }
  ;

}
