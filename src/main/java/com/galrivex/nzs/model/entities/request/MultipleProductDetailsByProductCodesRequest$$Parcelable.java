/*
 * Converts a MultipleProductDetailsByProductCodesRequest to an Android Parcel and back. The parcel
 * holds an identity int, then the codes, sequence and customerNo strings. The static write and
 * read carry a shared IdentityCollection. An instance already written is emitted as its identity
 * only, and on reading that identity yields the object built the first time. writeToParcel and
 * createFromParcel each begin with an empty collection, so shared references are tracked only
 * within one parcel.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MultipleProductDetailsByProductCodesRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.MultipleProductDetailsByProductCodesRequest>
{

  /**
   * The wrapped request. getParcel hands back this reference unchanged.
   */
  private com.galrivex.nzs.model.entities.request.MultipleProductDetailsByProductCodesRequest multipleProductDetailsByProductCodesRequest;

  public MultipleProductDetailsByProductCodesRequest$$Parcelable(com.galrivex.nzs.model.entities.request.MultipleProductDetailsByProductCodesRequest request) {
    multipleProductDetailsByProductCodesRequest = request;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(multipleProductDetailsByProductCodesRequest, parcel, flags, new IdentityCollection());
  }

  /**
   * Suppose the same request is written twice with one identityMap. The first call writes identity
   * k and the three strings, and the second writes only k. read then returns one object for both.
   */
  public static void write(com.galrivex.nzs.model.entities.request.MultipleProductDetailsByProductCodesRequest request, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(request);
    // An instance already written is referenced by its identity only
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    identity = identityMap.put(request);
    parcel.writeInt(identity);
    // The fields are unlabelled in the parcel, so read must use this same order. If read took
    // customerNo first, the value written as codes would land in customerNo. The name strings must
    // also match the private fields exactly.
    parcel.writeString(InjectionUtil.getField(String.class, MultipleProductDetailsByProductCodesRequest.class, request, "codes"));
    parcel.writeString(InjectionUtil.getField(String.class, MultipleProductDetailsByProductCodesRequest.class, request, "sequence"));
    parcel.writeString(InjectionUtil.getField(String.class, MultipleProductDetailsByProductCodesRequest.class, request, "customerNo"));
  }

  @Override
  public com.galrivex.nzs.model.entities.request.MultipleProductDetailsByProductCodesRequest getParcel() {
    return multipleProductDetailsByProductCodesRequest;
  }

  public static final Parcelable.Creator<MultipleProductDetailsByProductCodesRequest$$Parcelable> CREATOR = new Parcelable.Creator<MultipleProductDetailsByProductCodesRequest$$Parcelable>() {


    @Override
    public MultipleProductDetailsByProductCodesRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new MultipleProductDetailsByProductCodesRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public MultipleProductDetailsByProductCodesRequest$$Parcelable[] newArray(int size) {
      return new MultipleProductDetailsByProductCodesRequest$$Parcelable[size];
    }
  };

  /**
   * A finished identity returns the cached request. A reserved identity is still being built in
   * this read, so the read throws.
   */
  public static com.galrivex.nzs.model.entities.request.MultipleProductDetailsByProductCodesRequest read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MultipleProductDetailsByProductCodesRequest) identityMap.get(identity);
    }
    // Reserve a slot first so nested reads can detect instance loops
    int reservation = identityMap.reserve();
    com.galrivex.nzs.model.entities.request.MultipleProductDetailsByProductCodesRequest request = new com.galrivex.nzs.model.entities.request.MultipleProductDetailsByProductCodesRequest();
    identityMap.put(reservation, request);
    InjectionUtil.setField(MultipleProductDetailsByProductCodesRequest.class, request, "codes", parcel.readString());
    InjectionUtil.setField(MultipleProductDetailsByProductCodesRequest.class, request, "sequence", parcel.readString());
    InjectionUtil.setField(MultipleProductDetailsByProductCodesRequest.class, request, "customerNo", parcel.readString());
    // Maps the parcel's identity to the completed request for any later reference.
    identityMap.put(identity, request);
    return request;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
