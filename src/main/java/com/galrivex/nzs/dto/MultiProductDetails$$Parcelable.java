/*
 * Wraps a MultiProductDetails so it can pass through an Android Parcel, reading and writing its
 * private fields by name through InjectionUtil rather than through its getters and setters. write
 * puts an identity key first and then, for an instance not seen before, its 21 strings and its
 * variant list in one fixed order; read takes back exactly that order and rebuilds the object. One
 * IdentityCollection is passed down into the ItmVariant writer and reader, so an instance reached
 * twice is stored in full once and then only by key. Any change to the field order in write must
 * be made the same way in read, or every later field is read from the wrong spot.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MultiProductDetails$$Parcelable implements Parcelable, ParcelWrapper<MultiProductDetails> {
  /**
   * The wrapped instance: writeToParcel serializes it, and getParcel hands it back after
   * unparceling.
   */
  private MultiProductDetails multiProductDetails$$0;

  /**
   * Android calls this to rebuild the wrapper. Each call starts a fresh IdentityCollection, so
   * identity keys only mean something inside one top-level parcel.
   */
  public static final Parcelable.Creator<MultiProductDetails$$Parcelable> CREATOR = new Creator<MultiProductDetails$$Parcelable>() {
    @Override
    public MultiProductDetails$$Parcelable createFromParcel(Parcel parcel) {
      return new MultiProductDetails$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public MultiProductDetails$$Parcelable[] newArray(int size) {
      return new MultiProductDetails$$Parcelable[size];
    }
  };

  public MultiProductDetails$$Parcelable(MultiProductDetails multiProductDetails) {
    multiProductDetails$$0 = multiProductDetails;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new collection per top-level write matches the fresh one in createFromParcel, so key
    // numbering on both sides starts from the same empty state.
    write(multiProductDetails$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The stream layout is an int key, then nine strings, then an int count with that many variant
   * records, then twelve more strings. A repeat of an object already in identityCollection takes
   * one int and no fields.
   */
  public static void write(MultiProductDetails multiProductDetails, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(multiProductDetails);
    if (identity != -1) {
      // Already written: only its identity key is stored
      parcel.writeInt(identity);
    } else {
      // put registers the instance and returns its new key. Writing that key lets the reader
      // register the rebuilt object under the same number.
      parcel.writeInt(identityCollection.put(multiProductDetails));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "RankIt"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "Group"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "Action"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "Description"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "ExtDesc"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "ImageSmall"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "KeyWords"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "Code"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "VideoUrl"));
      // A null list is written as count -1, so the reader can tell it apart from an empty list,
      // which is written as count 0. For example, two variants give 2 followed by two variant
      // records.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<ItmVariant>>(), MultiProductDetails.class, multiProductDetails, "Variants") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<ItmVariant>>(), MultiProductDetails.class, multiProductDetails, "Variants").size());
        for (ItmVariant variant : InjectionUtil.getField(new InjectionUtil.GenericType<List<ItmVariant>>(), MultiProductDetails.class, multiProductDetails, "Variants")) {
          // Passing the same identityCollection means a variant object that appears twice, here or
          // anywhere else in this parcel, is written in full only the first time.
          ItmVariant$$Parcelable.write(variant, parcel, flags, identityCollection);
        }
      }
      // These strings follow the variant records, so read must finish the list before it reads
      // them.
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "Uom"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "Type"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "RowNumber"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "QtyDesc"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "LeadTime"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "Price"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "UomDesc"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "IsVariant"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "VariantCount"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "SizeDesc"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "Spec"));
      parcel.writeString(InjectionUtil.getField(String.class, MultiProductDetails.class, multiProductDetails, "ImageLarge"));
    }
  }

  @Override
  public MultiProductDetails getParcel() {
    return multiProductDetails$$0;
  }

  /**
   * Returns an already rebuilt instance when the key is known. Otherwise it builds a new instance
   * and fills it in the same field order that write used.
   */
  public static MultiProductDetails read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known key that is still only reserved means the object is referred to while it is still
    // being built, so reading stops with an exception instead of returning a half-made object.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MultiProductDetails) identityCollection.get(identity);
    }
    // Register the instance before reading its fields so nested references resolve to it
    int key = identityCollection.reserve();
    // Needs MultiProductDetails to have a no-argument constructor; fields are then set directly by
    // name.
    MultiProductDetails multiProductDetails = new MultiProductDetails();
    identityCollection.put(key, multiProductDetails);
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "RankIt", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "Group", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "Action", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "Description", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "ExtDesc", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "ImageSmall", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "KeyWords", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "Code", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "VideoUrl", parcel.readString());
    // -1 (or any negative) gives a null list, 0 gives an empty list, and n reads n nested variant
    // records.
    int size = parcel.readInt();
    List<ItmVariant> variants;
    if (size < 0) {
      variants = null;
    } else {
      variants = new ArrayList<ItmVariant>(size);
      for (int i = 0; i < size; i++) {
        // Shares identityCollection so a variant key that repeats resolves to the same ItmVariant
        // object.
        ItmVariant variant = ItmVariant$$Parcelable.read(parcel, identityCollection);
        variants.add(variant);
      }
    }
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "Variants", variants);
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "Uom", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "Type", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "RowNumber", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "QtyDesc", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "LeadTime", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "Price", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "UomDesc", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "IsVariant", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "VariantCount", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "SizeDesc", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "Spec", parcel.readString());
    InjectionUtil.setField(MultiProductDetails.class, multiProductDetails, "ImageLarge", parcel.readString());
    // Also stores the instance under the key read from the parcel, which later back-references in
    // this parcel use.
    identityCollection.put(identity, multiProductDetails);
    return multiProductDetails;
  }

  @Override
  public int describeContents() {
    // 0 flags no special contents such as file descriptors in the written data.
    return 0;
  }
}
