/*
 * Moves a PrintLabelsResponse through an Android Parcel for Parceler, writing Status and
 * StatusText and then the inherited BaseServerResponse fields through name-based reflection. write
 * and read share an IdentityCollection, so a response met twice in one pass is stored once and
 * then referenced by key, and read must take values in the order write puts them.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrintLabelsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<PrintLabelsResponse>
{

  private PrintLabelsResponse printLabelsResponse$$0;
  /**
   * Each unpack starts with an empty identity map, so keys never carry over between parcels.
   */
  public final static Parcelable.Creator<PrintLabelsResponse$$Parcelable>CREATOR = new Creator<PrintLabelsResponse$$Parcelable>() {


    @Override
    public PrintLabelsResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new PrintLabelsResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PrintLabelsResponse$$Parcelable[] newArray(int size) {
      return new PrintLabelsResponse$$Parcelable[size] ;
    }

  }
  ;

  public PrintLabelsResponse$$Parcelable(PrintLabelsResponse printLabelsResponse$$2) {
    printLabelsResponse$$0 = printLabelsResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(printLabelsResponse$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(PrintLabelsResponse printLabelsResponse$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$0) {
    // -1 means not yet written in this pass; a known key is written alone as a back reference.
    int identity$$0 = identityMap$$0 .getKey(printLabelsResponse$$1);
    if ((identity$$0 != -1)) {
      parcel$$3 .writeInt(identity$$0);
    } else {
      // The key comes first so read can register the instance before its fields; then two subclass
      // strings, two base strings, two booleans as 1 or 0, the model state through its own writer,
      // and the token flag.
      parcel$$3 .writeInt(identityMap$$0 .put(printLabelsResponse$$1));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PrintLabelsResponse.class, printLabelsResponse$$1, "Status"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, PrintLabelsResponse.class, printLabelsResponse$$1, "StatusText"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, printLabelsResponse$$1, "status_code"));
      parcel$$3 .writeString(InjectionUtil.getField(String.class, BaseServerResponse.class, printLabelsResponse$$1, "Message"));
      parcel$$3 .writeInt(((InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, printLabelsResponse$$1, "success"))? 1 : 0));
      parcel$$3 .writeInt(((InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, printLabelsResponse$$1, "isAPIError"))? 1 : 0));
      // The model state shares the identity map, so a ModelStateClass instance already written in
      // this pass is stored as a key only.
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, printLabelsResponse$$1, "ModelState"), parcel$$3, flags, identityMap$$0);
      parcel$$3 .writeInt(((InjectionUtil.getField(Boolean.TYPE, BaseServerResponse.class, printLabelsResponse$$1, "isTokenExpired"))? 1 : 0));
    }
  }

  @Override
  public PrintLabelsResponse getParcel() {
    return printLabelsResponse$$0;
  }

  public static PrintLabelsResponse read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
    int identity$$3 = parcel$$4 .readInt();
    // A known key returns the earlier instance, unless the key is still reserved because that
    // object is mid-construction, in which case the loop cannot be resolved and an exception is
    // thrown.
    if (identityMap$$2 .containsKey(identity$$3)) {
      if (identityMap$$2 .isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((PrintLabelsResponse) identityMap$$2 .get(identity$$3));
    }
    // Reserves a key and stores the empty instance before reading fields; this needs
    // PrintLabelsResponse's no-argument constructor.
    int key$$2 = identityMap$$2 .reserve();
    PrintLabelsResponse printLabelsResponse$$3 = new PrintLabelsResponse();
    identityMap$$2 .put(key$$2, printLabelsResponse$$3);
    InjectionUtil.setField(PrintLabelsResponse.class, printLabelsResponse$$3, "Status", parcel$$4 .readString());
    InjectionUtil.setField(PrintLabelsResponse.class, printLabelsResponse$$3, "StatusText", parcel$$4 .readString());
    InjectionUtil.setField(BaseServerResponse.class, printLabelsResponse$$3, "status_code", parcel$$4 .readString());
    InjectionUtil.setField(BaseServerResponse.class, printLabelsResponse$$3, "Message", parcel$$4 .readString());
    // Only a stored 1 yields true; for example the 0 written for a false success flag reads back
    // as false.
    boolean boolean$$2 = (parcel$$4 .readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, printLabelsResponse$$3, "success", boolean$$2);
    boolean boolean$$4 = (parcel$$4 .readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, printLabelsResponse$$3, "isAPIError", boolean$$4);
    InjectionUtil.setField(BaseServerResponse.class, printLabelsResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$4, identityMap$$2));
    boolean boolean$$6 = (parcel$$4 .readInt() == 1);
    InjectionUtil.setField(BaseServerResponse.class, printLabelsResponse$$3, "isTokenExpired", boolean$$6);
    // Maps the identity from the stream to the finished response for later back references.
    identityMap$$2 .put(identity$$3, printLabelsResponse$$3);
    return printLabelsResponse$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
