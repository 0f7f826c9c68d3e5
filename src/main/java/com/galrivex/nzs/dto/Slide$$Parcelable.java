/*
 * Copies a Slide into an Android Parcel and back: an identity int, four strings and a boolean
 * flag. writeToParcel and the CREATOR start a fresh IdentityCollection, while the static write and
 * read share one passed by the caller. An object met again in the same pass is written as its id
 * alone, and read returns the same instance for it.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Slide$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.Slide>
{

    private com.galrivex.nzs.dto.Slide slide$$0;
    public final static Parcelable.Creator<Slide$$Parcelable> CREATOR = new Creator<Slide$$Parcelable>() {


        public Slide$$Parcelable createFromParcel(Parcel parcel$$26) {
            // Each unparcel builds its own identity map, so ids never carry over between records.
            return new Slide$$Parcelable(read(parcel$$26, new IdentityCollection()));
        }

        public Slide$$Parcelable[] newArray(int size) {
            return new Slide$$Parcelable[size] ;
        }

    }
    ;

    public Slide$$Parcelable(com.galrivex.nzs.dto.Slide slide$$2) {
        slide$$0 = slide$$2;
    }

    public void writeToParcel(Parcel parcel$$27, int flags) {
        write(slide$$0, parcel$$27, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.Slide slide$$3, Parcel parcel$$28, int flags$$0, IdentityCollection identityCollection$$1) {
        // getKey returns -1 when this slide has not been written yet in this pass.
        int identity$$0 = identityCollection$$1 .getKey(slide$$3);
        if (identity$$0 != (-1)) {
            parcel$$28 .writeInt(identity$$0);
        }
         else {
            identity$$0 = identityCollection$$1 .put(slide$$3);
            parcel$$28 .writeInt(identity$$0);
            // Fields are read by name via InjectionUtil in the order SliderImage, ProductCode,
            // ItmCode, PromoDescription, IsItemCode, which read must mirror exactly.
            parcel$$28 .writeString(InjectionUtil.<String> getField(String.class, com.galrivex.nzs.dto.Slide.class, slide$$3, "SliderImage"));
            parcel$$28 .writeString(InjectionUtil.<String> getField(String.class, com.galrivex.nzs.dto.Slide.class, slide$$3, "ProductCode"));
            parcel$$28 .writeString(InjectionUtil.<String> getField(String.class, com.galrivex.nzs.dto.Slide.class, slide$$3, "ItmCode"));
            parcel$$28 .writeString(InjectionUtil.<String> getField(String.class, com.galrivex.nzs.dto.Slide.class, slide$$3, "PromoDescription"));
            // The flag is stored as an int, 1 for true and 0 for false.
            parcel$$28 .writeInt((InjectionUtil.<Boolean> getField(boolean.class, com.galrivex.nzs.dto.Slide.class, slide$$3, "IsItemCode") ?1 : 0));
        }
    }

    public com.galrivex.nzs.dto.Slide getParcel() {
        return slide$$0;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Reads the id and, when it is new, the four strings and the flag in write's order.
     */
    public static com.galrivex.nzs.dto.Slide read(Parcel parcel$$30, IdentityCollection identityCollection$$3) {
        int identity$$1 = parcel$$30 .readInt();
        if (identityCollection$$3 .containsKey(identity$$1)) {
            if (identityCollection$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.dto.Slide) identityCollection$$3 .get(identity$$1));
        }
         else {
            // The slide is stored under a reservation before its fields are read; meeting that
            // reserved id again mid-read throws.
            int reservation$$0 = identityCollection$$3 .reserve();
            com.galrivex.nzs.dto.Slide slide$$4 = new com.galrivex.nzs.dto.Slide();
            identityCollection$$3 .put(reservation$$0, slide$$4);
            InjectionUtil.setField(com.galrivex.nzs.dto.Slide.class, slide$$4, "SliderImage", parcel$$30 .readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.Slide.class, slide$$4, "ProductCode", parcel$$30 .readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.Slide.class, slide$$4, "ItmCode", parcel$$30 .readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.Slide.class, slide$$4, "PromoDescription", parcel$$30 .readString());
            // Only 1 becomes true; any other int reads as false.
            InjectionUtil.setField(com.galrivex.nzs.dto.Slide.class, slide$$4, "IsItemCode", ((boolean)(parcel$$30 .readInt() == 1?true : false)));
            identityCollection$$3 .put(identity$$1, slide$$4);
            return slide$$4;
        }
    }

}
