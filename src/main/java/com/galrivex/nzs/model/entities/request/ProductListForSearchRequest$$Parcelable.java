/*
 * Carries a ProductListForSearchRequest through an Android Parcel by copying its five string
 * fields by reflection. writeToParcel and the CREATOR start a fresh IdentityCollection and pass it
 * to the static write and read methods, which also accept one shared with other wrappers. write
 * emits an identity int and then the fields, and read must consume them in the same order.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductListForSearchRequest$$Parcelable implements Parcelable, ParcelWrapper<ProductListForSearchRequest>
{

  private ProductListForSearchRequest productListForSearchRequest;

  public ProductListForSearchRequest$$Parcelable(ProductListForSearchRequest request)
  {
    productListForSearchRequest = request;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(productListForSearchRequest, parcel, flags, new IdentityCollection());
  }

  public static void write(ProductListForSearchRequest request, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // -1 means the object is new to this collection. A repeated instance is written as its key
    // only, so shared references survive the round trip as one object.
    int identity = identityMap.getKey(request);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    } else
    {
      // The key from put goes first. The field order sequence, start, limit, keyword, customerNo
      // defines the format read expects, and null strings round-trip as null.
      parcel.writeInt(identityMap.put(request));
      parcel.writeString(InjectionUtil.getField(String.class, ProductListForSearchRequest.class, request, "sequence"));
      parcel.writeString(InjectionUtil.getField(String.class, ProductListForSearchRequest.class, request, "start"));
      parcel.writeString(InjectionUtil.getField(String.class, ProductListForSearchRequest.class, request, "limit"));
      parcel.writeString(InjectionUtil.getField(String.class, ProductListForSearchRequest.class, request, "keyword"));
      parcel.writeString(InjectionUtil.getField(String.class, ProductListForSearchRequest.class, request, "customerNo"));
    }
  }

  @Override
  public ProductListForSearchRequest getParcel()
  {
    return productListForSearchRequest;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Android requires this public static field to unmarshal the wrapper. Each createFromParcel gets
   * its own IdentityCollection.
   */
  public static final Creator<ProductListForSearchRequest$$Parcelable> CREATOR = new Creator<ProductListForSearchRequest$$Parcelable>()
  {

    @Override
    public ProductListForSearchRequest$$Parcelable createFromParcel(Parcel parcel)
    {
      return new ProductListForSearchRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ProductListForSearchRequest$$Parcelable[] newArray(int size)
    {
      return new ProductListForSearchRequest$$Parcelable[size];
    }

  };

  public static ProductListForSearchRequest read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // A known identity returns the instance already built. A reserved one signals a loop back into
    // an object still being built, and read throws.
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductListForSearchRequest) identityMap.get(identity);
    }
    // The new instance is bound to a reserved slot before any field is read, and to the parcel's
    // identity once all five are set.
    int key = identityMap.reserve();
    ProductListForSearchRequest request = new ProductListForSearchRequest();
    identityMap.put(key, request);
    InjectionUtil.setField(ProductListForSearchRequest.class, request, "sequence", parcel.readString());
    InjectionUtil.setField(ProductListForSearchRequest.class, request, "start", parcel.readString());
    InjectionUtil.setField(ProductListForSearchRequest.class, request, "limit", parcel.readString());
    InjectionUtil.setField(ProductListForSearchRequest.class, request, "keyword", parcel.readString());
    InjectionUtil.setField(ProductListForSearchRequest.class, request, "customerNo", parcel.readString());
    identityMap.put(identity, request);
    return request;
  }

}
