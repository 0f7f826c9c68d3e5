/*
 * Carries a ProductByCodeFeaturedItemsRequest through an Android Parcel by copying three strings
 * and one boolean by reflection. writeToParcel and the CREATOR each create a fresh
 * IdentityCollection for the static write and read methods, which can also share one collection
 * across wrappers. write emits an identity int and then the fields, and read takes them back in
 * exactly that order.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductByCodeFeaturedItemsRequest$$Parcelable implements Parcelable, ParcelWrapper<ProductByCodeFeaturedItemsRequest>
{

  private ProductByCodeFeaturedItemsRequest productByCodeFeaturedItemsRequest;

  public ProductByCodeFeaturedItemsRequest$$Parcelable(ProductByCodeFeaturedItemsRequest request)
  {
    productByCodeFeaturedItemsRequest = request;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(productByCodeFeaturedItemsRequest, parcel, flags, new IdentityCollection());
  }

  public static void write(ProductByCodeFeaturedItemsRequest request, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // A result of -1 means the object is new to this collection. A repeat instance is written as
    // its key only, so shared references come back as one object.
    int identity = identityMap.getKey(request);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    } else
    {
      // The new key precedes the fields. The write order is sequence, isfeatured, code,
      // customerno, and the read side depends on it.
      parcel.writeInt(identityMap.put(request));
      parcel.writeString(InjectionUtil.getField(String.class, ProductByCodeFeaturedItemsRequest.class, request, "sequence"));
      // The boolean goes out as an int, 1 for true and 0 for false. read turns it back with
      // readInt() == 1, so any other stored value comes back false.
      parcel.writeInt(InjectionUtil.getField(boolean.class, ProductByCodeFeaturedItemsRequest.class, request, "isfeatured").booleanValue() ? 1 : 0);
      parcel.writeString(InjectionUtil.getField(String.class, ProductByCodeFeaturedItemsRequest.class, request, "code"));
      parcel.writeString(InjectionUtil.getField(String.class, ProductByCodeFeaturedItemsRequest.class, request, "customerno"));
    }
  }

  @Override
  public ProductByCodeFeaturedItemsRequest getParcel()
  {
    return productByCodeFeaturedItemsRequest;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Android requires this public static field to unmarshal the wrapper. Every createFromParcel
   * starts its own IdentityCollection.
   */
  public static final Creator<ProductByCodeFeaturedItemsRequest$$Parcelable> CREATOR = new Creator<ProductByCodeFeaturedItemsRequest$$Parcelable>()
  {

    @Override
    public ProductByCodeFeaturedItemsRequest$$Parcelable createFromParcel(Parcel parcel)
    {
      return new ProductByCodeFeaturedItemsRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ProductByCodeFeaturedItemsRequest$$Parcelable[] newArray(int size)
    {
      return new ProductByCodeFeaturedItemsRequest$$Parcelable[size];
    }

  };

  public static ProductByCodeFeaturedItemsRequest read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // An identity seen earlier returns the existing instance. If that identity is still only
    // reserved, the object refers back to itself while being built, and read throws instead of
    // looping.
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductByCodeFeaturedItemsRequest) identityMap.get(identity);
    }
    // The empty instance is bound to a reserved slot before its fields are filled. It is then
    // bound to the parcel's identity once loading is complete.
    int key = identityMap.reserve();
    ProductByCodeFeaturedItemsRequest request = new ProductByCodeFeaturedItemsRequest();
    identityMap.put(key, request);
    InjectionUtil.setField(ProductByCodeFeaturedItemsRequest.class, request, "sequence", parcel.readString());
    InjectionUtil.setField(ProductByCodeFeaturedItemsRequest.class, request, "isfeatured", parcel.readInt() == 1);
    InjectionUtil.setField(ProductByCodeFeaturedItemsRequest.class, request, "code", parcel.readString());
    InjectionUtil.setField(ProductByCodeFeaturedItemsRequest.class, request, "customerno", parcel.readString());
    identityMap.put(identity, request);
    return request;
  }

}
