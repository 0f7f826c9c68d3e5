/*
 * Lets an OcConfirmOrderLinesResponse pass through an Android Parcel. Its seven fields are read
 * and written by name with Parceler's InjectionUtil. writeToParcel and CREATOR each begin a new
 * IdentityCollection, which write and read share with the ModelStateClass wrapper. The field order
 * is pickingSlipNumber, status_code, isAPIError, sucess, ModelState, message, isTokenExpired. read
 * must follow that order exactly, because a Parcel holds no field names.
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

public class OcConfirmOrderLinesResponse$$Parcelable implements Parcelable, ParcelWrapper<OcConfirmOrderLinesResponse> {
  private OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse;

  public OcConfirmOrderLinesResponse$$Parcelable(OcConfirmOrderLinesResponse response) {
    this.ocConfirmOrderLinesResponse = response;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A fresh collection per call means identity sharing covers only this one parcel.
    write(ocConfirmOrderLinesResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(OcConfirmOrderLinesResponse response, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
    // A result other than -1 means this response was already written in the current pass, so only
    // its key goes out.
    int identity = identityCollection.getKey(response);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new key goes out first; read registers the rebuilt object under it.
      parcel.writeInt(identityCollection.put(response));
      // All fields are declared on this class itself, so every lookup uses
      // OcConfirmOrderLinesResponse.class.
      parcel.writeString(InjectionUtil.getField(String.class, OcConfirmOrderLinesResponse.class, response, "pickingSlipNumber"));
      parcel.writeString(InjectionUtil.getField(String.class, OcConfirmOrderLinesResponse.class, response, "status_code"));
      // true is written as 1 and false as 0; read counts only 1 as true.
      parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, OcConfirmOrderLinesResponse.class, response, "isAPIError")).booleanValue() ? 1 : 0);
      // sucess is a String, so it is written with writeString, which also carries null.
      parcel.writeString(InjectionUtil.getField(String.class, OcConfirmOrderLinesResponse.class, response, "sucess"));
      // Delegates to the ModelStateClass wrapper with the same collection, so a shared instance is
      // written once.
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, OcConfirmOrderLinesResponse.class, response, "ModelState"), parcel, flags, identityCollection);
      parcel.writeString(InjectionUtil.getField(String.class, OcConfirmOrderLinesResponse.class, response, "message"));
      parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, OcConfirmOrderLinesResponse.class, response, "isTokenExpired")).booleanValue() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public OcConfirmOrderLinesResponse getParcel() {
    return ocConfirmOrderLinesResponse;
  }

  public static final Creator<OcConfirmOrderLinesResponse$$Parcelable> CREATOR = new Creator<OcConfirmOrderLinesResponse$$Parcelable>() {
    @Override
    public OcConfirmOrderLinesResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new OcConfirmOrderLinesResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public OcConfirmOrderLinesResponse$$Parcelable[] newArray(int size) {
      return new OcConfirmOrderLinesResponse$$Parcelable[size];
    }
  };

  public static OcConfirmOrderLinesResponse read(android.os.Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // An identity seen before returns the existing instance. If that identity is only reserved,
    // the object is still being built, and the read fails to avoid a loop.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OcConfirmOrderLinesResponse) identityCollection.get(identity);
    }
    // Registering the instance before its fields are filled lets nested reads that refer back to
    // it resolve.
    int key = identityCollection.reserve();
    OcConfirmOrderLinesResponse response = new OcConfirmOrderLinesResponse();
    identityCollection.put(key, response);
    InjectionUtil.setField(OcConfirmOrderLinesResponse.class, response, "pickingSlipNumber", parcel.readString());
    InjectionUtil.setField(OcConfirmOrderLinesResponse.class, response, "status_code", parcel.readString());
    InjectionUtil.setField(OcConfirmOrderLinesResponse.class, response, "isAPIError", parcel.readInt() == 1);
    InjectionUtil.setField(OcConfirmOrderLinesResponse.class, response, "sucess", parcel.readString());
    InjectionUtil.setField(OcConfirmOrderLinesResponse.class, response, "ModelState", ModelStateClass$$Parcelable.read(parcel, identityCollection));
    InjectionUtil.setField(OcConfirmOrderLinesResponse.class, response, "message", parcel.readString());
    InjectionUtil.setField(OcConfirmOrderLinesResponse.class, response, "isTokenExpired", parcel.readInt() == 1);
    // Stores the completed response under the key written by write.
    identityCollection.put(identity, response);
    return response;
  }
}
