/*
 * Carries a PoGetReciepDetailsRequest across an Android Parcel. The top-level entry points open a
 * new IdentityCollection, and the static write and read methods share it with the nested PoNumbers
 * wrapper so that each object is encoded once. After the first encoding, only its integer key is
 * emitted. Four fields travel in a fixed sequence: poNumbers, userEmail, userCode, vendorCode.
 * Each field is accessed by name through InjectionUtil, so write and read have to stay aligned
 * field by field.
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

public class PoGetReciepDetailsRequest$$Parcelable implements Parcelable, ParcelWrapper<PoGetReciepDetailsRequest>
{

    private PoGetReciepDetailsRequest poGetReciepDetailsRequest;
    /**
     * Each createFromParcel call gets its own IdentityCollection, so keys from one parcel never
     * resolve against objects from another.
     */
    public static final Parcelable.Creator<PoGetReciepDetailsRequest$$Parcelable> CREATOR = new Parcelable.Creator<PoGetReciepDetailsRequest$$Parcelable>()
    {


        public PoGetReciepDetailsRequest$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PoGetReciepDetailsRequest$$Parcelable(PoGetReciepDetailsRequest$$Parcelable.read(parcel, new IdentityCollection()));

        }

        public PoGetReciepDetailsRequest$$Parcelable[] newArray(int size)
        {
            return new PoGetReciepDetailsRequest$$Parcelable[size];
        }

    }
;

    public PoGetReciepDetailsRequest$$Parcelable(PoGetReciepDetailsRequest request)
    {
        poGetReciepDetailsRequest = request;

    }

    public int describeContents() {
        return  0;

    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(poGetReciepDetailsRequest, parcel, flags, new IdentityCollection());

    }

    public static void write(PoGetReciepDetailsRequest request, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int key = identityCollection.getKey(request);

        // A key other than -1 means this exact object was already written through this collection,
        // so only the key is emitted.
        if (key != -1) {

            parcel .writeInt(key);

        } else {

            // The object is registered before any field is written. A back-reference from inside
            // PoNumbers therefore resolves to this key.
            parcel .writeInt(identityCollection.put(request));


            Class<?> poNumbersType = PoNumbers.class;

            PoNumbers poNumbers = (PoNumbers) InjectionUtil.getField(poNumbersType, PoGetReciepDetailsRequest.class, request, "poNumbers");

            PoNumbers$$Parcelable.write(poNumbers, parcel, flags, identityCollection);

            Class<?> userEmailType = String.class;

            String userEmail = (String) InjectionUtil.getField(userEmailType, PoGetReciepDetailsRequest.class, request, "userEmail");

            parcel .writeString(userEmail);




            // userCode and vendorCode follow the email. Any field added here must be read back at
            // the same position in read, or every value after it shifts.
            Class<?> userCodeType = String.class;

            String userCode = (String) InjectionUtil.getField(userCodeType, PoGetReciepDetailsRequest.class, request, "userCode");

            parcel .writeString(userCode);


            Class<?> vendorCodeType = String.class;

            String vendorCode = (String) InjectionUtil.getField(vendorCodeType, PoGetReciepDetailsRequest.class, request, "vendorCode");

            parcel .writeString(vendorCode);

        }
    }

    public PoGetReciepDetailsRequest getParcel()
    {
        return poGetReciepDetailsRequest;

    }

    public static PoGetReciepDetailsRequest read(Parcel parcel, IdentityCollection identityCollection)
    {
        int key = parcel .readInt();


        if (identityCollection .containsKey(key)) {

            // A reserved key belongs to an object whose fields are still being read, which signals
            // a reference loop that cannot be resolved.
            if (identityCollection .isReserved(key)) {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");

            }

            return (PoGetReciepDetailsRequest) identityCollection .get(key);

        } else {

            int reservedKey = identityCollection .reserve();

            // This needs the model's no-argument constructor. The object is placed in the reserved
            // slot before PoNumbers is read.
            PoGetReciepDetailsRequest request = new PoGetReciepDetailsRequest();

            identityCollection .put(reservedKey, request);

            PoNumbers poNumbers = PoNumbers$$Parcelable.read(parcel, identityCollection);

            InjectionUtil.setField(PoGetReciepDetailsRequest.class, request, "poNumbers", poNumbers);


            // The three strings come back in write order: email, user code, vendor code. A null
            // written with writeString reads back as null.
            String userEmail = (String) parcel .readString();

            InjectionUtil.setField(PoGetReciepDetailsRequest.class, request, "userEmail", userEmail);

            String userCode = (String) parcel .readString();

            InjectionUtil.setField(PoGetReciepDetailsRequest.class, request, "userCode", userCode);

            String vendorCode = (String) parcel .readString();

            InjectionUtil.setField(PoGetReciepDetailsRequest.class, request, "vendorCode", vendorCode);

            // The finished request is stored under the key taken from the parcel, so later
            // references to that key return this same instance.
            identityCollection .put(key, request);

            return request;

        }
    }

}
