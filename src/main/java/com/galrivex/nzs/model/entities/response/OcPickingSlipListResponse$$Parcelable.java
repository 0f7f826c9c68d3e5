/*
 * Lets an OcPickingSlipListResponse pass through an Android Parcel. Its fields are read and
 * written by name with Parceler's InjectionUtil. writeToParcel and CREATOR each open a new
 * IdentityCollection and pass it to write or read. Both methods hand it on to the
 * PickingSlipListItem and ModelStateClass wrappers, so an object repeated within one pass is
 * written once and afterwards only by key. The order is status_code, pickingSlips, isAPIError,
 * sucess, ModelState, message, LastRow, isTokenExpired, and read must match it value for value.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.PickingSlipListItem;
import com.galrivex.nzs.dto.PickingSlipListItem$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OcPickingSlipListResponse$$Parcelable implements Parcelable, ParcelWrapper<OcPickingSlipListResponse> {
  private OcPickingSlipListResponse ocPickingSlipListResponse;

  public OcPickingSlipListResponse$$Parcelable(OcPickingSlipListResponse response) {
    this.ocPickingSlipListResponse = response;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each write starts a new collection, so duplicate references are merged only inside this
    // parcel.
    write(ocPickingSlipListResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(OcPickingSlipListResponse response, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
    // -1 means not yet seen. Any other value is the key assigned earlier, and writing just that
    // key avoids copying the response twice.
    int identity = identityCollection.getKey(response);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(response));
      parcel.writeString(InjectionUtil.getField(String.class, OcPickingSlipListResponse.class, response, "status_code"));
      // A size of -1 marks a null list and 0 marks an empty one, so the two stay distinct after
      // reading. For example, three slips write 3 followed by three PickingSlipListItem records.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<PickingSlipListItem>>(), OcPickingSlipListResponse.class, response, "pickingSlips") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<PickingSlipListItem>>(), OcPickingSlipListResponse.class, response, "pickingSlips").size());
        for (PickingSlipListItem item : InjectionUtil.getField(new InjectionUtil.GenericType<List<PickingSlipListItem>>(), OcPickingSlipListResponse.class, response, "pickingSlips")) {
          PickingSlipListItem$$Parcelable.write(item, parcel, flags, identityCollection);
        }
      }
      // Booleans are written as 1 or 0; read treats only 1 as true.
      parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, OcPickingSlipListResponse.class, response, "isAPIError")).booleanValue() ? 1 : 0);
      parcel.writeString(InjectionUtil.getField(String.class, OcPickingSlipListResponse.class, response, "sucess"));
      // Reuses the shared collection, so a ModelStateClass already written in this pass appears as
      // its key only.
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, OcPickingSlipListResponse.class, response, "ModelState"), parcel, flags, identityCollection);
      parcel.writeString(InjectionUtil.getField(String.class, OcPickingSlipListResponse.class, response, "message"));
      parcel.writeString(InjectionUtil.getField(String.class, OcPickingSlipListResponse.class, response, "LastRow"));
      parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, OcPickingSlipListResponse.class, response, "isTokenExpired")).booleanValue() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public OcPickingSlipListResponse getParcel() {
    return ocPickingSlipListResponse;
  }

  public static final Creator<OcPickingSlipListResponse$$Parcelable> CREATOR = new Creator<OcPickingSlipListResponse$$Parcelable>() {
    @Override
    public OcPickingSlipListResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new OcPickingSlipListResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public OcPickingSlipListResponse$$Parcelable[] newArray(int size) {
      return new OcPickingSlipListResponse$$Parcelable[size];
    }
  };

  public static OcPickingSlipListResponse read(android.os.Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A key already present returns the instance built earlier in this pass. If that key is merely
    // reserved, the object is still under construction and the read stops with an exception.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OcPickingSlipListResponse) identityCollection.get(identity);
    }
    // The empty instance is registered before its fields are read, so nested items that refer back
    // to it can resolve.
    int key = identityCollection.reserve();
    OcPickingSlipListResponse response = new OcPickingSlipListResponse();
    identityCollection.put(key, response);
    InjectionUtil.setField(OcPickingSlipListResponse.class, response, "status_code", parcel.readString());
    List<PickingSlipListItem> list;
    int size = parcel.readInt();
    // Any negative size restores null. Otherwise a list presized to size is filled with exactly
    // that many items, read one after another.
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<PickingSlipListItem>(size);
      for (int i = 0; i < size; i++) {
        PickingSlipListItem item;
        item = (PickingSlipListItem) PickingSlipListItem$$Parcelable.read(parcel, identityCollection);
        list.add(item);
      }
    }
    InjectionUtil.setField(OcPickingSlipListResponse.class, response, "pickingSlips", list);
    InjectionUtil.setField(OcPickingSlipListResponse.class, response, "isAPIError", parcel.readInt() == 1);
    InjectionUtil.setField(OcPickingSlipListResponse.class, response, "sucess", parcel.readString());
    InjectionUtil.setField(OcPickingSlipListResponse.class, response, "ModelState", ModelStateClass$$Parcelable.read(parcel, identityCollection));
    InjectionUtil.setField(OcPickingSlipListResponse.class, response, "message", parcel.readString());
    InjectionUtil.setField(OcPickingSlipListResponse.class, response, "LastRow", parcel.readString());
    InjectionUtil.setField(OcPickingSlipListResponse.class, response, "isTokenExpired", parcel.readInt() == 1);
    // Files the completed response under the key taken from the parcel, so later references to
    // that key return this instance.
    identityCollection.put(identity, response);
    return response;
  }
}
