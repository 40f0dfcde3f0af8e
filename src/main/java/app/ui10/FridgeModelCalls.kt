package app.ui10

import app.appliance.model.CalneTec
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlin.reflect.KClass

// Calls of the fridge's helpers in the form the fridge middleware's handlers make them.

/** Whether the model is a freestanding multidoor fridge ([CalneTec.isFreestandingMultidoor]). */
fun isFreestandingMultidoor(calneTec: CalneTec?): Boolean = calneTec.isFreestandingMultidoor()

/** Stores [value] under [key] in the [storageMode] store of [cacheManager] as [valueClass], with no expiry. */
fun putCached(cacheManager: CacheManager, storageMode: StorageMode, key: String, value: Any, valueClass: KClass<*>): Boolean =
    cacheManager.putCache(storageMode, key, value, valueClass)
