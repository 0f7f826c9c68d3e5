/*
 * Wraps a WholeOrderReceiptRequest so Android can pass it through a Parcel, writing its three
 * strings (order number, user code and email) in a fixed order and reading them back into a new
 * instance. writeToParcel and CREATOR.createFromParcel each open a fresh IdentityCollection for
 * the static write and read. Each record starts with an int identity, so a repeated instance is
 * written once and restored as the same object. Fields are reached by name through InjectionUtil.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WholeOrderReceiptRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest>
{

  /**
   * The wrapped request, returned as is by getParcel.
   */
  private com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest wholeOrderReceiptRequest$$0;

  public WholeOrderReceiptRequest$$Parcelable(com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest wholeOrderReceiptRequest$$2) {
    wholeOrderReceiptRequest$$0 = wholeOrderReceiptRequest$$2;
  }

  @Override
  public int describeContents() {
    // Zero means no file descriptors travel in the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(wholeOrderReceiptRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest wholeOrderReceiptRequest$$1, Parcel parcel$$2, int flags$$2, IdentityCollection identityMap$$2) {
    // getKey gives -1 for an instance not yet written through this collection.
    int identity$$2 = identityMap$$2.getKey(wholeOrderReceiptRequest$$1);
      if (identity$$2 != -1) {
      // A repeat is written as its identity alone, and read returns the earlier instance for it.
      parcel$$2.writeInt(identity$$2);
    } else {
      parcel$$2.writeInt(identityMap$$2.put(wholeOrderReceiptRequest$$1));
      // The three strings are written as drporderno, userCode, useremail; read uses the same
      // order. A null string survives the round trip as null.
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest.class, wholeOrderReceiptRequest$$1, "drporderno"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest.class, wholeOrderReceiptRequest$$1, "userCode"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest.class, wholeOrderReceiptRequest$$1, "useremail"));
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest getParcel() {
    return wholeOrderReceiptRequest$$0;
  }

  public static com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest read(Parcel parcel$$3, IdentityCollection identityMap$$3) {
    com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest wholeOrderReceiptRequest$$3;
    int identity$$3 = parcel$$3.readInt();
    // An identity already in the map means this object was read before in the same parcel.
    if (identityMap$$3.containsKey(identity$$3)) {
      // A reserved identity belongs to an object still being read, so the read throws instead of
      // returning it half-built.
      if (identityMap$$3.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest)identityMap$$3.get(identity$$3));
    } else {
      // The key is bound before fields are read so a nested reference to this object would resolve
      // to it.
      int key$$2 = identityMap$$3.reserve();
      // Needs WholeOrderReceiptRequest to keep its no-argument constructor.
      wholeOrderReceiptRequest$$3 = new com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest();
      identityMap$$3.put(key$$2, wholeOrderReceiptRequest$$3);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest.class, wholeOrderReceiptRequest$$3, "drporderno", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest.class, wholeOrderReceiptRequest$$3, "userCode", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest.class, wholeOrderReceiptRequest$$3, "useremail", parcel$$3.readString());
      // Registering under the parcel's identity lets later repeat records return this instance.
      identityMap$$3.put(identity$$3, wholeOrderReceiptRequest$$3);
      return wholeOrderReceiptRequest$$3;
    }
  }

  /**
   * Android looks up this public static field to recreate the wrapper.
   */
  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest$$Parcelable>() {

    public com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest$$Parcelable createFromParcel(Parcel parcel$$1) {
      // A fresh IdentityCollection mirrors the one writeToParcel uses.
      return new com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    public com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest$$Parcelable[size];
    }
  };
}
