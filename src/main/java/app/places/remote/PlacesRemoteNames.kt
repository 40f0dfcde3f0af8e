package app.places.remote

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.connectivity2.GzipDecoder
import io.ktor.client.HttpClient
import places.repo.entity.PlaceEntity
import places.repo.entity.Properties

// The client's, the response's and the entity's members under the names PlacesRemoteSource gives them.

/** The client without content negotiation, whose bodies are read as bytes ([AuthApiClient.pluginClient]). */
internal val AuthApiClient.plainClient: HttpClient get() = pluginClient

/** The decoder that turns an encoded body into text ([AuthApiClient.gzipDecoder]). */
internal val AuthApiClient.responseDecoder: GzipDecoder get() = gzipDecoder

/** The text of an encoded body. */
internal fun GzipDecoder.decode(bytes: ByteArray): String = decompress(bytes)

/** Reads [flag] again after a failed call (the result is the flag's value). */
internal fun FeatureToggleManager.refresh(flag: FeatureFlag): Boolean = isEnabled(flag)

/** The error's title: its message, which the source sets to the failed call's description. */
internal var ErrorResponse.title: String
    get() = message
    set(value) {
        message = value
    }

/** The HTTP status of the error ([ErrorResponse.code]). */
internal val ErrorResponse.status: Int? get() = code

/** The same response, with [isSuccess] as its outcome. */
internal fun <T> ApiResponse<T>.copy(isSuccess: Boolean): ApiResponse<T> = ApiResponse(errorResponse, data, isSuccess)

/** The place's properties (its id, owner, name and description). */
internal val PlaceEntity.info: Properties get() = properties

/** The place's id ([Properties.placeID]). */
internal val Properties.id: String get() = placeID
