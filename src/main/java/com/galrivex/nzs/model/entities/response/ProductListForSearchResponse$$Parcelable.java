/*
 * Lets a ProductListForSearchResponse be written into and restored from an Android Parcel, using
 * the same layout as ProductListForCatalogResponse$$Parcelable. The layout is itemsEmpty,
 * nextIndex and items, then the BaseServerResponse fields status_code, Message, success,
 * isAPIError, ModelState and isTokenExpired. Private fields are reached by name through
 * InjectionUtil, each paired with the class that declares it. An IdentityCollection shared by
 * write, read and the nested Item and ModelStateClass wrappers numbers objects, so one referenced
 * twice is sent once and comes back as a single instance.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductListForSearchResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.ProductListForSearchResponse>
{

    /**
     * This is the response being carried; getParcel hands back this same reference without copying
     * it.
     */
    private com.galrivex.nzs.model.entities.response.ProductListForSearchResponse wrapped;

    /**
     * Each createFromParcel call uses a new IdentityCollection, so object numbers only mean
     * something within the one parcel being read.
     */
    public final static Parcelable.Creator<ProductListForSearchResponse$$Parcelable> CREATOR = new Creator<ProductListForSearchResponse$$Parcelable>() {


        @Override
        public com.galrivex.nzs.model.entities.response.ProductListForSearchResponse$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new com.galrivex.nzs.model.entities.response.ProductListForSearchResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.model.entities.response.ProductListForSearchResponse$$Parcelable[] newArray(int size)
        {
            return new com.galrivex.nzs.model.entities.response.ProductListForSearchResponse$$Parcelable[size] ;
        }

    }
    ;

    public ProductListForSearchResponse$$Parcelable(com.galrivex.nzs.model.entities.response.ProductListForSearchResponse wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per call restarts numbering for every parcel, in line with the
        // collection CREATOR builds for reading.
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // Zero reports that the written contents hold no file descriptors.
        return  0;
    }

    public static void write(com.galrivex.nzs.model.entities.response.ProductListForSearchResponse object, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // A result other than -1 means this object was already written in this parcel, so only
        // that number is sent and read resolves it to the same instance.
        int identity = identityMap.getKey(object);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            // Recording the object and writing its new number before any field lets read register
            // the instance before filling it.
            parcel.writeInt(identityMap.put(object));
            // The flag is sent as 1 for true and 0 for false; on reading, only 1 becomes true.
            parcel.writeInt(org.parceler.InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.ProductListForSearchResponse.class, object, "itemsEmpty") ? 1 : 0);
            // These names are strings looked up at run time, so a field renamed in the model class
            // but not here breaks writing and reading without any compile error.
            parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, com.galrivex.nzs.model.entities.response.ProductListForSearchResponse.class, object, "nextIndex"));
            // Size -1 stands for a null list and 0 for an empty one; two items put 2 into the
            // parcel followed by two nested Item entries.
            if (org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.Item>>(),
                    com.galrivex.nzs.model.entities.response.ProductListForSearchResponse.class, object, "items") == null) {
                parcel.writeInt((-1));
            } else {
                parcel.writeInt(org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.Item>>(),
                        com.galrivex.nzs.model.entities.response.ProductListForSearchResponse.class, object, "items").size());
                // Items share this parcel's identity collection, so the same Item listed twice is
                // written in full once and afterwards only as its number.
                for (com.galrivex.nzs.dto.Item Item: org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.Item>>(),
                        com.galrivex.nzs.model.entities.response.ProductListForSearchResponse.class, object, "items")) {
                    com.galrivex.nzs.dto.Item$$Parcelable.write(Item, parcel, flags, identityMap);
                }
            }
            // write super class fields
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, object, "status_code"));
            // Inherited fields are fetched with BaseServerResponse as the declaring class, since
            // they are declared there rather than in ProductListForSearchResponse.
            parcel.writeString(org.parceler.InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, object, "Message"));
            parcel.writeInt(org.parceler.InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, object, "success") ? 1 : 0);
            parcel.writeInt(org.parceler.InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, object, "isAPIError") ? 1 : 0);
            // ModelState is handed to its own wrapper between isAPIError and isTokenExpired, and
            // read must call that wrapper at the same point.
            com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(org.parceler.InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, object, "ModelState"), parcel, flags, identityMap);
            parcel.writeInt(org.parceler.InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, object, "isTokenExpired") ? 1 : 0);

            // end write super class fields
        }
    }

    @Override
    public com.galrivex.nzs.model.entities.response.ProductListForSearchResponse getParcel() {
        return wrapped;
    }

    public static com.galrivex.nzs.model.entities.response.ProductListForSearchResponse read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        // The first int is the object number: either one already restored from this parcel or the
        // new number write assigned.
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            // A reserved key has no usable instance yet, so instead of returning a placeholder the
            // read stops with a ParcelerRuntimeException.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.response.ProductListForSearchResponse) identityMap.get(key));
        }
        int reservation = identityMap.reserve();
        com.galrivex.nzs.model.entities.response.ProductListForSearchResponse productListForSearchResponse = new com.galrivex.nzs.model.entities.response.ProductListForSearchResponse();
        // The empty instance is put under its reservation before its fields are read, so nested
        // entries that refer back to it can find it.
        identityMap.put(reservation, productListForSearchResponse);
        boolean itemsEmpty = (parcel.readInt()) == 1;
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.ProductListForSearchResponse.class, productListForSearchResponse, "itemsEmpty", itemsEmpty);
        // nextIndex is read straight from the next int, so it depends on itemsEmpty having been
        // read just before.
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.ProductListForSearchResponse.class, productListForSearchResponse, "nextIndex", parcel.readInt());
        List<com.galrivex.nzs.dto.Item> items;
        int itemsSize = parcel.readInt();
        // Any negative size gives null and zero gives an empty list, matching the -1 or size that
        // write sent.
        if (itemsSize < 0) {
            items = null;
        } else {
            items = new ArrayList<com.galrivex.nzs.dto.Item>(itemsSize);
            for (int itemsIndex = 0; itemsIndex < itemsSize; itemsIndex++) {
                    items.add(com.galrivex.nzs.dto.Item$$Parcelable.read(parcel, identityMap));
            }
        }
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.ProductListForSearchResponse.class, productListForSearchResponse, "items", items);
        // read super class fields
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, productListForSearchResponse, "status_code", parcel.readString());
        // The inherited fields come back in the exact order write sent them; reordering either
        // side would shift every later value, ModelState included.
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, productListForSearchResponse, "Message", parcel.readString());
        boolean success = (parcel.readInt()) == 1;
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, productListForSearchResponse, "success", success);
        boolean isAPIError = (parcel.readInt()) == 1;
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, productListForSearchResponse, "isAPIError", isAPIError);
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, productListForSearchResponse, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel, identityMap));
        boolean isTokenExpired = (parcel.readInt()) == 1;
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, productListForSearchResponse, "isTokenExpired", isTokenExpired);
        // end read super class fields
        identityMap.put(key, productListForSearchResponse);
        // The instance was just registered under the key from the parcel, so later entries with
        // that key resolve to this same object.
        return productListForSearchResponse;
    }

}
