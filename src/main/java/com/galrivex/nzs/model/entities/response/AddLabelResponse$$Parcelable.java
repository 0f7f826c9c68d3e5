/*
 * Wraps an AddLabelResponse so Android can carry it in a Parcel. write puts down an identity key
 * and then each field, reading private fields by name through InjectionUtil, and read takes the
 * same values back in the same order to build a new instance. An IdentityCollection shared across
 * one write or one read maps objects to int keys, so an object met again is sent as its key alone.
 * Nested FreezeStkRoom and ModelStateClass values go through their own wrappers with that same
 * map.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.FreezeStkRoom;
import com.galrivex.nzs.dto.FreezeStkRoom$$Parcelable;
import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddLabelResponse$$Parcelable
    implements Parcelable, ParcelWrapper<AddLabelResponse>
{

    /**
     * Instance held by this wrapper: set by the constructor, written by writeToParcel and returned
     * by getParcel.
     */
    private AddLabelResponse addLabelResponse$$0;

    /**
     * Android calls this to rebuild the wrapper; each createFromParcel starts an empty
     * IdentityCollection, so identity keys only have meaning within one top-level object's parcel.
     */
    public static final Parcelable.Creator<AddLabelResponse$$Parcelable> CREATOR = new Creator<AddLabelResponse$$Parcelable>() {


        public AddLabelResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new AddLabelResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public AddLabelResponse$$Parcelable[] newArray(int size) {
            return new AddLabelResponse$$Parcelable[size] ;
        }

    }
    ;

    public AddLabelResponse$$Parcelable(AddLabelResponse addLabelResponse$$2) {
        addLabelResponse$$0 = addLabelResponse$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh map for each top-level write matches the fresh map that createFromParcel uses
        // when reading.
        write(addLabelResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AddLabelResponse addLabelResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet written in this pass; any other value means it is
        // already in the parcel and only its key is needed.
        int identity$$0 = identityMap$$0 .getKey(addLabelResponse$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns a new key, which goes out ahead of the fields so read can tell a new
            // object from a back reference.
            parcel$$1 .writeInt(identityMap$$0 .put(addLabelResponse$$1));
            // The write order must match read exactly: Response, status_code, Message, success,
            // isAPIError, ModelState, isTokenExpired. Fields are found by name strings, so
            // renaming a field in the model only fails at run time.
            FreezeStkRoom$$Parcelable.write(((FreezeStkRoom) InjectionUtil.getField(FreezeStkRoom.class, AddLabelResponse.class, addLabelResponse$$1, "Response")), parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, addLabelResponse$$1, "status_code")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, addLabelResponse$$1, "Message")));
            // Booleans are written as ints, 1 for true and 0 for false; read treats only 1 as
            // true.
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, addLabelResponse$$1, "success")) ? 1 : 0);
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, addLabelResponse$$1, "isAPIError")) ? 1 : 0);
            ModelStateClass$$Parcelable.write(((ModelStateClass) InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, addLabelResponse$$1, "ModelState")), parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, addLabelResponse$$1, "isTokenExpired")) ? 1 : 0);
        }
    }

    public AddLabelResponse getParcel() {
        return addLabelResponse$$0;
    }

    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static AddLabelResponse read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A key already in the map refers back to an object rebuilt earlier from this parcel.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is still only reserved belongs to an object whose construction has not
            // finished, so reading stops with an exception.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." );
            }
            return ((AddLabelResponse) identityMap$$1 .get(identity$$1));
        } else {
            // A slot is reserved and filled with the empty instance before any field is read, just
            // as write takes this object's key before writing nested values.
            int key$$1 = identityMap$$1 .reserve();
            AddLabelResponse addLabelResponse$$3 = new AddLabelResponse();
            identityMap$$1 .put(key$$1, addLabelResponse$$3);
            InjectionUtil.setField(AddLabelResponse.class, addLabelResponse$$3, "Response", FreezeStkRoom$$Parcelable.read(parcel$$2, identityMap$$1));
            InjectionUtil.setField(BaseServerResponse.class, addLabelResponse$$3, "status_code", parcel$$2 .readString());
            InjectionUtil.setField(BaseServerResponse.class, addLabelResponse$$3, "Message", parcel$$2 .readString());
            boolean boolean$$1 = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, addLabelResponse$$3, "success", boolean$$1);
            boolean boolean$$2 = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, addLabelResponse$$3, "isAPIError", boolean$$2);
            InjectionUtil.setField(BaseServerResponse.class, addLabelResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$2, identityMap$$1));
            boolean boolean$$3 = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, addLabelResponse$$3, "isTokenExpired", boolean$$3);
            // Stores the object under the key read from the parcel, so later back references to
            // that key return this same instance.
            identityMap$$1 .put(identity$$1, addLabelResponse$$3);
            return addLabelResponse$$3;
        }
    }

}
