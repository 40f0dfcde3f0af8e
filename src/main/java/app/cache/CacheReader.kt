/*
 * Holds the platform storage handed to it and declares no behaviour of its own.
 */
package app.cache

import app.platform.Storage

class CacheReader(
    val storage: Storage,
)
