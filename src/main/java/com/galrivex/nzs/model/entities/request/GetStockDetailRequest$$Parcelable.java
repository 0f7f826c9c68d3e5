/*
 * Moves a GetStockDetailRequest through an Android Parcel. writeToParcel sends it to the static
 * write, which emits an IdentityCollection key, then the ItemCode list as a count and its strings,
 * then Email, CustomerNumber and BranchCode. CREATOR.createFromParcel calls read. read returns the
 * instance already built for that key, or builds a new one, rebuilding the list from its count and
 * then setting the three strings. The list encoding and the field order in write and read must
 * stay in step.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetStockDetailRequest$$Parcelable
    implements Parcelable, ParcelWrapper<GetStockDetailRequest>
{

  /**
   * The wrapped request, set by the constructor and returned as the same reference by getParcel.
   */
  private GetStockDetailRequest getStockDetailRequest$$0;
  /**
   * Android unmarshals through a static field named exactly CREATOR; each createFromParcel starts
   * a new IdentityCollection.
   */
  public final static Parcelable.Creator<GetStockDetailRequest$$Parcelable>CREATOR = new Creator<GetStockDetailRequest$$Parcelable>() {


    public GetStockDetailRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new GetStockDetailRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    public GetStockDetailRequest$$Parcelable[] newArray(int size) {
      return new GetStockDetailRequest$$Parcelable[size] ;
    }

  }
  ;

  public GetStockDetailRequest$$Parcelable(GetStockDetailRequest getStockDetailRequest$$2) {
    getStockDetailRequest$$0 = getStockDetailRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new collection for each call, so write's identity lookup starts empty here.
    write(getStockDetailRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(GetStockDetailRequest getStockDetailRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    // A key other than -1 means the instance already went out through this collection; only the
    // key is written and read returns the earlier object.
    int identity$$0 = identityCollection$$0.getKey(getStockDetailRequest$$1);
    if (identity$$0 != (-1)) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      identity$$0 = identityCollection$$0 .put(getStockDetailRequest$$1);
      parcel$$1 .writeInt(identity$$0);
      // A null list is written as the count -1, which read turns back into null; an empty list
      // writes 0 and comes back as an empty list, so null and empty stay distinct. Each getField
      // call fetches the field again by name.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String> >(), GetStockDetailRequest.class, getStockDetailRequest$$1, "ItemCode") == null) {
        parcel$$1 .writeInt((-1));
      } else {
        // The count comes before the elements so read knows how many strings to take; for
        // ["A","B"] this writes 2, then "A", then "B". A null element goes out as a null string.
        parcel$$1 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String> >(), GetStockDetailRequest.class, getStockDetailRequest$$1, "ItemCode").size() );
        for (String itemlist$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<List<String> >(), GetStockDetailRequest.class, getStockDetailRequest$$1, "ItemCode")) {
          parcel$$1 .writeString(itemlist$$0);
        }
      }
      // The three plain strings follow the list in the order Email, CustomerNumber, BranchCode,
      // the order read uses.
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, GetStockDetailRequest.class, getStockDetailRequest$$1, "Email"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, GetStockDetailRequest.class, getStockDetailRequest$$1, "CustomerNumber"));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, GetStockDetailRequest.class, getStockDetailRequest$$1, "BranchCode"));
    }
  }

  @Override
  public GetStockDetailRequest getParcel() {
    return getStockDetailRequest$$0;
  }

  public int describeContents() {
    return  0;
  }

  public static GetStockDetailRequest read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
    // The key from write; a key already in the collection means this object was rebuilt earlier in
    // the same read.
    int identity$$1 = parcel$$3 .readInt();
    if (identityCollection$$2 .containsKey(identity$$1)) {
      // A reserved key is an instance still being filled in, so read throws rather than return it
      // incomplete.
      if (identityCollection$$2 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((GetStockDetailRequest) identityCollection$$2 .get(identity$$1));
    } else {
      // The empty instance is stored under a reserved slot before the list and strings are read;
      // this needs the no-arg constructor.
      int key$$0 = identityCollection$$2 .reserve();
      GetStockDetailRequest getStockDetailRequest$$0 = new GetStockDetailRequest();
      identityCollection$$2 .put(key$$0, getStockDetailRequest$$0);
      List<String> list$$0 = null;
      int listsize$$0 = parcel$$3 .readInt();
      // Any negative count maps to null, matching the -1 that write uses for a null list.
      if (listsize$$0 < 0) {
        list$$0 = null;
      } else {
        // The list is rebuilt as an ArrayList sized to the count, whatever List type was set
        // before writing; with count 2 it reads exactly two strings, keeping the following fields
        // aligned.
        list$$0 = new ArrayList<String>(listsize$$0);
        for (int i$$1 = 0; i$$1 < listsize$$0; i$$1++) {
          String s$$2 = null;
          s$$2 = parcel$$3 .readString();
          list$$0 .add(s$$2);
        }
      }
      InjectionUtil.setField(GetStockDetailRequest.class, getStockDetailRequest$$0, "ItemCode", list$$0);
      InjectionUtil.setField(GetStockDetailRequest.class, getStockDetailRequest$$0, "Email", parcel$$3 .readString());
      InjectionUtil.setField(GetStockDetailRequest.class, getStockDetailRequest$$0, "CustomerNumber", parcel$$3 .readString());
      InjectionUtil.setField(GetStockDetailRequest.class, getStockDetailRequest$$0, "BranchCode", parcel$$3 .readString());
      // Registering under the parcel's key lets later references to it in this read return this
      // instance.
      identityCollection$$2 .put(identity$$1, getStockDetailRequest$$0);
      return getStockDetailRequest$$0;
    }
  }

}
