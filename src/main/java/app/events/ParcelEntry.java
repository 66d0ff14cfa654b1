// Used by ParcelableCreator: the entry its creator reads back from a Parcel.
package app.events;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelEntry implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator();

    public final Bundle values;

    public ParcelEntry(Parcel in) {
        // Reads with this class's loader so that Parcelable values inside the bundle can be
        // unmarshalled.
        this.values = in.readBundle(ParcelEntry.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must mirror the constructor: one bundle, written and read in the same order.
        out.writeBundle(this.values);
    }
}
