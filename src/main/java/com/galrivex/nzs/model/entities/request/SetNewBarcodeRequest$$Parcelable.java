/*
 * Turns a SetNewBarcodeRequest into data in an Android Parcel and back, so the request can be
 * passed wherever Android expects a Parcelable. The wrapper holds one instance. writeToParcel
 * feeds it to the static write, and CREATOR.createFromParcel runs the static read and wraps what
 * comes back. Both directions carry an IdentityCollection, so an instance met a second time
 * travels as its integer key alone, and read returns the object already built for that key. The
 * four strings go out and come back in one fixed order, which write and read must keep identical.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SetNewBarcodeRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest>
{

  private com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest setNewBarcodeRequest$$0;

  public SetNewBarcodeRequest$$Parcelable(com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest setNewBarcodeRequest) {
    setNewBarcodeRequest$$0 = setNewBarcodeRequest;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection per top-level call means keys and back-references only have meaning
    // inside this single parcel write.
    write(setNewBarcodeRequest$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest setNewBarcodeRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance this map has not seen yet. Any other value means the
    // instance was already written, so only that key goes into the parcel and its fields are not
    // repeated.
    int identity = identityMap.getKey(setNewBarcodeRequest);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The key returned by put is written first, and read uses it to register the rebuilt object.
      // The fields then follow as itemCode, userEmail, barcode, userCode, which is not the
      // declaration order; read depends on this exact sequence.
      parcel.writeInt(identityMap.put(setNewBarcodeRequest));
      // Each field is fetched by its name string, so renaming a field in SetNewBarcodeRequest
      // without changing the matching strings here and in read breaks parcelling when it runs
      // rather than when it compiles.
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest.class, setNewBarcodeRequest, "itemCode"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest.class, setNewBarcodeRequest, "userEmail"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest.class, setNewBarcodeRequest, "barcode"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest.class, setNewBarcodeRequest, "userCode"));
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest getParcel() {
    return setNewBarcodeRequest$$0;
  }

  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest$$Parcelable createFromParcel(Parcel parcel) {
      // Reading also begins with an empty IdentityCollection, so keys written into some other
      // parcel can never be matched here.
      return new com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already in the map is either a fully read object, which is returned as is, or a
    // reserved slot for one still being filled. The reserved case means the data points back into
    // an unfinished object, so read stops with a ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest) identityMap.get(identity));
      }
    } else {
      // A slot is reserved and the empty instance is put under it before any field is read, so the
      // map knows about the object while it is being filled.
      int key = identityMap.reserve();
      // Relies on the no-argument constructor of SetNewBarcodeRequest. The fields are then set
      // directly by name, not through the setters.
      com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest setNewBarcodeRequest = new com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest();
      identityMap.put(key, setNewBarcodeRequest);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest.class, setNewBarcodeRequest, "itemCode", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest.class, setNewBarcodeRequest, "userEmail", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest.class, setNewBarcodeRequest, "barcode", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest.class, setNewBarcodeRequest, "userCode", parcel.readString());
      // Stores the finished object under the key read at the start, so a later occurrence of that
      // key in the same parcel resolves to this very instance.
      identityMap.put(identity, setNewBarcodeRequest);
      return setNewBarcodeRequest;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
