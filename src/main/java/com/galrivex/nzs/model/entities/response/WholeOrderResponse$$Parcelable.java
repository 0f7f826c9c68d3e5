/*
 * Converts a WholeOrderResponse to and from an Android Parcel for Parceler. writeToParcel hands
 * the wrapped object to the static write, and CREATOR.createFromParcel wraps what the static read
 * returns. The fixed sequence is an identity number, Response via OrderLockUnlock$$Parcelable, the
 * NotReceivedItems list, the ReceivedItems list, then the inherited status_code, Message, success,
 * isAPIError, ModelState and isTokenExpired. Both lists share one format and one element type, so
 * swapping their order in only one method would silently exchange them rather than fail. One
 * IdentityCollection per top-level call is passed to every nested wrapper, so repeated instances
 * are encoded once.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import com.galrivex.nzs.dto.ReceiptItem;
import com.galrivex.nzs.dto.ReceiptItem$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WholeOrderResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.WholeOrderResponse>
{

    /**
     * Each rebuild starts from a fresh IdentityCollection, so numbers from another parcel are
     * never reused.
     */
    public static final Parcelable.Creator<com.galrivex.nzs.model.entities.response.WholeOrderResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.response.WholeOrderResponse$$Parcelable>() {


        @Override
        public com.galrivex.nzs.model.entities.response.WholeOrderResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.galrivex.nzs.model.entities.response.WholeOrderResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.model.entities.response.WholeOrderResponse$$Parcelable[] newArray(int size) {
            // Returns a sized array of nulls, as the Creator contract requires.
            return new com.galrivex.nzs.model.entities.response.WholeOrderResponse$$Parcelable[size] ;
        }

    }
    ;
    /**
     * Wrapped response, given to write and returned by getParcel.
     */
    private com.galrivex.nzs.model.entities.response.WholeOrderResponse wholeOrderResponse$$0;

    public WholeOrderResponse$$Parcelable(com.galrivex.nzs.model.entities.response.WholeOrderResponse wholeOrderResponse$$2) {
        wholeOrderResponse$$0 = wholeOrderResponse$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Uses a fresh map, as createFromParcel does, so writer and reader number instances from
        // the same starting point.
        write(wholeOrderResponse$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Field values are fetched by name through InjectionUtil reflection. Renaming
     * NotReceivedItems, ReceivedItems, Response or a BaseServerResponse field requires updating
     * these strings, or the failure appears only at runtime.
     */
    public static void write(com.galrivex.nzs.model.entities.response.WholeOrderResponse wholeOrderResponse$$1, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity$$0 = identityMap.getKey(wholeOrderResponse$$1);
        // getKey returns -1 for an instance not yet written. Otherwise only its number is written,
        // and read returns the instance decoded earlier.
        if ((identity$$0 != (-1))) {
            parcel.writeInt(identity$$0);
        } else {
            // put assigns the next number, which is written ahead of the fields so read can
            // register the instance before decoding them.
            parcel.writeInt(identityMap.put(wholeOrderResponse$$1));
            com.galrivex.nzs.dto.OrderLockUnlock$$Parcelable.write(((com.galrivex.nzs.dto.OrderLockUnlock) InjectionUtil.getField(com.galrivex.nzs.dto.OrderLockUnlock.class, com.galrivex.nzs.model.entities.response.WholeOrderResponse.class, wholeOrderResponse$$1, "Response")), parcel, flags, identityMap);
            // Null is encoded as size -1 and an empty list as 0, so read restores null and empty
            // lists as they were.
            if ((InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.ReceiptItem>>(), com.galrivex.nzs.model.entities.response.WholeOrderResponse.class, wholeOrderResponse$$1, "NotReceivedItems") == null)) {
                parcel.writeInt((-1));
            } else {
                parcel.writeInt(((java.util.List<com.galrivex.nzs.dto.ReceiptItem> ) InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.ReceiptItem>>(), com.galrivex.nzs.model.entities.response.WholeOrderResponse.class, wholeOrderResponse$$1, "NotReceivedItems")).size());
                for (com.galrivex.nzs.dto.ReceiptItem receiptItem$$1 : ((java.util.List<com.galrivex.nzs.dto.ReceiptItem> ) InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.ReceiptItem>>(), com.galrivex.nzs.model.entities.response.WholeOrderResponse.class, wholeOrderResponse$$1, "NotReceivedItems"))) {
                    // Items share identityMap, so an item instance present in both lists is
                    // written in full only once and referenced by number the second time.
                    com.galrivex.nzs.dto.ReceiptItem$$Parcelable.write(receiptItem$$1, parcel, flags, identityMap);
                }
            }
            // For example, a null NotReceivedItems and a ReceivedItems of three items give -1,
            // then 3, then three item records.
            if ((InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.ReceiptItem>>(), com.galrivex.nzs.model.entities.response.WholeOrderResponse.class, wholeOrderResponse$$1, "ReceivedItems") == null)) {
                parcel.writeInt((- 1));
            } else {
                parcel.writeInt(((java.util.List<com.galrivex.nzs.dto.ReceiptItem> ) InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.ReceiptItem>>(), com.galrivex.nzs.model.entities.response.WholeOrderResponse.class, wholeOrderResponse$$1, "ReceivedItems")).size());
                for (com.galrivex.nzs.dto.ReceiptItem receiptItem$$1 : ((java.util.List<com.galrivex.nzs.dto.ReceiptItem> ) InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.ReceiptItem>>(), com.galrivex.nzs.model.entities.response.WholeOrderResponse.class, wholeOrderResponse$$1, "ReceivedItems"))) {
                    com.galrivex.nzs.dto.ReceiptItem$$Parcelable.write(receiptItem$$1, parcel, flags, identityMap);
                }
            }
            parcel.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderResponse$$1, "status_code")));
            parcel.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderResponse$$1, "Message")));
            // Booleans are written as 1 or 0.
            parcel.writeInt(((((java.lang.Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderResponse$$1, "success"))) ? 1 : 0));
            parcel.writeInt(((((java.lang.Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderResponse$$1, "isAPIError"))) ? 1 : 0));
            // ModelState goes through its own wrapper, which writes its own identity header.
            com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(((com.galrivex.nzs.dto.ModelStateClass) InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderResponse$$1, "ModelState")), parcel, flags, identityMap);
            parcel.writeInt(((((java.lang.Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderResponse$$1, "isTokenExpired"))) ? 1 : 0));
        }
    }

    @Override
    public com.galrivex.nzs.model.entities.response.WholeOrderResponse getParcel() {
        return wholeOrderResponse$$0;
    }

    /**
     * Reads values in exactly the order write wrote them; any mismatch shifts every later field.
     */
    public static com.galrivex.nzs.model.entities.response.WholeOrderResponse read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity$$1 = parcel.readInt();
        // A number already known returns the earlier instance. If the number is only reserved, the
        // instance is still being built, and decoding stops with ParcelerRuntimeException.
        if (identityMap.containsKey(identity$$1)) {
            if (identityMap.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.response.WholeOrderResponse) identityMap.get(identity$$1));
        }
        // The empty instance is registered under a reserved number before its fields are read, so
        // nested references back to it resolve to this object.
        int id$$22 = identityMap.reserve();
        com.galrivex.nzs.model.entities.response.WholeOrderResponse wholeOrderResponse$$17 = new com.galrivex.nzs.model.entities.response.WholeOrderResponse();
        identityMap.put(id$$22, wholeOrderResponse$$17);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.WholeOrderResponse.class, wholeOrderResponse$$17, "Response", com.galrivex.nzs.dto.OrderLockUnlock$$Parcelable.read(parcel, identityMap));
        int size$$1 = parcel.readInt() ;
        List<ReceiptItem> list$$1;
        // A negative size restores null, 0 gives an empty ArrayList, and 3 reads three item
        // records.
        if ( size$$1  < 0 ) {
            list$$1 = null ;
        } else {
            list$$1 = new ArrayList<ReceiptItem> ( size$$1 ) ;
            for ( int i$$1 = 0; i$$1 < size$$1; i$$1 ++ ) {
                list$$1.add(( (ReceiptItem) ReceiptItem$$Parcelable.read(parcel, identityMap) ) ) ;
            }
        }

        InjectionUtil.setField(WholeOrderResponse.class, wholeOrderResponse$$17, "NotReceivedItems", list$$1) ;

        // size$$1 is reused for the second count; this read must come after all item records of
        // the first list.
        size$$1 = parcel.readInt() ;
        List<ReceiptItem> list$$2;
        if ( size$$1  < 0 ) {
            list$$2 = null ;
        } else {
            list$$2 = new ArrayList<ReceiptItem> ( size$$1 ) ;
            for ( int i$$2 = 0; i$$2 < size$$1; i$$2 ++ ) {
                list$$2.add(( (ReceiptItem) ReceiptItem$$Parcelable.read(parcel, identityMap) ) ) ;
            }
        }

        InjectionUtil.setField(WholeOrderResponse.class, wholeOrderResponse$$17, "ReceivedItems", list$$2) ;
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderResponse$$17, "status_code", parcel.readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderResponse$$17, "Message", parcel.readString());
        boolean boolean$$1;
        int int$$6 = parcel.readInt();
        // Only 1 reads as true.
        boolean$$1 = (int$$6 == 1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderResponse$$17, "success", boolean$$1);
        boolean boolean$$2;
        int int$$7 = parcel.readInt();
        boolean$$2 = (int$$7 == 1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderResponse$$17, "isAPIError", boolean$$2);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderResponse$$17, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel, identityMap));
        boolean boolean$$3;
        int int$$8 = parcel.readInt();
        boolean$$3 = (int$$8 == 1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderResponse$$17, "isTokenExpired", boolean$$3);
        // Files the finished instance under the number read from the parcel.
        identityMap.put(identity$$1, wholeOrderResponse$$17);
        return wholeOrderResponse$$17;
    }

    @Override
    public int describeContents() {
        // No content flags are reported.
        return 0;
    }

}
