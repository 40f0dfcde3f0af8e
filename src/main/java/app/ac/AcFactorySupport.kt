package app.ac

import acs.AcsType
import app.api.TextKey
import app.appliance.model.ApplianceFlag
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.capabilities.EcpCapabilitiesAction
import app.socket2.MetricsEntity
import app.state.SoundVolume
import kotlinx.datetime.LocalDateTime
import wellbeing.SettingKey
import wellbeing.WellbeingCapabilities

// What the air conditioner's state mapper (AcFactory) reads off the tree's own classes under the
// names it gives them.

/** The property a websocket message carries, under the name the state mapper reads it by. */
internal val MetricsEntity.key: String
    get() = name

/** When the property of a websocket message changed. */
internal val MetricsEntity.updatedAt: LocalDateTime
    get() = timestamp

/**
 * The position of a property key in the air conditioner's property list, which the state mapper
 * switches on; -1 for a key it does not read.
 */
internal val TextKey.ordinal: Int
    get() = AcPropertyKeys.positionOf(toString())

/**
 * The air conditioner's property keys at the positions the state mapper switches on. Each key is
 * the property's name as the reported state spells it (a placeholder table: no file gives the list).
 */
internal object AcPropertyKeys {
    private val positions: Map<String, Int> =
        mapOf(
            "connectionState" to 0,
            "connectivityStatus" to 52,
            "networkStatus" to 53,
            "light" to 54,
            "modeSetting" to 55,
            "fanSpeed" to 56,
            "fanSpeedOnOff" to 57,
            "fanSpeedLevel" to 58,
            "networkInterface.connectivityStatus" to 59,
            "networkInterface.networkStatus" to 60,
            "applianceState" to 61,
            "mode" to 62,
            "ambientTemperatureC" to 63,
            "ambientTemperatureF" to 64,
            "targetTemperatureC" to 65,
            "targetTemperatureF" to 66,
            "galriRix" to 67,
            "signalStrength" to 68,
            "startTime" to 69,
            "stopTime" to 70,
            "filter" to 71,
            "vane1" to 72,
            "vane" to 73,
            "vaneHorizontal" to 74,
            "sleep" to 75,
            "alerts" to 77,
            "otaState" to 78,
            "horizontalSwing" to 79,
            "autoSwing" to 80,
            "turboMode" to 82,
            "ionizer" to 83,
            "uvLight" to 84,
            "uvLightSea" to 85,
            "selfDry" to 86,
            "airQuality" to 87,
            "airDirectionAngle" to 88,
            "airDirectionSwing" to 89,
            "soundVolume" to 90,
            "pm25Legacy" to 91,
            "pm25" to 92,
            "pm10" to 93,
            "co2" to 94,
        )

    fun positionOf(key: String): Int = positions[key] ?: -1
}

/** Capabilities from a capabilities document whose components may be null; null components are left out. */
internal fun WellbeingCapabilities(components: Map<String, Any?>): WellbeingCapabilities =
    WellbeingCapabilities(components.filterValues { it != null }.mapValues { it.value!! })

/** The access rule the capabilities give [target] while [component] has [value]; null where none. */
internal fun WellbeingCapabilities.accessFor(
    component: SettingKey,
    value: Any?,
    target: SettingKey,
): EcpCapabilitiesAction? = findAction(component, value, target)

/** Whether the capabilities hold [component]. */
internal fun WellbeingCapabilities.supports(component: SettingKey): Boolean = hasComponent(component)

/** This connection state after a report of [reported]: an absent or unset report keeps it. */
internal fun ConnectionState.mergeWith(reported: ConnectionState?): ConnectionState =
    if (reported == null) this else update(reported)

/** The sound volume at position [value] of the list; NOT_SET for none. */
internal fun SoundVolume.Companion.fromValue(value: Int?, project: AcsType): SoundVolume =
    value?.let { SoundVolume.entries.getOrNull(it) } ?: SoundVolume.NOT_SET

/**
 * The life-cycle flag of the product: DISCONTINUED for the status at its position in the flag
 * list (0), none otherwise.
 */
internal val CalneTec.supportFlag: ApplianceFlag?
    get() = status?.let { ApplianceFlag.entries.getOrNull(it) }

/** Logs [message] at info level under [featureArea], with no attributes. */
internal fun app.connectivity2.DatadogLogger.logInfo(message: String, featureArea: app.connectivity2.FeatureArea?) =
    logInfo(message, featureArea, null)

/** This connection state after a report of [reported]: an absent or unset report keeps it. */
internal fun ConnectionState.merge(reported: ConnectionState?): ConnectionState =
    if (reported == null) this else update(reported)

/** The fan speed [speed] clamped to the range of [applianceType] (as normalizeFilterSpeed). */
internal fun app.dalvolia.ApplianceDisplayProvider.Companion.clampLevel(
    applianceType: app.appliance.model.ApplianceType,
    speed: Int?,
): Int = normalizeFilterSpeed(applianceType, speed)

/** The purifier model a model name or id names (as resolveModelType). */
internal fun app.dalvolia.FilterErrorFactory.deviceTypeFor(model: String?): app.appliance.model.ApplianceType =
    resolveModelType(model)
