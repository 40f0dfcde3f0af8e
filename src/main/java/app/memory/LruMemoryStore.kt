package app.memory

import app.connectivity2.CacheEntries
import app.connectivity2.CacheInfo
import app.connectivity2.CacheItem
import app.connectivity2.MemoryCache
import app.connectivity2.TimerRepository
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.datetime.Clock

/**
 * The in-memory cache store: values are kept as they are (not serialized), at most [capacity] of
 * them; storing one more drops the least recently used entry.
 */
class LruMemoryStore(val capacity: Int) : TimerRepository {
    private val entries = object : LinkedHashMap<String, MemoryCache>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, MemoryCache>?): Boolean =
            size > capacity
    }

    /** How long an entry is kept at most when no limit is given. */
    var maxAge: Duration = Duration.INFINITE

    @Synchronized
    override fun scheduleTimer(
        id: String,
        value: Any,
        classifier: KClass<*>,
        firstDuration: Any?,
        secondDuration: Any?,
    ): Boolean {
        val firstDuration = firstDuration as Duration?
        val secondDuration = secondDuration as Duration?
        val qualifiedName = classifier.qualifiedName ?: return false
        val info = CacheInfo(
            qualifiedName,
            Clock.System.now().epochSeconds,
            firstDuration?.toLong(DurationUnit.SECONDS),
            null,
            secondDuration?.toLong(DurationUnit.SECONDS),
        )
        entries[id] = MemoryCache(value, info)
        return true
    }

    @Synchronized
    override fun removeTimer(id: String) {
        entries.remove(id)
    }

    /** The entry stored under [id]; an expired one is dropped and answered with a null value. */
    @Synchronized
    override fun createTimer(id: String, classifier: KClass<*>, flag: Boolean): CacheItem? {
        val entry = entries[id] ?: return null
        if (!CacheEntries.isValid(entry.info, maxAge)) {
            entries.remove(id)
            return CacheItem(null, entry.info)
        }
        if (flag) {
            entries.remove(id)
        } else if (entry.info.expireAfterAccessSecs != null) {
            entries[id] = entry.copy(info = entry.info.copyWithAccessEpochSecs(Clock.System.now().epochSeconds))
        }
        return CacheItem(entry.cache, entry.info)
    }

    @Synchronized
    override fun cancelAll() {
        entries.clear()
    }

    /** Drops every expired entry, then the oldest ones beyond [maxSize] (the capacity by default). */
    @Synchronized
    fun cleanUp(maxSize: Int?, maxAge: Duration?) {
        val age = maxAge ?: this.maxAge
        entries.entries.removeAll { !CacheEntries.isValid(it.value.info, age) }
        val limit = maxSize ?: capacity
        while (entries.size > limit) {
            entries.remove(entries.keys.first())
        }
    }
}
