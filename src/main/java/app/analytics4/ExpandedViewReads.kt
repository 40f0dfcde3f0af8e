package app.analytics4

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.capabilities2.WellbeingAc
import app.connectivity2.ResourceStrings
import app.models.UpdateModel
import app.state.GalriRix
import app.state.TimerSetting
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import wellbeing.AirQualityType
import wellbeing.AirWarmerLevel
import wellbeing.ApplianceValueItem
import wellbeing.MelroZa
import wellbeing.QuietFanState
import wellbeing.RunState2
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingCapabilities

// What ApplianceExpandedViewTracker reads of the appliances, in the form it reads them.

/** Whether the request turns the unit on. */
internal val RunState2.isOn: Boolean
    get() = this == RunState2.On

// The air conditioner's capabilities: whether its capability document declares the component.
// The component keys are the settings' names as the tracker spells them (placeholders),
// except the ionizer and child lock, whose keys the tree gives ("ionizer", "uiLockMode").
private fun WellbeingCapabilities.has(key: String): Boolean = components.containsKey(key)

internal val WellbeingCapabilities.hasSelfClean: Boolean get() = has("selfClean")
internal val WellbeingCapabilities.hasTimer: Boolean get() = has("timer")
internal val WellbeingCapabilities.hasIndoorTemperature: Boolean get() = has("indoorTemperature")
internal val WellbeingCapabilities.hasSleep: Boolean get() = has("sleep")
internal val WellbeingCapabilities.hasTargetTemperature: Boolean get() = has("targetTemperature")
internal val WellbeingCapabilities.hasEco: Boolean get() = has("eco")
internal val WellbeingCapabilities.hasTurbo: Boolean get() = has("turbo")
internal val WellbeingCapabilities.hasLed: Boolean get() = has("led")
internal val WellbeingCapabilities.hasIonizer: Boolean get() = has("ionizer")
internal val WellbeingCapabilities.hasStatusLight: Boolean get() = has("statusLight")
internal val WellbeingCapabilities.hasChildLock: Boolean get() = has("uiLockMode")
internal val WellbeingCapabilities.hasGalriRix: Boolean get() = has("galriRix")

/** When the timer starts, as a UTC date and time (it reports epoch seconds). */
internal val TimerSetting.start: LocalDateTime?
    get() = startTime?.let { Instant.fromEpochSeconds(it).toLocalDateTime(TimeZone.UTC) }

/** When the timer stops. */
internal val TimerSetting.end: Instant?
    get() = stopTime?.let { Instant.fromEpochSeconds(it) }

/** The air conditioner's indoor temperature reading (its temperature sensor), if it has one. */
internal val WellbeingAc.indoorTemperature: SensorValue?
    get() = sensorValues.firstOrNull { it.type == SensorType.Temp }

/** The sign after a temperature reading: degrees where the reading has a unit. */
internal fun ResourceStrings.unitSuffix(unit: Float?): String = if (unit != null) "°" else ""

internal val WellbeingAc.fanSpeed: MelroZa get() = fanSpeedSetting
internal val WellbeingAc.led: settings.OnOffState get() = ledLight
internal val WellbeingAc.childLock: Any get() = uiLockMode

/** A target temperature value (an [UpdateModel], a number or numeric text) in degrees Celsius. */
internal val Any.celsius: Double?
    get() = when (this) {
        is UpdateModel -> celsius
        is Number -> toDouble()
        else -> toString().toDoubleOrNull()
    }

/** The same in degrees Fahrenheit. */
internal val Any.fahrenheit: Double?
    get() = celsius?.let { it * 9.0 / 5.0 + 32.0 }

/** One direction of the fan swing: the swing setting the air conditioner reports, or none while it reports none. */
internal class SwingDirection(val value: Any?)

private fun GalriRix.direction(): SwingDirection? = if (this == GalriRix.NOT_SET) null else SwingDirection(name)

internal val GalriRix.vertical: SwingDirection? get() = direction()
internal val GalriRix.horizontal: SwingDirection? get() = direction()
internal val GalriRix.diffuse: SwingDirection? get() = direction()

/** The appliance's product number (empty when its info is missing). */
internal val Appliance.pnc: String get() = pnc().orEmpty()

internal val ApplianceModelInfo.modelName: String get() = name

/** The purifier's air quality reading: its PM2.5 sensor's value (placeholder: the tree names no AQI sensor). */
internal val ApplianceValueItem.aqi: Float?
    get() = sensorValues.firstOrNull { it.type == SensorType.PM2_5 }?.value

internal val WellbeingAirPurifier.quietMode: QuietFanState get() = quietFan

internal val AirQualityType.value: String? get() = key
internal val AirWarmerLevel.value: Int get() = intValue

// The air purifier families the tracker tells apart, paired with the types of the purifiers that
// the tree builds as WellbeingAirPurifier (app.ui11.ApplianceMapper) by what each branch reads
// (placeholders): the humidity and heating one (7XXX) is Fuji, the UV and quiet-mode one (5XXX)
// is Muju, the other one Verbier.
internal val ApplianceType.Companion.AirPurifier: ApplianceType get() = ApplianceType.WellbeingVerbier
internal val ApplianceType.Companion.AirPurifier_5XXX: ApplianceType get() = ApplianceType.WellbeingMuju
internal val ApplianceType.Companion.AirPurifier_7XXX: ApplianceType get() = ApplianceType.WellbeingFuji

/** The region's code, as the legal group parameter names it. */
internal val region.Region.code: String get() = value
