/*
 * Writes a StkAdjustStockSummary into an Android Parcel as an int key followed by five strings,
 * and rebuilds it from the same layout. Both directions go through static methods that take an
 * IdentityCollection. writeToParcel and CREATOR.createFromParcel start a new collection, while an
 * enclosing wrapper can pass its own so repeated instances are written and restored only once.
 * quantity, costUnit and the other fields are Strings throughout, so no number parsing or
 * formatting happens here.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StkAdjustStockSummary$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.StkAdjustStockSummary>
{

  private com.galrivex.nzs.dto.StkAdjustStockSummary stkAdjustStockSummary$$0;

  public StkAdjustStockSummary$$Parcelable(com.galrivex.nzs.dto.StkAdjustStockSummary stkAdjustStockSummary$$2) {
    stkAdjustStockSummary$$0 = stkAdjustStockSummary$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Keys start over for each parcel because the collection is new here.
    write(stkAdjustStockSummary$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.StkAdjustStockSummary stkAdjustStockSummaryInstance$$0, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int key$$0 = identityCollection$$0.getKey(stkAdjustStockSummaryInstance$$0);
    // A key other than -1 means this instance was already written with this collection, so only
    // the key is emitted.
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(stkAdjustStockSummaryInstance$$0));
      // The order in the parcel is costUnit, quantity, issue, purchase, stock, not the declaration
      // order. read must follow it exactly; swapping two readString calls there would, for
      // example, put the quantity text into costUnit.
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StkAdjustStockSummary.class, stkAdjustStockSummaryInstance$$0, "costUnit"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StkAdjustStockSummary.class, stkAdjustStockSummaryInstance$$0, "quantity"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StkAdjustStockSummary.class, stkAdjustStockSummaryInstance$$0, "issue"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StkAdjustStockSummary.class, stkAdjustStockSummaryInstance$$0, "purchase"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StkAdjustStockSummary.class, stkAdjustStockSummaryInstance$$0, "stock"));
    }
  }

  @Override
  public com.galrivex.nzs.dto.StkAdjustStockSummary getParcel() {
    return stkAdjustStockSummary$$0;
  }

  public static final Parcelable.Creator<StkAdjustStockSummary$$Parcelable> CREATOR
      = new Parcelable.Creator<StkAdjustStockSummary$$Parcelable>() {
    @Override
    public StkAdjustStockSummary$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new StkAdjustStockSummary$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public StkAdjustStockSummary$$Parcelable[] newArray(int size) {
      return new StkAdjustStockSummary$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.dto.StkAdjustStockSummary read(android.os.Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int key$$1 = parcel$$3.readInt();
    // A known key returns the stored object at once. A reserved key signals a self-reference
    // during construction and aborts the read.
    if (identityCollection$$1.containsKey(key$$1)) {
      if (identityCollection$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.dto.StkAdjustStockSummary) identityCollection$$1.get(key$$1);
    }
    // The instance is created with the no-argument constructor and stored in the reserved slot
    // before any field is read.
    int key$$2 = identityCollection$$1.reserve();
    com.galrivex.nzs.dto.StkAdjustStockSummary stkAdjustStockSummary;
      stkAdjustStockSummary = new com.galrivex.nzs.dto.StkAdjustStockSummary();
      identityCollection$$1.put(key$$2, stkAdjustStockSummary);
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustStockSummary.class, stkAdjustStockSummary, "costUnit", parcel$$3.readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustStockSummary.class, stkAdjustStockSummary, "quantity", parcel$$3.readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustStockSummary.class, stkAdjustStockSummary, "issue", parcel$$3.readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustStockSummary.class, stkAdjustStockSummary, "purchase", parcel$$3.readString());
    InjectionUtil.setField(com.galrivex.nzs.dto.StkAdjustStockSummary.class, stkAdjustStockSummary, "stock", parcel$$3.readString());
    // Registering under the key read at the top lets later back-references in this parcel resolve
    // to this instance.
    identityCollection$$1.put(key$$1, stkAdjustStockSummary);
    return stkAdjustStockSummary;
  }

  @Override
  public int describeContents() {
    // Zero, because no file descriptors are written.
    return 0;
  }
}
