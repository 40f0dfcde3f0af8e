package time

import kotlinx.datetime.TimeZone

/** Time zones by the names the history screens give them. */
object TimeZoneValue {
    /** The phone's own time zone. */
    val CURRENT: TimeZone
        get() = TimeZone.currentSystemDefault()
}
