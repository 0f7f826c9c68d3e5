/*
 * Moves a GetCountListMainSockResponse, with its CountListItem list, into an Android Parcel and
 * back, setting and reading private fields through InjectionUtil reflection. writeToParcel and
 * CREATOR.createFromParcel begin with an empty IdentityCollection and call the static write and
 * read, which pass that same collection on to the CountListItem and ModelStateClass wrappers. An
 * int identity key precedes each object, so a second reference to an instance costs only its key.
 * The list is sent as a count (-1 for null) followed by its items, and the read sequence Counts,
 * status_code, Message, success, isAPIError, ModelState, isTokenExpired must match the write
 * sequence exactly.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetCountListMainSockResponse$$Parcelable
    implements Parcelable, ParcelWrapper<GetCountListMainSockResponse>
{

  /**
   * The response this wrapper carries; getParcel returns it.
   */
  private GetCountListMainSockResponse getCountListMainSockResponse;

  public GetCountListMainSockResponse$$Parcelable(GetCountListMainSockResponse response) {
    getCountListMainSockResponse = response;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(getCountListMainSockResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(GetCountListMainSockResponse response, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // A result of -1 means the instance is new to this pass.
    int key = identityCollection .getKey(response);
    if (key != (-1)) {
      // Only the key is written for an instance already in the parcel; read resolves it to the
      // same object.
      parcel .writeInt(key);
    } else {
      // The new key goes out before any field so read can register the instance before nested
      // values refer to it.
      parcel .writeInt(identityCollection .put(response));
      // A count of -1 encodes a null list; an empty list instead writes 0.
      if ((InjectionUtil.<java.util.List<com.galrivex.nzs.dto.CountListItem>>getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.CountListItem>>(), com.galrivex.nzs.model.entities.response.GetCountListMainSockResponse.class, response, "Counts")) == null) {
        parcel .writeInt(-1);
      } else {
        // The size tells read how many CountListItem records follow; e.g. three items write 3 and
        // then three records.
        parcel .writeInt(InjectionUtil.<java.util.List<com.galrivex.nzs.dto.CountListItem>>getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.CountListItem>>(), com.galrivex.nzs.model.entities.response.GetCountListMainSockResponse.class, response, "Counts").size());
        for (com.galrivex.nzs.dto.CountListItem countListItem : InjectionUtil.<java.util.List<com.galrivex.nzs.dto.CountListItem>>getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.CountListItem>>(), com.galrivex.nzs.model.entities.response.GetCountListMainSockResponse.class, response, "Counts")) {
          // Items go through their wrapper with the shared collection, so a duplicate item is
          // written fully once and later by key.
          com.galrivex.nzs.dto.CountListItem$$Parcelable.write(countListItem, parcel, flags, identityCollection);
        }
      }
      parcel .writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "status_code"));
      parcel .writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "Message"));
      // Boolean fields are written as 1 or 0.
      parcel .writeInt((InjectionUtil.<java.lang.Boolean>getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "success")).booleanValue() ? 1 : 0);
      parcel .writeInt((InjectionUtil.<java.lang.Boolean>getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isAPIError")).booleanValue() ? 1 : 0);
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.<com.galrivex.nzs.dto.ModelStateClass>getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "ModelState"), parcel, flags, identityCollection);
      parcel .writeInt((InjectionUtil.<java.lang.Boolean>getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isTokenExpired")).booleanValue() ? 1 : 0);
    }
  }

  @Override
  public GetCountListMainSockResponse getParcel() {
    return getCountListMainSockResponse;
  }

  public static final Parcelable.Creator<GetCountListMainSockResponse$$Parcelable> CREATOR = new Parcelable.Creator<GetCountListMainSockResponse$$Parcelable>() {


    public GetCountListMainSockResponse$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh collection, matching writeToParcel's, keeps key numbering the same on both sides.
      return new GetCountListMainSockResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public GetCountListMainSockResponse$$Parcelable[] newArray(int size) {
      return new GetCountListMainSockResponse$$Parcelable[size];
    }

  }
  ;

  /**
   * Yields the instance for the next key, reusing one built earlier in this pass or constructing a
   * new one from the parcel.
   */
  public static GetCountListMainSockResponse read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel .readInt();
    GetCountListMainSockResponse response;
    if (identityCollection .containsKey(identity)) {
      // The key is reserved only while its object is being filled, so reaching it here means a
      // cycle and reading stops.
      if (identityCollection .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      response = ((GetCountListMainSockResponse) identityCollection .get(identity));
    } else {
      // The reserved slot holds the empty instance until its fields are read, so a nested
      // reference back to it is caught.
      int reserve = identityCollection .reserve();
      response = new GetCountListMainSockResponse();
      identityCollection .put(reserve, response);
      java.util.ArrayList<com.galrivex.nzs.dto.CountListItem> arrayList;
      int size = parcel .readInt();
      // A negative count yields null, while 0 yields an empty ArrayList.
      if (size < 0) {
        arrayList = null;
      } else {
        // The list is rebuilt as an ArrayList sized to the count, whatever List type was written.
        arrayList = new java.util.ArrayList<com.galrivex.nzs.dto.CountListItem>(size);
        for (int index = 0; index < size; index++) {
          arrayList .add((com.galrivex.nzs.dto.CountListItem) com.galrivex.nzs.dto.CountListItem$$Parcelable.read(parcel, identityCollection));
        }
      }
      // Counts is read first because write placed it ahead of the base fields.
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.GetCountListMainSockResponse.class, response, "Counts", arrayList);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "status_code", parcel .readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "Message", parcel .readString());
      // Any int other than 1 reads as false.
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "success", (parcel .readInt()==1));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isAPIError", (parcel .readInt()==1));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel, identityCollection));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isTokenExpired", (parcel .readInt()==1));
      // The completed instance is stored under its parcel key so later references return it.
      identityCollection .put(identity, response);
    }
    return response;
  }

  @Override
  public int describeContents() {
    // 0 indicates no file descriptors in the contents.
    return 0;
  }

}
