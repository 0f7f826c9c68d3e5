/*
 * Lets Android pass a ReceiptOneOrMoreProductResponse through a Parcel. The nested OrderLockUnlock
 * is written first, then the BaseServerResponse fields, with the nested ModelStateClass among
 * them. writeToParcel and CREATOR each open a new IdentityCollection, and the static write and
 * read share it with both nested wrappers. An object seen twice within one parcel is therefore
 * stored once and comes back as one instance. read has to follow write's order value for value, or
 * every later field is misread.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.OrderLockUnlock;
import com.galrivex.nzs.dto.OrderLockUnlock$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReceiptOneOrMoreProductResponse$$Parcelable implements Parcelable, ParcelWrapper<ReceiptOneOrMoreProductResponse> {

	private ReceiptOneOrMoreProductResponse receiptOneOrMoreProductResponse;

	public ReceiptOneOrMoreProductResponse$$Parcelable(ReceiptOneOrMoreProductResponse receiptOneOrMoreProductResponse) {
		this.receiptOneOrMoreProductResponse = receiptOneOrMoreProductResponse;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(receiptOneOrMoreProductResponse, parcel, flags, new IdentityCollection());
	}

	/**
	 * Static so an outer wrapper can embed this response using its own identity map. If the object
	 * already has a key, only that int is written. Otherwise put assigns a new key, which is
	 * written before the fields.
	 */
	public static void write(ReceiptOneOrMoreProductResponse receiptOneOrMoreProductResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(receiptOneOrMoreProductResponse);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(receiptOneOrMoreProductResponse));
			// The nested object goes first and shares identityMap, so an OrderLockUnlock also
			// referenced elsewhere in the same parcel becomes a key reference on its second
			// appearance.
			OrderLockUnlock$$Parcelable.write(InjectionUtil.<OrderLockUnlock>getField(com.galrivex.nzs.dto.OrderLockUnlock.class, ReceiptOneOrMoreProductResponse.class, receiptOneOrMoreProductResponse, "Response"), parcel, flags, identityMap);
			// Inherited fields are looked up on BaseServerResponse by name through reflection, so
			// their names here must match that class exactly.
			parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, BaseServerResponse.class, receiptOneOrMoreProductResponse, "status_code"));
			parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, BaseServerResponse.class, receiptOneOrMoreProductResponse, "Message"));
			// Stored as 1 or 0, and read compares with 1, so any other int would come back false.
			parcel.writeInt(InjectionUtil.<Boolean>getField(boolean.class, BaseServerResponse.class, receiptOneOrMoreProductResponse, "success")?1:0);
			parcel.writeInt(InjectionUtil.<Boolean>getField(boolean.class, BaseServerResponse.class, receiptOneOrMoreProductResponse, "isAPIError")?1:0);
			ModelStateClass$$Parcelable.write(InjectionUtil.<ModelStateClass>getField(ModelStateClass.class, BaseServerResponse.class, receiptOneOrMoreProductResponse, "ModelState"), parcel, flags, identityMap);
			parcel.writeInt(InjectionUtil.<Boolean>getField(boolean.class, BaseServerResponse.class, receiptOneOrMoreProductResponse, "isTokenExpired")?1:0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ReceiptOneOrMoreProductResponse getParcel() {
		return receiptOneOrMoreProductResponse;
	}

	/**
	 * Android requires this static field to recreate the wrapper. Each call to createFromParcel
	 * uses a separate identity map, so instances are shared only within one parcel.
	 */
	public static final Parcelable.Creator<ReceiptOneOrMoreProductResponse$$Parcelable> CREATOR = new Parcelable.Creator<ReceiptOneOrMoreProductResponse$$Parcelable>() {
		@Override
		public ReceiptOneOrMoreProductResponse$$Parcelable createFromParcel(Parcel parcel) {
			return new ReceiptOneOrMoreProductResponse$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ReceiptOneOrMoreProductResponse$$Parcelable[] newArray(int size) {
			return new ReceiptOneOrMoreProductResponse$$Parcelable[size];
		}
	};

	/**
	 * Reads the key first. A known key returns the already built instance without reading fields.
	 * A known key still marked reserved signals a loop in which an object is needed before it is
	 * built, and an exception is thrown.
	 */
	public static ReceiptOneOrMoreProductResponse read(Parcel parcel, IdentityCollection identityMap) {
		ReceiptOneOrMoreProductResponse receiptOneOrMoreProductResponse;
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ReceiptOneOrMoreProductResponse) identityMap.get(identity);
		}
		// Created with the no-argument constructor and registered at once, so a nested
		// OrderLockUnlock that points back here gets this same object.
		receiptOneOrMoreProductResponse = new ReceiptOneOrMoreProductResponse();
		int assignedIdentity = identityMap.reserve();
		identityMap.put(assignedIdentity, receiptOneOrMoreProductResponse);
		// Must stay first to match write, because the nested wrapper consumes its own slice of the
		// parcel before the base fields.
		InjectionUtil.setField(ReceiptOneOrMoreProductResponse.class, receiptOneOrMoreProductResponse, "Response", OrderLockUnlock$$Parcelable.read(parcel, identityMap));
		InjectionUtil.setField(BaseServerResponse.class, receiptOneOrMoreProductResponse, "status_code", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class, receiptOneOrMoreProductResponse, "Message", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class, receiptOneOrMoreProductResponse, "success", parcel.readInt()==1);
		InjectionUtil.setField(BaseServerResponse.class, receiptOneOrMoreProductResponse, "isAPIError", parcel.readInt()==1);
		InjectionUtil.setField(BaseServerResponse.class, receiptOneOrMoreProductResponse, "ModelState", ModelStateClass$$Parcelable.read(parcel, identityMap));
		InjectionUtil.setField(BaseServerResponse.class, receiptOneOrMoreProductResponse, "isTokenExpired", parcel.readInt()==1);
		// Registers the object under the parcel's own key as well, so later back-references with
		// that key find it.
		identityMap.put(identity, receiptOneOrMoreProductResponse);
		return receiptOneOrMoreProductResponse;
	}

}
