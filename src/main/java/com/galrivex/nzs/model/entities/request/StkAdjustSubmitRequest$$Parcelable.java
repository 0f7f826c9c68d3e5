/*
 * Writes a StkAdjustSubmitRequest, including its list of LotItem objects, into an Android Parcel
 * and rebuilds it from one. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and call the static write or read. Those methods pass the same map down to
 * LotItem$$Parcelable for every list element. An instance already met in the same parcel is sent
 * as its key only. The ten strings and the list sit in one fixed order that read must follow
 * exactly.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StkAdjustSubmitRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest>
{

  /**
   * The request this wrapper carries, set by the constructor and returned unchanged by getParcel.
   */
  private com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest stkAdjustSubmitRequest$$0;

  public StkAdjustSubmitRequest$$Parcelable(com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest stkAdjustSubmitRequest) {
    stkAdjustSubmitRequest$$0 = stkAdjustSubmitRequest;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(stkAdjustSubmitRequest$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest stkAdjustSubmitRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means the instance is new to this map; any other key means it was written earlier in this
    // parcel, and only that key is repeated.
    int identity = identityMap.getKey(stkAdjustSubmitRequest);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Four strings come first (reference, signQty, stkrCode, webId), then the lotData list, then
      // six more strings. This is not the declaration order, and read repeats this exact sequence.
      parcel.writeInt(identityMap.put(stkAdjustSubmitRequest));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "reference"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "signQty"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "stkrCode"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "webId"));
      // The list is written as a count followed by its elements, with -1 standing for a null list.
      // For example, null writes -1, an empty list writes 0, and a list of 3 lots writes 3
      // followed by three LotItem records.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.LotItem>>(), com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "lotData") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.LotItem>>(), com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "lotData").size());
        for (com.galrivex.nzs.dto.LotItem lotItem : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.LotItem>>(), com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "lotData")) {
          // Each element goes through LotItem$$Parcelable.write with the same flags and the same
          // identity map, so keys are drawn from one collection across the request and all of its
          // lots.
          com.galrivex.nzs.dto.LotItem$$Parcelable.write(lotItem, parcel, flags, identityMap);
        }
      }
      // The remaining strings start right after the last LotItem record. read can only find them
      // if it consumes exactly as many elements as the count says.
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "referenceTypeId"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "narrative"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "movementQty"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "reasonCodeId"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "email"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "userCode"));
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest getParcel() {
    return stkAdjustSubmitRequest$$0;
  }

  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest$$Parcelable createFromParcel(Parcel parcel) {
      // Starts reading with an empty map, so keys can only refer to objects inside this parcel.
      return new com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the finished instance. If the key is still reserved, the data refers
    // back into an object being built, and read throws rather than return it half filled.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest) identityMap.get(identity));
      }
    } else {
      // The key is reserved and the empty instance is put under it before any string or list
      // element is read. This keeps the object registered in the map, under construction, while
      // the LotItem reads share that map.
      int key = identityMap.reserve();
      com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest stkAdjustSubmitRequest = new com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest();
      identityMap.put(key, stkAdjustSubmitRequest);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "reference", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "signQty", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "stkrCode", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "webId", parcel.readString());
      // Reads the count written by write. A negative count restores null and 0 gives an empty
      // list, so null and empty survive the round trip as different values.
      int size = parcel.readInt();
      java.util.List<com.galrivex.nzs.dto.LotItem> list;
      if (size < 0) {
        list = null;
      } else {
        // Sized to the count up front; the rebuilt list is always an ArrayList, whatever List type
        // was written.
        list = new java.util.ArrayList<com.galrivex.nzs.dto.LotItem>(size);
        for (int i = 0; i < size; i++) {
          // Each element is read with the shared identity map, in the order it was written.
          list.add(com.galrivex.nzs.dto.LotItem$$Parcelable.read(parcel, identityMap));
        }
      }
      // lotData is set only after all its elements are read, and the six strings that follow are
      // read after the list, matching write.
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "lotData", list);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "referenceTypeId", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "narrative", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "movementQty", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "reasonCodeId", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "email", parcel.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest.class, stkAdjustSubmitRequest, "userCode", parcel.readString());
      // Stores the finished request under the key read at the start, so a later reference to that
      // key in the same parcel returns this instance.
      identityMap.put(identity, stkAdjustSubmitRequest);
      return stkAdjustSubmitRequest;
    }
  }

  @Override
  public int describeContents() {
    // Zero means the contents hold no file descriptors; only ints, strings and LotItem records are
    // written.
    return 0;
  }
}
