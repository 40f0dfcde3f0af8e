package cleaning

/**
 * The self-cleaning state of a robot cleaner's station as the robot reports it: whether the
 * dustbin is full, what the station is doing with the mop, the station action asked for, and
 * whether washing, drying and emptying run on their own. Null means not reported.
 */
data class SelfCleanState(
    val dustbinFull: Boolean? = null,
    val stationStatus: Spacing? = null,
    val selfClean: DesiredSelfClean? = null,
    val autoWashMop: Boolean? = null,
    val autoDryMop: Boolean? = null,
    val autoEmptyDustbin: Boolean? = null,
)
