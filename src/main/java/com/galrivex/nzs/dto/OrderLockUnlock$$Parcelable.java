/*
 * Converts an OrderLockUnlock to and from an Android Parcel. The static write and read methods
 * carry the format: an int identity, then Status and StatusTxt as strings in that order.
 * writeToParcel and CREATOR call them with a fresh IdentityCollection, which lets a repeated
 * instance be written as just its identity and read back as the same object.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderLockUnlock$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.OrderLockUnlock>
{

    private OrderLockUnlock instance;
    /**
     * Each createFromParcel starts an empty identity map, so identities from other parcels are not
     * mixed in.
     */
    public final static Parcelable.Creator<OrderLockUnlock$$Parcelable> CREATOR = new Parcelable.Creator<OrderLockUnlock$$Parcelable>() {


        @Override
        public OrderLockUnlock$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderLockUnlock$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderLockUnlock$$Parcelable[] newArray(int size) {
            return new OrderLockUnlock$$Parcelable[size] ;
        }

    }
    ;

    public OrderLockUnlock$$Parcelable(OrderLockUnlock instance) {
        this.instance = instance;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(instance, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an unseen instance, which is then registered and written in full; a
     * known one writes only its identity.
     */
    public static void write(OrderLockUnlock instance, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(instance);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(instance));
            // Fields are read by reflection using their exact, case-sensitive names in
            // OrderLockUnlock, so a rename there must be mirrored here.
            parcel.writeString(InjectionUtil.getField(String.class, OrderLockUnlock.class, instance, "Status"));
            parcel.writeString(InjectionUtil.getField(String.class, OrderLockUnlock.class, instance, "StatusTxt"));
        }
    }

    @Override
    public OrderLockUnlock getParcel() {
        return instance;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * A reserved identity means the object is still being built and is reported as a loop;
     * otherwise the earlier object is returned.
     */
    public static OrderLockUnlock read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((OrderLockUnlock) identityMap.get(identity));
        } else {
            // The slot is reserved and then filled before fields are read, following the same
            // steps as OrderHeaderClass$$Parcelable.read.
            int key = identityMap.reserve();
            OrderLockUnlock orderLockUnlock = new OrderLockUnlock();
            identityMap.put(key, orderLockUnlock);
            // Must read Status before StatusTxt to match write; swapping them would exchange the
            // two values.
            InjectionUtil.setField(OrderLockUnlock.class, orderLockUnlock, "Status", parcel.readString());
            InjectionUtil.setField(OrderLockUnlock.class, orderLockUnlock, "StatusTxt", parcel.readString());
            // Stores the object under the identity from the parcel so later back-references
            // resolve to it.
            identityMap.put(identity, orderLockUnlock);
            return orderLockUnlock;
        }
    }

}
