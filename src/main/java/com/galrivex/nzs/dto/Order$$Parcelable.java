/*
 * Wraps an Order so it can travel through an Android Parcel, flattening it into a fixed sequence
 * of ints and strings and rebuilding it on the other side. writeToParcel and
 * CREATOR.createFromParcel are the entry points. Each starts a fresh IdentityCollection and hands
 * it to the static write and read, which pass it on to OrderTrackingDetail$$Parcelable for the
 * tracking list. An object met twice in one parcel is therefore written once and restored as one
 * shared instance. Fields are reached by their exact names through InjectionUtil, and read must
 * consume values in exactly the order write emits them.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Order$$Parcelable implements Parcelable, ParcelWrapper<Order> {

    /**
     * The wrapped Order, set once by the constructor, written by writeToParcel and handed back by
     * getParcel after unparcelling.
     */
    private Order order$$0;

    public Order$$Parcelable(Order order$$2) {
        order$$0 = order$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write limits key sharing to this one Order graph,
        // so nothing carries over from earlier parcels.
        write(order$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Emits an identity int first. For a repeat instance that int is the whole record; otherwise
     * it is followed by five strings, the tracking list and twelve more strings.
     */
    public static void write(Order order$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey yields -1 for an instance not yet recorded; any other value means this same
        // object was already written earlier in this parcel.
        int identity$$0 = identityMap$$0.getKey(order$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put records the instance and returns its new key, which read later uses to register
            // the rebuilt Order under the same number.
            parcel$$1.writeInt(identityMap$$0.put(order$$1));
            // getField looks up a private field by its name string, so renaming a field in Order
            // without updating the string here fails only at run time.
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "TotalAllocated"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "TotalDispatched"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "Customer"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "DeliveryAddress"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "OrderNumber"));
            // A null list is written as the count -1 and an empty list as 0, so read can restore
            // null and empty as different values; two tracking entries write 2 followed by two
            // element records.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.OrderTrackingDetail>>(), Order.class, order$$1, "OrderTracking") == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.OrderTrackingDetail>>(), Order.class, order$$1, "OrderTracking").size());
                for (OrderTrackingDetail orderTrackingDetail$$1 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.OrderTrackingDetail>>(), Order.class, order$$1, "OrderTracking")) {
                    // Elements share identityMap, so an OrderTrackingDetail already written
                    // elsewhere in this graph is emitted as just its key.
                    OrderTrackingDetail$$Parcelable.write(orderTrackingDetail$$1, parcel$$1, flags, identityMap$$0);
                }
            }
            // These strings resume after the list records; moving any of them means moving the
            // matching setField in read as well.
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "FailedDIFOT"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "TotalOutstanding"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "CustomerReference"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "TotalOrderValue"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "TotalPicked"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "CreatedDate"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "QuantityOrdered"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "DueDate"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "hasSignature"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "TotalOrderLines"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "TotalOrderLinesDispatch"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, Order.class, order$$1, "CurrentDate"));
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public Order getParcel() {
        return order$$0;
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding the wrapper, so the name
     * and the static modifier must stay.
     */
    public static final Creator<Order$$Parcelable> CREATOR = new Creator<Order$$Parcelable>() {
        @Override
        public Order$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Starts a fresh IdentityCollection, mirroring writeToParcel, so keys from different
            // parcels never mix.
            return new Order$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public Order$$Parcelable[] newArray(int size) {
            return new Order$$Parcelable[size];
        }
    };

    /**
     * Rebuilds an Order from wherever write left off in the parcel, returning an already built
     * instance when its identity key has been seen before.
     */
    public static Order read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known key normally means a repeat reference; the reserved check throws when the key
        // still points at a placeholder rather than a finished Order.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Order) identityMap$$1.get(identity$$1);
        }
        // The slot is reserved and filled with the empty Order before any field is read, so nested
        // reads that refer back to this Order get the same object.
        int key = identityMap$$1.reserve();
        // Relies on Order having a no-argument constructor.
        Order order$$3 = new Order();
        identityMap$$1.put(key, order$$3);
        InjectionUtil.setField(Order.class, order$$3, "TotalAllocated", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "TotalDispatched", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "Customer", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "DeliveryAddress", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "OrderNumber", parcel$$2.readString());
        int count$$0 = parcel$$2.readInt();
        ArrayList<com.galrivex.nzs.dto.OrderTrackingDetail> list$$0 =  null;
        // A count of -1 leaves the list null; any count of 0 or more, including 0, produces an
        // ArrayList sized for that many elements.
        if (count$$0 >= 0) {
            list$$0 = new ArrayList<OrderTrackingDetail>(count$$0);
            for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                list$$0.add(OrderTrackingDetail$$Parcelable.read(parcel$$2, identityMap$$1));
            }
        }
        InjectionUtil.setField(Order.class, order$$3, "OrderTracking", list$$0);
        InjectionUtil.setField(Order.class, order$$3, "FailedDIFOT", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "TotalOutstanding", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "CustomerReference", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "TotalOrderValue", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "TotalPicked", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "CreatedDate", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "QuantityOrdered", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "DueDate", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "hasSignature", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "TotalOrderLines", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "TotalOrderLinesDispatch", parcel$$2.readString());
        InjectionUtil.setField(Order.class, order$$3, "CurrentDate", parcel$$2.readString());
        // Maps the key read from the parcel to the finished Order, so later occurrences of that
        // key return this object.
        identityMap$$1.put(identity$$1, order$$3);
        return order$$3;
    }
}
