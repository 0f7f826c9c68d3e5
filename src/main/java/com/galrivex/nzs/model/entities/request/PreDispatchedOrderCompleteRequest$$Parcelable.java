/*
 * Moves a PreDispatchedOrderCompleteRequest through an Android Parcel. The fields go out in a
 * fixed order: password, print, the nested PreDispatchedProducts drp, userEmail, drpOrderNo. The
 * nested record is written by its own wrapper in the middle of the string fields. A single
 * IdentityCollection per top-level write or read ensures each object is encoded once and referred
 * to by key afterwards. read consumes the same sequence and sets each field by name.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.PreDispatchedProducts;
import com.galrivex.nzs.dto.PreDispatchedProducts$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreDispatchedOrderCompleteRequest$$Parcelable implements Parcelable, ParcelWrapper<PreDispatchedOrderCompleteRequest>
{

    private PreDispatchedOrderCompleteRequest preDispatchedOrderCompleteRequest;
    /**
     * createFromParcel starts a new IdentityCollection, so keys resolve only against objects read
     * from this parcel.
     */
    public static final Parcelable.Creator<PreDispatchedOrderCompleteRequest$$Parcelable> CREATOR = new Parcelable.Creator<PreDispatchedOrderCompleteRequest$$Parcelable>()
    {


        public PreDispatchedOrderCompleteRequest$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PreDispatchedOrderCompleteRequest$$Parcelable(PreDispatchedOrderCompleteRequest$$Parcelable.read(parcel, new IdentityCollection()));

        }

        public PreDispatchedOrderCompleteRequest$$Parcelable[] newArray(int size)
        {
            return new PreDispatchedOrderCompleteRequest$$Parcelable[size];
        }

    }
;

    public PreDispatchedOrderCompleteRequest$$Parcelable(PreDispatchedOrderCompleteRequest request)
    {
        preDispatchedOrderCompleteRequest = request;

    }

    public int describeContents() {
        return  0;

    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(preDispatchedOrderCompleteRequest, parcel, flags, new IdentityCollection());

    }

    public static void write(PreDispatchedOrderCompleteRequest request, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int key = identityCollection.getKey(request);

        // -1 means the request has not been written through this collection yet. Any other value
        // means only its key goes out.
        if (key != -1) {

            parcel .writeInt(key);

        } else {

            // The request is registered before drp is written, so a reference back to it from the
            // nested record is emitted as a key.
            parcel .writeInt(identityCollection.put(request));


            Class<?> passwordType = String.class;

            // Each field is read by its string name. The model must keep the names password,
            // print, drp, userEmail and drpOrderNo for these lookups to succeed.
            String password = (String) InjectionUtil.getField(passwordType, PreDispatchedOrderCompleteRequest.class, request, "password");

            parcel .writeString(password);



            Class<?> printType = String.class;

            String print = (String) InjectionUtil.getField(printType, PreDispatchedOrderCompleteRequest.class, request, "print");

            parcel .writeString(print);


            Class<?> drpType = PreDispatchedProducts.class;

            PreDispatchedProducts drp = (PreDispatchedProducts) InjectionUtil.getField(drpType, PreDispatchedOrderCompleteRequest.class, request, "drp");

            // drp shares the collection and flags. Its encoded record sits between print and
            // userEmail in the stream.
            PreDispatchedProducts$$Parcelable.write(drp, parcel, flags, identityCollection);

            Class<?> userEmailType = String.class;

            String userEmail = (String) InjectionUtil.getField(userEmailType, PreDispatchedOrderCompleteRequest.class, request, "userEmail");

            parcel .writeString(userEmail);


            Class<?> drpOrderNoType = String.class;

            String drpOrderNo = (String) InjectionUtil.getField(drpOrderNoType, PreDispatchedOrderCompleteRequest.class, request, "drpOrderNo");

            parcel .writeString(drpOrderNo);

        }
    }

    public PreDispatchedOrderCompleteRequest getParcel()
    {
        return preDispatchedOrderCompleteRequest;

    }

    public static PreDispatchedOrderCompleteRequest read(Parcel parcel, IdentityCollection identityCollection)
    {
        int key = parcel .readInt();

        if (identityCollection .containsKey(key)) {

            // A reserved key belongs to an object whose fields are still being read, so the loop
            // cannot be resolved and reading stops.
            if (identityCollection .isReserved(key)) {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");

            }

            return (PreDispatchedOrderCompleteRequest) identityCollection .get(key);

        } else {

            int reservedKey = identityCollection .reserve();

            // This needs the model's no-argument constructor. The instance fills the reserved slot
            // before any nested read.
            PreDispatchedOrderCompleteRequest request = new PreDispatchedOrderCompleteRequest();

            identityCollection .put(reservedKey, request);
            String password = parcel .readString();

            InjectionUtil.setField(PreDispatchedOrderCompleteRequest.class, request, "password", password);

            String print = parcel .readString();

            InjectionUtil.setField(PreDispatchedOrderCompleteRequest.class, request, "print", print);

            // drp is read between print and userEmail. Its wrapper must consume exactly what its
            // write produced, or both strings that follow are misaligned.
            PreDispatchedProducts drp = PreDispatchedProducts$$Parcelable.read(parcel, identityCollection);

            InjectionUtil.setField(PreDispatchedOrderCompleteRequest.class, request, "drp", drp);

            String userEmail = parcel .readString();

            InjectionUtil.setField(PreDispatchedOrderCompleteRequest.class, request, "userEmail", userEmail);


            String drpOrderNo = (String) parcel .readString();

            InjectionUtil.setField(PreDispatchedOrderCompleteRequest.class, request, "drpOrderNo", drpOrderNo);

            // The request is stored under the key read from the parcel, so later key references to
            // it return this instance.
            identityCollection .put(key, request);

            return request;

        }
    }

}
