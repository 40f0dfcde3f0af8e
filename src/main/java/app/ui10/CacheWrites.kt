package app.ui10

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlin.reflect.KClass
import kotlin.time.Duration

/** Cache writes under the name the deep link activity makes them: [CacheHelper.putCached] in its compiled form. */
object CacheWrites {
    /** Stores [value] under [key] in the [mode] store of [manager]; [defaults] is the compiled form's defaults mask. */
    @JvmStatic
    fun write(
        manager: CacheManager,
        mode: StorageMode,
        key: String,
        value: Any,
        type: KClass<*>,
        cacheLifeTime: Duration?,
        expireAfterAccess: Duration?,
        defaults: Int,
    ): Boolean = CacheHelper.putCached(manager, mode, key, value, type, cacheLifeTime, expireAfterAccess, defaults)
}
