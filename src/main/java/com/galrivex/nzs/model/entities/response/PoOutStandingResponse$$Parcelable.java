/*
 * Flattens a PoOutStandingResponse into a Parcel and rebuilds it, using InjectionUtil to read and
 * write its eight string fields reflectively. Unlike the two response wrappers beside it, it
 * handles no inherited fields and calls no nested helper. The IdentityCollection opened by
 * writeToParcel or CREATOR only lets a repeated instance be written as its integer key. The parcel
 * order is itemName, quantity, outstandingQty, poNo, itemCode, imageUrl, description, orderedQty,
 * and read depends on exactly that sequence.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoOutStandingResponse$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<PoOutStandingResponse>
{
    /**
     * Wrapped instance, returned by getParcel.
     */
    private PoOutStandingResponse PoOutStandingResponse$$0;

    public PoOutStandingResponse$$Parcelable(PoOutStandingResponse PoOutStandingResponse$$2) {
        PoOutStandingResponse$$0 = PoOutStandingResponse$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(PoOutStandingResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A key of -1 from getKey means the instance is new: it is put, and its key plus all eight
     * strings follow. A repeat writes the key alone, so the same object written twice with one
     * collection yields key, eight strings, key.
     */
    public static void write(PoOutStandingResponse PoOutStandingResponse$$2, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        int int$$0 = identityCollection$$0 .getKey(PoOutStandingResponse$$2);
        if (int$$0 != -1) {
            parcel$$1 .writeInt(int$$0);
        } else {
            int$$0 = identityCollection$$0 .put(PoOutStandingResponse$$2);
            parcel$$1 .writeInt(int$$0);
            // This order differs both from the field declaration and from the eight-argument
            // constructor, and read must match this one.
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$2, "itemName"));
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$2, "quantity"));
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$2, "outstandingQty"));
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$2, "poNo"));
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$2, "itemCode"));
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$2, "imageUrl"));
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$2, "description"));
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$2, "orderedQty"));
        }
    }

    @Override
    public PoOutStandingResponse getParcel() {
        return PoOutStandingResponse$$0;
    }

    public static final android.os.Parcelable.Creator<PoOutStandingResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<PoOutStandingResponse$$Parcelable>() {
        @Override
        public PoOutStandingResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // Unparcelling begins with an empty IdentityCollection, so no key from another parcel
            // carries over.
            return new PoOutStandingResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public PoOutStandingResponse$$Parcelable[] newArray(int size) {
            return new PoOutStandingResponse$$Parcelable[size];
        }
    };

    /**
     * The first int is a key. If already seen and registered, the earlier object is returned; if
     * seen but only reserved, an instance-loop exception is thrown; if unseen, a new instance is
     * built.
     */
    public static PoOutStandingResponse read(android.os.Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int int$$1 = parcel$$3 .readInt();
        if ( identityCollection$$1 .containsKey(int$$1)) {
            if ( identityCollection$$1 .isReserved(int$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return ( PoOutStandingResponse ) identityCollection$$1 .get(int$$1);
        }
        int int$$0 = identityCollection$$1 .reserve();
        // Built through the no-argument constructor, then filled field by field.
        PoOutStandingResponse PoOutStandingResponse$$1 = new PoOutStandingResponse();
        identityCollection$$1 .put(int$$0, PoOutStandingResponse$$1);
        // Each readString consumes the next string, so the eighth read becomes orderedQty, just as
        // it was the eighth written.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$1, "itemName", parcel$$3 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$1, "quantity", parcel$$3 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$1, "outstandingQty", parcel$$3 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$1, "poNo", parcel$$3 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$1, "itemCode", parcel$$3 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$1, "imageUrl", parcel$$3 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$1, "description", parcel$$3 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.PoOutStandingResponse.class, PoOutStandingResponse$$1, "orderedQty", parcel$$3 .readString());
        // Registers the result under the key from the parcel so later back-references to it
        // resolve.
        identityCollection$$1 .put(int$$1, PoOutStandingResponse$$1);
        return PoOutStandingResponse$$1;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors in the contents.
        return  0;
    }

}
