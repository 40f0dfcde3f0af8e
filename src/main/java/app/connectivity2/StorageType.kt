package app.connectivity2

/** The stores of the [CacheManager] (memory, persistent, secure ...), under the name some callers give them. */
typealias StorageType = StorageMode
