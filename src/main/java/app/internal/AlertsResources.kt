package app.internal

import app.alerts.AlarmType
import app.device.DescribedLabel

/** The alert texts of a care appliance kind: whether an alarm has steps or tips (an interstitial) to show. */
interface AlertsResources {
    fun hasSteps(alarm: AlarmType): Boolean
}

/** The alarm a care appliance's status comes from: its [code] and the reported alert ([label], null when none). */
data class AlertSource(val code: AlarmType, val label: DescribedLabel?)
