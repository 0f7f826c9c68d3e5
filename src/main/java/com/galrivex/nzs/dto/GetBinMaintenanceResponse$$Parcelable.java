/*
 * Moves a GetBinMaintenanceResponse across an Android Parcel and back. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read. These
 * copy private fields by name through InjectionUtil and pass the nested BinMaintenanceResponse and
 * ModelStateClass to their own wrappers with the same identity map. Each object is prefixed by an
 * integer identity, so an instance met twice is written once and restored as the same object. read
 * must consume values in exactly the order write produced them.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.model.entities.response.BaseServerResponse;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetBinMaintenanceResponse$$Parcelable
    implements Parcelable, ParcelWrapper<GetBinMaintenanceResponse>
{

  /**
   * Instance given to the constructor or rebuilt by CREATOR; getParcel returns this same
   * reference.
   */
  private GetBinMaintenanceResponse wrappedResponse;

  public GetBinMaintenanceResponse$$Parcelable(GetBinMaintenanceResponse response) {
    wrappedResponse = response;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new map per top-level write means identities are shared only with the nested objects of
    // this one call.
    write(wrappedResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(GetBinMaintenanceResponse response, Parcel parcel,
      int flags, IdentityCollection identityMap) {
    // getKey yields -1 for an object not yet recorded in this map; any other value is the key an
    // earlier write in the same call tree assigned.
    int existingIdentity = identityMap.getKey(response);
    if (existingIdentity != -1) {
      // instance already written: only store its identity
      parcel.writeInt(existingIdentity);
    } else {
      // The response is recorded before any of its fields are written, so a nested object that
      // refers back to it writes only this key instead of recursing.
      int newIdentity = identityMap.put(response);
      parcel.writeInt(newIdentity);
      // Fields are looked up by these name strings, so renaming Response or a BaseServerResponse
      // field without changing them breaks both write and read.
      BinMaintenanceResponse binMaintenanceResponse = InjectionUtil.getField(BinMaintenanceResponse.class, GetBinMaintenanceResponse.class, response, "Response");
      BinMaintenanceResponse$$Parcelable.write(binMaintenanceResponse, parcel, flags, identityMap);
      String status_code = InjectionUtil.getField(String.class, BaseServerResponse.class, response, "status_code");
      parcel.writeString(status_code);
      String message = InjectionUtil.getField(String.class, BaseServerResponse.class, response, "Message");
      parcel.writeString(message);
      Boolean success = InjectionUtil.getField(boolean.class, BaseServerResponse.class, response, "success");
      // Booleans go out as ints: true writes 1, false writes 0.
      parcel.writeInt(success.booleanValue() ? 1 : 0);
      Boolean isAPIError = InjectionUtil.getField(boolean.class, BaseServerResponse.class, response, "isAPIError");
      parcel.writeInt(isAPIError.booleanValue() ? 1 : 0);
      ModelStateClass modelState = InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, response, "ModelState");
      ModelStateClass$$Parcelable.write(modelState, parcel, flags, identityMap);
      Boolean isTokenExpired = InjectionUtil.getField(boolean.class, BaseServerResponse.class, response, "isTokenExpired");
      parcel.writeInt(isTokenExpired.booleanValue() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel carries no special contents such as file descriptors.
    return 0;
  }

  @Override
  public GetBinMaintenanceResponse getParcel() {
    return wrappedResponse;
  }

  public static final Parcelable.Creator<GetBinMaintenanceResponse$$Parcelable> CREATOR = new Parcelable.Creator<GetBinMaintenanceResponse$$Parcelable>() {
    public GetBinMaintenanceResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new GetBinMaintenanceResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public GetBinMaintenanceResponse$$Parcelable[] newArray(int size) {
      return new GetBinMaintenanceResponse$$Parcelable[size];
    }
  };

  public static GetBinMaintenanceResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity refers either to an object already rebuilt from this parcel or to one whose
    // construction is still under way further up the stack.
    if (identityMap.containsKey(identity)) {
      // A reserved entry is an instance whose fields are still being read, so it cannot be
      // returned and read stops with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (GetBinMaintenanceResponse) identityMap.get(identity);
    } else {
      // The empty instance is placed in the map before its fields are read, matching write, which
      // records before emitting fields.
      int reservedIdentity = identityMap.reserve();
      GetBinMaintenanceResponse response = new GetBinMaintenanceResponse();
      identityMap.put(reservedIdentity, response);
      // Reads follow the write order exactly: Response, status_code, Message, success, isAPIError,
      // ModelState, isTokenExpired; reordering either side alone shifts every later value.
      BinMaintenanceResponse binMaintenanceResponse = BinMaintenanceResponse$$Parcelable.read(parcel, identityMap);
      InjectionUtil.setField(GetBinMaintenanceResponse.class, response, "Response", binMaintenanceResponse);
      String status_code = parcel.readString();
      InjectionUtil.setField(BaseServerResponse.class, response, "status_code", status_code);
      String message = parcel.readString();
      InjectionUtil.setField(BaseServerResponse.class, response, "Message", message);
      // Only 1 reads as true; 0 or any other int gives false.
      boolean success = parcel.readInt() == 1;
      InjectionUtil.setField(BaseServerResponse.class, response, "success", success);
      boolean isAPIError = parcel.readInt() == 1;
      InjectionUtil.setField(BaseServerResponse.class, response, "isAPIError", isAPIError);
      ModelStateClass modelState = ModelStateClass$$Parcelable.read(parcel, identityMap);
      InjectionUtil.setField(BaseServerResponse.class, response, "ModelState", modelState);
      boolean isTokenExpired = parcel.readInt() == 1;
      InjectionUtil.setField(BaseServerResponse.class, response, "isTokenExpired", isTokenExpired);
      // The finished instance is also stored under the identity read from the parcel, so later
      // references to that key resolve to this same object.
      identityMap.put(identity, response);
      return response;
    }
  }
}
