package app.typecache

import app.types.CachedType
import app.types.TypeKey
import java.util.concurrent.ConcurrentHashMap

/** The types built so far, by what they were built from. */
object TypeCache {
    @JvmField
    val types: MutableMap<TypeKey, CachedType> = ConcurrentHashMap()
}
