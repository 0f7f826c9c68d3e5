/*
 * Lets a ResetPasswordWithResetKeyResponse be written to and rebuilt from an Android Parcel. The
 * platform reaches it through CREATOR and writeToParcel, which each start a new IdentityCollection
 * and call the static read or write. Those static methods can also be called with a shared
 * collection when the response is nested in another parcelled object. Every field comes from
 * BaseServerResponse through reflective name lookup, in the fixed order status_code, Message,
 * success, isAPIError, ModelState, isTokenExpired, and read must follow the same order.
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

public class ResetPasswordWithResetKeyResponse$$Parcelable
    implements Parcelable, ParcelWrapper<ResetPasswordWithResetKeyResponse>
{

    /**
     * Android requires this static field under this name, and each createFromParcel call uses a
     * fresh identity scope for the single graph it reads.
     */
    public static final Parcelable.Creator<ResetPasswordWithResetKeyResponse$$Parcelable> CREATOR = new Parcelable.Creator<ResetPasswordWithResetKeyResponse$$Parcelable>() {


        public ResetPasswordWithResetKeyResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new ResetPasswordWithResetKeyResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ResetPasswordWithResetKeyResponse$$Parcelable[] newArray(int size) {
            return new ResetPasswordWithResetKeyResponse$$Parcelable[size] ;
        }

    }
    ;
    private ResetPasswordWithResetKeyResponse resetPasswordWithResetKeyResponse;

    public ResetPasswordWithResetKeyResponse$$Parcelable(ResetPasswordWithResetKeyResponse resetPasswordWithResetKeyResponse) {
        this.resetPasswordWithResetKeyResponse = resetPasswordWithResetKeyResponse;
    }

    /**
     * Zero means no file descriptors are written.
     */
    public int describeContents() {
        return  0 ;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(resetPasswordWithResetKeyResponse, parcel, flags, new IdentityCollection());
    }

    /**
     * A repeated instance is written only as the key that getKey finds, meaning any value other
     * than -1, so a second reference in the same parcel costs one int. A new instance is given a
     * key by put, and that key is written before its fields.
     */
    public static void write(ResetPasswordWithResetKeyResponse resetPasswordWithResetKeyResponse, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(resetPasswordWithResetKeyResponse);
        if (identity!= -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(resetPasswordWithResetKeyResponse));
            parcel.writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, resetPasswordWithResetKeyResponse, "status_code") ));
            parcel.writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, resetPasswordWithResetKeyResponse, "Message") ));
            // Booleans are stored as ints, with true written as 1 and false as 0.
            parcel.writeInt((InjectionUtil.getField(boolean.class, BaseServerResponse.class, resetPasswordWithResetKeyResponse, "success")? 1 : 0));
            parcel.writeInt((InjectionUtil.getField(boolean.class, BaseServerResponse.class, resetPasswordWithResetKeyResponse, "isAPIError")? 1 : 0));
            // The nested model state is written with the same collection, so shared instances are
            // tracked across both objects.
            ModelStateClass$$Parcelable.write(((ModelStateClass) InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, resetPasswordWithResetKeyResponse, "ModelState") ), parcel, flags, identityCollection);
            parcel.writeInt((InjectionUtil.getField(boolean.class, BaseServerResponse.class, resetPasswordWithResetKeyResponse, "isTokenExpired")? 1 : 0));
        }
    }

    public ResetPasswordWithResetKeyResponse getParcel() {
        return resetPasswordWithResetKeyResponse;
    }

    /**
     * Returns the instance already built for a known key. Otherwise it creates an empty response
     * with the no-argument constructor and reads each field in the order write produced.
     */
    public static ResetPasswordWithResetKeyResponse read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // If the key is still only reserved, the object it names has not finished reading, so
            // the graph refers to itself in a way that cannot be rebuilt, and an exception is
            // thrown.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ResetPasswordWithResetKeyResponse) identityCollection.get(identity));
        } else {
            int key = identityCollection.reserve();
            ResetPasswordWithResetKeyResponse resetPasswordWithResetKeyResponse = new ResetPasswordWithResetKeyResponse();
            // The new instance is registered under the reserved key before any field is read, so a
            // nested back-reference to it resolves during the read.
            identityCollection.put(key, resetPasswordWithResetKeyResponse);
            InjectionUtil.setField(BaseServerResponse.class, resetPasswordWithResetKeyResponse, "status_code", ((String) parcel.readString()));
            InjectionUtil.setField(BaseServerResponse.class, resetPasswordWithResetKeyResponse, "Message", ((String) parcel.readString()));
            // A value of exactly 1 gives true, and 0 or any other value gives false.
            boolean success = parcel.readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, resetPasswordWithResetKeyResponse, "success", success);
            boolean AisAPIError = parcel.readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, resetPasswordWithResetKeyResponse, "isAPIError", AisAPIError);
            InjectionUtil.setField(BaseServerResponse.class, resetPasswordWithResetKeyResponse, "ModelState", ((ModelStateClass) ModelStateClass$$Parcelable.read(parcel, identityCollection)));
            boolean AisTokenExpired = parcel.readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, resetPasswordWithResetKeyResponse, "isTokenExpired", AisTokenExpired);
            // Stores the completed instance under the key taken from the parcel, so later
            // references to it return this object.
            identityCollection.put(identity, resetPasswordWithResetKeyResponse);
            return resetPasswordWithResetKeyResponse;
        }
    }

}
