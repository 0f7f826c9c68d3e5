/*
 * Wraps a ConfirmBinQuantityRequest as an Android Parcelable. Since the wrapped type has no
 * fields, its parcel image is one int: the handle Parceler's IdentityCollection assigns to the
 * instance. write assigns or reuses that handle and read resolves it back. CREATOR and
 * writeToParcel are the entry points, and each supplies a fresh collection for its top-level
 * operation.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConfirmBinQuantityRequest$$Parcelable
    implements Parcelable, ParcelWrapper<ConfirmBinQuantityRequest>
{

    private ConfirmBinQuantityRequest confirmBinQuantityRequest$$0;
    public static final Parcelable.Creator<ConfirmBinQuantityRequest$$Parcelable> CREATOR = new Parcelable.Creator<ConfirmBinQuantityRequest$$Parcelable>() {


        public ConfirmBinQuantityRequest$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection here means handles in this parcel never resolve to instances from
            // other reads.
            return new ConfirmBinQuantityRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ConfirmBinQuantityRequest$$Parcelable[] newArray(int size) {
            return new ConfirmBinQuantityRequest$$Parcelable[size] ;
        }

    }
    ;

    public ConfirmBinQuantityRequest$$Parcelable(ConfirmBinQuantityRequest confirmBinQuantityRequest$$2) {
        confirmBinQuantityRequest$$0 = confirmBinQuantityRequest$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(confirmBinQuantityRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ConfirmBinQuantityRequest confirmBinQuantityRequest, Parcel parcel, int flags, IdentityCollection identitycollection) {
        // getKey yields -1 for an instance this collection has not met; otherwise the earlier
        // handle is reused, so one object maps to one handle.
        int handleId = identitycollection.getKey(confirmBinQuantityRequest);
        if (handleId!= -1) {
            parcel.writeInt(handleId);
        } else {
            parcel.writeInt(identitycollection.put(confirmBinQuantityRequest));
        }
    }

    public ConfirmBinQuantityRequest getParcel() {
        return confirmBinQuantityRequest$$0;
    }


    public static ConfirmBinQuantityRequest read(Parcel parcel, IdentityCollection identitycollection) {
        int i = parcel.readInt();
        ConfirmBinQuantityRequest confirmBinQuantityRequest;
        if (identitycollection.containsKey(i)) {
            // A reserved key points at an instance still under construction; treating it as
            // finished would be a loop, so the read throws instead.
            if (identitycollection.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            confirmBinQuantityRequest = (ConfirmBinQuantityRequest) identitycollection.get(i);
        } else {
            // On first sight of this handle, a new instance is put under a reserved key and then
            // under the parcel's handle, so later repeats of that handle resolve here.
            int j2 = identitycollection.reserve();
            ConfirmBinQuantityRequest confirmBinQuantityRequest2 = new ConfirmBinQuantityRequest();
            identitycollection.put(j2, confirmBinQuantityRequest2);
            identitycollection.put(i, confirmBinQuantityRequest2);
            confirmBinQuantityRequest = confirmBinQuantityRequest2 ;
        }
        return confirmBinQuantityRequest;
    }

}
