/*
 * Flattens a CustomerSearchResponse into an Android Parcel and rebuilds it, including its list of
 * SingleSearchResponse entries, accessing private fields by name through InjectionUtil. The static
 * write and read pass one IdentityCollection to each list element and to the nested ModelState. An
 * object that appears more than once, such as the same entry twice in the list, is therefore
 * written once and restored as one shared instance. Values are positional, so read must take them
 * in the order write puts them.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomerSearchResponse$$Parcelable
        implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.CustomerSearchResponse> {
    public static final Creator<CustomerSearchResponse$$Parcelable> CREATOR = new Creator<CustomerSearchResponse$$Parcelable>() {
        public CustomerSearchResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new CustomerSearchResponse$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public CustomerSearchResponse$$Parcelable[] newArray(int size) {
            return new CustomerSearchResponse$$Parcelable[size];
        }
    };
    private CustomerSearchResponse customerSearchResponse$$0;

    public CustomerSearchResponse$$Parcelable(CustomerSearchResponse customerSearchResponse) {
        this.customerSearchResponse$$0 = customerSearchResponse;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.customerSearchResponse$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes the identity key. For an object already in the collection it stops there. Otherwise
     * it goes on to write Keyword, the Customer list, NextIndex, Sequence, LastMerchant and the
     * inherited fields.
     */
    public static void write(CustomerSearchResponse customerSearchResponse, Parcel parcel, int flags, IdentityCollection identitycollection) {
        int identity = identitycollection.getKey(customerSearchResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identitycollection.put(customerSearchResponse));
        parcel.writeString(InjectionUtil.getField(String.class, CustomerSearchResponse.class, customerSearchResponse, "Keyword"));
        List list = InjectionUtil.getField(new InjectionUtil.GenericType<List<SingleSearchResponse>>(), CustomerSearchResponse.class, customerSearchResponse, "Customer");
        // The list goes out as a length followed by its elements, with -1 standing for a null
        // list. An empty list writes 0 and no elements, so null and empty stay distinct after a
        // round trip.
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<SingleSearchResponse>>(), CustomerSearchResponse.class, customerSearchResponse, "Customer").size());
            for (SingleSearchResponse singleSearchResponse : InjectionUtil.getField(new InjectionUtil.GenericType<List<SingleSearchResponse>>(), CustomerSearchResponse.class, customerSearchResponse, "Customer")) {
                // Each element is written through SingleSearchResponse$$Parcelable with the shared
                // collection, so an element that repeats is written only as its key the second
                // time.
                SingleSearchResponse$$Parcelable.write(singleSearchResponse, parcel, flags, identitycollection);
            }
        }
        parcel.writeString(InjectionUtil.getField(String.class, CustomerSearchResponse.class, customerSearchResponse, "NextIndex"));
        parcel.writeString(InjectionUtil.getField(String.class, CustomerSearchResponse.class, customerSearchResponse, "Sequence"));
        parcel.writeString(InjectionUtil.getField(String.class, CustomerSearchResponse.class, customerSearchResponse, "LastMerchant"));
        parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, customerSearchResponse, "status_code"));
        parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, customerSearchResponse, "Message"));
        // Booleans are written as 1 for true and 0 for false.
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, customerSearchResponse, "success").booleanValue() ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, customerSearchResponse, "isAPIError").booleanValue() ? 1 : 0);
        ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, customerSearchResponse, "ModelState"), parcel, flags, identitycollection);
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, customerSearchResponse, "isTokenExpired").booleanValue() ? 1 : 0);
    }

    public CustomerSearchResponse getParcel() {
        return this.customerSearchResponse$$0;
    }

    /**
     * Returns the instance already built for a known key. It fails if the key is only reserved,
     * because that object is still being built.
     */
    public static CustomerSearchResponse read(Parcel parcel, org.parceler.IdentityCollection identitycollection) {
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity)) {
            if (!identitycollection.isReserved(identity)) {
                return (CustomerSearchResponse) identitycollection.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The new instance is registered before any field is read, so a back-reference met while
        // reading the list elements or ModelState resolves to this object.
        int key = identitycollection.reserve();
        CustomerSearchResponse customerSearchResponse = new CustomerSearchResponse();
        identitycollection.put(key, customerSearchResponse);
        InjectionUtil.setField(CustomerSearchResponse.class, customerSearchResponse, "Keyword", parcel.readString());
        // a negative size marks a null list
        int customerCount = parcel.readInt();
        // For example, a count of 2 creates a list sized for 2 and reads two elements, a count of
        // 0 gives an empty list, and -1 leaves the field null.
        ArrayList arrayList = null;
        if (customerCount >= 0) {
            arrayList = new ArrayList(customerCount);
            int count = 0;
            while (count < customerCount) {
                arrayList.add(SingleSearchResponse$$Parcelable.read(parcel, identitycollection));
                count++;
            }
        }
        // The list is set at this point because its elements sit in the parcel between Keyword and
        // NextIndex.
        InjectionUtil.setField(CustomerSearchResponse.class, customerSearchResponse, "Customer", arrayList);
        InjectionUtil.setField(CustomerSearchResponse.class, customerSearchResponse, "NextIndex", parcel.readString());
        InjectionUtil.setField(CustomerSearchResponse.class, customerSearchResponse, "Sequence", parcel.readString());
        InjectionUtil.setField(CustomerSearchResponse.class, customerSearchResponse, "LastMerchant", parcel.readString());
        InjectionUtil.setField(BaseServerResponse.class, customerSearchResponse, "status_code", parcel.readString());
        InjectionUtil.setField(BaseServerResponse.class, customerSearchResponse, "Message", parcel.readString());
        InjectionUtil.setField(BaseServerResponse.class, customerSearchResponse, "success", Boolean.valueOf(parcel.readInt() == 1));
        InjectionUtil.setField(BaseServerResponse.class, customerSearchResponse, "isAPIError", Boolean.valueOf(parcel.readInt() == 1));
        InjectionUtil.setField(BaseServerResponse.class, customerSearchResponse, "ModelState", ModelStateClass$$Parcelable.read(parcel, identitycollection));
        InjectionUtil.setField(BaseServerResponse.class, customerSearchResponse, "isTokenExpired", Boolean.valueOf(parcel.readInt() == 1));
        // Stores the finished object under the key read from the parcel, so later back-references
        // in the same parcel resolve to it.
        identitycollection.put(identity, customerSearchResponse);
        return customerSearchResponse;
    }

    /**
     * 0 tells Android the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
