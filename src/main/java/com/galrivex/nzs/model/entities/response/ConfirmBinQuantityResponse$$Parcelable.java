/*
 * Moves a ConfirmBinQuantityResponse across an Android Parcel. It has no fields of its own, so
 * write emits only an identity key and, for an object not yet written, the BaseServerResponse
 * values: status_code, Message, success, isAPIError, the nested ModelState and isTokenExpired.
 * read consumes the same sequence into a new instance. An IdentityCollection shared with
 * ModelStateClass$$Parcelable turns repeated instances into key references.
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

public class ConfirmBinQuantityResponse$$Parcelable implements Parcelable,
		ParcelWrapper<ConfirmBinQuantityResponse> {

	private ConfirmBinQuantityResponse confirmBinQuantityResponse$$0;

	/**
	 * Android locates this static CREATOR by name; a fresh IdentityCollection per call keeps key
	 * lookups local to one parcel.
	 */
	public static final Creator<ConfirmBinQuantityResponse$$Parcelable> CREATOR = new Creator<ConfirmBinQuantityResponse$$Parcelable>() {
		@Override
		public ConfirmBinQuantityResponse$$Parcelable createFromParcel(
				Parcel parcel) {
			return new ConfirmBinQuantityResponse$$Parcelable(
					ConfirmBinQuantityResponse$$Parcelable.read(parcel,
							new IdentityCollection()));
		}

		@Override
		public ConfirmBinQuantityResponse$$Parcelable[] newArray(int size) {
			return new ConfirmBinQuantityResponse$$Parcelable[size];
		}
	};

	public ConfirmBinQuantityResponse$$Parcelable(
			ConfirmBinQuantityResponse confirmBinQuantityResponse) {
		confirmBinQuantityResponse$$0 = confirmBinQuantityResponse;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Starting a new IdentityCollection here keeps keys consistent with the fresh collection
		// CREATOR uses on the reading side.
		write(confirmBinQuantityResponse$$0, parcel, flags,
				new IdentityCollection());
	}

	public static void write(ConfirmBinQuantityResponse object, Parcel parcel,
			int flags, IdentityCollection identity) {
		// -1 from getKey means the object is new to this parcel; otherwise only its earlier key is
		// written and no fields follow.
		int identityHash = identity.getKey(object);
		if (identityHash != -1) {
			parcel.writeInt(identityHash);
		} else {
			parcel.writeInt(identity.put(object));
			parcel.writeString(InjectionUtil.getField(String.class,
					BaseServerResponse.class, object, "status_code"));
			parcel.writeString(InjectionUtil.getField(String.class,
					BaseServerResponse.class, object, "Message"));
			// true is written as 1 and false as 0; read treats only 1 as true.
			parcel.writeInt(InjectionUtil.getField(boolean.class,
					BaseServerResponse.class, object, "success") == true ? 1 : 0);
			parcel.writeInt(InjectionUtil.getField(boolean.class,
					BaseServerResponse.class, object, "isAPIError") == true ? 1
					: 0);
			// Shares identity so a ModelStateClass met again is written as a key alone.
			ModelStateClass$$Parcelable.write(InjectionUtil.getField(
					ModelStateClass.class, BaseServerResponse.class, object,
					"ModelState"), parcel, flags, identity);
			parcel.writeInt(InjectionUtil.getField(boolean.class,
					BaseServerResponse.class, object, "isTokenExpired") == true ? 1
					: 0);
		}
	}

	@Override
	public ConfirmBinQuantityResponse getParcel() {
		return confirmBinQuantityResponse$$0;
	}

	@SuppressWarnings("unused")
	public static ConfirmBinQuantityResponse read(Parcel parcel,
			IdentityCollection identity) {
		int identityKey = parcel.readInt();
		// Known key: a still-reserved one means construction looped back on itself and is
		// reported; otherwise the built instance is reused.
		if (identity.containsKey(identityKey)) {
			if (identity.isReserved(identityKey))
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (ConfirmBinQuantityResponse) identity.get(identityKey);
		}

		// Registering the empty instance before filling it lets nested reads of the same key find
		// it.
		int reservation = identity.reserve();
		ConfirmBinQuantityResponse confirmBinQuantityResponse;
		confirmBinQuantityResponse = new ConfirmBinQuantityResponse();
		identity.put(reservation, confirmBinQuantityResponse);
		// Order must mirror write's; a swap shifts every later value into the wrong field.
		InjectionUtil.setField(BaseServerResponse.class,
				confirmBinQuantityResponse, "status_code",
				parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class,
				confirmBinQuantityResponse, "Message", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class,
				confirmBinQuantityResponse, "success",
				parcel.readInt() == 1);
		InjectionUtil.setField(BaseServerResponse.class,
				confirmBinQuantityResponse, "isAPIError",
				parcel.readInt() == 1);
		InjectionUtil.setField(BaseServerResponse.class,
				confirmBinQuantityResponse, "ModelState",
				ModelStateClass$$Parcelable.read(parcel, identity));
		InjectionUtil.setField(BaseServerResponse.class,
				confirmBinQuantityResponse, "isTokenExpired",
				parcel.readInt() == 1);
		identity.put(identityKey, confirmBinQuantityResponse);
		return confirmBinQuantityResponse;
	}

	@Override
	public int describeContents() {
		// 0 means no file descriptors in the contents.
		return 0;
	}

}
