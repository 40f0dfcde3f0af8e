/*
 * Wraps a name-to-value capability map as one cacheable value.
 */
package app.cooking.cache

internal data class CachedProgramCapabilityValues(
    val values: Map<String, Any?>,
)
