/*
 * Wraps a ModelStateClass for Android Parcel transport, writing its two List<String> fields,
 * modelConfirmPassword then info, through reflective field access. Each list is written as a count
 * followed by its strings, with -1 standing for a null list, so read can tell null from empty.
 * writeToParcel and CREATOR start a new IdentityCollection and delegate to the static write and
 * read, where an object already written in that collection is sent only as its integer identity.
 * The order of the two lists must match between write and read.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ModelStateClass$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.ModelStateClass> {

    /**
     * The wrapped instance, set by the constructor or createFromParcel and returned by getParcel.
     */
    private com.galrivex.nzs.dto.ModelStateClass modelStateClass$$0;

    public ModelStateClass$$Parcelable(com.galrivex.nzs.dto.ModelStateClass modelStateClass$$2) {
        modelStateClass$$0 = modelStateClass$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(modelStateClass$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ModelStateClass modelStateClass$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means this object is new to the collection; otherwise only its earlier identity is
        // written.
        int identity$$0 = identityMap$$0.getKey(modelStateClass$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The new identity goes first so read can register the rebuilt object under it.
            parcel$$1.writeInt(identityMap$$0.put(modelStateClass$$1));
            // A null list is written as -1 with no elements; for example, a null
            // modelConfirmPassword puts just -1 here, and read turns it back into null.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<java.lang.String>>(), ModelStateClass.class, modelStateClass$$1, "modelConfirmPassword") == null) {
                parcel$$1.writeInt(-1);
            } else {
                // The size comes first so read knows how many strings follow; ["a","b"] is written
                // as 2, "a", "b".
                parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<java.lang.String>>(), ModelStateClass.class, modelStateClass$$1, "modelConfirmPassword").size());
                for (java.lang.String string$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<java.lang.String>>(), ModelStateClass.class, modelStateClass$$1, "modelConfirmPassword")) {
                    parcel$$1.writeString(string$$0);
                }
            }
            // info uses the same scheme and must follow modelConfirmPassword, since read takes the
            // lists in this order.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<java.lang.String>>(), ModelStateClass.class, modelStateClass$$1, "info") == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<java.lang.String>>(), ModelStateClass.class, modelStateClass$$1, "info").size());
                for (java.lang.String string$$2 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<java.lang.String>>(), ModelStateClass.class, modelStateClass$$1, "info")) {
                    parcel$$1.writeString(string$$2);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ModelStateClass getParcel() {
        return modelStateClass$$0;
    }

    public static final Parcelable.Creator<ModelStateClass$$Parcelable> CREATOR = new Parcelable.Creator<ModelStateClass$$Parcelable>() {
        @Override
        public ModelStateClass$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ModelStateClass$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ModelStateClass$$Parcelable[] newArray(int size) {
            return new ModelStateClass$$Parcelable[size];
        }
    };

    public static ModelStateClass read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A known identity means this object was rebuilt earlier in the pass, and write sent no
        // list data for it.
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved entry is an object still being filled, so hitting it again is a loop that
            // cannot be resolved.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" + " likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.galrivex.nzs.dto.ModelStateClass) identityMap$$1.get(identity$$1);
        }
        // The empty object is held under a reserved slot while its lists are read, then stored
        // under the parcel identity at the end.
        int reservation$$0 = identityMap$$1.reserve();
        com.galrivex.nzs.dto.ModelStateClass modelStateClass$$3 = new com.galrivex.nzs.dto.ModelStateClass();
        identityMap$$1.put(reservation$$0, modelStateClass$$3);
        int int$$0 = parcel$$3.readInt();
        java.util.List<java.lang.String> list$$0;
        // Any negative count gives null and zero gives an empty list, so a null field and an empty
        // list survive the round trip as they were.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            // Presizing to the count read avoids growth during the loop.
            list$$0 = new java.util.ArrayList<java.lang.String>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                java.lang.String string$$5 = parcel$$3.readString();
                list$$0.add(string$$5);
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.dto.ModelStateClass.class, modelStateClass$$3, "modelConfirmPassword", list$$0);
        // The second count belongs to info, matching the order in write.
        int int$$2 = parcel$$3.readInt();
        java.util.List<java.lang.String> list$$4;
        if (int$$2 < 0) {
            list$$4 = null;
        } else {
            list$$4 = new java.util.ArrayList<java.lang.String>(int$$2);
            for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                java.lang.String string$$7 = parcel$$3.readString();
                list$$4.add(string$$7);
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.dto.ModelStateClass.class, modelStateClass$$3, "info", list$$4);
        // Later repeats of this identity in the same parcel resolve to this instance.
        identityMap$$1.put(identity$$1, modelStateClass$$3);
        return modelStateClass$$3;
    }
}
