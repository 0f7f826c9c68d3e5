/*
 * Moves a CompleteOrderResponse across an Android Parcel with Parceler, using InjectionUtil to get
 * and set the private BaseServerResponse fields. With no fields of its own, each record is an
 * identity key plus six inherited fields, written by write and consumed by read in matching order.
 * The IdentityCollection passed through both sides keeps repeated instances, including a shared
 * ModelState, to one full copy.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CompleteOrderResponse$$Parcelable
    implements Parcelable, ParcelWrapper<CompleteOrderResponse>
{

  /**
   * Android requires this public static CREATOR; each call reads with a new IdentityCollection.
   */
  public final static Parcelable.Creator<CompleteOrderResponse$$Parcelable> CREATOR = new Parcelable.Creator<CompleteOrderResponse$$Parcelable>() {
    @Override
    public CompleteOrderResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new CompleteOrderResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CompleteOrderResponse$$Parcelable[] newArray(int size) {
      return new CompleteOrderResponse$$Parcelable[size];
    }
  };
  /**
   * The wrapped response; getParcel hands back this same reference.
   */
  private CompleteOrderResponse completeOrderResponse$$0;

  public CompleteOrderResponse$$Parcelable(CompleteOrderResponse completeOrderResponse$$2) {
    completeOrderResponse$$0 = completeOrderResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(completeOrderResponse$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * getKey gives -1 for an unseen instance, which takes the branch that assigns a key and writes
   * the fields; a known instance writes its key only.
   */
  public static void write(CompleteOrderResponse completeOrderResponse$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(completeOrderResponse$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(completeOrderResponse$$1));
      parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, completeOrderResponse$$1, "status_code"));
      parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, completeOrderResponse$$1, "Message"));
      // Example: success true and isAPIError false are written as 1 then 0.
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, completeOrderResponse$$1, "success") ? 1:0);
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, completeOrderResponse$$1, "isAPIError") ? 1:0);
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, completeOrderResponse$$1, "ModelState"), parcel, flags, identityMap);
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, completeOrderResponse$$1, "isTokenExpired") ? 1:0);
    }
  }

  @Override
  public CompleteOrderResponse getParcel() {
    return completeOrderResponse$$0;
  }

  /**
   * Reading must follow write's order exactly; reading a boolean where a string was written shifts
   * every later value.
   */
  public static CompleteOrderResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // Stops with ParcelerRuntimeException when the key is still reserved, meaning its object has
      // not finished reading.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CompleteOrderResponse) identityMap.get(identity);
    }
    // Reserves, constructs and registers before the nested read, so the identity map holds this
    // object while ModelState is read.
    int reservation = identityMap.reserve();
    CompleteOrderResponse completeOrderResponse$$3 = new CompleteOrderResponse();
    identityMap.put(reservation, completeOrderResponse$$3);
    InjectionUtil.setField(BaseServerResponse.class, completeOrderResponse$$3, "status_code", parcel.readString());
    InjectionUtil.setField(BaseServerResponse.class, completeOrderResponse$$3, "Message", parcel.readString());
    InjectionUtil.setField(BaseServerResponse.class, completeOrderResponse$$3, "success", parcel.readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, completeOrderResponse$$3, "isAPIError", parcel.readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, completeOrderResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel, identityMap));
    InjectionUtil.setField(BaseServerResponse.class, completeOrderResponse$$3, "isTokenExpired", parcel.readInt() == 1);
    // Maps the parcel's key to the finished object for any later lookup in this map.
    identityMap.put(identity, completeOrderResponse$$3);
    return completeOrderResponse$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
