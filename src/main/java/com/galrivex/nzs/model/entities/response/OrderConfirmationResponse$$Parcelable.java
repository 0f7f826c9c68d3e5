/*
 * Turns an OrderConfirmationResponse into an Android Parcel and rebuilds it from one.
 * writeToParcel and CREATOR each open a new IdentityCollection and hand it to the static write or
 * read. That map is passed on to the wrapper of every nested type, so an object reached twice is
 * written once and rebuilt once. write emits an identity key, then this class's fields in a fixed
 * order, then the six inherited from BaseServerResponse, and read consumes them in the same order.
 * Each list goes out as a count (-1 for null) followed by its items.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ChargeCodes$$Parcelable;
import com.galrivex.nzs.dto.CountedItems$$Parcelable;
import com.galrivex.nzs.dto.DefaultChargeCodes$$Parcelable;
import com.galrivex.nzs.dto.DefaultDispatchMethod$$Parcelable;
import com.galrivex.nzs.dto.DispatchMethods$$Parcelable;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.NotCountedItems$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderConfirmationResponse$$Parcelable
    implements Parcelable, ParcelWrapper<OrderConfirmationResponse>
{
    /**
     * The constructor stores the given reference itself, so later changes to that response show up
     * in what writeToParcel emits.
     */
    private OrderConfirmationResponse orderConfirmationResponse$$0;

    /**
     * Android finds this static field by name when rebuilding the wrapper. newArray returns an
     * array of nulls of the requested size.
     */
    public final static Parcelable.Creator<OrderConfirmationResponse$$Parcelable> CREATOR = new Creator<OrderConfirmationResponse$$Parcelable>() {
        @SuppressWarnings({
            "unchecked"
        })
        public OrderConfirmationResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Keys only mean something within the parcel they were written to, so every top-level
            // read starts with an empty map.
            return new OrderConfirmationResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public OrderConfirmationResponse$$Parcelable[] newArray(int size) {
            return new OrderConfirmationResponse$$Parcelable[size] ;
        }
    }
    ;

    public OrderConfirmationResponse$$Parcelable(OrderConfirmationResponse orderConfirmationResponse$$2) {
        orderConfirmationResponse$$0 = orderConfirmationResponse$$2;
    }

    public int describeContents() {
        // 0 declares no file descriptors or other special objects in the output.
        return  0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        // All the work happens in the static write, which gets the wrapped response and a new
        // identity map.
        write(orderConfirmationResponse$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Writes one response, sharing existingIdentityMap with every nested wrapper so references
     * anywhere in the tree are tracked as one set.
     */
    public static void write(OrderConfirmationResponse orderConfirmationResponse$$1, Parcel parcel$$0, int flags, IdentityCollection existingIdentityMap$$0) {
        // -1 means this object has not yet been written in this pass.
        int identity$$0 = existingIdentityMap$$0 .getKey (orderConfirmationResponse$$1);
        // An object already written gets only its key. For example, if the same response is
        // reached twice in one pass, the parcel holds its key and all its fields once, then the
        // key alone.
        if (identity$$0 != -1 ) {
            parcel$$0.writeInt (identity$$0);
        }
        else {
            // put gives the object the next key, and that key precedes the fields because read
            // always starts with one int.
            parcel$$0.writeInt (existingIdentityMap$$0 .put (orderConfirmationResponse$$1));
            // Each value is pulled from its private field by a name string through InjectionUtil.
            // These strings must match the field names in OrderConfirmationResponse exactly,
            // including case, or the lookup fails at run time.
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "pickingSlipNumber"));
            // A null list is marked with -1 so read can restore null. An empty list writes 0 and
            // comes back as an empty ArrayList, not null.
            if ((List<com.galrivex.nzs.dto.NotCountedItems>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "NotCountedItems") == null) {
                parcel$$0.writeInt(-1);
            } else {
                // The count comes before the items so read knows how many item records follow. A
                // list of three writes 3 and then three item records.
                parcel$$0.writeInt(((List<com.galrivex.nzs.dto.NotCountedItems>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "NotCountedItems")).size());
                // The field is fetched again here, as it was for the size, so the count matches
                // the items only if the list is not changed during the write.
                for (com.galrivex.nzs.dto.NotCountedItems notCountedItems$$2 : (List<com.galrivex.nzs.dto.NotCountedItems>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "NotCountedItems")) {
                    // Items share the identity map, so an item that also appears elsewhere in the
                    // tree is written in full only once.
                    NotCountedItems$$Parcelable.write(notCountedItems$$2, parcel$$0, flags, existingIdentityMap$$0);
                }
            }
            // The default dispatch method sits between the first two lists, and read fetches it at
            // that same point.
            DefaultDispatchMethod$$Parcelable.write((com.galrivex.nzs.dto.DefaultDispatchMethod) InjectionUtil.getField(com.galrivex.nzs.dto.DefaultDispatchMethod.class, com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "defaultDispatchMethod"), parcel$$0, flags, existingIdentityMap$$0);
            if ((List<com.galrivex.nzs.dto.ChargeCodes>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "chargeCodes") == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(((List<com.galrivex.nzs.dto.ChargeCodes>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "chargeCodes")).size());
                for (com.galrivex.nzs.dto.ChargeCodes chargeCodes$$2 : (List<com.galrivex.nzs.dto.ChargeCodes>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "chargeCodes")) {
                    ChargeCodes$$Parcelable.write(chargeCodes$$2, parcel$$0, flags, existingIdentityMap$$0);
                }
            }
            // Four strings follow in a row: orderWeight, message, customerName, orderVolume.
            // Swapping two here or in read would silently put each value into the other's field.
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "orderWeight"));
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "message"));
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "customerName"));
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "orderVolume"));
            if ((List<com.galrivex.nzs.dto.CountedItems>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "CountedItems") == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(((List<com.galrivex.nzs.dto.CountedItems>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "CountedItems")).size());
                for (com.galrivex.nzs.dto.CountedItems countedItems$$2 : (List<com.galrivex.nzs.dto.CountedItems>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "CountedItems")) {
                    CountedItems$$Parcelable.write(countedItems$$2, parcel$$0, flags, existingIdentityMap$$0);
                }
            }
            // immediateInvoice and customerOrderRef come after the CountedItems list and before
            // the last two lists.
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "immediateInvoice"));
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "customerOrderRef"));
            // dispatchMethods and then defaultChargeCodes close this class's own fields, each with
            // the same count-or-minus-one scheme.
            if ((List<com.galrivex.nzs.dto.DispatchMethods>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "dispatchMethods") == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(((List<com.galrivex.nzs.dto.DispatchMethods>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "dispatchMethods")).size());
                for (com.galrivex.nzs.dto.DispatchMethods dispatchMethods$$2 : (List<com.galrivex.nzs.dto.DispatchMethods>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "dispatchMethods")) {
                    DispatchMethods$$Parcelable.write(dispatchMethods$$2, parcel$$0, flags, existingIdentityMap$$0);
                }
            }
            if ((List<com.galrivex.nzs.dto.DefaultChargeCodes>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "defaultChargeCodes") == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(((List<com.galrivex.nzs.dto.DefaultChargeCodes>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "defaultChargeCodes")).size());
                for (com.galrivex.nzs.dto.DefaultChargeCodes defaultChargeCodes$$2 : (List<com.galrivex.nzs.dto.DefaultChargeCodes>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$1, "defaultChargeCodes")) {
                    DefaultChargeCodes$$Parcelable.write(defaultChargeCodes$$2, parcel$$0, flags, existingIdentityMap$$0);
                }
            }
            // The BaseServerResponse fields come last, read by name through that class. Its
            // Message is written as well as this class's own message field.
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, orderConfirmationResponse$$1, "status_code"));
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, orderConfirmationResponse$$1, "Message"));
            // success, isAPIError and isTokenExpired go out as 1 for true and 0 for false.
            parcel$$0.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, orderConfirmationResponse$$1, "success")).booleanValue()?1 : 0);
            parcel$$0.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, orderConfirmationResponse$$1, "isAPIError")).booleanValue()?1 : 0);
            // ModelState is written by its own wrapper with the same identity map, between the
            // flags.
            ModelStateClass$$Parcelable.write((com.galrivex.nzs.dto.ModelStateClass) InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, orderConfirmationResponse$$1, "ModelState"), parcel$$0, flags, existingIdentityMap$$0);
            parcel$$0.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, orderConfirmationResponse$$1, "isTokenExpired")).booleanValue()?1 : 0);
        }
    }

    public OrderConfirmationResponse getParcel() {
        return orderConfirmationResponse$$0;
    }

    /**
     * Rebuilds one response by consuming values in the order write emitted them. Any change to the
     * layout of one method must be matched in the other.
     */
    public static OrderConfirmationResponse read(Parcel parcel$$3, IdentityCollection existingIdentityMap$$1) {
        // The first int is always the identity key that write put out.
        int identity$$1 = parcel$$3 .readInt ();
        if (existingIdentityMap$$1 .containsKey (identity$$1)) {
            // A key that is only reserved stands for an object still being built, which can't be
            // returned, so reading stops with ParcelerRuntimeException.
            if (existingIdentityMap$$1 .isReserved (identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A key seen before returns the instance already built, which restores shared
            // references.
            return ((OrderConfirmationResponse) existingIdentityMap$$1 .get (identity$$1));
        }
        // The bare instance from the no-argument constructor is registered under a reserved key
        // before its fields are read, so any nested value that refers back to it gets this same
        // object.
        int reservation$$0 = existingIdentityMap$$1 .reserve ();
        OrderConfirmationResponse orderConfirmationResponse$$3 = new OrderConfirmationResponse();
        existingIdentityMap$$1 .put (reservation$$0, orderConfirmationResponse$$3);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$3, "pickingSlipNumber", parcel$$3 .readString ());
        // list$$0 to list$$4 receive the five lists in write's order, and int$$1 is reused as the
        // loop counter for every one of them.
        List<com.galrivex.nzs.dto.NotCountedItems> list$$0;
        int int$$1;
        int int$$0 = parcel$$3 .readInt ();
        // A negative count means the list was null when written. write only ever uses -1 for that.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            // Capacity is set to the count so adding items never resizes the list. A count of 0
            // yields an empty list rather than null.
            list$$0 = new ArrayList<com.galrivex.nzs.dto.NotCountedItems>(int$$0);
            for (int$$1 = 0; int$$1 < int$$0; int$$1++) {
                // Each item comes through its own wrapper with the shared map, so an item key seen
                // earlier yields the instance already built.
                list$$0 .add ((com.galrivex.nzs.dto.NotCountedItems) NotCountedItems$$Parcelable.read(parcel$$3, existingIdentityMap$$1));
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$3, "NotCountedItems", list$$0);
        // Read straight after the first list, as write placed it.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$3, "defaultDispatchMethod", DefaultDispatchMethod$$Parcelable.read(parcel$$3, existingIdentityMap$$1));
        List<com.galrivex.nzs.dto.ChargeCodes> list$$1;
        // chargeCodes uses the same scheme: -1 gives null, and 2 gives an ArrayList holding two
        // ChargeCodes read one after the other.
        int int$$2 = parcel$$3 .readInt ();
        if (int$$2 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new ArrayList<com.galrivex.nzs.dto.ChargeCodes>(int$$2);
            for (int$$1 = 0; int$$1 < int$$2; int$$1++) {
                list$$1 .add ((com.galrivex.nzs.dto.ChargeCodes) ChargeCodes$$Parcelable.read(parcel$$3, existingIdentityMap$$1));
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$3, "chargeCodes", list$$1);
        // The four strings come back in write's order: orderWeight, message, customerName,
        // orderVolume.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$3, "orderWeight", parcel$$3 .readString ());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$3, "message", parcel$$3 .readString ());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$3, "customerName", parcel$$3 .readString ());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$3, "orderVolume", parcel$$3 .readString ());
        List<com.galrivex.nzs.dto.CountedItems> list$$2;
        // The CountedItems count is read only after those four strings, matching its place in
        // write.
        int int$$3 = parcel$$3 .readInt ();
        if (int$$3 < 0) {
            list$$2 = null;
        } else {
            list$$2 = new ArrayList<com.galrivex.nzs.dto.CountedItems>(int$$3);
            for (int$$1 = 0; int$$1 < int$$3; int$$1++) {
                list$$2 .add ((com.galrivex.nzs.dto.CountedItems) CountedItems$$Parcelable.read(parcel$$3, existingIdentityMap$$1));
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$3, "CountedItems", list$$2);
        // immediateInvoice and then customerOrderRef, between the CountedItems and dispatchMethods
        // lists.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$3, "immediateInvoice", parcel$$3 .readString ());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$3, "customerOrderRef", parcel$$3 .readString ());
        List<com.galrivex.nzs.dto.DispatchMethods> list$$3;
        int int$$4 = parcel$$3 .readInt ();
        if (int$$4 < 0) {
            list$$3 = null;
        } else {
            list$$3 = new ArrayList<com.galrivex.nzs.dto.DispatchMethods>(int$$4);
            for (int$$1 = 0; int$$1 < int$$4; int$$1++) {
                list$$3 .add ((com.galrivex.nzs.dto.DispatchMethods) DispatchMethods$$Parcelable.read(parcel$$3, existingIdentityMap$$1));
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$3, "dispatchMethods", list$$3);
        List<com.galrivex.nzs.dto.DefaultChargeCodes> list$$4;
        // The last list, defaultChargeCodes, ends this class's own fields. The inherited ones
        // follow.
        int int$$5 = parcel$$3 .readInt ();
        if (int$$5 < 0) {
            list$$4 = null;
        } else {
            list$$4 = new ArrayList<com.galrivex.nzs.dto.DefaultChargeCodes>(int$$5);
            for (int$$1 = 0; int$$1 < int$$5; int$$1++) {
                list$$4 .add ((com.galrivex.nzs.dto.DefaultChargeCodes) DefaultChargeCodes$$Parcelable.read(parcel$$3, existingIdentityMap$$1));
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OrderConfirmationResponse.class, orderConfirmationResponse$$3, "defaultChargeCodes", list$$4);
        // The inherited fields are set through BaseServerResponse by name, last, as in write.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, orderConfirmationResponse$$3, "status_code", parcel$$3 .readString ());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, orderConfirmationResponse$$3, "Message", parcel$$3 .readString ());
        // Each boolean comes back as readInt() == 1, so only a stored 1 yields true.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, orderConfirmationResponse$$3, "success", parcel$$3 .readInt () == 1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, orderConfirmationResponse$$3, "isAPIError", parcel$$3 .readInt () == 1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, orderConfirmationResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$3, existingIdentityMap$$1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, orderConfirmationResponse$$3, "isTokenExpired", parcel$$3 .readInt () == 1);
        // Storing the instance under the key read from the parcel lets later uses of that key in
        // this pass return it.
        existingIdentityMap$$1 .put (identity$$1, orderConfirmationResponse$$3);
        return orderConfirmationResponse$$3;
    }

}
