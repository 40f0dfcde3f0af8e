package app.cooking.cache

import app.oven.entity.ProbeProgramBase
import appliance.oven.CavityPosition
import appliance.oven.NamedItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The oven program repository's cache of each cavity's programs and their capability rules, in
 * memory (beside [OvenCavityCache]): the repository writes through the two
 * stores under their keys and reads back through [getCachedPrograms] and [getCachedCapabilities].
 */
class OvenCavityCache2(dispatcher: CoroutineDispatcher = Dispatchers.Default) {
    val availableProgramsCache = KeyedCacheStore<CachedOvenPrograms2>("oven_cavity_available_programs", dispatcher)

    val programCapabilityValuesCache =
        KeyedCacheStore<CachedProgramCapabilityValues2>("oven_cavity_program_capability_values", dispatcher)

    /** The cached programs of the cavity [cavityPosition] of the oven [ovenId]; null when none are cached. */
    fun getCachedPrograms(ovenId: String, cavityPosition: CavityPosition): List<NamedItem>? =
        availableProgramsCache.read(availableProgramsCache.keyOf(ovenId, cavityPosition))?.programs

    /** The cached capability rules of the cavity's programs, by program name; null when none are cached. */
    fun getCachedCapabilities(ovenId: String, cavityPosition: CavityPosition): Map<String, List<ProbeProgramBase>>? =
        programCapabilityValuesCache.read(programCapabilityValuesCache.keyOf(ovenId, cavityPosition))?.values
}
