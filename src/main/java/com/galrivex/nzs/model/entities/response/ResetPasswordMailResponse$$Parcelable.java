/*
 * Moves a ResetPasswordMailResponse into and out of an Android Parcel. writeToParcel and CREATOR
 * are the platform entry points, and each creates a new IdentityCollection and delegates to the
 * static write and read. Those static methods also take a caller's collection when this response
 * is nested. Only the six BaseServerResponse fields are copied, by reflective name lookup, and
 * read must take them in the order write emits them.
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

public class ResetPasswordMailResponse$$Parcelable
    implements Parcelable, ParcelWrapper<ResetPasswordMailResponse>
{
    /**
     * Holds the wrapped response, which writeToParcel serialises and getParcel returns.
     */
    private ResetPasswordMailResponse resetPasswordMailResponse;
    /**
     * Android locates this field by name, and createFromParcel reads a complete object graph in
     * its own identity scope.
     */
    public static final Parcelable.Creator<ResetPasswordMailResponse$$Parcelable> CREATOR = new Parcelable.Creator<ResetPasswordMailResponse$$Parcelable>() {


        public ResetPasswordMailResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new ResetPasswordMailResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ResetPasswordMailResponse$$Parcelable[] newArray(int size) {
            return new ResetPasswordMailResponse$$Parcelable[size] ;
        }

    }
    ;


    public ResetPasswordMailResponse$$Parcelable(ResetPasswordMailResponse resetPasswordMailResponse) {
        this.resetPasswordMailResponse = resetPasswordMailResponse;
    }

    /**
     * Zero signals that no file descriptors are in the parcel.
     */
    public int describeContents() {
        return  0 ;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(resetPasswordMailResponse, parcel, flags, new IdentityCollection());
    }

    /**
     * When the collection already holds this instance, getKey returns something other than -1 and
     * only that key is written, so the reader can return the object it already built. Otherwise
     * put registers the instance, and its new key is written ahead of the fields.
     */
    public static void write(ResetPasswordMailResponse resetPasswordMailResponse, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(resetPasswordMailResponse);
        if (identity!= -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(resetPasswordMailResponse));
            // Fields are read reflectively by name from BaseServerResponse, so renaming
            // status_code, Message or the others there breaks this at run time.
            parcel.writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, resetPasswordMailResponse, "status_code") ));
            parcel.writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, resetPasswordMailResponse, "Message") ));
            parcel.writeInt((InjectionUtil.getField(boolean.class, BaseServerResponse.class, resetPasswordMailResponse, "success")? 1 : 0));
            parcel.writeInt((InjectionUtil.getField(boolean.class, BaseServerResponse.class, resetPasswordMailResponse, "isAPIError")? 1 : 0));
            // Passing the same collection keeps the nested model state in this response's identity
            // scope.
            ModelStateClass$$Parcelable.write(((ModelStateClass) InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, resetPasswordMailResponse, "ModelState") ), parcel, flags, identityCollection);
            parcel.writeInt((InjectionUtil.getField(boolean.class, BaseServerResponse.class, resetPasswordMailResponse, "isTokenExpired")? 1 : 0));
        }
    }

    public ResetPasswordMailResponse getParcel() {
        return resetPasswordMailResponse;
    }

    /**
     * For a key already present, the earlier instance is returned. For a new key, an empty
     * response is built and filled in the same sequence write used.
     */
    public static ResetPasswordMailResponse read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key marks an object still being read, so encountering it again is a loop
            // that cannot be rebuilt, and deserialisation aborts.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ResetPasswordMailResponse) identityCollection.get(identity));
        } else {
            int key = identityCollection.reserve();
            ResetPasswordMailResponse resetPasswordMailResponse = new ResetPasswordMailResponse();
            // Putting the empty instance in under the reserved key first lets nested reads that
            // point back at it resolve to this object.
            identityCollection.put(key, resetPasswordMailResponse);
            InjectionUtil.setField(BaseServerResponse.class, resetPasswordMailResponse, "status_code", ((String) parcel.readString()));
            InjectionUtil.setField(BaseServerResponse.class, resetPasswordMailResponse, "Message", ((String) parcel.readString()));
            // Only 1 becomes true, and 0 or any other value becomes false.
            boolean success = parcel.readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, resetPasswordMailResponse, "success", success);
            boolean AisAPIError = parcel.readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, resetPasswordMailResponse, "isAPIError", AisAPIError);
            InjectionUtil.setField(BaseServerResponse.class, resetPasswordMailResponse, "ModelState", ((ModelStateClass) ModelStateClass$$Parcelable.read(parcel, identityCollection)));
            boolean AisTokenExpired = parcel.readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, resetPasswordMailResponse, "isTokenExpired", AisTokenExpired);
            identityCollection.put(identity, resetPasswordMailResponse);
            return resetPasswordMailResponse;
        }
    }

}
