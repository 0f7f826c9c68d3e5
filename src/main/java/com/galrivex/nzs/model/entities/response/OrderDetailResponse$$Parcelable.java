/*
 * Converts an OrderDetailResponse to and from an Android Parcel. The static write and read walk
 * the same sequence: an identity key, the OrderDetails list, the OrderTracking list, then six
 * fields declared on BaseServerResponse. An IdentityCollection passed through every nested call
 * maps each object to an int key, so an object met twice is written once and later referenced by
 * key. Private fields are reached by name through InjectionUtil.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.OrderDetail;
import com.galrivex.nzs.dto.OrderDetail$$Parcelable;
import com.galrivex.nzs.dto.OrderTrackingDetail;
import com.galrivex.nzs.dto.OrderTrackingDetail$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one OrderDetailResponse; getParcel returns it whether it came from the constructor or from
 * CREATOR after a read.
 */
public class OrderDetailResponse$$Parcelable implements Parcelable, ParcelWrapper<OrderDetailResponse> {

	private OrderDetailResponse orderDetailResponse$$0;

	public OrderDetailResponse$$Parcelable(OrderDetailResponse orderDetailResponse$$2) {
		orderDetailResponse$$0 = orderDetailResponse$$2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
		// A fresh IdentityCollection per top-level write means keys only have meaning inside this
		// one parcel.
		write(orderDetailResponse$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(OrderDetailResponse orderDetailResponse$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
		// getKey yields -1 for an object not yet written; any other value means only that key
		// needs writing, and read resolves it to the instance it built first.
		int identity$$0 = identityMap$$0.getKey(orderDetailResponse$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// put registers the object and returns its new key, written ahead of the fields so
			// read can register the instance before reading its children.
			parcel$$1.writeInt(identityMap$$0.put(orderDetailResponse$$1));
			// Lists are length-prefixed: -1 marks null, otherwise the size and then each element,
			// so two OrderDetails write 2 followed by two records, and an empty list writes 0.
			if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<OrderDetail>>(), OrderDetailResponse.class, orderDetailResponse$$1, "OrderDetails") == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<OrderDetail>>(), OrderDetailResponse.class, orderDetailResponse$$1, "OrderDetails").size());
				for (com.galrivex.nzs.dto.OrderDetail orderDetail$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<OrderDetail>>(), OrderDetailResponse.class, orderDetailResponse$$1, "OrderDetails")) {
					OrderDetail$$Parcelable.write(orderDetail$$0, parcel$$1, flags$$0, identityMap$$0);
				}
			}
			if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<OrderTrackingDetail>>(), OrderDetailResponse.class, orderDetailResponse$$1, "OrderTracking") == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<OrderTrackingDetail>>(), OrderDetailResponse.class, orderDetailResponse$$1, "OrderTracking").size());
				for (com.galrivex.nzs.dto.OrderTrackingDetail orderTrackingDetail$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<OrderTrackingDetail>>(), OrderDetailResponse.class, orderDetailResponse$$1, "OrderTracking")) {
					OrderTrackingDetail$$Parcelable.write(orderTrackingDetail$$0, parcel$$1, flags$$0, identityMap$$0);
				}
			}
		// These fields are looked up on BaseServerResponse.class as their declaring type; their
		// order here must match read exactly.
		parcel$$1.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, orderDetailResponse$$1, "status_code"));
		parcel$$1.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, orderDetailResponse$$1, "Message"));
		// Booleans travel as int 1 or 0.
		parcel$$1.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, orderDetailResponse$$1, "success") == true ? 1 : 0);
		parcel$$1.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, orderDetailResponse$$1, "isAPIError") == true ? 1 : 0);
		ModelStateClass$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, BaseServerResponse.class, orderDetailResponse$$1, "ModelState"), parcel$$1, flags$$0, identityMap$$0);
		parcel$$1.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, orderDetailResponse$$1, "isTokenExpired") == true ? 1 : 0);
		}
	}

	@Override
	public OrderDetailResponse getParcel() {
		return orderDetailResponse$$0;
	}

	@SuppressWarnings({ "unchecked" })
	public static OrderDetailResponse read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
		boolean value$$0 = false;
		OrderDetailResponse orderDetailResponse$$3;
		int identity$$1 = parcel$$3.readInt();
		// A known key means the object appeared earlier in the stream, so the stored instance is
		// returned and shared references stay shared.
		if (identityMap$$1.containsKey(identity$$1)) {
			// A reserved key belongs to an object still under construction, which is treated as a
			// loop and aborts with ParcelerRuntimeException.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			orderDetailResponse$$3 = (OrderDetailResponse) identityMap$$1.get(identity$$1);
		} else {
			// The instance is registered before any child is read, so a child pointing back to
			// this response by key receives this same object.
			int identity$$2 = identityMap$$1.reserve();
			orderDetailResponse$$3 = new OrderDetailResponse();
			identityMap$$1.put(identity$$2, orderDetailResponse$$3);
			java.util.List<OrderDetail> orderDetailList$$0;
			int list$$1$$0 = parcel$$3.readInt();
			// A negative length restores null, matching the -1 written for a null list; zero gives
			// an empty ArrayList.
			if (list$$1$$0 < 0) {
				orderDetailList$$0 = null;
			} else {
				orderDetailList$$0 = new java.util.ArrayList<OrderDetail>(list$$1$$0);
				for (int i$$1 = 0; i$$1 < list$$1$$0; i$$1++) {
					orderDetailList$$0.add(OrderDetail$$Parcelable.read(parcel$$3, identityMap$$1));
				}
			}
			InjectionUtil.setField(OrderDetailResponse.class, orderDetailResponse$$3, "OrderDetails", orderDetailList$$0);
			java.util.List<OrderTrackingDetail> orderTrackingDetailList$$0;
			int list$$5$$0 = parcel$$3.readInt();
			if (list$$5$$0 < 0) {
				orderTrackingDetailList$$0 = null;
			} else {
				orderTrackingDetailList$$0 = new java.util.ArrayList<OrderTrackingDetail>(list$$5$$0);
				for (int i$$5 = 0; i$$5 < list$$5$$0; i$$5++) {
					orderTrackingDetailList$$0.add(OrderTrackingDetail$$Parcelable.read(parcel$$3, identityMap$$1));
				}
			}
			InjectionUtil.setField(OrderDetailResponse.class, orderDetailResponse$$3, "OrderTracking", orderTrackingDetailList$$0);
			InjectionUtil.setField(BaseServerResponse.class, orderDetailResponse$$3, "status_code", parcel$$3.readString());
			InjectionUtil.setField(BaseServerResponse.class, orderDetailResponse$$3, "Message", parcel$$3.readString());
			// Only the exact value 1 reads as true.
			value$$0 = parcel$$3.readInt() == 1;
			InjectionUtil.setField(BaseServerResponse.class, orderDetailResponse$$3, "success", value$$0);
			value$$0 = parcel$$3.readInt() == 1;
			InjectionUtil.setField(BaseServerResponse.class, orderDetailResponse$$3, "isAPIError", value$$0);
			InjectionUtil.setField(BaseServerResponse.class, orderDetailResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$3, identityMap$$1));
			value$$0 = parcel$$3.readInt() == 1;
			InjectionUtil.setField(BaseServerResponse.class, orderDetailResponse$$3, "isTokenExpired", value$$0);
			// Records the instance under the key taken from the parcel so later references to that
			// key resolve to it.
			identityMap$$1.put(identity$$1, orderDetailResponse$$3);
		}
		return orderDetailResponse$$3;
	}

	/**
	 * Android uses this static CREATOR to rebuild the wrapper; each createFromParcel starts its
	 * own IdentityCollection, mirroring writeToParcel.
	 */
	public static final android.os.Parcelable.Creator<OrderDetailResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<OrderDetailResponse$$Parcelable>() {
		@SuppressWarnings({ "unchecked" })
		@Override
		public OrderDetailResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
			return new OrderDetailResponse$$Parcelable(OrderDetailResponse$$Parcelable.read(parcel$$5, new IdentityCollection()));
		}

		@Override
		public OrderDetailResponse$$Parcelable[] newArray(int size) {
			return new OrderDetailResponse$$Parcelable[size];
		}
	};
}
