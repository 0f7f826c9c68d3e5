/*
 * Converts a LoginRequest to an Android Parcel as an identity int followed by the Email and
 * Password strings, and rebuilds it from the same layout. An IdentityCollection shared by write
 * and read lets an instance already seen in the same parcel be written as its identity alone and
 * read back as the same object. Each top-level writeToParcel or createFromParcel starts with an
 * empty collection.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoginRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.LoginRequest>
{

  private com.galrivex.nzs.model.entities.request.LoginRequest loginRequest;

  public LoginRequest$$Parcelable(com.galrivex.nzs.model.entities.request.LoginRequest request) {
    loginRequest = request;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(loginRequest, parcel, flags, new IdentityCollection());
  }

  /**
   * Parcel.writeString accepts null, so an unset Email or Password comes back as null. Email must
   * come before Password, matching read.
   */
  public static void write(com.galrivex.nzs.model.entities.request.LoginRequest request, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(request);
    // An instance already written is referenced by its identity only
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    identity = identityMap.put(request);
    parcel.writeInt(identity);
    parcel.writeString(InjectionUtil.getField(String.class, LoginRequest.class, request, "Email"));
    parcel.writeString(InjectionUtil.getField(String.class, LoginRequest.class, request, "Password"));
  }

  @Override
  public com.galrivex.nzs.model.entities.request.LoginRequest getParcel() {
    return loginRequest;
  }

  public static final Parcelable.Creator<LoginRequest$$Parcelable> CREATOR = new Parcelable.Creator<LoginRequest$$Parcelable>() {


    @Override
    public LoginRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new LoginRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LoginRequest$$Parcelable[] newArray(int size) {
      return new LoginRequest$$Parcelable[size];
    }
  };

  /**
   * A known identity returns the cached instance. A reserved identity is still under construction
   * in this read, so the read ends in ParcelerRuntimeException.
   */
  public static com.galrivex.nzs.model.entities.request.LoginRequest read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LoginRequest) identityMap.get(identity);
    }
    // Reserve a slot first so nested reads can detect instance loops
    int reservation = identityMap.reserve();
    com.galrivex.nzs.model.entities.request.LoginRequest request = new com.galrivex.nzs.model.entities.request.LoginRequest();
    // The new object is registered under the reservation before its fields are read, which gives
    // the reserved check above something to find.
    identityMap.put(reservation, request);
    InjectionUtil.setField(LoginRequest.class, request, "Email", parcel.readString());
    InjectionUtil.setField(LoginRequest.class, request, "Password", parcel.readString());
    // Maps the parcel's identity to the completed object for later references.
    identityMap.put(identity, request);
    return request;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
