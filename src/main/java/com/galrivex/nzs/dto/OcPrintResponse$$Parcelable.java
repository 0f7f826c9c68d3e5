/*
 * Moves an OcPrintResponse through an Android Parcel as an identity key followed by its Status and
 * StatusTxt strings. writeToParcel and CREATOR each start a fresh IdentityCollection, while the
 * static write and read can share one with other wrappers.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OcPrintResponse$$Parcelable
  implements Parcelable, ParcelWrapper<OcPrintResponse>
{
  private OcPrintResponse ocPrintResponse$$0;
  /**
   * Android reads this static CREATOR to rebuild the wrapper from a parcel; newArray only sizes an
   * array.
   */
  public static final Parcelable.Creator<OcPrintResponse$$Parcelable> CREATOR = new Parcelable.Creator<OcPrintResponse$$Parcelable>()
  {
    public OcPrintResponse$$Parcelable createFromParcel(Parcel parcel)
    {
      return new OcPrintResponse$$Parcelable(OcPrintResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public OcPrintResponse$$Parcelable[] newArray(int size)
    {
      return new OcPrintResponse$$Parcelable[size];
    }
  };

  public OcPrintResponse$$Parcelable(OcPrintResponse response) {
    this.ocPrintResponse$$0 = response;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(this.ocPrintResponse$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * A response already written in this pass goes out as its key alone; otherwise a new key, then
   * Status, then StatusTxt, the order read expects.
   */
  public static void write(OcPrintResponse response, Parcel parcel, int flags, IdentityCollection collection) {
    int key = collection.getKey(response);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(collection.put(response));
      parcel.writeString(InjectionUtil.getField(String.class, OcPrintResponse.class, response, "Status"));
      parcel.writeString(InjectionUtil.getField(String.class, OcPrintResponse.class, response, "StatusTxt"));
    }
  }

  public OcPrintResponse getParcel() {
    return this.ocPrintResponse$$0;
  }

  /**
   * A known finished key returns the earlier instance; a reserved one is still under construction
   * and is rejected as a loop. Fields are filled by their private names Status and StatusTxt.
   */
  public static OcPrintResponse read(Parcel parcel, IdentityCollection collection) {
    int key = parcel.readInt();
    if (collection.containsKey(key)) {
      if (collection.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OcPrintResponse)collection.get(key);
    }

    OcPrintResponse response = new OcPrintResponse();
    int reserve = collection.reserve();
    collection.put(reserve, response);
    InjectionUtil.setField(OcPrintResponse.class, response, "Status", parcel.readString());
    InjectionUtil.setField(OcPrintResponse.class, response, "StatusTxt", parcel.readString());
    collection.put(key, response);
    return response;
  }
}
