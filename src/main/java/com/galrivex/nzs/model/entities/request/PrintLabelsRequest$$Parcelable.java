/*
 * Carries a PrintLabelsRequest through an Android Parcel by copying its six private string fields
 * by reflection. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it
 * to the static write and read methods. Those methods also accept a collection shared with other
 * wrappers. write emits an identity int and then the fields in a fixed order, and read must
 * consume them in that same order.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrintLabelsRequest$$Parcelable implements Parcelable, ParcelWrapper<PrintLabelsRequest>
{

  private PrintLabelsRequest printLabelsRequest;

  public PrintLabelsRequest$$Parcelable(PrintLabelsRequest request)
  {
    printLabelsRequest = request;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(printLabelsRequest, parcel, flags, new IdentityCollection());
  }

  public static void write(PrintLabelsRequest request, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey returns -1 when this collection has not yet written the object. An object already
    // written is stored as its key alone, so an instance referenced twice is serialized only once.
    int identity = identityMap.getKey(request);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    } else
    {
      // put registers the object and returns its new key, which goes first so read can bind it.
      // The write order webId, itemCode, labelCount, userEmail, poNumber, userCode is the wire
      // format. Parcel.writeString accepts null, and readString gives that null back.
      parcel.writeInt(identityMap.put(request));
      parcel.writeString(InjectionUtil.getField(String.class, PrintLabelsRequest.class, request, "webId"));
      parcel.writeString(InjectionUtil.getField(String.class, PrintLabelsRequest.class, request, "itemCode"));
      parcel.writeString(InjectionUtil.getField(String.class, PrintLabelsRequest.class, request, "labelCount"));
      parcel.writeString(InjectionUtil.getField(String.class, PrintLabelsRequest.class, request, "userEmail"));
      parcel.writeString(InjectionUtil.getField(String.class, PrintLabelsRequest.class, request, "poNumber"));
      parcel.writeString(InjectionUtil.getField(String.class, PrintLabelsRequest.class, request, "userCode"));
    }
  }

  @Override
  public PrintLabelsRequest getParcel()
  {
    return printLabelsRequest;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Android looks up this public static field to rebuild the wrapper. Each createFromParcel uses a
   * new IdentityCollection, so identities match only within one parcel.
   */
  public static final Creator<PrintLabelsRequest$$Parcelable> CREATOR = new Creator<PrintLabelsRequest$$Parcelable>()
  {

    @Override
    public PrintLabelsRequest$$Parcelable createFromParcel(Parcel parcel)
    {
      return new PrintLabelsRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PrintLabelsRequest$$Parcelable[] newArray(int size)
    {
      return new PrintLabelsRequest$$Parcelable[size];
    }

  };

  public static PrintLabelsRequest read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // A known identity returns the instance already built, so identity 1 read twice gives the same
    // object both times. A reserved identity refers to an object still under construction, which
    // is a loop, so deserialization stops.
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PrintLabelsRequest) identityMap.get(identity);
    }
    // A slot is reserved and bound to the empty instance before any field is read. After every
    // field is set, the identity read from the parcel is bound to the same instance.
    int key = identityMap.reserve();
    PrintLabelsRequest request = new PrintLabelsRequest();
    identityMap.put(key, request);
    // Fields are read in the order write used; reading them in another order would put each string
    // into the wrong field.
    InjectionUtil.setField(PrintLabelsRequest.class, request, "webId", parcel.readString());
    InjectionUtil.setField(PrintLabelsRequest.class, request, "itemCode", parcel.readString());
    InjectionUtil.setField(PrintLabelsRequest.class, request, "labelCount", parcel.readString());
    InjectionUtil.setField(PrintLabelsRequest.class, request, "userEmail", parcel.readString());
    InjectionUtil.setField(PrintLabelsRequest.class, request, "poNumber", parcel.readString());
    InjectionUtil.setField(PrintLabelsRequest.class, request, "userCode", parcel.readString());
    identityMap.put(identity, request);
    return request;
  }

}
