/*
 * Lets a NearestLocationsResponse travel through an Android Parcel by copying its fields one by
 * one with Parceler's InjectionUtil. writeToParcel and CREATOR each create a new
 * IdentityCollection and pass it to the static write or read. That same collection then goes down
 * into the NearestLocation and ModelStateClass wrappers. Within one pass, an object met a second
 * time is written only as its key. read must take values in exactly the order write puts them:
 * location list, status_code, Message, success, isAPIError, ModelState, isTokenExpired.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.NearestLocation;
import com.galrivex.nzs.dto.NearestLocation$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NearestLocationsResponse$$Parcelable implements Parcelable, ParcelWrapper<NearestLocationsResponse> {
  private NearestLocationsResponse nearestLocationsResponse;

  public NearestLocationsResponse$$Parcelable(NearestLocationsResponse response) {
    this.nearestLocationsResponse = response;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Because each call starts its own collection, repeated references are merged only inside this
    // one write, never across separate parcels.
    write(nearestLocationsResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(NearestLocationsResponse response, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey returns -1 for an object not yet seen in this pass. For an object already seen, only
    // its key is written, and read maps that key back to the instance it already built.
    int identity = identityCollection.getKey(response);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(response));
      // A null list is written as size -1 so that read can tell it apart from an empty list, which
      // is written as 0. For example, two locations give 2 followed by two NearestLocation
      // records, while null gives -1 and nothing after it.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<NearestLocation>>(), NearestLocationsResponse.class, response, "NearestLocations") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<NearestLocation>>(), NearestLocationsResponse.class, response, "NearestLocations").size());
        for (NearestLocation location : InjectionUtil.getField(new InjectionUtil.GenericType<List<NearestLocation>>(), NearestLocationsResponse.class, response, "NearestLocations")) {
          NearestLocation$$Parcelable.write(location, parcel, flags, identityCollection);
        }
      }
      // These fields are declared on BaseServerResponse, so InjectionUtil must look them up
      // through that class.
      parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, response, "status_code"));
      parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, response, "Message"));
      // Booleans are written as ints, 1 for true and 0 for false. read counts only 1 as true.
      parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, response, "success")).booleanValue() ? 1 : 0);
      parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, response, "isAPIError")).booleanValue() ? 1 : 0);
      // The shared collection lets a ModelStateClass already written in this pass appear again as
      // just its key.
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, response, "ModelState"), parcel, flags, identityCollection);
      parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, response, "isTokenExpired")).booleanValue() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public NearestLocationsResponse getParcel() {
    return nearestLocationsResponse;
  }

  public static final Creator<NearestLocationsResponse$$Parcelable> CREATOR = new Creator<NearestLocationsResponse$$Parcelable>() {
    @Override
    public NearestLocationsResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new NearestLocationsResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public NearestLocationsResponse$$Parcelable[] newArray(int size) {
      return new NearestLocationsResponse$$Parcelable[size];
    }
  };

  public static NearestLocationsResponse read(android.os.Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known key means this object was already read in this pass. If the key is still only
    // reserved, the object's construction has not finished, so the pass stops with an exception
    // instead of returning a half-built instance.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NearestLocationsResponse) identityCollection.get(identity);
    }
    // The instance is registered under a reserved key before its fields are read, so nested reads
    // that point back to it find an entry.
    int key = identityCollection.reserve();
    NearestLocationsResponse response = new NearestLocationsResponse();
    identityCollection.put(key, response);
    List<NearestLocation> list;
    int size = parcel.readInt();
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<NearestLocation>(size);
      for (int i = 0; i < size; i++) {
        NearestLocation location;
        location = (NearestLocation) NearestLocation$$Parcelable.read(parcel, identityCollection);
        list.add(location);
      }
    }
    InjectionUtil.setField(NearestLocationsResponse.class, response, "NearestLocations", list);
    InjectionUtil.setField(BaseServerResponse.class, response, "status_code", parcel.readString());
    InjectionUtil.setField(BaseServerResponse.class, response, "Message", parcel.readString());
    InjectionUtil.setField(BaseServerResponse.class, response, "success", parcel.readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, response, "isAPIError", parcel.readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, response, "ModelState", ModelStateClass$$Parcelable.read(parcel, identityCollection));
    InjectionUtil.setField(BaseServerResponse.class, response, "isTokenExpired", parcel.readInt() == 1);
    // Records the finished object under the key read from the parcel, so later references with
    // that key return this same instance.
    identityCollection.put(identity, response);
    return response;
  }
}
