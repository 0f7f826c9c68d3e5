/*
 * Lets a PoItemNumbers, together with its list of PoLots, travel inside an Android Parcel. write
 * emits an identity, then the lots list as a count followed by each PoLots through
 * PoLots$$Parcelable.write, then four strings. read takes these back in the same order and
 * delegates each list entry to PoLots$$Parcelable.read. The same IdentityCollection is passed down
 * to the PoLots wrapper in both directions, so a PoLots object that appears more than once is sent
 * in full only the first time.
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

public class PoItemNumbers$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PoItemNumbers>
{

  /**
   * The object this wrapper carries; getParcel returns it.
   */
  private com.galrivex.nzs.dto.PoItemNumbers poItemNumbers$$0;

  public PoItemNumbers$$Parcelable(com.galrivex.nzs.dto.PoItemNumbers poItemNumbers$$2) {
    poItemNumbers$$0 = poItemNumbers$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write starts its own identity map, which is then shared with every nested
    // PoLots write.
    write(poItemNumbers$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Static so that it can also be called with a map that an enclosing wrapper already holds.
   */
  public static void write(com.galrivex.nzs.dto.PoItemNumbers poItemNumbers$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 means this map has not yet recorded this instance.
    int identity$$0 = identityMap$$0.getKey(poItemNumbers$$1);
    if (identity$$0 != -1) {
      // A back reference: the identity alone stands for the whole object, including its list.
      parcel$$1.writeInt(identity$$0);
    } else {
      // The identity comes before the list and the strings so that read can register the object
      // first.
      parcel$$1.writeInt(identityMap$$0.put(poItemNumbers$$1));
      // lots is private, so it is fetched by name with its generic List type each time it is
      // needed.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<com.galrivex.nzs.dto.PoLots>>()
      , com.galrivex.nzs.dto.PoItemNumbers.class, poItemNumbers$$1, "lots") == null) {
        // -1 marks a null list, so read can tell null apart from an empty list, which is written
        // as count 0.
        parcel$$1.writeInt(-1);
      } else {
        // The count goes first so that read knows how many entries to pull. For example, a list
        // with two lots writes 2 and then two PoLots records.
        parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<com.galrivex.nzs.dto.PoLots>>()
        , com.galrivex.nzs.dto.PoItemNumbers.class, poItemNumbers$$1, "lots").size());
        for (com.galrivex.nzs.dto.PoLots poLots$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<List<com.galrivex.nzs.dto.PoLots>>()
        , com.galrivex.nzs.dto.PoItemNumbers.class, poItemNumbers$$1, "lots")) {
          // Passing the shared identityMap means that if the same PoLots object is in the list
          // twice, the second occurrence is written only as its identity and is read back as that
          // same instance.
          com.galrivex.nzs.dto.PoLots$$Parcelable.write(poLots$$0, parcel$$1, flags, identityMap$$0);
        }
      }
      // The strings follow the list in this order: Item, noOflabelcount, Qty, AdviceNoteNo. read
      // must follow the same order.
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoItemNumbers.class, poItemNumbers$$1, "Item"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoItemNumbers.class, poItemNumbers$$1, "noOflabelcount"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoItemNumbers.class, poItemNumbers$$1, "Qty"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoItemNumbers.class, poItemNumbers$$1, "AdviceNoteNo"));
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are among these contents.
    return 0;
  }

  @Override
  public com.galrivex.nzs.dto.PoItemNumbers getParcel() {
    return poItemNumbers$$0;
  }

  public static com.galrivex.nzs.dto.PoItemNumbers read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    // The identity written for this PoItemNumbers, either new or a back reference.
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity marks an object that is still being built; meeting it again is a loop
      // that read cannot complete.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // Returns the already rebuilt instance, which keeps shared references shared.
      return (com.galrivex.nzs.dto.PoItemNumbers) identityMap$$1.get(identity$$1);
    } else {
      // The object is reserved and registered before its list is read, because the nested PoLots
      // reads use the same map.
      int key$$1 = identityMap$$1.reserve();
      com.galrivex.nzs.dto.PoItemNumbers poItemNumbers$$3 = new com.galrivex.nzs.dto.PoItemNumbers();
      identityMap$$1.put(key$$1, poItemNumbers$$3);
      List<com.galrivex.nzs.dto.PoLots> list$$0;
      // This count is the one that write produced: -1 for a null list, otherwise the list size.
      int count$$0 = parcel$$2.readInt();
      // Any negative count restores null, so a null lots field comes back as null and not as an
      // empty list.
      if (count$$0 < 0) {
        list$$0 = null;
      } else {
        // Sized to the count. A count of 0 yields an empty ArrayList.
        list$$0 = new ArrayList<com.galrivex.nzs.dto.PoLots>(count$$0);
        for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
          // Each entry consumes exactly as many values as PoLots$$Parcelable.write produced for
          // it, which leaves the parcel positioned at the next entry or at the Item string.
          list$$0.add(com.galrivex.nzs.dto.PoLots$$Parcelable.read(parcel$$2, identityMap$$1));
        }
      }
      // The restored list is always an ArrayList, whatever List type was written.
      InjectionUtil.setField(com.galrivex.nzs.dto.PoItemNumbers.class, poItemNumbers$$3, "lots", list$$0);
      InjectionUtil.setField(com.galrivex.nzs.dto.PoItemNumbers.class, poItemNumbers$$3, "Item", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PoItemNumbers.class, poItemNumbers$$3, "noOflabelcount", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PoItemNumbers.class, poItemNumbers$$3, "Qty", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PoItemNumbers.class, poItemNumbers$$3, "AdviceNoteNo", parcel$$2.readString());
      // Registers the finished object under its parcel identity so later back references resolve
      // to it.
      identityMap$$1.put(identity$$1, poItemNumbers$$3);
      return poItemNumbers$$3;
    }
  }

  /**
   * The static field Android looks up by name to recreate the wrapper.
   */
  public static final android.os.Parcelable.Creator<com.galrivex.nzs.dto.PoItemNumbers$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.galrivex.nzs.dto.PoItemNumbers$$Parcelable>() {
    @Override
    public com.galrivex.nzs.dto.PoItemNumbers$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A fresh IdentityCollection for every top-level read mirrors writeToParcel.
      return new com.galrivex.nzs.dto.PoItemNumbers$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.dto.PoItemNumbers$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.PoItemNumbers$$Parcelable[size];
    }
  };
}
