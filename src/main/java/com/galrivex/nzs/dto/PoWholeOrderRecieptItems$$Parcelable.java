/*
 * Wraps a PoWholeOrderRecieptItems so it can be written to an Android Parcel and rebuilt from one,
 * including its list of PoItemNumbers. A record is an identity token, then poNumber, a list
 * length, and each element written through PoItemNumbers$$Parcelable. The same IdentityCollection
 * is passed down to every element, so the parent and its items share one token space for the whole
 * pass. read must consume the string, the length and the elements in exactly write's order.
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

public class PoWholeOrderRecieptItems$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PoWholeOrderRecieptItems> {

    /**
     * The wrapped instance, serialised by writeToParcel and returned by getParcel.
     */
    private com.galrivex.nzs.dto.PoWholeOrderRecieptItems poWholeOrderRecieptItems;

    public PoWholeOrderRecieptItems$$Parcelable(com.galrivex.nzs.dto.PoWholeOrderRecieptItems poWholeOrderRecieptItems) {
        this.poWholeOrderRecieptItems = poWholeOrderRecieptItems;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(poWholeOrderRecieptItems, parcel, flags, new IdentityCollection());
    }

    /**
     * A previously seen instance, where getKey is not -1, is written as its token only. Otherwise
     * put allocates a token and poNumber and ItemNumbers follow.
     */
    public static void write(com.galrivex.nzs.dto.PoWholeOrderRecieptItems poWholeOrderRecieptItems, Parcel parcel, int flags, IdentityCollection identityMap) {
        int mapValue = identityMap.getKey(poWholeOrderRecieptItems);
        if (mapValue != -1) {
            parcel.writeInt(mapValue);
        } else {
            parcel.writeInt(identityMap.put(poWholeOrderRecieptItems));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWholeOrderRecieptItems.class, poWholeOrderRecieptItems, "poNumber"));
            // A size of -1 marks a null list
            if (InjectionUtil.<List<PoItemNumbers>>getField(new InjectionUtil.GenericType<List<com.galrivex.nzs.dto.PoItemNumbers>>(), com.galrivex.nzs.dto.PoWholeOrderRecieptItems.class, poWholeOrderRecieptItems, "ItemNumbers") == null) {
                parcel.writeInt(-1);
            } else {
                // The list is fetched by name again for its size and again for the loop. For a
                // list of 3, this writes 3 and then three element records back to back.
                parcel.writeInt(InjectionUtil.<List<PoItemNumbers>>getField(new InjectionUtil.GenericType<List<com.galrivex.nzs.dto.PoItemNumbers>>(), com.galrivex.nzs.dto.PoWholeOrderRecieptItems.class, poWholeOrderRecieptItems, "ItemNumbers").size());
                for (PoItemNumbers itemNumbers : InjectionUtil.<List<PoItemNumbers>>getField(new InjectionUtil.GenericType<List<com.galrivex.nzs.dto.PoItemNumbers>>(), com.galrivex.nzs.dto.PoWholeOrderRecieptItems.class, poWholeOrderRecieptItems, "ItemNumbers")) {
                    // Passing the shared identityMap lets element writes take part in the same
                    // token numbering as this object.
                    PoItemNumbers$$Parcelable.write(itemNumbers, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public com.galrivex.nzs.dto.PoWholeOrderRecieptItems getParcel() {
        return poWholeOrderRecieptItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.galrivex.nzs.dto.PoWholeOrderRecieptItems read(Parcel parcel, IdentityCollection identityMap) {
        // A known token returns the object already built for it. A new token builds one and reads
        // poNumber, the length and the elements.
        int mapToken = parcel.readInt();
        if (identityMap.containsKey(mapToken)) {
            if (identityMap.isReserved(mapToken)) {
                // A reserved but unfinished token means the object is still under construction, so
                // reading stops instead of returning it.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.galrivex.nzs.dto.PoWholeOrderRecieptItems)identityMap.get(mapToken);
        } else {
            int reservedToken = identityMap.reserve();
            com.galrivex.nzs.dto.PoWholeOrderRecieptItems poWholeOrderRecieptItems = new com.galrivex.nzs.dto.PoWholeOrderRecieptItems();
            // Registered before the list is read, so an element that refers back to this object
            // during its own read can resolve to it.
            identityMap.put(reservedToken, poWholeOrderRecieptItems);
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWholeOrderRecieptItems.class, poWholeOrderRecieptItems, "poNumber", parcel.readString());
            int listSize = parcel.readInt();
            List<PoItemNumbers> itemNumbers;
            // Any negative length, in practice the -1 that write emits, gives a null list. A
            // length of 0 gives an empty ArrayList, so null and empty stay distinct.
            if (listSize < 0) {
                itemNumbers = null;
            } else {
                // Capacity is preset to the recorded length, for example 3, and the loop then
                // reads exactly that many elements.
                itemNumbers = new ArrayList<PoItemNumbers>(listSize);
                for (int i = 0; i < listSize; i++) {
                    // Each element uses the same identityMap, so a token repeated inside the list
                    // resolves to the object already built for it.
                    itemNumbers.add(PoItemNumbers$$Parcelable.read(parcel, identityMap));
                }
            }
            // The list is assigned only after all elements are read, so the field stays null until
            // then.
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWholeOrderRecieptItems.class, poWholeOrderRecieptItems, "ItemNumbers", itemNumbers);
            // Records the finished object under the token read from the parcel as well.
            identityMap.put(mapToken, poWholeOrderRecieptItems);
            return poWholeOrderRecieptItems;
        }
    }

    public static final Parcelable.Creator<com.galrivex.nzs.dto.PoWholeOrderRecieptItems$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.dto.PoWholeOrderRecieptItems$$Parcelable>() {

        @Override
        public com.galrivex.nzs.dto.PoWholeOrderRecieptItems$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level createFromParcel uses a fresh IdentityCollection shared by this
            // object and all its elements.
            return new com.galrivex.nzs.dto.PoWholeOrderRecieptItems$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.PoWholeOrderRecieptItems$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.dto.PoWholeOrderRecieptItems$$Parcelable[size];
        }
    };
}
