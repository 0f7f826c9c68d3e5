/*
 * Carries a BinRangeSuccessData across an Android Parcel using Parceler. writeToParcel and the
 * CREATOR each create a new IdentityCollection and delegate to the static write and read methods.
 * The stream is an identity int followed by five strings in this order: startBCode, bin,
 * stockRoomCode, endBCode, stockCount. That order differs from the declaration order in
 * BinRangeSuccessData, but read follows it exactly. Every field is looked up by name through
 * InjectionUtil, so the names here must match the data class.
 */
package com.galrivex.nzs.dto;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BinRangeSuccessData$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.BinRangeSuccessData>
{
  /**
   * The wrapped instance, kept as passed to the constructor and returned by getParcel.
   */
  private com.galrivex.nzs.dto.BinRangeSuccessData binRangeSuccessData$$0;
  /**
   * Android locates this static field by name. Each createFromParcel call begins with an empty
   * identity map, so reading depends only on this parcel's contents.
   */
  public static final android.os.Parcelable.Creator<com.galrivex.nzs.dto.BinRangeSuccessData$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<com.galrivex.nzs.dto.BinRangeSuccessData$$Parcelable>() {

    @Override
    public com.galrivex.nzs.dto.BinRangeSuccessData$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.galrivex.nzs.dto.BinRangeSuccessData$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.dto.BinRangeSuccessData$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.BinRangeSuccessData$$Parcelable[size];
    }
  };

  public BinRangeSuccessData$$Parcelable(com.galrivex.nzs.dto.BinRangeSuccessData binRangeSuccessData) {
    binRangeSuccessData$$0 = binRangeSuccessData;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(binRangeSuccessData$$0, parcel, flags, new org.parceler.IdentityCollection());
  }

  /**
   * The identity map is passed in so that an enclosing wrapper can embed this object in its own
   * stream. An instance seen before costs a single int.
   */
  public static void write(com.galrivex.nzs.dto.BinRangeSuccessData binRangeSuccessData, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int key = identityMap.getKey(binRangeSuccessData);
    if (key != -1) {
      // Already written: only its key is stored
      parcel.writeInt(key);
    } else {
      // The key from put is written first, so read can later register the rebuilt object under the
      // same number.
      parcel.writeInt(identityMap.put(binRangeSuccessData));
      // The five strings are written in this fixed order. read must take them in the same order:
      // swapping two lines on only one side silently moves values between fields.
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.BinRangeSuccessData.class, binRangeSuccessData, "startBCode"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.BinRangeSuccessData.class, binRangeSuccessData, "bin"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.BinRangeSuccessData.class, binRangeSuccessData, "stockRoomCode"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.BinRangeSuccessData.class, binRangeSuccessData, "endBCode"));
      // stockCount is written as a String like the others, so no numeric conversion happens here.
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.BinRangeSuccessData.class, binRangeSuccessData, "stockCount"));
    }
  }

  @Override
  public com.galrivex.nzs.dto.BinRangeSuccessData getParcel() {
    return binRangeSuccessData$$0;
  }

  /**
   * Reads the identity int first. A key that is already present returns the earlier object; any
   * other key creates a new instance and fills it.
   */
  public static com.galrivex.nzs.dto.BinRangeSuccessData read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key marks an object still under construction higher up the stack. It is refused
      // with an exception instead of being returned half-filled.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.dto.BinRangeSuccessData) identityMap.get(identity);
    } else {
      // The new object is stored under a reserved slot before its fields are read. It is then
      // stored again under the identity read from the parcel.
      int reservation = identityMap.reserve();
      com.galrivex.nzs.dto.BinRangeSuccessData binRangeSuccessData = new com.galrivex.nzs.dto.BinRangeSuccessData();
      identityMap.put(reservation, binRangeSuccessData);
      // Reads follow the write order exactly: startBCode, bin, stockRoomCode, endBCode,
      // stockCount.
      org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.BinRangeSuccessData.class, binRangeSuccessData, "startBCode", parcel.readString());
      org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.BinRangeSuccessData.class, binRangeSuccessData, "bin", parcel.readString());
      org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.BinRangeSuccessData.class, binRangeSuccessData, "stockRoomCode", parcel.readString());
      org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.BinRangeSuccessData.class, binRangeSuccessData, "endBCode", parcel.readString());
      org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.BinRangeSuccessData.class, binRangeSuccessData, "stockCount", parcel.readString());
      identityMap.put(identity, binRangeSuccessData);
      return binRangeSuccessData;
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel holds only ints and strings.
    return 0;
  }
}
