/*
 * Wraps a ResendConfirmResponse so it can pass through an Android Parcel. The platform calls
 * writeToParcel and CREATOR, and each opens a new IdentityCollection and delegates to the static
 * write and read. Those static methods also accept a caller's collection, so the response can sit
 * inside a larger parcelled graph. The subclass's two ResendKeyEmailInfo fields go first, followed
 * by the six inherited BaseServerResponse fields. Read must consume them in exactly that order, or
 * every later value is misread.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.ResendKeyEmailInfo;
import com.galrivex.nzs.dto.ResendKeyEmailInfo$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResendConfirmResponse$$Parcelable
    implements Parcelable, ParcelWrapper<ResendConfirmResponse>
{

    /**
     * Android requires this name, and each createFromParcel call resolves identities only within
     * the one parcel it reads.
     */
    public static final Parcelable.Creator<ResendConfirmResponse$$Parcelable> CREATOR = new Parcelable.Creator<ResendConfirmResponse$$Parcelable>() {


        public ResendConfirmResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new ResendConfirmResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ResendConfirmResponse$$Parcelable[] newArray(int size) {
            return new ResendConfirmResponse$$Parcelable[size] ;
        }

    }
    ;
    private ResendConfirmResponse resendConfirmResponse;

    public ResendConfirmResponse$$Parcelable(ResendConfirmResponse resendConfirmResponse) {
        this.resendConfirmResponse = resendConfirmResponse;
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    public int describeContents() {
        return  0 ;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(resendConfirmResponse, parcel, flags, new IdentityCollection());
    }

    /**
     * If getKey finds the instance, meaning it returns anything other than -1, only its key is
     * written and the reader returns the object it already built. Otherwise put assigns a key,
     * which is written before the fields.
     */
    public static void write(ResendConfirmResponse resendConfirmResponse, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(resendConfirmResponse);
        if (identity!= -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(resendConfirmResponse));
            // These fields are fetched by name from ResendConfirmResponse, so renaming
            // ResendKeyEmail or info there breaks the lookup at run time. Both nested writes
            // receive the same identityCollection, so the nested writer can match an instance that
            // has already been written.
            ResendKeyEmailInfo$$Parcelable.write(((ResendKeyEmailInfo) InjectionUtil.getField(ResendKeyEmailInfo.class, ResendConfirmResponse.class, resendConfirmResponse, "ResendKeyEmail") ), parcel, flags, identityCollection);
            ResendKeyEmailInfo$$Parcelable.write(((ResendKeyEmailInfo) InjectionUtil.getField(ResendKeyEmailInfo.class, ResendConfirmResponse.class, resendConfirmResponse, "info") ), parcel, flags, identityCollection);
            parcel.writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, resendConfirmResponse, "status_code") ));
            parcel.writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, resendConfirmResponse, "Message") ));
            // A true flag becomes 1 and false becomes 0, and read turns only 1 back into true.
            parcel.writeInt((InjectionUtil.getField(boolean.class, BaseServerResponse.class, resendConfirmResponse, "success")? 1 : 0));
            parcel.writeInt((InjectionUtil.getField(boolean.class, BaseServerResponse.class, resendConfirmResponse, "isAPIError")? 1 : 0));
            ModelStateClass$$Parcelable.write(((ModelStateClass) InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, resendConfirmResponse, "ModelState") ), parcel, flags, identityCollection);
            parcel.writeInt((InjectionUtil.getField(boolean.class, BaseServerResponse.class, resendConfirmResponse, "isTokenExpired")? 1 : 0));
        }
    }

    public ResendConfirmResponse getParcel() {
        return resendConfirmResponse;
    }

    /**
     * Returns the stored instance for a known key. For a new key it constructs an empty
     * ResendConfirmResponse and fills it in the order write used, starting with the two
     * ResendKeyEmailInfo fields.
     */
    public static ResendConfirmResponse read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key belongs to an object whose read has not finished, so meeting it again
            // means a cycle that cannot be resolved, and an exception is thrown.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ResendConfirmResponse) identityCollection.get(identity));
        } else {
            int key = identityCollection.reserve();
            ResendConfirmResponse resendConfirmResponse = new ResendConfirmResponse();
            // The bare instance goes in under the reserved key before any nested object is read,
            // so back-references among those objects resolve to it.
            identityCollection.put(key, resendConfirmResponse);
            InjectionUtil.setField(ResendConfirmResponse.class, resendConfirmResponse, "ResendKeyEmail", ((ResendKeyEmailInfo) ResendKeyEmailInfo$$Parcelable.read(parcel, identityCollection)));
            InjectionUtil.setField(ResendConfirmResponse.class, resendConfirmResponse, "info", ((ResendKeyEmailInfo) ResendKeyEmailInfo$$Parcelable.read(parcel, identityCollection)));
            InjectionUtil.setField(BaseServerResponse.class, resendConfirmResponse, "status_code", ((String) parcel.readString()));
            InjectionUtil.setField(BaseServerResponse.class, resendConfirmResponse, "Message", ((String) parcel.readString()));
            boolean success = parcel.readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, resendConfirmResponse, "success", success);
            boolean AisAPIError = parcel.readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, resendConfirmResponse, "isAPIError", AisAPIError);
            InjectionUtil.setField(BaseServerResponse.class, resendConfirmResponse, "ModelState", ((ModelStateClass) ModelStateClass$$Parcelable.read(parcel, identityCollection)));
            boolean AisTokenExpired = parcel.readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, resendConfirmResponse, "isTokenExpired", AisTokenExpired);
            // Records the finished instance under the key read from the parcel, so later
            // references to that key return it.
            identityCollection.put(identity, resendConfirmResponse);
            return resendConfirmResponse;
        }
    }

}
