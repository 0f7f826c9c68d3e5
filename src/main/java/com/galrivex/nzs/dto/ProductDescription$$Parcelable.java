/*
 * Converts a ProductDescription to and from a Parcel, reading and writing its public fields
 * directly rather than through setters. A record is the identity id, then, on first sight, Intro,
 * the Features string list and the TechnicalSpecifications list, in that order. read consumes the
 * same sequence, so changing one side alone shifts every later value. Each Spec element goes
 * through Spec$$Parcelable with the shared IdentityCollection, so a Spec instance that appears
 * twice is written once.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductDescription$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.ProductDescription>
{

  private com.galrivex.nzs.dto.ProductDescription productDescription$$0;

  public ProductDescription$$Parcelable(com.galrivex.nzs.dto.ProductDescription productDescription$$2) {
    productDescription$$0 = productDescription$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(productDescription$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.ProductDescription productDescription$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int int$$0 = identityCollection$$0.getKey(productDescription$$1);
    if (int$$0 != -1) {
      parcel$$1.writeInt(int$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(productDescription$$1));
      parcel$$1.writeString(productDescription$$1.Intro);
      // Lists use a length prefix, with -1 for null. For example, Features of ["a","b"] writes 2,
      // "a", "b", while an empty list writes only 0.
      if (productDescription$$1.Features == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(productDescription$$1.Features.size());
        for (java.lang.String string$$3: productDescription$$1.Features) {
          // Null strings inside the list pass through, since Parcel.writeString accepts null and
          // readString returns it.
          parcel$$1.writeString(string$$3);
        }
      }
      if (productDescription$$1.TechnicalSpecifications == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(productDescription$$1.TechnicalSpecifications.size());
        for (Spec spec$$0: productDescription$$1.TechnicalSpecifications) {
          Spec$$Parcelable.write(spec$$0, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.galrivex.nzs.dto.ProductDescription getParcel() {
    return productDescription$$0;
  }

  public static final Parcelable.Creator<ProductDescription$$Parcelable> CREATOR = new Parcelable.Creator<ProductDescription$$Parcelable>() {
    @Override
    public ProductDescription$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ProductDescription$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ProductDescription$$Parcelable[] newArray(int size) {
      return new ProductDescription$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.dto.ProductDescription read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int int$$1 = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(int$$1)) {
      if (identityCollection$$1.isReserved(int$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityCollection$$1.get(int$$1);
    } else {
      // The empty instance is registered under a newly reserved key before any field is read; only
      // after all fields are set is it also stored under the id taken from the parcel.
      int int$$2 = identityCollection$$1.reserve();
      com.galrivex.nzs.dto.ProductDescription productDescription$$3 = new com.galrivex.nzs.dto.ProductDescription();
      identityCollection$$1.put(int$$2, productDescription$$3);
      productDescription$$3.Intro = parcel$$3.readString();
      int int$$3 = parcel$$3.readInt();
      // A length of -1 leaves Features null rather than empty, matching what was written.
      java.util.ArrayList list$$2 = int$$3 < 0 ? null : new java.util.ArrayList(int$$3);
      for (int i$$1 = 0;i$$1 < int$$3; i$$1++) {
        list$$2.add(parcel$$3.readString());
      }
      productDescription$$3.Features = list$$2;
      int int$$4 = parcel$$3.readInt();
      java.util.ArrayList list$$3 = int$$4 < 0 ? null : new java.util.ArrayList(int$$4);
      for (int i$$2 = 0;i$$2 < int$$4; i$$2++) {
        // Each Spec is read with the same IdentityCollection, so an id seen earlier in this parcel
        // yields the earlier Spec object.
        list$$3.add(Spec$$Parcelable.read(parcel$$3, identityCollection$$1));
      }
      productDescription$$3.TechnicalSpecifications = list$$3;
      identityCollection$$1.put(int$$1, productDescription$$3);
      return productDescription$$3;
    }
  }

}
