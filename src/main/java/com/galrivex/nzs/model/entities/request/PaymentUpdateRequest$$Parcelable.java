/*
 * Lets a PaymentUpdateRequest travel through an Android Parcel. The write carries an identity
 * number, then the OrderDetail list, then the OrderHeader, PaymentId and OrderId. Read must
 * consume them in that same order. The list and the header are delegated to
 * OrderDetailClass$$Parcelable and OrderHeaderClass$$Parcelable, which receive the same identity
 * map. An object reached through both the list and the header is therefore written once and
 * restored as one object.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.OrderDetailClass;
import com.galrivex.nzs.dto.OrderDetailClass$$Parcelable;
import com.galrivex.nzs.dto.OrderHeaderClass;
import com.galrivex.nzs.dto.OrderHeaderClass$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentUpdateRequest$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.PaymentUpdateRequest> {

  /**
   * The wrapped request, returned by getParcel without copying.
   */
  private com.galrivex.nzs.model.entities.request.PaymentUpdateRequest paymentUpdateRequest$$0;

  public PaymentUpdateRequest$$Parcelable(com.galrivex.nzs.model.entities.request.PaymentUpdateRequest paymentUpdateRequest$$2) {
    paymentUpdateRequest$$0 = paymentUpdateRequest$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // One identity map per top-level write; it is passed to every nested write below.
    write(paymentUpdateRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.request.PaymentUpdateRequest paymentUpdateRequest$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means this request has not been written with this map yet.
    int identity$$0 = identityMap$$0.getKey(paymentUpdateRequest$$1);
    if (identity$$0 != -1) {
      // A repeated request is sent as its identity only, which read turns back into the earlier
      // instance.
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(paymentUpdateRequest$$1));
      // A null OrderDetail list is sent as -1, distinct from an empty list's 0.
      if (InjectionUtil.<List<OrderDetailClass>>getField(new InjectionUtil.GenericType<List<OrderDetailClass>>(), PaymentUpdateRequest.class, paymentUpdateRequest$$1, "OrderDetail") == null) {
        parcel$$1.writeInt(-1);
      } else {
        // For example, two detail lines write 2, then two OrderDetailClass records.
        parcel$$1.writeInt(InjectionUtil.<List<OrderDetailClass>>getField(new InjectionUtil.GenericType<List<OrderDetailClass>>(), PaymentUpdateRequest.class, paymentUpdateRequest$$1, "OrderDetail").size());
        for (OrderDetailClass orderDetailClass$$0: InjectionUtil.<List<OrderDetailClass>>getField(new InjectionUtil.GenericType<List<OrderDetailClass>>(), PaymentUpdateRequest.class, paymentUpdateRequest$$1, "OrderDetail")) {
          // Sharing the identity map lets a detail object that appears more than once be written
          // as a back-reference.
          OrderDetailClass$$Parcelable.write(orderDetailClass$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // The header is written after the whole detail list. read must decode the list first, or the
      // header would be read from the detail bytes.
      OrderHeaderClass$$Parcelable.write(InjectionUtil.<OrderHeaderClass>getField(OrderHeaderClass.class, PaymentUpdateRequest.class, paymentUpdateRequest$$1, "OrderHeader"), parcel$$1, flags$$0, identityMap$$0);
      // Fields are fetched by their exact, capitalised names; renaming a field in
      // PaymentUpdateRequest means updating these strings and those in read.
      parcel$$1.writeString(InjectionUtil.<String>getField(String.class, PaymentUpdateRequest.class, paymentUpdateRequest$$1, "PaymentId"));
      parcel$$1.writeString(InjectionUtil.<String>getField(String.class, PaymentUpdateRequest.class, paymentUpdateRequest$$1, "OrderId"));
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.request.PaymentUpdateRequest getParcel() {
    return paymentUpdateRequest$$0;
  }

  public static final Parcelable.Creator<PaymentUpdateRequest$$Parcelable> CREATOR = new Parcelable.Creator<PaymentUpdateRequest$$Parcelable>() {

    @Override
    public PaymentUpdateRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A fresh identity map per unparcel, matching writeToParcel.
      return new PaymentUpdateRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public PaymentUpdateRequest$$Parcelable[] newArray(int size) {
      return new PaymentUpdateRequest$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.request.PaymentUpdateRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    com.galrivex.nzs.model.entities.request.PaymentUpdateRequest paymentUpdateRequest$$3;
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // An identity that is still only reserved means an object refers to itself before it is
      // built, so reading fails with ParcelerRuntimeException.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.request.PaymentUpdateRequest) identityMap$$1.get(identity$$1);
    }
    // The request is registered before any nested read, so nested objects are read against the
    // same identity map that write used.
    int reservation$$0 = identityMap$$1.reserve();
    paymentUpdateRequest$$3 = new com.galrivex.nzs.model.entities.request.PaymentUpdateRequest();
    identityMap$$1.put(reservation$$0, paymentUpdateRequest$$3);
    // -1 leaves OrderDetail null, 0 gives an empty list, and a count such as 2 reads exactly two
    // detail records.
    int int$$0 = parcel$$3.readInt();
    ArrayList<OrderDetailClass> arrayList$$0 = null;
    if (int$$0 >= 0) {
      arrayList$$0 = new ArrayList<OrderDetailClass>(int$$0);
      for (int iter$$0 = 0; iter$$0 < int$$0; iter$$0++) {
        OrderDetailClass orderDetailClass$$0 = OrderDetailClass$$Parcelable.read(parcel$$3, identityMap$$1);
        arrayList$$0.add(orderDetailClass$$0);
      }
    }
    // The field always receives an ArrayList or null, regardless of the List type set before
    // parcelling.
    InjectionUtil.<PaymentUpdateRequest>setField(com.galrivex.nzs.model.entities.request.PaymentUpdateRequest.class, paymentUpdateRequest$$3, "OrderDetail", arrayList$$0);
    // Must come after the detail loop and before the two strings, matching write's order.
    InjectionUtil.<PaymentUpdateRequest>setField(com.galrivex.nzs.model.entities.request.PaymentUpdateRequest.class, paymentUpdateRequest$$3, "OrderHeader", OrderHeaderClass$$Parcelable.read(parcel$$3, identityMap$$1));
    InjectionUtil.<PaymentUpdateRequest>setField(com.galrivex.nzs.model.entities.request.PaymentUpdateRequest.class, paymentUpdateRequest$$3, "PaymentId", parcel$$3.readString());
    InjectionUtil.<PaymentUpdateRequest>setField(com.galrivex.nzs.model.entities.request.PaymentUpdateRequest.class, paymentUpdateRequest$$3, "OrderId", parcel$$3.readString());
    // Recording under the parcel's identity lets later back-references resolve to this request.
    identityMap$$1.put(identity$$1, paymentUpdateRequest$$3);
    return paymentUpdateRequest$$3;
  }
}
