/*
 * Moves a CountListItem across an Android Parcel by wrapping it in a Parcelable. writeToParcel and
 * the CREATOR each start a fresh IdentityCollection and hand off to the static write and read
 * methods, which other code can also call with a shared collection. write emits an identity int
 * and then, only for an object not yet seen in that collection, its thirteen field values. read
 * consumes the same int and either returns the instance already registered under it or builds a
 * new one field by field. The two methods must keep their field sequence in lockstep, because a
 * Parcel carries no field names and is consumed strictly in order.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Parcelable so the Android framework can flatten it, and ParcelWrapper, whose
 * getParcel hands the wrapped CountListItem to the receiving side.
 */
public class CountListItem$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.CountListItem> {

	/**
	 * The wrapped object: the caller's instance when sending, or the one read() rebuilt when
	 * receiving.
	 */
	private com.galrivex.nzs.dto.CountListItem countListItem$$0;

	public CountListItem$$Parcelable(com.galrivex.nzs.dto.CountListItem countListItem$$2) {
		countListItem$$0 = countListItem$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new IdentityCollection per call means identities are shared only within this one
		// write, and the matching read in CREATOR starts equally empty.
		write(countListItem$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(com.galrivex.nzs.dto.CountListItem countListItem$$1, Parcel parcel$$1, int flags$$2, IdentityCollection identityMap$$2) {
		// getKey returns -1 for an object this collection has not registered yet; any other value
		// is the identity it was already written under.
		int identity$$2 = identityMap$$2.getKey(countListItem$$1);
		// Already written in this pass, so only the identity int goes out and read() returns the
		// instance it built earlier instead of a copy. Example: writing one item twice with one
		// collection gives its identity k plus 13 values, then just k.
		if (identity$$2 != -1) {
			parcel$$1.writeInt(identity$$2);
		} else {
			// put registers the object and returns its new identity, which is written ahead of the
			// fields so read() can store the rebuilt object under the same key.
			parcel$$1.writeInt(identityMap$$2.put(countListItem$$1));
			// Fields are fetched by name through reflection, bypassing the getters, so renaming a
			// field in CountListItem without changing these strings breaks only at runtime. The
			// order of these writes must match read() exactly.
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountListItem.class, countListItem$$1, "Status"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountListItem.class, countListItem$$1, "User"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountListItem.class, countListItem$$1, "TotalCountedItems"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountListItem.class, countListItem$$1, "BinStart"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountListItem.class, countListItem$$1, "isUpdatingCount"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountListItem.class, countListItem$$1, "Time"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountListItem.class, countListItem$$1, "TotalNoOfItems"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountListItem.class, countListItem$$1, "Date"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountListItem.class, countListItem$$1, "BinEnd"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountListItem.class, countListItem$$1, "CountNumber"));
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountListItem.class, countListItem$$1, "readyPrecentage"));
			// The boolean travels as an int, true as 1 and false as 0, and read() turns it back
			// with readInt() == 1.
			parcel$$1.writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.dto.CountListItem.class, countListItem$$1, "ready") ? 1 : 0);
			parcel$$1.writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.dto.CountListItem.class, countListItem$$1, "StockRoom"));
		}
	}

	@Override
	public int describeContents() {
		// 0 declares that the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public com.galrivex.nzs.dto.CountListItem getParcel() {
		return countListItem$$0;
	}

	/**
	 * Android finds this static field by the name CREATOR and uses it to rebuild the wrapper on
	 * the receiving side.
	 */
	public static final Parcelable.Creator<CountListItem$$Parcelable> CREATOR = new Parcelable.Creator<CountListItem$$Parcelable>() {
		@Override
		public CountListItem$$Parcelable createFromParcel(Parcel parcel$$3) {
			// Reads with a fresh IdentityCollection, mirroring writeToParcel, so identities
			// resolve only within this one parcel.
			return new CountListItem$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public CountListItem$$Parcelable[] newArray(int size) {
			return new CountListItem$$Parcelable[size];
		}
	};

	/**
	 * Rebuilds a CountListItem from the parcel's current position, consuming exactly what write()
	 * produced for it: one identity int, plus thirteen values when the object was not a
	 * back-reference.
	 */
	public static com.galrivex.nzs.dto.CountListItem read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
		int identity$$3 = parcel$$4.readInt();
		// A known identity is a back-reference to an object already read in this pass, so that
		// instance is returned and no field data follows in the parcel.
		if (identityMap$$3.containsKey(identity$$3)) {
			// A key still marked reserved points at an object whose construction has not finished,
			// so the code throws rather than return it.
			if (identityMap$$3.isReserved(identity$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
						" likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.galrivex.nzs.dto.CountListItem) identityMap$$3.get(identity$$3);
		}
		// The key is reserved and the empty instance stored under it before any field is read, so
		// the object is already in the collection while it is being filled.
		int reservation$$0 = identityMap$$3.reserve();
		com.galrivex.nzs.dto.CountListItem countListItem$$3;
		// Relies on CountListItem's public no-argument constructor; fields are then set directly
		// by name, not through the setters.
		countListItem$$3 = new com.galrivex.nzs.dto.CountListItem();
		identityMap$$3.put(reservation$$0, countListItem$$3);
		// Values are consumed in the order write() produced them; swapping two reads would shift
		// data, for example putting the User value into Status.
		InjectionUtil.setField(com.galrivex.nzs.dto.CountListItem.class, countListItem$$3, "Status", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountListItem.class, countListItem$$3, "User", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountListItem.class, countListItem$$3, "TotalCountedItems", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountListItem.class, countListItem$$3, "BinStart", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountListItem.class, countListItem$$3, "isUpdatingCount", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountListItem.class, countListItem$$3, "Time", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountListItem.class, countListItem$$3, "TotalNoOfItems", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountListItem.class, countListItem$$3, "Date", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountListItem.class, countListItem$$3, "BinEnd", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountListItem.class, countListItem$$3, "CountNumber", parcel$$4.readString());
		InjectionUtil.setField(com.galrivex.nzs.dto.CountListItem.class, countListItem$$3, "readyPrecentage", parcel$$4.readString());
		// Any int other than 1 reads as false; write() only ever produces 1 or 0.
		boolean boolean$$0 = parcel$$4.readInt() == 1;
		InjectionUtil.setField(com.galrivex.nzs.dto.CountListItem.class, countListItem$$3, "ready", boolean$$0);
		InjectionUtil.setField(com.galrivex.nzs.dto.CountListItem.class, countListItem$$3, "StockRoom", parcel$$4.readString());
		// Registers the finished object under the identity read from the parcel, so a later
		// back-reference carrying that int resolves to this same instance.
		identityMap$$3.put(identity$$3, countListItem$$3);
		return countListItem$$3;
	}

}
