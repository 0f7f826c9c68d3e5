/*
 * Converts a ProductSpecification to and from a Parcel by accessing its public fields directly.
 * After the identity id, an object seen for the first time writes the features list (length
 * prefix, -1 for null), then Intro, then technicalSpecifications as a single string. read takes
 * them back in the same order. Nothing nested is delegated, so the IdentityCollection here tracks
 * only the specification object itself.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductSpecification$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.ProductSpecification>
{

  private com.galrivex.nzs.dto.ProductSpecification productSpecification$$0;

  public ProductSpecification$$Parcelable(com.galrivex.nzs.dto.ProductSpecification productSpecification$$2) {
    productSpecification$$0 = productSpecification$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(productSpecification$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.ProductSpecification productSpecification$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int int$$0 = identityCollection$$0.getKey(productSpecification$$1);
    // A key other than -1 means this object was already written with this collection, so only its
    // id is emitted and no fields follow.
    if (int$$0 != -1) {
      parcel$$1.writeInt(int$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(productSpecification$$1));
      if (productSpecification$$1.features == null) {
        parcel$$1.writeInt(-1);
      } else {
        // Example: features of three strings writes 3 followed by the three strings; a null list
        // writes -1 and nothing else.
        parcel$$1.writeInt(productSpecification$$1.features.size());
        for (java.lang.String string$$3: productSpecification$$1.features) {
          parcel$$1.writeString(string$$3);
        }
      }
      // Intro comes after the list here, unlike in ProductDescription, so the two layouts are not
      // interchangeable.
      parcel$$1.writeString(productSpecification$$1.Intro);
      parcel$$1.writeString(productSpecification$$1.technicalSpecifications);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.galrivex.nzs.dto.ProductSpecification getParcel() {
    return productSpecification$$0;
  }

  public static final Parcelable.Creator<ProductSpecification$$Parcelable> CREATOR = new Parcelable.Creator<ProductSpecification$$Parcelable>() {
    @Override
    public ProductSpecification$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ProductSpecification$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ProductSpecification$$Parcelable[] newArray(int size) {
      return new ProductSpecification$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.dto.ProductSpecification read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int int$$1 = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(int$$1)) {
      // An id that is present but still reserved means its object is not finished, and reading
      // stops with ParcelerRuntimeException.
      if (identityCollection$$1.isReserved(int$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityCollection$$1.get(int$$1);
    } else {
      int int$$2 = identityCollection$$1.reserve();
      com.galrivex.nzs.dto.ProductSpecification productSpecification$$3 = new com.galrivex.nzs.dto.ProductSpecification();
      identityCollection$$1.put(int$$2, productSpecification$$3);
      int int$$3 = parcel$$3.readInt();
      // A negative count gives null, and the loop then runs zero times, so the null list is never
      // touched.
      java.util.ArrayList list$$2 = int$$3 < 0 ? null : new java.util.ArrayList(int$$3);
      for (int i$$1 = 0;i$$1 < int$$3; i$$1++) {
        list$$2.add(parcel$$3.readString());
      }
      productSpecification$$3.features = list$$2;
      productSpecification$$3.Intro = parcel$$3.readString();
      productSpecification$$3.technicalSpecifications = parcel$$3.readString();
      identityCollection$$1.put(int$$1, productSpecification$$3);
      return productSpecification$$3;
    }
  }

}
