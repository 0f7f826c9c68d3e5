/*
 * Copies a SlipsThatContainProDetails into an Android Parcel and rebuilds it, through the
 * Parcelable contract and Parceler's wrapper interface. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection and delegate to the static write and read. Those methods put out, and
 * take back in the same order, an identity key, three strings and then the optional checkSelect.
 * They access the public fields directly rather than looking them up by name.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SlipsThatContainProDetails$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails> {

  private com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails slipsThatContainProDetails$$0;

  public SlipsThatContainProDetails$$Parcelable(com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails slipsThatContainProDetails$$2) {
    slipsThatContainProDetails$$0 = slipsThatContainProDetails$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(slipsThatContainProDetails$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails slipsThatContainProDetails, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(slipsThatContainProDetails);
    // An instance already written in this pass is sent as its key alone, so read returns the same
    // reference.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      // The new key is written ahead of the fields so read can tell a first occurrence from a
      // back-reference.
      parcel$$0.writeInt(identityMap$$0.put(slipsThatContainProDetails));
      parcel$$0.writeString(slipsThatContainProDetails.Customer);
      parcel$$0.writeString(slipsThatContainProDetails.OrderlineNo);
      parcel$$0.writeString(slipsThatContainProDetails.SlipNumber);
      // checkSelect is a nullable Integer, so a marker int comes first: -1 for null, or 1 followed
      // by the value. For example, 5 is written as 1 then 5, and null as -1 alone.
      if (slipsThatContainProDetails.checkSelect == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        // Unboxing here cannot meet null, because the null case was handled in the branch above.
        parcel$$0.writeInt(slipsThatContainProDetails.checkSelect);
      }
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails getParcel() {
    return slipsThatContainProDetails$$0;
  }

  public static final Parcelable.Creator<SlipsThatContainProDetails$$Parcelable> CREATOR = new Parcelable.Creator<SlipsThatContainProDetails$$Parcelable>() {
    @Override
    public SlipsThatContainProDetails$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new SlipsThatContainProDetails$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public SlipsThatContainProDetails$$Parcelable[] newArray(int size) {
      return new SlipsThatContainProDetails$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // A reserved key means the instance is still being built, so reading stops rather than
        // returning it.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails) identityMap$$1.get(identity$$1);
    }
    // The empty instance is registered before its fields are read, so any reference back to it
    // resolves to this object.
    int reservation$$0 = identityMap$$1.reserve();
    com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails slipsThatContainProDetails;
    slipsThatContainProDetails  = new com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails();
    identityMap$$1.put(reservation$$0, slipsThatContainProDetails);
    slipsThatContainProDetails.Customer = parcel$$1.readString();
    slipsThatContainProDetails.OrderlineNo = parcel$$1.readString();
    slipsThatContainProDetails.SlipNumber = parcel$$1.readString();
    // The marker is read first; a negative marker yields null without reading a second int, and
    // otherwise the next int is the value. So the pair 1, 5 becomes Integer 5, and -1 becomes
    // null, replacing the field's default of 0.
    slipsThatContainProDetails.checkSelect = parcel$$1.readInt() < 0 ? null : Integer.valueOf(parcel$$1.readInt());
    // The instance is stored under the key read from the parcel for later back-references.
    identityMap$$1.put(identity$$1, slipsThatContainProDetails);
    return slipsThatContainProDetails;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
