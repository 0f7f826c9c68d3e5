/*
 * Moves a CountedItems object across an Android Parcel. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection and delegate to the static write and read methods. write emits an
 * identity int and, only for an object not yet registered in that collection, twelve String fields
 * read by reflection. read takes the same int, returns an already rebuilt instance when the int is
 * known, and otherwise creates a new object and sets the twelve fields in the identical order.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * getParcel is the ParcelWrapper side, returning the CountedItems held by this wrapper after it
 * has crossed the parcel.
 */
public class CountedItems$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.CountedItems> {

	/**
	 * Either the object handed to the constructor for sending or the one read() rebuilt on the
	 * receiving side.
	 */
	private com.galrivex.nzs.dto.CountedItems countedItems$$0;

	public CountedItems$$Parcelable(com.galrivex.nzs.dto.CountedItems countedItems$$2) {
		countedItems$$0 = countedItems$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// Each call gets its own IdentityCollection, so back-references can only point at objects
		// written earlier in this same call.
		write(countedItems$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(com.galrivex.nzs.dto.CountedItems countedItems$$1, Parcel parcel$$1, int flags$$2, IdentityCollection identityMap$$2) {
		// -1 means this collection has not seen the object; any other value is the identity
		// already assigned to it.
		int identity$$2 = identityMap$$2.getKey(countedItems$$1);
		// Repeat object: only its identity is written, and read() answers it with the instance it
		// already built, so no fields follow.
		if (identity$$2 != -1) {
			parcel$$1.writeInt(identity$$2);
		} else {
			// The new identity goes out first so read() can register the rebuilt object under the
			// same number.
			parcel$$1.writeInt(identityMap$$2.put(countedItems$$1));
			// Values are taken straight from the named private fields, not the getters; each name
			// must match a CountedItems field and the sequence must match read().
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountedItems.class, countedItems$$1, "Uom"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountedItems.class, countedItems$$1, "DG"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountedItems.class, countedItems$$1, "orderedQuantity"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountedItems.class, countedItems$$1, "ItmCode"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountedItems.class, countedItems$$1, "WebId"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountedItems.class, countedItems$$1, "ItmImageSmal"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountedItems.class, countedItems$$1, "ZP"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountedItems.class, countedItems$$1, "HP"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountedItems.class, countedItems$$1, "ItmDescription"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountedItems.class, countedItems$$1, "lineNumber"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountedItems.class, countedItems$$1, "pickedQuantity"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountedItems.class, countedItems$$1, "isCounted"));
		}
	}

	@Override
	public int describeContents() {
		// 0 means the parcel contains no file descriptors or other special objects.
		return 0;
	}

	@Override
	public com.galrivex.nzs.dto.CountedItems getParcel() {
		return countedItems$$0;
	}

	/**
	 * The static CREATOR field is what Android uses to turn parcel data back into this wrapper
	 * type.
	 */
	public static final Parcelable.Creator<CountedItems$$Parcelable> CREATOR = new Parcelable.Creator<CountedItems$$Parcelable>() {
		@Override
		public CountedItems$$Parcelable createFromParcel(Parcel parcel$$3) {
			// A fresh collection here pairs with the fresh one in writeToParcel, so identities
			// start over for every parcel.
			return new CountedItems$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public CountedItems$$Parcelable[] newArray(int size) {
			return new CountedItems$$Parcelable[size];
		}
	};

	/**
	 * Consumes one identity int and, for an object not yet seen, exactly twelve strings, leaving
	 * the parcel positioned after this object's data.
	 */
	public static com.galrivex.nzs.dto.CountedItems read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
		int identity$$3 = parcel$$4.readInt();
		// An identity already present means the object was rebuilt earlier in this pass, so it is
		// returned as is and nothing more is read for it.
		if (identityMap$$3.containsKey(identity$$3)) {
			// Still reserved means the object is only partly built; the code throws instead of
			// handing out an incomplete instance.
			if (identityMap$$3.isReserved(identity$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
						" likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.galrivex.nzs.dto.CountedItems) identityMap$$3.get(identity$$3);
		}
		// The reservation and the put that follows store the new, empty object in the collection
		// before its fields are filled.
		int reservation$$0 = identityMap$$3.reserve();
		com.galrivex.nzs.dto.CountedItems countedItems$$3;
		// Uses the public no-argument constructor of CountedItems; the setters are never called
		// during reading.
		countedItems$$3 = new com.galrivex.nzs.dto.CountedItems();
		identityMap$$3.put(reservation$$0, countedItems$$3);
		// Every readString must line up with the matching writeString in write(); one missing read
		// would shift all later values by one field.
		InjectionUtil.setField(com.galrivex.nzs.dto.CountedItems.class, countedItems$$3, "Uom", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountedItems.class, countedItems$$3, "DG", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountedItems.class, countedItems$$3, "orderedQuantity", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountedItems.class, countedItems$$3, "ItmCode", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountedItems.class, countedItems$$3, "WebId", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountedItems.class, countedItems$$3, "ItmImageSmal", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountedItems.class, countedItems$$3, "ZP", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountedItems.class, countedItems$$3, "HP", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountedItems.class, countedItems$$3, "ItmDescription", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountedItems.class, countedItems$$3, "lineNumber", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountedItems.class, countedItems$$3, "pickedQuantity", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountedItems.class, countedItems$$3, "isCounted", parcel$$4.readString());
		// Stores the result under the identity from the parcel so later references with that
		// number return this instance.
		identityMap$$3.put(identity$$3, countedItems$$3);
		return countedItems$$3;
	}

}
