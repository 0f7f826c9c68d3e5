/*
 * Wraps a ReceiptedOrderItem so Android can pass it through a Parcel. The wrapper writes and reads
 * its one cart_item field by handing off to OrderItem$$Parcelable. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection. The static write and read pass that same collection down
 * through nested calls, so an object met twice in one pass is written once and afterwards stands
 * as its integer key. InjectionUtil reaches the field by its string name, so that string must
 * match the field in ReceiptedOrderItem.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReceiptedOrderItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.ReceiptedOrderItem>
{

  /**
   * Either the object given to the constructor or the one rebuilt by CREATOR; writeToParcel
   * serializes it and getParcel returns it.
   */
  private com.galrivex.nzs.dto.ReceiptedOrderItem receiptedOrderItem$$0;

  public ReceiptedOrderItem$$Parcelable(com.galrivex.nzs.dto.ReceiptedOrderItem receiptedOrderItem$$2) {
    receiptedOrderItem$$0 = receiptedOrderItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    com.galrivex.nzs.dto.ReceiptedOrderItem$$Parcelable.write(receiptedOrderItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Always writes an int identity first. An object already in the collection is written as that
   * key alone. Otherwise put assigns a new key, the key is written, and the nested OrderItem
   * follows, so read must take the values in this same order.
   */
  public static void write(com.galrivex.nzs.dto.ReceiptedOrderItem receiptedOrderItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(receiptedOrderItem$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    }
    else {
      parcel$$1 .writeInt((identityMap$$0 .put(receiptedOrderItem$$1)));
      com.galrivex.nzs.dto.OrderItem$$Parcelable.write(((com.galrivex.nzs.dto.OrderItem) InjectionUtil.getField(com.galrivex.nzs.dto.OrderItem.class, com.galrivex.nzs.dto.ReceiptedOrderItem.class, receiptedOrderItem$$1, "cart_item")), parcel$$1, (flags), identityMap$$0);
    }
  }

  @Override
  public com.galrivex.nzs.dto.ReceiptedOrderItem getParcel() {
    return receiptedOrderItem$$0;
  }

  public int describeContents() {
    return  0;
  }

  /**
   * Mirrors write. It reads the identity int and returns the instance already rebuilt for that
   * key. If the key is new, it builds an instance and fills cart_item from the nested OrderItem
   * data.
   */
  public static com.galrivex.nzs.dto.ReceiptedOrderItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    com.galrivex.nzs.dto.ReceiptedOrderItem receiptedOrderItem$$3;
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A key still marked reserved belongs to an object that is being built higher up in this
      // same read, so it cannot be handed out yet.
      if ((identityMap$$1 .isReserved(identity$$1))) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      receiptedOrderItem$$3 = ((com.galrivex.nzs.dto.ReceiptedOrderItem)(identityMap$$1 .get(identity$$1)));
    }
    else {
      // The empty instance is tracked under a reserved key before cart_item is read, so the nested
      // OrderItem read runs with the parent already recorded.
      int key$$0 = identityMap$$1 .reserve();
      receiptedOrderItem$$3 = new com.galrivex.nzs.dto.ReceiptedOrderItem();
      identityMap$$1 .put(key$$0, receiptedOrderItem$$3);
      InjectionUtil.setField(com.galrivex.nzs.dto.ReceiptedOrderItem.class, receiptedOrderItem$$3, "cart_item", com.galrivex.nzs.dto.OrderItem$$Parcelable.read(parcel$$2, identityMap$$1));
      // The instance is stored under the parcel's identity only after its field is filled. A later
      // occurrence of that key in the same pass then returns this object.
      identityMap$$1 .put(identity$$1, receiptedOrderItem$$3);
      return receiptedOrderItem$$3;
    }
    return receiptedOrderItem$$3;
  }

  public static final Parcelable.Creator<com.galrivex.nzs.dto.ReceiptedOrderItem$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.dto.ReceiptedOrderItem$$Parcelable>() {


    @Override
    public com.galrivex.nzs.dto.ReceiptedOrderItem$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.ReceiptedOrderItem$$Parcelable[size];
    }

    @Override
    public com.galrivex.nzs.dto.ReceiptedOrderItem$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Every top-level unparcel begins with an empty IdentityCollection, since keys mean
      // something only within one parcel.
      return new com.galrivex.nzs.dto.ReceiptedOrderItem$$Parcelable(com.galrivex.nzs.dto.ReceiptedOrderItem$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

  }
  ;
}
