/*
 * Lets an OrderDetailClass travel through an Android Parcel by wrapping it in a Parcelable.
 * writeToParcel streams the wrapped object's String fields, and CREATOR rebuilds a fresh object
 * from them through read. write and read share an IdentityCollection keyed by int, so an instance
 * already seen in the same pass is written as its key alone and read back as the same reference.
 * Fields are reached by name through Parceler's InjectionUtil rather than through the getters and
 * setters, so write and read must name the same fields in the same order.
 */
package com.galrivex.nzs.dto;

/**
 * Implements Android's Parcelable, so the system can marshal it, and Parceler's ParcelWrapper,
 * whose getParcel hands back the domain object after unmarshalling.
 */
public class OrderDetailClass$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.OrderDetailClass> {

    /**
     * Held by reference, so changes made to the instance after wrapping but before writeToParcel
     * are what get written.
     */
    private com.galrivex.nzs.dto.OrderDetailClass wrappedOrderDetail;

    /**
     * Stores the argument as is, with no copy and no null check.
     */
    public OrderDetailClass$$Parcelable(com.galrivex.nzs.dto.OrderDetailClass orderDetailClass) {
        wrappedOrderDetail = orderDetailClass;
    }

    /**
     * Each top-level write starts a new IdentityCollection, so keys are numbered afresh for every
     * parcel; createFromParcel does the same on the reading side, which keeps the two key
     * sequences in step.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(wrappedOrderDetail, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes one instance as an int key, followed by its String fields only the first time that
     * reference appears in identityMap. Being public and static lets a caller that already holds
     * an identityMap write an OrderDetailClass nested in a larger graph under the same key space.
     */
    public static void write(com.galrivex.nzs.dto.OrderDetailClass orderDetailClass, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(orderDetailClass);
        // getKey gives -1 for an instance not yet recorded; any other value means this same
        // reference was already written in this pass, so only its key goes out. Example: writing
        // one object twice in a pass emits key k plus 37 strings the first time and just k the
        // second, and read resolves the second k to the object it built from the first.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The instance is recorded before its fields are written, so a reference back to it
            // met during writing would already find a key.
            int newIdentity = identityMap.put(orderDetailClass);
            parcel.writeInt(newIdentity);
            // Each value is read straight from the private field named by the string literal, so
            // the literal must match the declared field name exactly, capitals included; a renamed
            // field is only caught at run time. writeString accepts null, so unset fields
            // round-trip as null.
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Company"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "ItemCode"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "OrderValue"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Discount"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "ChargeDescription"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Customer"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "AltCustomerAdd1"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "QtyOrdered"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "DeliveryAdd"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "AltCustomerAdd4"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Date2"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "AltCustomerAdd5"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "AltCustomerAdd2"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Text2"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "AltCustomerAdd3"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Text1"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "UserEmail"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Date1"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "ChargeGST"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Salesman"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "OrderText"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "OrderAcknowledgmentEmail"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "LineValue"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "AltCustomerPostcode"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "OrderRef"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Flag1"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "AltCustomerName"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Flag2"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "EnteredUom"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "ChargeCode"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "UnitPrice"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "ChargeValue"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "OrderNoCreated"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "IsQuotation"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Numeric2"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Numeric1"));
            // Location is the last of the 37 values; read consumes them in exactly this order, so
            // adding, dropping or reordering a field here must be mirrored there or every later
            // string lands in the wrong field.
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Location"));
        }
    }

    @Override
    public com.galrivex.nzs.dto.OrderDetailClass getParcel() {
        // Returns the reference that was wrapped or rebuilt, without copying it.
        return wrappedOrderDetail;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the wrapper on the
     * receiving side.
     */
    public static final android.os.Parcelable.Creator<com.galrivex.nzs.dto.OrderDetailClass$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.galrivex.nzs.dto.OrderDetailClass$$Parcelable>() {

        @Override
        public com.galrivex.nzs.dto.OrderDetailClass$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A fresh IdentityCollection per parcel mirrors writeToParcel, so the keys read here
            // correspond to the ones written there.
            return new com.galrivex.nzs.dto.OrderDetailClass$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.OrderDetailClass$$Parcelable[] newArray(int size) {
            // Only allocates an array of nulls of the requested size; no wrappers are created.
            return new com.galrivex.nzs.dto.OrderDetailClass$$Parcelable[size];
        }
    };

    /**
     * Reads one instance at the parcel's current position: a key, then, only for a key not already
     * in identityMap, the 37 strings in the order write emitted them.
     */
    public static com.galrivex.nzs.dto.OrderDetailClass read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A known key is either a finished object, returned as the shared reference, or a slot
            // reserved but not yet filled; reaching a reserved slot means a loop back to an
            // instance still under construction, so reading stops with an exception instead of
            // returning an incomplete object.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.galrivex.nzs.dto.OrderDetailClass) identityMap.get(identity);
        }
        // The slot is reserved and the empty object stored under it before any field is read, so a
        // later key pointing back at this instance resolves to the same object. This depends on
        // OrderDetailClass keeping a public no-argument constructor.
        int reservation = identityMap.reserve();
        com.galrivex.nzs.dto.OrderDetailClass orderDetailClass = new com.galrivex.nzs.dto.OrderDetailClass();
        identityMap.put(reservation, orderDetailClass);
        // Each setField writes the next string into the named private field; if the names exist
        // but the order differs from write, values are silently shifted into the wrong fields
        // rather than failing.
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Company", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "ItemCode", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "OrderValue", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Discount", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "ChargeDescription", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Customer", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "AltCustomerAdd1", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "QtyOrdered", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "DeliveryAdd", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "AltCustomerAdd4", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Date2", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "AltCustomerAdd5", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "AltCustomerAdd2", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Text2", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "AltCustomerAdd3", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Text1", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "UserEmail", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Date1", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "ChargeGST", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Salesman", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "OrderText", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "OrderAcknowledgmentEmail", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "LineValue", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "AltCustomerPostcode", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "OrderRef", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Flag1", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "AltCustomerName", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Flag2", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "EnteredUom", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "ChargeCode", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "UnitPrice", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "ChargeValue", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "OrderNoCreated", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "IsQuotation", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Numeric2", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Numeric1", parcel.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderDetailClass.class, orderDetailClass, "Location", parcel.readString());
        // The finished object is also stored under the key read from the parcel, so later
        // occurrences of that key in the same pass return this reference.
        identityMap.put(identity, orderDetailClass);
        return orderDetailClass;
    }

    /**
     * Zero tells Android the parcel holds no special contents such as file descriptors; write only
     * emits an int and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
