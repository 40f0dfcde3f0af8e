package storage

/** The ways a food is packed for storage. */
enum class PackMethod {
    LET_BREATHE,
    AIR_TIGHT,
    FREEZER_SAFE,
}
