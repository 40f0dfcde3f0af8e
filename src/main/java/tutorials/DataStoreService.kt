package tutorials

import app.connectivity2.CacheManager

/** The store of the tutorials' "already shown" marks: the app's key-value cache. */
class DataStoreService(
    val keyValueStore: CacheManager,
)
