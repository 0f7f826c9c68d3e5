/*
 * Carries a ProductListForCatalogRequest through an Android Parcel by copying its five string
 * fields by reflection. writeToParcel and the CREATOR each start a fresh IdentityCollection for
 * the static write and read methods, which can also share one collection across wrappers. write
 * emits an identity int followed by the fields, and read consumes them in exactly that order.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductListForCatalogRequest$$Parcelable implements Parcelable, ParcelWrapper<ProductListForCatalogRequest>
{

  private ProductListForCatalogRequest productListForCatalogRequest;

  public ProductListForCatalogRequest$$Parcelable(ProductListForCatalogRequest request)
  {
    productListForCatalogRequest = request;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(productListForCatalogRequest, parcel, flags, new IdentityCollection());
  }

  public static void write(ProductListForCatalogRequest request, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey gives -1 for an object not yet written. An object already written is stored as its
    // key alone, so one instance written twice comes back as one object.
    int identity = identityMap.getKey(request);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    } else
    {
      // The new key precedes the fields. The wire order is sequence, start, limit, category,
      // customerNo, and swapping two writes without swapping the matching reads would exchange
      // their values.
      parcel.writeInt(identityMap.put(request));
      parcel.writeString(InjectionUtil.getField(String.class, ProductListForCatalogRequest.class, request, "sequence"));
      parcel.writeString(InjectionUtil.getField(String.class, ProductListForCatalogRequest.class, request, "start"));
      parcel.writeString(InjectionUtil.getField(String.class, ProductListForCatalogRequest.class, request, "limit"));
      parcel.writeString(InjectionUtil.getField(String.class, ProductListForCatalogRequest.class, request, "category"));
      parcel.writeString(InjectionUtil.getField(String.class, ProductListForCatalogRequest.class, request, "customerNo"));
    }
  }

  @Override
  public ProductListForCatalogRequest getParcel()
  {
    return productListForCatalogRequest;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Android reads this public static field to rebuild the wrapper. A new IdentityCollection per
   * createFromParcel keeps identities local to one parcel.
   */
  public static final Creator<ProductListForCatalogRequest$$Parcelable> CREATOR = new Creator<ProductListForCatalogRequest$$Parcelable>()
  {

    @Override
    public ProductListForCatalogRequest$$Parcelable createFromParcel(Parcel parcel)
    {
      return new ProductListForCatalogRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ProductListForCatalogRequest$$Parcelable[] newArray(int size)
    {
      return new ProductListForCatalogRequest$$Parcelable[size];
    }

  };

  public static ProductListForCatalogRequest read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // An identity seen before returns the existing instance. One that is only reserved belongs to
    // an object still under construction, so read throws instead of recursing.
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductListForCatalogRequest) identityMap.get(identity);
    }
    // The empty instance is bound to a reserved slot before the fields load. It is then bound to
    // the parcel's identity after the last field.
    int key = identityMap.reserve();
    ProductListForCatalogRequest request = new ProductListForCatalogRequest();
    identityMap.put(key, request);
    InjectionUtil.setField(ProductListForCatalogRequest.class, request, "sequence", parcel.readString());
    InjectionUtil.setField(ProductListForCatalogRequest.class, request, "start", parcel.readString());
    InjectionUtil.setField(ProductListForCatalogRequest.class, request, "limit", parcel.readString());
    InjectionUtil.setField(ProductListForCatalogRequest.class, request, "category", parcel.readString());
    InjectionUtil.setField(ProductListForCatalogRequest.class, request, "customerNo", parcel.readString());
    identityMap.put(identity, request);
    return request;
  }

}
