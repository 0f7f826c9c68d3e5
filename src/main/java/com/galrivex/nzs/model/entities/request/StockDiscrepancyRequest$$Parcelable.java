/*
 * Wraps a StockDiscrepancyRequest so Android can pass it through a Parcel, flattening its eight
 * String fields in a fixed order and rebuilding a new instance from them on the other side.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to
 * the static write and read. Other wrappers can call write and read directly with a shared
 * collection when this object is nested inside theirs. Each record begins with an int identity,
 * and an instance already seen in the same collection is written as that identity alone and read
 * back as the same object. Fields are reached by name through InjectionUtil, so the model's field
 * names and this order must stay in step.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StockDiscrepancyRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest>
{

  /**
   * The wrapped request, kept as the reference given; getParcel returns it unchanged and
   * writeToParcel serialises it.
   */
  private com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest stockDiscrepancyRequest$$0;

  public StockDiscrepancyRequest$$Parcelable(com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest stockDiscrepancyRequest$$2) {
    stockDiscrepancyRequest$$0 = stockDiscrepancyRequest$$2;
  }

  @Override
  public int describeContents() {
    // Zero declares that the flattened contents hold no file descriptors or other special objects.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection per call keeps identities local to this one parcel.
    write(stockDiscrepancyRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest stockDiscrepancyRequest$$1, Parcel parcel$$2, int flags$$2, IdentityCollection identityMap$$2) {
    // getKey returns -1 when this instance has not yet been written through the current
    // collection.
    int identity$$2 = identityMap$$2.getKey(stockDiscrepancyRequest$$1);
      if (identity$$2 != -1) {
      // A repeat instance is written as its identity only, with no fields, so read hands back the
      // object it built earlier instead of a second copy.
      parcel$$2.writeInt(identity$$2);
    } else {
      // put registers the instance and returns its new identity, written ahead of the fields so
      // read can bind the rebuilt object to the same key.
      parcel$$2.writeInt(identityMap$$2.put(stockDiscrepancyRequest$$1));
      // The eight strings go out in this exact order, and read repeats it. writeString accepts
      // null, and readString returns null for it. The names are looked up reflectively, so
      // renaming a field in StockDiscrepancyRequest without changing these strings fails only at
      // run time.
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$1, "ContractorName"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$1, "StockCount"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$1, "ItemCode"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$1, "Email"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$1, "Sequence"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$1, "StockRoomCode"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$1, "CustomerNo"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$1, "ContractorBarcode"));
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest getParcel() {
    return stockDiscrepancyRequest$$0;
  }

  /**
   * Reads one record produced by write. It reads the identity int and, for an unseen identity,
   * reads the eight strings in write order into a new instance.
   */
  public static com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest read(Parcel parcel$$3, IdentityCollection identityMap$$3) {
    com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest stockDiscrepancyRequest$$3;
    int identity$$3 = parcel$$3.readInt();
    if (identityMap$$3.containsKey(identity$$3)) {
      // A reserved identity belongs to an object whose fields are still being read, so returning
      // it would hand out a half-built object; deserialisation stops with an exception instead.
      if (identityMap$$3.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest)identityMap$$3.get(identity$$3));
    } else {
      // The key is claimed and bound before any field is read, so a nested reference to this
      // object met during reading resolves to it.
      int key$$2 = identityMap$$3.reserve();
      // Depends on StockDiscrepancyRequest keeping a no-argument constructor.
      stockDiscrepancyRequest$$3 = new com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest();
      identityMap$$3.put(key$$2, stockDiscrepancyRequest$$3);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$3, "ContractorName", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$3, "StockCount", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$3, "ItemCode", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$3, "Email", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$3, "Sequence", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$3, "StockRoomCode", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$3, "CustomerNo", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest.class, stockDiscrepancyRequest$$3, "ContractorBarcode", parcel$$3.readString());
      // Binding under the identity read from the parcel lets later records carrying that number
      // return this same instance.
      identityMap$$3.put(identity$$3, stockDiscrepancyRequest$$3);
      return stockDiscrepancyRequest$$3;
    }
  }

  /**
   * Android looks up this public static field by name to recreate the wrapper on the receiving
   * side.
   */
  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest$$Parcelable>() {

    public com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest$$Parcelable createFromParcel(Parcel parcel$$1) {
      // The empty IdentityCollection matches the fresh one writeToParcel starts with, so
      // identities line up between the two sides.
      return new com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    public com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest$$Parcelable[] newArray(int size) {
      // Every element of the returned array starts as null.
      return new com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest$$Parcelable[size];
    }
  };
}
