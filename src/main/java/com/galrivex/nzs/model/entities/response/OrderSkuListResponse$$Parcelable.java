/*
 * Wraps an OrderSkuListResponse so it can travel in an Android Parcel using Parceler's runtime
 * helpers. The static write and read methods stream the object's own fields first and then the
 * inherited BaseServerResponse fields, in one fixed order, reaching each private field by its name
 * through InjectionUtil reflection. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection. The nested item wrappers share that collection, so an object met twice in
 * one pass is written once. read must consume values in exactly the order write produced them, so
 * adding, removing or reordering a field means changing both methods together.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.dto.NotReceivedItem$$Parcelable;
import com.galrivex.nzs.dto.ReceiptItem;
import com.galrivex.nzs.dto.ReceiptItem$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderSkuListResponse$$Parcelable
    implements Parcelable, ParcelWrapper<OrderSkuListResponse>
{

    private OrderSkuListResponse orderSkuListResponse$$0;
    /**
     * Android rebuilds the wrapper through this creator, and each createFromParcel decodes a whole
     * object graph with its own IdentityCollection, so keys from one parcel never mix with
     * another's.
     */
    public final static Parcelable.Creator<OrderSkuListResponse$$Parcelable> CREATOR = new Creator<OrderSkuListResponse$$Parcelable>() {


        @Override
        public OrderSkuListResponse$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new OrderSkuListResponse$$Parcelable(OrderSkuListResponse$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public OrderSkuListResponse$$Parcelable[] newArray(int size) {
            return new OrderSkuListResponse$$Parcelable[size] ;
        }

    }
    ;

    public OrderSkuListResponse$$Parcelable(OrderSkuListResponse orderSkuListResponse$$2) {
        orderSkuListResponse$$0 = orderSkuListResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A new IdentityCollection per call limits the identity keys to this one parcel write.
        write(orderSkuListResponse$$0, parcel$$1, flags, new IdentityCollection());
    }

    static public void write(OrderSkuListResponse orderSkuListResponse$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 when the instance has not yet been written in this pass; otherwise only
        // its existing key is written, so a repeated reference costs one int and no field data.
        int identity$$0 = identityMap$$0 .getKey(orderSkuListResponse$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // The instance is registered before its fields are written, so nested items that refer
            // back to it are emitted as a key instead of recursing without end.
            identity$$0 = identityMap$$0 .put(orderSkuListResponse$$1);
            parcel$$2 .writeInt(identity$$0);
            // A null list is written as count -1 and an empty one as 0, which lets read restore
            // null and empty as different values; a two-item list becomes 2 followed by two
            // NotReceivedItem records.
            if (((InjectionUtil.getField(new InjectionUtil.GenericType<List<NotReceivedItem>>(), (Class<?> ) OrderSkuListResponse.class, orderSkuListResponse$$1, "NotReceivedItems")) == null)) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt((InjectionUtil.getField(new InjectionUtil.GenericType<List<NotReceivedItem>>(), (Class<?> ) OrderSkuListResponse.class, orderSkuListResponse$$1, "NotReceivedItems").size()));
                for (Iterator<NotReceivedItem> iter$$0 = (InjectionUtil.getField(new InjectionUtil.GenericType<List<NotReceivedItem>>(), (Class<?> ) OrderSkuListResponse.class, orderSkuListResponse$$1, "NotReceivedItems")).iterator(); iter$$0 .hasNext(); ) {
                    NotReceivedItem notReceivedItem$$0 = iter$$0 .next();
                    NotReceivedItem$$Parcelable.write(notReceivedItem$$0, parcel$$2, flags$$0, identityMap$$0);
                }
            }
            // These field-name strings must match the declared names exactly, capitals included,
            // because InjectionUtil looks them up by reflection; renaming a field without updating
            // its string fails only at run time.
            parcel$$2 .writeString((InjectionUtil.getField(String.class, (Class<?> ) OrderSkuListResponse.class, orderSkuListResponse$$1, "orderNo")));
            if (((InjectionUtil.getField(new InjectionUtil.GenericType<List<ReceiptItem>>(), (Class<?> ) OrderSkuListResponse.class, orderSkuListResponse$$1, "ReceivedItems")) == null)) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt((InjectionUtil.getField(new InjectionUtil.GenericType<List<ReceiptItem>>(), (Class<?> ) OrderSkuListResponse.class, orderSkuListResponse$$1, "ReceivedItems").size()));
                for (Iterator<ReceiptItem> iter$$1 = (InjectionUtil.getField(new InjectionUtil.GenericType<List<ReceiptItem>>(), (Class<?> ) OrderSkuListResponse.class, orderSkuListResponse$$1, "ReceivedItems")).iterator(); iter$$1 .hasNext(); ) {
                    ReceiptItem receiptItem$$0 = iter$$1 .next();
                    ReceiptItem$$Parcelable.write(receiptItem$$0, parcel$$2, flags$$0, identityMap$$0);
                }
            }
            // Inherited fields are looked up on BaseServerResponse rather than on the subclass.
            parcel$$2 .writeString((InjectionUtil.getField(String.class, (Class<?> ) BaseServerResponse.class, orderSkuListResponse$$1, "status_code")));
            parcel$$2 .writeString((InjectionUtil.getField(String.class, (Class<?> ) BaseServerResponse.class, orderSkuListResponse$$1, "Message")));
            // Booleans travel as ints, 1 for true and 0 for false.
            parcel$$2 .writeInt(((InjectionUtil.getField(boolean.class, (Class<?> ) BaseServerResponse.class, orderSkuListResponse$$1, "success")).booleanValue()?1 : 0));
            parcel$$2 .writeInt(((InjectionUtil.getField(boolean.class, (Class<?> ) BaseServerResponse.class, orderSkuListResponse$$1, "isAPIError")).booleanValue()?1 : 0));
            // ModelState goes through its own wrapper with the same identity map, so a model-state
            // object reached twice stays a single shared object after reading.
            ModelStateClass$$Parcelable.write((InjectionUtil.getField(ModelStateClass.class, (Class<?> ) BaseServerResponse.class, orderSkuListResponse$$1, "ModelState")), parcel$$2, flags$$0, identityMap$$0);
            parcel$$2 .writeInt(((InjectionUtil.getField(boolean.class, (Class<?> ) BaseServerResponse.class, orderSkuListResponse$$1, "isTokenExpired")).booleanValue()?1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public OrderSkuListResponse getParcel() {
        return orderSkuListResponse$$0;
    }

    static public OrderSkuListResponse read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        // The first int is the identity key that write emitted for this object.
        int identity$$1 = parcel$$3 .readInt();
        // A known key means the object was already rebuilt earlier in this read and is returned as
        // is; if that key is still only reserved, the graph loops back into an unfinished object
        // and reading stops with ParcelerRuntimeException.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((OrderSkuListResponse) identityMap$$1 .get(identity$$1));
        }
        // A slot is reserved and the empty instance stored in it before any field is read, so the
        // object is already in the map while nested items are decoded.
        int reserve$$0 = identityMap$$1 .reserve();
        OrderSkuListResponse orderSkuListResponse$$3 = new OrderSkuListResponse();
        identityMap$$1 .put(reserve$$0, orderSkuListResponse$$3);
        // Any negative count restores null and 0 restores an empty ArrayList; a count of 3 reads
        // exactly three NotReceivedItem records in order.
        int count$$0 = parcel$$3 .readInt();
        List<NotReceivedItem> list$$0;
        if (count$$0 < 0) {
            list$$0 = null;
        } else {
            List<NotReceivedItem> list$$1 = new ArrayList<NotReceivedItem>(count$$0);
            for (int i$$0 = 0; i$$0 < count$$0; i$$0 ++) {
                NotReceivedItem notReceivedItem$$1 = NotReceivedItem$$Parcelable.read(parcel$$3, identityMap$$1);
                list$$1 .add(notReceivedItem$$1);
            }
            list$$0 = list$$1;
        }
        InjectionUtil.setField(OrderSkuListResponse.class, orderSkuListResponse$$3, "NotReceivedItems", (list$$0));
        // orderNo sits between the two lists, as it does in write; reading out of this order would
        // shift every later value.
        InjectionUtil.setField(OrderSkuListResponse.class, orderSkuListResponse$$3, "orderNo", (parcel$$3 .readString()));
        int count$$1 = parcel$$3 .readInt();
        List<ReceiptItem> list$$2;
        if (count$$1 < 0) {
            list$$2 = null;
        } else {
            List<ReceiptItem> list$$3 = new ArrayList<ReceiptItem>(count$$1);
            for (int i$$1 = 0; i$$1 < count$$1; i$$1 ++) {
                ReceiptItem receiptItem$$1 = ReceiptItem$$Parcelable.read(parcel$$3, identityMap$$1);
                list$$3 .add(receiptItem$$1);
            }
            list$$2 = list$$3;
        }
        InjectionUtil.setField(OrderSkuListResponse.class, orderSkuListResponse$$3, "ReceivedItems", (list$$2));
        InjectionUtil.setField(BaseServerResponse.class, orderSkuListResponse$$3, "status_code", (parcel$$3 .readString()));
        InjectionUtil.setField(BaseServerResponse.class, orderSkuListResponse$$3, "Message", (parcel$$3 .readString()));
        // Only an int of exactly 1 gives true; any other value gives false.
        InjectionUtil.setField(BaseServerResponse.class, orderSkuListResponse$$3, "success", (parcel$$3 .readInt()==1));
        InjectionUtil.setField(BaseServerResponse.class, orderSkuListResponse$$3, "isAPIError", (parcel$$3 .readInt()==1));
        InjectionUtil.setField(BaseServerResponse.class, orderSkuListResponse$$3, "ModelState", (ModelStateClass$$Parcelable.read(parcel$$3, identityMap$$1)));
        InjectionUtil.setField(BaseServerResponse.class, orderSkuListResponse$$3, "isTokenExpired", (parcel$$3 .readInt()==1));
        // Once every field is set, the instance is also recorded under the key read from the
        // parcel, so later references to that key return this object.
        identityMap$$1 .put(identity$$1, orderSkuListResponse$$3);
        return orderSkuListResponse$$3;
    }

}
