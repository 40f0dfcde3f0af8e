package app.screens2

import app.brightness.FanLevel
import app.hob.ApplianceData
import app.hob.HobZone
import app.mapping2.HobOverlayResolver

/** A zone's alert: ringing when its timer has run out. */
class ZoneAlert(private val ringing: Boolean) {
    fun isRinging(): Boolean = ringing
}

/** What a zone's pot sensor reports: whether a pot is on the zone. */
class ZoneSensor(val isDetected: Boolean)

val HobZone.alert: ZoneAlert
    get() = ZoneAlert(isTimerExpired())

/** A zone is alerting while its alert rings. */
val HobZone.isAlerting: Boolean
    get() = isTimerExpired()

/** The zone the user works on: the one heating. */
val HobZone.isSelected: Boolean
    get() = isActive

/** Whether the zone is still hot (the hob reports no residual heat per zone here: while it heats). */
val HobZone.isHot: Boolean
    get() = isActive && level > 0

val HobZone.sensor: ZoneSensor
    get() = ZoneSensor(!isEmpty && isActive)

/** The icon of a fan level. */
fun FanLevel.iconKey(): String = when (this) {
    FanLevel.OFF, FanLevel.UNKNOWN -> "iconFan"
    FanLevel.AUTOMATIC, FanLevel.DRYING_CYCLE -> "hob_fan_level_auto"
    else -> "hob_fan_level_" + name.lowercase()
}

/** Finds the icon of the fan level a hob asks of its hood. */
object FanLevelResolver {
    /** The icon key of the hob's fan level; empty while the fan does not run (the caller then picks one). */
    fun resolveFanLevelKey(applianceData: ApplianceData): String {
        val options = applianceData.programOptions
        return if (options.isRunning) options.speed.iconKey() else ""
    }
}

val HobOverlayResolver.fanLevelResolver: FanLevelResolver
    get() = FanLevelResolver
