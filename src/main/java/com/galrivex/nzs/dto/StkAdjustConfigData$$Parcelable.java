/*
 * Marshals a StkAdjustConfigData, which holds two lists of StkAdjustConfig, into and out of an
 * Android Parcel. write emits the instance key and then handles referenceTypes followed by
 * reasonCode. For each list it writes a length prefix and then each element through
 * StkAdjustConfig$$Parcelable.write. read mirrors that order through
 * StkAdjustConfig$$Parcelable.read. One IdentityCollection is threaded through the whole tree, so
 * an element shared between the lists is written in full once and afterwards as just its key, and
 * it comes back as one shared instance.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StkAdjustConfigData$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.StkAdjustConfigData>
{

  private com.galrivex.nzs.dto.StkAdjustConfigData stkAdjustConfigData$$0;

  public StkAdjustConfigData$$Parcelable(com.galrivex.nzs.dto.StkAdjustConfigData stkAdjustConfigData$$2) {
    stkAdjustConfigData$$0 = stkAdjustConfigData$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection is made per parcel, and every nested element write shares it.
    write(stkAdjustConfigData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.StkAdjustConfigData stkAdjustConfigDataInstance$$0, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int key$$0 = identityCollection$$0.getKey(stkAdjustConfigDataInstance$$0);
    // This instance was already written in this parcel, so only its key goes out and read returns
    // the earlier object.
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(stkAdjustConfigDataInstance$$0));
      // A null list is written as length -1 so read can restore null rather than an empty list. An
      // empty list writes 0 and comes back as an empty ArrayList.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.StkAdjustConfig>>(), com.galrivex.nzs.dto.StkAdjustConfigData.class, stkAdjustConfigDataInstance$$0, "referenceTypes") == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.StkAdjustConfig>>(), com.galrivex.nzs.dto.StkAdjustConfigData.class, stkAdjustConfigDataInstance$$0, "referenceTypes").size());
        // Example: referenceTypes [A, B] writes 2, then A's key and two strings, then B's key and
        // two strings. If A also appears in reasonCode, that later entry writes only A's key.
        for (com.galrivex.nzs.dto.StkAdjustConfig stkAdjustConfig : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.StkAdjustConfig>>(), com.galrivex.nzs.dto.StkAdjustConfigData.class, stkAdjustConfigDataInstance$$0, "referenceTypes")) {
          com.galrivex.nzs.dto.StkAdjustConfig$$Parcelable.write(stkAdjustConfig, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
      // reasonCode follows referenceTypes, which is the order read uses. Swapping the order on
      // only one side would misalign every value after it.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.StkAdjustConfig>>(), com.galrivex.nzs.dto.StkAdjustConfigData.class, stkAdjustConfigDataInstance$$0, "reasonCode") == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.StkAdjustConfig>>(), com.galrivex.nzs.dto.StkAdjustConfigData.class, stkAdjustConfigDataInstance$$0, "reasonCode").size());
        for (com.galrivex.nzs.dto.StkAdjustConfig stkAdjustConfig$$1 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.StkAdjustConfig>>(), com.galrivex.nzs.dto.StkAdjustConfigData.class, stkAdjustConfigDataInstance$$0, "reasonCode")) {
          com.galrivex.nzs.dto.StkAdjustConfig$$Parcelable.write(stkAdjustConfig$$1, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
    }
  }

  @Override
  public com.galrivex.nzs.dto.StkAdjustConfigData getParcel() {
    return stkAdjustConfigData$$0;
  }

  public static final Parcelable.Creator<StkAdjustConfigData$$Parcelable> CREATOR
      = new Parcelable.Creator<StkAdjustConfigData$$Parcelable>() {
    @Override
    public StkAdjustConfigData$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new StkAdjustConfigData$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public StkAdjustConfigData$$Parcelable[] newArray(int size) {
      return new StkAdjustConfigData$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.dto.StkAdjustConfigData read(android.os.Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int key$$1 = parcel$$3.readInt();
    // A reserved key means this object is referenced from inside its own construction, which read
    // refuses.
    if (identityCollection$$1.containsKey(key$$1)) {
      if (identityCollection$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.dto.StkAdjustConfigData) identityCollection$$1.get(key$$1);
    }
    // The reserved slot is filled before the lists are read, so the instance already sits in the
    // collection while nested elements are read.
    int key$$2 = identityCollection$$1.reserve();
    com.galrivex.nzs.dto.StkAdjustConfigData stkAdjustConfigData;
      stkAdjustConfigData = new com.galrivex.nzs.dto.StkAdjustConfigData();
      identityCollection$$1.put(key$$2, stkAdjustConfigData);
    java.util.List<com.galrivex.nzs.dto.StkAdjustConfig> list$$0;
    int int$$0 = parcel$$3.readInt();
    // Any negative length, not only -1, restores a null list.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      // The ArrayList is presized to the count read. Elements come from
      // StkAdjustConfig$$Parcelable.read using the shared collection, so a key seen earlier yields
      // the same StkAdjustConfig object.
      list$$0 = new java.util.ArrayList<com.galrivex.nzs.dto.StkAdjustConfig>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        com.galrivex.nzs.dto.StkAdjustConfig stkAdjustConfig$$0;
        stkAdjustConfig$$0 = com.galrivex.nzs.dto.StkAdjustConfig$$Parcelable.read(parcel$$3, identityCollection$$1);
        list$$0.add(stkAdjustConfig$$0);
      }
    }
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustConfigData.class, stkAdjustConfigData, "referenceTypes", list$$0);
    java.util.List<com.galrivex.nzs.dto.StkAdjustConfig> list$$1;
    int int$$2 = parcel$$3.readInt();
    if (int$$2 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<com.galrivex.nzs.dto.StkAdjustConfig>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        com.galrivex.nzs.dto.StkAdjustConfig stkAdjustConfig$$2;
        stkAdjustConfig$$2 = com.galrivex.nzs.dto.StkAdjustConfig$$Parcelable.read(parcel$$3, identityCollection$$1);
        list$$1.add(stkAdjustConfig$$2);
      }
    }
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustConfigData.class, stkAdjustConfigData, "reasonCode", list$$1);
    // The instance is registered under the key read at the start, so later references to that key
    // in this parcel return it.
    identityCollection$$1.put(key$$1, stkAdjustConfigData);
    return stkAdjustConfigData;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
