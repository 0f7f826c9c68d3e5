/*
 * Lets a ProductDetailByProductCodeResponse travel inside an Android Parcel by writing its string
 * fields, a list of strings, a list of ItmVariant and the inherited BaseServerResponse fields,
 * then reading them back in the same order. write and read are strict mirrors. Each begins with an
 * identity integer tracked in an IdentityCollection, so an object met again in the same parcel is
 * sent as its id only. Each list is sent as a length followed by its elements, with -1 standing
 * for null. Fields are reached by their exact names through InjectionUtil, so renaming a field in
 * the model class must be matched by the name strings here.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ItmVariant;
import com.galrivex.nzs.dto.ItmVariant$$Parcelable;
import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.InjectionUtil.GenericType;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements ParcelWrapper so callers can wrap a response for an Intent or Bundle and later unwrap
 * it with getParcel.
 */
public class ProductDetailByProductCodeResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse>
{

    /**
     * The wrapped response, either passed to the constructor or produced by read inside CREATOR.
     */
    private com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse productDetailByProductCodeResponse$$0;

    /**
     * createFromParcel always starts a new IdentityCollection, so identities never carry over
     * between separate parcels.
     */
    public final static Parcelable.Creator<ProductDetailByProductCodeResponse$$Parcelable> CREATOR = new Creator<ProductDetailByProductCodeResponse$$Parcelable>() {


        @Override
        public com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse$$Parcelable createFromParcel(Parcel parcel$$9) {
            return new com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse$$Parcelable(read(parcel$$9, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse$$Parcelable[] newArray(int size) {
            // Required by the Parcelable contract; all slots start null.
            return new com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse$$Parcelable[size] ;
        }

    }
    ;

    public ProductDetailByProductCodeResponse$$Parcelable(com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse productDetailByProductCodeResponse$$2) {
        productDetailByProductCodeResponse$$0 = productDetailByProductCodeResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh identity map per top-level write means the top-level object always gets a new id
        // here.
        write(productDetailByProductCodeResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse ProductDetailByProductCodeResponse$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an object not yet written in this map. Any other value is a
        // back-reference, and only that int is written.
        int identity$$0 = identityMap$$0 .getKey(ProductDetailByProductCodeResponse$$1) ;
        if (identity$$0 != (- 1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns the new object an id, and that id is written before the fields so read
            // can key its map the same way.
            parcel$$1 .writeInt(identityMap$$0 .put(ProductDetailByProductCodeResponse$$1));
            // Parcel.writeString accepts null, so a null field comes back as null. The twenty-one
            // plain strings and two lists must stay in this order to match read.
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmPrice"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmQuantity"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmVideoUrl"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItemUomDesc"));
            // A null list is written as length -1 so read can tell it apart from an empty list,
            // which is written as 0. For example, ["x","y"] writes 2, "x", "y".
            if (InjectionUtil.getField(new GenericType<List<String>>(), ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmImageList") == null) {
                parcel$$1 .writeInt(-1);
            } else {
                // The length is written ahead of the elements so read knows how many strings to
                // pull before moving on to ItmRankIt.
                parcel$$1 .writeInt(InjectionUtil.getField(new GenericType<List<String>>(), ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmImageList").size());
                for (String string$$0 : InjectionUtil.getField(new GenericType<List<String>>(), ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmImageList")) {
                    parcel$$1 .writeString(string$$0);
                }
            }
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmRankIt"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmIsVariant"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmExtDesc"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmSpec"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmType"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItemLeadTime"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItemVariantCount"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmSizeDesc"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmRecentlyOrderedVariant"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmImageSmall"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItemAction"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmQtyDesc"));
            // The variant list uses the same -1 or length scheme as the image list.
            if (InjectionUtil.getField(new GenericType<List<ItmVariant>>(), ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmVariants") == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(InjectionUtil.getField(new GenericType<List<ItmVariant>>(), ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmVariants").size());
                for (ItmVariant itmVariant$$0 : InjectionUtil.getField(new GenericType<List<ItmVariant>>(), ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmVariants")) {
                    // Each variant shares this identity map, so if the same ItmVariant object sits
                    // in the list twice, the second entry is written as its id only and read
                    // rebuilds one shared instance.
                    ItmVariant$$Parcelable.write(itmVariant$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            // Plain strings resume after the variant list. Their position is fixed by read's
            // order, not by declaration order in the model.
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItemKeyWords"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmCode"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmImageLarge"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmDescription"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItmGroup"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItemUom"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$1, "ItemRowNumber"));
            // The inherited BaseServerResponse fields always come last, and read consumes them in
            // the same place.
            parcel$$1 .writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, ProductDetailByProductCodeResponse$$1, "status_code"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, ProductDetailByProductCodeResponse$$1, "Message"));
            // Booleans travel as int 1 or 0. read checks for == 1, so any other value becomes
            // false.
            parcel$$1 .writeInt(((InjectionUtil.getField(boolean.class, BaseServerResponse.class, ProductDetailByProductCodeResponse$$1, "success"))?1 : 0));
            parcel$$1 .writeInt(((InjectionUtil.getField(boolean.class, BaseServerResponse.class, ProductDetailByProductCodeResponse$$1, "isAPIError"))?1 : 0));
            // ModelState is written through its own wrapper with the shared identity map, between
            // isAPIError and isTokenExpired.
            ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, ProductDetailByProductCodeResponse$$1, "ModelState"), parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeInt(((InjectionUtil.getField(boolean.class, BaseServerResponse.class, ProductDetailByProductCodeResponse$$1, "isTokenExpired"))?1 : 0));
        }
    }

    @Override
    public com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse getParcel() {
        return productDetailByProductCodeResponse$$0;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are in the contents.
        return 0;
    }

    public static com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        // The first int is either a new object's id or a back-reference to one already rebuilt
        // from this parcel.
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id means that object is still being rebuilt higher up the call stack, so
            // reading it again would loop and the read is aborted.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse) identityMap$$1 .get(identity$$1));
            }
        } else {
            // Reserving and registering the empty instance before any nested read lets a nested
            // ItmVariant or ModelState that refers back to this response resolve to the same
            // object.
            int realIdentity$$1 = identityMap$$1 .reserve();
            com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse ProductDetailByProductCodeResponse$$2 = new com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse();
            identityMap$$1 .put(realIdentity$$1, ProductDetailByProductCodeResponse$$2);
            // Each setField pairs with a writeString at the same position in write. Adding,
            // dropping or reordering a field on one side only misaligns everything after it.
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmPrice", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmQuantity", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmVideoUrl", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItemUomDesc", parcel$$3 .readString());
            // Length prefix for ItmImageList. A negative value restores null, while 0 restores an
            // empty ArrayList rather than null.
            int int$$0 = parcel$$3 .readInt();
            List<String> list$$0;
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                // The list is pre-sized with the count read. For example, a count of 2 reads two
                // strings into a two-element ArrayList.
                list$$0 = new ArrayList<String>(int$$0);
                for (int i$$0 = 0; (i$$0 <int$$0); i$$0 ++) {
                    String string$$1;
                    string$$1 = parcel$$3 .readString();
                    list$$0 .add(string$$1);
                }
            }
            // The rebuilt list is always an ArrayList, whatever list type the sender held.
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmImageList", list$$0);
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmRankIt", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmIsVariant", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmExtDesc", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmSpec", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmType", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItemLeadTime", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItemVariantCount", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmSizeDesc", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmRecentlyOrderedVariant", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmImageSmall", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItemAction", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmQtyDesc", parcel$$3 .readString());
            // Length prefix for ItmVariants, decoded the same way as the image list.
            int int$$1 = parcel$$3 .readInt();
            List<ItmVariant> list$$1;
            if (int$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<ItmVariant>(int$$1);
                for (int i$$1 = 0; (i$$1 <int$$1); i$$1 ++) {
                    ItmVariant itmVariant$$1;
                    // Each element may come back as a fresh ItmVariant or as one already rebuilt
                    // earlier in this parcel, depending on the id ItmVariant$$Parcelable reads.
                    itmVariant$$1 = ItmVariant$$Parcelable.read(parcel$$3, identityMap$$1);
                    list$$1 .add(itmVariant$$1);
                }
            }
            // The remaining plain strings follow, in the order write put them after the variant
            // list.
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmVariants", list$$1);
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItemKeyWords", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmCode", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmImageLarge", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmDescription", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItmGroup", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItemUom", parcel$$3 .readString());
            InjectionUtil.setField(ProductDetailByProductCodeResponse.class, ProductDetailByProductCodeResponse$$2, "ItemRowNumber", parcel$$3 .readString());
            // The inherited fields are set against BaseServerResponse.class, because they are
            // declared there, not on this subclass.
            InjectionUtil.setField(BaseServerResponse.class, ProductDetailByProductCodeResponse$$2, "status_code", parcel$$3 .readString());
            InjectionUtil.setField(BaseServerResponse.class, ProductDetailByProductCodeResponse$$2, "Message", parcel$$3 .readString());
            // Only 1 maps to true, matching the 1 or 0 that write emits.
            InjectionUtil.setField(BaseServerResponse.class, ProductDetailByProductCodeResponse$$2, "success", (parcel$$3 .readInt() == 1));
            InjectionUtil.setField(BaseServerResponse.class, ProductDetailByProductCodeResponse$$2, "isAPIError", (parcel$$3 .readInt() == 1));
            // ModelState shares the identity map, so a ModelState already rebuilt from this parcel
            // is reused.
            InjectionUtil.setField(BaseServerResponse.class, ProductDetailByProductCodeResponse$$2, "ModelState", ModelStateClass$$Parcelable.read(parcel$$3, identityMap$$1));
            InjectionUtil.setField(BaseServerResponse.class, ProductDetailByProductCodeResponse$$2, "isTokenExpired", (parcel$$3 .readInt() == 1));
            // Maps the id read from the parcel to the finished instance, so later back-references
            // with that id return it.
            identityMap$$1 .put(identity$$1, ProductDetailByProductCodeResponse$$2);
            return ProductDetailByProductCodeResponse$$2;
        }
    }

}
