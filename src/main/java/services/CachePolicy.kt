package services

/** The CachePolicy values that its callers name, in the order of their names. */
enum class CachePolicy {
    PersistentForever,
}
