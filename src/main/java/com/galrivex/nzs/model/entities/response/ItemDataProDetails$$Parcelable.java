/*
 * Copies an ItemDataProDetails object into an Android Parcel and rebuilds it, one field at a time,
 * through a wrapper that is also the Parcelable handed to the platform. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and then call the static write or read. Those methods pass
 * the same collection down to the nested writers and readers for the specification, description,
 * variants, items, stock details and dg data. write and read keep one exact order: each value read
 * must be the one written at the same position, so a field added, removed or moved in one method
 * must change the same way in the other. Lists are framed by a count, with -1 for null.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.Item$$Parcelable;
import com.galrivex.nzs.dto.ItmVariant;
import com.galrivex.nzs.dto.ItmVariant$$Parcelable;
import com.galrivex.nzs.dto.ProductDescription$$Parcelable;
import com.galrivex.nzs.dto.ProductSpecification$$Parcelable;
import com.galrivex.nzs.dto.StockDetail;
import com.galrivex.nzs.dto.StockDetail$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one ItemDataProDetails. getParcel hands back that same reference, whether it came from the
 * constructor or from createFromParcel.
 */
public class ItemDataProDetails$$Parcelable
		implements Parcelable, ParcelWrapper<ItemDataProDetails> {
	private ItemDataProDetails itemDataProDetails;

	public ItemDataProDetails$$Parcelable(ItemDataProDetails itemDataProDetails) {
		this.itemDataProDetails = itemDataProDetails;
	}

	/**
	 * Reports no special contents to the platform.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A new IdentityCollection per top-level write means identities are shared only inside
		// this one call, so two separate writeToParcel calls never refer back to each other.
		write(itemDataProDetails, parcel, flags, new IdentityCollection());
	}

	public static void write(ItemDataProDetails details, Parcel parcel,
			int flags, IdentityCollection identityCollection) {
		// getKey returns -1 when this object has not yet been written in the current pass. Any
		// other value is the identity it got earlier, and only that int is written. A repeated
		// reference therefore costs one int, and a path that leads back to this object stops here
		// instead of recursing.
		int key = identityCollection.getKey(details);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			// put records the object before any field is written, so a nested writer that reaches
			// this same object again takes the short branch above. The identity is the first int
			// of the record, and read uses it to tell a back-reference from a new object.
			int identity = identityCollection.put(details);
			parcel.writeInt(identity);
			parcel.writeString(details.Bin1Qty);
			ProductSpecification$$Parcelable.write(details.productSpecification, parcel, flags,
					identityCollection);
			parcel.writeString(details.ItmRecentlyOrderedDate);
			parcel.writeString(details.ItmVideoUrl);
			parcel.writeString(details.noLCount);
			// Lists use a count prefix. A null list writes -1 and nothing else, an empty list
			// writes 0, and a list of three images writes 3 followed by the three strings. read
			// turns any negative count back into null, so null and empty come back as different
			// values.
			if (details.ItmImageList == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(details.ItmImageList.size());
				for (String image : details.ItmImageList) {
					parcel.writeString(image);
				}
			}
			parcel.writeString(details.ItmRankIt);
			parcel.writeString(details.selectedPrice);
			parcel.writeString(details.selectedColour);
			parcel.writeString(details.ItmUOM);
			parcel.writeString(details.ItmIsVariant);
			parcel.writeString(details.ExternalText);
			parcel.writeString(details.ItmSpec);
			parcel.writeString(details.ItmType);
			parcel.writeString(details.OrderedQty);
			parcel.writeString(details.DGD);
			parcel.writeString(details.ItemVariantCount);
			parcel.writeString(details.DGItem);
			parcel.writeString(details.ItmSizeDesc);
			parcel.writeString(details.Bin2Qty);
			parcel.writeString(details.DRPWebId);
			parcel.writeString(details.ItmRecentlyOrderedVariant);
			parcel.writeString(details.ItemReceiptedQuantity);
			parcel.writeString(details.ItemTotalReceiptedQuantity);
			if (details.poNumberList == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(details.poNumberList.size());
				for (String string : details.poNumberList) {
					parcel.writeString(string);
				}
			}
			parcel.writeString(details.ItemAction);
			parcel.writeString(details.pickedQuantity);
			parcel.writeString(details.InternalText);
			if (details.ItmVariants == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(details.ItmVariants.size());
				for (ItmVariant itmVariant : details.ItmVariants) {
					// Each variant is written with the shared identityCollection, so identities
					// stay consistent across the whole object graph, not just within this list.
					ItmVariant$$Parcelable.write(itmVariant, parcel, flags, identityCollection);
				}
			}
			parcel.writeString(details.Bin2);
			ProductDescription$$Parcelable.write(details.ItmExtDescJson, parcel, flags,
					identityCollection);
			parcel.writeString(details.Bin1);
			parcel.writeString(details.ItmCode);
			parcel.writeString(details.WebID);
			parcel.writeString(details.ItmImageLarge);
			parcel.writeString(details.ItmGroup);
			parcel.writeString(details.ItemUom);
			if (details.MayInterested == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(details.MayInterested.size());
				for (Item item : details.MayInterested) {
					Item$$Parcelable.write(item, parcel, flags, identityCollection);
				}
			}
			parcel.writeString(details.ItemOrderedQuantity);
			parcel.writeString(details.IsRecentlyOrderedItem);
			parcel.writeString(details.poNumber);
			// dgData sits between poNumber and Stock, and read calls
			// DgDataProDetails$$Parcelable.read at the same point.
			DgDataProDetails$$Parcelable.write(details.dgData, parcel, flags, identityCollection);
			parcel.writeString(details.Stock);
			parcel.writeString(details.selectedItemCode);
			if (details.AlsoBought == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(details.AlsoBought.size());
				for (Item item : details.AlsoBought) {
					Item$$Parcelable.write(item, parcel, flags, identityCollection);
				}
			}
			parcel.writeString(details.ItmPrice);
			parcel.writeString(details.ItmQuantity);
			parcel.writeString(details.ItemUomDesc);
			parcel.writeString(details.selectedSize);
			parcel.writeString(details.ItmRecentlyOrderedQty);
			parcel.writeString(details.selectedCodeOvr);
			parcel.writeString(details.OrderLine);
			parcel.writeString(details.ItmExtDesc);
			if (details.StockDetails == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(details.StockDetails.size());
				for (StockDetail stockDetail : details.StockDetails) {
					StockDetail$$Parcelable.write(stockDetail, parcel, flags, identityCollection);
				}
			}
			parcel.writeString(details.ItemLeadTime);
			// poReceiptQty is the one primitive field. It goes through writeInt and never takes
			// the null marker, and read must fetch it with readInt at exactly this spot or every
			// later value shifts.
			parcel.writeInt(details.poReceiptQty);
			if (details.spinnerItemList == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(details.spinnerItemList.size());
				
				for (String string : details.spinnerItemList) {
					parcel.writeString(string);
				}
			}
			parcel.writeString(details.Zone);
			parcel.writeString(details.Bin);
			parcel.writeString(details.PickSlip);
			parcel.writeString(details.branchName);
			parcel.writeString(details.ItmImageSmall);
			parcel.writeString(details.ItmQtyDesc);
			parcel.writeString(details.PickedQty);
			parcel.writeString(details.ItemKeyWords);
			parcel.writeString(details.ItmDescription);
			parcel.writeString(details.isLotItem);
			// ItemRowNumber is the last value. read stops after the same field, so anything
			// appended here must be appended there too.
			parcel.writeString(details.ItemRowNumber);
		}
	}

	/**
	 * Returns the wrapped reference itself, not a copy.
	 */
	@Override
	public ItemDataProDetails getParcel() {
		return itemDataProDetails;
	}

	/**
	 * Reads the identity int first. A known identity means an object under that number was already
	 * registered during this read, and the stored instance is returned so shared references stay
	 * shared.
	 */
	public static ItemDataProDetails read(Parcel parcel, IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity)) {
			// A reserved identity makes read throw ParcelerRuntimeException rather than return the
			// entry stored under it.
			if (identityCollection.isReserved(identity)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ItemDataProDetails) identityCollection.get(identity);
		} else {
			// The empty instance is registered under a reserved key before any field is read, so
			// nested readers have a live object to point at. Once every field is filled, it is
			// stored again under the identity from the stream.
			int key = identityCollection.reserve();
			// Requires ItemDataProDetails to have a no-argument constructor.
			ItemDataProDetails details = new ItemDataProDetails();
			identityCollection.put(key, details);
			details.Bin1Qty = parcel.readString();
			details.productSpecification = ProductSpecification$$Parcelable.read(parcel, identityCollection);
			details.ItmRecentlyOrderedDate = parcel.readString();
			details.ItmVideoUrl = parcel.readString();
			details.noLCount = parcel.readString();
			// A negative count, written as -1 for a null list, restores null, and 0 gives an empty
			// ArrayList. For example, a count of 2 creates a list with capacity 2 and reads two
			// strings into it.
			int imageCount = parcel.readInt();
			List<String> imageList;
			if (imageCount < 0) {
				imageList = null;
			} else {
				imageList = new ArrayList<>(imageCount);
				for (int i = 0; i < imageCount; i++) {
					imageList.add(parcel.readString());
				}
			}
			details.ItmImageList = imageList;
			details.ItmRankIt = parcel.readString();
			details.selectedPrice = parcel.readString();
			details.selectedColour = parcel.readString();
			details.ItmUOM = parcel.readString();
			details.ItmIsVariant = parcel.readString();
			details.ExternalText = parcel.readString();
			details.ItmSpec = parcel.readString();
			details.ItmType = parcel.readString();
			details.OrderedQty = parcel.readString();
			details.DGD = parcel.readString();
			details.ItemVariantCount = parcel.readString();
			details.DGItem = parcel.readString();
			details.ItmSizeDesc = parcel.readString();
			details.Bin2Qty = parcel.readString();
			details.DRPWebId = parcel.readString();
			details.ItmRecentlyOrderedVariant = parcel.readString();
			details.ItemReceiptedQuantity = parcel.readString();
			details.ItemTotalReceiptedQuantity = parcel.readString();
			int poNumberCount = parcel.readInt();
			List<String> poNumberList;
			if (poNumberCount < 0) {
				poNumberList = null;
			} else {
				poNumberList = new ArrayList<>(poNumberCount);
				for (int i = 0; i < poNumberCount; i++) {
					poNumberList.add(parcel.readString());
				}
			}
			details.poNumberList = poNumberList;
			details.ItemAction = parcel.readString();
			details.pickedQuantity = parcel.readString();
			details.InternalText = parcel.readString();
			int variantCount = parcel.readInt();
			List<ItmVariant> variants;
			if (variantCount < 0) {
				variants = null;
			} else {
				variants = new ArrayList<>(variantCount);
				for (int i = 0; i < variantCount; i++) {
					variants.add(ItmVariant$$Parcelable.read(parcel, identityCollection));
				}
			}
			details.ItmVariants = variants;
			details.Bin2 = parcel.readString();
			details.ItmExtDescJson = ProductDescription$$Parcelable.read(parcel, identityCollection);
			details.Bin1 = parcel.readString();
			details.ItmCode = parcel.readString();
			details.WebID = parcel.readString();
			details.ItmImageLarge = parcel.readString();
			details.ItmGroup = parcel.readString();
			details.ItemUom = parcel.readString();
			int mayInterestedCount = parcel.readInt();
			List<Item> mayInterested;
			if (mayInterestedCount < 0) {
				mayInterested = null;
			} else {
				mayInterested = new ArrayList<>(mayInterestedCount);
				for (int i = 0; i < mayInterestedCount; i++) {
					mayInterested.add(Item$$Parcelable.read(parcel, identityCollection));
				}
			}
			details.MayInterested = mayInterested;
			details.ItemOrderedQuantity = parcel.readString();
			details.IsRecentlyOrderedItem = parcel.readString();
			details.poNumber = parcel.readString();
			details.dgData = DgDataProDetails$$Parcelable.read(parcel, identityCollection);
			details.Stock = parcel.readString();
			details.selectedItemCode = parcel.readString();
			int alsoBoughtCount = parcel.readInt();
			List<Item> alsoBought;
			if (alsoBoughtCount < 0) {
				alsoBought = null;
			} else {
				alsoBought = new ArrayList<>(alsoBoughtCount);
				for (int i = 0; i < alsoBoughtCount; i++) {
					alsoBought.add(Item$$Parcelable.read(parcel, identityCollection));
				}
			}
			details.AlsoBought = alsoBought;
			details.ItmPrice = parcel.readString();
			details.ItmQuantity = parcel.readString();
			details.ItemUomDesc = parcel.readString();
			details.selectedSize = parcel.readString();
			details.ItmRecentlyOrderedQty = parcel.readString();
			details.selectedCodeOvr = parcel.readString();
			details.OrderLine = parcel.readString();
			details.ItmExtDesc = parcel.readString();
			int stockDetailCount = parcel.readInt();
			List<StockDetail> stockDetails;
			if (stockDetailCount < 0) {
				stockDetails = null;
			} else {
				stockDetails = new ArrayList<>(stockDetailCount);
				for (int i = 0; i < stockDetailCount; i++) {
					stockDetails.add(StockDetail$$Parcelable.read(parcel, identityCollection));
				}
			}
			details.StockDetails = stockDetails;
			details.ItemLeadTime = parcel.readString();
			// Read as an int to match writeInt. A missing or extra read here would shift every
			// value after it.
			details.poReceiptQty = parcel.readInt();

			int spinnerItemCount = parcel.readInt();
			List<String> spinnerItems;
			if (spinnerItemCount < 0) {
				spinnerItems = null;
			} else {
				spinnerItems = new ArrayList<>(spinnerItemCount);
				for (int i = 0; i < spinnerItemCount; i++) {
					spinnerItems.add(parcel.readString());
				}
			}
			details.spinnerItemList= spinnerItems;

			details.Zone = parcel.readString();
			details.Bin = parcel.readString();
			details.PickSlip = parcel.readString();
			details.branchName = parcel.readString();
			details.ItmImageSmall = parcel.readString();
			details.ItmQtyDesc = parcel.readString();
			details.PickedQty = parcel.readString();
			details.ItemKeyWords = parcel.readString();
			details.ItmDescription = parcel.readString();
			details.isLotItem = parcel.readString();
			details.ItemRowNumber = parcel.readString();
			// Puts the finished object under the identity from the stream, so later references to
			// that identity in this Parcel resolve to this instance.
			identityCollection.put(identity, details);
			return details;
		}
	}

	/**
	 * The platform calls createFromParcel to rebuild the wrapper. Each call reads with its own
	 * IdentityCollection, matching the fresh one used by writeToParcel.
	 */
	public static final Creator<ItemDataProDetails$$Parcelable> CREATOR = new Creator<ItemDataProDetails$$Parcelable>() {
		@Override
		public ItemDataProDetails$$Parcelable createFromParcel(Parcel parcel) {
			return new ItemDataProDetails$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ItemDataProDetails$$Parcelable[] newArray(int size) {
			// Only allocates the array; every slot starts as null.
			return new ItemDataProDetails$$Parcelable[size];
		}
	};
}
