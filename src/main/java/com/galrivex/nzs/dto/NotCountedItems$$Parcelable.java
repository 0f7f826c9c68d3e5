/*
 * Wraps a NotCountedItems for passage through an Android Parcel, copying its twelve private String
 * fields by name through InjectionUtil. write puts an identity key first and then, for an instance
 * not already written, the twelve strings in fixed order; read takes them back in the same order
 * into a new instance. The IdentityCollection maps an instance seen twice in one parcel to a
 * single key, so it is written once and rebuilt as one shared object. The order of fields in write
 * and read must stay identical.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotCountedItems$$Parcelable implements Parcelable, ParcelWrapper<NotCountedItems> {
  private NotCountedItems notCountedItems$$0;

  /**
   * Android's entry point for unparceling; a new IdentityCollection per call keeps keys local to
   * one top-level parcel.
   */
  public static final Parcelable.Creator<NotCountedItems$$Parcelable> CREATOR = new Creator<NotCountedItems$$Parcelable>() {
    @Override
    public NotCountedItems$$Parcelable createFromParcel(Parcel parcel) {
      return new NotCountedItems$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public NotCountedItems$$Parcelable[] newArray(int size) {
      return new NotCountedItems$$Parcelable[size];
    }
  };

  public NotCountedItems$$Parcelable(NotCountedItems notCountedItems) {
    notCountedItems$$0 = notCountedItems;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Starts key numbering from an empty collection, matching the reader in createFromParcel.
    write(notCountedItems$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Layout is one int key followed by twelve strings. Callers that nest this object pass their own
   * identityCollection so that repeats across the whole parcel are caught.
   */
  public static void write(NotCountedItems notCountedItems, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(notCountedItems);
    if (identity != -1) {
      // Already written: only its identity key is stored
      parcel.writeInt(identity);
    } else {
      // The key returned by put is written first so the reader can register the rebuilt object
      // under the same number.
      parcel.writeInt(identityCollection.put(notCountedItems));
      // Field order starts here; read must set fields in exactly this sequence, since strings
      // carry no field names in the parcel.
      parcel.writeString(InjectionUtil.getField(String.class, NotCountedItems.class, notCountedItems, "Uom"));
      parcel.writeString(InjectionUtil.getField(String.class, NotCountedItems.class, notCountedItems, "DG"));
      parcel.writeString(InjectionUtil.getField(String.class, NotCountedItems.class, notCountedItems, "orderedQuantity"));
      parcel.writeString(InjectionUtil.getField(String.class, NotCountedItems.class, notCountedItems, "ItmCode"));
      parcel.writeString(InjectionUtil.getField(String.class, NotCountedItems.class, notCountedItems, "WebId"));
      parcel.writeString(InjectionUtil.getField(String.class, NotCountedItems.class, notCountedItems, "ItmImageSmal"));
      parcel.writeString(InjectionUtil.getField(String.class, NotCountedItems.class, notCountedItems, "ZP"));
      parcel.writeString(InjectionUtil.getField(String.class, NotCountedItems.class, notCountedItems, "HP"));
      parcel.writeString(InjectionUtil.getField(String.class, NotCountedItems.class, notCountedItems, "ItmDescription"));
      parcel.writeString(InjectionUtil.getField(String.class, NotCountedItems.class, notCountedItems, "lineNumber"));
      parcel.writeString(InjectionUtil.getField(String.class, NotCountedItems.class, notCountedItems, "pickedQuantity"));
      parcel.writeString(InjectionUtil.getField(String.class, NotCountedItems.class, notCountedItems, "isCounted"));
    }
  }

  @Override
  public NotCountedItems getParcel() {
    return notCountedItems$$0;
  }

  public static NotCountedItems read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known key returns the object already rebuilt; a key still only reserved means the object
    // refers to itself before it is finished, which throws.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NotCountedItems) identityCollection.get(identity);
    }
    // Register the instance before reading its fields so nested references resolve to it
    int key = identityCollection.reserve();
    // Requires a no-argument constructor on NotCountedItems; every field is then written by
    // reflection.
    NotCountedItems notCountedItems = new NotCountedItems();
    identityCollection.put(key, notCountedItems);
    // Each readString takes the next value in the stream, so these twelve calls must mirror the
    // twelve writes one to one.
    InjectionUtil.setField(NotCountedItems.class, notCountedItems, "Uom", parcel.readString());
    InjectionUtil.setField(NotCountedItems.class, notCountedItems, "DG", parcel.readString());
    InjectionUtil.setField(NotCountedItems.class, notCountedItems, "orderedQuantity", parcel.readString());
    InjectionUtil.setField(NotCountedItems.class, notCountedItems, "ItmCode", parcel.readString());
    InjectionUtil.setField(NotCountedItems.class, notCountedItems, "WebId", parcel.readString());
    InjectionUtil.setField(NotCountedItems.class, notCountedItems, "ItmImageSmal", parcel.readString());
    InjectionUtil.setField(NotCountedItems.class, notCountedItems, "ZP", parcel.readString());
    InjectionUtil.setField(NotCountedItems.class, notCountedItems, "HP", parcel.readString());
    InjectionUtil.setField(NotCountedItems.class, notCountedItems, "ItmDescription", parcel.readString());
    InjectionUtil.setField(NotCountedItems.class, notCountedItems, "lineNumber", parcel.readString());
    InjectionUtil.setField(NotCountedItems.class, notCountedItems, "pickedQuantity", parcel.readString());
    InjectionUtil.setField(NotCountedItems.class, notCountedItems, "isCounted", parcel.readString());
    // Registers the finished object under the key from the parcel so later back-references resolve
    // to it.
    identityCollection.put(identity, notCountedItems);
    return notCountedItems;
  }

  @Override
  public int describeContents() {
    // Nothing like a file descriptor is written, so no content flags are reported.
    return 0;
  }
}
