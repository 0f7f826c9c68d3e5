/*
 * Converts a WhoPickThisResponse to and from an Android Parcel for Parceler. The Android runtime
 * calls writeToParcel, which hands the wrapped object to the static write, and
 * CREATOR.createFromParcel, which calls the static read and wraps the result. write and read walk
 * one fixed field sequence: webID, the pickup-information list, then the inherited status_code,
 * Message, success, isAPIError, ModelState and isTokenExpired. Any change to one method must be
 * mirrored in the other. Both share an IdentityCollection with the nested WhoPickUpInfor and
 * ModelStateClass wrappers, so an object met twice in one pass is encoded once and later
 * referenced by number.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import com.galrivex.nzs.dto.WhoPickUpInfor;
import com.galrivex.nzs.dto.WhoPickUpInfor$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WhoPickThisResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.WhoPickThisResponse>
{

    /**
     * The Android runtime uses this to rebuild the wrapper. Each call starts a fresh
     * IdentityCollection, so identity numbers are local to one top-level parcel.
     */
    public static final Parcelable.Creator<com.galrivex.nzs.model.entities.response.WhoPickThisResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.response.WhoPickThisResponse$$Parcelable>() {


        @Override
        public com.galrivex.nzs.model.entities.response.WhoPickThisResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.galrivex.nzs.model.entities.response.WhoPickThisResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.model.entities.response.WhoPickThisResponse$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Creator contract requires.
            return new com.galrivex.nzs.model.entities.response.WhoPickThisResponse$$Parcelable[size] ;
        }

    }
    ;
    /**
     * Wrapped response, handed to write and returned unchanged by getParcel.
     */
    private com.galrivex.nzs.model.entities.response.WhoPickThisResponse whoPickThisResponse$$0;

    public WhoPickThisResponse$$Parcelable(com.galrivex.nzs.model.entities.response.WhoPickThisResponse whoPickThisResponse$$2) {
        whoPickThisResponse$$0 = whoPickThisResponse$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new IdentityCollection per call means identity numbers restart for each top-level
        // write, matching the fresh one that createFromParcel gives read.
        write(whoPickThisResponse$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an identity number first, then the fields only the first time this instance is seen
     * in the current pass. Fields are fetched by name through InjectionUtil reflection. Renaming a
     * field in WhoPickThisResponse or BaseServerResponse without updating these strings fails at
     * runtime, not at compile time.
     */
    public static void write(com.galrivex.nzs.model.entities.response.WhoPickThisResponse whoPickThisResponse$$1, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity$$0 = identityMap.getKey(whoPickThisResponse$$1);
        // getKey gives -1 for an instance not yet written. Any other value means it was already
        // encoded in this pass, so only its number is written and read will return the earlier
        // object.
        if ((identity$$0 != (-1))) {
            parcel.writeInt(identity$$0);
        } else {
            // put assigns the next identity number, and that number goes out before the fields so
            // read can register the instance before decoding them.
            parcel.writeInt(identityMap.put(whoPickThisResponse$$1));
            parcel.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.WhoPickThisResponse.class, whoPickThisResponse$$1, "webID")));
            // A null list is written as size -1 and an empty list as 0, so read can tell the two
            // apart. A list of two items writes 2 followed by two item records.
            if ((InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.WhoPickUpInfor>>(), com.galrivex.nzs.model.entities.response.WhoPickThisResponse.class, whoPickThisResponse$$1, "WhoPickUpInformation") == null)) {
                parcel.writeInt((- 1));
            } else {
                parcel.writeInt(((java.util.List<com.galrivex.nzs.dto.WhoPickUpInfor> ) InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.WhoPickUpInfor>>(), com.galrivex.nzs.model.entities.response.WhoPickThisResponse.class, whoPickThisResponse$$1, "WhoPickUpInformation")).size());
                for (com.galrivex.nzs.dto.WhoPickUpInfor whoPickUpInfor$$1 : ((java.util.List<com.galrivex.nzs.dto.WhoPickUpInfor> ) InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.WhoPickUpInfor>>(), com.galrivex.nzs.model.entities.response.WhoPickThisResponse.class, whoPickThisResponse$$1, "WhoPickUpInformation"))) {
                    // Items share identityMap, so a WhoPickUpInfor instance appearing twice is
                    // written in full once and by number the second time.
                    com.galrivex.nzs.dto.WhoPickUpInfor$$Parcelable.write(whoPickUpInfor$$1, parcel, flags, identityMap);
                }
            }
            parcel.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, whoPickThisResponse$$1, "status_code")));
            parcel.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, whoPickThisResponse$$1, "Message")));
            // Booleans are written as 1 or 0.
            parcel.writeInt(((((java.lang.Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, whoPickThisResponse$$1, "success"))) ? 1 : 0));
            parcel.writeInt(((((java.lang.Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, whoPickThisResponse$$1, "isAPIError"))) ? 1 : 0));
            // ModelState is delegated to its own wrapper with the same identityMap, and that
            // wrapper writes its own identity header.
            com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(((com.galrivex.nzs.dto.ModelStateClass) InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, whoPickThisResponse$$1, "ModelState")), parcel, flags, identityMap);
            parcel.writeInt(((((java.lang.Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, whoPickThisResponse$$1, "isTokenExpired"))) ? 1 : 0));
        }
    }

    @Override
    public com.galrivex.nzs.model.entities.response.WhoPickThisResponse getParcel() {
        return whoPickThisResponse$$0;
    }

    /**
     * Reverses write, reading values in exactly the order write produced them; reading out of
     * order would assign values to the wrong fields.
     */
    public static com.galrivex.nzs.model.entities.response.WhoPickThisResponse read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity$$1 = parcel.readInt();
        // A number already in the map refers to an instance decoded earlier in this pass, and that
        // instance is returned as is. A number that is only reserved means an instance still being
        // built is referenced, so decoding stops with ParcelerRuntimeException.
        if (identityMap.containsKey(identity$$1)) {
            if (identityMap.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.response.WhoPickThisResponse) identityMap.get(identity$$1));
        }
        // The empty instance is stored under a reserved number before any field is read, so nested
        // reads that refer back to it find the object in the map.
        int id$$23 = identityMap.reserve();
        com.galrivex.nzs.model.entities.response.WhoPickThisResponse whoPickThisResponse$$17 = new com.galrivex.nzs.model.entities.response.WhoPickThisResponse();
        identityMap.put(id$$23, whoPickThisResponse$$17);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.WhoPickThisResponse.class, whoPickThisResponse$$17, "webID", parcel.readString());
         int size$$1 = parcel.readInt() ;
         List<WhoPickUpInfor> list$$1;
         // Mirrors the -1 marker from write: a negative size yields a null field, 0 yields an
         // empty ArrayList, and 2 reads two item records in order.
         if ( size$$1  < 0 ) {
             list$$1 = null ;
         } else {
             list$$1 = new ArrayList<WhoPickUpInfor> ( size$$1 ) ;
             for ( int i$$1  = 0; i$$1  < size$$1 ; i$$1 ++  ) {
                 list$$1.add(( (WhoPickUpInfor) WhoPickUpInfor$$Parcelable.read(parcel, identityMap) ) ) ;
             }
         }

        InjectionUtil.setField(WhoPickThisResponse.class, whoPickThisResponse$$17, "WhoPickUpInformation", list$$1) ;
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, whoPickThisResponse$$17, "status_code", parcel.readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, whoPickThisResponse$$17, "Message", parcel.readString());
        boolean boolean$$1;
        int int$$6 = parcel.readInt();
        // Only 1 reads as true; any other stored value becomes false.
        boolean$$1 = (int$$6 == 1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, whoPickThisResponse$$17, "success", boolean$$1);
        boolean boolean$$2;
        int int$$7 = parcel.readInt();
        boolean$$2 = (int$$7 == 1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, whoPickThisResponse$$17, "isAPIError", boolean$$2);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, whoPickThisResponse$$17, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel, identityMap));
        boolean boolean$$3;
        int int$$8 = parcel.readInt();
        boolean$$3 = (int$$8 == 1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, whoPickThisResponse$$17, "isTokenExpired", boolean$$3);
        // Stores the finished instance under the number read from the parcel, so later references
        // with that number resolve to it.
        identityMap.put(identity$$1, whoPickThisResponse$$17);
        return whoPickThisResponse$$17;
    }

    @Override
    public int describeContents() {
        // No content flags are reported.
        return 0;
    }

}
