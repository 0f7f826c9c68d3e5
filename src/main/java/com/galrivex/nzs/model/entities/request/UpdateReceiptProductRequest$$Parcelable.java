/*
 * Wraps an UpdateReceiptProductRequest so Android can send it through a Parcel: an order-number
 * string, a list of OrderItem, then two more strings, rebuilt into a new instance on reading.
 * writeToParcel and CREATOR.createFromParcel each create a fresh IdentityCollection and pass it
 * through the static write and read. write and read hand the same collection to
 * OrderItem$$Parcelable for each list element, so identities are shared across the whole object
 * graph. A null list is kept distinct from an empty one by a size marker. Fields are accessed by
 * name through InjectionUtil.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdateReceiptProductRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest>
{

  /**
   * The wrapped request as given; getParcel returns this reference.
   */
  private com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest updateReceiptProductRequest$$0;

  public UpdateReceiptProductRequest$$Parcelable(com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest updateReceiptProductRequest$$2) {
    updateReceiptProductRequest$$0 = updateReceiptProductRequest$$2;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection per call keeps identities local to this parcel.
    write(updateReceiptProductRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest updateReceiptProductRequest$$1, Parcel parcel$$2, int flags$$2, IdentityCollection identityMap$$2) {
    int identity$$2 = identityMap$$2.getKey(updateReceiptProductRequest$$1);
      // -1 from getKey means the instance is new to this collection, so its fields must be
      // written.
      if (identity$$2 != -1) {
      parcel$$2.writeInt(identity$$2);
    } else {
      // The new identity from put precedes the fields, so read can bind the rebuilt object to it.
      parcel$$2.writeInt(identityMap$$2.put(updateReceiptProductRequest$$1));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest.class, updateReceiptProductRequest$$1, "drporderno"));
      // A null list writes size -1 and no elements, which read turns back into null. An empty list
      // writes 0 and returns as an empty ArrayList.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.OrderItem>>(), com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest.class, updateReceiptProductRequest$$1, "cartItems")  == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.OrderItem>>(), com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest.class, updateReceiptProductRequest$$1, "cartItems") .size());
        for (com.galrivex.nzs.dto.OrderItem orderItem$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.OrderItem>>(), com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest.class, updateReceiptProductRequest$$1, "cartItems") ) {
          // Items go through OrderItem$$Parcelable with the same IdentityCollection. An item
          // appearing twice in the parcel is written in full once and afterwards as its identity.
          com.galrivex.nzs.dto.OrderItem$$Parcelable.write(orderItem$$0, parcel$$2, flags$$2, identityMap$$2);
        }
      }
      // The strings after the list are read only after every item record, so the order drporderno,
      // list, userCode, useremail must match read.
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest.class, updateReceiptProductRequest$$1, "userCode"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest.class, updateReceiptProductRequest$$1, "useremail"));
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest getParcel() {
    return updateReceiptProductRequest$$0;
  }

  /**
   * Rebuilds a record from write: the identity, then for a new identity the order number, the list
   * and the two strings, in that order.
   */
  public static com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest read(Parcel parcel$$3, IdentityCollection identityMap$$3) {
    com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest updateReceiptProductRequest$$3;
    int identity$$3 = parcel$$3.readInt();
    if (identityMap$$3.containsKey(identity$$3)) {
      // A reserved identity belongs to an object still being filled, so the read throws rather
      // than returning it incomplete.
      if (identityMap$$3.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest)identityMap$$3.get(identity$$3));
    } else {
      // The key is bound before fields are read, so a reference back to this request from a nested
      // item resolves to it.
      int key$$2 = identityMap$$3.reserve();
      updateReceiptProductRequest$$3 = new com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest();
      identityMap$$3.put(key$$2, updateReceiptProductRequest$$3);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest.class, updateReceiptProductRequest$$3, "drporderno", parcel$$3.readString());
      java.util.List<com.galrivex.nzs.dto.OrderItem> cartItems$$1;
      // For example, a request with two items reads size 2 followed by two OrderItem records; a
      // size of -1 skips the loop and leaves the list null.
      int list$$1__size$$0 = parcel$$3.readInt();
      cartItems$$1 = null;
      if (list$$1__size$$0 >= 0) {
        cartItems$$1 = new java.util.ArrayList<com.galrivex.nzs.dto.OrderItem>(list$$1__size$$0);
        for (int cartItems$$1__index$$0 = 0; cartItems$$1__index$$0 < list$$1__size$$0; cartItems$$1__index$$0++) {
          com.galrivex.nzs.dto.OrderItem orderItem$$1;
          // Passing the shared identityMap means repeated items come back as one shared OrderItem
          // instance.
          orderItem$$1 = com.galrivex.nzs.dto.OrderItem$$Parcelable.read(parcel$$3, identityMap$$3);
          cartItems$$1.add(orderItem$$1);
        }
      }
      // The list is assigned only after all its items are read, since the strings that follow sit
      // after them in the parcel.
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest.class, updateReceiptProductRequest$$3, "cartItems", cartItems$$1);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest.class, updateReceiptProductRequest$$3, "userCode", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest.class, updateReceiptProductRequest$$3, "useremail", parcel$$3.readString());
      identityMap$$3.put(identity$$3, updateReceiptProductRequest$$3);
      return updateReceiptProductRequest$$3;
    }
  }

  /**
   * Android finds this public static field to recreate the wrapper on the receiving side.
   */
  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest$$Parcelable>() {

    public com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest$$Parcelable createFromParcel(Parcel parcel$$1) {
      // Begins with an empty IdentityCollection to match writeToParcel.
      return new com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    public com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest$$Parcelable[size];
    }
  };
}
