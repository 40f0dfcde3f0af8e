package Aq

import app.connectivity2.CacheManager

/**
 * The store of the appliances kept in the app's cache (app.di3.DefinitionFactory, its fallback
 * definition); the tree uses it only as that definition's result, over [cacheManager].
 */
class ApplianceCacheStore(val cacheManager: CacheManager)
