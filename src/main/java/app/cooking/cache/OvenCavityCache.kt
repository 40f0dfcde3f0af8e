/*
 * Keeps two in-memory caches per appliance and cavity position, one for available oven programs
 * and one for program capability values. Both stores share the injected CacheManager and main
 * dispatcher. Each getter loads from its own store and unwraps the wrapper class, returning null
 * when nothing is cached.
 */
package app.cooking.cache

import app.cache.CacheStore
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.oven.entity.Program
import appliance.oven.CavityPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class OvenCavityCache(
    storage: CacheManager,
    mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main.immediate,
) {

    internal val programCapabilityValuesCache = CacheStore(
        storage = storage,
        storageMode = StorageMode.Memory,
        cacheKeyBase = "oven_cavity_program_capability_values",
        valueClass = CachedProgramCapabilityValues::class,
        mainDispatcher = mainDispatcher,
    )

    internal val availableProgramsCache = CacheStore(
        storage = storage,
        storageMode = StorageMode.Memory,
        cacheKeyBase = "oven_cavity_available_programs",
        valueClass = CachedOvenPrograms::class,
        mainDispatcher = mainDispatcher,
    )

    suspend fun getAvailablePrograms(
        applianceId: String,
        cavityPosition: CavityPosition,
    ): List<Program>? {
        // Null when the store has no entry for this appliance and cavity, otherwise the wrapped
        // list.
        return availableProgramsCache.load(applianceId, cavityPosition)?.programs
    }

    suspend fun getProgramCapabilityValues(
        applianceId: String,
        cavityPosition: CavityPosition,
    ): Map<String, Any?>? {
        return programCapabilityValuesCache.load(applianceId, cavityPosition)?.values
    }
}
