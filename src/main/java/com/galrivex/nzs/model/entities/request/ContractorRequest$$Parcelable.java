/*
 * Moves a ContractorRequest through an Android Parcel as an identity handle followed by five
 * strings. write records the handle from Parceler's IdentityCollection and, on an instance's first
 * appearance, reads each private field by name through InjectionUtil. read, reached through
 * CREATOR, rebuilds a new instance by setting the same fields in the same order. A repeated
 * instance is written and read as its handle alone.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContractorRequest$$Parcelable
    implements Parcelable, ParcelWrapper<ContractorRequest>
{

    private ContractorRequest contractorRequest$$0;
    public static final Parcelable.Creator<ContractorRequest$$Parcelable> CREATOR = new Parcelable.Creator<ContractorRequest$$Parcelable>() {


        public ContractorRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new ContractorRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ContractorRequest$$Parcelable[] newArray(int size) {
            return new ContractorRequest$$Parcelable[size] ;
        }

    }
    ;

    public ContractorRequest$$Parcelable(ContractorRequest contractorRequest$$2) {
        contractorRequest$$0 = contractorRequest$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(contractorRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ContractorRequest contractorRequest, Parcel parcel, int flags, IdentityCollection identitycollection) {
        int handleId = identitycollection.getKey(contractorRequest);
        // The instance was seen before in this collection, so the handle alone stands for the
        // whole object and its strings are not written twice.
        if (handleId!= -1) {
            parcel.writeInt(handleId);
        } else {
            parcel.writeInt(identitycollection.put(contractorRequest));
            // Field order here is CompanyName, FirstName, BarCode, LastName, StockRoomCode, and
            // read must follow it exactly. Fields are looked up by these name strings, so renaming
            // a field in ContractorRequest must be matched here. Null values pass through, since
            // Parcel.writeString accepts null.
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ContractorRequest.class, contractorRequest, "CompanyName"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ContractorRequest.class, contractorRequest, "FirstName"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ContractorRequest.class, contractorRequest, "BarCode"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ContractorRequest.class, contractorRequest, "LastName"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ContractorRequest.class, contractorRequest, "StockRoomCode"));
        }
    }

    public ContractorRequest getParcel() {
        return contractorRequest$$0;
    }


    public static ContractorRequest read(Parcel parcel, IdentityCollection identitycollection) {
        int i = parcel.readInt();
        ContractorRequest contractorRequest;
        if (identitycollection.containsKey(i)) {
            // A reserved key means the object under it is still being built, so the read stops
            // instead of looping.
            if (identitycollection.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            contractorRequest = (ContractorRequest) identitycollection.get(i);
        } else {
            // The instance is registered under a reserved key before its fields are filled, and
            // under the parcel's handle only after all five are set.
            int j2 = identitycollection.reserve();
            ContractorRequest contractorRequest2 = new ContractorRequest();
            identitycollection.put(j2, contractorRequest2);
            // Strings are read back in write order; a null written earlier comes back as null.
            InjectionUtil.setField(ContractorRequest.class, contractorRequest2, "CompanyName", parcel.readString());
            InjectionUtil.setField(ContractorRequest.class, contractorRequest2, "FirstName", parcel.readString());
            InjectionUtil.setField(ContractorRequest.class, contractorRequest2, "BarCode", parcel.readString());
            InjectionUtil.setField(ContractorRequest.class, contractorRequest2, "LastName", parcel.readString());
            InjectionUtil.setField(ContractorRequest.class, contractorRequest2, "StockRoomCode", parcel.readString());
            identitycollection.put(i, contractorRequest2);
            contractorRequest = contractorRequest2 ;
        }
        return contractorRequest;
    }

}
