package app.appliance.hob

/**
 * The state of a hood filter linked to a hob: dirty or good, UNKNOWN while no hood is reported.
 */
enum class HobRelation {
    DIRTY,
    GOOD,
    UNKNOWN
}
