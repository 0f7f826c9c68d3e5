/*
 * Lets a PrintStockVariantReportResponse travel inside an Android Parcel by writing and reading
 * its RecordStockCount payload and the inherited BaseServerResponse fields through reflective
 * field access. The static write and read methods mirror each other: each starts with an identity
 * integer from a shared IdentityCollection, then handles the fields in one fixed order, so a
 * change on one side must be matched on the other. writeToParcel and CREATOR.createFromParcel each
 * start a fresh identity map, so repeated references are collapsed only within a single parcel.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.RecordStockCount;
import com.galrivex.nzs.dto.RecordStockCount$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrintStockVariantReportResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse>
{

    /**
     * The instance given to the constructor or rebuilt by read; getParcel returns it unchanged.
     */
    private com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse printStockVariantReportResponse$$0;

    /**
     * Android calls this creator to rebuild the wrapper: createFromParcel reads the response with
     * a new identity map and wraps it.
     */
    public final static PrintStockVariantReportResponse$$Parcelable.Creator<PrintStockVariantReportResponse$$Parcelable> CREATOR = new Creator<PrintStockVariantReportResponse$$Parcelable>() {


        @Override
        public com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse$$Parcelable[] newArray(int size) {
            // Only the array factory that the Parcelable contract requires; every slot starts out
            // null.
            return new com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse$$Parcelable[size] ;
        }

    }
    ;

    public PrintStockVariantReportResponse$$Parcelable(com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse printStockVariantReportResponse$$2) {
        printStockVariantReportResponse$$0 = printStockVariantReportResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(printStockVariantReportResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse PrintStockVariantReportResponse$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 when this object has not yet been written to this parcel; otherwise only
        // its existing id is written, so the reader returns the instance it already rebuilt
        // instead of building a copy.
        int identity$$0 = identityMap$$0 .getKey(PrintStockVariantReportResponse$$1) ;
        if (identity$$0 != (- 1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // A new object gets a fresh id written first, then its fields in this order: payload,
            // status code, message, two flags, ModelState, last flag, which is exactly the order
            // read consumes.
            parcel$$1 .writeInt(identityMap$$0 .put(PrintStockVariantReportResponse$$1));
            RecordStockCount$$Parcelable.write(InjectionUtil.getField(RecordStockCount.class, PrintStockVariantReportResponse.class, PrintStockVariantReportResponse$$1, "Response"), parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, PrintStockVariantReportResponse$$1, "status_code"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, PrintStockVariantReportResponse$$1, "Message"));
            // Booleans go out as int 1 or 0, and read treats only 1 as true.
            parcel$$1 .writeInt(((InjectionUtil.getField(boolean.class, BaseServerResponse.class, PrintStockVariantReportResponse$$1, "success"))?1 : 0));
            parcel$$1 .writeInt(((InjectionUtil.getField(boolean.class, BaseServerResponse.class, PrintStockVariantReportResponse$$1, "isAPIError"))?1 : 0));
            // Nested writers share this identity map, so a ModelState reached twice within one
            // parcel is written once and then referred to by id.
            ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, PrintStockVariantReportResponse$$1, "ModelState"), parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeInt(((InjectionUtil.getField(boolean.class, BaseServerResponse.class, PrintStockVariantReportResponse$$1, "isTokenExpired"))?1 : 0));
        }
    }

    @Override
    public com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse getParcel() {
        return printStockVariantReportResponse$$0;
    }

    @Override
    public int describeContents() {
        // Zero declares that the contents hold no file descriptors.
        return 0;
    }

    public static com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // An id already in the map means this object was read earlier from the same parcel.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id belongs to an object whose rebuild has started but not finished, and
            // throwing here stops an endless cycle.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse) identityMap$$1 .get(identity$$1));
            }
        } else {
            // The empty instance is registered under a reserved id before any nested read, so a
            // nested object that refers back to it receives this same instance.
            int realIdentity$$1 = identityMap$$1 .reserve();
            com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse PrintStockVariantReportResponse$$2 = new com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse();
            identityMap$$1 .put(realIdentity$$1, PrintStockVariantReportResponse$$2);
            // Reads must follow write's order exactly, because one read out of step shifts every
            // later field.
            InjectionUtil.setField(PrintStockVariantReportResponse.class, PrintStockVariantReportResponse$$2, "Response", RecordStockCount$$Parcelable.read(parcel$$3, identityMap$$1));
            InjectionUtil.setField(BaseServerResponse.class, PrintStockVariantReportResponse$$2, "status_code", parcel$$3 .readString());
            InjectionUtil.setField(BaseServerResponse.class, PrintStockVariantReportResponse$$2, "Message", parcel$$3 .readString());
            InjectionUtil.setField(BaseServerResponse.class, PrintStockVariantReportResponse$$2, "success", (parcel$$3 .readInt() == 1));
            InjectionUtil.setField(BaseServerResponse.class, PrintStockVariantReportResponse$$2, "isAPIError", (parcel$$3 .readInt() == 1));
            InjectionUtil.setField(BaseServerResponse.class, PrintStockVariantReportResponse$$2, "ModelState", ModelStateClass$$Parcelable.read(parcel$$3, identityMap$$1));
            InjectionUtil.setField(BaseServerResponse.class, PrintStockVariantReportResponse$$2, "isTokenExpired", (parcel$$3 .readInt() == 1));
            // Maps the id taken from the parcel to the finished instance, so later references
            // carrying that id return it.
            identityMap$$1 .put(identity$$1, PrintStockVariantReportResponse$$2);
            return PrintStockVariantReportResponse$$2;
        }
    }

}
