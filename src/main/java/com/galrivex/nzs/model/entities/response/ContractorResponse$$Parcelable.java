/*
 * Moves a ContractorResponse across an Android Parcel. write emits an identity key and, for an
 * object not yet written, the isContractorNameScan flag, the five own Strings, then the
 * BaseServerResponse values, with ModelState delegated to ModelStateClass$$Parcelable. read
 * rebuilds a new instance by taking the same values in the same order and injecting them into the
 * fields by name. The shared IdentityCollection lets an instance met twice in one parcel be sent
 * once.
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

public class ContractorResponse$$Parcelable implements Parcelable, ParcelWrapper<ContractorResponse> {

	private ContractorResponse contractorResponse$$0;

	/**
	 * Android finds CREATOR by name; each call builds a new IdentityCollection, so keys apply only
	 * within that parcel.
	 */
	public static final Parcelable.Creator<ContractorResponse$$Parcelable> CREATOR = new Parcelable.Creator<ContractorResponse$$Parcelable>() {
		@Override
		public ContractorResponse$$Parcelable createFromParcel(Parcel parcel) {
			return new ContractorResponse$$Parcelable(ContractorResponse$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public ContractorResponse$$Parcelable[] newArray(int size) {
			return new ContractorResponse$$Parcelable[size];
		}
	};

	public ContractorResponse$$Parcelable(ContractorResponse contractorResponse) {
		contractorResponse$$0 = contractorResponse;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A fresh identity per top-level write matches the fresh one CREATOR uses when reading.
		write(contractorResponse$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(ContractorResponse object, Parcel parcel, int flags, IdentityCollection identity) {
		// getKey returns -1 for an unseen object; a seen one is written as its key alone.
		int identityHash = identity.getKey(object);
		if (identityHash != -1) {
			parcel.writeInt(identityHash);
		} else {
			parcel.writeInt(identity.put(object));
			// The flag goes first as 1 or 0, so read's first readInt after the key must be this
			// flag.
			parcel.writeInt(InjectionUtil.getField(boolean.class, ContractorResponse.class, object, "isContractorNameScan") == true ? 1 : 0);
			parcel.writeString(InjectionUtil.getField(String.class, ContractorResponse.class, object, "CompanyName"));
			parcel.writeString(InjectionUtil.getField(String.class, ContractorResponse.class, object, "Barcode"));
			parcel.writeString(InjectionUtil.getField(String.class, ContractorResponse.class, object, "FirstName"));
			parcel.writeString(InjectionUtil.getField(String.class, ContractorResponse.class, object, "LastName"));
			parcel.writeString(InjectionUtil.getField(String.class, ContractorResponse.class, object, "StockRoomCode"));
			parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, object, "status_code"));
			parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, object, "Message"));
			parcel.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, object, "success") == true ? 1 : 0);
			parcel.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, object, "isAPIError") == true ? 1 : 0);
			// Same identity is passed so a ModelStateClass reachable elsewhere is written once.
			ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, object, "ModelState"), parcel, flags, identity);
			parcel.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, object, "isTokenExpired") == true ? 1 : 0);
		}
	}

	@Override
	public ContractorResponse getParcel() {
		return contractorResponse$$0;
	}

	@SuppressWarnings("unused")
	public static ContractorResponse read(Parcel parcel, IdentityCollection identity) {
		int identityKey = parcel.readInt();
		// A known key that is still reserved signals a construction loop and throws; a finished
		// one returns the instance already built.
		if (identity.containsKey(identityKey)) {
			if (identity.isReserved(identityKey)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (ContractorResponse) identity.get(identityKey);
		}

		// The empty instance is registered under a reservation before fields are read, then under
		// identityKey once complete.
		int reservation = identity.reserve();
		ContractorResponse contractorResponse;
		contractorResponse = new ContractorResponse();
		identity.put(reservation, contractorResponse);
		// readInt() == 1 maps 1 to true and any other int to false, mirroring write's encoding.
		InjectionUtil.setField(ContractorResponse.class, contractorResponse, "isContractorNameScan", parcel.readInt() == 1);
		InjectionUtil.setField(ContractorResponse.class, contractorResponse, "CompanyName", parcel.readString());
		InjectionUtil.setField(ContractorResponse.class, contractorResponse, "Barcode", parcel.readString());
		InjectionUtil.setField(ContractorResponse.class, contractorResponse, "FirstName", parcel.readString());
		InjectionUtil.setField(ContractorResponse.class, contractorResponse, "LastName", parcel.readString());
		InjectionUtil.setField(ContractorResponse.class, contractorResponse, "StockRoomCode", parcel.readString());
		// Inherited values follow the own fields, in exactly write's order; a mismatch shifts
		// every later value into the wrong field.
		InjectionUtil.setField(BaseServerResponse.class, contractorResponse, "status_code", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class, contractorResponse, "Message", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class, contractorResponse, "success", parcel.readInt() == 1);
		InjectionUtil.setField(BaseServerResponse.class, contractorResponse, "isAPIError", parcel.readInt() == 1);
		InjectionUtil.setField(BaseServerResponse.class, contractorResponse, "ModelState", ModelStateClass$$Parcelable.read(parcel, identity));
		InjectionUtil.setField(BaseServerResponse.class, contractorResponse, "isTokenExpired", parcel.readInt() == 1);
		identity.put(identityKey, contractorResponse);
		return contractorResponse;
	}

	@Override
	public int describeContents() {
		// 0 means no file descriptors in the contents.
		return 0;
	}

}
