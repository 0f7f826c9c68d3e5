/*
 * Copies a PickingSlipListItem into an Android Parcel and back. writeToParcel and CREATOR each
 * open a new IdentityCollection and delegate to the static write and read. These emit or consume
 * an identity int and, for an instance new to that collection, four strings in the order
 * PickingSlipNumber, CustomerCode, CustomerName, PickingSlipPrintDate. getParcel returns the
 * wrapped item after either path.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PickingSlipListItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PickingSlipListItem>
{

  /**
   * Holds the item given to the constructor; after createFromParcel it is the instance built by
   * read.
   */
  private com.galrivex.nzs.dto.PickingSlipListItem pickingSlipListItem$$0;
  public final static Parcelable.Creator<com.galrivex.nzs.dto.PickingSlipListItem$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.dto.PickingSlipListItem$$Parcelable>() {


    @Override
    public com.galrivex.nzs.dto.PickingSlipListItem$$Parcelable createFromParcel(Parcel parcel) {
      // CREATOR is the static field the Android framework looks up to rebuild this wrapper from a
      // Parcel.
      return new com.galrivex.nzs.dto.PickingSlipListItem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.dto.PickingSlipListItem$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.PickingSlipListItem$$Parcelable[size];
    }

  }
  ;

  public PickingSlipListItem$$Parcelable(com.galrivex.nzs.dto.PickingSlipListItem listItem) {
    pickingSlipListItem$$0 = listItem;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(pickingSlipListItem$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.PickingSlipListItem listItem, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(listItem);
    // A result of -1 from getKey means the item has not been written under this collection yet;
    // any other value is written alone as a back-reference.
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(listItem));
      parcel .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PickingSlipListItem.class, listItem, "PickingSlipNumber"));
      parcel .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PickingSlipListItem.class, listItem, "CustomerCode"));
      parcel .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PickingSlipListItem.class, listItem, "CustomerName"));
      // PickingSlipPrintDate is carried as a plain string, so no date parsing or formatting
      // happens in either direction.
      parcel .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PickingSlipListItem.class, listItem, "PickingSlipPrintDate"));
    }
  }

  @Override
  public com.galrivex.nzs.dto.PickingSlipListItem getParcel() {
    return pickingSlipListItem$$0;
  }

  public int describeContents() {
    return  0;
  }

  public static com.galrivex.nzs.dto.PickingSlipListItem read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved identity means the stream refers back to an item whose read is still in
      // progress, and reading stops with ParcelerRuntimeException.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.PickingSlipListItem) identityMap .get(identity));
    } else {
      int realIdentity = identityMap .reserve();
      com.galrivex.nzs.dto.PickingSlipListItem listItem = new com.galrivex.nzs.dto.PickingSlipListItem();
      identityMap .put(realIdentity, listItem);
      // Each readString consumes the next value in write order, so the four calls must stay in the
      // same sequence as in write.
      InjectionUtil.setField(com.galrivex.nzs.dto.PickingSlipListItem.class, listItem, "PickingSlipNumber", ((java.lang.String) parcel .readString()));
      InjectionUtil.setField(com.galrivex.nzs.dto.PickingSlipListItem.class, listItem, "CustomerCode", ((java.lang.String) parcel .readString()));
      InjectionUtil.setField(com.galrivex.nzs.dto.PickingSlipListItem.class, listItem, "CustomerName", ((java.lang.String) parcel .readString()));
      InjectionUtil.setField(com.galrivex.nzs.dto.PickingSlipListItem.class, listItem, "PickingSlipPrintDate", ((java.lang.String) parcel .readString()));
      identityMap .put(identity, listItem);
      return listItem;
    }
  }

}
