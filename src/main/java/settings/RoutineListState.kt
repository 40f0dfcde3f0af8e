/*
 * Writes and reads a two-field safe parcel. writeToParcel puts field 1 (a boolean) and field 2 (a
 * string, left out when null) inside an object header. CREATOR walks the fields back by their ids
 * up to the end the header records. The ids written and the ids read must stay the same on both
 * sides.
 */
package settings

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * A safe-parcelable pair: whether UWB is supported ([isUwbSupported], field 1) and its [details]
 * (field 2), read as app.session.ModelCreator reads kind 19.
 */
class RoutineListState(
    @JvmField val isUwbSupported: Boolean,
    @JvmField val details: String?,
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBoolean(dest, 1, isUwbSupported)
        // A null string is left out, as the writer does for null without writeNull.
        details?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        // Fills in the length from start, which validateObjectHeader later turns into the object's
        // end position.
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutineListState> = object : Parcelable.Creator<RoutineListState> {
            override fun createFromParcel(parcel: Parcel): RoutineListState {
                // The returned end bounds the loop, so the reader stops at this object even if the
                // parcel holds more data after it.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // These defaults hold when a field is absent: a null details was never written, so
                // it reads back as null.
                var isUwbSupported = false
                var details: String? = null
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    // Unknown ids are skipped, so a parcel that carries extra fields still reads.
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> isUwbSupported = SafeParcelReader.readBoolean(parcel, header)
                        2 -> details = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // Checks that reading stopped exactly at the object's end.
                SafeParcelReader.ensureAtEnd(parcel, end)
                return RoutineListState(isUwbSupported, details)
            }

            override fun newArray(size: Int): Array<RoutineListState?> = arrayOfNulls(size)
        }
    }
}
