/*
 * Converts a CatalogResponse to and from an Android Parcel through Parceler, reading and writing
 * private fields by name with InjectionUtil. writeToParcel and CREATOR each create a new
 * IdentityCollection for the static write and read, which pass it on to the nested CatalogItem and
 * ModelState calls. The layout is an identity key, the Categories list, then six
 * BaseServerResponse fields, read back in that same order.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.CatalogItem;
import com.galrivex.nzs.dto.CatalogItem$$Parcelable;
import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CatalogResponse$$Parcelable
    implements Parcelable, ParcelWrapper<CatalogResponse>
{

  /**
   * Android rebuilds the wrapper through this public static CREATOR; newArray only allocates an
   * array of nulls.
   */
  public final static Parcelable.Creator<CatalogResponse$$Parcelable> CREATOR = new Creator<CatalogResponse$$Parcelable>() {
    @Override
    public CatalogResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new CatalogResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CatalogResponse$$Parcelable[] newArray(int size) {
      return new CatalogResponse$$Parcelable[size];
    }
  };
  private CatalogResponse catalogResponse$$0;

  public CatalogResponse$$Parcelable(CatalogResponse catalogResponse$$2) {
    catalogResponse$$0 = catalogResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(catalogResponse$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * If identityMap already knows this object, only its key is written and the fields are skipped;
   * otherwise put assigns a new key, which is written before the fields.
   */
  public static void write(CatalogResponse catalogResponse$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(catalogResponse$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(catalogResponse$$1));
      // Null Categories is written as -1, so read can restore null; a list of three items writes 3
      // followed by three CatalogItem records.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<CatalogItem>>(), CatalogResponse.class, catalogResponse$$1, "Categories") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<CatalogItem>>(), CatalogResponse.class, catalogResponse$$1, "Categories").size());
        for (CatalogItem catalogItem : InjectionUtil.getField(new InjectionUtil.GenericType<List<CatalogItem>>(), CatalogResponse.class, catalogResponse$$1, "Categories")) {
          // Items share the caller's identity map, so the same CatalogItem instance listed twice
          // is written in full once and then as its key.
          CatalogItem$$Parcelable.write(catalogItem, parcel, flags, identityMap);
        }
      }
      parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, catalogResponse$$1, "status_code"));
      parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, catalogResponse$$1, "Message"));
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, catalogResponse$$1, "success") ? 1:0);
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, catalogResponse$$1, "isAPIError") ? 1:0);
      // The nested ModelState sits between isAPIError and isTokenExpired, so read must take it at
      // that same point.
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, catalogResponse$$1, "ModelState"), parcel, flags, identityMap);
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, catalogResponse$$1, "isTokenExpired") ? 1:0);
    }
  }

  @Override
  public CatalogResponse getParcel() {
    return catalogResponse$$0;
  }

  /**
   * Returns the instance already registered for the parcel's key, or builds a fresh
   * CatalogResponse and fills it field by field in write's order.
   */
  public static CatalogResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key marks an object whose read has not finished; this fails with
      // ParcelerRuntimeException instead of handing back a half-filled instance.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CatalogResponse) identityMap.get(identity);
    }
    // The new instance is placed in a reserved slot before any CatalogItem read, and
    // CatalogResponse must keep a no-argument constructor for the next line.
    int reservation = identityMap.reserve();
    CatalogResponse catalogResponse$$3 = new CatalogResponse();
    identityMap.put(reservation, catalogResponse$$3);
    List<CatalogItem> catalogItem;
    int _CategoriesCount = parcel.readInt();
    // A negative count restores null; zero gives an empty ArrayList, not null.
    if (_CategoriesCount < 0) {
      catalogItem = null;
    } else {
      catalogItem = new ArrayList<CatalogItem>(_CategoriesCount);
      for (int _i = 0; _i < _CategoriesCount; _i++) {
        catalogItem.add(CatalogItem$$Parcelable.read(parcel, identityMap));
      }
    }
    InjectionUtil.setField(CatalogResponse.class, catalogResponse$$3, "Categories", catalogItem);
    InjectionUtil.setField(BaseServerResponse.class, catalogResponse$$3, "status_code", parcel.readString());
    InjectionUtil.setField(BaseServerResponse.class, catalogResponse$$3, "Message", parcel.readString());
    InjectionUtil.setField(BaseServerResponse.class, catalogResponse$$3, "success", parcel.readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, catalogResponse$$3, "isAPIError", parcel.readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, catalogResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel, identityMap));
    InjectionUtil.setField(BaseServerResponse.class, catalogResponse$$3, "isTokenExpired", parcel.readInt() == 1);
    identityMap.put(identity, catalogResponse$$3);
    return catalogResponse$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
