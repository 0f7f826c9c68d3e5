/*
 * Converts an OcConfirmOrderLinesRequest to an Android Parcel and back. The parcel holds an
 * identity int followed by eight strings, always in the same order: password, iMVInvoice,
 * cartoons, userEmail, weightUOM, dispatchMode, drpOrderNo, chargeCode. The static write and read
 * share an IdentityCollection. A repeated instance is written as its identity only, and read
 * returns the object already built for that identity. writeToParcel and CREATOR.createFromParcel
 * each start a new collection, so references are resolved only within a single parcel.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OcConfirmOrderLinesRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest>
{

  /**
   * The wrapped request. getParcel returns this exact reference.
   */
  private com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest ocConfirmOrderLinesRequest;

  public OcConfirmOrderLinesRequest$$Parcelable(com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest request) {
    ocConfirmOrderLinesRequest = request;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(ocConfirmOrderLinesRequest, parcel, flags, new IdentityCollection());
  }

  /**
   * This order, not the field declaration order in OcConfirmOrderLinesRequest, fixes the parcel
   * layout, so read must list the same eight names in the same sequence. Moving one line here
   * alone would shift every later value into the wrong field. Strings written as null read back as
   * null.
   */
  public static void write(com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest request, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(request);
    // An instance already written is referenced by its identity only
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    identity = identityMap.put(request);
    parcel.writeInt(identity);
    parcel.writeString(InjectionUtil.getField(String.class, OcConfirmOrderLinesRequest.class, request, "password"));
    parcel.writeString(InjectionUtil.getField(String.class, OcConfirmOrderLinesRequest.class, request, "iMVInvoice"));
    parcel.writeString(InjectionUtil.getField(String.class, OcConfirmOrderLinesRequest.class, request, "cartoons"));
    parcel.writeString(InjectionUtil.getField(String.class, OcConfirmOrderLinesRequest.class, request, "userEmail"));
    parcel.writeString(InjectionUtil.getField(String.class, OcConfirmOrderLinesRequest.class, request, "weightUOM"));
    parcel.writeString(InjectionUtil.getField(String.class, OcConfirmOrderLinesRequest.class, request, "dispatchMode"));
    parcel.writeString(InjectionUtil.getField(String.class, OcConfirmOrderLinesRequest.class, request, "drpOrderNo"));
    parcel.writeString(InjectionUtil.getField(String.class, OcConfirmOrderLinesRequest.class, request, "chargeCode"));
  }

  @Override
  public com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest getParcel() {
    return ocConfirmOrderLinesRequest;
  }

  public static final Parcelable.Creator<OcConfirmOrderLinesRequest$$Parcelable> CREATOR = new Parcelable.Creator<OcConfirmOrderLinesRequest$$Parcelable>() {


    // Starts a new IdentityCollection, so identities from a different parcel never resolve here.
    @Override
    public OcConfirmOrderLinesRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new OcConfirmOrderLinesRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public OcConfirmOrderLinesRequest$$Parcelable[] newArray(int size) {
      return new OcConfirmOrderLinesRequest$$Parcelable[size];
    }
  };

  /**
   * If identity k is finished in the map, the earlier object is returned and no strings are read.
   * If k is still reserved, the object refers back to itself during construction, and the read
   * throws.
   */
  public static com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OcConfirmOrderLinesRequest) identityMap.get(identity);
    }
    // Reserve a slot first so nested reads can detect instance loops
    int reservation = identityMap.reserve();
    // Relies on the no-argument constructor of OcConfirmOrderLinesRequest. Each field is then set
    // by name, so the strings must match the private field names.
    com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest request = new com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest();
    identityMap.put(reservation, request);
    InjectionUtil.setField(OcConfirmOrderLinesRequest.class, request, "password", parcel.readString());
    InjectionUtil.setField(OcConfirmOrderLinesRequest.class, request, "iMVInvoice", parcel.readString());
    InjectionUtil.setField(OcConfirmOrderLinesRequest.class, request, "cartoons", parcel.readString());
    InjectionUtil.setField(OcConfirmOrderLinesRequest.class, request, "userEmail", parcel.readString());
    InjectionUtil.setField(OcConfirmOrderLinesRequest.class, request, "weightUOM", parcel.readString());
    InjectionUtil.setField(OcConfirmOrderLinesRequest.class, request, "dispatchMode", parcel.readString());
    InjectionUtil.setField(OcConfirmOrderLinesRequest.class, request, "drpOrderNo", parcel.readString());
    InjectionUtil.setField(OcConfirmOrderLinesRequest.class, request, "chargeCode", parcel.readString());
    // Maps the parcel's identity to the completed request so later references resolve to it.
    identityMap.put(identity, request);
    return request;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
