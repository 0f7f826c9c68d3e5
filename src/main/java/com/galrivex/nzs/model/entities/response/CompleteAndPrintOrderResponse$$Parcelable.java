/*
 * Writes a CompleteAndPrintOrderResponse into an Android Parcel and reads it back with Parceler,
 * reaching the BaseServerResponse fields by name through InjectionUtil. The type adds no fields of
 * its own, so the layout is an identity key followed by status_code, Message, success, isAPIError,
 * ModelState and isTokenExpired. writeToParcel and CREATOR supply a new IdentityCollection; the
 * static write and read accept one from an enclosing wrapper instead.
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

public class CompleteAndPrintOrderResponse$$Parcelable
    implements Parcelable, ParcelWrapper<CompleteAndPrintOrderResponse>
{

  /**
   * Android uses this public static CREATOR to turn the parcel back into this wrapper, via read
   * with an empty identity map.
   */
  public final static Parcelable.Creator<CompleteAndPrintOrderResponse$$Parcelable> CREATOR = new Parcelable.Creator<CompleteAndPrintOrderResponse$$Parcelable>() {
    @Override
    public CompleteAndPrintOrderResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new CompleteAndPrintOrderResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CompleteAndPrintOrderResponse$$Parcelable[] newArray(int size) {
      return new CompleteAndPrintOrderResponse$$Parcelable[size];
    }
  };
  private CompleteAndPrintOrderResponse completeAndPrintOrderResponse$$0;

  public CompleteAndPrintOrderResponse$$Parcelable(CompleteAndPrintOrderResponse completeAndPrintOrderResponse$$2) {
    completeAndPrintOrderResponse$$0 = completeAndPrintOrderResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(completeAndPrintOrderResponse$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes just the existing key when this instance was already written with this identityMap; a
   * first visit writes a new key and then every field.
   */
  public static void write(CompleteAndPrintOrderResponse completeAndPrintOrderResponse$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(completeAndPrintOrderResponse$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(completeAndPrintOrderResponse$$1));
      // Strings go through writeString, which accepts null, and the booleans become 1 or 0.
      parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, completeAndPrintOrderResponse$$1, "status_code"));
      parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, completeAndPrintOrderResponse$$1, "Message"));
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, completeAndPrintOrderResponse$$1, "success") ? 1:0);
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, completeAndPrintOrderResponse$$1, "isAPIError") ? 1:0);
      // ModelState shares the identity map, so an instance already written earlier in this parcel
      // is stored only as its key.
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, completeAndPrintOrderResponse$$1, "ModelState"), parcel, flags, identityMap);
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, completeAndPrintOrderResponse$$1, "isTokenExpired") ? 1:0);
    }
  }

  @Override
  public CompleteAndPrintOrderResponse getParcel() {
    return completeAndPrintOrderResponse$$0;
  }

  /**
   * Mirrors write: the key, then the six fields in the same order; an unknown key starts a new
   * instance.
   */
  public static CompleteAndPrintOrderResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key means that object is still being read; this throws ParcelerRuntimeException
      // rather than return it unfinished.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CompleteAndPrintOrderResponse) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    // Built with the no-argument constructor and then filled through reflection, so that
    // constructor must stay.
    CompleteAndPrintOrderResponse completeAndPrintOrderResponse$$3 = new CompleteAndPrintOrderResponse();
    identityMap.put(reservation, completeAndPrintOrderResponse$$3);
    InjectionUtil.setField(BaseServerResponse.class, completeAndPrintOrderResponse$$3, "status_code", parcel.readString());
    InjectionUtil.setField(BaseServerResponse.class, completeAndPrintOrderResponse$$3, "Message", parcel.readString());
    // Only the int 1 reads as true; 0 or any other value gives false.
    InjectionUtil.setField(BaseServerResponse.class, completeAndPrintOrderResponse$$3, "success", parcel.readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, completeAndPrintOrderResponse$$3, "isAPIError", parcel.readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, completeAndPrintOrderResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel, identityMap));
    InjectionUtil.setField(BaseServerResponse.class, completeAndPrintOrderResponse$$3, "isTokenExpired", parcel.readInt() == 1);
    // From here on, this key in the same map resolves to this instance.
    identityMap.put(identity, completeAndPrintOrderResponse$$3);
    return completeAndPrintOrderResponse$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
