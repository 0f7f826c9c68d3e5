/*
 * Moves a CreateOrderRequest through an Android Parcel. After the identity handle, write emits a
 * length-prefixed OrderDetail list, CompanyName, the OrderHeader, four more strings, the Courier
 * flag as an int and PaymentValue. read, reached through CREATOR, consumes these values in the
 * same order. Nested details and the header go through their own wrappers with the same
 * IdentityCollection, so an object that appears more than once is stored once and then referenced
 * by handle. Private fields are reached by name through InjectionUtil, public ones directly.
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

public class CreateOrderRequest$$Parcelable
    implements Parcelable, ParcelWrapper<CreateOrderRequest>
{

    private CreateOrderRequest createOrderRequest$$0;
    public static final Parcelable.Creator<CreateOrderRequest$$Parcelable> CREATOR = new Parcelable.Creator<CreateOrderRequest$$Parcelable>() {


        public CreateOrderRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new CreateOrderRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CreateOrderRequest$$Parcelable[] newArray(int size) {
            return new CreateOrderRequest$$Parcelable[size] ;
        }

    }
    ;

    public CreateOrderRequest$$Parcelable(CreateOrderRequest createOrderRequest$$2) {
        createOrderRequest$$0 = createOrderRequest$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(createOrderRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(CreateOrderRequest createOrderRequest, Parcel parcel, int flags, IdentityCollection identitycollection) {
        int handleId = identitycollection.getKey(createOrderRequest);
        if (handleId!= -1) {
            parcel.writeInt(handleId);
        } else {
            parcel.writeInt(identitycollection.put(createOrderRequest));
            // The list is prefixed with -1 when null and with its size otherwise, so read can tell
            // null from empty: a null list writes -1, an empty one writes 0 and nothing more.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<OrderDetailClass>>(), CreateOrderRequest.class, createOrderRequest, "OrderDetail") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<OrderDetailClass>>(), CreateOrderRequest.class, createOrderRequest, "OrderDetail").size());
                for (OrderDetailClass orderdetailclass: InjectionUtil.getField(new InjectionUtil.GenericType<List<OrderDetailClass>>(), CreateOrderRequest.class, createOrderRequest, "OrderDetail")) {
                    // Passing the shared collection means a detail already written elsewhere in
                    // this parcel is emitted as a handle only.
                    OrderDetailClass$$Parcelable.write(orderdetailclass, parcel, flags, identitycollection);
                }
            }
            parcel.writeString(createOrderRequest.CompanyName);
            // The header is written at this exact point in the sequence, after CompanyName, and
            // read takes it from the same position.
            OrderHeaderClass$$Parcelable.write(InjectionUtil.getField(OrderHeaderClass.class, CreateOrderRequest.class, createOrderRequest, "OrderHeader"), parcel, flags, identitycollection);
            parcel.writeString(createOrderRequest.CustomerNumber);
            parcel.writeString(createOrderRequest.PaymentType);
            parcel.writeString(createOrderRequest.AcknowledgmentEmail);
            parcel.writeString(createOrderRequest.Sequence);
            // The boolean travels as 1 or 0.
            parcel.writeInt(createOrderRequest.Courier? 1 : 0);
            parcel.writeString(createOrderRequest.PaymentValue);
        }
    }

    public CreateOrderRequest getParcel() {
        return createOrderRequest$$0;
    }


    public static CreateOrderRequest read(Parcel parcel, IdentityCollection identitycollection) {
        int i = parcel.readInt();
        CreateOrderRequest createOrderRequest;
        if (identitycollection.containsKey(i)) {
            if (identitycollection.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            createOrderRequest = (CreateOrderRequest) identitycollection.get(i);
        } else {
            int j2 = identitycollection.reserve();
            CreateOrderRequest createOrderRequest2 = new CreateOrderRequest();
            identitycollection.put(j2, createOrderRequest2);
            int k2 = parcel.readInt();
            java.util.ArrayList arraylist;
            // A negative count restores null; otherwise, for example, a count of 2 pre-sizes the
            // list and reads two details in a row.
            if (k2 < 0) {
                arraylist = null;
            } else {
                arraylist = new ArrayList(k2);
                for (int l2 = 0; l2 < k2; l2++) {
                    arraylist.add(OrderDetailClass$$Parcelable.read(parcel, identitycollection));
                }
            }
            // The private fields OrderDetail and OrderHeader are set by name; the public strings
            // are assigned directly.
            InjectionUtil.setField(CreateOrderRequest.class, createOrderRequest2, "OrderDetail", arraylist);
            createOrderRequest2.CompanyName = parcel.readString();
            InjectionUtil.setField(CreateOrderRequest.class, createOrderRequest2, "OrderHeader", OrderHeaderClass$$Parcelable.read(parcel, identitycollection));
            createOrderRequest2.CustomerNumber = parcel.readString();
            createOrderRequest2.PaymentType = parcel.readString();
            createOrderRequest2.AcknowledgmentEmail = parcel.readString();
            createOrderRequest2.Sequence = parcel.readString();
            // Only the value 1 maps back to true; any other int yields false.
            createOrderRequest2.Courier = parcel.readInt()==1;
            createOrderRequest2.PaymentValue = parcel.readString();
            // The parcel's handle is bound to the instance only after every field has been read.
            identitycollection.put(i, createOrderRequest2);
            createOrderRequest = createOrderRequest2 ;
        }
        return createOrderRequest;
    }

}
