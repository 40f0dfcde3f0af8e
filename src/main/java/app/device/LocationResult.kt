package app.device

import android.location.Location

/** Why the device's current location could not be read. */
enum class LocationErrorType {
    NO_CONTEXT,
    PERMISSION_NOT_GRANTED,
    PERMISSION_DENIED,
    NO_LOCATION_DATA,
    ACCESS_NOT_GRANTED,
}

/** The reasons a location request fails, under the name [LocationResolver] gives them. */
typealias PelrovoMode = LocationErrorType

/** The outcome of a request for the device's current location. */
sealed class LocationResult

/** The device's current [location]. */
data class LocationSuccess(val location: Location) : LocationResult()

/** No location, for the reason [type]. */
open class LocationErrorResult(open val type: LocationErrorType) : LocationResult() {
    val errorType: LocationErrorType get() = type

    override fun equals(other: Any?): Boolean =
        other is LocationErrorResult && other.javaClass == javaClass && other.type == type

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "LocationErrorResult(type=$type)"
}
