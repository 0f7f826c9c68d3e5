/*
 * Sends a CustomerDetail through an Android Parcel inside a Parcelable wrapper. writeToParcel and
 * the CREATOR each open a fresh IdentityCollection and delegate to the static write and read
 * methods. write puts out an identity int and, for an object not yet registered, thirteen String
 * fields fetched by name. read takes the identity, returns an already rebuilt instance when it
 * recognises it, and otherwise creates a CustomerDetail and sets the same thirteen fields in the
 * same order. That order is neither alphabetical nor the declaration order in CustomerDetail, so
 * any new field must be added at the same spot in both methods.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * As a Parcelable the wrapper can go wherever Android accepts parcelable data; as a ParcelWrapper
 * it gives the CustomerDetail back through getParcel.
 */
public class CustomerDetail$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.CustomerDetail> {

	/**
	 * Holds the object being sent, or the one read() rebuilt when the wrapper was created from a
	 * parcel.
	 */
	private com.galrivex.nzs.dto.CustomerDetail customerDetail$$0;

	public CustomerDetail$$Parcelable(com.galrivex.nzs.dto.CustomerDetail customerDetail$$2) {
		customerDetail$$0 = customerDetail$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// The IdentityCollection lives only for this call, so identities are never shared between
		// two separate parcels.
		write(customerDetail$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(com.galrivex.nzs.dto.CustomerDetail customerDetail$$1, Parcel parcel$$1, int flags$$2, IdentityCollection identityMap$$2) {
		// getKey gives -1 for an unknown object and the previously assigned identity for one
		// already written.
		int identity$$2 = identityMap$$2.getKey(customerDetail$$1);
		// Second appearance of the same object: only its identity is written, and read() resolves
		// it to the instance it already holds.
		if (identity$$2 != -1) {
			parcel$$1.writeInt(identity$$2);
		} else {
			// put assigns and returns a new identity, written before the fields so read() can
			// register the object under it.
			parcel$$1.writeInt(identityMap$$2.put(customerDetail$$1));
			// Fields are read by name via reflection, skipping the getters. Address2 comes before
			// Address1 here, and read() must keep exactly this sequence or values land in the
			// wrong fields.
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$1, "Email"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$1, "DeliverySequence"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$1, "Address2"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$1, "InternalFlag"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$1, "Address3"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$1, "MerchantID"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$1, "CityName"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$1, "Address1"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$1, "PGroup"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$1, "Address4"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$1, "PhoneNumber"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$1, "CustomerName"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$1, "CustomerAddress"));
		}
	}

	@Override
	public int describeContents() {
		// No file descriptors or other special objects are in the parcel, so 0 is returned.
		return 0;
	}

	@Override
	public com.galrivex.nzs.dto.CustomerDetail getParcel() {
		return customerDetail$$0;
	}

	/**
	 * Android requires this public static CREATOR to rebuild the wrapper from a parcel.
	 */
	public static final Parcelable.Creator<CustomerDetail$$Parcelable> CREATOR = new Parcelable.Creator<CustomerDetail$$Parcelable>() {
		@Override
		public CustomerDetail$$Parcelable createFromParcel(Parcel parcel$$3) {
			// Starts from an empty IdentityCollection, matching the empty one writeToParcel used.
			return new CustomerDetail$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public CustomerDetail$$Parcelable[] newArray(int size) {
			return new CustomerDetail$$Parcelable[size];
		}
	};

	/**
	 * Reads one identity int and, unless it is a back-reference, thirteen strings, returning the
	 * resulting CustomerDetail.
	 */
	public static com.galrivex.nzs.dto.CustomerDetail read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
		int identity$$3 = parcel$$4.readInt();
		// A known identity is an object already rebuilt in this pass; it is returned directly and
		// the parcel holds no fields for it here.
		if (identityMap$$3.containsKey(identity$$3)) {
			// A reserved identity marks an object still being built; the code throws rather than
			// return it half-filled.
			if (identityMap$$3.isReserved(identity$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
						" likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.galrivex.nzs.dto.CustomerDetail) identityMap$$3.get(identity$$3);
		}
		// The empty instance is stored under a reserved key before its fields are read, so it is
		// registered during construction.
		int reservation$$0 = identityMap$$3.reserve();
		com.galrivex.nzs.dto.CustomerDetail customerDetail$$3;
		// Needs the public no-argument constructor of CustomerDetail; values are then injected
		// straight into the private fields.
		customerDetail$$3 = new com.galrivex.nzs.dto.CustomerDetail();
		identityMap$$3.put(reservation$$0, customerDetail$$3);
		// Each read must pair with the write at the same position; for example, dropping the Email
		// read would put the DeliverySequence value into Email and shift every field after it.
		InjectionUtil.setField(com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$3, "Email", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$3, "DeliverySequence", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$3, "Address2", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$3, "InternalFlag", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$3, "Address3", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$3, "MerchantID", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$3, "CityName", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$3, "Address1", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$3, "PGroup", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$3, "Address4", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$3, "PhoneNumber", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$3, "CustomerName", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CustomerDetail.class, customerDetail$$3, "CustomerAddress", parcel$$4.readString());
		// Registering under the parcel's identity lets later back-references with that number
		// return this same instance.
		identityMap$$3.put(identity$$3, customerDetail$$3);
		return customerDetail$$3;
	}

}
