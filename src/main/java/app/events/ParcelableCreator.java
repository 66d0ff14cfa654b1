/*
 * Rebuilds a ParcelEntry from a Parcel and allocates ParcelEntry arrays of the requested size for
 * the Parcelable machinery.
 */
package app.events;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new ParcelEntry(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelEntry[size];
    }
}
