/*
 * Pairs a non-null cached value with its cache metadata.
 */
package app.connectivity2

data class MemoryCache(val cache: Any, val info: CacheInfo)
