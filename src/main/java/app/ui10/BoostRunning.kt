package app.ui10

import app.coldstorage.FridgeCavity
import kotlin.time.Duration

/** Whether the cavity's boost is running: its time to the boost's end is set and above zero. */
fun FridgeCavity?.isBoostRunning(): Boolean {
    val timeToEnd = this?.boostModeTimeToEnd ?: return false
    return timeToEnd > Duration.ZERO
}
