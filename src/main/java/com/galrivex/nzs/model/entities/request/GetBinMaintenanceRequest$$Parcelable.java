/*
 * Carries a GetBinMaintenanceRequest through an Android Parcel. writeToParcel calls the static
 * write, which emits an IdentityCollection key and then seven strings fetched by name from the
 * private fields. CREATOR.createFromParcel calls read, which takes the key. If the key names an
 * object already built it returns that object; if not, it creates one and sets the same seven
 * fields in the same order. The string order in write and read is the only thing tying each value
 * to its field, so the two must change together.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetBinMaintenanceRequest$$Parcelable
    implements Parcelable, ParcelWrapper<GetBinMaintenanceRequest>
{

  /**
   * The wrapped request, fixed by the constructor and handed back as is by getParcel.
   */
  private GetBinMaintenanceRequest getBinMaintenanceRequest$$0;
  /**
   * Android unmarshals through a static field named exactly CREATOR; each createFromParcel starts
   * a new IdentityCollection, so keys are local to one parcel.
   */
  public final static Parcelable.Creator<GetBinMaintenanceRequest$$Parcelable>CREATOR = new Creator<GetBinMaintenanceRequest$$Parcelable>() {


    public GetBinMaintenanceRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new GetBinMaintenanceRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    public GetBinMaintenanceRequest$$Parcelable[] newArray(int size) {
      return new GetBinMaintenanceRequest$$Parcelable[size] ;
    }

  }
  ;

  public GetBinMaintenanceRequest$$Parcelable(GetBinMaintenanceRequest getBinMaintenanceRequest$$2) {
    getBinMaintenanceRequest$$0 = getBinMaintenanceRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new collection per call, so the identity lookup in write begins with no entries.
    write(getBinMaintenanceRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(GetBinMaintenanceRequest getBinMaintenanceRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    // A result other than -1 means this instance already went out through the same collection;
    // only its key is written, so read can hand back the earlier object.
    int identity$$0 = identityCollection$$0.getKey(getBinMaintenanceRequest$$1);
    if (identity$$0 != (-1)) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // The instance is registered for a new key, which is written before the fields. The field
      // order is webId, bin1, bin2, bin, stockRoomCode, email, userCode, which is not the order
      // the fields are declared in. read must match this order and not the declarations. Null
      // fields go out as null strings.
      identity$$0 = identityCollection$$0 .put(getBinMaintenanceRequest$$1);
      parcel$$1 .writeInt(identity$$0);
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, GetBinMaintenanceRequest.class, getBinMaintenanceRequest$$1, "webId"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, GetBinMaintenanceRequest.class, getBinMaintenanceRequest$$1, "bin1"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, GetBinMaintenanceRequest.class, getBinMaintenanceRequest$$1, "bin2"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, GetBinMaintenanceRequest.class, getBinMaintenanceRequest$$1, "bin"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, GetBinMaintenanceRequest.class, getBinMaintenanceRequest$$1, "stockRoomCode"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, GetBinMaintenanceRequest.class, getBinMaintenanceRequest$$1, "email"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, GetBinMaintenanceRequest.class, getBinMaintenanceRequest$$1, "userCode"));
    }
  }

  @Override
  public GetBinMaintenanceRequest getParcel() {
    return getBinMaintenanceRequest$$0;
  }

  public int describeContents() {
    return  0;
  }

  public static GetBinMaintenanceRequest read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
    // The key written first by write; a key already present means this object was rebuilt earlier
    // in the same read.
    int identity$$1 = parcel$$3 .readInt();
    if (identityCollection$$2 .containsKey(identity$$1)) {
      // A reserved key is an instance whose fields are still being read; read throws instead of
      // returning a partly filled object.
      if (identityCollection$$2 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((GetBinMaintenanceRequest) identityCollection$$2 .get(identity$$1));
    } else {
      // The empty instance is stored under a reserved slot before any field is read, so a
      // reference back to it during filling is caught by the check above. It needs the no-arg
      // constructor.
      int key$$0 = identityCollection$$2 .reserve();
      GetBinMaintenanceRequest getBinMaintenanceRequest$$0 = new GetBinMaintenanceRequest();
      identityCollection$$2 .put(key$$0, getBinMaintenanceRequest$$0);
      InjectionUtil.setField(GetBinMaintenanceRequest.class, getBinMaintenanceRequest$$0, "webId", parcel$$3 .readString());
      // Each readString pairs with the writeString at the same position in write; swapping two
      // lines here would silently put, for example, bin2's value into bin1.
      InjectionUtil.setField(GetBinMaintenanceRequest.class, getBinMaintenanceRequest$$0, "bin1", parcel$$3 .readString());
      InjectionUtil.setField(GetBinMaintenanceRequest.class, getBinMaintenanceRequest$$0, "bin2", parcel$$3 .readString());
      InjectionUtil.setField(GetBinMaintenanceRequest.class, getBinMaintenanceRequest$$0, "bin", parcel$$3 .readString());
      InjectionUtil.setField(GetBinMaintenanceRequest.class, getBinMaintenanceRequest$$0, "stockRoomCode", parcel$$3 .readString());
      InjectionUtil.setField(GetBinMaintenanceRequest.class, getBinMaintenanceRequest$$0, "email", parcel$$3 .readString());
      InjectionUtil.setField(GetBinMaintenanceRequest.class, getBinMaintenanceRequest$$0, "userCode", parcel$$3 .readString());
      // Registering under the parcel's key makes later references to it in this read return this
      // same instance.
      identityCollection$$2 .put(identity$$1, getBinMaintenanceRequest$$0);
      return getBinMaintenanceRequest$$0;
    }
  }

}
