/*
 * Moves a FeaturedItemResponse through an Android Parcel using Parceler. The wrapper holds one
 * instance, and writeToParcel and CREATOR hand off to the static write and read methods. Those
 * methods walk every field by reflection in one fixed order. write emits an identity key and then,
 * for an object not yet written, the slides, NextIndex, featured products and the inherited status
 * fields; read consumes exactly that sequence. Nested slides, products and ModelState go through
 * their own wrappers while sharing one IdentityCollection, so an object met twice in the graph is
 * written once and restored as the same instance.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.FeaturedProduct;
import com.galrivex.nzs.dto.FeaturedProduct$$Parcelable;
import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;
import com.galrivex.nzs.dto.Slide;
import com.galrivex.nzs.dto.Slide$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class FeaturedItemResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.FeaturedItemResponse>
{

  /**
   * The instance this wrapper carries; it is set only by the constructor and handed back unchanged
   * by getParcel.
   */
  private com.galrivex.nzs.model.entities.response.FeaturedItemResponse featuredItemResponse$$0;

  public FeaturedItemResponse$$Parcelable(com.galrivex.nzs.model.entities.response.FeaturedItemResponse featuredItemResponse$$2) {
    featuredItemResponse$$0 = featuredItemResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so keys begin from the same starting
    // point that createFromParcel uses when reading.
    write(featuredItemResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Nested writers receive the same identity collection, so shared objects anywhere in the tree
   * are tracked together during one write.
   */
  public static void write(com.galrivex.nzs.model.entities.response.FeaturedItemResponse featuredItemResponse$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection identity$$0) {
    // A key other than -1 means this object was already written in this pass. Only its key is
    // emitted, and the reader returns the earlier instance instead of reading fields again.
    int identity$$1 = identity$$0 .getKey(featuredItemResponse$$2);
    if (identity$$1 != -1) {
      parcel$$0 .writeInt(identity$$1);
    } else {
      // On first sighting the object is registered and its new key is written before any field,
      // because read takes the key first.
      identity$$1 = identity$$0 .put(featuredItemResponse$$2);
      parcel$$0 .writeInt(identity$$1);
      // A null list is marked by a count of -1, while an empty list writes 0, so the reader can
      // tell the two apart.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Slide>>(), com.galrivex.nzs.model.entities.response.FeaturedItemResponse.class, featuredItemResponse$$2, "Slides") == null) {
        parcel$$0 .writeInt(-1);
      } else {
        // The count comes first, then each element; for example, two slides give 2 followed by two
        // slide records. read uses this count to know how many records to consume.
        parcel$$0 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Slide>>(), com.galrivex.nzs.model.entities.response.FeaturedItemResponse.class, featuredItemResponse$$2, "Slides").size());
        for (Slide slide$$16 : InjectionUtil.getField(new InjectionUtil.GenericType<List<Slide>>(), com.galrivex.nzs.model.entities.response.FeaturedItemResponse.class, featuredItemResponse$$2, "Slides")) {
          Slide$$Parcelable.write(slide$$16, parcel$$0, flags, identity$$0);
        }
      }
      // NextIndex sits between the two lists. The field order here must stay identical to the
      // setField order in read, or every later value is misread.
      parcel$$0 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.FeaturedItemResponse.class, featuredItemResponse$$2, "NextIndex"));
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<FeaturedProduct>>(), com.galrivex.nzs.model.entities.response.FeaturedItemResponse.class, featuredItemResponse$$2, "FeaturedProducts") == null) {
        parcel$$0 .writeInt(-1);
      } else {
        parcel$$0 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<FeaturedProduct>>(), com.galrivex.nzs.model.entities.response.FeaturedItemResponse.class, featuredItemResponse$$2, "FeaturedProducts").size());
        for (FeaturedProduct featuredProduct$$2 : InjectionUtil.getField(new InjectionUtil.GenericType<List<FeaturedProduct>>(), com.galrivex.nzs.model.entities.response.FeaturedItemResponse.class, featuredItemResponse$$2, "FeaturedProducts")) {
          FeaturedProduct$$Parcelable.write(featuredProduct$$2, parcel$$0, flags, identity$$0);
        }
      }
      // The inherited status fields are looked up on BaseServerResponse, the class passed here as
      // the one that declares them.
      parcel$$0 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, featuredItemResponse$$2, "status_code"));
      parcel$$0 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, featuredItemResponse$$2, "Message"));
      // Booleans travel as 1 or 0, and read turns them back by comparing with 1.
      parcel$$0 .writeInt(((Boolean)InjectionUtil.getField(Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, featuredItemResponse$$2, "success")).booleanValue()?1:0);
      parcel$$0 .writeInt(((Boolean)InjectionUtil.getField(Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, featuredItemResponse$$2, "isAPIError")).booleanValue()?1:0);
      // ModelState is handed to its own wrapper with the shared identity collection, which writes
      // that object's identity key itself.
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, featuredItemResponse$$2, "ModelState"), parcel$$0, flags, identity$$0);
      parcel$$0 .writeInt(InjectionUtil.getField(Boolean.TYPE, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, featuredItemResponse$$2, "isTokenExpired")?1:0);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special objects are written, so the content mask is 0.
    return 0;
  }

  @Override
  public com.galrivex.nzs.model.entities.response.FeaturedItemResponse getParcel() {
    return featuredItemResponse$$0;
  }

  /**
   * Rebuilds a response by consuming values in the exact order write produced them, sharing
   * identity state with the nested readers.
   */
  public static com.galrivex.nzs.model.entities.response.FeaturedItemResponse read(android.os.Parcel parcel$$1, org.parceler.IdentityCollection identity$$2) {
    com.galrivex.nzs.model.entities.response.FeaturedItemResponse featuredItemResponse$$1;
    int identity$$3 = parcel$$1 .readInt();
    // A known key means this object was already read earlier in the parcel. A key that is still
    // only reserved means the object is mid-construction and cannot be returned, so reading stops
    // with an exception.
    if (identity$$2 .containsKey(identity$$3)) {
      if (identity$$2 .isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.galrivex.nzs.model.entities.response.FeaturedItemResponse) identity$$2 .get(identity$$3));
    } else {
      // A slot is reserved and the empty instance stored before any field is read. Nested records
      // that point back to this response then resolve to it instead of looping.
      int reservation = identity$$2 .reserve();
      featuredItemResponse$$1 = new com.galrivex.nzs.model.entities.response.FeaturedItemResponse();
      identity$$2 .put(reservation, featuredItemResponse$$1);
      List<Slide> list$$2;
      int int$$0 = parcel$$1 .readInt();
      // A negative count restores null, the -1 that write emits for a missing list, while 0 yields
      // an empty list.
      if (int$$0 < 0) {
        list$$2 = null;
      } else {
        // The list is sized to the count read, then filled by reading that many slide records in
        // sequence.
        list$$2 = new ArrayList<Slide>(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
          Slide slide$$19;
          Slide slide$$18 = Slide$$Parcelable.read(parcel$$1, identity$$2);
          slide$$19 = slide$$18;
          list$$2 .add(slide$$19);
        }
      }
      // Fields are set by name, so renaming a field in the entity breaks this read at run time
      // without a compile error.
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.FeaturedItemResponse.class, featuredItemResponse$$1, "Slides", list$$2);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.FeaturedItemResponse.class, featuredItemResponse$$1, "NextIndex", parcel$$1 .readString());
      List<FeaturedProduct> list$$3;
      int int$$2 = parcel$$1 .readInt();
      if (int$$2 < 0) {
        list$$3 = null;
      } else {
        list$$3 = new ArrayList<FeaturedProduct>(int$$2);
        for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
          FeaturedProduct featuredProduct$$4;
          FeaturedProduct featuredProduct$$3 = FeaturedProduct$$Parcelable.read(parcel$$1, identity$$2);
          featuredProduct$$4 = featuredProduct$$3;
          list$$3 .add(featuredProduct$$4);
        }
      }
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.FeaturedItemResponse.class, featuredItemResponse$$1, "FeaturedProducts", list$$3);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, featuredItemResponse$$1, "status_code", parcel$$1 .readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, featuredItemResponse$$1, "Message", parcel$$1 .readString());
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, featuredItemResponse$$1, "success", parcel$$1 .readInt()==1);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, featuredItemResponse$$1, "isAPIError", parcel$$1 .readInt()==1);
      ModelStateClass modelStateClass$$1;
      ModelStateClass modelStateClass$$0 = ModelStateClass$$Parcelable.read(parcel$$1, identity$$2);
      modelStateClass$$1 = modelStateClass$$0;
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, featuredItemResponse$$1, "ModelState", modelStateClass$$1);
      InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, featuredItemResponse$$1, "isTokenExpired", parcel$$1 .readInt()==1);
      // The finished object is stored under the key read from the parcel, so later references with
      // that key return it.
      identity$$2 .put(identity$$3, featuredItemResponse$$1);
    }
    return featuredItemResponse$$1;
  }

  /**
   * Android rebuilds the wrapper through this static CREATOR; each call starts a fresh
   * IdentityCollection, matching writeToParcel.
   */
  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.response.FeaturedItemResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.response.FeaturedItemResponse$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.response.FeaturedItemResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.galrivex.nzs.model.entities.response.FeaturedItemResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.model.entities.response.FeaturedItemResponse$$Parcelable[] newArray(int size) {
      // Returns an array of nulls of the requested size for the framework to fill.
      return new com.galrivex.nzs.model.entities.response.FeaturedItemResponse$$Parcelable[size];
    }

  }
  ;
}
