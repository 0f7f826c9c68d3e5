/*
 * Turns an OcProductDetailsWebIdResponse into the values of an Android Parcel and rebuilds it
 * again, so the response can be handed around as a Parcelable. The wrapper holds one response.
 * writeToParcel passes it to the static write, and CREATOR.createFromParcel passes the parcel to
 * the static read. Each of these starts a fresh IdentityCollection that maps instances to integer
 * ids for that one pass. write emits an id and then, for an unseen instance, every field in a
 * fixed order, handing nested objects to their own wrappers with the same map and flags. read
 * takes values in exactly that order and sets them back by field name, so the field sequence on
 * both sides must change together or every later value lands in the wrong field.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable lets the platform store and restore the wrapper. ParcelWrapper gives callers the
 * wrapped response back through getParcel once the parcel has been read.
 */
public class OcProductDetailsWebIdResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse>
{

    /**
     * The platform looks up this static CREATOR by name to rebuild wrappers from a parcel.
     * Removing or renaming it makes unparcelling this type fail.
     */
    public static final OcProductDetailsWebIdResponse$$Parcelable.Creator<OcProductDetailsWebIdResponse$$Parcelable> CREATOR = new OcProductDetailsWebIdResponse$$Parcelable.Creator<OcProductDetailsWebIdResponse$$Parcelable>() {


        public OcProductDetailsWebIdResponse$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection is created for each parcel read. Ids found in the stream
            // are therefore resolved only against objects built from this same parcel, never
            // against an earlier read.
            return new OcProductDetailsWebIdResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        // Returns an array of the requested length with every slot null, as Parcelable.Creator
        // requires for reading typed arrays.
        public OcProductDetailsWebIdResponse$$Parcelable[] newArray(int size) {
            return new OcProductDetailsWebIdResponse$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The response being carried. The constructor sets it once and getParcel returns it unchanged.
     */
    private com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse$$0;

    /**
     * Keeps the reference as given without copying it. Edits made to the response after
     * construction but before writeToParcel are what end up in the parcel.
     */
    public OcProductDetailsWebIdResponse$$Parcelable(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse$$2) {
        ocProductDetailsWebIdResponse$$0 = ocProductDetailsWebIdResponse$$2;
    }

    /**
     * Delegates to the static write with a new identity map, so repeated references are only
     * collapsed within this one call. The flags value is passed through untouched to every nested
     * writer.
     */
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(ocProductDetailsWebIdResponse$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Puts an id int first. An instance already recorded in the map costs only that int; otherwise
     * the new id is followed by every field. Example: writing the same response twice with one map
     * gives id plus all fields the first time and the bare id the second. The reader relies on
     * this id-first layout to tell the two cases apart.
     */
    public static void write(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance this map has not recorded yet. Any other value is the id
        // handed out when it was first put.
        int identity$$0 = identityMap$$0.getKey(ocProductDetailsWebIdResponse$$1);
        if (identity$$0 != (-1)) {
            // Only the id is written here. read maps an id it has already seen back to the object
            // it built for it, so no field data follows.
            parcel$$3 .writeInt(identity$$0);
        } else {
            // put records the instance and returns its new id before any field is written. A
            // nested write that reaches this same response with this map therefore finds it
            // already recorded and writes just the id instead of recursing without end.
            parcel$$3 .writeInt(identityMap$$0.put(ocProductDetailsWebIdResponse$$1));
            // Each value is fetched through reflection by field name, because the fields are
            // private and have no use here for getters. Every string must exactly match a field
            // declared on the class given as the second argument, or the lookup fails at run time.
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "Bin1Qty"));
            // The nested specification is written inline by its own wrapper at this point in the
            // stream, sharing this map and flags. read calls the matching reader at the same
            // position.
            com.galrivex.nzs.dto.ProductSpecification$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ProductSpecification .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "productSpecification"), parcel$$3, flags, identityMap$$0);
            // Plain text fields use writeString, which accepts null, so no extra marker is needed
            // before them; readString returns null for such a value.
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmRecentlyOrderedDate"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmVideoUrl"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "noLCount"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmRankIt"));
            // Lists use a length prefix: -1 marks a null list, otherwise the size is followed by
            // each element. Example: a list of "a" and "b" writes 2, "a", "b". An empty list
            // writes 0 and comes back as an empty list, so null and empty stay distinct across a
            // round trip.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmImageList") == null) {
                parcel$$3 .writeInt(-1);
            } else {
                // The size must be written before the elements because read presizes its list from
                // this count and then reads exactly that many values.
                parcel$$3 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmImageList").size());
                for (String string$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmImageList")) {
                    parcel$$3 .writeString(string$$0);
                }
            }
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "selectedPrice"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmUOM"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "selectedColour"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmIsVariant"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmSpec"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmType"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "DGD"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItemVariantCount"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmSizeDesc"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "Bin2Qty"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "DRPWebId"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmRecentlyOrderedVariant"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItemReceiptedQuantity"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItemTotalReceiptedQuantity"));
            // The purchase order number list uses the same -1 or size-then-elements layout as the
            // image list just above.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "poNumberList") == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "poNumberList").size());
                for (String string$$1 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "poNumberList")) {
                    parcel$$3 .writeString(string$$1);
                }
            }
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItemAction"));
            // Variants are length-prefixed like the string lists, but each element is written by
            // the variant's own wrapper with the shared map. read rebuilds them in the same order.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.ItmVariant>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmVariants") == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.ItmVariant>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmVariants").size());
                for (com.galrivex.nzs.dto.ItmVariant itmVariant$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.ItmVariant>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmVariants")) {
                    com.galrivex.nzs.dto.ItmVariant$$Parcelable.write(itmVariant$$0, parcel$$3, flags, identityMap$$0);
                }
            }
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "Bin2"));
            // The description object is written inline by its own wrapper. The separate ItmExtDesc
            // string further on is an independent field with its own slot.
            com.galrivex.nzs.dto.ProductDescription$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ProductDescription .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmExtDescJson"), parcel$$3, flags, identityMap$$0);
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "Bin1"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmCode"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "WebID"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmImageLarge"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmGroup"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItemOrderedQuantity"));
            // MayInterested and, further down, AlsoBought both hold Item values. Each element goes
            // through Item's writer with this map, so both lists are serialised by the same
            // element writer.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.Item>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "MayInterested") == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.Item>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "MayInterested").size());
                for (com.galrivex.nzs.dto.Item item$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.Item>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "MayInterested")) {
                    com.galrivex.nzs.dto.Item$$Parcelable.write(item$$0, parcel$$3, flags, identityMap$$0);
                }
            }
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItemUom"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "IsRecentlyOrderedItem"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "poNumber"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "Stock"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "selectedItemCode"));
            // Second Item list. It is written after selectedItemCode, and read expects it at
            // exactly that position.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.Item>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "AlsoBought") == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.Item>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "AlsoBought").size());
                for (com.galrivex.nzs.dto.Item item$$1 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.Item>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "AlsoBought")) {
                    com.galrivex.nzs.dto.Item$$Parcelable.write(item$$1, parcel$$3, flags, identityMap$$0);
                }
            }
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmPrice"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmQuantity"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItemUomDesc"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "selectedSize"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmRecentlyOrderedQty"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "selectedCodeOvr"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "OrderLine"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmExtDesc"));
            // Stock details follow the same length-prefixed layout, with each entry handed to its
            // own wrapper.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.StockDetail>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "StockDetails") == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.StockDetail>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "StockDetails").size());
                for (com.galrivex.nzs.dto.StockDetail stockDetail$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.StockDetail>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "StockDetails")) {
                    com.galrivex.nzs.dto.StockDetail$$Parcelable.write(stockDetail$$0, parcel$$3, flags, identityMap$$0);
                }
            }
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItemLeadTime"));
            // poReceiptQty is a primitive int written raw with no null marker. A response that
            // never set it travels as 0 and reads back as 0.
            parcel$$3 .writeInt(InjectionUtil.getField(int.class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "poReceiptQty"));
            // The spinner list is the last length-prefixed list in the stream and uses the same -1
            // or count layout.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "spinnerItemList") == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "spinnerItemList").size());
                for (String string$$2 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "spinnerItemList")) {
                    parcel$$3 .writeString(string$$2);
                }
            }
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "branchName"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmImageSmall"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmQtyDesc"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItemKeyWords"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItmDescription"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "isLotItem"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$1, "ItemRowNumber"));
            // The values from here on are declared in BaseServerResponse, so reflection must look
            // them up on that class rather than on the subclass. They come last in the stream, and
            // read also takes them last.
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocProductDetailsWebIdResponse$$1, "status_code"));
            parcel$$3 .writeString(InjectionUtil.getField(String .class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocProductDetailsWebIdResponse$$1, "Message"));
            // A boolean travels as int 1 for true and 0 for false, because the value is packed
            // into an int slot.
            parcel$$3 .writeInt(((InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocProductDetailsWebIdResponse$$1, "success"))?1 :0));
            parcel$$3 .writeInt(((InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocProductDetailsWebIdResponse$$1, "isAPIError"))?1 :0));
            // The ModelState object is written inline by its own wrapper with the shared map,
            // between the isAPIError and isTokenExpired flags.
            com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass .class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocProductDetailsWebIdResponse$$1, "ModelState"), parcel$$3, flags, identityMap$$0);
            parcel$$3 .writeInt(((InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocProductDetailsWebIdResponse$$1, "isTokenExpired"))?1 :0));
        }
    }

    /**
     * Returns 0 because the written values contain no special objects such as file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the same reference passed to the constructor or built by read during unparcelling.
     * It is not a copy.
     */
    public com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse getParcel() {
        return ocProductDetailsWebIdResponse$$0;
    }

    /**
     * Mirrors write. It reads the id, returns the instance already built for a known id, and
     * otherwise creates a new response and fills each field in write order. Example: a stream of a
     * fresh id, then Bin1Qty's string, then the specification's data, and so on, yields one filled
     * response. If a later element carries that same id, it receives this same object.
     */
    public static com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4 .readInt();
        // A known id means this response appeared earlier in the same parcel. The stored object is
        // returned and no field values are consumed for it, matching the bare id that write emits.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id has a slot with no instance registered in it yet. Meeting one means a
            // reference loop that cannot be resolved, so reading stops with a
            // ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse) identityMap$$1 .get(identity$$1));
        }
        // A slot is reserved and then filled at once with the empty new instance, before any field
        // is read. A nested read that refers back to this response gets that partly filled object
        // instead of hitting the reserved-slot exception.
        int reservation$$0 = identityMap$$1 .reserve();
        com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse$$3;
        // Building the object needs a no-argument constructor on the response class. Without one
        // this line does not compile.
        ocProductDetailsWebIdResponse$$3 = new com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse();
        identityMap$$1 .put(reservation$$0, ocProductDetailsWebIdResponse$$3);
        // Each setField consumes the next value from the parcel. Parcel values carry no names, so
        // this sequence must match the write order exactly, field for field.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "Bin1Qty", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "productSpecification", com.galrivex.nzs.dto.ProductSpecification$$Parcelable.read(parcel$$4, identityMap$$1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmRecentlyOrderedDate", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmVideoUrl", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "noLCount", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmRankIt", parcel$$4 .readString());
        // A negative count restores null. Otherwise an ArrayList presized to the count is filled
        // with that many strings. Example: a count of 3 reads three strings, while -1 reads
        // nothing more for this field.
        int int$$0 = parcel$$4 .readInt();
        java.util.List<String> list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList<String>(int$$0);
            for (int int$$1 = 0; (int$$1 <int$$0); int$$1 ++) {
                String string$$3;
                string$$3 = parcel$$4 .readString();
                list$$0 .add(string$$3);
            }
        }
        // The list is assigned only after it is fully read, so the field is never left holding a
        // half-filled list.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmImageList", list$$0);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "selectedPrice", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmUOM", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "selectedColour", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmIsVariant", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmSpec", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmType", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "DGD", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItemVariantCount", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmSizeDesc", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "Bin2Qty", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "DRPWebId", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmRecentlyOrderedVariant", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItemReceiptedQuantity", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItemTotalReceiptedQuantity", parcel$$4 .readString());
        // Purchase order number list: the same count then elements pattern, paired with the write
        // of poNumberList.
        int int$$2 = parcel$$4 .readInt();
        java.util.List<String> list$$1;
        if (int$$2 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new java.util.ArrayList<String>(int$$2);
            for (int int$$3 = 0; (int$$3 <int$$2); int$$3 ++) {
                String string$$5;
                string$$5 = parcel$$4 .readString();
                list$$1 .add(string$$5);
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "poNumberList", list$$1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItemAction", parcel$$4 .readString());
        // The variant count is followed by that many variant entries, each read by the variant
        // wrapper with the same identity map so shared ids resolve consistently.
        int int$$4 = parcel$$4 .readInt();
        java.util.List<com.galrivex.nzs.dto.ItmVariant> list$$2;
        if (int$$4 < 0) {
            list$$2 = null;
        } else {
            list$$2 = new java.util.ArrayList<com.galrivex.nzs.dto.ItmVariant>(int$$4);
            for (int int$$5 = 0; (int$$5 <int$$4); int$$5 ++) {
                com.galrivex.nzs.dto.ItmVariant itmVariant$$2;
                itmVariant$$2 = com.galrivex.nzs.dto.ItmVariant$$Parcelable.read(parcel$$4, identityMap$$1);
                list$$2 .add(itmVariant$$2);
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmVariants", list$$2);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "Bin2", parcel$$4 .readString());
        // Reads the nested description at the same position write placed it, between Bin2 and
        // Bin1.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmExtDescJson", com.galrivex.nzs.dto.ProductDescription$$Parcelable.read(parcel$$4, identityMap$$1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "Bin1", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmCode", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "WebID", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmImageLarge", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmGroup", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItemOrderedQuantity", parcel$$4 .readString());
        // First Item list, restored into MayInterested. The next Item list, read after
        // selectedItemCode, goes into AlsoBought.
        int int$$6 = parcel$$4 .readInt();
        java.util.List<com.galrivex.nzs.dto.Item> list$$3;
        if (int$$6 < 0) {
            list$$3 = null;
        } else {
            list$$3 = new java.util.ArrayList<com.galrivex.nzs.dto.Item>(int$$6);
            for (int int$$7 = 0; (int$$7 <int$$6); int$$7 ++) {
                com.galrivex.nzs.dto.Item item$$2;
                item$$2 = com.galrivex.nzs.dto.Item$$Parcelable.read(parcel$$4, identityMap$$1);
                list$$3 .add(item$$2);
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "MayInterested", list$$3);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItemUom", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "IsRecentlyOrderedItem", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "poNumber", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "Stock", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "selectedItemCode", parcel$$4 .readString());
        int int$$8 = parcel$$4 .readInt();
        java.util.List<com.galrivex.nzs.dto.Item> list$$4;
        if (int$$8 < 0) {
            list$$4 = null;
        } else {
            list$$4 = new java.util.ArrayList<com.galrivex.nzs.dto.Item>(int$$8);
            for (int int$$9 = 0; (int$$9 <int$$8); int$$9 ++) {
                com.galrivex.nzs.dto.Item item$$3;
                item$$3 = com.galrivex.nzs.dto.Item$$Parcelable.read(parcel$$4, identityMap$$1);
                list$$4 .add(item$$3);
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "AlsoBought", list$$4);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmPrice", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmQuantity", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItemUomDesc", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "selectedSize", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmRecentlyOrderedQty", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "selectedCodeOvr", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "OrderLine", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmExtDesc", parcel$$4 .readString());
        // Stock detail entries are read one by one through their wrapper, preserving the written
        // order.
        int int$$10 = parcel$$4 .readInt();
        java.util.List<com.galrivex.nzs.dto.StockDetail> list$$5;
        if (int$$10 < 0) {
            list$$5 = null;
        } else {
            list$$5 = new java.util.ArrayList<com.galrivex.nzs.dto.StockDetail>(int$$10);
            for (int int$$11 = 0; (int$$11 <int$$10); int$$11 ++) {
                com.galrivex.nzs.dto.StockDetail stockDetail$$2;
                stockDetail$$2 = com.galrivex.nzs.dto.StockDetail$$Parcelable.read(parcel$$4, identityMap$$1);
                list$$5 .add(stockDetail$$2);
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "StockDetails", list$$5);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItemLeadTime", parcel$$4 .readString());
        // Reads the raw int straight back into the primitive field, with no null handling needed.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "poReceiptQty", parcel$$4 .readInt());
        // Spinner strings: the last length-prefixed list, after which only plain values and the
        // base-class fields remain.
        int int$$12 = parcel$$4 .readInt();
        java.util.List<String> list$$6;
        if (int$$12 < 0) {
            list$$6 = null;
        } else {
            list$$6 = new java.util.ArrayList<String>(int$$12);
            for (int int$$13 = 0; (int$$13 <int$$12); int$$13 ++) {
                String string$$7;
                string$$7 = parcel$$4 .readString();
                list$$6 .add(string$$7);
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "spinnerItemList", list$$6);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "branchName", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmImageSmall", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmQtyDesc", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItemKeyWords", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItmDescription", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "isLotItem", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse.class, ocProductDetailsWebIdResponse$$3, "ItemRowNumber", parcel$$4 .readString());
        // Base-class fields are set through BaseServerResponse.class because they are declared
        // there, not on the subclass.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocProductDetailsWebIdResponse$$3, "status_code", parcel$$4 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocProductDetailsWebIdResponse$$3, "Message", parcel$$4 .readString());
        // Only 1 becomes true. Any other int read here, including values outside 0 and 1, becomes
        // false.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocProductDetailsWebIdResponse$$3, "success", (parcel$$4 .readInt() == 1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocProductDetailsWebIdResponse$$3, "isAPIError", (parcel$$4 .readInt() == 1));
        // ModelState is restored with the shared map, so it sits between the two flag ints exactly
        // as write placed it.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocProductDetailsWebIdResponse$$3, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$4, identityMap$$1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, ocProductDetailsWebIdResponse$$3, "isTokenExpired", (parcel$$4 .readInt() == 1));
        // Registers the finished instance under the id taken from the stream. Later references to
        // that id within the same parcel return this object instead of reading fields again.
        identityMap$$1 .put(identity$$1, ocProductDetailsWebIdResponse$$3);
        return ocProductDetailsWebIdResponse$$3;
    }

}
