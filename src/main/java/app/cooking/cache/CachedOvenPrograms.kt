/*
 * Wraps an oven program list as one cacheable value.
 */
package app.cooking.cache

import app.oven.entity.Program

internal data class CachedOvenPrograms(
    val programs: List<Program>,
)
