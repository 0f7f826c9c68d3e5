/*
 * Wraps a RegistrationRequest so it can be passed through Android Parcels. writeToParcel and
 * CREATOR each create a new IdentityCollection and call the static write and read methods. For a
 * new instance, those methods emit and consume an identity int followed by thirteen strings and
 * the ExistingAccount int, in one fixed order. RegistrationRequest's fields are public, so they
 * are accessed directly rather than looked up by name, and renaming one breaks this class at
 * compile time.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegistrationRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.RegistrationRequest>
{

    /**
     * Held exactly as passed to the constructor and returned unchanged by getParcel.
     */
    private com.galrivex.nzs.model.entities.request.RegistrationRequest registrationRequest$$0;
    /**
     * Android locates this field by name to rebuild the wrapper. Each createFromParcel uses a
     * fresh identity map, so no object is shared between separate reads.
     */
    public final static Parcelable.Creator<RegistrationRequest$$Parcelable> CREATOR = new Creator<RegistrationRequest$$Parcelable>() {


        public RegistrationRequest$$Parcelable createFromParcel(Parcel parcel$$14) {
            return new RegistrationRequest$$Parcelable(read(parcel$$14, new IdentityCollection()));
        }

        public RegistrationRequest$$Parcelable[] newArray(int size) {
            return new RegistrationRequest$$Parcelable[size] ;
        }

    }
    ;

    public RegistrationRequest$$Parcelable(com.galrivex.nzs.model.entities.request.RegistrationRequest registrationRequest$$2) {
        registrationRequest$$0 = registrationRequest$$2;
    }

    public void writeToParcel(Parcel parcel$$5, int flags) {
        write(registrationRequest$$0, parcel$$5, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.model.entities.request.RegistrationRequest registrationRequest$$3, Parcel parcel$$6, int flags, IdentityCollection identityMap$$7) {
        // A key other than -1 means this instance was already written in this pass, so only its
        // key goes out. Otherwise put assigns a new key, which precedes the fields.
        int identity$$10 = identityMap$$7 .getKey(registrationRequest$$3);
        if (identity$$10 != -1) {
            parcel$$6 .writeInt(identity$$10);
        } else {
            parcel$$6 .writeInt(identityMap$$7 .put(registrationRequest$$3));
            // This sequence follows neither alphabetical nor declaration order. Any change must be
            // mirrored line for line in read, because Parcel values carry no field names and are
            // matched only by position.
            parcel$$6 .writeString(registrationRequest$$3 .Email);
            parcel$$6 .writeString(registrationRequest$$3 .UserName);
            parcel$$6 .writeString(registrationRequest$$3 .IndustryCode);
            parcel$$6 .writeString(registrationRequest$$3 .Address2);
            parcel$$6 .writeString(registrationRequest$$3 .Address3);
            parcel$$6 .writeString(registrationRequest$$3 .Address1);
            parcel$$6 .writeString(registrationRequest$$3 .ConfirmPassword);
            // ExistingAccount is a primitive int, so it uses writeInt and has no null case; a
            // default object sends 0.
            parcel$$6 .writeInt(registrationRequest$$3 .ExistingAccount);
            parcel$$6 .writeString(registrationRequest$$3 .Address4);
            parcel$$6 .writeString(registrationRequest$$3 .PhoneNumber);
            parcel$$6 .writeString(registrationRequest$$3 .NoOfEmployees);
            parcel$$6 .writeString(registrationRequest$$3 .PhoneNumberMobile);
            parcel$$6 .writeString(registrationRequest$$3 .PostCode);
            parcel$$6 .writeString(registrationRequest$$3 .Password);
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.galrivex.nzs.model.entities.request.RegistrationRequest getParcel() {
        return registrationRequest$$0;
    }

    /**
     * Reads the identity int first. A finished key returns the earlier instance, a reserved key
     * signals a construction loop and throws, and an unknown key builds a new object.
     */
    public static com.galrivex.nzs.model.entities.request.RegistrationRequest read(Parcel parcel$$8, IdentityCollection identityMap$$9) {
        int identity$$11 = parcel$$8 .readInt();
        if (identityMap$$9 .containsKey(identity$$11)) {
            if (identityMap$$9 .isReserved(identity$$11)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.request.RegistrationRequest) identityMap$$9 .get(identity$$11));
        } else {
            // Reserving a key and storing the empty instance before the field reads marks this
            // object as under construction while its fields are filled.
            int key$$12 = identityMap$$9 .reserve();
            com.galrivex.nzs.model.entities.request.RegistrationRequest registrationRequest$$1 = new com.galrivex.nzs.model.entities.request.RegistrationRequest();
            identityMap$$9 .put(key$$12, registrationRequest$$1);
            registrationRequest$$1 .Email = parcel$$8 .readString();
            registrationRequest$$1 .UserName = parcel$$8 .readString();
            registrationRequest$$1 .IndustryCode = parcel$$8 .readString();
            registrationRequest$$1 .Address2 = parcel$$8 .readString();
            registrationRequest$$1 .Address3 = parcel$$8 .readString();
            registrationRequest$$1 .Address1 = parcel$$8 .readString();
            registrationRequest$$1 .ConfirmPassword = parcel$$8 .readString();
            // ExistingAccount is read with readInt in the eighth slot, matching its position in
            // write.
            registrationRequest$$1 .ExistingAccount = parcel$$8 .readInt();
            registrationRequest$$1 .Address4 = parcel$$8 .readString();
            registrationRequest$$1 .PhoneNumber = parcel$$8 .readString();
            registrationRequest$$1 .NoOfEmployees = parcel$$8 .readString();
            registrationRequest$$1 .PhoneNumberMobile = parcel$$8 .readString();
            registrationRequest$$1 .PostCode = parcel$$8 .readString();
            registrationRequest$$1 .Password = parcel$$8 .readString();
            // Registering the object under the parcel's own key lets later references to that key
            // within this read return the same object.
            identityMap$$9 .put(identity$$11, registrationRequest$$1);
            return registrationRequest$$1;
        }
    }

}
