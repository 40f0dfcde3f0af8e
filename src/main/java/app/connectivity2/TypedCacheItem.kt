package app.connectivity2

/** A cache lookup result whose value is typed; value is null when the entry expired or could not be read. */
data class TypedCacheItem<T>(val value: T?, val info: CacheInfo)
