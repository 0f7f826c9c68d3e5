/*
 * Carries a ProductDetailByProductCodeRequest through an Android Parcel by copying its three
 * string fields by reflection. writeToParcel and the CREATOR create a fresh IdentityCollection for
 * the static write and read methods, which other wrappers may call with a shared one. write emits
 * an identity int and then the fields, and read takes them back in the same order.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductDetailByProductCodeRequest$$Parcelable implements Parcelable, ParcelWrapper<ProductDetailByProductCodeRequest>
{

  private ProductDetailByProductCodeRequest productDetailByProductCodeRequest;

  public ProductDetailByProductCodeRequest$$Parcelable(ProductDetailByProductCodeRequest request)
  {
    productDetailByProductCodeRequest = request;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(productDetailByProductCodeRequest, parcel, flags, new IdentityCollection());
  }

  public static void write(ProductDetailByProductCodeRequest request, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // -1 marks an object this collection has not written yet. A repeat instance is written as its
    // key only.
    int identity = identityMap.getKey(request);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    } else
    {
      // The key returned by put comes first, then sequence, code and customerno. read must follow
      // this order, and a null string round-trips as null.
      parcel.writeInt(identityMap.put(request));
      parcel.writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeRequest.class, request, "sequence"));
      parcel.writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeRequest.class, request, "code"));
      parcel.writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeRequest.class, request, "customerno"));
    }
  }

  @Override
  public ProductDetailByProductCodeRequest getParcel()
  {
    return productDetailByProductCodeRequest;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Android finds this public static field when rebuilding the wrapper. Each createFromParcel uses
   * a new IdentityCollection, so identities are local to one parcel.
   */
  public static final Creator<ProductDetailByProductCodeRequest$$Parcelable> CREATOR = new Creator<ProductDetailByProductCodeRequest$$Parcelable>()
  {

    @Override
    public ProductDetailByProductCodeRequest$$Parcelable createFromParcel(Parcel parcel)
    {
      return new ProductDetailByProductCodeRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ProductDetailByProductCodeRequest$$Parcelable[] newArray(int size)
    {
      return new ProductDetailByProductCodeRequest$$Parcelable[size];
    }

  };

  public static ProductDetailByProductCodeRequest read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // A known identity returns the same instance built earlier. A still-reserved identity means a
    // reference loop during construction, so read throws.
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductDetailByProductCodeRequest) identityMap.get(identity);
    }
    // The instance is bound to a reserved slot before its fields are read. It is then bound to the
    // parcel's identity after all three are set.
    int key = identityMap.reserve();
    ProductDetailByProductCodeRequest request = new ProductDetailByProductCodeRequest();
    identityMap.put(key, request);
    InjectionUtil.setField(ProductDetailByProductCodeRequest.class, request, "sequence", parcel.readString());
    InjectionUtil.setField(ProductDetailByProductCodeRequest.class, request, "code", parcel.readString());
    InjectionUtil.setField(ProductDetailByProductCodeRequest.class, request, "customerno", parcel.readString());
    identityMap.put(identity, request);
    return request;
  }

}
