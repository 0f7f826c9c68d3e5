/*
 * Converts a PoRecieptDetailsResponse to and from an Android Parcel for the Parceler library. The
 * list of PoDetails and the inherited BaseServerResponse fields are read and written by reflection
 * through InjectionUtil. write and read must agree on one order: a reference key, the list size
 * (or -1 for null) and each element, then status_code, Message, success, isAPIError, ModelState
 * and isTokenExpired. A shared IdentityCollection maps objects to integer keys, so an instance met
 * again in the same pass is written only as its key and read back as the same object.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.PoDetails;
import com.galrivex.nzs.dto.PoDetails$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoRecieptDetailsResponse$$Parcelable implements Parcelable, ParcelWrapper<PoRecieptDetailsResponse> {

    /**
     * Android calls this to rebuild the wrapper; each call starts a new IdentityCollection, so
     * shared instances are matched only within one parcel.
     */
    public static final Creator<PoRecieptDetailsResponse$$Parcelable> CREATOR = new Creator<PoRecieptDetailsResponse$$Parcelable>() {
        @Override
        public PoRecieptDetailsResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new PoRecieptDetailsResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PoRecieptDetailsResponse$$Parcelable[] newArray(int i) {
            return new PoRecieptDetailsResponse$$Parcelable[i];
        }
    };
    /**
     * The wrapped response that writeToParcel serializes and getParcel returns.
     */
    private PoRecieptDetailsResponse poRecieptDetailsResponse$$0;

    public PoRecieptDetailsResponse$$Parcelable(PoRecieptDetailsResponse response) {
        poRecieptDetailsResponse$$0 = response;
    }

    /**
     * If the response already has a key in identityCollection, only that key is written and
     * nothing else; otherwise put assigns a new key, which is written before the fields, so a
     * second reference to the same instance costs one int.
     */
    public static void write(PoRecieptDetailsResponse response, Parcel parcel, int i, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(response);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityCollection.put(response));
        // A null list is marked by size -1 so that read restores null rather than an empty list;
        // an empty list writes 0 and no elements.
        if (InjectionUtil.getField(new InjectionUtil.GenericType<List<PoDetails>>(), PoRecieptDetailsResponse.class, response, "PoDetails") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<PoDetails>>(), PoRecieptDetailsResponse.class, response, "PoDetails").size());
            for (PoDetails poDetails : InjectionUtil.getField(new InjectionUtil.GenericType<List<PoDetails>>(), PoRecieptDetailsResponse.class, response, "PoDetails")) {
                // Each element is written with the same identityCollection, so a PoDetails
                // instance repeated in the list is written in full only once.
                PoDetails$$Parcelable.write(poDetails, parcel, i, identityCollection);
            }
        }
        // The remaining fields are declared on BaseServerResponse, so they are looked up on that
        // class rather than on PoRecieptDetailsResponse.
        parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, response, "status_code"));
        parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, response, "Message"));
        // Booleans are stored as int 1 or 0.
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, response, "success").booleanValue() ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, response, "isAPIError").booleanValue() ? 1 : 0);
        // ModelState goes through its own wrapper with the shared collection, keeping its key
        // numbering in step with this object's.
        ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, response, "ModelState"), parcel, i, identityCollection);
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, response, "isTokenExpired").booleanValue() ? 1 : 0);
    }

    /**
     * Reads fields in exactly the order write emits them; changing either method alone misaligns
     * every later value in the parcel.
     */
    public static PoRecieptDetailsResponse read(Parcel parcel, IdentityCollection identityCollection) {
        ArrayList arrayList;
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            // A key that is reserved but not yet filled belongs to an object still being built, so
            // the reference cannot be resolved and reading stops with an exception.
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PoRecieptDetailsResponse) identityCollection.get(readInt);
        }
        // The empty instance is stored under a newly reserved key before any field is read, and
        // under the key from the parcel once all fields are set.
        int reserve = identityCollection.reserve();
        PoRecieptDetailsResponse response = new PoRecieptDetailsResponse();
        identityCollection.put(reserve, response);
        int size = parcel.readInt();
        // A negative size, as written for a null list, gives a null field.
        if (size < 0) {
            arrayList = null;
        } else {
            ArrayList detailsList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                detailsList.add(PoDetails$$Parcelable.read(parcel, identityCollection));
            }
            arrayList = detailsList;
        }
        InjectionUtil.setField(PoRecieptDetailsResponse.class, response, "PoDetails", arrayList);
        InjectionUtil.setField(BaseServerResponse.class, response, "status_code", parcel.readString());
        InjectionUtil.setField(BaseServerResponse.class, response, "Message", parcel.readString());
        // Only 1 reads as true; any other int reads as false.
        InjectionUtil.setField(BaseServerResponse.class, response, "success", Boolean.valueOf(parcel.readInt() == 1));
        InjectionUtil.setField(BaseServerResponse.class, response, "isAPIError", Boolean.valueOf(parcel.readInt() == 1));
        InjectionUtil.setField(BaseServerResponse.class, response, "ModelState", ModelStateClass$$Parcelable.read(parcel, identityCollection));
        InjectionUtil.setField(BaseServerResponse.class, response, "isTokenExpired", Boolean.valueOf(parcel.readInt() == 1));
        // Later references carrying this key now resolve to this same instance.
        identityCollection.put(readInt, response);
        return response;
    }

    /**
     * Returns 0, flagging no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // A fresh IdentityCollection per top-level write, matching the fresh one CREATOR uses when
        // reading.
        write(this.poRecieptDetailsResponse$$0, parcel, i, new IdentityCollection());
    }

    /**
     * Gives back the response, either the one wrapped or the one rebuilt by CREATOR.
     */
    public PoRecieptDetailsResponse getParcel() {
        return this.poRecieptDetailsResponse$$0;
    }
}
