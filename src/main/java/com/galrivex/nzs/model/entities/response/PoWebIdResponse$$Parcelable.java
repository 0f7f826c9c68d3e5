/*
 * Converts a PoWebIdResponse to and from an Android Parcel for the Parceler library, reading and
 * writing its private fields by name through InjectionUtil reflection. The static write and read
 * methods share one IdentityCollection per top-level operation, so an object met twice is written
 * once and afterwards referred to only by its integer key. Nested lists and objects go to the
 * element types' own write and read methods with the same identity map. Fields go out in a fixed
 * order, subclass fields first and then the BaseServerResponse fields, and read must consume them
 * in exactly that order.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ItmExtDescJson;
import com.galrivex.nzs.dto.ItmExtDescJson$$Parcelable;
import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.PoWebIdAlsoBought;
import com.galrivex.nzs.dto.PoWebIdAlsoBought$$Parcelable;
import com.galrivex.nzs.dto.PoWebIdItmVariants;
import com.galrivex.nzs.dto.PoWebIdItmVariants$$Parcelable;
import com.galrivex.nzs.dto.PoWebIdMayInterested;
import com.galrivex.nzs.dto.PoWebIdMayInterested$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoWebIdResponse$$Parcelable
    implements Parcelable, ParcelWrapper<PoWebIdResponse>
{

  /**
   * Wrapped instance, set by the constructor, returned by getParcel and serialized by
   * writeToParcel.
   */
  private PoWebIdResponse poWebIdResponse$$0;
  /**
   * Android uses this creator to rebuild the wrapper; each createFromParcel starts with an empty
   * identity map, so keys from one parcel never resolve against objects from another.
   */
  public final static Parcelable.Creator<PoWebIdResponse$$Parcelable>CREATOR = new Creator<PoWebIdResponse$$Parcelable>() {


    @Override
    public PoWebIdResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new PoWebIdResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PoWebIdResponse$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size whose slots are all null, as the Parcelable.Creator
      // contract expects.
      return new PoWebIdResponse$$Parcelable[size] ;
    }

  }
  ;

  public PoWebIdResponse$$Parcelable(PoWebIdResponse poWebIdResponse$$2) {
    poWebIdResponse$$0 = poWebIdResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // A new IdentityCollection per call means shared-instance detection covers only the object
    // graph reached from this one response.
    write(poWebIdResponse$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * Writes an identity key and, on first sight only, the field values; callers pass the same
   * identity map into nested writes so repeated instances become back references instead of
   * copies.
   */
  public static void write(PoWebIdResponse poWebIdResponse$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet in the map; any other value means it was already
    // written in this pass.
    int identity$$0 = identityMap$$0 .getKey(poWebIdResponse$$1);
    if ((identity$$0 != -1)) {
      // Only the existing key is written, with no fields; read returns the already rebuilt
      // instance when it meets this key.
      parcel$$3 .writeInt(identity$$0);
    } else {
      // put assigns the new key that precedes the field data, and registering the object before
      // its fields lets nested records that point back to it be written as keys.
      parcel$$3 .writeInt(identityMap$$0 .put(poWebIdResponse$$1));
      // Lists use a length prefix: -1 marks a null list, otherwise the size and then each element,
      // so a null list and an empty list (size 0) stay distinct after a round trip.
      if ((InjectionUtil.getField(new InjectionUtil.GenericType<List<PoWebIdAlsoBought>>(), PoWebIdResponse.class, poWebIdResponse$$1, "AlsoBought") == null)) {
        parcel$$3 .writeInt(-1);
      } else {
        parcel$$3 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<PoWebIdAlsoBought>>(), PoWebIdResponse.class, poWebIdResponse$$1, "AlsoBought").size());
        for (PoWebIdAlsoBought poWebIdAlsoBought : InjectionUtil.getField(new InjectionUtil.GenericType<List<PoWebIdAlsoBought>>(), PoWebIdResponse.class, poWebIdResponse$$1, "AlsoBought")) {
          PoWebIdAlsoBought$$Parcelable.write(poWebIdAlsoBought, parcel$$3, flags, identityMap$$0);
        }
      }
      // Field names are passed as strings, so renaming a field in PoWebIdResponse without changing
      // the matching string here and in read breaks serialization at run time rather than at
      // compile time.
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmPrice"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmSizeDesc"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmRecentlyOrderedVariant"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmVideoUrl"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmImageSmall"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmQtyDesc"));
      if ((InjectionUtil.getField(new InjectionUtil.GenericType<List<PoWebIdItmVariants>>(), PoWebIdResponse.class, poWebIdResponse$$1, "ItmVariants") == null)) {
        parcel$$3 .writeInt(-1);
      } else {
        parcel$$3 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<PoWebIdItmVariants>>(), PoWebIdResponse.class, poWebIdResponse$$1, "ItmVariants").size());
        for (PoWebIdItmVariants poWebIdItmVariants : InjectionUtil.getField(new InjectionUtil.GenericType<List<PoWebIdItmVariants>>(), PoWebIdResponse.class, poWebIdResponse$$1, "ItmVariants")) {
          PoWebIdItmVariants$$Parcelable.write(poWebIdItmVariants, parcel$$3, flags, identityMap$$0);
        }
      }
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmRankIt"));
      // The nested description object is handed to its own writer with the shared identity map,
      // which decides how a null value is stored.
      ItmExtDescJson$$Parcelable.write(InjectionUtil.getField(ItmExtDescJson.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmExtDescJson"), parcel$$3, flags, identityMap$$0);
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmCode"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmUOM"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmIsVariant"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmImageLarge"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmDescription"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmGroup"));
      if ((InjectionUtil.getField(new InjectionUtil.GenericType<List<PoWebIdMayInterested>>(), PoWebIdResponse.class, poWebIdResponse$$1, "MayInterested") == null)) {
        parcel$$3 .writeInt(-1);
      } else {
        parcel$$3 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<PoWebIdMayInterested>>(), PoWebIdResponse.class, poWebIdResponse$$1, "MayInterested").size());
        for (PoWebIdMayInterested poWebIdMayInterested : InjectionUtil.getField(new InjectionUtil.GenericType<List<PoWebIdMayInterested>>(), PoWebIdResponse.class, poWebIdResponse$$1, "MayInterested")) {
          PoWebIdMayInterested$$Parcelable.write(poWebIdMayInterested, parcel$$3, flags, identityMap$$0);
        }
      }
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "IsRecentlyOrderedItem"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmSpec"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PoWebIdResponse.class, poWebIdResponse$$1, "ItmType"));
      // Inherited fields are looked up on BaseServerResponse, where they are declared, rather than
      // on the subclass.
      parcel$$3 .writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, poWebIdResponse$$1, "status_code"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, poWebIdResponse$$1, "Message"));
      // Booleans are written as 1 or 0; for example success true writes 1, and read turns it back
      // into true by comparing with 1.
      parcel$$3 .writeInt(((InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, poWebIdResponse$$1, "success"))? 1 : 0));
      parcel$$3 .writeInt(((InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, poWebIdResponse$$1, "isAPIError"))? 1 : 0));
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, poWebIdResponse$$1, "ModelState"), parcel$$3, flags, identityMap$$0);
      parcel$$3 .writeInt(((InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, poWebIdResponse$$1, "isTokenExpired"))? 1 : 0));
    }
  }

  @Override
  public PoWebIdResponse getParcel() {
    // Gives the wrapped model back to callers that unwrap this parcelable.
    return poWebIdResponse$$0;
  }

  /**
   * Rebuilds a response by reading values in exactly the order write produced them; a change in
   * order or type on either side shifts every later read and corrupts the result.
   */
  public static PoWebIdResponse read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
    int identity$$3 = parcel$$4 .readInt();
    // A key already in the map means this record is a back reference to an instance read earlier
    // in the same parcel.
    if (identityMap$$2 .containsKey(identity$$3)) {
      // A reserved key belongs to an object still being built, which the library treats as an
      // instance loop it cannot resolve, so it throws instead of returning a half-built object.
      if (identityMap$$2 .isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((PoWebIdResponse) identityMap$$2 .get(identity$$3));
    }
    // A key is reserved and the empty instance stored under it before any field is read; this step
    // needs PoWebIdResponse's no-argument constructor.
    int key$$2 = identityMap$$2 .reserve();
    PoWebIdResponse poWebIdResponse$$3 = new PoWebIdResponse();
    identityMap$$2 .put(key$$2, poWebIdResponse$$3);
    List < PoWebIdAlsoBought > list$$0 = null;
    ArrayList < PoWebIdAlsoBought > arrayList;
    // A negative size restores a null list; for example a stored size of 2 reads two
    // PoWebIdAlsoBought records in turn, and a size of 0 gives an empty list.
    int size$$1 = parcel$$4 .readInt();
    if (size$$1 <0) {
      arrayList = null;
    } else {
      // The list is created with the exact capacity read from the parcel.
      arrayList = new ArrayList < PoWebIdAlsoBought > (size$$1);
      for (int index$$2 = 0; (index$$2 <size$$1); index$$2++) {
        PoWebIdAlsoBought poWebIdAlsoBought$$2;
        poWebIdAlsoBought$$2 = PoWebIdAlsoBought$$Parcelable.read(parcel$$4, identityMap$$2);
        arrayList .add(poWebIdAlsoBought$$2);
      }
    }
    list$$0 = arrayList;
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "AlsoBought", list$$0);
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmPrice", parcel$$4 .readString());
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmSizeDesc", parcel$$4 .readString());
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmRecentlyOrderedVariant", parcel$$4 .readString());
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmVideoUrl", parcel$$4 .readString());
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmImageSmall", parcel$$4 .readString());
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmQtyDesc", parcel$$4 .readString());
    ArrayList < PoWebIdItmVariants > arrayList$$0;
    // Same length-prefixed layout as AlsoBought, read right after ItmQtyDesc to match write.
    int size$$3 = parcel$$4 .readInt();
    if (size$$3 <0) {
      arrayList$$0 = null;
    } else {
      arrayList$$0 = new ArrayList < PoWebIdItmVariants > (size$$3);
      for (int index$$4 = 0; (index$$4 <size$$3); index$$4++) {
        PoWebIdItmVariants poWebIdItmVariants$$2;
        poWebIdItmVariants$$2 = PoWebIdItmVariants$$Parcelable.read(parcel$$4, identityMap$$2);
        arrayList$$0 .add(poWebIdItmVariants$$2);
      }
    }
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmVariants", arrayList$$0);
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmRankIt", parcel$$4 .readString());
    // Uses the nested reader with the same identity map so shared instances inside the description
    // resolve consistently.
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmExtDescJson", ItmExtDescJson$$Parcelable.read(parcel$$4, identityMap$$2));
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmCode", parcel$$4 .readString());
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmUOM", parcel$$4 .readString());
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmIsVariant", parcel$$4 .readString());
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmImageLarge", parcel$$4 .readString());
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmDescription", parcel$$4 .readString());
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmGroup", parcel$$4 .readString());
    List < PoWebIdMayInterested > list$$4 = null;
    ArrayList < PoWebIdMayInterested > arrayList$$1;
    int size$$5 = parcel$$4 .readInt();
    if (size$$5 <0) {
      arrayList$$1 = null;
    } else {
      arrayList$$1 = new ArrayList < PoWebIdMayInterested > (size$$5);
      for (int index$$6 = 0; (index$$6 <size$$5); index$$6++) {
        PoWebIdMayInterested poWebIdMayInterested$$2;
        poWebIdMayInterested$$2 = PoWebIdMayInterested$$Parcelable.read(parcel$$4, identityMap$$2);
        arrayList$$1 .add(poWebIdMayInterested$$2);
      }
    }
    list$$4 = arrayList$$1;
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "MayInterested", list$$4);
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "IsRecentlyOrderedItem", parcel$$4 .readString());
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmSpec", parcel$$4 .readString());
    InjectionUtil.setField(PoWebIdResponse.class, poWebIdResponse$$3, "ItmType", parcel$$4 .readString());
    // Base class fields come last, in the same order as in write: status code, message, success,
    // API error flag, model state, token expiry.
    InjectionUtil.setField(BaseServerResponse.class, poWebIdResponse$$3, "status_code", parcel$$4 .readString());
    InjectionUtil.setField(BaseServerResponse.class, poWebIdResponse$$3, "Message", parcel$$4 .readString());
    // Any stored value other than 1 gives false.
    boolean boolean$$2 = (parcel$$4 .readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, poWebIdResponse$$3, "success", boolean$$2);
    boolean boolean$$4 = (parcel$$4 .readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, poWebIdResponse$$3, "isAPIError", boolean$$4);
    InjectionUtil.setField(BaseServerResponse.class, poWebIdResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$4, identityMap$$2));
    boolean boolean$$6 = (parcel$$4 .readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, poWebIdResponse$$3, "isTokenExpired", boolean$$6);
    // Maps the identity read from the stream to the finished instance so later back references in
    // this parcel return it.
    identityMap$$2 .put(identity$$3, poWebIdResponse$$3);
    return poWebIdResponse$$3;
  }

  @Override
  public int describeContents() {
    // Reports no special contents, such as file descriptors, in the parcelled data.
    return 0;
  }

}
