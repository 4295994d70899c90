/*
 * Rebuilds a HeadlinesMessage from a Parcel through its Parcel constructor, and allocates message
 * arrays of the requested length with every slot null.
 */
package com.ixrelor.nonui;

import android.os.Parcel;
import android.os.Parcelable;

final class HeadlinesMessageCreator implements Parcelable.Creator
{
    public HeadlinesMessage createMessage(Parcel parcel)
    {
        return new HeadlinesMessage(parcel);
    }

    public HeadlinesMessage[] newMessageArray(int i)
    {
        return new HeadlinesMessage[i];
    }

    public Object createFromParcel(Parcel parcel)
    {
        return createMessage(parcel);
    }

    public Object[] newArray(int i)
    {
        return newMessageArray(i);
    }
}
