/*
 * Flattens a CourierChargesResponse into an Android Parcel and rebuilds it, using Parceler's
 * InjectionUtil to read and write its private fields by name, including the ones it inherits from
 * BaseServerResponse. writeToParcel and CREATOR each start a fresh IdentityCollection. The static
 * write and read share that collection with ModelStateClass$$Parcelable, so an object reached
 * twice within one parcel is stored once and restored as the same instance. A Parcel holds values
 * by position with no names, so read must take the fields in exactly the order write puts them.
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

public class CourierChargesResponse$$Parcelable
        implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.CourierChargesResponse> {
    /**
     * Android calls createFromParcel to restore the wrapper. The rebuilt response is wrapped
     * rather than returned directly, and getParcel hands it back.
     */
    public static final Creator<CourierChargesResponse$$Parcelable> CREATOR = new Creator<CourierChargesResponse$$Parcelable>() {
        public CourierChargesResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new CourierChargesResponse$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public CourierChargesResponse$$Parcelable[] newArray(int size) {
            return new CourierChargesResponse$$Parcelable[size];
        }
    };
    /**
     * Set by the constructor and returned unchanged by getParcel; writeToParcel serialises
     * whatever state it holds at call time.
     */
    private CourierChargesResponse courierChargesResponse$$0;

    public CourierChargesResponse$$Parcelable(CourierChargesResponse courierChargesResponse) {
        this.courierChargesResponse$$0 = courierChargesResponse;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.courierChargesResponse$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes an identity key first, then either stops or writes every field. getKey returns -1 for
     * an object not yet seen in this collection. For example, if one response is written twice
     * with the same collection, the first call writes a new key such as 0 plus all the fields, and
     * the second call writes only 0.
     */
    public static void write(CourierChargesResponse courierChargesResponse, Parcel parcel, int flags, IdentityCollection identitycollection) {
        int identity = identitycollection.getKey(courierChargesResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put registers the object and returns its new key, which goes out before the fields so
        // that read meets it first.
        parcel.writeInt(identitycollection.put(courierChargesResponse));
        // The write order starts Totval, Customer, Totprds, which is not the declaration order in
        // CourierChargesResponse. Only agreement with read matters. A null string is recorded by
        // writeString and comes back as null from readString.
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "Totval"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "Customer"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "Totprds"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "Merchctgy"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "Pgroup"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "Method"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "City"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "Cost"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "Units"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "Merchant"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "Totkgs"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "Country"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "Divcode"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "PostCode"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "Totspl"));
        parcel.writeString(InjectionUtil.getField(String.class, CourierChargesResponse.class, courierChargesResponse, "Shipments"));
        // These names are resolved against BaseServerResponse, the class passed to InjectionUtil,
        // rather than the subclass.
        parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, courierChargesResponse, "status_code"));
        parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, courierChargesResponse, "Message"));
        // Booleans go out as ints: 1 for true, 0 for false.
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, courierChargesResponse, "success").booleanValue() ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, courierChargesResponse, "isAPIError").booleanValue() ? 1 : 0);
        // The nested ModelState uses the same IdentityCollection, so its keys continue this
        // parcel's numbering. Its values sit between isAPIError and isTokenExpired, and read must
        // expect them there.
        ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, courierChargesResponse, "ModelState"), parcel, flags, identitycollection);
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, courierChargesResponse, "isTokenExpired").booleanValue() ? 1 : 0);
    }

    public CourierChargesResponse getParcel() {
        return this.courierChargesResponse$$0;
    }

    /**
     * Reads the key written by write. If the key already holds a finished object, the writer
     * emitted only a back-reference, and that object is returned. If the key is still only
     * reserved, the object is wanted while it is being built, and reading cannot continue.
     */
    public static CourierChargesResponse read(Parcel parcel, org.parceler.IdentityCollection identitycollection) {
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity)) {
            if (!identitycollection.isReserved(identity)) {
                return (CourierChargesResponse) identitycollection.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The empty instance is stored under a reserved key before any field is read. A
        // back-reference to it met during the nested ModelState read then finds this partly filled
        // object. This step depends on the no-argument constructor.
        int key = identitycollection.reserve();
        CourierChargesResponse courierChargesResponse = new CourierChargesResponse();
        identitycollection.put(key, courierChargesResponse);
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "Totval", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "Customer", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "Totprds", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "Merchctgy", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "Pgroup", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "Method", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "City", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "Cost", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "Units", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "Merchant", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "Totkgs", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "Country", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "Divcode", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "PostCode", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "Totspl", parcel.readString());
        InjectionUtil.setField(CourierChargesResponse.class, courierChargesResponse, "Shipments", parcel.readString());
        InjectionUtil.setField(BaseServerResponse.class, courierChargesResponse, "status_code", parcel.readString());
        InjectionUtil.setField(BaseServerResponse.class, courierChargesResponse, "Message", parcel.readString());
        // Only 1 reads back as true: a written 1 gives true, a 0 gives false, and so does any
        // other value.
        InjectionUtil.setField(BaseServerResponse.class, courierChargesResponse, "success", Boolean.valueOf(parcel.readInt() == 1));
        InjectionUtil.setField(BaseServerResponse.class, courierChargesResponse, "isAPIError", Boolean.valueOf(parcel.readInt() == 1));
        InjectionUtil.setField(BaseServerResponse.class, courierChargesResponse, "ModelState", ModelStateClass$$Parcelable.read(parcel, identitycollection));
        InjectionUtil.setField(BaseServerResponse.class, courierChargesResponse, "isTokenExpired", Boolean.valueOf(parcel.readInt() == 1));
        // Registers the finished instance under the key the writer assigned, so later
        // back-references in this parcel resolve to it.
        identitycollection.put(identity, courierChargesResponse);
        return courierChargesResponse;
    }

    /**
     * 0 tells Android the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
