/*
 * Carries a ConfigResponse across an Android Parcel. writeToParcel calls write, which emits an
 * identity key and, for an object not yet written, its nine own String fields followed by the
 * inherited status_code, Message, success, isAPIError, ModelState and isTokenExpired. CREATOR
 * calls read, which consumes those values in the same order and injects them into a new instance.
 * Fields are reached by name through InjectionUtil. An IdentityCollection shared with nested
 * writes and reads lets an instance met twice be sent once.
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

public class ConfigResponse$$Parcelable implements Parcelable, ParcelWrapper<ConfigResponse> {

	/**
	 * The wrapped instance: serialized by writeToParcel and handed back as-is by getParcel.
	 */
	private ConfigResponse configResponse$$0;

	/**
	 * Android finds this static CREATOR by name to rebuild the wrapper; each createFromParcel
	 * starts a fresh IdentityCollection, so keys are resolved only within that one parcel.
	 */
	public static final Parcelable.Creator<ConfigResponse$$Parcelable> CREATOR = new Parcelable.Creator<ConfigResponse$$Parcelable>() {
		@Override
		public ConfigResponse$$Parcelable createFromParcel(Parcel parcel) {
			return new ConfigResponse$$Parcelable(ConfigResponse$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public ConfigResponse$$Parcelable[] newArray(int size) {
			// Every slot of the returned array starts as null.
			return new ConfigResponse$$Parcelable[size];
		}
	};

	public ConfigResponse$$Parcelable(ConfigResponse configResponse) {
		configResponse$$0 = configResponse;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A new IdentityCollection per top-level write makes keys restart for each parcel,
		// matching the fresh collection CREATOR uses on the reading side.
		write(configResponse$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(ConfigResponse object, Parcel parcel, int flags, IdentityCollection identity) {
		// getKey gives -1 for an object not yet written in this parcel; any other value means it
		// was written earlier, so only that key is emitted and read answers it with the instance
		// it already built.
		int identityHash = identity.getKey(object);
		if (identityHash != -1) {
			parcel.writeInt(identityHash);
		} else {
			// The key from put goes ahead of the fields so read can register the instance it
			// creates under the same key.
			parcel.writeInt(identity.put(object));
			parcel.writeString(InjectionUtil.getField(String.class, ConfigResponse.class, object, "STKquotecount"));
			parcel.writeString(InjectionUtil.getField(String.class, ConfigResponse.class, object, "PaypalUrl"));
			parcel.writeString(InjectionUtil.getField(String.class, ConfigResponse.class, object, "PaypalProductionClientId"));
			parcel.writeString(InjectionUtil.getField(String.class, ConfigResponse.class, object, "FeedbackMessageSubject"));
			parcel.writeString(InjectionUtil.getField(String.class, ConfigResponse.class, object, "LiveChatUrl"));
			parcel.writeString(InjectionUtil.getField(String.class, ConfigResponse.class, object, "PaypalAccountEmail"));
			parcel.writeString(InjectionUtil.getField(String.class, ConfigResponse.class, object, "Environment"));
			parcel.writeString(InjectionUtil.getField(String.class, ConfigResponse.class, object, "PaypalSandboxClientId"));
			parcel.writeString(InjectionUtil.getField(String.class, ConfigResponse.class, object, "FeedbackEmail"));
			parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, object, "status_code"));
			parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, object, "Message"));
			// Booleans travel as ints: true is written as 1 and false as 0; read turns 1 back into
			// true and any other int into false.
			parcel.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, object, "success") == true ? 1 : 0);
			parcel.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, object, "isAPIError") == true ? 1 : 0);
			// Passing the same identity lets a ModelStateClass reachable from several objects be
			// written once and referenced by key afterwards.
			ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, object, "ModelState"), parcel, flags, identity);
			parcel.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, object, "isTokenExpired") == true ? 1 : 0);
		}
	}

	@Override
	public ConfigResponse getParcel() {
		return configResponse$$0;
	}

	@SuppressWarnings("unused")
	public static ConfigResponse read(Parcel parcel, IdentityCollection identity) {
		int identityKey = parcel.readInt();
		// A key seen before is either still reserved, meaning its instance is mid-construction and
		// a loop is reported, or already built and simply returned.
		if (identity.containsKey(identityKey)) {
			if (identity.isReserved(identityKey)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (ConfigResponse) identity.get(identityKey);
		}

		// The empty instance is registered under a reserved slot before any field is read, and
		// under identityKey only once every field is set.
		int reservation = identity.reserve();
		ConfigResponse configResponse;
		configResponse = new ConfigResponse();
		identity.put(reservation, configResponse);
		// These reads must follow write's order exactly; swapping two lines shifts each later
		// value into the wrong field without any error.
		InjectionUtil.setField(ConfigResponse.class, configResponse, "STKquotecount", parcel.readString());
		InjectionUtil.setField(ConfigResponse.class, configResponse, "PaypalUrl", parcel.readString());
		InjectionUtil.setField(ConfigResponse.class, configResponse, "PaypalProductionClientId", parcel.readString());
		InjectionUtil.setField(ConfigResponse.class, configResponse, "FeedbackMessageSubject", parcel.readString());
		InjectionUtil.setField(ConfigResponse.class, configResponse, "LiveChatUrl", parcel.readString());
		InjectionUtil.setField(ConfigResponse.class, configResponse, "PaypalAccountEmail", parcel.readString());
		InjectionUtil.setField(ConfigResponse.class, configResponse, "Environment", parcel.readString());
		InjectionUtil.setField(ConfigResponse.class, configResponse, "PaypalSandboxClientId", parcel.readString());
		InjectionUtil.setField(ConfigResponse.class, configResponse, "FeedbackEmail", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class, configResponse, "status_code", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class, configResponse, "Message", parcel.readString());
		InjectionUtil.setField(BaseServerResponse.class, configResponse, "success", parcel.readInt() == 1);
		InjectionUtil.setField(BaseServerResponse.class, configResponse, "isAPIError", parcel.readInt() == 1);
		// Reads the nested ModelState with the shared identity, so a key written earlier in the
		// parcel resolves to the same ModelStateClass instance.
		InjectionUtil.setField(BaseServerResponse.class, configResponse, "ModelState", ModelStateClass$$Parcelable.read(parcel, identity));
		InjectionUtil.setField(BaseServerResponse.class, configResponse, "isTokenExpired", parcel.readInt() == 1);
		identity.put(identityKey, configResponse);
		return configResponse;
	}

	@Override
	public int describeContents() {
		// 0 means the contents hold no file descriptors.
		return 0;
	}

}
