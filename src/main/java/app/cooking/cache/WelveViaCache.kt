package app.cooking.cache

/**
 * The assisted-cooking entry as the cache keeps it (WelveViaCacheSaver and WelveViaCacheLoader
 * store and read it under one key). No file names its members, so it has none.
 */
@kotlinx.serialization.Serializable
class WelveViaCache
