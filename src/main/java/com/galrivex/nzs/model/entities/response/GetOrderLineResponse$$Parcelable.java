/*
 * Converts a GetOrderLineResponse to and from an Android Parcel through the Parceler library, and
 * wraps one instance so it can be passed wherever a Parcelable is needed. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read. Those
 * share the collection with the nested NotReceivedItem and ModelStateClass converters, so an
 * object met twice in one parcel is stored once and comes back as one shared instance. Private
 * fields, including those declared on BaseServerResponse, are reached by reflection through
 * InjectionUtil. write and read must visit the fields in the same order, because the parcel holds
 * no field names.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import com.galrivex.nzs.dto.NotReceivedItem;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetOrderLineResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.GetOrderLineResponse>
{

  /**
   * The wrapped response: set once by the constructor and returned unchanged by getParcel.
   */
  private com.galrivex.nzs.model.entities.response.GetOrderLineResponse getOrderLineResponse$$0;

  public GetOrderLineResponse$$Parcelable(com.galrivex.nzs.model.entities.response.GetOrderLineResponse getOrderLineResponse$$2) {
    getOrderLineResponse$$0 = getOrderLineResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new collection on each call means identity sharing only covers this one top-level write.
    write(getOrderLineResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes an identity key first. Only the first time this collection sees an object are its
   * fields written after the key, so a repeated reference costs just one int.
   */
  public static void write(com.galrivex.nzs.model.entities.response.GetOrderLineResponse getOrderLineResponse$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet recorded in this collection.
    int identity$$0 = identityMap$$0 .getKey(getOrderLineResponse$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put records the object and returns its new key. The key is written before the fields so
      // the reader can register the instance before any nested reads.
      parcel$$1.writeInt(identityMap$$0 .put(getOrderLineResponse$$1));
      // A null list writes -1; otherwise the size is written, followed by each element. For
      // example, two items write 2 and then two NotReceivedItem records, and an empty list writes
      // 0. This keeps null and empty distinct when read back.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<NotReceivedItem>>(), com.galrivex.nzs.model.entities.response.GetOrderLineResponse.class, getOrderLineResponse$$1, "NotReceivedItems") == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt((InjectionUtil.getField(new InjectionUtil.GenericType<List<NotReceivedItem>>(), com.galrivex.nzs.model.entities.response.GetOrderLineResponse.class, getOrderLineResponse$$1, "NotReceivedItems")).size());
        for (NotReceivedItem notreceiveditemsitem$$0 : InjectionUtil.<List<NotReceivedItem>>getField(new InjectionUtil.GenericType<List<NotReceivedItem>>(), com.galrivex.nzs.model.entities.response.GetOrderLineResponse.class, getOrderLineResponse$$1, "NotReceivedItems")) {
          com.galrivex.nzs.dto.NotReceivedItem$$Parcelable.write(notreceiveditemsitem$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // From here the field order is OrderNumber, then the inherited status_code, Message,
      // success, isAPIError, ModelState and isTokenExpired, and read consumes exactly this order.
      // The inherited fields are looked up on BaseServerResponse because that is the class named
      // as declaring them.
      parcel$$1.writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.GetOrderLineResponse.class, getOrderLineResponse$$1, "OrderNumber"));
      parcel$$1.writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderLineResponse$$1, "status_code"));
      parcel$$1.writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderLineResponse$$1, "Message"));
      // Booleans are written as 1 or 0.
      parcel$$1.writeInt(InjectionUtil.<java.lang.Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderLineResponse$$1, "success")?1:0);
      parcel$$1.writeInt(InjectionUtil.<java.lang.Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderLineResponse$$1, "isAPIError")?1:0);
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.<com.galrivex.nzs.dto.ModelStateClass>getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderLineResponse$$1, "ModelState"), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeInt(InjectionUtil.<java.lang.Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderLineResponse$$1, "isTokenExpired")?1:0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.GetOrderLineResponse getParcel() {
    return getOrderLineResponse$$0;
  }

  /**
   * Reads the key that write put down. A known key returns the instance already built; otherwise a
   * new GetOrderLineResponse is created and filled in write's order.
   */
  public static com.galrivex.nzs.model.entities.response.GetOrderLineResponse read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key still marked reserved belongs to an instance that is not finished, so it cannot be
      // handed out and the read stops.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.model.entities.response.GetOrderLineResponse) identityMap$$1 .get(identity$$1));
    } else {
      // The new instance is stored under a reserved key before any field is read, so a nested item
      // that points back to this response resolves to the same object.
      int realIdentity$$0 = identityMap$$1 .reserve();
      com.galrivex.nzs.model.entities.response.GetOrderLineResponse getOrderLineResponse$$3 = new com.galrivex.nzs.model.entities.response.GetOrderLineResponse();
      identityMap$$1 .put(realIdentity$$0, getOrderLineResponse$$3);
      List<com.galrivex.nzs.dto.NotReceivedItem> list$$0;
      int count$$0 = parcel$$2.readInt();
      // Any negative count, such as the -1 written for a null list, restores null; a count of zero
      // gives an empty list.
      if (count$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<com.galrivex.nzs.dto.NotReceivedItem>(count$$0);
        for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
          list$$0 .add(com.galrivex.nzs.dto.NotReceivedItem$$Parcelable.read(parcel$$2, identityMap$$1));
        }
      }
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.GetOrderLineResponse.class, getOrderLineResponse$$3, "NotReceivedItems", list$$0);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.GetOrderLineResponse.class, getOrderLineResponse$$3, "OrderNumber", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderLineResponse$$3, "status_code", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderLineResponse$$3, "Message", parcel$$2.readString());
      boolean success$$0;
      // Only exactly 1 reads as true; any other int gives false.
      success$$0 = parcel$$2.readInt() == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderLineResponse$$3, "success", success$$0);
      boolean isAPIError$$0;
      isAPIError$$0 = parcel$$2.readInt() == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderLineResponse$$3, "isAPIError", isAPIError$$0);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderLineResponse$$3, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$2, identityMap$$1));
      boolean isTokenExpired$$0;
      isTokenExpired$$0 = parcel$$2.readInt() == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, getOrderLineResponse$$3, "isTokenExpired", isTokenExpired$$0);
      // The instance is also recorded under the key read from the parcel, so later references
      // carrying that key return it.
      identityMap$$1 .put(identity$$1, getOrderLineResponse$$3);
      return getOrderLineResponse$$3;
    }
  }

  @Override
  public int describeContents() {
    // The content holds no file descriptors, so no special flags are set.
    return 0;
  }

  /**
   * Android finds this static field to rebuild the wrapper from a parcel.
   */
  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.response.GetOrderLineResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.response.GetOrderLineResponse$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.response.GetOrderLineResponse$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.model.entities.response.GetOrderLineResponse$$Parcelable[size];
    }

    @Override
    public com.galrivex.nzs.model.entities.response.GetOrderLineResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each top-level read starts its own identity collection, matching writeToParcel.
      return new com.galrivex.nzs.model.entities.response.GetOrderLineResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
  ;
}
