package storage

/** The units a storage time is given in. */
enum class Unit {
    DAYS,
    WEEKS,
    MONTHS,
}
