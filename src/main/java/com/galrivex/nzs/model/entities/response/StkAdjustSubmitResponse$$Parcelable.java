/*
 * Serializes a StkAdjustSubmitResponse into an Android Parcel and back, wrapping it for the
 * Parcelable contract. writeToParcel and the CREATOR each open a fresh IdentityCollection and call
 * the static write and read. Those pass the same collection down to the wrappers of the nested
 * item summary, lot items, stock summary and ModelState. The stream order is identity key, item
 * summary, lot flag, lot list, stock summary and status, then the inherited BaseServerResponse
 * fields, and read must consume them in exactly that order.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StkAdjustSubmitResponse$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse> {

  private com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse stkAdjustSubmitResponse$$0;

  public StkAdjustSubmitResponse$$Parcelable(com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse stkAdjustSubmitResponse$$2) {
    stkAdjustSubmitResponse$$0 = stkAdjustSubmitResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(stkAdjustSubmitResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse stkAdjustSubmitResponse, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet written in this pass; a known one is written as its
    // key alone.
    int identity$$0 = identityMap$$0.getKey(stkAdjustSubmitResponse);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      // The key is registered before any nested object is written, so a reference back to this
      // response from inside them emits only its key.
      parcel$$0.writeInt(identityMap$$0.put(stkAdjustSubmitResponse));
      // The nested item summary goes through its own wrapper with the shared collection, which
      // puts its own identity key ahead of its fields.
      com.galrivex.nzs.dto.StkAdjustItemSummary$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.StkAdjustItemSummary.class, com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse.class, stkAdjustSubmitResponse, "itemSummary"), parcel$$0, flags, identityMap$$0);
      parcel$$0.writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse.class, stkAdjustSubmitResponse, "isLotAvailable")?1:0);
      // The list carries a length prefix: -1 for a null list, otherwise its size followed by each
      // element. For example, two lots give 2 and then two lot records; an empty list gives 0 and
      // no elements, and read turns that back into an empty list rather than null.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.StkAdjustLotItemResponse>>(), com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse.class, stkAdjustSubmitResponse, "lotdetails") == null) {
        parcel$$0.writeInt(-1);
      } else {
        // The field is fetched again for the size and for the loop. Each element is cast and
        // written through the lot item wrapper with the same identity collection, so its keys
        // share this parcel's numbering.
        parcel$$0.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.StkAdjustLotItemResponse>>(), com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse.class, stkAdjustSubmitResponse, "lotdetails").size()); for (java.lang.Object object$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.StkAdjustLotItemResponse>>(), com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse.class, stkAdjustSubmitResponse, "lotdetails")) {
        com.galrivex.nzs.dto.StkAdjustLotItemResponse$$Parcelable.write(((com.galrivex.nzs.dto.StkAdjustLotItemResponse) object$$0), parcel$$0, flags, identityMap$$0);
      }
    }
      // After the list come the stock summary and the status string, then the inherited fields,
      // with booleans written as 1 or 0.
      com.galrivex.nzs.dto.StkAdjustStockSummary$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.StkAdjustStockSummary.class, com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse.class, stkAdjustSubmitResponse, "stockSummary"), parcel$$0, flags, identityMap$$0);
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse.class, stkAdjustSubmitResponse, "status"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stkAdjustSubmitResponse, "status_code"));
      parcel$$0.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stkAdjustSubmitResponse, "Message"));
      parcel$$0.writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stkAdjustSubmitResponse, "success")?1:0);
      parcel$$0.writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stkAdjustSubmitResponse, "isAPIError")?1:0);
      // ModelState is written through its wrapper at this fixed point, between isAPIError and
      // isTokenExpired, and read expects it there.
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stkAdjustSubmitResponse, "ModelState"), parcel$$0, flags, identityMap$$0);
      parcel$$0.writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stkAdjustSubmitResponse, "isTokenExpired")?1:0);
    }
  }


  @Override
  public com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse getParcel() {
    return stkAdjustSubmitResponse$$0;
  }

  public static final Parcelable.Creator<StkAdjustSubmitResponse$$Parcelable> CREATOR = new Parcelable.Creator<StkAdjustSubmitResponse$$Parcelable>() {
    @Override
    public StkAdjustSubmitResponse$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new StkAdjustSubmitResponse$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public StkAdjustSubmitResponse$$Parcelable[] newArray(int size) {
      return new StkAdjustSubmitResponse$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    // The first int is the key: either a back-reference to an instance already rebuilt in this
    // read, or a new key whose fields follow.
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // A reserved key means an instance whose construction has not finished, so reading stops
        // with ParcelerRuntimeException instead of returning it.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse) identityMap$$1.get(identity$$1);
    }
    // The empty response is reserved and registered before any nested read, so nested objects that
    // point back to it resolve to this instance.
    int reservation$$0 = identityMap$$1.reserve();
    com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse stkAdjustSubmitResponse;
    stkAdjustSubmitResponse  = new com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse();
    identityMap$$1.put(reservation$$0, stkAdjustSubmitResponse);
    // The item summary is read first because write emitted it first; each nested read consumes its
    // own key and fields from the shared stream.
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse.class, stkAdjustSubmitResponse, "itemSummary", com.galrivex.nzs.dto.StkAdjustItemSummary$$Parcelable.read(parcel$$1, identityMap$$1));
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse.class, stkAdjustSubmitResponse, "isLotAvailable", parcel$$1.readInt()==1);
    // A negative size restores a null list. Otherwise an ArrayList sized to the count is filled by
    // reading that many lot items in stream order; size 0 yields an empty list.
    int size$$6 = parcel$$1.readInt();
    java.util.List<com.galrivex.nzs.dto.StkAdjustLotItemResponse> list$$7;
    if (size$$6 < 0) {
      list$$7 = null;
    } else {
      list$$7 = new java.util.ArrayList<com.galrivex.nzs.dto.StkAdjustLotItemResponse>(size$$6);
      for (int i$$6 = 0; i$$6 < size$$6; i$$6++) {
        list$$7.add(com.galrivex.nzs.dto.StkAdjustLotItemResponse$$Parcelable.read(parcel$$1, identityMap$$1));
      }
    }

    // The list is stored only once it is complete, so the field never holds a partly read list.
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse.class, stkAdjustSubmitResponse, "lotdetails", list$$7);
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse.class, stkAdjustSubmitResponse, "stockSummary", com.galrivex.nzs.dto.StkAdjustStockSummary$$Parcelable.read(parcel$$1, identityMap$$1));
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse.class, stkAdjustSubmitResponse, "status", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stkAdjustSubmitResponse, "status_code", parcel$$1.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stkAdjustSubmitResponse, "Message", parcel$$1.readString());
    // readInt()==1 restores each boolean; any other int, 0 included, gives false.
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stkAdjustSubmitResponse, "success", parcel$$1.readInt()==1);
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stkAdjustSubmitResponse, "isAPIError", parcel$$1.readInt()==1);
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stkAdjustSubmitResponse, "ModelState", ModelStateClass$$Parcelable.read(parcel$$1, identityMap$$1));
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, stkAdjustSubmitResponse, "isTokenExpired", parcel$$1.readInt()==1);


    // The response is also stored under the key read from the parcel, which later back-references
    // in this read use.
    identityMap$$1.put(identity$$1, stkAdjustSubmitResponse);
    return stkAdjustSubmitResponse;
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel holds no file descriptors.
    return 0;
  }
}
