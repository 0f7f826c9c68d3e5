/*
 * Lets a PORecieptRequest, which holds only a list of POReceiptNo, travel through an Android
 * Parcel. The list is encoded as -1 for null, or as its size followed by each element. Elements
 * are written by POReceiptNo$$Parcelable through the same identity map that this wrapper uses. An
 * element that appears twice is written once and restored as one shared object.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.POReceiptNo;
import com.galrivex.nzs.dto.POReceiptNo$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PORecieptRequest$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.PORecieptRequest> {

  /**
   * The wrapped request, returned unchanged by getParcel.
   */
  private com.galrivex.nzs.model.entities.request.PORecieptRequest pORecieptRequest$$0;

  public PORecieptRequest$$Parcelable(com.galrivex.nzs.model.entities.request.PORecieptRequest pORecieptRequest$$2) {
    pORecieptRequest$$0 = pORecieptRequest$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity map per top-level write; the element writes below share it.
    write(pORecieptRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.request.PORecieptRequest pORecieptRequest$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 when this request has not yet been written with this map.
    int identity$$0 = identityMap$$0.getKey(pORecieptRequest$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(pORecieptRequest$$1));
      // Null is sent as -1, so read can tell a null list from an empty one, which is sent as 0.
      if (InjectionUtil.<List<POReceiptNo>>getField(new InjectionUtil.GenericType<List<POReceiptNo>>(), PORecieptRequest.class, pORecieptRequest$$1, "poRecieptNoList") == null) {
        parcel$$1.writeInt(-1);
      } else {
        // For example, a list of three receipts writes 3 here, followed by three element records.
        parcel$$1.writeInt(InjectionUtil.<List<POReceiptNo>>getField(new InjectionUtil.GenericType<List<POReceiptNo>>(), PORecieptRequest.class, pORecieptRequest$$1, "poRecieptNoList").size());
        for (POReceiptNo poReceiptNo$$0: InjectionUtil.<List<POReceiptNo>>getField(new InjectionUtil.GenericType<List<POReceiptNo>>(), PORecieptRequest.class, pORecieptRequest$$1, "poRecieptNoList")) {
          // Passing the shared identity map lets a receipt that repeats in the list be written as
          // a back-reference.
          POReceiptNo$$Parcelable.write(poReceiptNo$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.request.PORecieptRequest getParcel() {
    return pORecieptRequest$$0;
  }

  public static final Parcelable.Creator<PORecieptRequest$$Parcelable> CREATOR = new Parcelable.Creator<PORecieptRequest$$Parcelable>() {

    @Override
    public PORecieptRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Starts a new identity map, mirroring writeToParcel.
      return new PORecieptRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public PORecieptRequest$$Parcelable[] newArray(int size) {
      return new PORecieptRequest$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.request.PORecieptRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    com.galrivex.nzs.model.entities.request.PORecieptRequest pORecieptRequest$$3;
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity with no finished instance means a reference loop, so reading stops
      // with ParcelerRuntimeException.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.request.PORecieptRequest) identityMap$$1.get(identity$$1);
    }
    // The request is registered before its list is read, so the element reads, which share this
    // map, stay consistent with write's identity numbering.
    int reservation$$0 = identityMap$$1.reserve();
    pORecieptRequest$$3 = new com.galrivex.nzs.model.entities.request.PORecieptRequest();
    identityMap$$1.put(reservation$$0, pORecieptRequest$$3);
    // -1 leaves the list null; 0 gives an empty ArrayList. Any other count, such as 3, reads
    // exactly that many elements.
    int int$$0 = parcel$$3.readInt();
    ArrayList<POReceiptNo> arrayList$$0 = null;
    if (int$$0 >= 0) {
      arrayList$$0 = new ArrayList<POReceiptNo>(int$$0);
      for (int iter$$0 = 0; iter$$0 < int$$0; iter$$0++) {
        POReceiptNo poReceiptNo$$0 = POReceiptNo$$Parcelable.read(parcel$$3, identityMap$$1);
        arrayList$$0.add(poReceiptNo$$0);
      }
    }
    // The field always receives an ArrayList or null, whatever List type was originally stored.
    InjectionUtil.<PORecieptRequest>setField(com.galrivex.nzs.model.entities.request.PORecieptRequest.class, pORecieptRequest$$3, "poRecieptNoList", arrayList$$0);
    // Recording under the parcel's identity lets later back-references return this request.
    identityMap$$1.put(identity$$1, pORecieptRequest$$3);
    return pORecieptRequest$$3;
  }
}
