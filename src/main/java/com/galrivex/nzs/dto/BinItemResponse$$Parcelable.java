/*
 * Converts a BinItemResponse to and from an Android Parcel by reading and writing its private
 * fields by name through InjectionUtil, including the fields declared on BaseServerResponse. write
 * emits an identity key and then every field in a fixed order, and read consumes the same sequence
 * in the same order, so any change to one must be made to the other. Nested Item, ItmVariant,
 * ProductSpecification, ProductDescription and ModelStateClass values go through their own
 * wrappers with the same IdentityCollection, so an object met twice in one graph is written once
 * and afterwards referred to by its key. writeToParcel and CREATOR each start with a fresh
 * IdentityCollection.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.model.entities.response.BaseServerResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Lets Android pass a BinItemResponse as a Parcelable, and through ParcelWrapper lets the receiver
 * take the object back out with getParcel.
 */
public class BinItemResponse$$Parcelable
    implements Parcelable, ParcelWrapper<BinItemResponse>
{

  /**
   * The wrapped object, held as given; neither the constructor nor getParcel copies it.
   */
  private BinItemResponse binItemResponse$$0;

  public BinItemResponse$$Parcelable(BinItemResponse binItemResponse$$2) {
    binItemResponse$$0 = binItemResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // Each top-level write gets its own IdentityCollection, so identity keys only match up objects
    // within this one parcel.
    write(binItemResponse$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * Writes an identity key first. If this object was already written into the same parcel, only
   * its existing key is written, and read turns that key back into the same instance. Otherwise
   * the new key returned by put is written and the full field sequence follows.
   */
  public static void write(BinItemResponse binItemResponse$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityCollection$$0) {
    // getKey gives -1 for an object not yet registered, which is the value tested on the next
    // line.
    int identity$$0 = identityCollection$$0 .getKey(binItemResponse$$1);
    if (identity$$0 != -1) {
      parcel$$3 .writeInt(identity$$0);
    } else {
      // The object is registered before its fields are written, so a nested object that points
      // back to it is written as a key instead of recursing without end.
      parcel$$3 .writeInt(identityCollection$$0 .put(binItemResponse$$1));
      // Lists are written with a count prefix: -1 stands for a null list, otherwise the size comes
      // first and then that many elements. This keeps a null list apart from an empty one, which
      // writes 0. Example: a list of two Items writes 2, then two Item records.
      if (((InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), BinItemResponse.class, binItemResponse$$1, "AlsoBought")) == null)) {
        parcel$$3 .writeInt(-1);
      } else {
        parcel$$3 .writeInt(((InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), BinItemResponse.class, binItemResponse$$1, "AlsoBought")).size()));
        for (Item item : InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), BinItemResponse.class, binItemResponse$$1, "AlsoBought")) {
          // Each element goes through the Item wrapper with the shared identity collection, so an
          // Item that also appears in another list is written in full only once.
          Item$$Parcelable.write(item, parcel$$3, flags$$0, identityCollection$$0);
        }
      }
      // Strings are written one after another in this exact order; a Parcel carries no field
      // names, so read must take them in the same order. Each name given to getField has to match
      // a declared field of BinItemResponse, or the lookup fails at run time.
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "Bin1Qty"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmPrice"));
      // A nested object is handed to its own wrapper with the same flags and identity collection,
      // so an instance shared with other parts of the graph stays shared after reading.
      ProductSpecification$$Parcelable.write(InjectionUtil.getField(ProductSpecification.class, BinItemResponse.class, binItemResponse$$1, "productSpecification"), parcel$$3, flags$$0, identityCollection$$0);
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmQuantity"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmRecentlyOrderedDate"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmVideoUrl"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItemUomDesc"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmRecentlyOrderedQty"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmRankIt"));
      if (((InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), BinItemResponse.class, binItemResponse$$1, "ItmImageList")) == null)) {
        parcel$$3 .writeInt(-1);
      } else {
        parcel$$3 .writeInt(((InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), BinItemResponse.class, binItemResponse$$1, "ItmImageList")).size()));
        for (String string : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), BinItemResponse.class, binItemResponse$$1, "ItmImageList")) {
          parcel$$3 .writeString(string);
        }
      }
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmUOM"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmIsVariant"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmExtDesc"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmSpec"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmType"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItemLeadTime"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "DGD"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItemVariantCount"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmSizeDesc"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "Bin2Qty"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "DRPWebId"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmRecentlyOrderedVariant"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItemReceiptedQuantity"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmImageSmall"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItemAction"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmQtyDesc"));
      // Same count-prefixed layout as the other lists, with each variant written by the ItmVariant
      // wrapper.
      if (((InjectionUtil.getField(new InjectionUtil.GenericType<List<ItmVariant>>(), BinItemResponse.class, binItemResponse$$1, "ItmVariants")) == null)) {
        parcel$$3 .writeInt(-1);
      } else {
        parcel$$3 .writeInt(((InjectionUtil.getField(new InjectionUtil.GenericType<List<ItmVariant>>(), BinItemResponse.class, binItemResponse$$1, "ItmVariants")).size()));
        for (ItmVariant itmVariant : InjectionUtil.getField(new InjectionUtil.GenericType<List<ItmVariant>>(), BinItemResponse.class, binItemResponse$$1, "ItmVariants")) {
          ItmVariant$$Parcelable.write(itmVariant, parcel$$3, flags$$0, identityCollection$$0);
        }
      }
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItemKeyWords"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "webId"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "Bin2"));
      ProductDescription$$Parcelable.write(InjectionUtil.getField(ProductDescription.class, BinItemResponse.class, binItemResponse$$1, "ItmExtDescJson"), parcel$$3, flags$$0, identityCollection$$0);
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "Bin1"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmCode"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmImageLarge"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmDescription"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItmGroup"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItemUom"));
      if (((InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), BinItemResponse.class, binItemResponse$$1, "MayInterested")) == null)) {
        parcel$$3 .writeInt(-1);
      } else {
        parcel$$3 .writeInt(((InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), BinItemResponse.class, binItemResponse$$1, "MayInterested")).size()));
        for (Item item : InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), BinItemResponse.class, binItemResponse$$1, "MayInterested")) {
          Item$$Parcelable.write(item, parcel$$3, flags$$0, identityCollection$$0);
        }
      }
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItemOrderedQuantity"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "isLotItem"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "ItemRowNumber"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BinItemResponse.class, binItemResponse$$1, "IsRecentlyOrderedItem"));
      // These fields are declared on BaseServerResponse, so they are looked up against that class
      // rather than BinItemResponse.
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BaseServerResponse.class, binItemResponse$$1, "status_code"));
      parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, BaseServerResponse.class, binItemResponse$$1, "Message"));
      // Booleans are encoded as the int 1 for true and 0 for false.
      parcel$$3 .writeInt(((InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, binItemResponse$$1, "success")) ? 1 : 0));
      parcel$$3 .writeInt(((InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, binItemResponse$$1, "isAPIError")) ? 1 : 0));
      // ModelState sits between the boolean fields, and read expects it at exactly this position.
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, binItemResponse$$1, "ModelState"), parcel$$3, flags$$0, identityCollection$$0);
      parcel$$3 .writeInt(((InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, binItemResponse$$1, "isTokenExpired")) ? 1 : 0));
    }
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel holds no file descriptors.
    return  0;
  }

  @Override
  public BinItemResponse getParcel() {
    // Returns the wrapped instance itself; when this wrapper came from CREATOR, that is the object
    // built by read.
    return binItemResponse$$0;
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild the wrapper from a parcel.
   */
  public static final Parcelable.Creator<BinItemResponse$$Parcelable> CREATOR = new Parcelable.Creator<BinItemResponse$$Parcelable>() {


    @Override
    public BinItemResponse$$Parcelable createFromParcel(Parcel parcel$$0) {
      // Each rebuild starts a fresh IdentityCollection, matching the fresh one used in
      // writeToParcel.
      return new BinItemResponse$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public BinItemResponse$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size filled with nulls.
      return new BinItemResponse$$Parcelable[size];
    }

  };

  /**
   * Reads the identity key written by write. A key already seen in this parcel returns the
   * instance built for it earlier, so shared references come back as one object. A key that is
   * only reserved, with no instance stored yet, means the object depends on itself while it is
   * being built, which cannot be resolved, so an exception is thrown. Any other key leads to a new
   * instance built field by field.
   */
  public static BinItemResponse read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$1 .readInt();
    if (identityCollection$$1 .containsKey(identity$$1)) {
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((BinItemResponse) identityCollection$$1 .get(identity$$1));
    } else {
      // A slot is reserved and the new, still empty instance is stored in it before any field is
      // read, so a nested record that points back to this object resolves to it instead of being
      // rebuilt.
      int reservation$$0 = identityCollection$$1 .reserve();
      // Relies on BinItemResponse keeping a no-argument constructor.
      BinItemResponse binItemResponse$$3 = new BinItemResponse();
      identityCollection$$1 .put(reservation$$0, binItemResponse$$3);
      List<Item> list$$1;
      int int$$0 = parcel$$1 .readInt();
      // A negative count marks a list that was null when written; a count of 0 gives an empty
      // list. Example: a count of 3 reads three Item records in order into a list created with
      // capacity 3.
      if ((int$$0) < (0)) {
        list$$1 = null;
      } else {
        list$$1 = new ArrayList<Item>(int$$0);
        for (int i$$4 = 0; i$$4 < (int$$0); i$$4++) {
          Item item = Item$$Parcelable.read(parcel$$1, identityCollection$$1);
          list$$1 .add(item);
        }
      }
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "AlsoBought", list$$1);
      // Each readString must line up with the writeString at the same position in write; adding or
      // moving a field on one side only shifts every later value into the wrong field.
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "Bin1Qty", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmPrice", parcel$$1 .readString());
      // The nested reader consumes exactly the bytes its writer produced, so the following
      // readString lands on ItmQuantity.
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "productSpecification", ProductSpecification$$Parcelable.read(parcel$$1, identityCollection$$1));
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmQuantity", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmRecentlyOrderedDate", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmVideoUrl", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItemUomDesc", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmRecentlyOrderedQty", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmRankIt", parcel$$1 .readString());
      List<String> list$$2;
      int int$$1 = parcel$$1 .readInt();
      if ((int$$1) < (0)) {
        list$$2 = null;
      } else {
        list$$2 = new ArrayList<String>(int$$1);
        for (int i$$5 = 0; i$$5 < (int$$1); i$$5++) {
          String string = parcel$$1 .readString();
          list$$2 .add(string);
        }
      }
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmImageList", list$$2);
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmUOM", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmIsVariant", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmExtDesc", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmSpec", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmType", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItemLeadTime", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "DGD", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItemVariantCount", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmSizeDesc", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "Bin2Qty", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "DRPWebId", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmRecentlyOrderedVariant", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItemReceiptedQuantity", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmImageSmall", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItemAction", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmQtyDesc", parcel$$1 .readString());
      List<ItmVariant> list$$3;
      int int$$2 = parcel$$1 .readInt();
      if ((int$$2) < (0)) {
        list$$3 = null;
      } else {
        list$$3 = new ArrayList<ItmVariant>(int$$2);
        for (int i$$6 = 0; i$$6 < (int$$2); i$$6++) {
          ItmVariant itmVariant = ItmVariant$$Parcelable.read(parcel$$1, identityCollection$$1);
          list$$3 .add(itmVariant);
        }
      }
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmVariants", list$$3);
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItemKeyWords", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "webId", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "Bin2", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmExtDescJson", ProductDescription$$Parcelable.read(parcel$$1, identityCollection$$1));
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "Bin1", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmCode", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmImageLarge", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmDescription", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItmGroup", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItemUom", parcel$$1 .readString());
      List<Item> list$$4;
      int int$$3 = parcel$$1 .readInt();
      if ((int$$3) < (0)) {
        list$$4 = null;
      } else {
        list$$4 = new ArrayList<Item>(int$$3);
        for (int i$$7 = 0; i$$7 < (int$$3); i$$7++) {
          Item item = Item$$Parcelable.read(parcel$$1, identityCollection$$1);
          list$$4 .add(item);
        }
      }
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "MayInterested", list$$4);
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItemOrderedQuantity", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "isLotItem", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "ItemRowNumber", parcel$$1 .readString());
      InjectionUtil.setField(BinItemResponse.class, binItemResponse$$3, "IsRecentlyOrderedItem", parcel$$1 .readString());
      InjectionUtil.setField(BaseServerResponse.class, binItemResponse$$3, "status_code", parcel$$1 .readString());
      InjectionUtil.setField(BaseServerResponse.class, binItemResponse$$3, "Message", parcel$$1 .readString());
      // Only an int equal to 1 reads as true; any other value gives false.
      InjectionUtil.setField(BaseServerResponse.class, binItemResponse$$3, "success", (parcel$$1 .readInt() == 1));
      InjectionUtil.setField(BaseServerResponse.class, binItemResponse$$3, "isAPIError", (parcel$$1 .readInt() == 1));
      InjectionUtil.setField(BaseServerResponse.class, binItemResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$1, identityCollection$$1));
      InjectionUtil.setField(BaseServerResponse.class, binItemResponse$$3, "isTokenExpired", (parcel$$1 .readInt() == 1));
      // Records the finished instance under the key read from the parcel, so later occurrences of
      // that key in the same parcel return this object.
      identityCollection$$1 .put(identity$$1, binItemResponse$$3);
      return binItemResponse$$3;
    }
  }

}
