package app.screens2

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * Reads the tagged-field ("safe parcel") layout that the model creators use: an object header that
 * gives the end position of the block, then fields whose header int carries the field id and size.
 * Hands on to Play services' SafeParcelReader.
 */
object ParcelUtils {
  /** Reads the object header and returns the absolute end position of the object's block. */
  @JvmStatic fun readHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

  @JvmStatic fun readInt(parcel: Parcel, field: Int): Int = SafeParcelReader.readInt(parcel, field)

  @JvmStatic fun readBoolean(parcel: Parcel, field: Int): Boolean =
    SafeParcelReader.readBoolean(parcel, field)

  @JvmStatic fun readString(parcel: Parcel, field: Int): String? =
    SafeParcelReader.createString(parcel, field)

  @JvmStatic fun readStringList(parcel: Parcel, field: Int): ArrayList<String>? =
    SafeParcelReader.createStringList(parcel, field)

  @JvmStatic fun readByteArray(parcel: Parcel, field: Int): ByteArray? =
    SafeParcelReader.createByteArray(parcel, field)

  @JvmStatic fun <T : Parcelable> readParcelable(
    parcel: Parcel,
    field: Int,
    creator: Parcelable.Creator<T>,
  ): T? = SafeParcelReader.createParcelable(parcel, field, creator)

  /** Skips a field whose id the reader does not know, using the size in its header. */
  @JvmStatic fun skipField(parcel: Parcel, field: Int) = SafeParcelReader.skipUnknownField(parcel, field)

  /** Checks that reading stopped exactly at the end position of the object's block. */
  @JvmStatic fun checkEnd(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)
}
