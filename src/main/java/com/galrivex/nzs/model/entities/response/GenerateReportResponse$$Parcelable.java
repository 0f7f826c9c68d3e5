/*
 * Writes a GenerateReportResponse into an Android Parcel and reads it back, using InjectionUtil
 * reflection on private fields of the class and of BaseServerResponse. writeToParcel and
 * CREATOR.createFromParcel open a new IdentityCollection and delegate to the static write and
 * read, which take a caller's collection so nested objects share one identity table. Every object
 * starts with an int key; a repeat reference is written as that key alone. The read order must
 * mirror the write order field for field: Response, status_code, Message, success, isAPIError,
 * ModelState, isTokenExpired.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GenerateReportResponse$$Parcelable
    implements Parcelable, ParcelWrapper<GenerateReportResponse>
{

  /**
   * The instance this wrapper carries; getParcel hands it back.
   */
  private GenerateReportResponse generateReportResponse;

  public GenerateReportResponse$$Parcelable(GenerateReportResponse response) {
    generateReportResponse = response;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(generateReportResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(GenerateReportResponse response, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // -1 means this instance is new to the current pass.
    int key = identityCollection .getKey(response);
    if (key != (-1)) {
      // Seen before: the key alone stands in for the object, and read returns the instance it
      // already built under that key.
      parcel .writeInt(key);
    } else {
      // Registering before writing fields gives the object a key that nested values can refer back
      // to.
      parcel .writeInt(identityCollection .put(response));
      // The GenerateReport payload is written by its own wrapper with the shared collection.
      com.galrivex.nzs.dto.GenerateReport$$Parcelable.write(InjectionUtil.<com.galrivex.nzs.dto.GenerateReport>getField(com.galrivex.nzs.dto.GenerateReport.class, com.galrivex.nzs.model.entities.response.GenerateReportResponse.class, response, "Response"), parcel, flags, identityCollection);
      parcel .writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "status_code"));
      parcel .writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "Message"));
      // Booleans become ints, 1 for true and 0 for false.
      parcel .writeInt((InjectionUtil.<java.lang.Boolean>getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "success")).booleanValue() ? 1 : 0);
      parcel .writeInt((InjectionUtil.<java.lang.Boolean>getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isAPIError")).booleanValue() ? 1 : 0);
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.<com.galrivex.nzs.dto.ModelStateClass>getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "ModelState"), parcel, flags, identityCollection);
      parcel .writeInt((InjectionUtil.<java.lang.Boolean>getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isTokenExpired")).booleanValue() ? 1 : 0);
    }
  }

  @Override
  public GenerateReportResponse getParcel() {
    return generateReportResponse;
  }

  public static final Parcelable.Creator<GenerateReportResponse$$Parcelable> CREATOR = new Parcelable.Creator<GenerateReportResponse$$Parcelable>() {


    public GenerateReportResponse$$Parcelable createFromParcel(Parcel parcel) {
      // The fresh collection pairs with the one writeToParcel created, so the two sides assign the
      // same keys.
      return new GenerateReportResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public GenerateReportResponse$$Parcelable[] newArray(int size) {
      return new GenerateReportResponse$$Parcelable[size];
    }

  }
  ;

  /**
   * Resolves the next key to an instance already built in this pass, or builds a new one from the
   * following fields.
   */
  public static GenerateReportResponse read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel .readInt();
    GenerateReportResponse response;
    if (identityCollection .containsKey(identity)) {
      // A reserved key belongs to an object still under construction; reaching it again signals a
      // reference loop and aborts reading.
      if (identityCollection .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      response = ((GenerateReportResponse) identityCollection .get(identity));
    } else {
      // The instance is stored under a reserved slot before its fields are read, so a nested
      // reference to it is caught as a loop.
      int reserve = identityCollection .reserve();
      response = new GenerateReportResponse();
      identityCollection .put(reserve, response);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.GenerateReportResponse.class, response, "Response", com.galrivex.nzs.dto.GenerateReport$$Parcelable.read(parcel, identityCollection));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "status_code", parcel .readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "Message", parcel .readString());
      // Only the int 1 becomes true.
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "success", (parcel .readInt()==1));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isAPIError", (parcel .readInt()==1));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel, identityCollection));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isTokenExpired", (parcel .readInt()==1));
      // After all fields are set, the object is filed under its parcel key for later references.
      identityCollection .put(identity, response);
    }
    return response;
  }

  @Override
  public int describeContents() {
    // 0 means no file descriptors or other special contents.
    return 0;
  }

}
