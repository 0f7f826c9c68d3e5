/*
 * Moves a StkAdjustItemSummary through an Android Parcel as an instance key followed by four
 * strings. writeToParcel and CREATOR.createFromParcel each start a new IdentityCollection and hand
 * off to the static write and read. Those two must agree on field order: itemCode,
 * transectionReference, narrative, transectionReason. The static methods take a collection
 * argument so an enclosing wrapper can share one across a whole object tree. getParcel hands back
 * the wrapped instance.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StkAdjustItemSummary$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.StkAdjustItemSummary>
{

  private com.galrivex.nzs.dto.StkAdjustItemSummary stkAdjustItemSummary$$0;

  public StkAdjustItemSummary$$Parcelable(com.galrivex.nzs.dto.StkAdjustItemSummary stkAdjustItemSummary$$2) {
    stkAdjustItemSummary$$0 = stkAdjustItemSummary$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(stkAdjustItemSummary$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.StkAdjustItemSummary stkAdjustItemSummaryInstance$$0, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int key$$0 = identityCollection$$0.getKey(stkAdjustItemSummaryInstance$$0);
    // -1 means this instance has not yet been written with this collection; otherwise only its key
    // is written.
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(stkAdjustItemSummaryInstance$$0));
      // Fields are reached through InjectionUtil by the names given, so renaming a field in
      // StkAdjustItemSummary still compiles but breaks here at runtime. Null strings go through
      // writeString and come back as null from readString.
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StkAdjustItemSummary.class, stkAdjustItemSummaryInstance$$0, "itemCode"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StkAdjustItemSummary.class, stkAdjustItemSummaryInstance$$0, "transectionReference"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StkAdjustItemSummary.class, stkAdjustItemSummaryInstance$$0, "narrative"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StkAdjustItemSummary.class, stkAdjustItemSummaryInstance$$0, "transectionReason"));
    }
  }

  @Override
  public com.galrivex.nzs.dto.StkAdjustItemSummary getParcel() {
    return stkAdjustItemSummary$$0;
  }

  public static final Parcelable.Creator<StkAdjustItemSummary$$Parcelable> CREATOR
      = new Parcelable.Creator<StkAdjustItemSummary$$Parcelable>() {
    @Override
    public StkAdjustItemSummary$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new StkAdjustItemSummary$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public StkAdjustItemSummary$$Parcelable[] newArray(int size) {
      return new StkAdjustItemSummary$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.dto.StkAdjustItemSummary read(android.os.Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int key$$1 = parcel$$3.readInt();
    // An existing key returns the stored object. If that key is still only reserved, the object
    // would contain itself while being built, so read throws.
    if (identityCollection$$1.containsKey(key$$1)) {
      if (identityCollection$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.dto.StkAdjustItemSummary) identityCollection$$1.get(key$$1);
    }
    // Reserving the key first and then storing the bare instance lets a nested read find it. The
    // four readString calls below follow the write order exactly.
    int key$$2 = identityCollection$$1.reserve();
    com.galrivex.nzs.dto.StkAdjustItemSummary stkAdjustItemSummary;
      stkAdjustItemSummary = new com.galrivex.nzs.dto.StkAdjustItemSummary();
      identityCollection$$1.put(key$$2, stkAdjustItemSummary);
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustItemSummary.class, stkAdjustItemSummary, "itemCode", parcel$$3.readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustItemSummary.class, stkAdjustItemSummary, "transectionReference", parcel$$3.readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustItemSummary.class, stkAdjustItemSummary, "narrative", parcel$$3.readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustItemSummary.class, stkAdjustItemSummary, "transectionReason", parcel$$3.readString());
    // Registering under the parcel's key lets later back-references to that key resolve to this
    // same instance.
    identityCollection$$1.put(key$$1, stkAdjustItemSummary);
    return stkAdjustItemSummary;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are zero.
    return 0;
  }
}
