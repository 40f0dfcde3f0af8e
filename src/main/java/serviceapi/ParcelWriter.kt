package serviceapi

import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

/** Writes values into a parcel the way the service reads them back. */
object ParcelWriter {
    /** A marker (1 present, 0 absent), then the object itself. */
    @JvmStatic
    fun writeTypedObject(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }

    @JvmStatic
    fun writeStrongBinder(parcel: Parcel, value: IInterface?) {
        parcel.writeStrongBinder(value?.asBinder())
    }
}
