/*
 * Serializes an OrderResponse into an Android Parcel and back. write emits an identity key, a
 * length-prefixed list of Order objects from the private data field, then six BaseServerResponse
 * fields; read consumes them in the same order. An IdentityCollection passed to every nested
 * writer and reader keeps objects that appear more than once as single instances.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.Order;
import com.galrivex.nzs.dto.Order$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one OrderResponse; getParcel returns it after construction or after CREATOR rebuilt it.
 */
public class OrderResponse$$Parcelable implements Parcelable, ParcelWrapper<OrderResponse> {

	private OrderResponse orderResponse$$0;

	public OrderResponse$$Parcelable(OrderResponse orderResponse$$2) {
		orderResponse$$0 = orderResponse$$2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
		// A fresh identity map per top-level write keeps keys local to this parcel.
		write(orderResponse$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(OrderResponse orderResponse$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
		// getKey returns -1 for an object not yet written; a repeat emits only its existing key.
		int identity$$0 = identityMap$$0.getKey(orderResponse$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// Writing the new key first lets read register the instance before reading any Order.
			parcel$$1.writeInt(identityMap$$0.put(orderResponse$$1));
			// A null list is written as -1; otherwise the size precedes the elements, so three
			// orders write 3 then three Order records, and an empty list writes 0.
			if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<Order>>(), OrderResponse.class, orderResponse$$1, "data") == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<Order>>(), OrderResponse.class, orderResponse$$1, "data").size());
				for (com.galrivex.nzs.dto.Order order$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<Order>>(), OrderResponse.class, orderResponse$$1, "data")) {
					// Each Order shares the identity map, so the same Order appearing twice is
					// written in full only once.
					Order$$Parcelable.write(order$$0, parcel$$1, flags$$0, identityMap$$0);
				}
			}
		parcel$$1.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, orderResponse$$1, "status_code"));
		parcel$$1.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, orderResponse$$1, "Message"));
		// Booleans are stored as 1 for true and 0 for false.
		parcel$$1.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, orderResponse$$1, "success") == true ? 1 : 0);
		parcel$$1.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, orderResponse$$1, "isAPIError") == true ? 1 : 0);
		ModelStateClass$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, BaseServerResponse.class, orderResponse$$1, "ModelState"), parcel$$1, flags$$0, identityMap$$0);
		parcel$$1.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, orderResponse$$1, "isTokenExpired") == true ? 1 : 0);
		}
	}

	@Override
	public OrderResponse getParcel() {
		return orderResponse$$0;
	}

	@SuppressWarnings({ "unchecked" })
	public static OrderResponse read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
		boolean value$$0 = false;
		OrderResponse orderResponse$$3;
		int identity$$1 = parcel$$3.readInt();
		// A key already seen returns the stored instance; a reserved key marks an object still
		// being built and ends the read with ParcelerRuntimeException.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			orderResponse$$3 = (OrderResponse) identityMap$$1.get(identity$$1);
		} else {
			int identity$$2 = identityMap$$1.reserve();
			// Registered right after creation so any Order that refers back to this response by
			// key gets this instance.
			orderResponse$$3 = new OrderResponse();
			identityMap$$1.put(identity$$2, orderResponse$$3);
			java.util.List<Order> order$$1;
			int list$$20$$0 = parcel$$3.readInt();
			// A negative count restores null, while zero produces an empty ArrayList.
			if (list$$20$$0 < 0) {
				order$$1 = null;
			} else {
				order$$1 = new java.util.ArrayList<Order>(list$$20$$0);
				for (int i$$20 = 0; i$$20 < list$$20$$0; i$$20++) {
					order$$1.add(Order$$Parcelable.read(parcel$$3, identityMap$$1));
				}
			}
			InjectionUtil.setField(OrderResponse.class, orderResponse$$3, "data", order$$1);
			InjectionUtil.setField(BaseServerResponse.class, orderResponse$$3, "status_code", parcel$$3.readString());
			InjectionUtil.setField(BaseServerResponse.class, orderResponse$$3, "Message", parcel$$3.readString());
			// Only 1 decodes to true.
			value$$0 = parcel$$3.readInt() == 1;
			InjectionUtil.setField(BaseServerResponse.class, orderResponse$$3, "success", value$$0);
			value$$0 = parcel$$3.readInt() == 1;
			InjectionUtil.setField(BaseServerResponse.class, orderResponse$$3, "isAPIError", value$$0);
			InjectionUtil.setField(BaseServerResponse.class, orderResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$3, identityMap$$1));
			value$$0 = parcel$$3.readInt() == 1;
			InjectionUtil.setField(BaseServerResponse.class, orderResponse$$3, "isTokenExpired", value$$0);
			// Maps the key read from the parcel to this instance for later lookups.
			identityMap$$1.put(identity$$1, orderResponse$$3);
		}
		return orderResponse$$3;
	}

	/**
	 * Static CREATOR Android uses to rebuild the wrapper, starting a new IdentityCollection for
	 * each parcel.
	 */
	public static final android.os.Parcelable.Creator<OrderResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<OrderResponse$$Parcelable>() {
		@SuppressWarnings({ "unchecked" })
		@Override
		public OrderResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
			return new OrderResponse$$Parcelable(OrderResponse$$Parcelable.read(parcel$$5, new IdentityCollection()));
		}

		@Override
		public OrderResponse$$Parcelable[] newArray(int size) {
			return new OrderResponse$$Parcelable[size];
		}
	};
}
