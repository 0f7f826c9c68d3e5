/*
 * Wraps a MayInterested so Android can pass it through a Parcel, copying its seven String fields
 * by reflective field access in one fixed order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read, which other wrappers can call with
 * a shared collection. Each object is written first as an integer identity, and an object already
 * seen in that collection is written as that integer alone. The field order in write must match
 * read exactly, because Parcel strings carry no names.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MayInterested$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.MayInterested>
{

	/**
	 * The instance this wrapper writes out, or the one rebuilt by createFromParcel; getParcel
	 * returns it.
	 */
	private com.galrivex.nzs.dto.MayInterested mayInterested$$0;

	public MayInterested$$Parcelable (com.galrivex.nzs.dto.MayInterested mayInterested$$2)
	{
		mayInterested$$0 = mayInterested$$2;
	}

	@Override
	public void writeToParcel (Parcel parcel$$0, int flags)
	{
		write (mayInterested$$0, parcel$$0, flags, new IdentityCollection ());
	}

	public static void write (MayInterested mayInterested$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
	{
		// getKey gives -1 when this object has not yet been written through this collection;
		// otherwise its earlier identity is written and its fields are skipped.
		int identity$$0 = identityMap$$0.getKey (mayInterested$$1);
		if (identity$$0 != - 1)
		{
			parcel$$1.writeInt (identity$$0);
		}
		else
		{
			// put assigns a new identity, written ahead of the fields so read can register the
			// rebuilt instance under the same key.
			parcel$$1.writeInt (identityMap$$0.put (mayInterested$$1));
			// Order is ItmPrice, ItmCode, ItmIsVariant, ItmDescription, ItmExtDesc, ItmImageSmall,
			// Stock; read consumes strings in this order, so swapping two lines here alone would
			// put, for example, the price into the code field.
			parcel$$1.writeString (InjectionUtil.getField (java.lang.String.class, com.galrivex.nzs.dto.MayInterested.class, mayInterested$$1, "ItmPrice"));
			parcel$$1.writeString (InjectionUtil.getField (java.lang.String.class, com.galrivex.nzs.dto.MayInterested.class, mayInterested$$1, "ItmCode"));
			parcel$$1.writeString (InjectionUtil.getField (java.lang.String.class, com.galrivex.nzs.dto.MayInterested.class, mayInterested$$1, "ItmIsVariant"));
			parcel$$1.writeString (InjectionUtil.getField (java.lang.String.class, com.galrivex.nzs.dto.MayInterested.class, mayInterested$$1, "ItmDescription"));
			parcel$$1.writeString (InjectionUtil.getField (java.lang.String.class, com.galrivex.nzs.dto.MayInterested.class, mayInterested$$1, "ItmExtDesc"));
			parcel$$1.writeString (InjectionUtil.getField (java.lang.String.class, com.galrivex.nzs.dto.MayInterested.class, mayInterested$$1, "ItmImageSmall"));
			parcel$$1.writeString (InjectionUtil.getField (java.lang.String.class, com.galrivex.nzs.dto.MayInterested.class, mayInterested$$1, "Stock"));
		}
	}

	@Override
	public int describeContents ()
	{
		// Returns 0 because the parcel holds only ints and strings, no file descriptors.
		return 0;
	}

	@Override
	public MayInterested getParcel ()
	{
		return mayInterested$$0;
	}

	public static final Parcelable.Creator<MayInterested$$Parcelable> CREATOR = new Parcelable.Creator<MayInterested$$Parcelable> ()
	{
		@Override
		public MayInterested$$Parcelable createFromParcel (Parcel parcel$$2)
		{
			return new MayInterested$$Parcelable (read (parcel$$2, new IdentityCollection ()));
		}

		@Override
		public MayInterested$$Parcelable[] newArray (int size)
		{
			return new MayInterested$$Parcelable[size];
		}
	};

	public static MayInterested read (Parcel parcel$$3, IdentityCollection identityMap$$1)
	{
		int identity$$1 = parcel$$3.readInt ();
		// A known identity means this object was already rebuilt in this pass; return it without
		// reading fields, since write emitted none for a repeat.
		if (identityMap$$1.containsKey (identity$$1))
		{
			// A reserved key marks an object still being built, so meeting it again is a loop that
			// cannot be resolved.
			if (identityMap$$1.isReserved (identity$$1))
			{
				throw new ParcelerRuntimeException ("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" + " likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.galrivex.nzs.dto.MayInterested) identityMap$$1.get (identity$$1);
		}
		// The empty instance is stored under a reserved key before its fields are filled, then
		// under the parcel's identity once complete.
		int reservation$$0 = identityMap$$1.reserve ();
		com.galrivex.nzs.dto.MayInterested mayInterested$$3 = new com.galrivex.nzs.dto.MayInterested ();
		identityMap$$1.put (reservation$$0, mayInterested$$3);
		InjectionUtil.setField (com.galrivex.nzs.dto.MayInterested.class, mayInterested$$3, "ItmPrice", parcel$$3.readString ());
		InjectionUtil.setField (com.galrivex.nzs.dto.MayInterested.class, mayInterested$$3, "ItmCode", parcel$$3.readString ());
		InjectionUtil.setField (com.galrivex.nzs.dto.MayInterested.class, mayInterested$$3, "ItmIsVariant", parcel$$3.readString ());
		InjectionUtil.setField (com.galrivex.nzs.dto.MayInterested.class, mayInterested$$3, "ItmDescription", parcel$$3.readString ());
		InjectionUtil.setField (com.galrivex.nzs.dto.MayInterested.class, mayInterested$$3, "ItmExtDesc", parcel$$3.readString ());
		InjectionUtil.setField (com.galrivex.nzs.dto.MayInterested.class, mayInterested$$3, "ItmImageSmall", parcel$$3.readString ());
		InjectionUtil.setField (com.galrivex.nzs.dto.MayInterested.class, mayInterested$$3, "Stock", parcel$$3.readString ());
		// Registering under the written identity lets later repeats of that identity in the same
		// parcel return this instance.
		identityMap$$1.put (identity$$1, mayInterested$$3);
		return mayInterested$$3;
	}
}
