/*
 * Wraps an UpdateMyDetailRequest so Android can carry it through a Parcel, writing its nine String
 * fields in a fixed order and reading them back into a new instance. writeToParcel and
 * CREATOR.createFromParcel each begin with a fresh IdentityCollection and pass it to the static
 * write and read. Other wrappers can call write and read with a shared collection when this object
 * sits inside theirs. Every record opens with an int identity, so an instance written twice is
 * stored once and rebuilt as one shared object. Private fields are accessed by name through
 * InjectionUtil.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdateMyDetailRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest>
{

  /**
   * The wrapped request, held by reference; getParcel returns it and writeToParcel flattens it.
   */
  private com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest updateMyDetailRequest$$0;

  public UpdateMyDetailRequest$$Parcelable(com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest updateMyDetailRequest$$2) {
    updateMyDetailRequest$$0 = updateMyDetailRequest$$2;
  }

  @Override
  public int describeContents() {
    // Zero signals that no file descriptors are carried in the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Identities are scoped to this parcel by a new collection on every call.
    write(updateMyDetailRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest updateMyDetailRequest$$1, Parcel parcel$$2, int flags$$2, IdentityCollection identityMap$$2) {
    // A result of -1 means this instance has not been written through this collection yet.
    int identity$$2 = identityMap$$2.getKey(updateMyDetailRequest$$1);
      if (identity$$2 != -1) {
      // Only the identity is written for a repeat, and read maps it back to the instance already
      // built.
      parcel$$2.writeInt(identity$$2);
    } else {
      // put assigns and returns a new identity, which precedes the fields so read can register the
      // rebuilt object under the same number.
      parcel$$2.writeInt(identityMap$$2.put(updateMyDetailRequest$$1));
      // The write order is Email, UserName, Address4, Address2, Address3, PhoneNumber,
      // PhoneNumberMobile, Address1, PostCode, not the declaration order. read must follow it
      // exactly. Because all nine are strings, a mismatch raises no error. For example, swapping
      // Address1 and Address4 on one side silently puts each value in the other's field.
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$1, "Email"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$1, "UserName"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$1, "Address4"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$1, "Address2"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$1, "Address3"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$1, "PhoneNumber"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$1, "PhoneNumberMobile"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$1, "Address1"));
      parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$1, "PostCode"));
    }
  }

  @Override
  public com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest getParcel() {
    return updateMyDetailRequest$$0;
  }

  /**
   * Rebuilds one record written by write. It reads the identity and either returns the instance
   * already bound to it or reads the nine strings into a fresh object.
   */
  public static com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest read(Parcel parcel$$3, IdentityCollection identityMap$$3) {
    com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest updateMyDetailRequest$$3;
    int identity$$3 = parcel$$3.readInt();
    if (identityMap$$3.containsKey(identity$$3)) {
      // A reserved identity marks an object still under construction, so returning it would expose
      // an incomplete instance; the read aborts with an exception.
      if (identityMap$$3.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest)identityMap$$3.get(identity$$3));
    } else {
      // Claiming and binding the key before reading fields lets a nested reference to this object,
      // met mid-read, resolve to it.
      int key$$2 = identityMap$$3.reserve();
      // Requires UpdateMyDetailRequest to keep a no-argument constructor.
      updateMyDetailRequest$$3 = new com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest();
      identityMap$$3.put(key$$2, updateMyDetailRequest$$3);
      // readString returns null where writeString was given null, so unset fields stay null after
      // the round trip.
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$3, "Email", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$3, "UserName", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$3, "Address4", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$3, "Address2", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$3, "Address3", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$3, "PhoneNumber", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$3, "PhoneNumberMobile", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$3, "Address1", parcel$$3.readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest.class, updateMyDetailRequest$$3, "PostCode", parcel$$3.readString());
      // Registering under the identity taken from the parcel lets later repeat records return this
      // instance.
      identityMap$$3.put(identity$$3, updateMyDetailRequest$$3);
      return updateMyDetailRequest$$3;
    }
  }

  /**
   * Android requires this public static field to recreate the wrapper when the parcel is received.
   */
  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest$$Parcelable>() {

    public com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest$$Parcelable createFromParcel(Parcel parcel$$1) {
      // Starts from an empty IdentityCollection, mirroring writeToParcel, so identity numbers
      // match between writer and reader.
      return new com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    public com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size whose elements are all null.
      return new com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest$$Parcelable[size];
    }
  };
}
