/*
 * Wraps a PoNumber so it can travel in an Android Parcel, using Parceler's IdentityCollection to
 * give each instance an integer key. writeToParcel and CREATOR each start a fresh collection. The
 * static write and read take the collection as a parameter, so an enclosing wrapper such as the
 * one for PoNumbers can share keys across a whole object graph. The single String field is copied
 * by reflection through its name, so write and read must use the same name and the same order.
 */
package com.galrivex.nzs.dto;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class PoNumber$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PoNumber>
{

  private com.galrivex.nzs.dto.PoNumber poNumber$$0;

  public PoNumber$$Parcelable(com.galrivex.nzs.dto.PoNumber poNumber$$2) {
    poNumber$$0 = poNumber$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(poNumber$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.PoNumber poNumber$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    // A key of -1 means this instance has not yet been written with this collection. Otherwise
    // only its earlier key is written, and read returns the object it already rebuilt for that
    // key.
    int identity$$0 = identityCollection$$0 .getKey(poNumber$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    }
     else {
      // put registers the instance and returns its new key, which is written before the field
      // value so read can register the rebuilt object under the same key.
      parcel$$1 .writeInt(identityCollection$$0 .put(poNumber$$1));
      parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.PoNumber.class, poNumber$$1, "PoNumber"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.galrivex.nzs.dto.PoNumber getParcel() {
    return poNumber$$0;
  }

  public static final Parcelable.Creator<PoNumber$$Parcelable> CREATOR = new Parcelable.Creator<PoNumber$$Parcelable>() {


        @Override
        public PoNumber$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
          return new PoNumber$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }



    @Override
    public PoNumber$$Parcelable[] newArray(int size) {
      return new PoNumber$$Parcelable[size];
    }

  }
;

  public static com.galrivex.nzs.dto.PoNumber read(android.os.Parcel parcel$$4, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityCollection$$1 .containsKey(identity$$1)) {
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.PoNumber) identityCollection$$1 .get(identity$$1));
    }
    // The new object is held under a reserved key while its field is read, and it is filed under
    // the key from the stream only once it is complete.
    int reservation$$0 = identityCollection$$1 .reserve();
    com.galrivex.nzs.dto.PoNumber poNumber$$3 = new com.galrivex.nzs.dto.PoNumber();
    identityCollection$$1 .put(reservation$$0, poNumber$$3);
    InjectionUtil.setField(com.galrivex.nzs.dto.PoNumber.class, poNumber$$3, "PoNumber", parcel$$4 .readString());
    identityCollection$$1 .put(identity$$1, poNumber$$3);
    return poNumber$$3;
  }

}
