/*
 * Wraps a LoginResponse so it can travel in an Android Parcel, using the Parceler runtime helpers.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to
 * the static write and read methods. Those two methods must visit the same fields in the same
 * order with the same encodings. Private fields are reached by name through InjectionUtil, both
 * those declared on LoginResponse and those declared on BaseServerResponse. The nested ModelState
 * is delegated to ModelStateClass$$Parcelable with the same identity map, so an instance met twice
 * in one pass is written once and later referred to by its id.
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

public class LoginResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.LoginResponse>
{

  /**
   * The wrapped response: the value passed to the constructor, or the object rebuilt by CREATOR;
   * getParcel returns it.
   */
  private com.galrivex.nzs.model.entities.response.LoginResponse response;

  /**
   * Keeps the reference as given, so a later writeToParcel serializes the object's field values at
   * write time, not at construction time.
   */
  public LoginResponse$$Parcelable(com.galrivex.nzs.model.entities.response.LoginResponse response$$2)
  {
    response = response$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // A new IdentityCollection per top-level write means ids start afresh for every parcel,
    // matching the fresh collection created on the read side in createFromParcel.
    write(response, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Stream layout: an int identity first, then, only for an instance not yet seen in this pass,
   * every field in the fixed order below. Static so that other wrappers can embed a LoginResponse
   * in their own stream with a shared identity map.
   */
  public static void write(com.galrivex.nzs.model.entities.response.LoginResponse response$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // The check below treats -1 as "not yet written in this pass"; any other value is the id
    // assigned earlier.
    int identity$$0 = identityMap$$0.getKey(response$$1);
    if (identity$$0 != -1) {
      // Repeat occurrence: only the id is written, and read turns it back into the instance
      // already built.
      parcel$$1.writeInt(identity$$0);
    } else {
      // The new id is assigned and written before any field, so a reference back to this object
      // from inside ModelState can be written as a bare id.
      parcel$$1.writeInt(identityMap$$0.put(response$$1));
      // Each string goes out in this exact order, and read consumes them in the same order with no
      // field tags. Swapping two lines on only one side silently shifts values; for example, if
      // Email and ResetKey were swapped only here, the reader's Email would receive the reset key.
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "Email"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "ResetKey"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "DateCreated"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "Token"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "CustomerNumber"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "Address4"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "PhoneNumberMobile"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "StockRoomCode"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "UserDevisionCode"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "Password"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "UserName"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "IndustryCode"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "ConfirmationCode"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "DeliverySequence"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "PaypalEmail"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "Address2"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "RepCode"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "Address3"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "InternalFlag"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "Address1"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "ActiveFlag"));
      // The boolean is stored as an int, 1 for true and 0 for false. The cast unboxes the value
      // that getField returns.
      parcel$$1.writeInt((Boolean)InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "IsGuestUser") ? 1 : 0);
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "ExistingAccount"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "PaypalUrl"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "NationalContractCode"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "PhoneNumber"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "NoOfEmployees"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "PostCode"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$1, "DateModified"));
      // Fields declared on BaseServerResponse follow LoginResponse's own fields. The lookups name
      // BaseServerResponse because the private fields are found on the class that declares them.
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$1, "status_code"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$1, "Message"));
      parcel$$1.writeInt((Boolean)InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$1, "success") ? 1 : 0);
      parcel$$1.writeInt((Boolean)InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$1, "isAPIError") ? 1 : 0);
      // ModelState is written inline at this point by its own wrapper, with the same flags and
      // identity map. Its bytes therefore sit between isAPIError and isTokenExpired in the stream.
      ModelStateClass$$Parcelable.write(InjectionUtil.getField(ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$1, "ModelState"), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeInt((Boolean)InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$1, "isTokenExpired") ? 1 : 0);
    }
  }

  @Override
  public int describeContents()
  {
    // Returns 0, meaning the parcel holds no file descriptors or other special objects.
    return 0;
  }

  @Override
  public com.galrivex.nzs.model.entities.response.LoginResponse getParcel()
  {
    return response;
  }

  /**
   * Mirrors write: it reads the identity first, then either returns an instance already rebuilt or
   * builds a new one from the fields that follow.
   */
  public static com.galrivex.nzs.model.entities.response.LoginResponse read(Parcel parcel$$2, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$2.readInt();
    // An id already in the map is a back-reference. If its slot is still only reserved, the object
    // it names has not been registered, so the method stops with an exception instead of returning
    // nothing.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // The same instance is returned, so object sharing in the written graph is kept after
      // reading.
      return (com.galrivex.nzs.model.entities.response.LoginResponse)identityMap$$1.get(identity$$1);
    }
    // A slot is reserved and the new, empty object is registered in it before any field is read. A
    // nested read that refers back to it then gets this partly filled instance instead of
    // recursing.
    int key$$0 = identityMap$$1.reserve();
    // This relies on LoginResponse having a no-argument constructor. The class declares no
    // constructor, so the default one is used.
    com.galrivex.nzs.model.entities.response.LoginResponse response$$0 = new com.galrivex.nzs.model.entities.response.LoginResponse();
    identityMap$$1.put(key$$0, response$$0);
    // Field values are set in exactly the order write emitted them. Any string written as null
    // comes back as null.
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "Email", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "ResetKey", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "DateCreated", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "Token", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "CustomerNumber", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "Address4", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "PhoneNumberMobile", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "StockRoomCode", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "UserDevisionCode", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "Password", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "UserName", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "IndustryCode", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "ConfirmationCode", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "DeliverySequence", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "PaypalEmail", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "Address2", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "RepCode", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "Address3", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "InternalFlag", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "Address1", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "ActiveFlag", parcel$$2.readString());
    // Only the value 1 reads as true, so the 1/0 encoding used by write round-trips exactly.
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "IsGuestUser", parcel$$2.readInt()==1);
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "ExistingAccount", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "PaypalUrl", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "NationalContractCode", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "PhoneNumber", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "NoOfEmployees", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "PostCode", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LoginResponse.class, response$$0, "DateModified", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$0, "status_code", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$0, "Message", parcel$$2.readString());
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$0, "success", parcel$$2.readInt()==1);
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$0, "isAPIError", parcel$$2.readInt()==1);
    // The nested ModelState consumes its own section of the stream at this point and shares the
    // identity map, so its back-references resolve against the same ids.
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$0, "ModelState", ModelStateClass$$Parcelable.read(parcel$$2, identityMap$$1));
    InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, response$$0, "isTokenExpired", parcel$$2.readInt()==1);
    // The finished object is also stored under the id read from the stream, which a later
    // back-reference with that id will find.
    identityMap$$1.put(identity$$1, response$$0);
    return response$$0;
  }

  /**
   * Android requires a static CREATOR field to rebuild this wrapper. It receives the stream that
   * writeToParcel produced.
   */
  public static final Parcelable.Creator<com.galrivex.nzs.model.entities.response.LoginResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.response.LoginResponse$$Parcelable>() {


    @Override
    public com.galrivex.nzs.model.entities.response.LoginResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A fresh IdentityCollection per top-level read keeps the ids in step with the single
      // collection the writer used for the same parcel.
      return new com.galrivex.nzs.model.entities.response.LoginResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.galrivex.nzs.model.entities.response.LoginResponse$$Parcelable[] newArray(int size) {
      // The array comes back with every element null, for the caller to fill.
      return new com.galrivex.nzs.model.entities.response.LoginResponse$$Parcelable[size];
    }
  };
}
