/*
 * Converts an OrderHeaderClass to and from an Android Parcel so it can be passed between
 * components. The static write and read methods carry the format, and writeToParcel and CREATOR
 * call them with a fresh IdentityCollection. The collection maps each instance to an int identity,
 * so an object already in the map is written as just its identity and read back as the same
 * object. Fields are copied by reflection using their declared names. Both methods must handle the
 * same fields in the same order: forty strings followed by one int for IsCourier.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one OrderHeaderClass so it can be put in a Bundle or Intent as a Parcelable;
 * ParcelWrapper's getParcel hands the wrapped object back after reading.
 */
public class OrderHeaderClass$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.OrderHeaderClass>
{

    /**
     * Set only by the constructor and written out by writeToParcel; it is null only if a caller
     * passes null in.
     */
    private OrderHeaderClass orderHeader;
    /**
     * Android finds this public static CREATOR field to rebuild the wrapper from a parcel; each
     * createFromParcel call starts an empty IdentityCollection, so identities from earlier parcels
     * do not carry over.
     */
    public final static Parcelable.Creator<OrderHeaderClass$$Parcelable> CREATOR = new Parcelable.Creator<OrderHeaderClass$$Parcelable>() {


        @Override
        public OrderHeaderClass$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderHeaderClass$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderHeaderClass$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the platform fills it.
            return new OrderHeaderClass$$Parcelable[size] ;
        }

    }
    ;

    public OrderHeaderClass$$Parcelable(OrderHeaderClass orderHeader) {
        this.orderHeader = orderHeader;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new, empty map is used for each top-level write, so the wrapped instance here takes
        // the full-field branch of write.
        write(orderHeader, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an int identity first; on the first sight of the instance it then writes every field,
     * and later sights write only the identity. Callers that share one identityMap across several
     * writes get this deduplication across all of them.
     */
    public static void write(OrderHeaderClass orderHeader, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // getKey returns -1 when this instance is not yet in the map, which selects the full-write
        // branch below.
        int identity = identityMap.getKey(orderHeader);
        if (identity != (-1)) {
            // Back-reference only: read finds the object already in its own map under this number
            // and returns it without reading any fields.
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new identity, which is written before the
            // fields so read can check it first.
            parcel.writeInt(identityMap.put(orderHeader));
            // getField reads the private field by its exact, case-sensitive name, so renaming a
            // field in OrderHeaderClass without changing these strings fails at run time, not at
            // compile time.
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "Company"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "ItemCode"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "OrderValue"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "Discount"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "ChargeDescription"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "Customer"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "AltCustomerAdd1"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "QtyOrdered"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "DeliveryAdd"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "AltCustomerAdd4"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "Date2"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "AltCustomerAdd5"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "AltCustomerAdd2"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "Text2"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "AltCustomerAdd3"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "Text1"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "UserEmail"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "PaymentValue"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "Date1"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "ChargeGST"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "PaymentType"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "RecordStatus"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "Salesman"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "OrderText"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "OrderAcknowledgmentEmail"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "LineValue"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "AltCustomerPostcode"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "OrderRef"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "Flag1"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "AltCustomerName"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "Flag2"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "EnteredUom"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "ChargeCode"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "UnitPrice"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "ChargeValue"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "OrderNoCreated"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "IsQuotation"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "Numeric2"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "Numeric1"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, OrderHeaderClass.class, orderHeader, "Location"));
            // Parcel has no boolean write here, so true is stored as 1 and false as 0; read turns
            // it back with readInt() == 1.
            parcel.writeInt((InjectionUtil.getField(boolean.class, OrderHeaderClass.class, orderHeader, "IsCourier")? 1 : 0));
        }
    }

    @Override
    public OrderHeaderClass getParcel() {
        // Returns the same reference held in orderHeader, not a copy.
        return orderHeader;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents carry no file descriptors.
        return  0;
    }

    /**
     * Mirror of write: reads the identity, then either returns an object already built under it or
     * builds a new one from the following values.
     */
    public static OrderHeaderClass read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means the object was built earlier in this parcel and should be reused.
        if (identityMap.containsKey(identity)) {
            // A reserved slot means the object is still being built, so returning it would hand
            // out a half-filled instance; the loop is reported instead.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((OrderHeaderClass) identityMap.get(identity));
        } else {
            // Reserving a slot before the fields are read lets the isReserved check above catch a
            // reference back to this object while it is being built.
            int key = identityMap.reserve();
            // Needs OrderHeaderClass's public no-arg constructor; fields are then set one at a
            // time.
            OrderHeaderClass orderHeader = new OrderHeaderClass();
            // Fills the reserved slot at once, so isReserved is false for this key from here on.
            identityMap.put(key, orderHeader);
            // Reads must follow write's order exactly. For example, swapping the Company and
            // ItemCode lines would load the Company value into ItemCode, and skipping one read
            // would shift every later value, including the IsCourier int.
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "Company", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "ItemCode", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "OrderValue", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "Discount", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "ChargeDescription", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "Customer", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "AltCustomerAdd1", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "QtyOrdered", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "DeliveryAdd", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "AltCustomerAdd4", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "Date2", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "AltCustomerAdd5", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "AltCustomerAdd2", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "Text2", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "AltCustomerAdd3", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "Text1", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "UserEmail", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "PaymentValue", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "Date1", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "ChargeGST", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "PaymentType", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "RecordStatus", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "Salesman", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "OrderText", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "OrderAcknowledgmentEmail", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "LineValue", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "AltCustomerPostcode", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "OrderRef", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "Flag1", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "AltCustomerName", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "Flag2", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "EnteredUom", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "ChargeCode", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "UnitPrice", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "ChargeValue", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "OrderNoCreated", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "IsQuotation", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "Numeric2", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "Numeric1", parcel.readString());
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "Location", parcel.readString());
            // 1 gives true; 0, or any other int, gives false.
            InjectionUtil.setField(OrderHeaderClass.class, orderHeader, "IsCourier", (parcel.readInt() == 1));
            // Stores the object under the identity taken from the parcel, so a later
            // back-reference that writes that number resolves to this instance.
            identityMap.put(identity, orderHeader);
            return orderHeader;
        }
    }

}
