/*
 * Base for parcelables that hold no file descriptors, so describeContents reports 0.
 */
package app.parcel2;

public abstract class NoContentParcelable implements ParcelableContract {
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
