/*
 * Carries a BinMaintenanceResponse across an Android Parcel using Parceler. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read methods.
 * The stream is one identity int, then Status, then StatusTxt. If the same instance comes up
 * again, only its key is written the second time. Both fields are reached by their names through
 * InjectionUtil, so renaming either field in BinMaintenanceResponse breaks this class.
 */
package com.galrivex.nzs.dto;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BinMaintenanceResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.BinMaintenanceResponse>
{
  /**
   * The wrapped instance, as given to the constructor; getParcel returns it unchanged.
   */
  private com.galrivex.nzs.dto.BinMaintenanceResponse binMaintenanceResponse$$0;
  /**
   * Android finds this static field by name when it rebuilds the wrapper. Each createFromParcel
   * call starts a new identity map, so keys from other parcels never carry over.
   */
  public static final android.os.Parcelable.Creator<com.galrivex.nzs.dto.BinMaintenanceResponse$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<com.galrivex.nzs.dto.BinMaintenanceResponse$$Parcelable>() {

    @Override
    public com.galrivex.nzs.dto.BinMaintenanceResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.galrivex.nzs.dto.BinMaintenanceResponse$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.dto.BinMaintenanceResponse$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.BinMaintenanceResponse$$Parcelable[size];
    }
  };

  public BinMaintenanceResponse$$Parcelable(com.galrivex.nzs.dto.BinMaintenanceResponse binMaintenanceResponse) {
    binMaintenanceResponse$$0 = binMaintenanceResponse;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(binMaintenanceResponse$$0, parcel, flags, new org.parceler.IdentityCollection());
  }

  /**
   * This method is static and takes the identity map as a parameter, so an enclosing object's
   * wrapper can write this object into its own stream and share one map.
   */
  public static void write(com.galrivex.nzs.dto.BinMaintenanceResponse binMaintenanceResponse, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int key = identityMap.getKey(binMaintenanceResponse);
    if (key != -1) {
      // Already written: only its key is stored
      parcel.writeInt(key);
    } else {
      // put assigns the new key, and the key is written before the fields. read can then register
      // the object under that same number.
      parcel.writeInt(identityMap.put(binMaintenanceResponse));
      // The fields are written in a fixed order, Status then StatusTxt. read consumes them in the
      // same order; changing either side alone swaps the two values.
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.BinMaintenanceResponse.class, binMaintenanceResponse, "Status"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.BinMaintenanceResponse.class, binMaintenanceResponse, "StatusTxt"));
    }
  }

  @Override
  public com.galrivex.nzs.dto.BinMaintenanceResponse getParcel() {
    return binMaintenanceResponse$$0;
  }

  /**
   * Reads the identity int first. A key that is already present returns the object built earlier;
   * an unknown key builds a new instance.
   */
  public static com.galrivex.nzs.dto.BinMaintenanceResponse read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key belongs to an object that is still being filled in further up the call
      // stack. It is refused with an exception rather than returned half-built.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.dto.BinMaintenanceResponse) identityMap.get(identity);
    } else {
      // The new object is stored under a reserved slot before its fields are read. After the
      // fields are set, it is stored again under the identity read from the parcel.
      int reservation = identityMap.reserve();
      com.galrivex.nzs.dto.BinMaintenanceResponse binMaintenanceResponse = new com.galrivex.nzs.dto.BinMaintenanceResponse();
      identityMap.put(reservation, binMaintenanceResponse);
      org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.BinMaintenanceResponse.class, binMaintenanceResponse, "Status", parcel.readString());
      org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.BinMaintenanceResponse.class, binMaintenanceResponse, "StatusTxt", parcel.readString());
      identityMap.put(identity, binMaintenanceResponse);
      return binMaintenanceResponse;
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because only ints and strings are written, with no file descriptors.
    return 0;
  }
}
