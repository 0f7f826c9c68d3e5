/*
 * Turns an Item and everything it holds into an Android Parcel and builds an equal object graph
 * back from one, using the Parceler runtime. write puts fields into the parcel in a fixed order
 * and read takes them out in exactly that order. Fields are reached by name through InjectionUtil
 * reflection, not through Item's getters and setters. An IdentityCollection shared across one
 * whole write or read gives each object a number. An object met again is written only as that
 * number, so shared or looping references inside Item (MayInterested, AlsoBought) keep their shape
 * and do not recurse without end.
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
 * Wraps one Item so it can go wherever an Android Parcelable is accepted. getParcel hands the Item
 * back after the trip.
 */
public class Item$$Parcelable
    implements Parcelable, ParcelWrapper<Item>
{

    /**
     * The wrapped instance, set either by the public constructor before writing or by
     * createFromParcel after reading.
     */
    private Item item;
    /**
     * Android finds this static CREATOR by reflection to rebuild the wrapper. Each
     * createFromParcel starts a new IdentityCollection, so identity numbers only mean something
     * within a single parcel.
     */
    public static final Parcelable.Creator<Item$$Parcelable> CREATOR = new Parcelable.Creator<Item$$Parcelable>() {


        public Item$$Parcelable createFromParcel(Parcel parcel) {
            return new Item$$Parcelable(read(parcel, new IdentityCollection()));
        }

        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // expects.
        public Item$$Parcelable[] newArray(int size) {
            return new Item$$Parcelable[size] ;
        }

    }
    ;

    /**
     * The item may be null. write then asks the identity map for null's key, and how that behaves
     * depends on IdentityCollection.
     */
    public Item$$Parcelable(Item item) {
        this.item = item;
    }

    /**
     * Starts a new identity map for each top-level write, matching the new map that
     * createFromParcel uses on the reading side. flags is passed unchanged to every nested writer.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(item, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an int identity first. Only when the object is new to identityMap does it then write
     * every field, as strings, ints, counted lists and nested objects. The sequence below is the
     * wire format, and read must consume it in the same sequence.
     */
    public static void write(Item item, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written in this parcel.
        int identity = identityMap .getKey(item);
        if (identity != -1) {
            // Already written: only its number goes out, and read will hand back the instance it
            // built the first time.
            parcel .writeInt(identity);
        } else {
            // The item is registered before its fields are written. If it turns up again inside
            // its own MayInterested or AlsoBought, that nested write hits the branch above and
            // stops.
            parcel .writeInt(identityMap .put(item));
            // Moving, adding or removing any write in this block shifts every later value, unless
            // read is changed in exactly the same place.
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "Bin1Qty")));
            // Nested objects are written inline with the same identityMap, so an instance shared
            // between nested types is also written only once.
            ProductSpecification$$Parcelable.write(((ProductSpecification) InjectionUtil.getField(com.galrivex.nzs.dto.ProductSpecification.class, Item.class, item, "productSpecification")), parcel, flags, identityMap );
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmRecentlyOrderedDate")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmVideoUrl")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "noLCount")));
            // Lists are written as a count followed by the elements. A null list is written as -1,
            // so read can tell null from empty. For example, ["a","b"] becomes 2,"a","b"; an empty
            // list becomes 0; null becomes -1.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, item, "ItmImageList") == null) {
                parcel .writeInt(-1) ;
            } else {
                // The field is fetched again by reflection for the size and for the loop. It must
                // not change between these calls, or the count and the elements will disagree.
                parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, item, "ItmImageList").size());
                for (String imageUrl : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, item, "ItmImageList")) {
                    parcel .writeString(imageUrl);
                }
            }
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmRankIt")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "selectedPrice")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "selectedColour")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmIsVariant")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmSpec")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmType")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "DGD")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItemVariantCount")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmSizeDesc")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "Bin2Qty")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "DRPWebId")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmRecentlyOrderedVariant")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItemReceiptedQuantity")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItemTotalReceiptedQuantity")));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, item, "poNumberList") == null) {
                parcel .writeInt(-1) ;
            } else {
                parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, item, "poNumberList").size());
                for (String poNumber : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, item, "poNumberList")) {
                    parcel .writeString(poNumber);
                }
            }
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItemAction")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "pickedQuantity")));
            // Each variant is written through its own Parcelable writer with the shared
            // identityMap, so the same variant listed twice is written once and then as a number.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<ItmVariant>>(), Item.class, item, "ItmVariants") == null) {
                parcel .writeInt(-1) ;
            } else {
                parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<ItmVariant>>(), Item.class, item, "ItmVariants").size());
                for (ItmVariant variant : InjectionUtil.getField(new InjectionUtil.GenericType<List<ItmVariant>>(), Item.class, item, "ItmVariants")) {
                    ItmVariant$$Parcelable.write(variant, parcel, flags, identityMap );
                }
            }
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "Bin2")));
            ProductDescription$$Parcelable.write(((ProductDescription) InjectionUtil.getField(com.galrivex.nzs.dto.ProductDescription.class, Item.class, item, "ItmExtDescJson")), parcel, flags, identityMap );
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "Bin1")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmCode")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "WebID")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmImageLarge")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmGroup")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItemUom")));
            // Related items are written by calling this method again. If one Item appears in both
            // MayInterested and AlsoBought, its fields go out the first time and only its identity
            // number the second time.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), Item.class, item, "MayInterested") == null) {
                parcel .writeInt(-1) ;
            } else {
                parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), Item.class, item, "MayInterested").size());
                for (Item relatedItem : InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), Item.class, item, "MayInterested")) {
                    write(relatedItem, parcel, flags, identityMap );
                }
            }
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItemOrderedQuantity")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "IsRecentlyOrderedItem")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "poNumber")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "Stock")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "selectedItemCode")));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), Item.class, item, "AlsoBought") == null) {
                parcel .writeInt(-1) ;
            } else {
                parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), Item.class, item, "AlsoBought").size());
                for (Item relatedItem : InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), Item.class, item, "AlsoBought")) {
                    write(relatedItem, parcel, flags, identityMap );
                }
            }
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmPrice")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmQuantity")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItemUomDesc")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "selectedSize")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmRecentlyOrderedQty")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "selectedCodeOvr")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "OrderLine")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmExtDesc")));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<StockDetail>>(), Item.class, item, "StockDetails") == null) {
                parcel .writeInt(-1) ;
            } else {
                parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<StockDetail>>(), Item.class, item, "StockDetails").size());
                for (StockDetail detail : InjectionUtil.getField(new InjectionUtil.GenericType<List<StockDetail>>(), Item.class, item, "StockDetails")) {
                    StockDetail$$Parcelable.write(detail, parcel, flags, identityMap );
                }
            }
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItemLeadTime")));
            // A primitive int, written as a plain int with no null marker, because the field can
            // never be null.
            parcel .writeInt(((int) InjectionUtil.getField(int.class, Item.class, item, "poReceiptQty")));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, item, "spinnerItemList") == null) {
                parcel .writeInt(-1) ;
            } else {
                parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, item, "spinnerItemList").size());
                for (String spinnerItem : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, item, "spinnerItemList")) {
                    parcel .writeString(spinnerItem);
                }
            }
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "branchName")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmImageSmall")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmQtyDesc")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItemKeyWords")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItmDescription")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "isLotItem")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, Item.class, item, "ItemRowNumber")));
            // These fields are looked up on BaseServerResponse, the class that declares them.
            // Looking them up on Item.class would not find them by name.
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, BaseServerResponse.class, item, "status_code")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, BaseServerResponse.class, item, "Message")));
            // Booleans are stored as 1 for true and 0 for false.
            parcel .writeInt((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, item, "success") ? 1 : 0);
            parcel .writeInt((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, item, "isAPIError") ? 1 : 0);
            ModelStateClass$$Parcelable.write(((ModelStateClass) InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, item, "ModelState")), parcel, flags, identityMap );
            parcel .writeInt((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, item, "isTokenExpired") ? 1 : 0);
        }
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    public int describeContents() {
        return  0 ;
    }

    /**
     * Hands back the Item this wrapper was built with or read into.
     */
    public Item getParcel() {
        return item;
    }

    /**
     * The mirror of write. It reads an identity number first and either returns an instance
     * already built from this parcel or builds a new Item field by field in the same order write
     * used.
     */
    public static Item read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A number already in the map means this object came earlier in the same parcel.
        if (identityMap .containsKey(identity)) {
            // A reserved number whose object is not yet in place means a construction loop.
            // Deserialisation cannot go on, so it throws ParcelerRuntimeException.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returns the very same instance built earlier, so object sharing from the writing
            // side carries over.
            return ((Item) identityMap .get(identity));
        } else {
            // A key is reserved first and then filled at once with the new empty Item. Nested
            // reads below that meet a reference back to this item can then get the partly filled
            // object instead of treating it as a loop.
            int reservedKey = identityMap .reserve();
            Item item = new Item();
            identityMap .put(reservedKey, item);
            // Each read here must line up one-to-one with the write in the same position. A single
            // missing or extra read corrupts every field after it.
            InjectionUtil.setField(Item.class, item, "Bin1Qty", parcel .readString());
            InjectionUtil.setField(Item.class, item, "productSpecification", ProductSpecification$$Parcelable.read(parcel, identityMap ));
            InjectionUtil.setField(Item.class, item, "ItmRecentlyOrderedDate", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmVideoUrl", parcel .readString());
            InjectionUtil.setField(Item.class, item, "noLCount", parcel .readString());
            // A negative count restores a null list. A count of 0 gives an empty ArrayList. For
            // example, 3 followed by three strings gives a three-element list.
            int imageCount = parcel .readInt();
            List<String> imageList;
            if (imageCount < 0) {
                imageList = null ;
            } else {
                // The list is given the count as its starting capacity, so adding the elements
                // causes no resizing.
                imageList = new ArrayList<String>(imageCount);
                for (int i = 0; i <imageCount; i ++) {
                    imageList .add(parcel .readString());
                }
            }
            InjectionUtil.setField(Item.class, item, "ItmImageList", imageList);
            InjectionUtil.setField(Item.class, item, "ItmRankIt", parcel .readString());
            InjectionUtil.setField(Item.class, item, "selectedPrice", parcel .readString());
            InjectionUtil.setField(Item.class, item, "selectedColour", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmIsVariant", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmSpec", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmType", parcel .readString());
            InjectionUtil.setField(Item.class, item, "DGD", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItemVariantCount", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmSizeDesc", parcel .readString());
            InjectionUtil.setField(Item.class, item, "Bin2Qty", parcel .readString());
            InjectionUtil.setField(Item.class, item, "DRPWebId", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmRecentlyOrderedVariant", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItemReceiptedQuantity", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItemTotalReceiptedQuantity", parcel .readString());
            int poNumberCount = parcel .readInt();
            List<String> poNumberList;
            if (poNumberCount < 0) {
                poNumberList = null ;
            } else {
                poNumberList = new ArrayList<String>(poNumberCount);
                for (int i = 0; i <poNumberCount; i ++) {
                    poNumberList .add(parcel .readString());
                }
            }
            InjectionUtil.setField(Item.class, item, "poNumberList", poNumberList);
            InjectionUtil.setField(Item.class, item, "ItemAction", parcel .readString());
            InjectionUtil.setField(Item.class, item, "pickedQuantity", parcel .readString());
            int variantCount = parcel .readInt();
            List<ItmVariant> variants;
            if (variantCount < 0) {
                variants = null ;
            } else {
                variants = new ArrayList<ItmVariant>(variantCount);
                for (int i = 0; i <variantCount; i ++) {
                    // Variants are rebuilt through their own reader with the shared identityMap,
                    // so a variant written once and then referenced by number comes back as one
                    // instance.
                    variants .add(ItmVariant$$Parcelable.read(parcel, identityMap ));
                }
            }
            InjectionUtil.setField(Item.class, item, "ItmVariants", variants);
            InjectionUtil.setField(Item.class, item, "Bin2", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmExtDescJson", ProductDescription$$Parcelable.read(parcel, identityMap ));
            InjectionUtil.setField(Item.class, item, "Bin1", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmCode", parcel .readString());
            InjectionUtil.setField(Item.class, item, "WebID", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmImageLarge", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmGroup", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItemUom", parcel .readString());
            int mayInterestedCount = parcel .readInt();
            List<Item> mayInterested;
            if (mayInterestedCount < 0) {
                mayInterested = null ;
            } else {
                mayInterested = new ArrayList<Item>(mayInterestedCount);
                for (int i = 0; i <mayInterestedCount; i ++) {
                    // Recursive read for related items. Identity numbers let an Item that refers
                    // back to one already built resolve to that same instance.
                    mayInterested .add(read(parcel, identityMap ));
                }
            }
            InjectionUtil.setField(Item.class, item, "MayInterested", mayInterested);
            InjectionUtil.setField(Item.class, item, "ItemOrderedQuantity", parcel .readString());
            InjectionUtil.setField(Item.class, item, "IsRecentlyOrderedItem", parcel .readString());
            InjectionUtil.setField(Item.class, item, "poNumber", parcel .readString());
            InjectionUtil.setField(Item.class, item, "Stock", parcel .readString());
            InjectionUtil.setField(Item.class, item, "selectedItemCode", parcel .readString());
            int alsoBoughtCount = parcel .readInt();
            List<Item> alsoBought;
            if (alsoBoughtCount < 0) {
                alsoBought = null ;
            } else {
                alsoBought = new ArrayList<Item>(alsoBoughtCount);
                for (int i = 0; i <alsoBoughtCount; i ++) {
                    alsoBought .add(read(parcel, identityMap ));
                }
            }
            InjectionUtil.setField(Item.class, item, "AlsoBought", alsoBought);
            InjectionUtil.setField(Item.class, item, "ItmPrice", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmQuantity", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItemUomDesc", parcel .readString());
            InjectionUtil.setField(Item.class, item, "selectedSize", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmRecentlyOrderedQty", parcel .readString());
            InjectionUtil.setField(Item.class, item, "selectedCodeOvr", parcel .readString());
            InjectionUtil.setField(Item.class, item, "OrderLine", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmExtDesc", parcel .readString());
            int stockDetailCount = parcel .readInt();
            List<StockDetail> stockDetails;
            if (stockDetailCount < 0) {
                stockDetails = null ;
            } else {
                stockDetails = new ArrayList<StockDetail>(stockDetailCount);
                for (int i = 0; i <stockDetailCount; i ++) {
                    stockDetails .add(StockDetail$$Parcelable.read(parcel, identityMap ));
                }
            }
            InjectionUtil.setField(Item.class, item, "StockDetails", stockDetails);
            InjectionUtil.setField(Item.class, item, "ItemLeadTime", parcel .readString());
            // Read as a plain int, matching the unmarked int write of poReceiptQty.
            InjectionUtil.setField(Item.class, item, "poReceiptQty", parcel .readInt());
            int spinnerItemCount = parcel .readInt();
            List<String> spinnerItemList;
            if (spinnerItemCount < 0) {
                spinnerItemList = null ;
            } else {
                spinnerItemList = new ArrayList<String>(spinnerItemCount);
                for (int i = 0; i <spinnerItemCount; i ++) {
                    spinnerItemList .add(parcel .readString());
                }
            }
            InjectionUtil.setField(Item.class, item, "spinnerItemList", spinnerItemList);
            InjectionUtil.setField(Item.class, item, "branchName", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmImageSmall", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmQtyDesc", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItemKeyWords", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItmDescription", parcel .readString());
            InjectionUtil.setField(Item.class, item, "isLotItem", parcel .readString());
            InjectionUtil.setField(Item.class, item, "ItemRowNumber", parcel .readString());
            // The inherited response fields are set on BaseServerResponse, the class that declares
            // them, in the same order write emitted them.
            InjectionUtil.setField(BaseServerResponse.class, item, "status_code", parcel .readString());
            InjectionUtil.setField(BaseServerResponse.class, item, "Message", parcel .readString());
            // Only the value 1 reads back as true, and any other int gives false. This matches
            // write's 1 or 0.
            InjectionUtil.setField(BaseServerResponse.class, item, "success", parcel .readInt() == 1);
            InjectionUtil.setField(BaseServerResponse.class, item, "isAPIError", parcel .readInt() == 1);
            InjectionUtil.setField(BaseServerResponse.class, item, "ModelState", ModelStateClass$$Parcelable.read(parcel, identityMap ));
            InjectionUtil.setField(BaseServerResponse.class, item, "isTokenExpired", parcel .readInt() == 1);
            // The finished item is also stored under the number read from the parcel, so later
            // references that carry that number find it.
            identityMap .put(identity, item);
            return item;
        }
    }

}
