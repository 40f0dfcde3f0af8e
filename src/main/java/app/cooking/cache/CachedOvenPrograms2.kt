package app.cooking.cache

import appliance.oven.NamedItem

/**
 * The programs of an oven cavity as the oven program repository caches them (beside
 * [CachedOvenPrograms], which holds the entity programs).
 */
data class CachedOvenPrograms2(
    val programs: List<NamedItem>,
)
