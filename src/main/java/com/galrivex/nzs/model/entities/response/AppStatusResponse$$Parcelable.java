/*
 * Wraps an AppStatusResponse so Android can carry it in a Parcel. write sends an identity key,
 * then the five strings the class declares, then the inherited BaseServerResponse fields, each
 * read by name through InjectionUtil. read takes them back in that order into a new instance. An
 * IdentityCollection shared across one pass lets an object seen before be written as its key only,
 * and the nested ModelStateClass uses its own wrapper with the same map.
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

public class AppStatusResponse$$Parcelable
    implements Parcelable, ParcelWrapper<AppStatusResponse>
{

    /**
     * Instance held by this wrapper: set in the constructor, written by writeToParcel and returned
     * by getParcel.
     */
    private AppStatusResponse appStatusResponse$$0;

    /**
     * Android calls this to rebuild the wrapper; every createFromParcel starts with an empty
     * IdentityCollection, so keys from one parcel never match objects from another.
     */
    public static final Parcelable.Creator<AppStatusResponse$$Parcelable> CREATOR = new Creator<AppStatusResponse$$Parcelable>() {


        public AppStatusResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new AppStatusResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public AppStatusResponse$$Parcelable[] newArray(int size) {
            return new AppStatusResponse$$Parcelable[size] ;
        }

    }
    ;

    public AppStatusResponse$$Parcelable(AppStatusResponse appStatusResponse$$2) {
        appStatusResponse$$0 = appStatusResponse$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Starts a new identity map for each top-level write, matching the new map that
        // createFromParcel uses on the read side.
        write(appStatusResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AppStatusResponse appStatusResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(appStatusResponse$$1);
        // getKey returns -1 when the object has not been written in this pass; otherwise only its
        // existing key is written and the fields are skipped.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put gives the object the next key; that key goes out before the fields so read can
            // tell whether fields follow.
            parcel$$1 .writeInt(identityMap$$0 .put(appStatusResponse$$1));
            // Order is Backend, iOSVersion, AndroidURL, AndroidVersion, iOSURL, then status_code,
            // Message, success, isAPIError, ModelState, isTokenExpired, and it must match read
            // exactly. A null string is allowed: Parcel.writeString accepts null, and readString
            // gives null back.
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, AppStatusResponse.class, appStatusResponse$$1, "Backend")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, AppStatusResponse.class, appStatusResponse$$1, "iOSVersion")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, AppStatusResponse.class, appStatusResponse$$1, "AndroidURL")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, AppStatusResponse.class, appStatusResponse$$1, "AndroidVersion")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, AppStatusResponse.class, appStatusResponse$$1, "iOSURL")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, appStatusResponse$$1, "status_code")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, appStatusResponse$$1, "Message")));
            // Booleans become ints, 1 for true and 0 for false; on read only the value 1 counts as
            // true.
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, appStatusResponse$$1, "success")) ? 1 : 0);
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, appStatusResponse$$1, "isAPIError")) ? 1 : 0);
            // Field names are plain strings checked only at run time, so renaming a field in
            // AppStatusResponse or BaseServerResponse breaks this call without a compile error.
            ModelStateClass$$Parcelable.write(((ModelStateClass) InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, appStatusResponse$$1, "ModelState")), parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, appStatusResponse$$1, "isTokenExpired")) ? 1 : 0);
        }
    }

    public AppStatusResponse getParcel() {
        return appStatusResponse$$0;
    }

    public int describeContents() {
        // 0 means this parcel holds no file descriptors.
        return 0;
    }

    public static AppStatusResponse read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A key already in the map refers back to an object rebuilt earlier from the same parcel.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is reserved but not yet filled belongs to an object still being built,
            // and reading stops with an exception.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." );
            }
            return ((AppStatusResponse) identityMap$$1 .get(identity$$1));
        } else {
            // The slot is reserved and filled with the still-empty instance before any field is
            // read, in the same order write takes this object's key before nested values.
            int key$$1 = identityMap$$1 .reserve();
            AppStatusResponse appStatusResponse$$3 = new AppStatusResponse();
            identityMap$$1 .put(key$$1, appStatusResponse$$3);
            InjectionUtil.setField(AppStatusResponse.class, appStatusResponse$$3, "Backend", parcel$$2 .readString());
            InjectionUtil.setField(AppStatusResponse.class, appStatusResponse$$3, "iOSVersion", parcel$$2 .readString());
            InjectionUtil.setField(AppStatusResponse.class, appStatusResponse$$3, "AndroidURL", parcel$$2 .readString());
            InjectionUtil.setField(AppStatusResponse.class, appStatusResponse$$3, "AndroidVersion", parcel$$2 .readString());
            InjectionUtil.setField(AppStatusResponse.class, appStatusResponse$$3, "iOSURL", parcel$$2 .readString());
            InjectionUtil.setField(BaseServerResponse.class, appStatusResponse$$3, "status_code", parcel$$2 .readString());
            InjectionUtil.setField(BaseServerResponse.class, appStatusResponse$$3, "Message", parcel$$2 .readString());
            boolean boolean$$1 = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, appStatusResponse$$3, "success", boolean$$1);
            boolean boolean$$2 = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, appStatusResponse$$3, "isAPIError", boolean$$2);
            InjectionUtil.setField(BaseServerResponse.class, appStatusResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$2, identityMap$$1));
            boolean boolean$$3 = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, appStatusResponse$$3, "isTokenExpired", boolean$$3);
            // Records the finished object under the key read from the parcel, so any later
            // reference to that key returns this instance.
            identityMap$$1 .put(identity$$1, appStatusResponse$$3);
            return appStatusResponse$$3;
        }
    }

}
