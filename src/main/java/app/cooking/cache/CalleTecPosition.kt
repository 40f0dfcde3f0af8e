package app.cooking.cache

/**
 * The food sensor's position instruction as the cache keeps it (CalleTecPositionCacheSaver and
 * CalleTecPositionCacheLoader store and read it under one key). No file names its members, so it
 * has none (CYCLE.md ruling 5).
 */
@kotlinx.serialization.Serializable
class CalleTecPosition
