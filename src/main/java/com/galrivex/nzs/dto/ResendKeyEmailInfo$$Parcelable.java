/*
 * Copies a ResendKeyEmailInfo into an Android Parcel and rebuilds it from one, so it can travel in
 * Intents and Bundles. writeToParcel and the CREATOR each start a fresh IdentityCollection and
 * hand off to the static write and read. Other wrappers can call write and read directly with a
 * shared collection. Every record opens with an int identity: the first time an object is seen its
 * fields follow, and later sightings write only that id. The nested value and each error are
 * handed to their own wrappers, so write and read must visit the fields in the same order.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResendKeyEmailInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.ResendKeyEmailInfo>
{

    /**
     * The instance this wrapper carries; the constructor stores it and getParcel hands it back
     * unchanged.
     */
    private com.galrivex.nzs.dto.ResendKeyEmailInfo resendKeyEmailInfo$$0;
    public final static Parcelable.Creator<ResendKeyEmailInfo$$Parcelable> CREATOR = new Creator<ResendKeyEmailInfo$$Parcelable>() {


        public ResendKeyEmailInfo$$Parcelable createFromParcel(Parcel parcel$$6) {
            // Each top-level unparcel gets its own identity map, so ids refer back only within the
            // one record being read.
            return new ResendKeyEmailInfo$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public ResendKeyEmailInfo$$Parcelable[] newArray(int size) {
            return new ResendKeyEmailInfo$$Parcelable[size] ;
        }

    }
    ;

    public ResendKeyEmailInfo$$Parcelable(com.galrivex.nzs.dto.ResendKeyEmailInfo resendKeyEmailInfo$$2) {
        resendKeyEmailInfo$$0 = resendKeyEmailInfo$$2;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        // A fresh collection per call means ids restart for every top-level write, matching the
        // fresh collection the CREATOR uses on the way back.
        write(resendKeyEmailInfo$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.ResendKeyEmailInfo resendKeyEmailInfo$$3, Parcel parcel$$4, int flags$$0, IdentityCollection identityCollection$$1) {
        // getKey yields -1 for an object not yet written in this pass; a known object is written
        // as its bare id, so read returns the same instance rather than a copy.
        int identity$$0 = identityCollection$$1 .getKey(resendKeyEmailInfo$$3);
        if (identity$$0 != (-1)) {
            parcel$$4 .writeInt(identity$$0);
        }
         else {
            // put assigns the next id, and the id goes out before the fields so read can register
            // the object before reading its children.
            identity$$0 = identityCollection$$1 .put(resendKeyEmailInfo$$3);
            parcel$$4 .writeInt(identity$$0);
            // Fields are fetched by name through InjectionUtil, so these strings must match the
            // declared names in ResendKeyEmailInfo; a rename fails only at run time.
            ValueKBackingField$$Parcelable.write((ValueKBackingField) InjectionUtil.getField(ValueKBackingField.class, com.galrivex.nzs.dto.ResendKeyEmailInfo.class, resendKeyEmailInfo$$3, "Value_k__BackingField"), parcel$$4, flags$$0, identityCollection$$1);
        if ((InjectionUtil.getField(new InjectionUtil.GenericType<List<ResenDKeyEmailError>>()
        , com.galrivex.nzs.dto.ResendKeyEmailInfo.class, resendKeyEmailInfo$$3, "_errors")) == null) {
            // -1 marks a null list, which stays distinct from an empty list (that writes 0 and no
            // elements).
            parcel$$4 .writeInt((-1));
        }
         else {
            // Example: a list of two errors writes 2 and then each error's full record in list
            // order.
            parcel$$4 .writeInt((InjectionUtil.getField(new InjectionUtil.GenericType<List<ResenDKeyEmailError>>()
            , com.galrivex.nzs.dto.ResendKeyEmailInfo.class, resendKeyEmailInfo$$3, "_errors") .size()));
        for (ResenDKeyEmailError resenDKeyEmailError$$2 : (List<ResenDKeyEmailError>) InjectionUtil.getField(new InjectionUtil.GenericType<List<ResenDKeyEmailError>>()
        , com.galrivex.nzs.dto.ResendKeyEmailInfo.class, resendKeyEmailInfo$$3, "_errors")) {
            ResenDKeyEmailError$$Parcelable.write(resenDKeyEmailError$$2, parcel$$4, flags$$0, identityCollection$$1);
        }
        }
        }
    }

    public com.galrivex.nzs.dto.ResendKeyEmailInfo getParcel() {
        return resendKeyEmailInfo$$0;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Consumes exactly what write produced, in the same order: id, the value record, the list
     * size, then each error.
     */
    public static com.galrivex.nzs.dto.ResendKeyEmailInfo read(Parcel parcel$$8, IdentityCollection identityCollection$$3) {
        int identity$$1 = parcel$$8 .readInt();
        if (identityCollection$$3 .containsKey(identity$$1)) {
            // A reserved id belongs to an object whose construction has not finished further up
            // this same read, which this exception reports.
            if (identityCollection$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.dto.ResendKeyEmailInfo) identityCollection$$3 .get(identity$$1));
        }
         else {
            // The new instance is stored under a reservation before its children are read, so a
            // child that points back to it resolves to this object.
            int reservation$$0 = identityCollection$$3 .reserve();
            com.galrivex.nzs.dto.ResendKeyEmailInfo resendKeyEmailInfo$$4 = new com.galrivex.nzs.dto.ResendKeyEmailInfo();
            identityCollection$$3 .put(reservation$$0, resendKeyEmailInfo$$4);
            InjectionUtil.setField(com.galrivex.nzs.dto.ResendKeyEmailInfo.class, resendKeyEmailInfo$$4, "Value_k__BackingField", ValueKBackingField$$Parcelable.read(parcel$$8, identityCollection$$3));
        List<ResenDKeyEmailError> rList$$0 ;
        int rSize$$0 = parcel$$8 .readInt();
        // A negative size, which write emits only as -1, restores null rather than an empty list.
        if (rSize$$0 <  0) {
        rList$$0 = null;
        }
         else {
        rList$$0 = new ArrayList<ResenDKeyEmailError>(rSize$$0);
        for (int  rI$$0 = 0; rI$$0 <rSize$$0; rI$$0++ ) {
        rList$$0 .add(ResenDKeyEmailError$$Parcelable.read(parcel$$8, identityCollection$$3));
        }
        }
            InjectionUtil.setField(com.galrivex.nzs.dto.ResendKeyEmailInfo.class, resendKeyEmailInfo$$4, "_errors", rList$$0);
            // Also stored under the id taken from the parcel, so later back-references to that id
            // return this instance.
            identityCollection$$3 .put(identity$$1, resendKeyEmailInfo$$4);
            return resendKeyEmailInfo$$4;
        }
    }

}
