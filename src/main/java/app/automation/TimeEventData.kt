package app.automation

/**
 * The data of a routine's time event: the [time] of day it fires at, the day of a one-time event
 * ([timeOfDay], an ISO date), the week days of a repeating one ([timeGroups]) and whether it
 * repeats ([routineType]). a, b, c and d are the same values under the short names that
 * hand-compiled screens read.
 */
data class TimeEventData(
    @JvmField val time: String?,
    @JvmField val timeOfDay: String?,
    @JvmField val timeGroups: TimeGroups?,
    @JvmField val routineType: RoutineType?
) : CommandMarker {
    val a: String? get() = time
    val b: String? get() = timeOfDay
    val c: TimeGroups? get() = timeGroups
    val d: RoutineType? get() = routineType
}

/** The week days a repeating time event fires on ([days], as the routine's day names); a is the same list. */
data class TimeGroups(@JvmField val days: List<String>) {
    val a: List<String> get() = days
}
