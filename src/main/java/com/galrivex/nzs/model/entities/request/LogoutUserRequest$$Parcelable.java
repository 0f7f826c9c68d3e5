/*
 * Converts a LogoutUserRequest to an Android Parcel as an identity int plus the Email string, and
 * rebuilds it from that layout. write and read share an IdentityCollection. A repeated instance is
 * written as its identity alone, and read returns the object already mapped to that identity.
 * writeToParcel and CREATOR.createFromParcel each create a new collection, so references resolve
 * only inside one parcel.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LogoutUserRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.LogoutUserRequest>
{

  /**
   * The instance returned by getParcel. When the wrapper comes from CREATOR, this is the rebuilt
   * object.
   */
  private com.galrivex.nzs.model.entities.request.LogoutUserRequest logoutUserRequest;

  public LogoutUserRequest$$Parcelable(com.galrivex.nzs.model.entities.request.LogoutUserRequest request) {
    logoutUserRequest = request;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(logoutUserRequest, parcel, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.request.LogoutUserRequest request, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(request);
    // An instance already written is referenced by its identity only
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    identity = identityMap.put(request);
    parcel.writeInt(identity);
    parcel.writeString(InjectionUtil.getField(String.class, LogoutUserRequest.class, request, "Email"));
  }

  @Override
  public com.galrivex.nzs.model.entities.request.LogoutUserRequest getParcel() {
    return logoutUserRequest;
  }

  /**
   * Android finds this static field by the name CREATOR to unparcel the wrapper. newArray only
   * allocates an empty array of the requested size.
   */
  public static final Parcelable.Creator<LogoutUserRequest$$Parcelable> CREATOR = new Parcelable.Creator<LogoutUserRequest$$Parcelable>() {


    @Override
    public LogoutUserRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new LogoutUserRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LogoutUserRequest$$Parcelable[] newArray(int size) {
      return new LogoutUserRequest$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.request.LogoutUserRequest read(Parcel parcel, IdentityCollection identityMap) {
    // If identity k is already mapped and finished, the stored object is returned and no fields
    // are read. If k is only reserved, the loop check throws.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LogoutUserRequest) identityMap.get(identity);
    }
    // Reserve a slot first so nested reads can detect instance loops
    int reservation = identityMap.reserve();
    // Relies on the no-argument constructor of LogoutUserRequest.
    com.galrivex.nzs.model.entities.request.LogoutUserRequest request = new com.galrivex.nzs.model.entities.request.LogoutUserRequest();
    identityMap.put(reservation, request);
    InjectionUtil.setField(LogoutUserRequest.class, request, "Email", parcel.readString());
    identityMap.put(identity, request);
    return request;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
