/*
 * Parcelable contract that declares a non-null string constant named NULL.
 */
package app.parcel2;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface ParcelableContract extends Parcelable {
    @NonNull
    public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
