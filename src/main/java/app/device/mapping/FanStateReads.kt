package app.device.mapping

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.capabilities.EcpCapabilitiesStepProgramOption
import app.meltezo.MelteZo
import app.meltezo.RoutineDto
import wellbeing.AirWarmerLevel
import wellbeing.ApplianceModeResolver
import wellbeing.ApplianceModeValue
import wellbeing.ApplianceValueItem
import wellbeing.PurifierCapabilities

// The appliances, capabilities and stored routines under the names the air purifier task mapper
// (FanStateMapper) reads them by.

/** The appliance's type. */
internal val Appliance.applianceType: ApplianceType get() = type

/** The capability's default value as a number (null without one). */
internal fun EcpCapabilitiesStepProgramOption.getDefaultAsInt(): Int? = defaultValue

/** The purifier's capabilities as it reports them (its top fan speed ...). */
internal fun ApplianceValueItem.getCurrentStatus(): PurifierCapabilities? = currentStatus

/** The purifier's type. */
internal fun ApplianceValueItem.getApplianceType(): ApplianceType = type

/** The purifier's name. */
internal fun ApplianceValueItem.getName(): String = name

/** The purifier's name as shown: its label, else its name. */
internal fun ApplianceValueItem.getDisplayName(): String = label ?: name

internal fun ApplianceType.isFuji(): Boolean = this == ApplianceType.WellbeingFuji

internal fun ApplianceType.isVerbier(): Boolean = isVerbierPurifier()

internal fun ApplianceType.isMuju(): Boolean = this == ApplianceType.WellbeingMuju

/** The swing setting named [value], for the Fuji (Off stays Off). */
internal fun ApplianceModeValue.Companion.fromName(value: String?): ApplianceModeValue =
    ApplianceModeResolver.fromNameWithDefaultType(value)

/** The swing setting named [value] for an appliance of [type] (the Verbier's Off is OffVariant2). */
internal fun ApplianceModeValue.Companion.fromName(type: ApplianceType, value: String?): ApplianceModeValue =
    ApplianceModeResolver.fromName(type, value)

/** The level's number code: its index among the levels (the first real level is 0). */
internal val AirWarmerLevel.code: Int get() = indexValue

/** What a stored task sets when it starts ([settings]) and the days it repeats on ([schedule]). */
internal class RoutinePayload(val settings: MelteZo?, val schedule: List<String>?)

/** The start settings and days of the stored task. */
internal val RoutineDto.payload: RoutinePayload get() = RoutinePayload(start.properties, start.weekDays ?: weekDays)

/** The name the stored task is shown by: its title. */
internal val RoutineDto.displayName: String? get() = title

// A purifier task's start settings under the task properties' names.
internal val MelteZo.fanspeed: Int? get() = fanSpeed
internal val MelteZo.humidityEnabled: Boolean? get() = humidification
internal val MelteZo.heatingEnabled: Boolean? get() = heating
internal val MelteZo.targetTemperature: Int? get() = temperatureTarget
internal val MelteZo.ambientMode: String? get() = aqiLight
internal val MelteZo.applianceMode: String? get() = louverSwing
internal val MelteZo.quietMode: String? get() = quietFan
internal val MelteZo.airQualityType: String? get() = pmLeadingMode
internal val MelteZo.onOffSetting: String? get() = uvState
internal val MelteZo.alternateOnOffSetting: String? get() = uvWaterState

/** Whether the task turns the nanoe ions on: no stored start setting holds it, so null. */
internal val MelteZo.nanoe: Boolean? get() = null
