package app.model

/** What a hob controls besides its zones: a connected hood's fan, its zones only, or nothing. */
enum class HobTarget {
    FAN,
    ZONE,
    NONE,
}
