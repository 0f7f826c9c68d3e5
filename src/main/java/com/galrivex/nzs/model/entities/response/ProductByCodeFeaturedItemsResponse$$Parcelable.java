/*
 * Converts a ProductByCodeFeaturedItemsResponse to and from an Android Parcel for the Parceler
 * library. Android calls writeToParcel, which hands the wrapped response to the static write, and
 * CREATOR.createFromParcel calls the static read and wraps its result. Both methods reach the
 * response's private fields by name through InjectionUtil reflection, including six fields
 * declared on BaseServerResponse. The parcel holds no field names, so the read sequence must match
 * the write sequence field for field. An IdentityCollection shared across one write or one read
 * gives each object an integer id, and nested Item, ItmVariant, ProductSpecification,
 * ProductDescription and ModelStateClass values go through their own $$Parcelable writers and
 * readers with that same collection.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.Item$$Parcelable;
import com.galrivex.nzs.dto.ItmVariant;
import com.galrivex.nzs.dto.ItmVariant$$Parcelable;
import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.ProductDescription;
import com.galrivex.nzs.dto.ProductDescription$$Parcelable;
import com.galrivex.nzs.dto.ProductSpecification;
import com.galrivex.nzs.dto.ProductSpecification$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one response so it can be passed wherever Android expects a Parcelable, and hands it back
 * through getParcel.
 */
public class ProductByCodeFeaturedItemsResponse$$Parcelable implements Parcelable, ParcelWrapper<ProductByCodeFeaturedItemsResponse> {

	/**
	 * Android looks up this static CREATOR by name to rebuild the wrapper from a parcel, so
	 * removing or renaming it breaks unparcelling.
	 */
	public static final Parcelable.Creator<ProductByCodeFeaturedItemsResponse$$Parcelable> CREATOR = new Parcelable.Creator<ProductByCodeFeaturedItemsResponse$$Parcelable>() {
		@Override
		public ProductByCodeFeaturedItemsResponse$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level unparcel starts with an empty IdentityCollection, so the ids read
			// here only have meaning within this one parcel's contents.
			return new ProductByCodeFeaturedItemsResponse$$Parcelable(ProductByCodeFeaturedItemsResponse$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public ProductByCodeFeaturedItemsResponse$$Parcelable[] newArray(int size) {
			// Returns an array of nulls of the requested length, as the Parcelable.Creator
			// contract requires.
			return new ProductByCodeFeaturedItemsResponse$$Parcelable[size];
		}
	};

	/**
	 * The wrapped response, holding whatever the constructor received; writeToParcel writes it and
	 * getParcel returns it.
	 */
	private ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse;

	/**
	 * Stores the given reference as is, so changes made to that response before writeToParcel runs
	 * are what get written.
	 */
	public ProductByCodeFeaturedItemsResponse$$Parcelable(ProductByCodeFeaturedItemsResponse response) {
		productByCodeFeaturedItemsResponse = response;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A fresh IdentityCollection on each call makes ids start over for every top-level write,
		// matching the fresh collection CREATOR uses on the read side; flags are passed on
		// unchanged to the nested writers.
		write(productByCodeFeaturedItemsResponse, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes one response as an id and, only the first time this identityMap sees it, every field
	 * after that id in a fixed order that read mirrors. A caller writing a larger object graph
	 * passes its own identityMap, so this response and its nested objects share ids with the rest
	 * of that graph.
	 */
	public static void write(ProductByCodeFeaturedItemsResponse response, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey returns -1 when this response has not yet been written with this identityMap; any
		// other value means it has, and then only that id is written so the reader can return the
		// instance it already built.
		int identity = identityMap.getKey(response);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// put assigns the new id and returns it, and that id is written before the fields;
			// because the response is registered first, any later call to write with the same
			// instance and identityMap finds it and writes only the id.
			parcel.writeInt(identityMap.put(response));
			// Lists use a length prefix: -1 marks a null list, and a count of zero or more
			// precedes the elements, so null and empty lists stay distinct after a round trip. The
			// field is fetched by reflection once for the null test, once for the size and once
			// for the loop.
			if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), ProductByCodeFeaturedItemsResponse.class, response, "AlsoBought") == null) {
				parcel.writeInt(-1);
			} else {
				// For example, an AlsoBought of three Items writes 3 and then each Item through
				// Item$$Parcelable.write, using the same identityMap this response was registered
				// in.
				parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), ProductByCodeFeaturedItemsResponse.class, response, "AlsoBought").size());
				for (Item item : InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), ProductByCodeFeaturedItemsResponse.class, response, "AlsoBought")) {
					Item$$Parcelable.write(item, parcel, flags, identityMap);
				}
			}
			// Strings go through Parcel.writeString, which accepts null and reads back as null, so
			// unset string fields need no marker of their own.
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "Bin1Qty"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmPrice"));
			// No null check is made here; how a null productSpecification is encoded is left to
			// ProductSpecification$$Parcelable.write.
			ProductSpecification$$Parcelable.write(InjectionUtil.getField(ProductSpecification.class, ProductByCodeFeaturedItemsResponse.class, response, "productSpecification"), parcel, flags, identityMap);
			Item$$Parcelable.write(InjectionUtil.getField(Item.class, ProductByCodeFeaturedItemsResponse.class, response, "data"), parcel, flags, identityMap);
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmQuantity"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmRecentlyOrderedDate"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmVideoUrl"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItemUomDesc"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmRecentlyOrderedQty"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmRankIt"));
			// ItmImageList uses the same -1 or count prefix, but its elements are plain strings
			// written inline rather than through an identity-tracked writer; a two-element list
			// writes 2 and then two strings, any of which may be null.
			if (InjectionUtil.getField(new InjectionUtil.GenericType<List<java.lang.String>>(), ProductByCodeFeaturedItemsResponse.class, response, "ItmImageList") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<java.lang.String>>(), ProductByCodeFeaturedItemsResponse.class, response, "ItmImageList").size());
				for (java.lang.String image : InjectionUtil.getField(new InjectionUtil.GenericType<List<java.lang.String>>(), ProductByCodeFeaturedItemsResponse.class, response, "ItmImageList")) {
					parcel.writeString(image);
				}
			}
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "OrderLine"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmUOM"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmIsVariant"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmExtDesc"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmSpec"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmType"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItemLeadTime"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "DGD"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItemVariantCount"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmSizeDesc"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "Bin2Qty"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "DRPWebId"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmRecentlyOrderedVariant"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItemReceiptedQuantity"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmImageSmall"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItemAction"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmQtyDesc"));
			// ItmVariants follows the AlsoBought pattern, writing each element with
			// ItmVariant$$Parcelable.write.
			if (InjectionUtil.getField(new InjectionUtil.GenericType<List<ItmVariant>>(), ProductByCodeFeaturedItemsResponse.class, response, "ItmVariants") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<ItmVariant>>(), ProductByCodeFeaturedItemsResponse.class, response, "ItmVariants").size());
				for (ItmVariant variant : InjectionUtil.getField(new InjectionUtil.GenericType<List<ItmVariant>>(), ProductByCodeFeaturedItemsResponse.class, response, "ItmVariants")) {
					ItmVariant$$Parcelable.write(variant, parcel, flags, identityMap);
				}
			}
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItemKeyWords"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "Bin2"));
			// ItmExtDescJson is a ProductDescription rather than a string, so it goes through
			// ProductDescription$$Parcelable, and read must keep it in the same place, between
			// Bin2 and Bin1.
			ProductDescription$$Parcelable.write(InjectionUtil.getField(ProductDescription.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmExtDescJson"), parcel, flags, identityMap);
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "Bin1"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmCode"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "WebID"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmImageLarge"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmDescription"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItmGroup"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItemUom"));
			// MayInterested is the last of the four lists and uses the same -1 or count prefix
			// with Item$$Parcelable.write per element.
			if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), ProductByCodeFeaturedItemsResponse.class, response, "MayInterested") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), ProductByCodeFeaturedItemsResponse.class, response, "MayInterested").size());
				for (Item item : InjectionUtil.getField(new InjectionUtil.GenericType<List<Item>>(), ProductByCodeFeaturedItemsResponse.class, response, "MayInterested")) {
					Item$$Parcelable.write(item, parcel, flags, identityMap);
				}
			}
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItemOrderedQuantity"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "isLotItem"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "ItemRowNumber"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, ProductByCodeFeaturedItemsResponse.class, response, "IsRecentlyOrderedItem"));
			// The last six fields are looked up with BaseServerResponse as the declaring class,
			// and they follow all of the subclass fields in the parcel.
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, BaseServerResponse.class, response, "status_code"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, BaseServerResponse.class, response, "Message"));
			// Booleans are written as the int 1 or 0; read turns exactly 1 back into true and any
			// other int into false.
			parcel.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, response, "success") ? 1 : 0);
			parcel.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, response, "isAPIError") ? 1 : 0);
			// ModelState sits between isAPIError and isTokenExpired, so the base-class flags do
			// not sit together in the parcel.
			ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, response, "ModelState"), parcel, flags, identityMap);
			parcel.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, response, "isTokenExpired") ? 1 : 0);
		}
	}

	@Override
	public int describeContents() {
		// Zero reports that the parcel carries no special objects such as file descriptors.
		return 0;
	}

	@Override
	public ProductByCodeFeaturedItemsResponse getParcel() {
		// Returns the wrapped response itself, not a copy; for a wrapper built by CREATOR this is
		// the instance that read produced.
		return productByCodeFeaturedItemsResponse;
	}

	/**
	 * Rebuilds a response by reading values in exactly the order write produced them. A mismatch
	 * in order or type shifts every later read onto the wrong data. When the leading id was
	 * already seen in this identityMap, the existing instance is returned instead.
	 */
	public static ProductByCodeFeaturedItemsResponse read(Parcel parcel, IdentityCollection identityMap) {
		// The first int is the id that write stored, either a new id or a back-reference.
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			// isReserved marks an id whose instance is not available to hand back, so the read
			// aborts rather than returning nothing.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			// A back-reference: the instance built earlier in this read is returned, and no fields
			// follow it in the parcel.
			return (ProductByCodeFeaturedItemsResponse)identityMap.get(identity);
		} else {
			// reserve hands out the next id in this identityMap's sequence before any nested read
			// can take one.
			int reservedId = identityMap.reserve();
			// Relies on the no-argument constructor of ProductByCodeFeaturedItemsResponse; every
			// field is then filled by reflection.
			ProductByCodeFeaturedItemsResponse response = new ProductByCodeFeaturedItemsResponse();
			// Storing the empty instance before its fields are read lets a nested reader that
			// meets a back-reference to this response get this same object.
			identityMap.put(reservedId, response);
			List<Item> alsoBought;
			// A negative size such as -1 rebuilds a null list, matching the marker write uses, and
			// a size of zero gives an empty ArrayList.
			int alsoBoughtSize = parcel.readInt();
			if (alsoBoughtSize < 0) {
				alsoBought = null;
			} else {
				// The capacity is the count read from the parcel, and the loop reads that many
				// Items; a count of 3 calls Item$$Parcelable.read three times.
				alsoBought = new ArrayList<Item>(alsoBoughtSize);
				for (int i = 0; i < alsoBoughtSize; i++) {
					Item item;
					item = (Item)Item$$Parcelable.read(parcel, identityMap);
					alsoBought.add(item);
				}
			}
			// Each value is stored through InjectionUtil.setField by field name, so these strings
			// must match the field names in ProductByCodeFeaturedItemsResponse exactly.
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "AlsoBought", alsoBought);
			// From here on, each readString pairs one to one with a writeString in write, in the
			// same sequence.
			java.lang.String bin1Qty = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "Bin1Qty", bin1Qty);
			java.lang.String itmPrice = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmPrice", itmPrice);
			ProductSpecification productSpecification;
			// Whatever ProductSpecification$$Parcelable.read returns, null included, is stored
			// without a check.
			productSpecification = (ProductSpecification)ProductSpecification$$Parcelable.read(parcel, identityMap);
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "productSpecification", productSpecification);
			Item data;
			data = (Item)Item$$Parcelable.read(parcel, identityMap);
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "data", data);
			java.lang.String itmQuantity = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmQuantity", itmQuantity);
			java.lang.String itmRecentlyOrderedDate = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmRecentlyOrderedDate", itmRecentlyOrderedDate);
			java.lang.String itmVideoUrl = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmVideoUrl", itmVideoUrl);
			java.lang.String itemUomDesc = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItemUomDesc", itemUomDesc);
			java.lang.String itmRecentlyOrderedQty = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmRecentlyOrderedQty", itmRecentlyOrderedQty);
			java.lang.String itmRankIt = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmRankIt", itmRankIt);
			List<java.lang.String> itmImageList;
			// Same prefix rule as AlsoBought; the elements are read with readString, so null
			// entries come back as null.
			int imageListSize = parcel.readInt();
			if (imageListSize < 0) {
				itmImageList = null;
			} else {
				itmImageList = new ArrayList<java.lang.String>(imageListSize);
				for (int i = 0; i < imageListSize; i++) {
					java.lang.String image;
					image = (java.lang.String)parcel.readString();
					itmImageList.add(image);
				}
			}
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmImageList", itmImageList);
			java.lang.String orderLine = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "OrderLine", orderLine);
			java.lang.String itmUOM = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmUOM", itmUOM);
			java.lang.String itmIsVariant = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmIsVariant", itmIsVariant);
			java.lang.String itmExtDesc = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmExtDesc", itmExtDesc);
			java.lang.String itmSpec = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmSpec", itmSpec);
			java.lang.String itmType = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmType", itmType);
			java.lang.String itemLeadTime = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItemLeadTime", itemLeadTime);
			java.lang.String dgd = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "DGD", dgd);
			java.lang.String itemVariantCount = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItemVariantCount", itemVariantCount);
			java.lang.String itmSizeDesc = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmSizeDesc", itmSizeDesc);
			java.lang.String bin2Qty = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "Bin2Qty", bin2Qty);
			java.lang.String drpWebId = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "DRPWebId", drpWebId);
			java.lang.String itmRecentlyOrderedVariant = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmRecentlyOrderedVariant", itmRecentlyOrderedVariant);
			java.lang.String itemReceiptedQuantity = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItemReceiptedQuantity", itemReceiptedQuantity);
			java.lang.String itmImageSmall = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmImageSmall", itmImageSmall);
			java.lang.String itemAction = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItemAction", itemAction);
			java.lang.String itmQtyDesc = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmQtyDesc", itmQtyDesc);
			List<ItmVariant> itmVariants;
			// Elements are read with ItmVariant$$Parcelable.read and the shared identityMap,
			// mirroring the write loop.
			int variantsSize = parcel.readInt();
			if (variantsSize < 0) {
				itmVariants = null;
			} else {
				itmVariants = new ArrayList<ItmVariant>(variantsSize);
				for (int i = 0; i < variantsSize; i++) {
					ItmVariant variant;
					variant = (ItmVariant)ItmVariant$$Parcelable.read(parcel, identityMap);
					itmVariants.add(variant);
				}
			}
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmVariants", itmVariants);
			java.lang.String itemKeyWords = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItemKeyWords", itemKeyWords);
			java.lang.String bin2 = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "Bin2", bin2);
			ProductDescription itmExtDescJson;
			itmExtDescJson = (ProductDescription)ProductDescription$$Parcelable.read(parcel, identityMap);
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmExtDescJson", itmExtDescJson);
			java.lang.String bin1 = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "Bin1", bin1);
			java.lang.String itmCode = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmCode", itmCode);
			java.lang.String webID = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "WebID", webID);
			java.lang.String itmImageLarge = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmImageLarge", itmImageLarge);
			java.lang.String itmDescription = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmDescription", itmDescription);
			java.lang.String itmGroup = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItmGroup", itmGroup);
			java.lang.String itemUom = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItemUom", itemUom);
			List<Item> mayInterested;
			int mayInterestedSize = parcel.readInt();
			if (mayInterestedSize < 0) {
				mayInterested = null;
			} else {
				mayInterested = new ArrayList<Item>(mayInterestedSize);
				for (int i = 0; i < mayInterestedSize; i++) {
					Item item;
					item = (Item)Item$$Parcelable.read(parcel, identityMap);
					mayInterested.add(item);
				}
			}
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "MayInterested", mayInterested);
			java.lang.String itemOrderedQuantity = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItemOrderedQuantity", itemOrderedQuantity);
			java.lang.String isLotItem = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "isLotItem", isLotItem);
			java.lang.String itemRowNumber = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "ItemRowNumber", itemRowNumber);
			java.lang.String isRecentlyOrderedItem = parcel.readString();
			InjectionUtil.setField(ProductByCodeFeaturedItemsResponse.class, response, "IsRecentlyOrderedItem", isRecentlyOrderedItem);
			java.lang.String statusCode = parcel.readString();
			// The base-class fields come last and are stored with BaseServerResponse as the
			// declaring class, matching write.
			InjectionUtil.setField(BaseServerResponse.class, response, "status_code", statusCode);
			java.lang.String message = parcel.readString();
			InjectionUtil.setField(BaseServerResponse.class, response, "Message", message);
			// Only 1 becomes true; write emits only 1 or 0 for these flags.
			boolean success = parcel.readInt()==1;
			InjectionUtil.setField(BaseServerResponse.class, response, "success", success);
			boolean isAPIError = parcel.readInt()==1;
			InjectionUtil.setField(BaseServerResponse.class, response, "isAPIError", isAPIError);
			ModelStateClass modelState;
			modelState = (ModelStateClass)ModelStateClass$$Parcelable.read(parcel, identityMap);
			InjectionUtil.setField(BaseServerResponse.class, response, "ModelState", modelState);
			boolean isTokenExpired = parcel.readInt()==1;
			InjectionUtil.setField(BaseServerResponse.class, response, "isTokenExpired", isTokenExpired);
			// Stores the finished instance again, this time under the id read at the start.
			identityMap.put(identity, response);
			return response;
		}
	}

}
