package core

/** The stores of the [app.connectivity2.CacheManager] (memory, persistent, secure ...), under the name some callers give them. */
typealias StorageType = app.connectivity2.StorageMode
