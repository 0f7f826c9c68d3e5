/*
 * Wraps a POOutStandingDetailResponse for Android Parcel transport with Parceler's runtime
 * helpers. write streams the Receipted list, then the Outstanding list, then the inherited
 * BaseServerResponse fields, each private field reached by name through InjectionUtil reflection,
 * and read consumes them in the same order. This wire order puts Receipted first, which is not the
 * order the fields are declared in the model, so it must not be "tidied" in only one method.
 * writeToParcel and CREATOR.createFromParcel each begin a new IdentityCollection, which the
 * Receipted, Outstanding and ModelState wrappers share for the whole pass.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.Outstanding;
import com.galrivex.nzs.dto.Outstanding$$Parcelable;
import com.galrivex.nzs.dto.Receipted;
import com.galrivex.nzs.dto.Receipted$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class POOutStandingDetailResponse$$Parcelable
    implements Parcelable, ParcelWrapper<POOutStandingDetailResponse>
{

    private POOutStandingDetailResponse pOOutStandingDetailResponse$$0;
    /**
     * Each createFromParcel decodes with its own identity map, so keys never cross between
     * parcels.
     */
    public final static Parcelable.Creator<POOutStandingDetailResponse$$Parcelable> CREATOR = new Creator<POOutStandingDetailResponse$$Parcelable>() {


        @Override
        public POOutStandingDetailResponse$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new POOutStandingDetailResponse$$Parcelable(POOutStandingDetailResponse$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public POOutStandingDetailResponse$$Parcelable[] newArray(int size) {
            return new POOutStandingDetailResponse$$Parcelable[size] ;
        }

    }
    ;

    public POOutStandingDetailResponse$$Parcelable(POOutStandingDetailResponse pOOutStandingDetailResponse$$2) {
        pOOutStandingDetailResponse$$0 = pOOutStandingDetailResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A fresh IdentityCollection limits identity keys to this single write.
        write(pOOutStandingDetailResponse$$0, parcel$$1, flags, new IdentityCollection());
    }

    static public void write(POOutStandingDetailResponse pOOutStandingDetailResponse$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet written in this pass; a repeat is written as
        // its key alone, one int with no fields.
        int identity$$0 = identityMap$$0 .getKey(pOOutStandingDetailResponse$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // The instance gets its key before any field is written, so a nested element that
            // points back to it is written as that key rather than recursing.
            identity$$0 = identityMap$$0 .put(pOOutStandingDetailResponse$$1);
            parcel$$2 .writeInt(identity$$0);
            // A null list is marked by count -1 and an empty list by 0, keeping the two apart on
            // read; a list of three Receipted entries is written as 3 followed by three records.
            if (((InjectionUtil.getField(new InjectionUtil.GenericType<List<Receipted>>(), (Class<?> ) POOutStandingDetailResponse.class, pOOutStandingDetailResponse$$1, "Receipted")) == null)) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt((InjectionUtil.getField(new InjectionUtil.GenericType<List<Receipted>>(), (Class<?> ) POOutStandingDetailResponse.class, pOOutStandingDetailResponse$$1, "Receipted").size()));
                for (Iterator<Receipted> iter$$0 = (InjectionUtil.getField(new InjectionUtil.GenericType<List<Receipted>>(), (Class<?> ) POOutStandingDetailResponse.class, pOOutStandingDetailResponse$$1, "Receipted")).iterator(); iter$$0 .hasNext(); ) {
                    Receipted receipted$$0 = iter$$0 .next();
                    Receipted$$Parcelable.write(receipted$$0, parcel$$2, flags$$0, identityMap$$0);
                }
            }
            // The Outstanding list uses the same null, empty and count scheme, and comes after
            // Receipted.
            if (((InjectionUtil.getField(new InjectionUtil.GenericType<List<Outstanding>>(), (Class<?> ) POOutStandingDetailResponse.class, pOOutStandingDetailResponse$$1, "Outstanding")) == null)) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt((InjectionUtil.getField(new InjectionUtil.GenericType<List<Outstanding>>(), (Class<?> ) POOutStandingDetailResponse.class, pOOutStandingDetailResponse$$1, "Outstanding").size()));
                for (Iterator<Outstanding> iter$$1 = (InjectionUtil.getField(new InjectionUtil.GenericType<List<Outstanding>>(), (Class<?> ) POOutStandingDetailResponse.class, pOOutStandingDetailResponse$$1, "Outstanding")).iterator(); iter$$1 .hasNext(); ) {
                    Outstanding outstanding$$0 = iter$$1 .next();
                    Outstanding$$Parcelable.write(outstanding$$0, parcel$$2, flags$$0, identityMap$$0);
                }
            }
            // Inherited fields are looked up on BaseServerResponse by exact name; renaming one
            // without updating these strings fails at run time.
            parcel$$2 .writeString((InjectionUtil.getField(String.class, (Class<?> ) BaseServerResponse.class, pOOutStandingDetailResponse$$1, "status_code")));
            parcel$$2 .writeString((InjectionUtil.getField(String.class, (Class<?> ) BaseServerResponse.class, pOOutStandingDetailResponse$$1, "Message")));
            // Booleans are written as ints, 1 for true and 0 for false.
            parcel$$2 .writeInt(((InjectionUtil.getField(boolean.class, (Class<?> ) BaseServerResponse.class, pOOutStandingDetailResponse$$1, "success")).booleanValue()?1 : 0));
            parcel$$2 .writeInt(((InjectionUtil.getField(boolean.class, (Class<?> ) BaseServerResponse.class, pOOutStandingDetailResponse$$1, "isAPIError")).booleanValue()?1 : 0));
            // ModelState is written by its own wrapper with the shared identity map, so a shared
            // instance is emitted once.
            ModelStateClass$$Parcelable.write((InjectionUtil.getField(ModelStateClass.class, (Class<?> ) BaseServerResponse.class, pOOutStandingDetailResponse$$1, "ModelState")), parcel$$2, flags$$0, identityMap$$0);
            parcel$$2 .writeInt(((InjectionUtil.getField(boolean.class, (Class<?> ) BaseServerResponse.class, pOOutStandingDetailResponse$$1, "isTokenExpired")).booleanValue()?1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public POOutStandingDetailResponse getParcel() {
        return pOOutStandingDetailResponse$$0;
    }

    static public POOutStandingDetailResponse read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        // The leading int is the key write gave this object.
        int identity$$1 = parcel$$3 .readInt();
        // A key already filled returns the object rebuilt earlier in this read; a key still only
        // reserved signals a loop into an unfinished object, and reading stops with
        // ParcelerRuntimeException.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((POOutStandingDetailResponse) identityMap$$1 .get(identity$$1));
        }
        // The empty instance is stored under a reserved key before its lists are read, so it is in
        // the map while nested Receipted and Outstanding records are decoded.
        int reserve$$0 = identityMap$$1 .reserve();
        POOutStandingDetailResponse pOOutStandingDetailResponse$$3 = new POOutStandingDetailResponse();
        identityMap$$1 .put(reserve$$0, pOOutStandingDetailResponse$$3);
        // Any negative count restores null and 0 gives an empty ArrayList; a count of 2 reads
        // exactly two Receipted records.
        int count$$0 = parcel$$3 .readInt();
        List<Receipted> list$$0;
        if (count$$0 < 0) {
            list$$0 = null;
        } else {
            List<Receipted> list$$1 = new ArrayList<Receipted>(count$$0);
            for (int i$$0 = 0; i$$0 < count$$0; i$$0 ++) {
                Receipted receipted$$1 = Receipted$$Parcelable.read(parcel$$3, identityMap$$1);
                list$$1 .add(receipted$$1);
            }
            list$$0 = list$$1;
        }
        // Receipted is set before the Outstanding count is read because that is the order write
        // used; reading Outstanding first would treat Receipted data as Outstanding.
        InjectionUtil.setField(POOutStandingDetailResponse.class, pOOutStandingDetailResponse$$3, "Receipted", (list$$0));
        int count$$1 = parcel$$3 .readInt();
        List<Outstanding> list$$2;
        if (count$$1 < 0) {
            list$$2 = null;
        } else {
            List<Outstanding> list$$3 = new ArrayList<Outstanding>(count$$1);
            for (int i$$1 = 0; i$$1 < count$$1; i$$1 ++) {
                Outstanding outstanding$$1 = Outstanding$$Parcelable.read(parcel$$3, identityMap$$1);
                list$$3 .add(outstanding$$1);
            }
            list$$2 = list$$3;
        }
        InjectionUtil.setField(POOutStandingDetailResponse.class, pOOutStandingDetailResponse$$3, "Outstanding", (list$$2));
        // The remaining reads mirror write's BaseServerResponse order exactly; each value read
        // shifts the position for all later ones.
        InjectionUtil.setField(BaseServerResponse.class, pOOutStandingDetailResponse$$3, "status_code", (parcel$$3 .readString()));
        InjectionUtil.setField(BaseServerResponse.class, pOOutStandingDetailResponse$$3, "Message", (parcel$$3 .readString()));
        // Only an int of exactly 1 restores true.
        InjectionUtil.setField(BaseServerResponse.class, pOOutStandingDetailResponse$$3, "success", (parcel$$3 .readInt()==1));
        InjectionUtil.setField(BaseServerResponse.class, pOOutStandingDetailResponse$$3, "isAPIError", (parcel$$3 .readInt()==1));
        InjectionUtil.setField(BaseServerResponse.class, pOOutStandingDetailResponse$$3, "ModelState", (ModelStateClass$$Parcelable.read(parcel$$3, identityMap$$1)));
        InjectionUtil.setField(BaseServerResponse.class, pOOutStandingDetailResponse$$3, "isTokenExpired", (parcel$$3 .readInt()==1));
        // The completed instance is also stored under the key read from the parcel, so later
        // references to it return this object.
        identityMap$$1 .put(identity$$1, pOOutStandingDetailResponse$$3);
        return pOOutStandingDetailResponse$$3;
    }

}
