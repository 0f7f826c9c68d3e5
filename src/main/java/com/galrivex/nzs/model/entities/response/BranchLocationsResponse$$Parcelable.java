/*
 * Flattens a BranchLocationsResponse into an Android Parcel and rebuilds it, using Parceler's
 * InjectionUtil to reach private fields by name and an IdentityCollection to track instances.
 * writeToParcel and CREATOR each open an empty identity map and hand off to the static write and
 * read, which other wrappers can call with a shared map. write and read must walk the same order:
 * identity key, North list, South list, then the six BaseServerResponse fields.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ContactNorthIsland;
import com.galrivex.nzs.dto.ContactNorthIsland$$Parcelable;
import com.galrivex.nzs.dto.ContactSouthIsland;
import com.galrivex.nzs.dto.ContactSouthIsland$$Parcelable;
import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BranchLocationsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<BranchLocationsResponse>
{

  /**
   * Android rebuilds the wrapper through this public static CREATOR; each createFromParcel starts
   * an empty identity map, so keys never carry over between separate parcels.
   */
  public final static Parcelable.Creator<BranchLocationsResponse$$Parcelable> CREATOR = new Creator<BranchLocationsResponse$$Parcelable>() {
    @Override
    public BranchLocationsResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new BranchLocationsResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public BranchLocationsResponse$$Parcelable[] newArray(int size) {
      return new BranchLocationsResponse$$Parcelable[size];
    }
  };
  private BranchLocationsResponse branchLocationsResponse$$0;

  public BranchLocationsResponse$$Parcelable(BranchLocationsResponse branchLocationsResponse$$2) {
    branchLocationsResponse$$0 = branchLocationsResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(branchLocationsResponse$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes an identity key first. On first sight of the instance, put assigns a new key and the
   * full field set follows; otherwise only the known key is written, and a reader holding that key
   * returns the instance it already built.
   */
  public static void write(BranchLocationsResponse branchLocationsResponse$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(branchLocationsResponse$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(branchLocationsResponse$$1));
      // Null is written as count -1 and an empty list as 0, so read can tell them apart. The field
      // is named by string, so renaming NorthIsland in BranchLocationsResponse needs this string
      // changed too.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<ContactNorthIsland>>(), BranchLocationsResponse.class, branchLocationsResponse$$1, "NorthIsland") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<ContactNorthIsland>>(), BranchLocationsResponse.class, branchLocationsResponse$$1, "NorthIsland").size());
        // Each contact goes through its own wrapper with the shared identity map, so a contact
        // repeated in the list is written in full once and then as its key.
        for (ContactNorthIsland contactNorthIsland : InjectionUtil.getField(new InjectionUtil.GenericType<List<ContactNorthIsland>>(), BranchLocationsResponse.class, branchLocationsResponse$$1, "NorthIsland")) {
          ContactNorthIsland$$Parcelable.write(contactNorthIsland, parcel, flags, identityMap);
        }
      }
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<ContactSouthIsland>>(), BranchLocationsResponse.class, branchLocationsResponse$$1, "SouthIsland") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<ContactSouthIsland>>(), BranchLocationsResponse.class, branchLocationsResponse$$1, "SouthIsland").size());
        for (ContactSouthIsland contactSouthIsland : InjectionUtil.getField(new InjectionUtil.GenericType<List<ContactSouthIsland>>(), BranchLocationsResponse.class, branchLocationsResponse$$1, "SouthIsland")) {
          ContactSouthIsland$$Parcelable.write(contactSouthIsland, parcel, flags, identityMap);
        }
      }
      // Inherited fields are looked up on BaseServerResponse.class, the class that declares them;
      // writeString accepts null strings.
      parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, branchLocationsResponse$$1, "status_code"));
      parcel.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, branchLocationsResponse$$1, "Message"));
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, branchLocationsResponse$$1, "success") ? 1:0);
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, branchLocationsResponse$$1, "isAPIError") ? 1:0);
      // ModelState shares the identity map and sits between isAPIError and isTokenExpired, so read
      // must take it at the same point.
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, branchLocationsResponse$$1, "ModelState"), parcel, flags, identityMap);
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, branchLocationsResponse$$1, "isTokenExpired") ? 1:0);
    }
  }

  @Override
  public BranchLocationsResponse getParcel() {
    return branchLocationsResponse$$0;
  }

  /**
   * Returns the instance already built for the key read here, or builds a new one by reading
   * fields in exactly write's order; any reordering on one side shifts every later value.
   */
  public static BranchLocationsResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key the identity map marks as reserved belongs to an object whose read has not finished,
      // so this stops with ParcelerRuntimeException instead of returning it half filled.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BranchLocationsResponse) identityMap.get(identity);
    }
    // The new instance is put in a reserved slot before any contact or ModelState read;
    // constructing it needs BranchLocationsResponse's no-argument constructor.
    int reservation = identityMap.reserve();
    BranchLocationsResponse branchLocationsResponse$$3 = new BranchLocationsResponse();
    identityMap.put(reservation, branchLocationsResponse$$3);
    List<ContactNorthIsland> contactNorthIsland;
    // A negative count restores null, 0 gives an empty ArrayList, and a count of 2 reads two
    // contact records in a row.
    int _NorthIslandCount = parcel.readInt();
    if (_NorthIslandCount < 0) {
      contactNorthIsland = null;
    } else {
      contactNorthIsland = new ArrayList<ContactNorthIsland>(_NorthIslandCount);
      for (int _i = 0; _i < _NorthIslandCount; _i++) {
        contactNorthIsland.add(ContactNorthIsland$$Parcelable.read(parcel, identityMap));
      }
    }
    InjectionUtil.setField(BranchLocationsResponse.class, branchLocationsResponse$$3, "NorthIsland", contactNorthIsland);
    List<ContactSouthIsland> contactSouthIsland;
    int _SouthIslandCount = parcel.readInt();
    if (_SouthIslandCount < 0) {
      contactSouthIsland = null;
    } else {
      contactSouthIsland = new ArrayList<ContactSouthIsland>(_SouthIslandCount);
      for (int _i = 0; _i < _SouthIslandCount; _i++) {
        contactSouthIsland.add(ContactSouthIsland$$Parcelable.read(parcel, identityMap));
      }
    }
    InjectionUtil.setField(BranchLocationsResponse.class, branchLocationsResponse$$3, "SouthIsland", contactSouthIsland);
    InjectionUtil.setField(BaseServerResponse.class, branchLocationsResponse$$3, "status_code", parcel.readString());
    InjectionUtil.setField(BaseServerResponse.class, branchLocationsResponse$$3, "Message", parcel.readString());
    // Only the int 1 becomes true; 0 or any other value reads as false.
    InjectionUtil.setField(BaseServerResponse.class, branchLocationsResponse$$3, "success", parcel.readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, branchLocationsResponse$$3, "isAPIError", parcel.readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, branchLocationsResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel, identityMap));
    InjectionUtil.setField(BaseServerResponse.class, branchLocationsResponse$$3, "isTokenExpired", parcel.readInt() == 1);
    // Records the finished instance under the key from the parcel, so later reads of that key in
    // this map return it without reading fields again.
    identityMap.put(identity, branchLocationsResponse$$3);
    return branchLocationsResponse$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
