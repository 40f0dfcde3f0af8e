package app.appliance.capability

/**
 * A capability whose value is picked from a range of durations, e.g. a delayed start or end.
 */
interface ApplianceSelectOption {
    /** The selectable durations, in seconds, as a progression from the first to the last step. */
    fun durations(): IntProgression
}
