package app.cooking.cache

import app.connectivity2.CacheManager

/**
 * The cooking cache's channel as the dependency graph holds it: built on the app's [cacheManager].
 * No caller reads a member of it yet.
 */
class ActionChannel(val cacheManager: CacheManager)
