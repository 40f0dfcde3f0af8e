package app.flags

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.connectivity2.TypedCacheItem
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import wellbeing.WellbeingPurifier
import kotlin.reflect.KClass

// The cache's, the time's and the purifier's members under the names the pollen repository gives them.

/** The entry under [key] in the [mode] store, typed as [valueClass] ([CacheManager.get]). */
internal fun <T : Any> CacheManager.getCached(
    mode: StorageMode,
    key: String,
    valueClass: KClass<T>,
    forceCacheReload: Boolean,
): TypedCacheItem<T>? = get(mode, key, valueClass, forceCacheReload)

/** The instant as a java.time instant (its epoch seconds are read). */
internal val Instant.instant: java.time.Instant get() = toJavaInstant()

/** The purifier's device id: its appliance id. */
internal val WellbeingPurifier.deviceId: String get() = id

/** The environment the pollen endpoints are joined to: the backend's base address, the setting that AppConfig reads. */
internal val app.connectivity2.DatadogLogger.environment: app.connectivity2.AppConfig.Environment
    get() = app.connectivity2.AppConfig().environment

/** The environment's base address. */
internal fun app.connectivity2.AppConfig.Environment.baseUrl(): String = baseUrl

/** An error of the backend with the code [code]; [description] is its detailed message (e.g. a parse failure's cause). */
internal fun ErrorResponse(message: String, code: Int?, description: String?): app.api.ErrorResponse =
    app.api.ErrorResponse(message = message, code = code, detailedErrorMessage = description)

/** The server's message of the failed call ([app.auth.network.ApiException.getErrorMessage]). */
internal val app.auth.network.ApiException.description: String? get() = errorMessage
