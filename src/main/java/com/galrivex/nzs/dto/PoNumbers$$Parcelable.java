/*
 * Wraps a PoNumbers for an Android Parcel. The list is written as a count followed by each
 * element, passed through PoNumber$$Parcelable with the same IdentityCollection. Because the
 * collection is shared, an element instance that appears twice is written in full once and
 * afterwards only by key, and read puts the same object in both slots. The order of the outer key,
 * the count and the elements must match exactly between write and read.
 */
package com.galrivex.nzs.dto;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class PoNumbers$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PoNumbers>
{

  private com.galrivex.nzs.dto.PoNumbers poNumbers$$0;

  public PoNumbers$$Parcelable(com.galrivex.nzs.dto.PoNumbers poNumbers$$2) {
    poNumbers$$0 = poNumbers$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(poNumbers$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.dto.PoNumbers poNumbers$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0 .getKey(poNumbers$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    }
     else {
      parcel$$1 .writeInt(identityCollection$$0 .put(poNumbers$$1));
      // The list is fetched by reflection from the field named "PoNumbers", here and twice more
      // below. A count of -1 marks null, so read can tell it apart from a count of 0, which means
      // an empty list.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.ArrayList<com.galrivex.nzs.dto.PoNumber>>(), com.galrivex.nzs.dto.PoNumbers.class, poNumbers$$1, "PoNumbers") == null) {
        parcel$$1 .writeInt(-1);
      }
       else {
        parcel$$1 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.ArrayList<com.galrivex.nzs.dto.PoNumber>>(), com.galrivex.nzs.dto.PoNumbers.class, poNumbers$$1, "PoNumbers").size());
        // Example: the list [a, a] written with a fresh collection gives the outer key, then count
        // 2, then a's new key and its string, then only a's key again for the repeat.
        for (com.galrivex.nzs.dto.PoNumber poNumber$$1 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.ArrayList<com.galrivex.nzs.dto.PoNumber>>(), com.galrivex.nzs.dto.PoNumbers.class, poNumbers$$1, "PoNumbers")) {
          PoNumber$$Parcelable.write(poNumber$$1, parcel$$1, flags, identityCollection$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.galrivex.nzs.dto.PoNumbers getParcel() {
    return poNumbers$$0;
  }

  public static final Parcelable.Creator<PoNumbers$$Parcelable> CREATOR = new Parcelable.Creator<PoNumbers$$Parcelable>() {


        @Override
        public PoNumbers$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
          return new PoNumbers$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }



    @Override
    public PoNumbers$$Parcelable[] newArray(int size) {
      return new PoNumbers$$Parcelable[size];
    }

  }
;

  public static com.galrivex.nzs.dto.PoNumbers read(android.os.Parcel parcel$$4, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityCollection$$1 .containsKey(identity$$1)) {
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.PoNumbers) identityCollection$$1 .get(identity$$1));
    }
    int reservation$$0 = identityCollection$$1 .reserve();
    com.galrivex.nzs.dto.PoNumbers poNumbers$$3 = new com.galrivex.nzs.dto.PoNumbers();
    identityCollection$$1 .put(reservation$$0, poNumbers$$3);
    // A negative count rebuilds null. Otherwise the list is presized to the count and filled by
    // the element reader. That reader consumes each element's key, so a repeated element resolves
    // to the instance already read.
    int length$$0 = parcel$$4 .readInt();
    java.util.ArrayList<com.galrivex.nzs.dto.PoNumber> arrayList$$1;
    if (length$$0 < 0) {
      arrayList$$1 = null;
    }
     else {
      arrayList$$1 = new java.util.ArrayList<com.galrivex.nzs.dto.PoNumber>(length$$0);
      for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
        arrayList$$1 .add(PoNumber$$Parcelable.read(parcel$$4, identityCollection$$1));
      }
    }
    // The list field is set only after every element has been read. The outer object is then filed
    // under its stream key so later references in this parcel resolve to it.
    InjectionUtil.setField(com.galrivex.nzs.dto.PoNumbers.class, poNumbers$$3, "PoNumbers", arrayList$$1);
    identityCollection$$1 .put(identity$$1, poNumbers$$3);
    return poNumbers$$3;
  }

}
