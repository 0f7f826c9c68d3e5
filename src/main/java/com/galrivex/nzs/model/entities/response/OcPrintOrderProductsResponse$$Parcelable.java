/*
 * Turns an OcPrintOrderProductsResponse into an Android Parcel and builds it back. The wrapper
 * holds one response. writeToParcel hands it to the static write, and CREATOR hands a Parcel to
 * the static read. Each of these starts its own IdentityCollection, which tracks every object met
 * during that one pass. write emits an identity key, then the Response field, then the fields
 * inherited from BaseServerResponse. read must take them in exactly that order, because a Parcel
 * holds no field names.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.OcPrintResponse;
import com.galrivex.nzs.dto.OcPrintResponse$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OcPrintOrderProductsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<OcPrintOrderProductsResponse>
{
    /**
     * The wrapped response. Only the constructor assigns it, and getParcel returns the same
     * reference.
     */
    private OcPrintOrderProductsResponse ocPrintOrderProductsResponse$$0;

    /**
     * Android looks up this static field to rebuild the wrapper. newArray only allocates an array
     * of the given size, with every slot null.
     */
    public final static Parcelable.Creator<OcPrintOrderProductsResponse$$Parcelable> CREATOR = new Creator<OcPrintOrderProductsResponse$$Parcelable>() {
        @SuppressWarnings({
            "unchecked"
        })
        public OcPrintOrderProductsResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A new IdentityCollection for each call keeps the keys of this parcel apart from
            // those of any other read.
            return new OcPrintOrderProductsResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public OcPrintOrderProductsResponse$$Parcelable[] newArray(int size) {
            return new OcPrintOrderProductsResponse$$Parcelable[size] ;
        }
    }
    ;

    public OcPrintOrderProductsResponse$$Parcelable(OcPrintOrderProductsResponse ocPrintOrderProductsResponse$$2) {
        ocPrintOrderProductsResponse$$0 = ocPrintOrderProductsResponse$$2;
    }

    public int describeContents() {
        // Zero tells Android the parcel holds no special objects such as file descriptors.
        return  0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        // Each outer write gets its own identity map, so key numbering starts afresh for every
        // parcel.
        write(ocPrintOrderProductsResponse$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * The same map is passed down to OcPrintResponse$$Parcelable and ModelStateClass$$Parcelable,
     * so objects nested anywhere in the tree are tracked together.
     */
    public static void write(OcPrintOrderProductsResponse ocPrintOrderProductsResponse$$1, Parcel parcel$$0, int flags, IdentityCollection existingIdentityMap$$0) {
        // getKey yields -1 for an object not yet written in this pass. Any other value means its
        // fields are already in the parcel.
        int identity$$0 = existingIdentityMap$$0 .getKey (ocPrintOrderProductsResponse$$1);
        // A repeat writes only its key. read maps that key back to the instance it already built,
        // so shared references stay shared.
        if (identity$$0 != -1 ) {
            parcel$$0.writeInt (identity$$0);
        }
        else {
            // put assigns the next key. That key goes out ahead of the fields because read always
            // begins with one int.
            parcel$$0.writeInt (existingIdentityMap$$0 .put (ocPrintOrderProductsResponse$$1));
            // InjectionUtil reads the private field by its name string. A renamed field therefore
            // fails only at run time, not at compile time.
            OcPrintResponse$$Parcelable.write((OcPrintResponse) InjectionUtil.getField(com.galrivex.nzs.dto.OcPrintResponse.class, com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse.class, ocPrintOrderProductsResponse$$1, "Response"), parcel$$0, flags, existingIdentityMap$$0);
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocPrintOrderProductsResponse$$1, "status_code"));
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocPrintOrderProductsResponse$$1, "Message"));
            // Booleans travel as ints: 1 for true, 0 for false.
            parcel$$0.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocPrintOrderProductsResponse$$1, "success")).booleanValue()?1 : 0);
            parcel$$0.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocPrintOrderProductsResponse$$1, "isAPIError")).booleanValue()?1 : 0);
            // ModelState is written in place by its own wrapper, between the flags, so read must
            // fetch it at the same spot.
            ModelStateClass$$Parcelable.write((com.galrivex.nzs.dto.ModelStateClass) InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocPrintOrderProductsResponse$$1, "ModelState"), parcel$$0, flags, existingIdentityMap$$0);
            parcel$$0.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocPrintOrderProductsResponse$$1, "isTokenExpired")).booleanValue()?1 : 0);
        }
    }

    public OcPrintOrderProductsResponse getParcel() {
        return ocPrintOrderProductsResponse$$0;
    }

    /**
     * Rebuilds a response by consuming exactly the sequence that write produced for it.
     */
    public static OcPrintOrderProductsResponse read(Parcel parcel$$3, IdentityCollection existingIdentityMap$$1) {
        int identity$$1 = parcel$$3 .readInt ();
        // A key already in the map stands for an object met earlier in this pass.
        if (existingIdentityMap$$1 .containsKey (identity$$1)) {
            // A key that is still only reserved belongs to an object whose build has not finished.
            // It can't be handed out, so reading stops with ParcelerRuntimeException.
            if (existingIdentityMap$$1 .isReserved (identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((OcPrintOrderProductsResponse) existingIdentityMap$$1 .get (identity$$1));
        }
        // The bare instance, made with the no-argument constructor, is registered under a reserved
        // key before any field is read. A nested value that points back to it then gets this same
        // object.
        int reservation$$0 = existingIdentityMap$$1 .reserve ();
        OcPrintOrderProductsResponse ocPrintOrderProductsResponse$$3 = new OcPrintOrderProductsResponse();
        existingIdentityMap$$1 .put (reservation$$0, ocPrintOrderProductsResponse$$3);
        // Fields are set in write's order. Swapping any two reads shifts every value after them
        // into the wrong field.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse.class, ocPrintOrderProductsResponse$$3, "Response", OcPrintResponse$$Parcelable.read(parcel$$3, existingIdentityMap$$1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocPrintOrderProductsResponse$$3, "status_code", parcel$$3 .readString ());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocPrintOrderProductsResponse$$3, "Message", parcel$$3 .readString ());
        // readInt() == 1 restores the boolean, so 0 or any other stored value gives false.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocPrintOrderProductsResponse$$3, "success", parcel$$3 .readInt () == 1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocPrintOrderProductsResponse$$3, "isAPIError", parcel$$3 .readInt () == 1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocPrintOrderProductsResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$3, existingIdentityMap$$1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocPrintOrderProductsResponse$$3, "isTokenExpired", parcel$$3 .readInt () == 1);
        // The finished instance is also stored under the key read from the parcel. Later uses of
        // that key in this pass return it.
        existingIdentityMap$$1 .put (identity$$1, ocPrintOrderProductsResponse$$3);
        return ocPrintOrderProductsResponse$$3;
    }

}
