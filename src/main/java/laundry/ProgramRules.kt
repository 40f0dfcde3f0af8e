package laundry

import app.alerts.AlarmType
import app.alerts.AlertEntry
import app.device.DescribedLabel

/**
 * The alerts a laundry or dishwasher care model passes on (app/laundry2/ProgramFactory.kt filters
 * the reported alert list with [alertCodes]). No file gives the set, so it holds every alarm the
 * app knows, all but UNKNOWN.
 */
object ProgramRules {

    val alertCodes: Lazy<Set<AlarmType>> = lazy {
        AlarmType.entries.filter { it != AlarmType.UNKNOWN }.toSet()
    }

    /** The alarm of one reported alert: an [AlertEntry]'s type, or the alarm a [DescribedLabel]'s value names. */
    fun codeOf(alert: Any?): AlarmType? = when (alert) {
        is AlertEntry -> alert.alarmType
        is DescribedLabel -> AlarmType.from(alert.value)
        else -> null
    }
}
