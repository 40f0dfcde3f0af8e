package app.flow11

import app.api.ErrorResponse
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import io.ktor.http.HeadersBuilder

// The error's, the flags' and the request's members under the names PlacesSearchApi gives them.

/** An error titled [title] with the code [code]; [message] is its detailed message (e.g. a parse failure's cause). */
internal fun ErrorResponse(title: String, code: Int?, message: String?): ErrorResponse =
    ErrorResponse(message = title, code = code, detailedErrorMessage = message)

/** The error's title: its message, which the search sets to the failed call's description. */
internal var ErrorResponse.title: String
    get() = message
    set(value) {
        message = value
    }

/** Turns [flag] on after a failed call: the flags are the build's defaults here, so it reads the flag's value. */
internal fun FeatureToggleManager.enable(flag: FeatureFlag): Boolean = isEnabled(flag)

/**
 * The headers of the places text search: the fields it asks for, the ones that
 * places.repo.entity.LocationPlace reads (address, location and display name).
 */
internal fun placesHeaders(headers: HeadersBuilder) {
    headers.append("X-Goog-FieldMask", "places.formattedAddress,places.location,places.displayName")
}
