package app.appliance6

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ConnectionState
import app.capabilities2.ModeCapabilities
import app.capabilities2.WellbeingAc
import app.dalvolia.model.ApplianceErrorDetails
import app.dalvolia.model.ErrorState
import app.state.SleepSetting
import app.state.TimerSetting
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import remote.FanSpeed
import settings.OnOffState
import wellbeing.AlertState
import wellbeing.RunState
import wellbeing.RunState2
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.UpdateConnectionState

// The air conditioner's readings in the names ApplianceHub.buildStatusState reads them by
// (WellbeingAc keeps them under other names and shapes).

/** The id of the air conditioner. */
internal val WellbeingAc.applianceId: String
    get() = id

/**
 * The card's connection state: Updating while the appliance updates, Error when it is connected
 * and reports errors, Normal when it is connected without errors, else Unknown.
 */
internal val WellbeingAc.connectionStatus: UpdateConnectionState
    get() = when (connectionState) {
        ConnectionState.Updating -> UpdateConnectionState.Updating
        ConnectionState.Connected -> if (hasErrors) UpdateConnectionState.Error else UpdateConnectionState.Normal
        else -> UpdateConnectionState.Unknown
    }

/** Whether auto heat is on (the same as the property). */
internal fun WellbeingAc.isAutoHeatEnabled(): Boolean = isAutoHeatEnabled

/** The indoor temperature reading, null when the appliance has none. */
internal val WellbeingAc.temperatureSensor: SensorValue?
    get() = sensorValues.firstOrNull { it.type == SensorType.Temp }

/** The indoor humidity reading, null when the appliance has none. */
internal val WellbeingAc.humiditySensor: SensorValue?
    get() = sensorValues.firstOrNull { it.type == SensorType.Humidity }

/** Whether the target temperature is shown: it is while the current mode lets it be set. */
internal val ModeCapabilities.showTargetTemperature: Boolean
    get() = temperatureAdjustable

/** The reading rounded to a whole number. */
internal fun SensorValue.roundedValue(): Int? = intValue()

/** The label key of the reading's unit: the sensor type's name (a placeholder key). */
internal fun SensorValue.unitKey(): TextKey = Keys.keyOf(type.name)

/** The label key of a fan speed: its wire value (a placeholder key). */
internal fun FanSpeed.labelKey(): TextKey = Keys.keyOf(value.orEmpty())

internal fun RunState2.isOff(): Boolean = this == RunState2.Off

internal fun OnOffState.isOn(): Boolean = this == OnOffState.ON

internal fun OnOffState.isActive(): Boolean = this == OnOffState.ON

/** Active for an error the appliance reports as active, else Inactive. */
internal val ApplianceErrorDetails.status: AlertState
    get() = if (state == ErrorState.Active) AlertState.Active else AlertState.Inactive

internal val ApplianceErrorDetails.title: TextKey
    get() = headerText

internal val ApplianceErrorDetails.body: TextKey
    get() = bodyParagraph

internal val ApplianceErrorDetails.bodyArgs: List<String>
    get() = subtitleParagraph

/** Start while a start (turn on) timer is set, Stop while a stop timer is set, else NotSet. */
internal val TimerSetting.status: RunState
    get() = when {
        startTime != null -> RunState.Start
        stopTime != null -> RunState.Stop
        else -> RunState.NotSet
    }

/**
 * When the set timer ends, in epoch milliseconds: its delay (seconds) after the time it was set;
 * null when no timer is set or its time is unknown.
 */
internal val TimerSetting.endTime: Long?
    get() {
        val start = startTime
        val stop = stopTime
        return when {
            start != null -> startTimeUpdatedAt?.let { it + start * 1000 }
            stop != null -> stopTimeUpdatedAt?.let { it + stop * 1000 }
            else -> null
        }
    }

/** The time left until the timer ends, as "h:mm", the argument of the timer texts. */
internal fun TimerSetting.formatArgs(): Array<String> {
    val left = ((endTime ?: return arrayOf("")) - System.currentTimeMillis()).coerceAtLeast(0) / 60_000
    return arrayOf("%d:%02d".format(left / 60, left % 60))
}

/** When the sleep setting ends, in epoch milliseconds; null while its start is unknown. */
internal fun SleepSetting.endTime(): Long? =
    updatedAt?.toInstant(TimeZone.currentSystemDefault())?.toEpochMilliseconds()?.plus(duration.inWholeMilliseconds)
