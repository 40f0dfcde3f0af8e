package app.ac

import acs.AcsType
import aircon.AcMode
import app.ac.state.AcAirDirection
import app.ac.state.AcFanSpeed
import app.ac.state.AcFeatures
import app.ac.state.AcModeSetting
import app.ac.state.AcPower
import app.ac.state.AcSensorValue
import app.ac.state.ApplianceError
import app.ac.state.ApplianceErrorId
import app.ac.state.ApplianceErrorState
import app.ac.state.FanSpeed
import app.ac.state.OnOffValue
import app.ac.state.Pair3
import app.ac.state.PlatformState
import app.ac.state.SignalStrength
import app.appliance.model.ApplianceFlag
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.capabilities2.CapabilityKey
import app.capabilities2.FlapOscillate
import app.capabilities2.WellbeingAc2
import app.dalvolia.ClimateStateFactory
import app.galririx.AirDirectionNotes
import app.state.OtaState
import app.util.hasError
import kotlinx.datetime.LocalDateTime
import wellbeing.MelroZa2
import wellbeing.SensorReadingSource2
import wellbeing.SensorType
import wellbeing.WellbeingCapabilities
import wellbeing2.WellbeingAcAlertEntity

// The builders of the air conditioner's state that its state mapper (AcFactory) calls on
// ClimateStateFactory, in the form that mapper's model (WellbeingAc2) takes.

/** The vanes as reported: each reported position is both value and target; an absent one stays null. */
internal fun ClimateStateFactory.Companion.buildAirDirection(
    project: AcsType,
    capabilities: WellbeingCapabilities,
    mode: AcMode,
    vane1: String?,
    vane: String?,
    vaneHorizontal: String?,
): AcAirDirection =
    AcAirDirection(
        vane1?.let { MelroZa2(it, it) },
        vane?.let { MelroZa2(it, it) },
        vaneHorizontal?.let { MelroZa2(it, it) },
    )

/**
 * The air direction settings after a report: a reported angle or swing replaces the one held;
 * they can be changed while auto swing is off and the appliance is not in fan-only mode.
 */
internal fun ClimateStateFactory.Companion.buildAirDirectionNotes(
    current: AirDirectionNotes,
    angle: Int?,
    swing: String?,
    capabilities: WellbeingCapabilities,
    autoSwing: OnOffValue,
    horizontalSwing: OnOffValue,
    mode: AcMode,
    project: AcsType,
): AirDirectionNotes {
    val reportedSwing =
        swing?.let { raw -> FlapOscillate.entries.firstOrNull { it.name.equals(raw.trim(), ignoreCase = true) } }
    return current.copy(
        angle = angle ?: current.angle,
        swing = reportedSwing ?: current.swing,
        enabled = !autoSwing.isOn() && mode != AcMode.FANONLY,
    )
}

/**
 * The modes the capabilities offer: every mode where the capabilities hold the mode component;
 * fan-only only where the fan can be set.
 */
internal fun ClimateStateFactory.Companion.buildModeOptions(
    capabilities: WellbeingCapabilities,
    modelName: String?,
    fanSpeedEnabled: Boolean?,
): List<AcMode> {
    if (!capabilities.hasComponent(CapabilityKey.Mode)) return emptyList()
    return AcMode.entries.filter { it != AcMode.NOT_SET && (it != AcMode.FANONLY || fanSpeedEnabled != false) }
}

/** The fan speeds that can be picked: none while turbo runs or the capabilities hold no fan speed. */
internal fun ClimateStateFactory.Companion.buildFanSpeedOptions(
    ac: WellbeingAc2,
    mode: AcMode?,
    turboMode: OnOffValue?,
): List<FanSpeed> {
    if (turboMode?.isOn() == true) return emptyList()
    if (!ac.capabilities.hasComponent(CapabilityKey.FanSpeedSetting)) return emptyList()
    return FanSpeed.entries.filter { it.isSet() }
}

/**
 * The state the screens show: disconnected while the cloud says so, unknown until the connection
 * is known, in error while an error holds, else ready.
 */
internal fun ClimateStateFactory.Companion.resolveConnectionState(
    current: PlatformState,
    connectionState: ConnectionState,
    mode: AcMode,
    hasErrors: Boolean,
    connectivityStatus: String?,
    created: LocalDateTime,
    otaState: OtaState,
): PlatformState =
    when {
        connectionState == ConnectionState.Disconnected -> PlatformState.Disconnected
        connectionState == ConnectionState.Updating -> PlatformState.Updating
        connectionState == ConnectionState.NotSet -> current
        hasErrors -> PlatformState.Error
        else -> PlatformState.Ready
    }

/** No signal while disconnected; the reported one otherwise. */
internal fun ClimateStateFactory.Companion.resolveSignalStrength(
    connectionState: ConnectionState,
    signalStrength: SignalStrength,
): SignalStrength = if (connectionState == ConnectionState.Disconnected) SignalStrength.None else signalStrength

/**
 * The errors of the appliance: unavailable while disconnected, no longer supported when the
 * product is discontinued, capabilities missing (judged later against the capabilities), and each
 * error an alert code names.
 */
internal fun ClimateStateFactory.Companion.buildErrors(
    alerts: List<WellbeingAcAlertEntity>?,
    connectionState: ConnectionState,
    power: AcPower,
    project: AcsType,
    supportFlag: ApplianceFlag?,
): List<ApplianceError> {
    fun stateOf(active: Boolean) = if (active) ApplianceErrorState.Active else ApplianceErrorState.InActive
    val alerted =
        alerts.orEmpty().mapNotNull { ApplianceErrorId.fromString(it.code ?: it.errorCode) }.toSet()
    return listOf(
        ApplianceError(ApplianceErrorId.Unavailable, stateOf(connectionState == ConnectionState.Disconnected)),
        ApplianceError(ApplianceErrorId.NoLongerSupported, stateOf(supportFlag == ApplianceFlag.DISCONTINUED)),
        ApplianceError(ApplianceErrorId.CapabilitiesMissing, ApplianceErrorState.InActive),
        ApplianceError(
            ApplianceErrorId.CommunicationFailure,
            stateOf(ApplianceErrorId.CommunicationFailure in alerted),
        ),
        ApplianceError(
            ApplianceErrorId.RoomTemperatureThermistorFailure,
            stateOf(ApplianceErrorId.RoomTemperatureThermistorFailure in alerted),
        ),
    )
}

/**
 * The fan of the appliance; null where it reports no fan speed. It can be set while the
 * capabilities hold the fan speed and the controller is in contact.
 */
internal fun ClimateStateFactory.buildFanSpeed(
    name: String,
    project: AcsType,
    speed: FanSpeed?,
    onOff: OnOffValue?,
    level: Int?,
    capabilities: WellbeingCapabilities,
    errors: List<ApplianceError>,
): AcFanSpeed? {
    if (speed == null) return null
    return AcFanSpeed(
        speed,
        onOff ?: OnOffValue.NotSet,
        level,
        capabilities.hasComponent(CapabilityKey.FanSpeedSetting) &&
            !errors.hasError(ApplianceErrorId.CommunicationFailure),
    )
}

/**
 * The sensor readings: room temperature, humidity, PM2.5, PM10 and CO2 where reported, each
 * keeping the history loaded for it; none while the appliance is unavailable.
 */
internal fun ClimateStateFactory.buildSensorValues(
    current: List<AcSensorValue>,
    errors: List<ApplianceError>,
    temperatures: Pair3<Int?, Int?>,
    humidities: Pair3<Int?, Int?>,
    pm25: Float?,
    pm10: Float?,
    co2: Float?,
    power: AcPower,
    applianceType: ApplianceType,
    readingSource: SensorReadingSource2,
): List<AcSensorValue> {
    val readings =
        listOf(
            SensorType.Temp to temperatures.first?.toFloat(),
            SensorType.Humidity to humidities.first?.toFloat(),
            SensorType.PM2_5 to pm25,
            SensorType.PM10 to pm10,
            SensorType.ECO2 to co2,
        )
    val enabled = !errors.hasError(ApplianceErrorId.Unavailable)
    return readings.mapNotNull { (type, value) ->
        val held = current.firstOrNull { it.type == type }
        when {
            value != null -> (held ?: AcSensorValue(type, value)).copy(value = value, enabled = enabled)
            held != null -> held.copy(enabled = enabled)
            else -> null
        }
    }
}

/** The mode setting as reported; it can be changed while the controller is in contact. */
internal fun ClimateStateFactory.buildModeSetting(
    name: String,
    project: AcsType,
    modeSetting: String?,
    errors: List<ApplianceError>,
): AcModeSetting =
    AcModeSetting(OnOffValue.fromString(modeSetting), !errors.hasError(ApplianceErrorId.CommunicationFailure))

/** The features of the product: its variant, where its product info names one; null without product info. */
internal fun ClimateStateFactory.buildFeatures(calneTec: CalneTec?): AcFeatures? =
    calneTec?.let { info -> AcFeatures(listOf(info.variant).filter { it.isNotBlank() }) }
