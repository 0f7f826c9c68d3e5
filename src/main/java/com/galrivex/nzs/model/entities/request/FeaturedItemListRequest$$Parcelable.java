/*
 * Moves a FeaturedItemListRequest through an Android Parcel. writeToParcel sends the wrapped
 * object to the static write, which emits an identity int from an IdentityCollection and then
 * three strings taken by name from the private fields. CREATOR.createFromParcel runs read, which
 * takes the int, returns an instance already built under that key, or builds a new one and sets
 * the same three fields in the same order. The write and read sequences must stay in step.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeaturedItemListRequest$$Parcelable
    implements Parcelable, ParcelWrapper<FeaturedItemListRequest>
{

  /**
   * The wrapped request; the constructor stores it and getParcel returns the same reference.
   */
  private FeaturedItemListRequest featuredItemListRequest$$0;
  /**
   * Android unmarshals through a static field named exactly CREATOR; every createFromParcel uses a
   * new IdentityCollection, so keys never resolve across separate parcels.
   */
  public final static Parcelable.Creator<FeaturedItemListRequest$$Parcelable>CREATOR = new Creator<FeaturedItemListRequest$$Parcelable>() {


    public FeaturedItemListRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new FeaturedItemListRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    public FeaturedItemListRequest$$Parcelable[] newArray(int size) {
      return new FeaturedItemListRequest$$Parcelable[size] ;
    }

  }
  ;

  public FeaturedItemListRequest$$Parcelable(FeaturedItemListRequest featuredItemListRequest$$2) {
    featuredItemListRequest$$0 = featuredItemListRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh collection here means the lookup in write starts empty for this call.
    write(featuredItemListRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(FeaturedItemListRequest featuredItemListRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    // A key other than -1 shows the instance was written earlier through this collection, and only
    // that key is written, letting read return the already-built object.
    int identity$$0 = identityCollection$$0.getKey(featuredItemListRequest$$1);
    if (identity$$0 != (-1)) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // A new key is taken for the instance and written before its fields: contractNumber,
      // customerNumber, industryCode, the order read relies on. Null fields go out as null
      // strings.
      identity$$0 = identityCollection$$0 .put(featuredItemListRequest$$1);
      parcel$$1 .writeInt(identity$$0);
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, FeaturedItemListRequest.class, featuredItemListRequest$$1, "contractNumber"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, FeaturedItemListRequest.class, featuredItemListRequest$$1, "customerNumber"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, FeaturedItemListRequest.class, featuredItemListRequest$$1, "industryCode"));
    }
  }

  @Override
  public FeaturedItemListRequest getParcel() {
    return featuredItemListRequest$$0;
  }

  public int describeContents() {
    return  0;
  }

  public static FeaturedItemListRequest read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
    // The int written first by write; a key already in the collection refers to an object met
    // earlier in this read.
    int identity$$1 = parcel$$3 .readInt();
    if (identityCollection$$2 .containsKey(identity$$1)) {
      // A reserved key marks an object still being filled in, so read throws rather than return it
      // incomplete.
      if (identityCollection$$2 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((FeaturedItemListRequest) identityCollection$$2 .get(identity$$1));
    } else {
      // The new empty instance is stored under a reserved slot before its fields are read, which
      // is what lets the check above spot a loop. It needs the no-arg constructor.
      int key$$0 = identityCollection$$2 .reserve();
      FeaturedItemListRequest featuredItemListRequest$$0 = new FeaturedItemListRequest();
      identityCollection$$2 .put(key$$0, featuredItemListRequest$$0);
      InjectionUtil.setField(FeaturedItemListRequest.class, featuredItemListRequest$$0, "contractNumber", parcel$$3 .readString());
      InjectionUtil.setField(FeaturedItemListRequest.class, featuredItemListRequest$$0, "customerNumber", parcel$$3 .readString());
      InjectionUtil.setField(FeaturedItemListRequest.class, featuredItemListRequest$$0, "industryCode", parcel$$3 .readString());
      // Registering under the parcel's key lets later references to it in the same read return
      // this instance.
      identityCollection$$2 .put(identity$$1, featuredItemListRequest$$0);
      return featuredItemListRequest$$0;
    }
  }

}
