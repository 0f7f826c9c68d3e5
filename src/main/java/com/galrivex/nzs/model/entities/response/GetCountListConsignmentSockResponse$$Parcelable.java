/*
 * Serializes a GetCountListConsignmentSockResponse to an Android Parcel and back, including its
 * list of CountListItem entries, by reflective field access through InjectionUtil. writeToParcel
 * and CREATOR.createFromParcel each create a new IdentityCollection and delegate to the static
 * write and read, which share that collection with the nested CountListItem and ModelStateClass
 * wrappers. Each object is preceded by an identity key, so a repeated instance is written once and
 * then only by key. The list is framed by a leading count, with -1 standing for null, and read
 * must consume Counts, status_code, Message, success, isAPIError, ModelState, isTokenExpired in
 * that same order.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetCountListConsignmentSockResponse$$Parcelable
    implements Parcelable, ParcelWrapper<GetCountListConsignmentSockResponse>
{

  /**
   * The wrapped response returned by getParcel and written by writeToParcel.
   */
  private GetCountListConsignmentSockResponse getCountListConsignmentSockResponse;

  public GetCountListConsignmentSockResponse$$Parcelable(GetCountListConsignmentSockResponse response) {
    getCountListConsignmentSockResponse = response;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(getCountListConsignmentSockResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(GetCountListConsignmentSockResponse response, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey returns -1 if this instance has not been written yet in this pass.
    int key = identityCollection .getKey(response);
    if (key != (-1)) {
      // A repeat reference writes only the earlier key; read maps it back to the same instance.
      parcel .writeInt(key);
    } else {
      // put assigns and returns a new key, which must precede the fields so read can register the
      // object first.
      parcel .writeInt(identityCollection .put(response));
      // A null list is marked by a count of -1, distinct from an empty list, which writes 0.
      if ((InjectionUtil.<java.util.List<com.galrivex.nzs.dto.CountListItem>>getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.CountListItem>>(), com.galrivex.nzs.model.entities.response.GetCountListConsignmentSockResponse.class, response, "Counts")) == null) {
        parcel .writeInt(-1);
      } else {
        // The count lets read size the list and know how many item records follow; e.g. a two-item
        // list writes 2, then two CountListItem records.
        parcel .writeInt(InjectionUtil.<java.util.List<com.galrivex.nzs.dto.CountListItem>>getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.CountListItem>>(), com.galrivex.nzs.model.entities.response.GetCountListConsignmentSockResponse.class, response, "Counts").size());
        for (com.galrivex.nzs.dto.CountListItem countListItem : InjectionUtil.<java.util.List<com.galrivex.nzs.dto.CountListItem>>getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.CountListItem>>(), com.galrivex.nzs.model.entities.response.GetCountListConsignmentSockResponse.class, response, "Counts")) {
          // Each item carries its own identity key, so an item appearing twice in the list is
          // written in full only once.
          com.galrivex.nzs.dto.CountListItem$$Parcelable.write(countListItem, parcel, flags, identityCollection);
        }
      }
      parcel .writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "status_code"));
      parcel .writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "Message"));
      // Booleans are stored as 1 or 0.
      parcel .writeInt((InjectionUtil.<java.lang.Boolean>getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "success")).booleanValue() ? 1 : 0);
      parcel .writeInt((InjectionUtil.<java.lang.Boolean>getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isAPIError")).booleanValue() ? 1 : 0);
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.<com.galrivex.nzs.dto.ModelStateClass>getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "ModelState"), parcel, flags, identityCollection);
      parcel .writeInt((InjectionUtil.<java.lang.Boolean>getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isTokenExpired")).booleanValue() ? 1 : 0);
    }
  }

  @Override
  public GetCountListConsignmentSockResponse getParcel() {
    return getCountListConsignmentSockResponse;
  }

  public static final Parcelable.Creator<GetCountListConsignmentSockResponse$$Parcelable> CREATOR = new Parcelable.Creator<GetCountListConsignmentSockResponse$$Parcelable>() {


    public GetCountListConsignmentSockResponse$$Parcelable createFromParcel(Parcel parcel) {
      // The new collection mirrors the one writeToParcel used, so keys match between the two
      // sides.
      return new GetCountListConsignmentSockResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public GetCountListConsignmentSockResponse$$Parcelable[] newArray(int size) {
      return new GetCountListConsignmentSockResponse$$Parcelable[size];
    }

  }
  ;

  /**
   * Returns the instance for the next key: either one already rebuilt in this pass, or a new one
   * read from the parcel.
   */
  public static GetCountListConsignmentSockResponse read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel .readInt();
    GetCountListConsignmentSockResponse response;
    if (identityCollection .containsKey(identity)) {
      // A reserved key means that object is still being built; meeting it again is a reference
      // cycle, so reading aborts.
      if (identityCollection .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      response = ((GetCountListConsignmentSockResponse) identityCollection .get(identity));
    } else {
      // Holding the empty instance in a reserved slot while its fields are read lets nested reads
      // detect a reference back to it.
      int reserve = identityCollection .reserve();
      response = new GetCountListConsignmentSockResponse();
      identityCollection .put(reserve, response);
      java.util.ArrayList<com.galrivex.nzs.dto.CountListItem> arrayList;
      int size = parcel .readInt();
      // Any negative count restores null; 0 gives an empty ArrayList, so null and empty survive
      // the round trip as different values.
      if (size < 0) {
        arrayList = null;
      } else {
        // Whatever List type was written, it comes back as an ArrayList presized to the count.
        arrayList = new java.util.ArrayList<com.galrivex.nzs.dto.CountListItem>(size);
        for (int index = 0; index < size; index++) {
          arrayList .add((com.galrivex.nzs.dto.CountListItem) com.galrivex.nzs.dto.CountListItem$$Parcelable.read(parcel, identityCollection));
        }
      }
      // The list must be read before the base fields because write emitted it first.
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.GetCountListConsignmentSockResponse.class, response, "Counts", arrayList);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "status_code", parcel .readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "Message", parcel .readString());
      // Only 1 reads as true.
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "success", (parcel .readInt()==1));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isAPIError", (parcel .readInt()==1));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel, identityCollection));
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isTokenExpired", (parcel .readInt()==1));
      // The finished instance is filed under its parcel key so later references resolve to it.
      identityCollection .put(identity, response);
    }
    return response;
  }

  @Override
  public int describeContents() {
    // 0 signals no file descriptors among the contents.
    return 0;
  }

}
