/*
 * Sends a CourierChargesRequest through an Android Parcel as an IdentityCollection handle plus, on
 * first appearance, three strings. write emits TotalValue, DeliverySequence and MerchantID through
 * InjectionUtil's name-based field access. read, reached through CREATOR, creates the instance and
 * sets the same three fields in that order. Later appearances of the same instance within one
 * collection are reduced to the handle.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CourierChargesRequest$$Parcelable
    implements Parcelable, ParcelWrapper<CourierChargesRequest>
{

    private CourierChargesRequest courierChargesRequest$$0;
    public static final Parcelable.Creator<CourierChargesRequest$$Parcelable> CREATOR = new Parcelable.Creator<CourierChargesRequest$$Parcelable>() {


        public CourierChargesRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new CourierChargesRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CourierChargesRequest$$Parcelable[] newArray(int size) {
            return new CourierChargesRequest$$Parcelable[size] ;
        }

    }
    ;

    public CourierChargesRequest$$Parcelable(CourierChargesRequest courierChargesRequest$$2) {
        courierChargesRequest$$0 = courierChargesRequest$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(courierChargesRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(CourierChargesRequest courierChargesRequest, Parcel parcel, int flags, IdentityCollection identitycollection) {
        // -1 means the instance is new to this collection; anything else is its existing handle,
        // written alone.
        int handleId = identitycollection.getKey(courierChargesRequest);
        if (handleId!= -1) {
            parcel.writeInt(handleId);
        } else {
            parcel.writeInt(identitycollection.put(courierChargesRequest));
            // Write order is TotalValue, DeliverySequence, MerchantID, unlike the declaration
            // order; read relies on this exact sequence, so the two must change together.
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, CourierChargesRequest.class, courierChargesRequest, "TotalValue"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, CourierChargesRequest.class, courierChargesRequest, "DeliverySequence"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, CourierChargesRequest.class, courierChargesRequest, "MerchantID"));
        }
    }

    public CourierChargesRequest getParcel() {
        return courierChargesRequest$$0;
    }


    public static CourierChargesRequest read(Parcel parcel, IdentityCollection identitycollection) {
        int i = parcel.readInt();
        CourierChargesRequest courierChargesRequest;
        if (identitycollection.containsKey(i)) {
            if (identitycollection.isReserved(i)) {
                // A still-reserved key refers to an unfinished instance, so the read throws rather
                // than return it.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            courierChargesRequest = (CourierChargesRequest) identitycollection.get(i);
        } else {
            // Registering under the reserved key comes before the string reads, while the parcel's
            // handle is bound only once all three fields are set.
            int j2 = identitycollection.reserve();
            CourierChargesRequest courierChargesRequest2 = new CourierChargesRequest();
            identitycollection.put(j2, courierChargesRequest2);
            // Each readString consumes the next value, so swapping any two of these lines would
            // put, say, the delivery sequence into TotalValue.
            InjectionUtil.setField(CourierChargesRequest.class, courierChargesRequest2, "TotalValue", parcel.readString());
            InjectionUtil.setField(CourierChargesRequest.class, courierChargesRequest2, "DeliverySequence", parcel.readString());
            InjectionUtil.setField(CourierChargesRequest.class, courierChargesRequest2, "MerchantID", parcel.readString());
            identitycollection.put(i, courierChargesRequest2);
            courierChargesRequest = courierChargesRequest2 ;
        }
        return courierChargesRequest;
    }

}
