package app.ac

import app.ac.state.DehumidifierAlert
import app.ac.state.DehumidifierSchedule
import app.ac.state.DehumidifierSensorValue
import app.ac.state.Indicator
import app.api.Keys
import app.api.TextKey
import app.appliance.model.ConnectionState
import app.capabilities.ModeCapability
import app.card.CardColor
import app.dalvolia.AirDimensionAdapter
import app.filter.CleaningOption2
import app.home.product.SignalQuality
import kotlinx.datetime.LocalDateTime
import wellbeing.AlertState
import wellbeing.DehumidifierMode
import wellbeing.DehumidifierStatus
import wellbeing.DeviceCapabilities
import wellbeing.EnableState
import wellbeing.FanMode
import wellbeing.IndicatorValue
import wellbeing.Region
import wellbeing.SensorType
import wellbeing.SettingKey
import wellbeing.SettingKey2
import wellbeing.Visibility
import wellbeing.WellbeingDehumidifierAlertEntity
import wellbeing.fromValue

// The rules of a dehumidifier's state that its state mapper (DeviceStateMapper) asks the
// AirDimensionAdapter for: its status, its alerts, and the enable state and visibility of each
// control.

/** The poorest signal short of none, as a connected appliance without a reported signal is shown. */
internal val SignalQuality.Companion.Poor: SignalQuality
    get() = SignalQuality.Weak

private fun enabledIf(condition: Boolean): EnableState = if (condition) EnableState.Enabled else EnableState.Disabled

private fun visibleIf(condition: Boolean): Visibility = if (condition) Visibility.Visible else Visibility.Invisible

private fun List<DehumidifierAlert>.anyActive(): Boolean = any { it.state == AlertState.Active }

/** A control can be used while the appliance runs, no alert holds and the fan is not switched off. */
private fun canOperate(status: DehumidifierStatus, alerts: List<DehumidifierAlert>, fanMode: FanMode): Boolean =
    status == DehumidifierStatus.Running && !alerts.anyActive() && fanMode != FanMode.PowerOff

/**
 * The status after a report: disconnected while the cloud says so; in alarm while an alert holds;
 * off or running as the appliance state names; else the status held, running once connected.
 */
internal fun AirDimensionAdapter.status(
    current: DehumidifierStatus,
    connectionState: ConnectionState,
    mode: DehumidifierMode,
    hasActiveAlert: Boolean,
    applianceState: String,
    updatedAt: LocalDateTime,
): DehumidifierStatus {
    if (connectionState == ConnectionState.Disconnected) return DehumidifierStatus.Disconnected
    if (hasActiveAlert) return DehumidifierStatus.Alarm
    val reported =
        listOf(DehumidifierStatus.Off, DehumidifierStatus.Running)
            .firstOrNull { it.name.equals(applianceState.trim(), ignoreCase = true) }
    return when {
        reported != null -> reported
        current == DehumidifierStatus.Unknown || current == DehumidifierStatus.Disconnected ->
            if (connectionState == ConnectionState.Connected) DehumidifierStatus.Running else current
        else -> current
    }
}

/**
 * The alerts of the appliance: unavailable while disconnected, and one for each alert it reports
 * (by its code), each holding.
 */
internal fun AirDimensionAdapter.alerts(
    reported: List<WellbeingDehumidifierAlertEntity>?,
    connectionState: ConnectionState,
    productLine: String?,
    modelCode: String?,
    modelNumber: Int?,
    modelId: String?,
): List<DehumidifierAlert> {
    val unavailable =
        DehumidifierAlert(
            "Unavailable",
            if (connectionState == ConnectionState.Disconnected) AlertState.Active else AlertState.Inactive,
        )
    val alerts =
        reported.orEmpty().map { alert ->
            DehumidifierAlert(alert.code ?: alert.errorCode, AlertState.Active)
        }
    return listOf(unavailable) + alerts
}

internal fun AirDimensionAdapter.powerControl(status: DehumidifierStatus, alerts: List<DehumidifierAlert>): EnableState =
    enabledIf(status != DehumidifierStatus.Disconnected && status != DehumidifierStatus.Unknown)

internal fun AirDimensionAdapter.modeControl(
    mode: DehumidifierMode,
    status: DehumidifierStatus,
    alerts: List<DehumidifierAlert>,
    fanMode: FanMode,
): EnableState = enabledIf(canOperate(status, alerts, fanMode))

internal fun AirDimensionAdapter.fanSpeedControl(
    status: DehumidifierStatus,
    alerts: List<DehumidifierAlert>,
    fanMode: FanMode,
    capabilities: DeviceCapabilities,
    mode: DehumidifierMode,
): EnableState = enabledIf(canOperate(status, alerts, fanMode))

/** The fan modes that can be picked: every mode but off and the unset ones. */
internal fun AirDimensionAdapter.fanSpeedOptions(
    capabilities: DeviceCapabilities,
    mode: DehumidifierMode,
    alerts: List<DehumidifierAlert>,
): List<FanMode> = FanMode.entries.filter { it != FanMode.NotSet && it != FanMode.Unknown && it != FanMode.PowerOff }

internal fun AirDimensionAdapter.operationControl(
    alerts: List<DehumidifierAlert>,
    capabilities: DeviceCapabilities,
    key: SettingKey,
    mode: DehumidifierMode,
    operativeMode: DehumidifierMode,
    fanMode: FanMode,
    status: DehumidifierStatus,
): EnableState = enabledIf(canOperate(status, alerts, fanMode) && capabilities.find(key) != null)

/** The modes the capabilities offer for [key]. */
internal fun AirDimensionAdapter.operationOptions(
    capabilities: DeviceCapabilities,
    mode: DehumidifierMode,
    operativeMode: DehumidifierMode,
    key: SettingKey,
): List<DehumidifierMode> =
    (capabilities.find(key) as? ModeCapability)?.values
        ?.filter { it.value.disabled != true }
        ?.keys
        ?.map { DehumidifierMode.fromValue(it, key == SettingKey2.OperativeMode, null) }
        ?.filter { it != DehumidifierMode.NotSet }
        .orEmpty()

/** The mode options with those that can be picked first. */
internal fun AirDimensionAdapter.prioritizeOperations(options: List<CleaningOption2>): List<CleaningOption2> =
    options.sortedByDescending { it.enabled }

internal fun AirDimensionAdapter.timerControl(
    alerts: List<DehumidifierAlert>,
    capabilities: DeviceCapabilities,
    key: SettingKey,
    mode: DehumidifierMode,
    operativeMode: DehumidifierMode,
    fanMode: FanMode,
    status: DehumidifierStatus,
): EnableState = enabledIf(canOperate(status, alerts, fanMode) && capabilities.find(SettingKey2.StopTime) != null)

internal fun AirDimensionAdapter.operativeModeControl(
    mode: DehumidifierMode,
    capabilities: DeviceCapabilities,
    status: DehumidifierStatus,
    alerts: List<DehumidifierAlert>,
    fanMode: FanMode,
    key: SettingKey,
    productLine: String?,
): EnableState = enabledIf(canOperate(status, alerts, fanMode) && capabilities.find(SettingKey2.OperativeMode) != null)

internal fun AirDimensionAdapter.tankControl(
    mode: DehumidifierMode,
    status: DehumidifierStatus,
    alerts: List<DehumidifierAlert>,
    fanMode: FanMode,
    productLine: String?,
): EnableState = enabledIf(canOperate(status, alerts, fanMode))

internal fun AirDimensionAdapter.cleaningControl(status: DehumidifierStatus, alerts: List<DehumidifierAlert>): EnableState =
    enabledIf(status == DehumidifierStatus.Running && !alerts.anyActive())

internal fun AirDimensionAdapter.nightControl(
    status: DehumidifierStatus,
    alerts: List<DehumidifierAlert>,
    fanMode: FanMode,
): EnableState = enabledIf(canOperate(status, alerts, fanMode))

internal fun AirDimensionAdapter.muteControl(
    status: DehumidifierStatus,
    alerts: List<DehumidifierAlert>,
    fanMode: FanMode,
): EnableState = enabledIf(canOperate(status, alerts, fanMode))

internal fun AirDimensionAdapter.sensorVisibility(productLine: String?): Visibility = Visibility.Visible

internal fun AirDimensionAdapter.lightVisibility(productLine: String?): Visibility = Visibility.Visible

internal fun AirDimensionAdapter.lockVisibility(capabilities: DeviceCapabilities): Visibility =
    visibleIf(capabilities.find(SettingKey2.UiLockMode) != null)

internal fun AirDimensionAdapter.modeVisibility(
    mode: DehumidifierMode,
    capabilities: DeviceCapabilities,
    productLine: String?,
): Visibility = visibleIf(capabilities.find(SettingKey2.Mode) != null)

internal fun AirDimensionAdapter.operativeModeVisibility(
    capabilities: DeviceCapabilities,
    mode: DehumidifierMode,
    operativeMode: DehumidifierMode,
    key: SettingKey,
    productLine: String?,
): Visibility = visibleIf(capabilities.find(SettingKey2.OperativeMode) != null)

internal fun AirDimensionAdapter.indicator(value: String?): Indicator = Indicator(IndicatorValue.parse(value))

/** The schedule of [id] at [time]; null where neither is reported. */
internal fun AirDimensionAdapter.schedule(id: String?, time: Long?, offset: Long): DehumidifierSchedule? =
    if (id == null && time == null) null else DehumidifierSchedule(id, time, offset)

/** The offset of the schedule times; the capabilities give none, so none. */
internal fun AirDimensionAdapter.scheduleOffset(capabilities: DeviceCapabilities): Long = 0L

/** Whether the capabilities hold the extended PM2.5 reading. */
internal fun AirDimensionAdapter.hasExtendedPm25(capabilities: DeviceCapabilities): Boolean =
    capabilities.values["pm25Extended"] != null

/** No signal while disconnected; the reported one otherwise. */
internal fun AirDimensionAdapter.signalQuality(connectionState: ConnectionState, quality: SignalQuality): SignalQuality =
    if (connectionState == ConnectionState.Disconnected) SignalQuality.None else quality

/**
 * The sensor readings: humidity, PM2.5 and temperature where reported (Float.MIN_VALUE for none),
 * each with its level and keeping the history loaded for it.
 */
internal fun AirDimensionAdapter.sensorValues(
    current: List<DehumidifierSensorValue>,
    alerts: List<DehumidifierAlert>,
    fanMode: FanMode,
    humidity: Float,
    pm25: Float,
    temperature: Float,
    productLine: String?,
    region: Region,
): List<DehumidifierSensorValue> =
    listOf(SensorType.Humidity to humidity, SensorType.PM2_5 to pm25, SensorType.Temp to temperature)
        .mapNotNull { (type, value) ->
            val held = current.firstOrNull { it.type == type }
            if (value == Float.MIN_VALUE) {
                held
            } else {
                val level = AirDimensionAdapter.airQualityLevel(productLine.orEmpty(), value.toInt(), type)
                (held ?: DehumidifierSensorValue(type, value)).copy(value = value, level = level)
            }
        }

/** The air quality text and color of a PM2.5 level; null without a level. The text key is the color's name. */
internal fun AirDimensionAdapter.airQualityStatus(level: CardColor?): Pair<TextKey, CardColor>? =
    level?.let { Keys.keyOf(it.name) to it }

/** A target humidity the appliance takes: reported values kept within 30 to 80 percent; the not-reported marker kept. */
internal fun AirDimensionAdapter.validTargetHumidity(value: Int): Int =
    if (value == Int.MIN_VALUE) value else value.coerceIn(30, 80)

/** The model number: the reported one, else the number the model id spells. */
internal fun AirDimensionAdapter.modelNumber(modelId: String?, modelNumber: Int?): Int? =
    modelNumber?.takeIf { it != Int.MIN_VALUE } ?: modelId?.toIntOrNull()
