/*
 * Writes an UpdateReceiptProductResponse into an Android Parcel and reads it back, going through
 * InjectionUtil to reach private fields on both the class and its BaseServerResponse parent.
 * writeToParcel and the CREATOR wrap the static write and read, each with a new
 * IdentityCollection. write emits an identity key and then, on first sight only, the fields: the
 * UpdateReceiptProducts payload, status_code, Message, success, isAPIError, ModelState and
 * isTokenExpired. read consumes them in that same order. The nested payload and ModelStateClass
 * pass through their own wrappers with the shared collection, so objects that appear more than
 * once keep a single identity.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.UpdateReceiptProducts;
import com.galrivex.nzs.dto.UpdateReceiptProducts$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdateReceiptProductResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse>
{

  /**
   * Holds the response being wrapped; it is returned as-is by getParcel.
   */
  private com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse updateReceiptProductResponse$$0;

  public UpdateReceiptProductResponse$$Parcelable(com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse updateReceiptProductResponse$$2) {
    updateReceiptProductResponse$$0 = updateReceiptProductResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    // Starting a new collection here limits identity keys to this one parcel.
    write(updateReceiptProductResponse$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse updateReceiptProductResponse$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection identityMap$$2) {
    // -1 signals the first encounter of this object in the pass. Any other value is its earlier
    // key, and writing only that key lets read return the already-built instance instead of a
    // copy.
    int identity$$1 = identityMap$$2.getKey(updateReceiptProductResponse$$1);
    if (identity$$1 != -1) {
      parcel$$3.writeInt(identity$$1);
    } else {
      // put returns the new key, and it is written before the fields so read can register the
      // instance under it.
      parcel$$3.writeInt(identityMap$$2.put(updateReceiptProductResponse$$1));
      // The subclass payload comes first, and read expects it first.
      UpdateReceiptProducts$$Parcelable.write(InjectionUtil.getField(UpdateReceiptProducts.class, UpdateReceiptProductResponse.class, updateReceiptProductResponse$$1, "Response"), parcel$$3, flags, identityMap$$2);
      // Fields declared on BaseServerResponse are looked up with that class, because InjectionUtil
      // needs the class that actually declares the private field.
      parcel$$3.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, updateReceiptProductResponse$$1, "status_code"));
      parcel$$3.writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, updateReceiptProductResponse$$1, "Message"));
      // true is stored as 1 and false as 0; read maps only 1 back to true.
      parcel$$3.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, updateReceiptProductResponse$$1, "success") ? 1 : 0);
      parcel$$3.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, updateReceiptProductResponse$$1, "isAPIError") ? 1 : 0);
      // Sharing the identity map with the ModelStateClass wrapper lets a ModelState instance
      // already written elsewhere in this pass appear as just its key.
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, updateReceiptProductResponse$$1, "ModelState"), parcel$$3, flags, identityMap$$2);
      parcel$$3.writeInt(InjectionUtil.getField(boolean.class, BaseServerResponse.class, updateReceiptProductResponse$$1, "isTokenExpired") ? 1 : 0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse getParcel() {
    return updateReceiptProductResponse$$0;
  }

  public static final Parcelable.Creator<UpdateReceiptProductResponse$$Parcelable> CREATOR = new Creator<UpdateReceiptProductResponse$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public UpdateReceiptProductResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
      // Android invokes this to unparcel; read gets a fresh identity collection for this pass.
      return new UpdateReceiptProductResponse$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public UpdateReceiptProductResponse$$Parcelable[] newArray(int size) {
      // Produces an empty typed array of the requested size for Android.
      return new UpdateReceiptProductResponse$$Parcelable[size];
    }
  };

  @SuppressWarnings({
      "unchecked"
  })
  public static com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse read(android.os.Parcel parcel$$5, IdentityCollection identityMap$$3) {
    // Reads the identity key first. If the map already has it, the stored instance is returned and
    // no fields are read, matching a write that sent only the key.
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$3.containsKey(identity$$2)) {
      // A key that is still reserved means the object it names is partway through construction in
      // this read. Hitting it again is an instance loop, so an exception is thrown.
      if (identityMap$$3.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse) identityMap$$3.get(identity$$2);
    }
    // The blank response is registered under a reserved key before its fields are read, so nested
    // data that refers back to it resolves.
    int key = identityMap$$3.reserve();
    com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse updateReceiptProductResponse$$3 = new com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse();
    identityMap$$3.put(key, updateReceiptProductResponse$$3);
    // Values are pulled in write's order; reordering either method breaks every field that
    // follows.
    InjectionUtil.setField(UpdateReceiptProductResponse.class, updateReceiptProductResponse$$3, "Response", UpdateReceiptProducts$$Parcelable.read(parcel$$5, identityMap$$3));
    InjectionUtil.setField(BaseServerResponse.class, updateReceiptProductResponse$$3, "status_code", parcel$$5.readString());
    InjectionUtil.setField(BaseServerResponse.class, updateReceiptProductResponse$$3, "Message", parcel$$5.readString());
    boolean boolean$$0 = parcel$$5.readInt() == 1;
    InjectionUtil.setField(BaseServerResponse.class, updateReceiptProductResponse$$3, "success", boolean$$0);
    boolean boolean$$1 = parcel$$5.readInt() == 1;
    InjectionUtil.setField(BaseServerResponse.class, updateReceiptProductResponse$$3, "isAPIError", boolean$$1);
    InjectionUtil.setField(BaseServerResponse.class, updateReceiptProductResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$5, identityMap$$3));
    boolean boolean$$2 = parcel$$5.readInt() == 1;
    InjectionUtil.setField(BaseServerResponse.class, updateReceiptProductResponse$$3, "isTokenExpired", boolean$$2);
    // The instance is stored again under the identity read at the start, so later references to
    // that key return it.
    identityMap$$3.put(identity$$2, updateReceiptProductResponse$$3);
    return updateReceiptProductResponse$$3;
  }

  @Override
  public int describeContents() {
    // Zero: no file descriptors are written to the parcel.
    return 0;
  }

}
