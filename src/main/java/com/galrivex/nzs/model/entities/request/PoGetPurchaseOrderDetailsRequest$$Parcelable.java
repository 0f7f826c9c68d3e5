/*
 * Carries a PoGetPurchaseOrderDetailsRequest across an Android Parcel. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and pass it to the static write and read methods. Those
 * methods record each request once and emit only its integer key when the same object comes up
 * again. Fields are fetched and set by their string names through InjectionUtil, and the nested
 * PoNumbers goes through its own wrapper using the same collection. read must consume values in
 * exactly the order that write produced them.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.PoNumbers;
import com.galrivex.nzs.dto.PoNumbers$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoGetPurchaseOrderDetailsRequest$$Parcelable implements Parcelable, ParcelWrapper<PoGetPurchaseOrderDetailsRequest>
{

    private PoGetPurchaseOrderDetailsRequest poGetPurchaseOrderDetailsRequest;
    /**
     * Android finds this static field by name to rebuild the wrapper. A new IdentityCollection per
     * createFromParcel keeps shared-instance tracking scoped to a single parcel.
     */
    public static final Parcelable.Creator<PoGetPurchaseOrderDetailsRequest$$Parcelable> CREATOR = new Parcelable.Creator<PoGetPurchaseOrderDetailsRequest$$Parcelable>()
    {


        public PoGetPurchaseOrderDetailsRequest$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PoGetPurchaseOrderDetailsRequest$$Parcelable(PoGetPurchaseOrderDetailsRequest$$Parcelable.read(parcel, new IdentityCollection()));

        }

        public PoGetPurchaseOrderDetailsRequest$$Parcelable[] newArray(int size)
        {
            return new PoGetPurchaseOrderDetailsRequest$$Parcelable[size];
        }

    }
;

    public PoGetPurchaseOrderDetailsRequest$$Parcelable(PoGetPurchaseOrderDetailsRequest request)
    {
        poGetPurchaseOrderDetailsRequest = request;

    }

    public int describeContents() {
        return  0;

    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(poGetPurchaseOrderDetailsRequest, parcel, flags, new IdentityCollection());

    }

    public static void write(PoGetPurchaseOrderDetailsRequest request, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int key = identityCollection.getKey(request);

        // getKey returns -1 for a request not yet seen in this collection. Any later visit of the
        // same object writes only this key.
        if (key != -1) {

            parcel .writeInt(key);

        } else {

            // The request is registered before its fields are written. A nested reference back to
            // it from inside PoNumbers then emits just its key instead of recursing.
            parcel .writeInt(identityCollection.put(request));


            Class<?> poNumbersType = PoNumbers.class;

            // Fields are looked up by their string names, so renaming poNumbers or userEmail in
            // the model breaks this only at run time.
            PoNumbers poNumbers = (PoNumbers) InjectionUtil.getField(poNumbersType, PoGetPurchaseOrderDetailsRequest.class, request, "poNumbers");

            PoNumbers$$Parcelable.write(poNumbers, parcel, flags, identityCollection);

            Class<?> userEmailType = String.class;

            String userEmail = (String) InjectionUtil.getField(userEmailType, PoGetPurchaseOrderDetailsRequest.class, request, "userEmail");

            parcel .writeString(userEmail);

        }
    }

    public PoGetPurchaseOrderDetailsRequest getParcel()
    {
        return poGetPurchaseOrderDetailsRequest;

    }

    public static PoGetPurchaseOrderDetailsRequest read(Parcel parcel, IdentityCollection identityCollection)
    {
        int key = parcel .readInt();

        if (identityCollection .containsKey(key)) {

            // A reserved key marks an instance that is still being built higher up the call stack.
            // Returning it would hand out a half-read object.
            if (identityCollection .isReserved(key)) {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");

            }

            return (PoGetPurchaseOrderDetailsRequest) identityCollection .get(key);

        } else {

            int reservedKey = identityCollection .reserve();

            // This relies on the model keeping a no-argument constructor.
            PoGetPurchaseOrderDetailsRequest request = new PoGetPurchaseOrderDetailsRequest();

            identityCollection .put(reservedKey, request);

            PoNumbers poNumbers = PoNumbers$$Parcelable.read(parcel, identityCollection);

            InjectionUtil.setField(PoGetPurchaseOrderDetailsRequest.class, request, "poNumbers", poNumbers);

            // Read order must match write order: the PoNumbers record first, then the email
            // string.
            String userEmail = parcel .readString();

            InjectionUtil.setField(PoGetPurchaseOrderDetailsRequest.class, request, "userEmail", userEmail);

            identityCollection .put(key, request);

            return request;

        }
    }

}
