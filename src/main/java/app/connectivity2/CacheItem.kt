/*
 * Pairs a value read from a cache with that entry's metadata.
 */
package app.connectivity2

data class CacheItem(val value: Any?, val info: CacheInfo)
