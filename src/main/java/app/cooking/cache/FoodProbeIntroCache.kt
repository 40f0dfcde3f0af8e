package app.cooking.cache

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode

class FoodProbeIntroCache(
    val storage: CacheManager,
) {
    /**
     * Persistent storage keeps the counter across app restarts.
     */
    private val cacheType = StorageMode.Persistent

    /**
     * Returns 0 when nothing is stored yet, so a first read behaves like a zero count.
     */
    fun getIntroCounter(): Int {
        return storage.getCache<Int>(
            storage = cacheType,
            cacheKey = FOOD_PROBE_INTRO_COUNTER_CACHE_KEY,
            valueClass = Int::class
        )?.value ?: 0
    }

    /**
     * Counts one more intro display: stores the current counter plus one under the same key.
     */
    fun putIntroCounter() {
        storage.putCache(cacheType, FOOD_PROBE_INTRO_COUNTER_CACHE_KEY, getIntroCounter() + 1, Int::class)
    }

    companion object {
        private const val FOOD_PROBE_INTRO_COUNTER_CACHE_KEY = "food_probe_intro_counter_cache_key"
    }
}
