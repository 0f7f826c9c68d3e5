/*
 * Carries an AddLabelRequest through an Android Parcel, with Parceler's IdentityCollection
 * tracking instances by integer handle. writeToParcel hands off to the static write, which emits
 * only that handle because the wrapped type has no fields. CREATOR hands off to the static read,
 * which maps the handle back to an instance. writeToParcel and createFromParcel each start with a
 * fresh collection.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddLabelRequest$$Parcelable
    implements Parcelable, ParcelWrapper<AddLabelRequest>
{

    private AddLabelRequest addLabelRequest$$0;
    public static final Parcelable.Creator<AddLabelRequest$$Parcelable> CREATOR = new Parcelable.Creator<AddLabelRequest$$Parcelable>() {


        public AddLabelRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new AddLabelRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AddLabelRequest$$Parcelable[] newArray(int size) {
            return new AddLabelRequest$$Parcelable[size] ;
        }

    }
    ;

    public AddLabelRequest$$Parcelable(AddLabelRequest addLabelRequest$$2) {
        addLabelRequest$$0 = addLabelRequest$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(addLabelRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AddLabelRequest addLabelRequest, Parcel parcel, int flags, IdentityCollection identitycollection) {
        // Any result other than -1 means this exact instance was already written through this
        // collection, so only its existing handle is repeated.
        int handleId = identitycollection.getKey(addLabelRequest);
        if (handleId!= -1) {
            parcel.writeInt(handleId);
        } else {
            parcel.writeInt(identitycollection.put(addLabelRequest));
        }
    }

    public AddLabelRequest getParcel() {
        return addLabelRequest$$0;
    }


    public static AddLabelRequest read(Parcel parcel, IdentityCollection identitycollection) {
        int i = parcel.readInt();
        AddLabelRequest addLabelRequest;
        if (identitycollection.containsKey(i)) {
            // A key still marked reserved belongs to an instance whose construction has not
            // finished, and resolving it would form a loop, so reading stops with this exception.
            if (identitycollection.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            addLabelRequest = (AddLabelRequest) identitycollection.get(i);
        } else {
            // The new instance is registered under a freshly reserved key and then under the
            // handle read from the parcel; nothing is read in between since the type has no
            // fields.
            int j2 = identitycollection.reserve();
            AddLabelRequest addLabelRequest2 = new AddLabelRequest();
            identitycollection.put(j2, addLabelRequest2);
            identitycollection.put(i, addLabelRequest2);
            addLabelRequest = addLabelRequest2 ;
        }
        return addLabelRequest;
    }

}
