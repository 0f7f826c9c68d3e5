/*
 * Lets a PieChartObject travel inside an Android Parcel. writeToParcel hands the wrapped object to
 * the static write, which flattens its twelve fields into the parcel in a fixed order.
 * CREATOR.createFromParcel calls read, which builds a fresh PieChartObject and takes the values
 * back out in that same order. Both directions keep an IdentityCollection, so an instance that was
 * already handled travels only as its identity number. The parcel carries no field names, so the
 * write and read sequences must be changed together; any mismatch shifts every later value.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PieChartObject$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PieChartObject>
{

  /**
   * The object this wrapper carries: writeToParcel serializes it, and getParcel returns it.
   */
  private com.galrivex.nzs.dto.PieChartObject pieChartObject$$0;

  /**
   * Stores the given reference as it is, with no copy and no check.
   */
  public PieChartObject$$Parcelable(com.galrivex.nzs.dto.PieChartObject pieChartObject$$2) {
    pieChartObject$$0 = pieChartObject$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write starts a new IdentityCollection, so identity numbers restart for every
    // parcel; createFromParcel does the same on the reading side.
    write(pieChartObject$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Public and static so that a caller building a larger parcel can pass its own shared
   * IdentityCollection and keep identities consistent across nested objects.
   */
  public static void write(com.galrivex.nzs.dto.PieChartObject pieChartObject$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 when this instance has not yet been written through this map.
    int identity$$0 = identityMap$$0.getKey(pieChartObject$$1);
    if (identity$$0 != -1) {
      // This is a back reference: only the identity is written and no fields follow. read sees an
      // identity it already knows and returns the object it built earlier.
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new identity. The identity goes first so that
      // read can register the object before it reads the fields.
      parcel$$1.writeInt(identityMap$$0.put(pieChartObject$$1));
      // The fields are private, so each one is fetched by its name string through InjectionUtil.
      // Renaming a field in PieChartObject without updating these strings fails only at runtime,
      // not at compile time.
      parcel$$1.writeFloat(InjectionUtil.getField(float.class, com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$1, "totalPick").floatValue());
      parcel$$1.writeFloat(InjectionUtil.getField(float.class, com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$1, "totalDispatched").floatValue());
      // Booleans are stored as an int, 1 for true and 0 for false. read treats only 1 as true.
      parcel$$1.writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$1, "isFullyDispatched").booleanValue()?1:0);
      parcel$$1.writeFloat(InjectionUtil.getField(float.class, com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$1, "totalOutstanding").floatValue());
      parcel$$1.writeInt(InjectionUtil.getField(int.class, com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$1, "color").intValue());
      parcel$$1.writeFloat(InjectionUtil.getField(float.class, com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$1, "totalNotDispatched").floatValue());
      parcel$$1.writeFloat(InjectionUtil.getField(float.class, com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$1, "valueNotDispatched").floatValue());
      parcel$$1.writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$1, "isReady").booleanValue()?1:0);
      parcel$$1.writeFloat(InjectionUtil.getField(float.class, com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$1, "readyValue").floatValue());
      parcel$$1.writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$1, "isCountList").booleanValue()?1:0);
      parcel$$1.writeFloat(InjectionUtil.getField(float.class, com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$1, "quantityOrdered").floatValue());
      parcel$$1.writeFloat(InjectionUtil.getField(float.class, com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$1, "totalAllocated").floatValue());
    }
  }

  @Override
  public int describeContents() {
    // Zero declares that no file descriptors are among the flattened contents.
    return 0;
  }

  @Override
  public com.galrivex.nzs.dto.PieChartObject getParcel() {
    // On a wrapper made by CREATOR, this is the object that read just rebuilt.
    return pieChartObject$$0;
  }

  public static com.galrivex.nzs.dto.PieChartObject read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    // The first int is the identity that write emitted, either for a new instance or as a back
    // reference.
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity belongs to an object whose reading has started but not finished.
      // Meeting it again means a loop that cannot be resolved, so reading stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // The object was already built fully, so the same instance is returned and shared references
      // stay shared after unparcelling.
      return (com.galrivex.nzs.dto.PieChartObject) identityMap$$1.get(identity$$1);
    } else {
      // A slot is reserved and the empty object is registered before any field is read. This keeps
      // the same order as the wrappers whose fields hold nested objects.
      int key$$1 = identityMap$$1.reserve();
      com.galrivex.nzs.dto.PieChartObject pieChartObject$$3 = new com.galrivex.nzs.dto.PieChartObject();
      identityMap$$1.put(key$$1, pieChartObject$$3);
      // The reads must follow the exact order of the writes in write: float totalPick, then float
      // totalDispatched, then the int flag, and so on.
      InjectionUtil.setField(com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$3, "totalPick", parcel$$2.readFloat());
      InjectionUtil.setField(com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$3, "totalDispatched", parcel$$2.readFloat());
      // For example, a written 1 gives true and a written 0 gives false.
      boolean isFullyDispatched$$1 = parcel$$2.readInt()==1;
      InjectionUtil.setField(com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$3, "isFullyDispatched", isFullyDispatched$$1);
      InjectionUtil.setField(com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$3, "totalOutstanding", parcel$$2.readFloat());
      InjectionUtil.setField(com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$3, "color", parcel$$2.readInt());
      InjectionUtil.setField(com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$3, "totalNotDispatched", parcel$$2.readFloat());
      InjectionUtil.setField(com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$3, "valueNotDispatched", parcel$$2.readFloat());
      boolean isReady$$1 = parcel$$2.readInt()==1;
      InjectionUtil.setField(com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$3, "isReady", isReady$$1);
      InjectionUtil.setField(com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$3, "readyValue", parcel$$2.readFloat());
      boolean isCountList$$1 = parcel$$2.readInt()==1;
      InjectionUtil.setField(com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$3, "isCountList", isCountList$$1);
      InjectionUtil.setField(com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$3, "quantityOrdered", parcel$$2.readFloat());
      InjectionUtil.setField(com.galrivex.nzs.dto.PieChartObject.class, pieChartObject$$3, "totalAllocated", parcel$$2.readFloat());
      // Registers the object under the identity read from the parcel, so later back references
      // with that number resolve to this same instance.
      identityMap$$1.put(identity$$1, pieChartObject$$3);
      return pieChartObject$$3;
    }
  }

  /**
   * Android finds this static field by the name CREATOR to rebuild the wrapper from a parcel.
   * newArray supplies typed arrays of the wrapper.
   */
  public static final android.os.Parcelable.Creator<com.galrivex.nzs.dto.PieChartObject$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.galrivex.nzs.dto.PieChartObject$$Parcelable>() {
    @Override
    public com.galrivex.nzs.dto.PieChartObject$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each top-level read gets its own IdentityCollection, which mirrors writeToParcel.
      return new com.galrivex.nzs.dto.PieChartObject$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.dto.PieChartObject$$Parcelable[] newArray(int size) {
      return new com.galrivex.nzs.dto.PieChartObject$$Parcelable[size];
    }
  };
}
