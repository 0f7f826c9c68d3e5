/*
 * Flattens a CreateOrderResponse into an Android Parcel and rebuilds it, reading and writing its
 * five String fields and its inherited BaseServerResponse fields by name through InjectionUtil.
 * writeToParcel and CREATOR each create an IdentityCollection for one top-level parcel. write and
 * read pass that collection on to ModelStateClass$$Parcelable, so an object reached twice is
 * stored once. read must consume the values in exactly the order write produced them.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreateOrderResponse$$Parcelable
        implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.CreateOrderResponse> {
    public static final Creator<CreateOrderResponse$$Parcelable> CREATOR = new Creator<CreateOrderResponse$$Parcelable>() {
        public CreateOrderResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new CreateOrderResponse$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public CreateOrderResponse$$Parcelable[] newArray(int size) {
            return new CreateOrderResponse$$Parcelable[size];
        }
    };
    /**
     * Returned unchanged by getParcel; writeToParcel serialises its state at call time.
     */
    private CreateOrderResponse createOrderResponse$$0;

    public CreateOrderResponse$$Parcelable(CreateOrderResponse createOrderResponse) {
        this.createOrderResponse$$0 = createOrderResponse;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.createOrderResponse$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * A key of -1 means the object is new to this collection, so it gets a fresh key and all its
     * fields follow. Otherwise only the existing key is written, and read returns the instance it
     * already built.
     */
    public static void write(CreateOrderResponse createOrderResponse, Parcel parcel, int flags, IdentityCollection identitycollection) {
        int identity = identitycollection.getKey(createOrderResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identitycollection.put(createOrderResponse));
        // The write order is MerchantReference, AmountInput, ReturnUrl, EmailAddress,
        // TransactionID, then the inherited fields. A new field must go in at the same position in
        // both write and read.
        parcel.writeString(InjectionUtil.getField(String.class, CreateOrderResponse.class, createOrderResponse, "MerchantReference"));
        parcel.writeString(InjectionUtil.getField(String.class, CreateOrderResponse.class, createOrderResponse, "AmountInput"));
        parcel.writeString(InjectionUtil.getField(String.class, CreateOrderResponse.class, createOrderResponse, "ReturnUrl"));
        parcel.writeString(InjectionUtil.getField(String.class, CreateOrderResponse.class, createOrderResponse, "EmailAddress"));
        parcel.writeString(InjectionUtil.getField(String.class, CreateOrderResponse.class, createOrderResponse, "TransactionID"));
        parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, createOrderResponse, "status_code"));
        parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, createOrderResponse, "Message"));
        // true is written as 1 and false as 0; read treats only 1 as true.
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, createOrderResponse, "success").booleanValue() ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, createOrderResponse, "isAPIError").booleanValue() ? 1 : 0);
        // ModelState shares the identity collection, so its keys continue this parcel's numbering.
        ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, createOrderResponse, "ModelState"), parcel, flags, identitycollection);
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, createOrderResponse, "isTokenExpired").booleanValue() ? 1 : 0);
    }

    public CreateOrderResponse getParcel() {
        return this.createOrderResponse$$0;
    }

    /**
     * Returns an instance already built for a known key. It fails if that key is only reserved,
     * meaning the object is still being built further up the call chain.
     */
    public static CreateOrderResponse read(Parcel parcel, org.parceler.IdentityCollection identitycollection) {
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity)) {
            if (!identitycollection.isReserved(identity)) {
                return (CreateOrderResponse) identitycollection.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Registering the empty instance before its fields are read lets a back-reference met
        // inside the ModelState read resolve to this object.
        int key = identitycollection.reserve();
        CreateOrderResponse createOrderResponse = new CreateOrderResponse();
        identitycollection.put(key, createOrderResponse);
        InjectionUtil.setField(CreateOrderResponse.class, createOrderResponse, "MerchantReference", parcel.readString());
        InjectionUtil.setField(CreateOrderResponse.class, createOrderResponse, "AmountInput", parcel.readString());
        InjectionUtil.setField(CreateOrderResponse.class, createOrderResponse, "ReturnUrl", parcel.readString());
        InjectionUtil.setField(CreateOrderResponse.class, createOrderResponse, "EmailAddress", parcel.readString());
        InjectionUtil.setField(CreateOrderResponse.class, createOrderResponse, "TransactionID", parcel.readString());
        InjectionUtil.setField(BaseServerResponse.class, createOrderResponse, "status_code", parcel.readString());
        InjectionUtil.setField(BaseServerResponse.class, createOrderResponse, "Message", parcel.readString());
        InjectionUtil.setField(BaseServerResponse.class, createOrderResponse, "success", Boolean.valueOf(parcel.readInt() == 1));
        InjectionUtil.setField(BaseServerResponse.class, createOrderResponse, "isAPIError", Boolean.valueOf(parcel.readInt() == 1));
        InjectionUtil.setField(BaseServerResponse.class, createOrderResponse, "ModelState", ModelStateClass$$Parcelable.read(parcel, identitycollection));
        InjectionUtil.setField(BaseServerResponse.class, createOrderResponse, "isTokenExpired", Boolean.valueOf(parcel.readInt() == 1));
        // Stores the completed object under the key read from the parcel, which is the key the
        // writer assigned.
        identitycollection.put(identity, createOrderResponse);
        return createOrderResponse;
    }

    public int describeContents() {
        return 0;
    }
}
