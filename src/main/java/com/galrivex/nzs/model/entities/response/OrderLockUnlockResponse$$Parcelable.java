/*
 * Moves an OrderLockUnlockResponse through an Android Parcel. write emits an identity key, then
 * the nested Response object through OrderLockUnlock$$Parcelable, then the six BaseServerResponse
 * fields; read consumes them in that same order. A shared IdentityCollection lets an object that
 * recurs be written once and restored as one instance.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.OrderLockUnlock$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * getParcel returns the wrapped response, supplied either by the constructor or by CREATOR after
 * reading.
 */
public class OrderLockUnlockResponse$$Parcelable implements Parcelable, ParcelWrapper<OrderLockUnlockResponse> {

	private OrderLockUnlockResponse orderLockUnlockResponse$$0;

	public OrderLockUnlockResponse$$Parcelable(OrderLockUnlockResponse orderLockUnlockResponse$$2) {
		orderLockUnlockResponse$$0 = orderLockUnlockResponse$$2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
		// Each top-level write gets its own IdentityCollection; keys are not reused across
		// parcels.
		write(orderLockUnlockResponse$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(OrderLockUnlockResponse orderLockUnlockResponse$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
		// -1 from getKey means the object is new to this parcel; otherwise only its key is
		// emitted.
		int identity$$0 = identityMap$$0.getKey(orderLockUnlockResponse$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The key goes out before any field so read can register the instance before its
			// nested Response is read.
			parcel$$1.writeInt(identityMap$$0.put(orderLockUnlockResponse$$1));
			// The nested object is written by its own class with the same identity map, so an
			// OrderLockUnlock shared elsewhere in the parcel keeps one key.
			OrderLockUnlock$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.OrderLockUnlock.class, OrderLockUnlockResponse.class, orderLockUnlockResponse$$1, "Response"), parcel$$1, flags$$0, identityMap$$0);
		parcel$$1.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, orderLockUnlockResponse$$1, "status_code"));
		parcel$$1.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, orderLockUnlockResponse$$1, "Message"));
		// true is written as 1 and false as 0.
		parcel$$1.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, orderLockUnlockResponse$$1, "success") == true ? 1 : 0);
		parcel$$1.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, orderLockUnlockResponse$$1, "isAPIError") == true ? 1 : 0);
		ModelStateClass$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, BaseServerResponse.class, orderLockUnlockResponse$$1, "ModelState"), parcel$$1, flags$$0, identityMap$$0);
		parcel$$1.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, orderLockUnlockResponse$$1, "isTokenExpired") == true ? 1 : 0);
		}
	}

	@Override
	public OrderLockUnlockResponse getParcel() {
		return orderLockUnlockResponse$$0;
	}

	@SuppressWarnings({ "unchecked" })
	public static OrderLockUnlockResponse read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
		boolean value$$0 = false;
		OrderLockUnlockResponse orderLockUnlockResponse$$3;
		int identity$$1 = parcel$$3.readInt();
		// A key seen earlier returns the instance already built, unless that key is still
		// reserved, which means construction never finished and deserialization stops with an
		// exception.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			orderLockUnlockResponse$$3 = (OrderLockUnlockResponse) identityMap$$1.get(identity$$1);
		} else {
			// The new instance is placed in the map before the nested read so a back reference to
			// this response resolves to it.
			int identity$$2 = identityMap$$1.reserve();
			orderLockUnlockResponse$$3 = new OrderLockUnlockResponse();
			identityMap$$1.put(identity$$2, orderLockUnlockResponse$$3);
			InjectionUtil.setField(OrderLockUnlockResponse.class, orderLockUnlockResponse$$3, "Response", OrderLockUnlock$$Parcelable.read(parcel$$3, identityMap$$1));
			InjectionUtil.setField(BaseServerResponse.class, orderLockUnlockResponse$$3, "status_code", parcel$$3.readString());
			InjectionUtil.setField(BaseServerResponse.class, orderLockUnlockResponse$$3, "Message", parcel$$3.readString());
			// Any int other than 1 becomes false.
			value$$0 = parcel$$3.readInt() == 1;
			InjectionUtil.setField(BaseServerResponse.class, orderLockUnlockResponse$$3, "success", value$$0);
			value$$0 = parcel$$3.readInt() == 1;
			InjectionUtil.setField(BaseServerResponse.class, orderLockUnlockResponse$$3, "isAPIError", value$$0);
			InjectionUtil.setField(BaseServerResponse.class, orderLockUnlockResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$3, identityMap$$1));
			value$$0 = parcel$$3.readInt() == 1;
			InjectionUtil.setField(BaseServerResponse.class, orderLockUnlockResponse$$3, "isTokenExpired", value$$0);
			// Stores the instance under the key read from the parcel so later references to that
			// key find it.
			identityMap$$1.put(identity$$1, orderLockUnlockResponse$$3);
		}
		return orderLockUnlockResponse$$3;
	}

	/**
	 * Static CREATOR that Android calls to rebuild the wrapper, using a fresh IdentityCollection
	 * per parcel.
	 */
	public static final android.os.Parcelable.Creator<OrderLockUnlockResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<OrderLockUnlockResponse$$Parcelable>() {
		@SuppressWarnings({ "unchecked" })
		@Override
		public OrderLockUnlockResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
			return new OrderLockUnlockResponse$$Parcelable(OrderLockUnlockResponse$$Parcelable.read(parcel$$5, new IdentityCollection()));
		}

		@Override
		public OrderLockUnlockResponse$$Parcelable[] newArray(int size) {
			return new OrderLockUnlockResponse$$Parcelable[size];
		}
	};
}
