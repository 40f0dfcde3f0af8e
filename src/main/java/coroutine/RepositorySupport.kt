package coroutine

import app.api.ApiResponse
import app.appliance.model.ApplianceType
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlin.reflect.KClass
import kotlin.time.Duration

/** An API response whose data the appliance repository reads by casting. */
typealias RawApiResponse = ApiResponse<Any?>

/** The appliance type's name as the cloud gives it (its code). */
internal fun ApplianceType.typeName(): String = code

/** Stores [value] under [key] in the [mode] store as [valueClass], to expire [expireAfterWrite] after it is written. */
internal fun <T : Any> CacheManager.putCached(
    mode: StorageMode,
    key: String,
    value: T,
    valueClass: KClass<T>,
    expireAfterWrite: Duration,
): Boolean = putCache(mode, key, value, valueClass, expireAfterWrite)
