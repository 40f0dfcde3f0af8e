/*
 * Lets one nullable string travel in a Bundle: writeToParcel writes it and CREATOR reads it back.
 */
package parcels

import android.os.Parcel
import android.os.Parcelable

/** An item handed between screens in a bundle: its [value]. */
class ParcelItem(val value: String?) : Parcelable {
    /**
     * Zero means the item holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ParcelItem> {
        override fun createFromParcel(source: Parcel): ParcelItem = ParcelItem(source.readString())

        override fun newArray(size: Int): Array<ParcelItem?> = arrayOfNulls(size)
    }
}
