/*
 * Lets a PoDetails travel inside an Android Parcel. writeToParcel delegates to the static write,
 * which puts an identity int and then twelve strings into the parcel. CREATOR.createFromParcel
 * calls read, which creates an empty PoDetails and fills it from the same sequence. The eleven
 * private fields are reached by their name strings through InjectionUtil, and the public adviceNo
 * is read and assigned directly. An IdentityCollection lets an instance that was already written
 * travel again as a single identity number.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PoDetails>
{

  /**
   * The object this wrapper carries; getParcel returns it.
   */
  private com.galrivex.nzs.dto.PoDetails poDetails$$0;

  public PoDetails$$Parcelable(com.galrivex.nzs.dto.PoDetails poDetails$$2) {
    poDetails$$0 = poDetails$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection for every top-level write keeps identity numbers local to this one
    // parcel.
    write(poDetails$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Static and public so that a parent wrapper can pass its shared IdentityCollection when
   * PoDetails is nested inside it.
   */
  public static void write(com.galrivex.nzs.dto.PoDetails poDetails$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 means this map has not seen the instance yet.
    int identity$$0 = identityMap$$0.getKey(poDetails$$1);
    if (identity$$0 != -1) {
      // A repeated instance is written only as its identity, and read returns the object already
      // rebuilt for it.
      parcel$$1.writeInt(identity$$0);
    } else {
      // The new identity precedes the fields so that read can register the object before it fills
      // it.
      parcel$$1.writeInt(identityMap$$0.put(poDetails$$1));
      // The order here (OrderedDate first, RecBranchCode last) is the only link between write and
      // read, and it differs from the declaration order in PoDetails. A string may be null;
      // Parcel.writeString records that, and readString returns null for it.
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoDetails.class, poDetails$$1, "OrderedDate"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoDetails.class, poDetails$$1, "LinesOutstanding"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoDetails.class, poDetails$$1, "Status"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoDetails.class, poDetails$$1, "SupName"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoDetails.class, poDetails$$1, "PurOfficerNo"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoDetails.class, poDetails$$1, "StatusText"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoDetails.class, poDetails$$1, "OrderNo"));
      // adviceNo is public, so it is read directly instead of by name.
      parcel$$1.writeString(poDetails$$1.adviceNo);
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoDetails.class, poDetails$$1, "SupCode"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoDetails.class, poDetails$$1, "RecBranch"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoDetails.class, poDetails$$1, "TotalLines"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoDetails.class, poDetails$$1, "RecBranchCode"));
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are among these contents.
    return 0;
  }

  @Override
  public com.galrivex.nzs.dto.PoDetails getParcel() {
    return poDetails$$0;
  }

  public static com.galrivex.nzs.dto.PoDetails read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    // Either a new identity that is followed by fields, or a back reference to an object already
    // rebuilt.
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // The identity is still reserved, which means its object is half built; continuing would
      // loop, so reading stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // Returns the instance already built, so one PoDetails shared in several places is still one
      // object after reading.
      return (com.galrivex.nzs.dto.PoDetails) identityMap$$1.get(identity$$1);
    } else {
      // Reserves a slot and registers the empty object before reading its fields.
      int key$$1 = identityMap$$1.reserve();
      com.galrivex.nzs.dto.PoDetails poDetails$$3 = new com.galrivex.nzs.dto.PoDetails();
      identityMap$$1.put(key$$1, poDetails$$3);
      // Each readString must line up with the matching writeString in write; if a field is added
      // in one place and not the other, every later field is shifted.
      InjectionUtil.setField(com.galrivex.nzs.dto.PoDetails.class, poDetails$$3, "OrderedDate", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PoDetails.class, poDetails$$3, "LinesOutstanding", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PoDetails.class, poDetails$$3, "Status", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PoDetails.class, poDetails$$3, "SupName", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PoDetails.class, poDetails$$3, "PurOfficerNo", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PoDetails.class, poDetails$$3, "StatusText", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PoDetails.class, poDetails$$3, "OrderNo", parcel$$2.readString());
      // The public field is assigned directly, mirroring write.
      poDetails$$3.adviceNo = parcel$$2.readString();
      InjectionUtil.setField(com.galrivex.nzs.dto.PoDetails.class, poDetails$$3, "SupCode", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PoDetails.class, poDetails$$3, "RecBranch", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PoDetails.class, poDetails$$3, "TotalLines", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.dto.PoDetails.class, poDetails$$3, "RecBranchCode", parcel$$2.readString());
      // Registers the finished object under its parcel identity for any later back references.
      identityMap$$1.put(identity$$1, poDetails$$3);
      return poDetails$$3;
    }
  }

  /**
   * The static field Android looks up by name to recreate the wrapper.
   */
  public static final android.os.Parcelable.Creator<com.galrivex.nzs.dto.PoDetails$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.galrivex.nzs.dto.PoDetails$$Parcelable>() {
    @Override
    public com.galrivex.nzs.dto.PoDetails$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A fresh IdentityCollection per top-level read mirrors writeToParcel.
      return new com.galrivex.nzs.dto.PoDetails$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.dto.PoDetails$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.PoDetails$$Parcelable[size];
    }
  };
}
