package app.ui11

import app.hob.HobZone
import app.mapping2.HobOverlayResolver

/** Checks and texts the hob screens share. */
object Caldatia {
    /** [value], which must be there ([message] says why when it is not). */
    @JvmStatic
    fun <T : Any> requireNonNull(value: T?, message: String): T = requireNotNull(value) { message }

    /** The timer text of [zone] (empty where it has no timer). */
    @JvmStatic
    fun zoneTimerText(adapter: HobOverlayResolver, zone: HobZone): String = adapter.timerLabel(zone)
}
