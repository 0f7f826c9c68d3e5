/*
 * Lets Android pass a ReceivedProductItemResponse through a Parcel. The nested Item comes first,
 * then the inherited BaseServerResponse fields, including a nested ModelStateClass. The
 * instance-level entry points open a fresh IdentityCollection and delegate to the static write and
 * read, which share it with the Item and ModelStateClass wrappers. This makes repeated objects in
 * one parcel round-trip as shared instances, and read must match write's order exactly.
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

public class ReceivedProductItemResponse$$Parcelable implements Parcelable, ParcelWrapper<ReceivedProductItemResponse> {

	private ReceivedProductItemResponse receivedProductItemResponse;

	public ReceivedProductItemResponse$$Parcelable(ReceivedProductItemResponse receivedProductItemResponse) {
		this.receivedProductItemResponse = receivedProductItemResponse;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(receivedProductItemResponse, parcel, flags, new IdentityCollection());
	}

	/**
	 * An object already holding a key in identityMap is written as that int alone. Otherwise put
	 * returns a new key, which precedes the full field list. For example, the first write of an
	 * object emits its new key plus every field, and a second write of it in the same parcel emits
	 * just the key.
	 */
	public static void write(ReceivedProductItemResponse receivedProductItemResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(receivedProductItemResponse);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(receivedProductItemResponse));
			// The Item is reached by the field name receivedProductItem through reflection and
			// shares identityMap with this object.
			com.galrivex.nzs.dto.Item$$Parcelable.write(InjectionUtil.<com.galrivex.nzs.dto.Item>getField(com.galrivex.nzs.dto.Item.class, ReceivedProductItemResponse.class, receivedProductItemResponse, "receivedProductItem"), parcel, flags, identityMap);
			parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, BaseServerResponse.class, receivedProductItemResponse, "status_code"));
			parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, BaseServerResponse.class, receivedProductItemResponse, "Message"));
			// Each boolean becomes 1 or 0 so that read can rebuild it by comparing with 1.
			parcel.writeInt(InjectionUtil.<Boolean>getField(boolean.class, BaseServerResponse.class, receivedProductItemResponse, "success")?1:0);
			parcel.writeInt(InjectionUtil.<Boolean>getField(boolean.class, BaseServerResponse.class, receivedProductItemResponse, "isAPIError")?1:0);
			// Shares identityMap, so a ModelStateClass seen earlier in this parcel is written as a
			// key only.
			ModelStateClass$$Parcelable.write(InjectionUtil.<ModelStateClass>getField(ModelStateClass.class, BaseServerResponse.class, receivedProductItemResponse, "ModelState"), parcel, flags, identityMap);
			parcel.writeInt(InjectionUtil.<Boolean>getField(boolean.class, BaseServerResponse.class, receivedProductItemResponse, "isTokenExpired")?1:0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ReceivedProductItemResponse getParcel() {
		return receivedProductItemResponse;
	}

	/**
	 * Android looks up this static field to rebuild the wrapper, and each top-level rebuild gets
	 * its own identity map.
	 */
	public static final Parcelable.Creator<ReceivedProductItemResponse$$Parcelable> CREATOR = new Parcelable.Creator<ReceivedProductItemResponse$$Parcelable>() {
		@Override
		public ReceivedProductItemResponse$$Parcelable createFromParcel(Parcel parcel) {
			return new ReceivedProductItemResponse$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ReceivedProductItemResponse$$Parcelable[] newArray(int size) {
			return new ReceivedProductItemResponse$$Parcelable[size];
		}
	};

	/**
	 * The leading int decides the path. A known key returns the stored instance with no further
	 * reads, a reserved key throws because the object is not yet built, and an unknown key builds
	 * a new object.
	 */
	public static ReceivedProductItemResponse read(Parcel parcel, IdentityCollection identityMap) {
		ReceivedProductItemResponse receivedProductItemResponse;
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ReceivedProductItemResponse) identityMap.get(identity);
		}
		// Registered right after construction, before nested reads, so a back-reference inside the
		// Item returns this same object instead of recursing.
		receivedProductItemResponse = new ReceivedProductItemResponse();
		int assignedIdentity = identityMap.reserve();
		identityMap.put(assignedIdentity, receivedProductItemResponse);
		// Read first, matching write, so the Item wrapper consumes its bytes before the base
		// fields are read.
		InjectionUtil.setField(ReceivedProductItemResponse.class, receivedProductItemResponse, "receivedProductItem", com.galrivex.nzs.dto.Item$$Parcelable.read(parcel, identityMap));
		InjectionUtil.setField(BaseServerResponse.class, receivedProductItemResponse, "status_code", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class, receivedProductItemResponse, "Message", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class, receivedProductItemResponse, "success", parcel.readInt()==1);
		InjectionUtil.setField(BaseServerResponse.class, receivedProductItemResponse, "isAPIError", parcel.readInt()==1);
		InjectionUtil.setField(BaseServerResponse.class, receivedProductItemResponse, "ModelState", ModelStateClass$$Parcelable.read(parcel, identityMap));
		InjectionUtil.setField(BaseServerResponse.class, receivedProductItemResponse, "isTokenExpired", parcel.readInt()==1);
		// Also stored under the key read from the parcel so later references with that key resolve
		// to it.
		identityMap.put(identity, receivedProductItemResponse);
		return receivedProductItemResponse;
	}

}
