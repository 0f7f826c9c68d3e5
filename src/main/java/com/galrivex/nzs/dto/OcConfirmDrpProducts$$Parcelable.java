/*
 * Moves an OcConfirmDrpProducts through an Android Parcel as an identity key followed by its webID
 * and Qty strings. It is used on its own through CREATOR and writeToParcel, and from
 * OcConfirmDrp$$Parcelable with a shared IdentityCollection, so repeated product instances in one
 * list are written once.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OcConfirmDrpProducts$$Parcelable
  implements Parcelable, ParcelWrapper<OcConfirmDrpProducts>
{
  private OcConfirmDrpProducts ocConfirmDrpProducts$$0;
  public static final Parcelable.Creator<OcConfirmDrpProducts$$Parcelable> CREATOR = new Parcelable.Creator<OcConfirmDrpProducts$$Parcelable>()
  {
    public OcConfirmDrpProducts$$Parcelable createFromParcel(Parcel parcel)
    {
      return new OcConfirmDrpProducts$$Parcelable(OcConfirmDrpProducts$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public OcConfirmDrpProducts$$Parcelable[] newArray(int size)
    {
      return new OcConfirmDrpProducts$$Parcelable[size];
    }
  };

  public OcConfirmDrpProducts$$Parcelable(OcConfirmDrpProducts products) {
    this.ocConfirmDrpProducts$$0 = products;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(this.ocConfirmDrpProducts$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * A key of -1 is treated as not yet written, so put assigns a new key ahead of the two strings;
   * an instance seen before gets only its key.
   */
  public static void write(OcConfirmDrpProducts products, Parcel parcel, int flags, IdentityCollection collection) {
    int key = collection.getKey(products);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(collection.put(products));
      // webID goes before Qty because read fills them in that order; both names must match the
      // private fields, including the lower-case webID.
      parcel.writeString(InjectionUtil.getField(String.class, OcConfirmDrpProducts.class, products, "webID"));
      parcel.writeString(InjectionUtil.getField(String.class, OcConfirmDrpProducts.class, products, "Qty"));
    }
  }

  public OcConfirmDrpProducts getParcel() {
    return this.ocConfirmDrpProducts$$0;
  }

  public static OcConfirmDrpProducts read(Parcel parcel, IdentityCollection collection) {
    int key = parcel.readInt();
    if (collection.containsKey(key)) {
      if (collection.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OcConfirmDrpProducts)collection.get(key);
    }

    // The product sits under a reserved key while its strings are read, then is stored under the
    // writer's key so later references with that key return this object.
    OcConfirmDrpProducts products = new OcConfirmDrpProducts();
    int reserve = collection.reserve();
    collection.put(reserve, products);
    InjectionUtil.setField(OcConfirmDrpProducts.class, products, "webID", parcel.readString());
    InjectionUtil.setField(OcConfirmDrpProducts.class, products, "Qty", parcel.readString());
    collection.put(key, products);
    return products;
  }
}
