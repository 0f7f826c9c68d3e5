/*
 * Moves a GetContractorByNameRequest through an Android Parcel. writeToParcel hands the object to
 * the static write, which emits an IdentityCollection key followed by the ContractorName and
 * StockRoomCode strings, read by field name. CREATOR.createFromParcel calls read, which takes the
 * key. It either returns the instance already built for it or builds a new one and sets the two
 * fields in the same order. write and read must keep the same sequence.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetContractorByNameRequest$$Parcelable
    implements Parcelable, ParcelWrapper<GetContractorByNameRequest>
{

  /**
   * The wrapped request; stored by the constructor and returned unchanged by getParcel.
   */
  private GetContractorByNameRequest getContractorByNameRequest$$0;
  /**
   * Android looks up this field by the exact name CREATOR; each createFromParcel uses its own new
   * IdentityCollection.
   */
  public final static Parcelable.Creator<GetContractorByNameRequest$$Parcelable>CREATOR = new Creator<GetContractorByNameRequest$$Parcelable>() {


    public GetContractorByNameRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new GetContractorByNameRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    public GetContractorByNameRequest$$Parcelable[] newArray(int size) {
      return new GetContractorByNameRequest$$Parcelable[size] ;
    }

  }
  ;

  public GetContractorByNameRequest$$Parcelable(GetContractorByNameRequest getContractorByNameRequest$$2) {
    getContractorByNameRequest$$0 = getContractorByNameRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh collection here means write's identity lookup starts empty for this call.
    write(getContractorByNameRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(GetContractorByNameRequest getContractorByNameRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    // Anything other than -1 means the instance was already written through this collection, so
    // just its key is sent and read resolves it to the earlier object.
    int identity$$0 = identityCollection$$0.getKey(getContractorByNameRequest$$1);
    if (identity$$0 != (-1)) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // A new key is issued and written, then ContractorName and StockRoomCode in that order; a
      // null name goes out as a null string and comes back as null.
      identity$$0 = identityCollection$$0 .put(getContractorByNameRequest$$1);
      parcel$$1 .writeInt(identity$$0);
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, GetContractorByNameRequest.class, getContractorByNameRequest$$1, "ContractorName"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, GetContractorByNameRequest.class, getContractorByNameRequest$$1, "StockRoomCode"));
    }
  }

  @Override
  public GetContractorByNameRequest getParcel() {
    return getContractorByNameRequest$$0;
  }

  public int describeContents() {
    return  0;
  }

  public static GetContractorByNameRequest read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
    // The key from write; if the collection already holds it, the object was built earlier in this
    // read.
    int identity$$1 = parcel$$3 .readInt();
    if (identityCollection$$2 .containsKey(identity$$1)) {
      // A reserved key is an instance still being filled in, and read throws rather than return it
      // half-built.
      if (identityCollection$$2 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((GetContractorByNameRequest) identityCollection$$2 .get(identity$$1));
    } else {
      // The empty instance is stored under a reserved slot before its two fields are read; this
      // uses the no-arg constructor.
      int key$$0 = identityCollection$$2 .reserve();
      GetContractorByNameRequest getContractorByNameRequest$$0 = new GetContractorByNameRequest();
      identityCollection$$2 .put(key$$0, getContractorByNameRequest$$0);
      InjectionUtil.setField(GetContractorByNameRequest.class, getContractorByNameRequest$$0, "ContractorName", parcel$$3 .readString());
      InjectionUtil.setField(GetContractorByNameRequest.class, getContractorByNameRequest$$0, "StockRoomCode", parcel$$3 .readString());
      // Registering under the parcel's key lets later references to it in this read return this
      // instance.
      identityCollection$$2 .put(identity$$1, getContractorByNameRequest$$0);
      return getContractorByNameRequest$$0;
    }
  }

}
