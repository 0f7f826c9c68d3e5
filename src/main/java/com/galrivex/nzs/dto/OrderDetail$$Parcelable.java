/*
 * Moves an OrderDetail through an Android Parcel as an identity key followed by thirteen strings,
 * and rebuilds it by reading the same thirteen strings in the same order. writeToParcel and
 * CREATOR.createFromParcel start a fresh IdentityCollection and delegate to the static write and
 * read. A detail referenced twice in one parcel is written once and comes back as one shared
 * instance. InjectionUtil reaches the private fields of OrderDetail by name strings, so those
 * strings must track the field names.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderDetail$$Parcelable implements Parcelable, ParcelWrapper<OrderDetail> {

    /**
     * The wrapped line item, stored by the constructor and handed back by getParcel.
     */
    private OrderDetail orderDetail$$0;

    public OrderDetail$$Parcelable(OrderDetail orderDetail$$2) {
        orderDetail$$0 = orderDetail$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Starts a new IdentityCollection, so deduplication covers only this parcel.
        write(orderDetail$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Can be called directly with an existing IdentityCollection, as Order$$Parcelable does for
     * its tracking list, so OrderDetails nested in a larger graph share its keys.
     */
    public static void write(OrderDetail orderDetail$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A result other than -1 means this object was already written; only its key is emitted
        // and read will return the first copy.
        int identity$$0 = identityMap$$0.getKey(orderDetail$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put stores the instance and returns the key that prefixes its full record.
            parcel$$1.writeInt(identityMap$$0.put(orderDetail$$1));
            // The thirteen strings below are read back in this exact sequence; inserting a field
            // needs the same insertion in read, or every later value lands in the wrong field.
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderDetail.class, orderDetail$$1, "OrderValue"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderDetail.class, orderDetail$$1, "Description"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderDetail.class, orderDetail$$1, "QuantityAllocated"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderDetail.class, orderDetail$$1, "Image"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderDetail.class, orderDetail$$1, "FailedDIFOT"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderDetail.class, orderDetail$$1, "QuantityOutstanding"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderDetail.class, orderDetail$$1, "OrderLine"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderDetail.class, orderDetail$$1, "QuantityOrdered"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderDetail.class, orderDetail$$1, "QuantityPicked"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderDetail.class, orderDetail$$1, "SKU"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderDetail.class, orderDetail$$1, "QuantityDispatched"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderDetail.class, orderDetail$$1, "DueDate"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderDetail.class, orderDetail$$1, "CurrentDate"));
        }
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried.
        return 0;
    }

    @Override
    public OrderDetail getParcel() {
        return orderDetail$$0;
    }

    /**
     * The static CREATOR field is how Android rebuilds the wrapper from a parcel.
     */
    public static final Creator<OrderDetail$$Parcelable> CREATOR = new Creator<OrderDetail$$Parcelable>() {
        @Override
        public OrderDetail$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each unparcel gets its own IdentityCollection, matching writeToParcel.
            return new OrderDetail$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public OrderDetail$$Parcelable[] newArray(int size) {
            return new OrderDetail$$Parcelable[size];
        }
    };

    /**
     * Consumes one key and, for a new key, exactly thirteen strings; for a repeat key it consumes
     * only the key and returns the object already built.
     */
    public static OrderDetail read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // Throws when the key refers to a slot that is still only reserved, rather than
            // returning a placeholder.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OrderDetail) identityMap$$1.get(identity$$1);
        }
        // The new OrderDetail is placed in its reserved slot before its fields are read.
        int key = identityMap$$1.reserve();
        // Requires OrderDetail to keep a no-argument constructor.
        OrderDetail orderDetail$$3 = new OrderDetail();
        identityMap$$1.put(key, orderDetail$$3);
        InjectionUtil.setField(OrderDetail.class, orderDetail$$3, "OrderValue", parcel$$2.readString());
        InjectionUtil.setField(OrderDetail.class, orderDetail$$3, "Description", parcel$$2.readString());
        InjectionUtil.setField(OrderDetail.class, orderDetail$$3, "QuantityAllocated", parcel$$2.readString());
        InjectionUtil.setField(OrderDetail.class, orderDetail$$3, "Image", parcel$$2.readString());
        InjectionUtil.setField(OrderDetail.class, orderDetail$$3, "FailedDIFOT", parcel$$2.readString());
        InjectionUtil.setField(OrderDetail.class, orderDetail$$3, "QuantityOutstanding", parcel$$2.readString());
        InjectionUtil.setField(OrderDetail.class, orderDetail$$3, "OrderLine", parcel$$2.readString());
        InjectionUtil.setField(OrderDetail.class, orderDetail$$3, "QuantityOrdered", parcel$$2.readString());
        InjectionUtil.setField(OrderDetail.class, orderDetail$$3, "QuantityPicked", parcel$$2.readString());
        InjectionUtil.setField(OrderDetail.class, orderDetail$$3, "SKU", parcel$$2.readString());
        InjectionUtil.setField(OrderDetail.class, orderDetail$$3, "QuantityDispatched", parcel$$2.readString());
        InjectionUtil.setField(OrderDetail.class, orderDetail$$3, "DueDate", parcel$$2.readString());
        InjectionUtil.setField(OrderDetail.class, orderDetail$$3, "CurrentDate", parcel$$2.readString());
        // Maps the key from the parcel to the finished object so later repeats resolve to it.
        identityMap$$1.put(identity$$1, orderDetail$$3);
        return orderDetail$$3;
    }
}
