/*
 * Converts an ItemMainListOutstandingResponse to and from an Android Parcel through the Parceler
 * library, and wraps one instance as a Parcelable. writeToParcel and CREATOR each create an
 * IdentityCollection for the static write and read. That collection is passed to the
 * ItemMainListOutstandingInfo and ModelStateClass converters, so an object reached twice in one
 * parcel is written once and restored as one instance. Items and LastRow are package-private, so
 * they are accessed directly. The fields inherited from BaseServerResponse still go through
 * InjectionUtil reflection. Field order must match between write and read.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import com.galrivex.nzs.dto.ItemMainListOutstandingInfo;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItemMainListOutstandingResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse>
{

  /**
   * The wrapped response; getParcel returns this reference unchanged.
   */
  private com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse itemMainListOutstandingResponse$$0;

  public ItemMainListOutstandingResponse$$Parcelable(com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse itemMainListOutstandingResponse$$2) {
    itemMainListOutstandingResponse$$0 = itemMainListOutstandingResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write gets a fresh identity collection.
    write(itemMainListOutstandingResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes an identity key, then the fields only if this collection has not seen the object; a
   * repeated object becomes just its earlier key.
   */
  public static void write(com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse itemMainListOutstandingResponse$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an unseen object.
    int identity$$0 = identityMap$$0 .getKey(itemMainListOutstandingResponse$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The new key goes out ahead of the fields so the reader can register the instance before
      // nested reads.
      parcel$$1.writeInt(identityMap$$0 .put(itemMainListOutstandingResponse$$1));
      // A null list is encoded as -1; otherwise the size is written, followed by one record per
      // element. For example, three items write 3 and then three ItemMainListOutstandingInfo
      // records, while an empty list writes 0.
      if (itemMainListOutstandingResponse$$1 .Items == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(itemMainListOutstandingResponse$$1 .Items.size());
        for (ItemMainListOutstandingInfo itemsitem$$0 : itemMainListOutstandingResponse$$1 .Items) {
          com.galrivex.nzs.dto.ItemMainListOutstandingInfo$$Parcelable.write(itemsitem$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // LastRow follows the list, then the inherited status_code, Message, success, isAPIError,
      // ModelState and isTokenExpired, in exactly the order read expects.
      parcel$$1.writeString(itemMainListOutstandingResponse$$1 .LastRow);
      parcel$$1.writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemMainListOutstandingResponse$$1, "status_code"));
      parcel$$1.writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemMainListOutstandingResponse$$1, "Message"));
      // Booleans are written as 1 or 0.
      parcel$$1.writeInt(InjectionUtil.<java.lang.Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemMainListOutstandingResponse$$1, "success")?1:0);
      parcel$$1.writeInt(InjectionUtil.<java.lang.Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemMainListOutstandingResponse$$1, "isAPIError")?1:0);
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.<com.galrivex.nzs.dto.ModelStateClass>getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemMainListOutstandingResponse$$1, "ModelState"), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeInt(InjectionUtil.<java.lang.Boolean>getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemMainListOutstandingResponse$$1, "isTokenExpired")?1:0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse getParcel() {
    return itemMainListOutstandingResponse$$0;
  }

  /**
   * Reads a key. A known, finished key returns the existing instance; otherwise a new response is
   * built and filled in write's order.
   */
  public static com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key still reserved means that instance is being built, so it cannot be returned and
      // reading stops.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse) identityMap$$1 .get(identity$$1));
    } else {
      // The new object is registered under a reserved key before its fields are read, so nested
      // data pointing back to it gets the same object.
      int realIdentity$$0 = identityMap$$1 .reserve();
      com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse itemMainListOutstandingResponse$$3 = new com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse();
      identityMap$$1 .put(realIdentity$$0, itemMainListOutstandingResponse$$3);
      List<com.galrivex.nzs.dto.ItemMainListOutstandingInfo> list$$0;
      int count$$0 = parcel$$2.readInt();
      // A negative count, as written for a null list, restores null; zero restores an empty list.
      if (count$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<com.galrivex.nzs.dto.ItemMainListOutstandingInfo>(count$$0);
        for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
          list$$0 .add(com.galrivex.nzs.dto.ItemMainListOutstandingInfo$$Parcelable.read(parcel$$2, identityMap$$1));
        }
      }
      // Direct assignment works because Items and LastRow are package-private and this converter
      // is in the same package.
      itemMainListOutstandingResponse$$3 .Items = list$$0;
      itemMainListOutstandingResponse$$3 .LastRow = parcel$$2.readString();
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemMainListOutstandingResponse$$3, "status_code", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemMainListOutstandingResponse$$3, "Message", parcel$$2.readString());
      boolean success$$0;
      // Only 1 maps to true; any other int is false.
      success$$0 = parcel$$2.readInt() == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemMainListOutstandingResponse$$3, "success", success$$0);
      boolean isAPIError$$0;
      isAPIError$$0 = parcel$$2.readInt() == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemMainListOutstandingResponse$$3, "isAPIError", isAPIError$$0);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemMainListOutstandingResponse$$3, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$2, identityMap$$1));
      boolean isTokenExpired$$0;
      isTokenExpired$$0 = parcel$$2.readInt() == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemMainListOutstandingResponse$$3, "isTokenExpired", isTokenExpired$$0);
      // Stored under the parcel's key so later references return this instance.
      identityMap$$1 .put(identity$$1, itemMainListOutstandingResponse$$3);
      return itemMainListOutstandingResponse$$3;
    }
  }

  @Override
  public int describeContents() {
    // The content has no file descriptors.
    return 0;
  }

  /**
   * The static CREATOR that Android uses to rebuild the wrapper from a parcel.
   */
  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse$$Parcelable[size];
    }

    @Override
    public com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A fresh identity collection per top-level read, matching writeToParcel.
      return new com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
  ;
}
