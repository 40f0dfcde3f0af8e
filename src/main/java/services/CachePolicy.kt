package services

/** The CachePolicy values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class CachePolicy {
    PersistentForever,
}
