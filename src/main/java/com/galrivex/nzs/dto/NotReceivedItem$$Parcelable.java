/*
 * Wraps a NotReceivedItem so it can travel in an Android Parcel, turning its seventeen String
 * fields into a flat run of strings and back. Android calls writeToParcel to flatten and
 * CREATOR.createFromParcel to rebuild; each starts a fresh IdentityCollection and hands off to the
 * static write or read, which other wrappers may also call with a shared collection. Both sides
 * begin with an int identity key, so an instance already handled in the same pass is written as
 * just its key. The parcel holds no field names, so the string order in write must match read
 * exactly.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotReceivedItem$$Parcelable
  implements Parcelable, ParcelWrapper<NotReceivedItem>
{
  /**
   * The wrapped item, returned unchanged by getParcel.
   */
  private NotReceivedItem notReceivedItem$$0;
  /**
   * Android reads this static CREATOR to rebuild the wrapper; each createFromParcel starts a new
   * IdentityCollection, so keys from one parcel never resolve against another.
   */
  public static final Parcelable.Creator<NotReceivedItem$$Parcelable> CREATOR = new Parcelable.Creator<NotReceivedItem$$Parcelable>()
  {
    public NotReceivedItem$$Parcelable createFromParcel(Parcel parcel)
    {
      return new NotReceivedItem$$Parcelable(NotReceivedItem$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public NotReceivedItem$$Parcelable[] newArray(int size)
    {
      return new NotReceivedItem$$Parcelable[size];
    }
  };

  public NotReceivedItem$$Parcelable(NotReceivedItem item) {
    this.notReceivedItem$$0 = item;
  }

  /**
   * Zero says the parcel carries no special objects such as file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(this.notReceivedItem$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * A key of -1 from getKey is treated as not yet written, so put assigns a new key that goes
   * ahead of the fields; a known instance gets its key alone. Example: writing the same item twice
   * in one pass puts a key and 17 strings, then just the key.
   */
  public static void write(NotReceivedItem item, Parcel parcel, int flags, IdentityCollection collection) {
    int key = collection.getKey(item);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(collection.put(item));
      // Fields are fetched by their name strings, so renaming a field in NotReceivedItem breaks
      // this at runtime rather than at compile time; the order from here down must match read.
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "DG"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "orderedQuantity"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "HP"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "confirmQuantity"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "isCounted"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "pickedQuantity"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "countedQuantity"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "Uom"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "isCountedQuantityUpdated"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "ItmCode"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "ZP"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "ItmImageSmal"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "WebId"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "updatedTotalQuantity"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "receivedQuantity"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "ItmDescription"));
      parcel.writeString(InjectionUtil.getField(String.class, NotReceivedItem.class, item, "lineNumber"));
    }
  }

  public NotReceivedItem getParcel() {
    return this.notReceivedItem$$0;
  }

  /**
   * A key already in the collection returns the earlier instance, so shared references stay
   * shared; a key still reserved means that instance is half-built, and it is rejected as a loop.
   */
  public static NotReceivedItem read(Parcel parcel, IdentityCollection collection) {
    int key = parcel.readInt();
    if (collection.containsKey(key)) {
      if (collection.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NotReceivedItem)collection.get(key);
    }

    // The new item is held under a reserved slot while its fields are read, and stored under the
    // writer's key only once complete.
    NotReceivedItem item = new NotReceivedItem();
    int reserve = collection.reserve();
    collection.put(reserve, item);
    // Each readString takes the next string in written order; swapping two lines here would
    // silently put values into the wrong fields.
    InjectionUtil.setField(NotReceivedItem.class, item, "DG", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "orderedQuantity", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "HP", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "confirmQuantity", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "isCounted", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "pickedQuantity", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "countedQuantity", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "Uom", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "isCountedQuantityUpdated", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "ItmCode", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "ZP", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "ItmImageSmal", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "WebId", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "updatedTotalQuantity", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "receivedQuantity", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "ItmDescription", parcel.readString());
    InjectionUtil.setField(NotReceivedItem.class, item, "lineNumber", parcel.readString());
    // From here a later reference carrying this key resolves to this same instance.
    collection.put(key, item);
    return item;
  }
}
