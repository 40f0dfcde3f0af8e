package appliance.state

/**
 * Lookups of [LockState] (the remote-control state of an appliance) by the state text the
 * appliance reports.
 */
class LockStateCompanion {
    /** Case-insensitive; null, blank or unknown text gives None. */
    fun fromValue(value: String?): LockState =
        LockState.values().firstOrNull { it != LockState.None && it.state.equals(value, ignoreCase = true) }
            ?: LockState.None
}
