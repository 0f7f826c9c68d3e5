/*
 * Copies an ItemColor into an Android Parcel and rebuilds it, using the same identity scheme as
 * the other wrappers. Each instance is prefixed by an integer key from an IdentityCollection, and
 * a repeated instance is written as the key alone. read returns the already rebuilt object for a
 * key it has seen. The two colour strings travel as ColourHexValue then Colour, and read takes
 * them in that order.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItemColor$$Parcelable
    implements Parcelable, ParcelWrapper<ItemColor>
{

  private ItemColor wrappedColor;

  public ItemColor$$Parcelable(ItemColor itemColor) {
    wrappedColor = itemColor;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(wrappedColor, parcel, flags, new IdentityCollection());
  }

  public static void write(ItemColor itemColor, Parcel parcel,
      int flags, IdentityCollection identityMap) {
    // -1 means this ItemColor has not yet been written in this call tree, so its key and both
    // strings follow.
    int existingIdentity = identityMap.getKey(itemColor);
    if (existingIdentity != -1) {
      // instance already written: only store its identity
      parcel.writeInt(existingIdentity);
    } else {
      int newIdentity = identityMap.put(itemColor);
      parcel.writeInt(newIdentity);
      // ColourHexValue goes first; if read took Colour first instead, the hex value and the colour
      // name would swap.
      String colourHexValue = InjectionUtil.getField(String.class, ItemColor.class, itemColor, "ColourHexValue");
      parcel.writeString(colourHexValue);
      String colour = InjectionUtil.getField(String.class, ItemColor.class, itemColor, "Colour");
      parcel.writeString(colour);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ItemColor getParcel() {
    return wrappedColor;
  }

  public static final Parcelable.Creator<ItemColor$$Parcelable> CREATOR = new Parcelable.Creator<ItemColor$$Parcelable>() {
    public ItemColor$$Parcelable createFromParcel(Parcel parcel) {
      return new ItemColor$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public ItemColor$$Parcelable[] newArray(int size) {
      return new ItemColor$$Parcelable[size];
    }
  };

  public static ItemColor read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key belongs to an ItemColor that is still being filled, so it cannot be handed
      // out and the read fails.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ItemColor) identityMap.get(identity);
    } else {
      int reservedIdentity = identityMap.reserve();
      ItemColor itemColor = new ItemColor();
      identityMap.put(reservedIdentity, itemColor);
      String colourHexValue = parcel.readString();
      InjectionUtil.setField(ItemColor.class, itemColor, "ColourHexValue", colourHexValue);
      String colour = parcel.readString();
      InjectionUtil.setField(ItemColor.class, itemColor, "Colour", colour);
      // Keyed again by the identity from the parcel, so a later occurrence of that key returns
      // this object.
      identityMap.put(identity, itemColor);
      return itemColor;
    }
  }
}
