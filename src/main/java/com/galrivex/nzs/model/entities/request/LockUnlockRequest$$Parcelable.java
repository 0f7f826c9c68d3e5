/*
 * Converts a LockUnlockRequest to an Android Parcel and back. The parcel holds an identity int,
 * then the poNumbers object, then the userEmail, lockUnlock and userCode strings, in that order.
 * The static write and read share an IdentityCollection. An instance met twice in one parcel is
 * therefore written once and afterwards referenced by its identity, and read returns the same
 * object for that identity. writeToParcel and CREATOR each start a fresh collection, so this
 * sharing holds only within one top-level parcel.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.PoNumbers;
import com.galrivex.nzs.dto.PoNumbers$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LockUnlockRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.LockUnlockRequest>
{

  /**
   * The wrapped request. getParcel returns this same reference, and createFromParcel fills it with
   * the rebuilt instance.
   */
  private com.galrivex.nzs.model.entities.request.LockUnlockRequest lockUnlockRequest;

  public LockUnlockRequest$$Parcelable(com.galrivex.nzs.model.entities.request.LockUnlockRequest request) {
    lockUnlockRequest = request;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(lockUnlockRequest, parcel, flags, new IdentityCollection());
  }

  /**
   * Fields are reached by name through InjectionUtil, so these strings must match the private
   * field names in LockUnlockRequest. The order must match read exactly, because the parcel
   * carries no field names. The nested PoNumbers write gets the same identityMap, so an object
   * shared between two requests keeps one identity.
   */
  public static void write(com.galrivex.nzs.model.entities.request.LockUnlockRequest request, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(request);
    // An instance already written is referenced by its identity only
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    identity = identityMap.put(request);
    parcel.writeInt(identity);
    PoNumbers$$Parcelable.write(InjectionUtil.getField(PoNumbers.class, LockUnlockRequest.class, request, "poNumbers"), parcel, flags, identityMap);
    parcel.writeString(InjectionUtil.getField(String.class, LockUnlockRequest.class, request, "userEmail"));
    parcel.writeString(InjectionUtil.getField(String.class, LockUnlockRequest.class, request, "lockUnlock"));
    parcel.writeString(InjectionUtil.getField(String.class, LockUnlockRequest.class, request, "userCode"));
  }

  @Override
  public com.galrivex.nzs.model.entities.request.LockUnlockRequest getParcel() {
    return lockUnlockRequest;
  }

  public static final Parcelable.Creator<LockUnlockRequest$$Parcelable> CREATOR = new Parcelable.Creator<LockUnlockRequest$$Parcelable>() {


    @Override
    public LockUnlockRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new LockUnlockRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LockUnlockRequest$$Parcelable[] newArray(int size) {
      return new LockUnlockRequest$$Parcelable[size];
    }
  };

  /**
   * An identity already finished in the map returns the earlier instance. One that is only
   * reserved is still being built further up this same read, so the read throws.
   */
  public static com.galrivex.nzs.model.entities.request.LockUnlockRequest read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LockUnlockRequest) identityMap.get(identity);
    }
    // Reserve a slot first so nested reads can detect instance loops
    int reservation = identityMap.reserve();
    // Relies on the no-argument constructor of LockUnlockRequest.
    com.galrivex.nzs.model.entities.request.LockUnlockRequest request = new com.galrivex.nzs.model.entities.request.LockUnlockRequest();
    identityMap.put(reservation, request);
    InjectionUtil.setField(LockUnlockRequest.class, request, "poNumbers", PoNumbers$$Parcelable.read(parcel, identityMap));
    InjectionUtil.setField(LockUnlockRequest.class, request, "userEmail", parcel.readString());
    InjectionUtil.setField(LockUnlockRequest.class, request, "lockUnlock", parcel.readString());
    InjectionUtil.setField(LockUnlockRequest.class, request, "userCode", parcel.readString());
    // Maps the identity read from the parcel to the finished object, so a later reference to it
    // resolves to this instance.
    identityMap.put(identity, request);
    return request;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
