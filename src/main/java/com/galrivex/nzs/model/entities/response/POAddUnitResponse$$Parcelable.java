/*
 * Carries a POAddUnitResponse across an Android Parcel using Parceler helpers. The type adds no
 * fields of its own, so after the identity key only the six inherited BaseServerResponse values
 * are streamed: status_code, Message, success, isAPIError, ModelState, isTokenExpired. write and
 * read must keep that order in step. Both top-level entry points start a new IdentityCollection,
 * which the ModelState wrapper also uses.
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

public class POAddUnitResponse$$Parcelable
    implements Parcelable, ParcelWrapper<POAddUnitResponse>
{

    private POAddUnitResponse pOAddUnitResponse$$0;
    /**
     * createFromParcel rebuilds through read with a fresh identity map for each parcel.
     */
    public final static Parcelable.Creator<POAddUnitResponse$$Parcelable> CREATOR = new Creator<POAddUnitResponse$$Parcelable>() {


        @Override
        public POAddUnitResponse$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new POAddUnitResponse$$Parcelable(POAddUnitResponse$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public POAddUnitResponse$$Parcelable[] newArray(int size) {
            return new POAddUnitResponse$$Parcelable[size] ;
        }

    }
    ;

    public POAddUnitResponse$$Parcelable(POAddUnitResponse pOAddUnitResponse$$2) {
        pOAddUnitResponse$$0 = pOAddUnitResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(pOAddUnitResponse$$0, parcel$$1, flags, new IdentityCollection());
    }

    static public void write(POAddUnitResponse pOAddUnitResponse$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 from getKey means the instance is seen for the first time in this pass; an instance
        // already seen is written as its key alone.
        int identity$$0 = identityMap$$0 .getKey(pOAddUnitResponse$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // Registering before writing the fields stops nested back references from recursing.
            identity$$0 = identityMap$$0 .put(pOAddUnitResponse$$1);
            parcel$$2 .writeInt(identity$$0);
            parcel$$2 .writeString((InjectionUtil.getField(String.class, (Class<?> ) BaseServerResponse.class, pOAddUnitResponse$$1, "status_code")));
            parcel$$2 .writeString((InjectionUtil.getField(String.class, (Class<?> ) BaseServerResponse.class, pOAddUnitResponse$$1, "Message")));
            // true is written as 1 and false as 0.
            parcel$$2 .writeInt(((InjectionUtil.getField(boolean.class, (Class<?> ) BaseServerResponse.class, pOAddUnitResponse$$1, "success")).booleanValue()?1 : 0));
            parcel$$2 .writeInt(((InjectionUtil.getField(boolean.class, (Class<?> ) BaseServerResponse.class, pOAddUnitResponse$$1, "isAPIError")).booleanValue()?1 : 0));
            // Delegates to the ModelStateClass wrapper with the shared identity map, so a
            // ModelState reached twice is written once.
            ModelStateClass$$Parcelable.write((InjectionUtil.getField(ModelStateClass.class, (Class<?> ) BaseServerResponse.class, pOAddUnitResponse$$1, "ModelState")), parcel$$2, flags$$0, identityMap$$0);
            parcel$$2 .writeInt(((InjectionUtil.getField(boolean.class, (Class<?> ) BaseServerResponse.class, pOAddUnitResponse$$1, "isTokenExpired")).booleanValue()?1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public POAddUnitResponse getParcel() {
        return pOAddUnitResponse$$0;
    }

    static public POAddUnitResponse read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        // Reads the key that write put first.
        int identity$$1 = parcel$$3 .readInt();
        // A key already rebuilt returns the existing instance; a key that is still only reserved
        // means a loop, and reading throws.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((POAddUnitResponse) identityMap$$1 .get(identity$$1));
        }
        // The empty instance is held under a reserved key while its fields are filled.
        int reserve$$0 = identityMap$$1 .reserve();
        POAddUnitResponse pOAddUnitResponse$$3 = new POAddUnitResponse();
        identityMap$$1 .put(reserve$$0, pOAddUnitResponse$$3);
        // Strings come back in the order they were written; swapping two of these lines would
        // silently swap their values.
        InjectionUtil.setField(BaseServerResponse.class, pOAddUnitResponse$$3, "status_code", (parcel$$3 .readString()));
        InjectionUtil.setField(BaseServerResponse.class, pOAddUnitResponse$$3, "Message", (parcel$$3 .readString()));
        // Only 1 reads back as true.
        InjectionUtil.setField(BaseServerResponse.class, pOAddUnitResponse$$3, "success", (parcel$$3 .readInt()==1));
        InjectionUtil.setField(BaseServerResponse.class, pOAddUnitResponse$$3, "isAPIError", (parcel$$3 .readInt()==1));
        InjectionUtil.setField(BaseServerResponse.class, pOAddUnitResponse$$3, "ModelState", (ModelStateClass$$Parcelable.read(parcel$$3, identityMap$$1)));
        InjectionUtil.setField(BaseServerResponse.class, pOAddUnitResponse$$3, "isTokenExpired", (parcel$$3 .readInt()==1));
        // Also records the finished instance under the parcel's key so later references resolve to
        // it.
        identityMap$$1 .put(identity$$1, pOAddUnitResponse$$3);
        return pOAddUnitResponse$$3;
    }

}
