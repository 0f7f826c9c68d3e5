/*
 * Copies a POScanProductCodeResponse into an Android Parcel and rebuilds it, reading and writing
 * its private fields by name through InjectionUtil reflection. write lays out an identity number,
 * then the item fields in a fixed order, with poItemExtDescJson and the ItmVariants list handed to
 * their own wrappers partway through, then the inherited BaseServerResponse fields, and read
 * consumes them in exactly that order. An IdentityCollection shared by every nested write or read
 * lets an object that appears more than once be written in full once and afterwards only by
 * number. A reordering on one side only would shift every later value into the wrong field.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.POItemVarient;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one scan response so it can go wherever a Parcelable is expected; getParcel returns that
 * same instance.
 */
public class POScanProductCodeResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.POScanProductCodeResponse>
{

  /**
   * Android finds the wrapper through this static field; each createFromParcel begins with a new
   * IdentityCollection, so its numbering matches the new collection writeToParcel creates for the
   * same parcel.
   */
  public static final Parcelable.Creator<POScanProductCodeResponse$$Parcelable> CREATOR = new Parcelable.Creator<POScanProductCodeResponse$$Parcelable>() {
    @Override
    public POScanProductCodeResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new POScanProductCodeResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public POScanProductCodeResponse$$Parcelable[] newArray(int size) {
      return new POScanProductCodeResponse$$Parcelable[size];
    }
  };

  /**
   * The wrapped response, set only by the constructor and read by writeToParcel and getParcel.
   */
  private com.galrivex.nzs.model.entities.response.POScanProductCodeResponse pOScanProductCodeResponse$$0;

  public POScanProductCodeResponse$$Parcelable(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse POScanProductCodeResponse$$2) {
    pOScanProductCodeResponse$$0 = POScanProductCodeResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new collection per top-level write means numbering starts afresh for each parcel, as read
    // expects.
    write(pOScanProductCodeResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes one response, or only a back-reference to it; callers pass their collection so identity
   * numbers are shared with the nested POItemExtDescJson, POItemVarient and ModelStateClass
   * wrappers.
   */
  public static void write(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse pOScanProductCodeResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(pOScanProductCodeResponse$$1);
    // This instance was already written in this pass, so only its number is emitted; read sees the
    // known number and returns the object it built before, keeping shared references shared.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
      return;
    }
    // put stores the instance and yields its new number, written ahead of all fields so read can
    // register the object before reading anything nested.
    parcel$$1.writeInt(identityMap$$1.put(pOScanProductCodeResponse$$1));
      // Parcel.writeString accepts null and readString gives null back, so each empty text field
      // survives the round trip as null.
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "Bin1Qty")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmPrice")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmSizeDesc")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "Bin2Qty")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmRecentlyOrderedVariant")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmVideoUrl")));
      // The nested description object goes in its exact place in the sequence, between ItmVideoUrl
      // and ItmImageSmall, and read takes it from the same place.
      com.galrivex.nzs.dto.POItemExtDescJson$$Parcelable.write(((com.galrivex.nzs.dto.POItemExtDescJson) InjectionUtil.getField(com.galrivex.nzs.dto.POItemExtDescJson.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "poItemExtDescJson")), parcel$$1, flags, identityMap$$1);
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmImageSmall")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmQtyDesc")));
      // A null list is written as -1, which read restores as null; an empty list is written as 0
      // and comes back as an empty ArrayList, so the two cases stay distinct.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<POItemVarient>>(), com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmVariants") == null) {
      parcel$$1.writeInt(-1);
    } else {
      // The size goes first so read knows how many variants follow.
      parcel$$1.writeInt(((java.util.List<POItemVarient>) InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<POItemVarient>>(), com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmVariants")).size());
      for (com.galrivex.nzs.dto.POItemVarient pOItemVarient$$1 : ((java.util.List<POItemVarient>) InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<POItemVarient>>(), com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmVariants"))) {
          // Each variant is written by its own wrapper with the shared collection, so a variant
          // that appears twice is written in full once and by number the second time.
          com.galrivex.nzs.dto.POItemVarient$$Parcelable.write(pOItemVarient$$1, parcel$$1, flags, identityMap$$1);
      }
    }
      // The remaining item fields resume after the variants and must keep this order to match
      // read.
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmRankIt")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "Bin2")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "Bin1")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmCode")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmUOM")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmIsVariant")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmImageLarge")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmDescription")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmGroup")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmSpec")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$1, "ItmType")));
      // Inherited fields are looked up on BaseServerResponse, the class that declares them, since
      // reflection searches the class it is given.
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pOScanProductCodeResponse$$1, "status_code")));
      parcel$$1.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pOScanProductCodeResponse$$1, "Message")));
      // Booleans are written as 1 or 0; read maps only 1 to true.
      parcel$$1.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pOScanProductCodeResponse$$1, "success")).booleanValue() ? 1 : 0 );
      parcel$$1.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pOScanProductCodeResponse$$1, "isAPIError")).booleanValue() ? 1 : 0 );
      // ModelState is delegated to its own wrapper with the same collection.
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(((com.galrivex.nzs.dto.ModelStateClass) InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pOScanProductCodeResponse$$1, "ModelState")), parcel$$1, flags, identityMap$$1);
      parcel$$1.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pOScanProductCodeResponse$$1, "isTokenExpired")).booleanValue() ? 1 : 0 );
  }

  @Override
  public int describeContents() {
    // 0 tells Android the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public com.galrivex.nzs.model.entities.response.POScanProductCodeResponse getParcel() {
    // Returns the wrapped or rebuilt response, the same instance in both cases.
    return pOScanProductCodeResponse$$0;
  }

  /**
   * Rebuilds a response from the current parcel position: a known identity number returns the
   * earlier object, otherwise a new one is created and filled field by field in write's order.
   */
  public static com.galrivex.nzs.model.entities.response.POScanProductCodeResponse read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A number that is known but still reserved makes read throw ParcelerRuntimeException rather
      // than hand back a half-filled object.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.response.POScanProductCodeResponse) identityMap$$2.get(identity$$2);
    }
    // The new empty instance is registered under a reserved slot before any field is read,
    // including the nested description and variant reads that follow.
    int reservation$$1 = identityMap$$2.reserve();
    com.galrivex.nzs.model.entities.response.POScanProductCodeResponse pOScanProductCodeResponse$$3 = new com.galrivex.nzs.model.entities.response.POScanProductCodeResponse();
    identityMap$$2.put(reservation$$1, pOScanProductCodeResponse$$3);
    // The order of these reads must mirror write exactly; each readString consumes the next string
    // value, whatever field it was written for.
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "Bin1Qty", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmPrice", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmSizeDesc", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "Bin2Qty", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmRecentlyOrderedVariant", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmVideoUrl", parcel$$2.readString());
    // The nested wrapper reads from the same parcel position and collection, then its result is
    // placed into the private field.
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "poItemExtDescJson", com.galrivex.nzs.dto.POItemExtDescJson$$Parcelable.read(parcel$$2, identityMap$$2));
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmImageSmall", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmQtyDesc", parcel$$2.readString());
    List<POItemVarient> list$$0 = null;
    int int$$0$$0 = parcel$$2.readInt();
    // Any negative count, as written for a null list, yields null.
    if (int$$0$$0 < 0) {
      list$$0 = null;
    } else {
      // For a count of 2 the list is presized to 2 and POItemVarient$$Parcelable.read runs twice,
      // appending the variants in their written order.
      list$$0 = new java.util.ArrayList<POItemVarient>(int$$0$$0);
      for (int int$$1$$0 = 0; int$$1$$0 < int$$0$$0; int$$1$$0++) {
          com.galrivex.nzs.dto.POItemVarient pOItemVarient$$2 = com.galrivex.nzs.dto.POItemVarient$$Parcelable.read(parcel$$2, identityMap$$2);
          list$$0.add(pOItemVarient$$2);
      }
    }
    // The list, null or filled, is set into the private field by name.
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmVariants", list$$0);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmRankIt", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "Bin2", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "Bin1", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmCode", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmUOM", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmIsVariant", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmImageLarge", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmDescription", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmGroup", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmSpec", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POScanProductCodeResponse.class, pOScanProductCodeResponse$$3, "ItmType", parcel$$2.readString());
      // The inherited fields are set on BaseServerResponse, where they are declared, in the same
      // order write used.
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pOScanProductCodeResponse$$3, "status_code", parcel$$2.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pOScanProductCodeResponse$$3, "Message", parcel$$2.readString());
      int int$$2$$0 = parcel$$2.readInt();
      // Any value other than 1 reads as false.
      boolean bool$$0 = int$$2$$0 == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pOScanProductCodeResponse$$3, "success", Boolean.valueOf(bool$$0));
      int int$$3$$0 = parcel$$2.readInt();
      bool$$0 = int$$3$$0 == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pOScanProductCodeResponse$$3, "isAPIError", Boolean.valueOf(bool$$0));
      // ModelState is rebuilt by its own wrapper with the shared collection.
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pOScanProductCodeResponse$$3, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$2, identityMap$$2));
      int int$$5$$0 = parcel$$2.readInt();
      bool$$0 = int$$5$$0 == 1;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, pOScanProductCodeResponse$$3, "isTokenExpired", Boolean.valueOf(bool$$0));
      // The object is finally stored under the number taken from the parcel, so later
      // back-references carrying that number resolve to it.
      identityMap$$2.put(identity$$2, pOScanProductCodeResponse$$3);
      return pOScanProductCodeResponse$$3;
  }

}
