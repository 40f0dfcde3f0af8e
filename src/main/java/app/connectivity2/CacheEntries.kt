package app.connectivity2

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.datetime.Clock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/**
 * What the cache stores share about their entries: whether an entry is still valid, and the
 * serializer of a cached value's class.
 */
object CacheEntries {

    /**
     * An entry is valid while it is younger than [maxAge], its own time to live after the write
     * has not run out, and its time to live after the last access (or the write, when it was never
     * read) has not run out either.
     */
    fun isValid(info: CacheInfo, maxAge: Duration): Boolean {
        val now = Clock.System.now().epochSeconds
        if (!maxAge.isInfinite() && now - info.writeEpochSecs > maxAge.inWholeSeconds) return false
        val expireAfterWrite = info.expireAfterWriteSecs
        if (expireAfterWrite != null && now - info.writeEpochSecs > expireAfterWrite) return false
        val expireAfterAccess = info.expireAfterAccessSecs
        if (expireAfterAccess != null) {
            val lastUse = info.accessEpochSecs ?: info.writeEpochSecs
            if (now - lastUse > expireAfterAccess) return false
        }
        return true
    }

    /** The serializer of [valueClass], a class the serialization plugin made serializable. */
    @Suppress("UNCHECKED_CAST")
    fun serializerFor(valueClass: KClass<*>): KSerializer<Any> =
        (valueClass as KClass<Any>).serializer()
}
