package cache

import app.types.CachedType

/** An entry of a type cache: the [type] it holds. */
class CacheEntry(val type: CachedType)
