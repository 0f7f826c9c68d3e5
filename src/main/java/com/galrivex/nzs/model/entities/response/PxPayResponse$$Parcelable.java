/*
 * Lets Android carry a PxPayResponse through a Parcel by flattening its own five string fields and
 * the fields it inherits from BaseServerResponse in one fixed order. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and pass it to the static write and read. Those pass it on
 * to the nested ModelStateClass, so an object met twice in one parcel is written once and rebuilt
 * as one shared instance. read must consume values in exactly the order write emits them.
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

public class PxPayResponse$$Parcelable implements Parcelable, ParcelWrapper<PxPayResponse> {

	private PxPayResponse pxPayResponse;

	public PxPayResponse$$Parcelable(PxPayResponse pxPayResponse) {
		this.pxPayResponse = pxPayResponse;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(pxPayResponse, parcel, flags, new IdentityCollection());
	}

	/**
	 * Static, so an enclosing wrapper can embed this object using its own identity map. An int key
	 * always comes first. An instance already in identityMap is written as that key alone, and a
	 * new one gets a fresh key from put, followed by every field.
	 */
	public static void write(PxPayResponse pxPayResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(pxPayResponse);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(pxPayResponse));
			// Fields are reached by name through reflection, so renaming one in PxPayResponse or
			// BaseServerResponse fails at runtime, not at compile time. The class passed must be
			// the one that declares the field.
			parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, PxPayResponse.class, pxPayResponse, "MerchantReference"));
			parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, PxPayResponse.class, pxPayResponse, "AmountInput"));
			parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, PxPayResponse.class, pxPayResponse, "ReturnUrl"));
			parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, PxPayResponse.class, pxPayResponse, "EmailAddress"));
			parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, PxPayResponse.class, pxPayResponse, "TransactionID"));
			parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, BaseServerResponse.class, pxPayResponse, "status_code"));
			parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, BaseServerResponse.class, pxPayResponse, "Message"));
			// Booleans travel as ints, 1 for true and 0 for false, and read turns only 1 back into
			// true.
			parcel.writeInt(InjectionUtil.<Boolean>getField(boolean.class, BaseServerResponse.class, pxPayResponse, "success")?1:0);
			parcel.writeInt(InjectionUtil.<Boolean>getField(boolean.class, BaseServerResponse.class, pxPayResponse, "isAPIError")?1:0);
			ModelStateClass$$Parcelable.write(InjectionUtil.<ModelStateClass>getField(ModelStateClass.class, BaseServerResponse.class, pxPayResponse, "ModelState"), parcel, flags, identityMap);
			parcel.writeInt(InjectionUtil.<Boolean>getField(boolean.class, BaseServerResponse.class, pxPayResponse, "isTokenExpired")?1:0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public PxPayResponse getParcel() {
		return pxPayResponse;
	}

	/**
	 * Android finds this static field by name to rebuild the wrapper, and each rebuild starts a
	 * new identity map.
	 */
	public static final Parcelable.Creator<PxPayResponse$$Parcelable> CREATOR = new Parcelable.Creator<PxPayResponse$$Parcelable>() {
		@Override
		public PxPayResponse$$Parcelable createFromParcel(Parcel parcel) {
			return new PxPayResponse$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public PxPayResponse$$Parcelable[] newArray(int size) {
			return new PxPayResponse$$Parcelable[size];
		}
	};

	/**
	 * Mirrors write. If the key read first is already known, the instance built earlier in this
	 * parcel is returned and no fields are read. A key that is still only reserved means an object
	 * is needed before it exists, so reading stops with an exception.
	 */
	public static PxPayResponse read(Parcel parcel, IdentityCollection identityMap) {
		PxPayResponse pxPayResponse;
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (PxPayResponse) identityMap.get(identity);
		}
		// Needs the no-argument constructor. The object is registered before any field is read, so
		// a nested back-reference to it resolves to this same instance.
		pxPayResponse = new PxPayResponse();
		int assignedIdentity = identityMap.reserve();
		identityMap.put(assignedIdentity, pxPayResponse);
		InjectionUtil.setField(PxPayResponse.class, pxPayResponse, "MerchantReference", parcel.readString());
		InjectionUtil.setField(PxPayResponse.class, pxPayResponse, "AmountInput", parcel.readString());
		InjectionUtil.setField(PxPayResponse.class, pxPayResponse, "ReturnUrl", parcel.readString());
		InjectionUtil.setField(PxPayResponse.class, pxPayResponse, "EmailAddress", parcel.readString());
		InjectionUtil.setField(PxPayResponse.class, pxPayResponse, "TransactionID", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class, pxPayResponse, "status_code", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class, pxPayResponse, "Message", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class, pxPayResponse, "success", parcel.readInt()==1);
		InjectionUtil.setField(BaseServerResponse.class, pxPayResponse, "isAPIError", parcel.readInt()==1);
		InjectionUtil.setField(BaseServerResponse.class, pxPayResponse, "ModelState", ModelStateClass$$Parcelable.read(parcel, identityMap));
		InjectionUtil.setField(BaseServerResponse.class, pxPayResponse, "isTokenExpired", parcel.readInt()==1);
		// Also maps the key read from the parcel, so later back-references using that key return
		// this object.
		identityMap.put(identity, pxPayResponse);
		return pxPayResponse;
	}

}
