/*
 * Lets Android pass a RecordStockCountResponse through a Parcel. The nested RecordStockCount is
 * written first, then the BaseServerResponse fields, including a nested ModelStateClass.
 * writeToParcel and CREATOR each start a new IdentityCollection for the static write and read,
 * which share it with the nested wrappers. Objects repeated within one parcel are stored once and
 * rebuilt as one instance, and read relies on write's exact field order.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecordStockCountResponse$$Parcelable implements Parcelable, ParcelWrapper<RecordStockCountResponse> {

	private RecordStockCountResponse recordStockCountResponse;

	public RecordStockCountResponse$$Parcelable(RecordStockCountResponse recordStockCountResponse) {
		this.recordStockCountResponse = recordStockCountResponse;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(recordStockCountResponse, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes the key first. A known object emits only its existing key. A new one gets its key
	 * from put and is then followed by every field.
	 */
	public static void write(RecordStockCountResponse recordStockCountResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(recordStockCountResponse);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(recordStockCountResponse));
			// The nested RecordStockCount is taken by the field name Response and written with the
			// same identityMap, so repeats become key references.
			com.galrivex.nzs.dto.RecordStockCount$$Parcelable.write(InjectionUtil.<com.galrivex.nzs.dto.RecordStockCount>getField(com.galrivex.nzs.dto.RecordStockCount.class, RecordStockCountResponse.class, recordStockCountResponse, "Response"), parcel, flags, identityMap);
			// Base-class fields are looked up on BaseServerResponse by name, so a renamed field
			// fails only at runtime.
			parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, BaseServerResponse.class, recordStockCountResponse, "status_code"));
			parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, BaseServerResponse.class, recordStockCountResponse, "Message"));
			// True is written as 1 and false as 0.
			parcel.writeInt(InjectionUtil.<Boolean>getField(boolean.class, BaseServerResponse.class, recordStockCountResponse, "success")?1:0);
			parcel.writeInt(InjectionUtil.<Boolean>getField(boolean.class, BaseServerResponse.class, recordStockCountResponse, "isAPIError")?1:0);
			ModelStateClass$$Parcelable.write(InjectionUtil.<ModelStateClass>getField(ModelStateClass.class, BaseServerResponse.class, recordStockCountResponse, "ModelState"), parcel, flags, identityMap);
			parcel.writeInt(InjectionUtil.<Boolean>getField(boolean.class, BaseServerResponse.class, recordStockCountResponse, "isTokenExpired")?1:0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public RecordStockCountResponse getParcel() {
		return recordStockCountResponse;
	}

	/**
	 * Android requires this static field to recreate the wrapper. The identity map is fresh per
	 * call, so sharing ends at the parcel boundary.
	 */
	public static final Parcelable.Creator<RecordStockCountResponse$$Parcelable> CREATOR = new Parcelable.Creator<RecordStockCountResponse$$Parcelable>() {
		@Override
		public RecordStockCountResponse$$Parcelable createFromParcel(Parcel parcel) {
			return new RecordStockCountResponse$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public RecordStockCountResponse$$Parcelable[] newArray(int size) {
			return new RecordStockCountResponse$$Parcelable[size];
		}
	};

	/**
	 * A known key returns the instance built earlier in this parcel. A key still reserved means a
	 * loop that cannot be resolved, so an exception is thrown. Otherwise a new object is built
	 * from the following values.
	 */
	public static RecordStockCountResponse read(Parcel parcel, IdentityCollection identityMap) {
		RecordStockCountResponse recordStockCountResponse;
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RecordStockCountResponse) identityMap.get(identity);
		}
		// Registered before the nested read, so a RecordStockCount that points back here receives
		// this same object.
		recordStockCountResponse = new RecordStockCountResponse();
		int assignedIdentity = identityMap.reserve();
		identityMap.put(assignedIdentity, recordStockCountResponse);
		// Must be read first because write emits the nested object before the base fields.
		InjectionUtil.setField(RecordStockCountResponse.class, recordStockCountResponse, "Response", com.galrivex.nzs.dto.RecordStockCount$$Parcelable.read(parcel, identityMap));
		InjectionUtil.setField(BaseServerResponse.class, recordStockCountResponse, "status_code", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class, recordStockCountResponse, "Message", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class, recordStockCountResponse, "success", parcel.readInt()==1);
		InjectionUtil.setField(BaseServerResponse.class, recordStockCountResponse, "isAPIError", parcel.readInt()==1);
		InjectionUtil.setField(BaseServerResponse.class, recordStockCountResponse, "ModelState", ModelStateClass$$Parcelable.read(parcel, identityMap));
		InjectionUtil.setField(BaseServerResponse.class, recordStockCountResponse, "isTokenExpired", parcel.readInt()==1);
		// Also maps the parcel's key to this object for later back-references.
		identityMap.put(identity, recordStockCountResponse);
		return recordStockCountResponse;
	}

}
