/*
 * Converts a DeleteSignature, which has a single Status string, to and from an Android Parcel.
 * Each write puts an identity int first and adds the Status string only the first time that
 * instance appears. Each read looks up that int in an IdentityCollection so repeats come back as
 * the same object. writeToParcel and CREATOR each begin with a fresh collection.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeleteSignature$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.DeleteSignature>
{

  private com.galrivex.nzs.dto.DeleteSignature deleteSignature$$0;

  public DeleteSignature$$Parcelable(com.galrivex.nzs.dto.DeleteSignature deleteSignature$$2) {
    deleteSignature$$0 = deleteSignature$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(deleteSignature$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The parcel gets an int key, then Status only if getKey returned -1, meaning this object has
   * not been written in this pass yet.
   */
  public static void write(com.galrivex.nzs.dto.DeleteSignature deleteSignature$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(deleteSignature$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(deleteSignature$$1));
      // Status is fetched by its field name; a null value is written and later read back as null.
      parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.dto.DeleteSignature.class, deleteSignature$$1, "Status")));
    }
  }

  public com.galrivex.nzs.dto.DeleteSignature getParcel() {
    return deleteSignature$$0;
  }

  /**
   * A key already in the map returns the stored instance; otherwise a new object is reserved,
   * filled with the one string and registered under the parcel's key.
   */
  public static com.galrivex.nzs.dto.DeleteSignature read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key belongs to an object still under construction, so the read fails rather
      // than hand back a half-built object.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.dto.DeleteSignature) identityMap$$1 .get(identity$$1));
    } else {
      int key$$0 = identityMap$$1 .reserve();
      com.galrivex.nzs.dto.DeleteSignature deleteSignature$$3 = new com.galrivex.nzs.dto.DeleteSignature();
      // The instance is registered before Status is read so that any nested reference in this pass
      // finds it reserved.
      identityMap$$1 .put(key$$0, deleteSignature$$3);
      InjectionUtil.setField(com.galrivex.nzs.dto.DeleteSignature.class, deleteSignature$$3, "Status", parcel$$2 .readString());
      identityMap$$1 .put(identity$$1, deleteSignature$$3);
      return deleteSignature$$3;
    }
  }

  public int describeContents() {
    return  0;
  }

  public final static Parcelable.Creator<DeleteSignature$$Parcelable> CREATOR = new Parcelable.Creator<DeleteSignature$$Parcelable>() {


    public DeleteSignature$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A fresh IdentityCollection per read keeps keys scoped to this one parcel.
      return new com.galrivex.nzs.dto.DeleteSignature$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public DeleteSignature$$Parcelable[] newArray(int size) {
      return new DeleteSignature$$Parcelable[size] ;
    }

  }
  ;

}
