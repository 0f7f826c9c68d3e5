/*
 * Wraps a MissingProductItem for Android Parcel transport, writing its five String fields through
 * reflective field access and rebuilding them in the same order. writeToParcel and CREATOR each
 * begin with a new IdentityCollection and delegate to the static write and read. An object is
 * tagged with an integer identity, so a repeat within one collection is written as just that
 * integer and read back as the instance already built. Changing the field sequence on one side
 * only shifts every later value into the wrong field.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MissingProductItem$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.MissingProductItem>
{

	/**
	 * The wrapped item, set by the constructor or by createFromParcel and returned by getParcel.
	 */
	private com.galrivex.nzs.dto.MissingProductItem missingProductItem$$0;

	public MissingProductItem$$Parcelable (com.galrivex.nzs.dto.MissingProductItem missingProductItem$$2)
	{
		missingProductItem$$0 = missingProductItem$$2;
	}

	@Override
	public void writeToParcel (Parcel parcel$$0, int flags)
	{
		write (missingProductItem$$0, parcel$$0, flags, new IdentityCollection ());
	}

	public static void write (MissingProductItem missingProductItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
	{
		// -1 means not yet written through this collection; any other key means only the identity
		// is written.
		int identity$$0 = identityMap$$0.getKey (missingProductItem$$1);
		if (identity$$0 != - 1)
		{
			parcel$$1.writeInt (identity$$0);
		}
		else
		{
			// The new identity precedes the fields so read can map it to the rebuilt instance.
			parcel$$1.writeInt (identityMap$$0.put (missingProductItem$$1));
			// Sequence is ItemCode, CountedQty, QtyOnHand, WebID, Qty; read expects exactly this
			// order, for example the third string always lands in QtyOnHand.
			parcel$$1.writeString (InjectionUtil.getField (java.lang.String.class, com.galrivex.nzs.dto.MissingProductItem.class, missingProductItem$$1, "ItemCode"));
			parcel$$1.writeString (InjectionUtil.getField (java.lang.String.class, com.galrivex.nzs.dto.MissingProductItem.class, missingProductItem$$1, "CountedQty"));
			parcel$$1.writeString (InjectionUtil.getField (java.lang.String.class, com.galrivex.nzs.dto.MissingProductItem.class, missingProductItem$$1, "QtyOnHand"));
			parcel$$1.writeString (InjectionUtil.getField (java.lang.String.class, com.galrivex.nzs.dto.MissingProductItem.class, missingProductItem$$1, "WebID"));
			parcel$$1.writeString (InjectionUtil.getField (java.lang.String.class, com.galrivex.nzs.dto.MissingProductItem.class, missingProductItem$$1, "Qty"));
		}
	}

	@Override
	public int describeContents ()
	{
		return 0;
	}

	@Override
	public MissingProductItem getParcel ()
	{
		return missingProductItem$$0;
	}

	public static final Parcelable.Creator<MissingProductItem$$Parcelable> CREATOR = new Parcelable.Creator<MissingProductItem$$Parcelable> ()
	{
		@Override
		public MissingProductItem$$Parcelable createFromParcel (Parcel parcel$$2)
		{
			return new MissingProductItem$$Parcelable (read (parcel$$2, new IdentityCollection ()));
		}

		@Override
		public MissingProductItem$$Parcelable[] newArray (int size)
		{
			return new MissingProductItem$$Parcelable[size];
		}
	};

	public static MissingProductItem read (Parcel parcel$$3, IdentityCollection identityMap$$1)
	{
		int identity$$1 = parcel$$3.readInt ();
		// An identity already present was rebuilt earlier in this pass, and write sent no fields
		// for it, so the cached instance is returned.
		if (identityMap$$1.containsKey (identity$$1))
		{
			// A reserved entry belongs to an object whose fields are still being read, so reaching
			// it again is an unresolvable loop.
			if (identityMap$$1.isReserved (identity$$1))
			{
				throw new ParcelerRuntimeException ("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" + " likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.galrivex.nzs.dto.MissingProductItem) identityMap$$1.get (identity$$1);
		}
		// The blank instance is held under a reserved slot while its fields are read in, then
		// stored under the parcel identity.
		int reservation$$0 = identityMap$$1.reserve ();
		com.galrivex.nzs.dto.MissingProductItem missingProductItem$$3 = new com.galrivex.nzs.dto.MissingProductItem ();
		identityMap$$1.put (reservation$$0, missingProductItem$$3);
		InjectionUtil.setField (com.galrivex.nzs.dto.MissingProductItem.class, missingProductItem$$3, "ItemCode", parcel$$3.readString ());
		InjectionUtil.setField (com.galrivex.nzs.dto.MissingProductItem.class, missingProductItem$$3, "CountedQty", parcel$$3.readString ());
		InjectionUtil.setField (com.galrivex.nzs.dto.MissingProductItem.class, missingProductItem$$3, "QtyOnHand", parcel$$3.readString ());
		InjectionUtil.setField (com.galrivex.nzs.dto.MissingProductItem.class, missingProductItem$$3, "WebID", parcel$$3.readString ());
		InjectionUtil.setField (com.galrivex.nzs.dto.MissingProductItem.class, missingProductItem$$3, "Qty", parcel$$3.readString ());
		// Later references carrying this identity in the same parcel now resolve to this instance.
		identityMap$$1.put (identity$$1, missingProductItem$$3);
		return missingProductItem$$3;
	}
}
