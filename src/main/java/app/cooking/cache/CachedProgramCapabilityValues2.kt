package app.cooking.cache

import app.oven.entity.ProbeProgramBase

/**
 * The capability rules of each program of an oven cavity, by program name, as the oven program
 * repository caches them (beside [CachedProgramCapabilityValues]).
 */
data class CachedProgramCapabilityValues2(
    val values: Map<String, List<ProbeProgramBase>>,
)
