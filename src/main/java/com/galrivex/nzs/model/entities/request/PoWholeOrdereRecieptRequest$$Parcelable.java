/*
 * Moves a PoWholeOrdereRecieptRequest through an Android Parcel. Three strings are written first,
 * in the order isPreReceipt, userEmail, userCode, followed by a count-prefixed list of
 * PoWholeOrderRecieptItems. Each item is encoded by its own wrapper using the same
 * IdentityCollection. That collection starts fresh at writeToParcel and at CREATOR, so repeated
 * objects within one parcel become key references. read walks the same layout in the same order
 * and reattaches each value by field name.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.PoWholeOrderRecieptItems;
import com.galrivex.nzs.dto.PoWholeOrderRecieptItems$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoWholeOrdereRecieptRequest$$Parcelable implements Parcelable, ParcelWrapper<PoWholeOrdereRecieptRequest> {

    private PoWholeOrdereRecieptRequest poWholeOrdereRecieptRequest;
    /**
     * Android looks up this static field to rebuild the wrapper, and each rebuild begins with a
     * new IdentityCollection.
     */
    public static final Parcelable.Creator<PoWholeOrdereRecieptRequest$$Parcelable> CREATOR = new Parcelable.Creator<PoWholeOrdereRecieptRequest$$Parcelable>() {


        public PoWholeOrdereRecieptRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new PoWholeOrdereRecieptRequest$$Parcelable(PoWholeOrdereRecieptRequest$$Parcelable.read(parcel, new IdentityCollection()));

        }

        public PoWholeOrdereRecieptRequest$$Parcelable[] newArray(int size) {
            return new PoWholeOrdereRecieptRequest$$Parcelable[size];
        }

    }
            ;

    public PoWholeOrdereRecieptRequest$$Parcelable(PoWholeOrdereRecieptRequest request) {
        poWholeOrdereRecieptRequest = request;

    }

    public int describeContents() {
        return 0;

    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(poWholeOrdereRecieptRequest, parcel, flags, new IdentityCollection());

    }

    public static void write(PoWholeOrdereRecieptRequest request, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(request);

        // getKey gives -1 only for an object this collection has not seen. Otherwise just the key
        // is written.
        if (key != -1) {

            parcel.writeInt(key);

        } else {

            // The request is registered before its items are written, so an item that points back
            // to it is encoded as a key.
            parcel.writeInt(identityCollection.put(request));


            // isPreReceipt is a String, not a boolean, and it is written first. read takes it
            // first as well.
            Class<?> isPreReceiptType = String.class;

            String isPreReceipt = (String) InjectionUtil.getField(isPreReceiptType, PoWholeOrdereRecieptRequest.class, request, "isPreReceipt");

            parcel.writeString(isPreReceipt);



            Class<?> userEmailType = String.class;

            String userEmail = (String) InjectionUtil.getField(userEmailType, PoWholeOrdereRecieptRequest.class, request, "userEmail");

            parcel.writeString(userEmail);


            Class<?> userCodeType = String.class;

            String userCode = (String) InjectionUtil.getField(userCodeType, PoWholeOrdereRecieptRequest.class, request, "userCode");

            parcel.writeString(userCode);


            InjectionUtil.GenericType<List<PoWholeOrderRecieptItems>> poItemsType = new InjectionUtil.GenericType<List<PoWholeOrderRecieptItems>>();

            // The list is fetched by field name. Renaming poItems in the model fails at run time
            // rather than at compile time.
            List<PoWholeOrderRecieptItems> poItems = (List<PoWholeOrderRecieptItems>) InjectionUtil.getField(poItemsType, PoWholeOrdereRecieptRequest.class, request, "poItems");

            // a size of -1 marks a null list
            if (poItems == null) {

                parcel.writeInt(-1);

            } else {

                // The count comes before the elements. For example, a list of 3 writes 3 and then
                // three item records. An empty list writes 0 and no records.
                parcel.writeInt(poItems.size());

                for (PoWholeOrderRecieptItems item : poItems) {


                    // Items share the collection, so the same item object appearing twice in the
                    // list is fully written once and then written as its key.
                    PoWholeOrderRecieptItems$$Parcelable.write(item, parcel, flags, identityCollection);

                }

            }

        }
    }

    public PoWholeOrdereRecieptRequest getParcel() {
        return poWholeOrdereRecieptRequest;

    }

    public static PoWholeOrdereRecieptRequest read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();


        if (identityCollection.containsKey(key)) {

            // A reserved key points to an object still being read further up the call stack, which
            // indicates a loop.
            if (identityCollection.isReserved(key)) {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");

            }

            return (PoWholeOrdereRecieptRequest) identityCollection.get(key);

        } else {

            int reservedKey = identityCollection.reserve();

            // This relies on a no-argument constructor. The new instance fills the reserved slot
            // before any field is read.
            PoWholeOrdereRecieptRequest request = new PoWholeOrdereRecieptRequest();

            identityCollection.put(reservedKey, request);

            // The strings are read in write order: isPreReceipt, userEmail, userCode.
            String isPreReceipt = (String) parcel.readString();

            InjectionUtil.setField(PoWholeOrdereRecieptRequest.class, request, "isPreReceipt", isPreReceipt);

            String userEmail = (String) parcel.readString();

            InjectionUtil.setField(PoWholeOrdereRecieptRequest.class, request, "userEmail", userEmail);

            String userCode = (String) parcel.readString();

            InjectionUtil.setField(PoWholeOrdereRecieptRequest.class, request, "userCode", userCode);


            int size = parcel.readInt();

            List<PoWholeOrderRecieptItems> poItems;

            // Any negative count becomes a null list, not only -1. A count of 0 yields an empty
            // ArrayList rather than null, so null and empty survive the round trip as distinct
            // values.
            if (size < 0) {

                poItems = null;

            } else {

                // The list is created with room for exactly the written count. The loop then reads
                // one item record per element, in the order they were written.
                poItems = new ArrayList<PoWholeOrderRecieptItems>(size);

                for (int i = 0; i < size; i++) {

                    PoWholeOrderRecieptItems item = PoWholeOrderRecieptItems$$Parcelable.read(parcel, identityCollection);

                    poItems.add(item);

                }

            }

            InjectionUtil.setField(PoWholeOrdereRecieptRequest.class, request, "poItems", poItems);

            // The request is stored under the key read from the parcel, so later key references in
            // the same parcel return it.
            identityCollection.put(key, request);

            return request;

        }
    }

}
