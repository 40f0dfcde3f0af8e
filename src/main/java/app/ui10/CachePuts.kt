package app.ui10

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlin.reflect.KClass

/** Stores the text [value] under [key] in the [mode] cache; a null value removes the entry. */
fun CacheManager.putStringOrNull(mode: StorageMode, key: String, value: String?, valueClass: KClass<String>) {
    if (value == null) {
        removeFromCache(mode, key)
    } else {
        putCached(mode, key, value, valueClass)
    }
}
