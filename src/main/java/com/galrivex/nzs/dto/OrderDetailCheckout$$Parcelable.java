/*
 * Moves an OrderDetailCheckout through an Android Parcel and back, copying its private fields by
 * reflection with InjectionUtil. writeToParcel passes the wrapped object to the static write
 * method. write puts out an identity key, then the cart as a count followed by each Item written
 * by Item$$Parcelable, then strings and doubles in a fixed order. CREATOR calls the static read
 * method, which takes the same values in the same order and rebuilds the object from its
 * no-argument constructor. Each top-level call gets a fresh IdentityCollection, so an instance met
 * twice within one parcel is written once and read back as one shared object.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderDetailCheckout$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.OrderDetailCheckout>
{

  /**
   * Wrapped object, set by the constructor and handed back unchanged by getParcel.
   */
  private com.galrivex.nzs.dto.OrderDetailCheckout orderDetailCheckout$$0;
  /**
   * Android calls this to rebuild wrappers from a parcel; every call starts a new
   * IdentityCollection so keys from other parcels never mix in.
   */
  public final static Parcelable.Creator<OrderDetailCheckout$$Parcelable> CREATOR = new Creator<OrderDetailCheckout$$Parcelable>() {


    public OrderDetailCheckout$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new OrderDetailCheckout$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    public OrderDetailCheckout$$Parcelable[] newArray(int size) {
      return new OrderDetailCheckout$$Parcelable[size] ;
    }

  }
  ;

  public OrderDetailCheckout$$Parcelable(com.galrivex.nzs.dto.OrderDetailCheckout orderDetailCheckout$$2) {
    orderDetailCheckout$$0 = orderDetailCheckout$$2;
  }

  /**
   * flags are passed on to the nested Item writes, and the new identity map numbers keys afresh
   * for this one parcel.
   */
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(orderDetailCheckout$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.OrderDetailCheckout orderDetailCheckout$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet written in this call tree; otherwise only that key
    // is written and all fields are skipped, so the reader hands back the instance it already
    // built.
    int key$$0 = (identityMap$$0).getKey(orderDetailCheckout$$1);
    if (key$$0 != (-1)) {
      parcel$$1 .writeInt(key$$0);
      return ;
    }
    // Registers the instance before its fields are written, so a nested reference back to it takes
    // the key-only branch instead of recursing without end.
    int identity$$0 = (identityMap$$0).put(orderDetailCheckout$$1);
    parcel$$1 .writeInt(identity$$0);
    // A null cart is written as count -1, which read turns back into null; an empty cart writes 0
    // and returns as an empty ArrayList. Example: a cart of 3 Items writes 3, then the three
    // Items.
    if ((InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.Item>>(), com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "productCart")) == null) {
      parcel$$1 .writeInt((-1));
    } else {
      parcel$$1 .writeInt(((InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.Item>>(), com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "productCart")) .size()));
      for (com.galrivex.nzs.dto.Item item$$0 : (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.Item>>(), com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "productCart"))) {
        Item$$Parcelable.write(item$$0, parcel$$1, flags, identityMap$$0);
      }
    }
    // Parcel keeps no field names, so this order must match the setField order in read exactly;
    // swapping two string lines would silently load locationName into deliveryType.
    parcel$$1 .writeString((InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "locationName")));
    parcel$$1 .writeString((InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "deliveryType")));
    parcel$$1 .writeString((InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "LocationId")));
    parcel$$1 .writeString((InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "locationAddress2")));
    parcel$$1 .writeString((InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "CustomerId")));
    parcel$$1 .writeString((InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "locationAddress1")));
    // Written as a primitive double, so there is no null case; an unset value travels as 0.0.
    parcel$$1 .writeDouble((InjectionUtil.getField(double.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "orderValue")));
    parcel$$1 .writeString((InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "paymentType")));
    parcel$$1 .writeString((InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "sequence")));
    parcel$$1 .writeDouble((InjectionUtil.getField(double.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "paymentValue")));
    parcel$$1 .writeDouble((InjectionUtil.getField(double.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "courierCharge")));
    parcel$$1 .writeString((InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "name")));
    parcel$$1 .writeString((InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "company")));
    parcel$$1 .writeString((InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "courierCity")));
    parcel$$1 .writeString((InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$1, "locationCity")));
  }

  public int describeContents() {
    return  0;
  }

  /**
   * For wrappers built by CREATOR this is the instance that read rebuilt.
   */
  public com.galrivex.nzs.dto.OrderDetailCheckout getParcel() {
    return orderDetailCheckout$$0;
  }

  /**
   * The first int is the identity; one already in the map returns the shared instance instead of
   * reading fields, which only works if this parcel was written by write with the same field
   * order.
   */
  public static com.galrivex.nzs.dto.OrderDetailCheckout read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if ((identityMap$$1).containsKey(identity$$1)) {
      // An identity that is reserved but still has no object cannot be resolved, so reading stops
      // with ParcelerRuntimeException.
      if ((identityMap$$1).isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.OrderDetailCheckout) (identityMap$$1).get(identity$$1));
    }
    // The empty object is stored under a reserved slot before any field is read, so the map holds
    // this instance while its nested Items are read.
    int reservation$$0 = (identityMap$$1).reserve();
    com.galrivex.nzs.dto.OrderDetailCheckout orderDetailCheckout$$3 = new com.galrivex.nzs.dto.OrderDetailCheckout();
    (identityMap$$1).put(reservation$$0, orderDetailCheckout$$3);
    java.util.List<com.galrivex.nzs.dto.Item> list$$0;
    // A negative count restores a null cart; otherwise the ArrayList is presized and that many
    // Items are read in sequence, so count 2 reads two Items.
    int count$$0 = (parcel$$3 .readInt());
    if (count$$0 < 0) {
      list$$0 = (java.util.List<com.galrivex.nzs.dto.Item>) (null);
    } else {
      list$$0 = (java.util.List<com.galrivex.nzs.dto.Item>) (new java.util.ArrayList<com.galrivex.nzs.dto.Item>(count$$0));
      for (int iCount$$0 = 0; (iCount$$0) < count$$0; (iCount$$0)++) {
        list$$0 .add((Item$$Parcelable.read(parcel$$3, identityMap$$1)));
      }
    }
    // Fields are set by their names as strings, so renaming a field in OrderDetailCheckout without
    // changing these strings breaks reading.
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "productCart", list$$0);
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "locationName", parcel$$3 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "deliveryType", parcel$$3 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "LocationId", parcel$$3 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "locationAddress2", parcel$$3 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "CustomerId", parcel$$3 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "locationAddress1", parcel$$3 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "orderValue", parcel$$3 .readDouble());
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "paymentType", parcel$$3 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "sequence", parcel$$3 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "paymentValue", parcel$$3 .readDouble());
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "courierCharge", parcel$$3 .readDouble());
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "name", parcel$$3 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "company", parcel$$3 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "courierCity", parcel$$3 .readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailCheckout.class, orderDetailCheckout$$3, "locationCity", parcel$$3 .readString());
    (identityMap$$1).put(identity$$1, orderDetailCheckout$$3);
    return orderDetailCheckout$$3;
  }

}
