/*
 * Lets an AppStatusRequest travel through an Android Parcel. Since the wrapped type declares no
 * fields, its parcel form is a single int handle from Parceler's IdentityCollection. write stores
 * a new or repeated handle, and read, reached through CREATOR, turns that handle into a new or
 * already-seen instance. writeToParcel and createFromParcel each begin with an empty collection.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppStatusRequest$$Parcelable
    implements Parcelable, ParcelWrapper<AppStatusRequest>
{

    private AppStatusRequest appStatusRequest$$0;
    public static final Parcelable.Creator<AppStatusRequest$$Parcelable> CREATOR = new Parcelable.Creator<AppStatusRequest$$Parcelable>() {


        public AppStatusRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new AppStatusRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AppStatusRequest$$Parcelable[] newArray(int size) {
            return new AppStatusRequest$$Parcelable[size] ;
        }

    }
    ;

    public AppStatusRequest$$Parcelable(AppStatusRequest appStatusRequest$$2) {
        appStatusRequest$$0 = appStatusRequest$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(appStatusRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AppStatusRequest appStatusRequest, Parcel parcel, int flags, IdentityCollection identitycollection) {
        // -1 signals an instance not yet seen by this collection; any other value is its earlier
        // handle, written again instead of a second copy.
        int handleId = identitycollection.getKey(appStatusRequest);
        if (handleId!= -1) {
            parcel.writeInt(handleId);
        } else {
            parcel.writeInt(identitycollection.put(appStatusRequest));
        }
    }

    public AppStatusRequest getParcel() {
        return appStatusRequest$$0;
    }


    public static AppStatusRequest read(Parcel parcel, IdentityCollection identitycollection) {
        int i = parcel.readInt();
        AppStatusRequest appStatusRequest;
        if (identitycollection.containsKey(i)) {
            // Reserved means the instance under this key is still being built, so returning it
            // would close a loop; the exception aborts the read.
            if (identitycollection.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            appStatusRequest = (AppStatusRequest) identitycollection.get(i);
        } else {
            // Reserve a key, create the instance, then register it under both the reserved key and
            // the handle taken from the parcel.
            int j2 = identitycollection.reserve();
            AppStatusRequest appStatusRequest2 = new AppStatusRequest();
            identitycollection.put(j2, appStatusRequest2);
            identitycollection.put(i, appStatusRequest2);
            appStatusRequest = appStatusRequest2 ;
        }
        return appStatusRequest;
    }

}
