/*
 * Flattens a SetNewBarcodeResponse into an Android Parcel and rebuilds it from one, using the
 * Parceler library. writeToParcel and the CREATOR's createFromParcel each start a fresh
 * IdentityCollection and hand it to the static write and read. Those pass it down to the
 * RecordBarcodeItem and ModelStateClass helpers, so an object met twice in one parcel is stored
 * once and comes back as one shared instance. read must take values in exactly the order write
 * emits them: the RecordBarcode list, then status_code, Message, success, isAPIError, ModelState
 * and isTokenExpired.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SetNewBarcodeResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse>
{

  /**
   * The wrapped response: writeToParcel serializes it, and getParcel returns this same reference.
   */
  private com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse setNewBarcodeResponse$$0;

  public SetNewBarcodeResponse$$Parcelable(com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse response) {
    this.setNewBarcodeResponse$$0 = response;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(setNewBarcodeResponse$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse response, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet written into this parcel; any other value means it was
    // written earlier, so only its id is emitted and the reader resolves it from its own map.
    int identity = identityMap.getKey(response);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the next id and registers the object, and the id goes out ahead of the fields
      // so read can file the rebuilt object under it.
      parcel . writeInt (identityMap . put (response));
      if (response . RecordBarcode == null) {
        // A null list is encoded as size -1, which keeps it apart from an empty list: size 0 reads
        // back as an empty ArrayList, and size 2 is the count followed by two item records.
        parcel . writeInt (-1) ;
      } else {
        parcel . writeInt (response . RecordBarcode .size ()) ;
        for ( com.galrivex.nzs.dto.RecordBarcodeItem item : response . RecordBarcode) {
          // Items share the same identityMap, so an item that appears twice in the list is written
          // in full once and then only by id.
          com.galrivex.nzs.dto.RecordBarcodeItem$$Parcelable.write(item, parcel, flags, identityMap) ;
        }
      }
      // The inherited fields are reached by name through InjectionUtil on BaseServerResponse, so
      // these strings must match the field names there; renaming a field without changing them
      // fails at runtime.
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "status_code"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "Message"));
      // Booleans travel as an int, 1 for true and 0 for false.
      parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "success")?1:0);
      parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isAPIError")?1:0);
      com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(org.parceler.InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "ModelState"), parcel, flags, identityMap);
      parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isTokenExpired")?1:0);
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse getParcel() {
    return setNewBarcodeResponse$$0;
  }

  @Override
  public int describeContents() {
    // No file descriptors are carried, so no content flags are reported.
    return 0;
  }

  /**
   * Android calls this to rebuild the wrapper, and each createFromParcel uses a new
   * IdentityCollection, so shared instances are tracked within a single parcel only.
   */
  public static final android.os.Parcelable.Creator<com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse$$Parcelable[size];
    }
  };

  public static com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known id means this object was already met in this parcel. A slot that is still reserved
    // means it is still being built, so the reference loops back and reading stops; a filled slot
    // returns the finished instance.
    if ( identityMap . containsKey (identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse) identityMap.get(identity));
      }
    }
    // Reserve a slot first so that instance loops are detected while the fields are read
    int reservation = identityMap.reserve();
    com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse response = new com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse();
    identityMap.put(reservation, response);
    // -1 is the null marker written by write, and any other count sizes the ArrayList before the
    // items are read.
    int size = parcel.readInt();
    java.util.ArrayList<com.galrivex.nzs.dto.RecordBarcodeItem> list;
    if (size < 0) {
      list = null;
    } else {
      list = new java.util.ArrayList<com.galrivex.nzs.dto.RecordBarcodeItem>(size);
      for (int i = 0;
      i < size;
      i++) {
        list . add (com.galrivex.nzs.dto.RecordBarcodeItem$$Parcelable.read(parcel, identityMap)) ;
      }
    }
    // The list field is package-visible, so it is assigned directly, while the inherited fields
    // below go through InjectionUtil.
    response.RecordBarcode = list;
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "status_code", parcel.readString());
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "Message", parcel.readString());
    // Any int other than 1 reads back as false.
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "success", parcel.readInt()==1);
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isAPIError", parcel.readInt()==1);
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel, identityMap));
    org.parceler.InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response, "isTokenExpired", parcel.readInt()==1);
    // Files the finished object under the id read from the parcel, so a later repeat of that id in
    // the same parcel returns this instance through the containsKey branch instead of building a
    // copy.
    identityMap.put(identity, response);
    return response;
  }

}
