/*
 * Lets a CustomerSearchRequest travel through an Android Parcel, using Parceler's
 * IdentityCollection to keep track of instances by integer key. writeToParcel passes the wrapped
 * object to the static write. write emits an identity int followed by six strings, read by field
 * name from the private fields. CREATOR.createFromParcel calls read, which takes the same int and
 * strings in the same order and sets the fields back by name. The string order in write and read
 * must stay identical, and each name string must match a field declared in CustomerSearchRequest.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomerSearchRequest$$Parcelable
    implements Parcelable, ParcelWrapper<CustomerSearchRequest>
{

  /**
   * The wrapped request, set once by the constructor; getParcel returns this same reference and
   * writeToParcel serializes it.
   */
  private CustomerSearchRequest customerSearchRequest$$0;
  /**
   * Android finds this static field by the exact name CREATOR when unmarshalling; each
   * createFromParcel starts a fresh IdentityCollection, so keys from one parcel are never resolved
   * against another.
   */
  public final static Parcelable.Creator<CustomerSearchRequest$$Parcelable>CREATOR = new Creator<CustomerSearchRequest$$Parcelable>() {


    public CustomerSearchRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new CustomerSearchRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    public CustomerSearchRequest$$Parcelable[] newArray(int size) {
      return new CustomerSearchRequest$$Parcelable[size] ;
    }

  }
  ;

  public CustomerSearchRequest$$Parcelable(CustomerSearchRequest customerSearchRequest$$2) {
    customerSearchRequest$$0 = customerSearchRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new collection on every call means the identity lookup in write starts empty for this
    // top-level write.
    write(customerSearchRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(CustomerSearchRequest customerSearchRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    // Any value other than -1 means this instance was already written through the same collection;
    // only its key goes out then, so the reader resolves it to the same object instead of a second
    // copy.
    int identity$$0 = identityCollection$$0.getKey(customerSearchRequest$$1);
    if (identity$$0 != (-1)) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // On first sighting the instance is registered to get its key, and the key precedes the
      // fields. Strings go out as Keyword, Region, NextIndex, CustomerName, MerchantID, PGroup,
      // and read must consume them in exactly this order. A null field travels as a null string
      // and comes back as null.
      identity$$0 = identityCollection$$0 .put(customerSearchRequest$$1);
      parcel$$1 .writeInt(identity$$0);
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, CustomerSearchRequest.class, customerSearchRequest$$1, "Keyword"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, CustomerSearchRequest.class, customerSearchRequest$$1, "Region"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, CustomerSearchRequest.class, customerSearchRequest$$1, "NextIndex"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, CustomerSearchRequest.class, customerSearchRequest$$1, "CustomerName"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, CustomerSearchRequest.class, customerSearchRequest$$1, "MerchantID"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, CustomerSearchRequest.class, customerSearchRequest$$1, "PGroup"));
    }
  }

  @Override
  public CustomerSearchRequest getParcel() {
    return customerSearchRequest$$0;
  }

  public int describeContents() {
    return  0;
  }

  public static CustomerSearchRequest read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
    // The leading int is the key that write emitted; if it is already in the collection, the
    // object was rebuilt earlier in this same read.
    int identity$$1 = parcel$$3 .readInt();
    if (identityCollection$$2 .containsKey(identity$$1)) {
      // A reserved key belongs to an object whose fields are still being read; returning it would
      // hand out a half-built instance, so reading stops with this exception.
      if (identityCollection$$2 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((CustomerSearchRequest) identityCollection$$2 .get(identity$$1));
    } else {
      // A slot is reserved and the empty instance stored in it before any field is read, so the
      // object is marked as under construction while its fields are filled. This step needs
      // CustomerSearchRequest to keep its no-arg constructor.
      int key$$0 = identityCollection$$2 .reserve();
      CustomerSearchRequest customerSearchRequest$$0 = new CustomerSearchRequest();
      identityCollection$$2 .put(key$$0, customerSearchRequest$$0);
      InjectionUtil.setField(CustomerSearchRequest.class, customerSearchRequest$$0, "Keyword", parcel$$3 .readString());
      InjectionUtil.setField(CustomerSearchRequest.class, customerSearchRequest$$0, "Region", parcel$$3 .readString());
      InjectionUtil.setField(CustomerSearchRequest.class, customerSearchRequest$$0, "NextIndex", parcel$$3 .readString());
      InjectionUtil.setField(CustomerSearchRequest.class, customerSearchRequest$$0, "CustomerName", parcel$$3 .readString());
      InjectionUtil.setField(CustomerSearchRequest.class, customerSearchRequest$$0, "MerchantID", parcel$$3 .readString());
      InjectionUtil.setField(CustomerSearchRequest.class, customerSearchRequest$$0, "PGroup", parcel$$3 .readString());
      // The finished instance is registered under the key read from the parcel, so a later
      // occurrence of that key in the same read returns this object.
      identityCollection$$2 .put(identity$$1, customerSearchRequest$$0);
      return customerSearchRequest$$0;
    }
  }

}
