/*
 * Moves an OcConfirmDrp and its list of OcConfirmDrpProducts through an Android Parcel. After the
 * identity key, the list goes out as a size followed by each product, handed to
 * OcConfirmDrpProducts$$Parcelable with the same IdentityCollection, so a product instance
 * repeated in the list is written once and comes back as one shared object. A size of -1 stands
 * for a null list and reads back as null, keeping null apart from empty.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OcConfirmDrp$$Parcelable
  implements Parcelable, ParcelWrapper<OcConfirmDrp>
{
  private OcConfirmDrp ocConfirmDrp$$0;
  public static final Parcelable.Creator<OcConfirmDrp$$Parcelable> CREATOR = new Parcelable.Creator<OcConfirmDrp$$Parcelable>()
  {
    public OcConfirmDrp$$Parcelable createFromParcel(Parcel parcel)
    {
      return new OcConfirmDrp$$Parcelable(OcConfirmDrp$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public OcConfirmDrp$$Parcelable[] newArray(int size)
    {
      return new OcConfirmDrp$$Parcelable[size];
    }
  };

  public OcConfirmDrp$$Parcelable(OcConfirmDrp drp) {
    this.ocConfirmDrp$$0 = drp;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(this.ocConfirmDrp$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(OcConfirmDrp drp, Parcel parcel, int flags, IdentityCollection collection) {
    int key = collection.getKey(drp);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(collection.put(drp));
      // Example: a list of two products writes the key, 2, then each product's key and two
      // strings; an empty list writes 0 and no elements.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<OcConfirmDrpProducts>>()
      , OcConfirmDrp.class, drp, "DrpProducts") == null) {
        // a negative size marks a null list
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<OcConfirmDrpProducts>>()
        , OcConfirmDrp.class, drp, "DrpProducts").size());
        for (OcConfirmDrpProducts products : InjectionUtil.getField(new InjectionUtil.GenericType<List<OcConfirmDrpProducts>>()
        , OcConfirmDrp.class, drp, "DrpProducts"))
          OcConfirmDrpProducts$$Parcelable.write(products, parcel, flags, collection);
      }
    }
  }

  public OcConfirmDrp getParcel()
  {
    return this.ocConfirmDrp$$0;
  }

  public static OcConfirmDrp read(Parcel parcel, IdentityCollection collection) {
    ArrayList arrayList;
    int key = parcel.readInt();
    if (collection.containsKey(key)) {
      if (collection.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OcConfirmDrp)collection.get(key);
    }

    OcConfirmDrp drp = new OcConfirmDrp();
    int reserve = collection.reserve();
    collection.put(reserve, drp);
    // Any negative size restores a null list, while 0 gives an empty one.
    int size = parcel.readInt();
    if (size < 0) {
      arrayList = null;
    } else {
      arrayList = new ArrayList(size);
      // Elements are read with the shared collection, so a product key already seen returns the
      // same product object rather than a copy.
      for (int index = 0; index < size; index++)
        arrayList.add(OcConfirmDrpProducts$$Parcelable.read(parcel, collection));
    }
    // The list is set only after every product has been read, and the parent is stored under the
    // writer's key after that.
    InjectionUtil.setField(OcConfirmDrp.class, drp, "DrpProducts", arrayList);
    collection.put(key, drp);
    return drp;
  }
}
