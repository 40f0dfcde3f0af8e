package app.cooking.cache

/**
 * The food sensor's position instruction as the cache keeps it (CalleTecPositionCacheSaver and
 * CalleTecPositionCacheLoader store and read it under one key). No file names its members, so it
 * has none.
 */
@kotlinx.serialization.Serializable
class CalleTecPosition
