package app.appliance32

import app.capabilities.EcpCapabilitiesTargetHumidityOption
import wellbeing.PurifierCapabilities
import wellbeing.WellbeingCapabilities

/**
 * The range of a numeric setting of an air appliance (a purifier's fan speed, a dehumidifier's
 * target humidity, an air conditioner's target temperature): [min] to [max] in steps of [step].
 */
data class SettingRange(val min: Int, val max: Int, val step: Int = 1) {

    /** Whether [value] may be asked for: inside the range and on a step. */
    operator fun contains(value: Int): Boolean = value in min..max && (value - min) % step.coerceAtLeast(1) == 0

    /** [current] moved by [steps] steps of the range; null where that leaves the range. */
    fun stepFrom(current: Int, steps: Int): Int? {
        val next = current + steps * step.coerceAtLeast(1)
        return if (next in min..max) next else null
    }
}

/**
 * The rules of the air appliances' remote settings: the range of each numeric setting, as the
 * appliance's capabilities give it, else the range that the nearest like code of the tree uses
 * (a purifier's fan speeds 1 to 9, as ApplianceDisplayProvider clamps them; a
 * target humidity 30 to 85 % in steps of 5; an air conditioner's 16 to 32 °C).
 */
object AirApplianceRules {

    /** The message a value out of its setting's range shows (a key of the app's texts). */
    const val OUT_OF_RANGE = "ValidationError_Range"

    val DEFAULT_FAN_SPEED = SettingRange(1, 9)
    val DEFAULT_TARGET_HUMIDITY = SettingRange(30, 85, 5)
    val DEFAULT_TARGET_TEMPERATURE = SettingRange(16, 32)

    /** A purifier's fan speeds: its capabilities' range where they give one. */
    fun fanSpeedRange(capabilities: PurifierCapabilities?): SettingRange =
        capabilities?.takeIf { it.maxFanSpeed >= it.minFanSpeed && it.maxFanSpeed > 0 }
            ?.let { SettingRange(it.minFanSpeed, it.maxFanSpeed) } ?: DEFAULT_FAN_SPEED

    /** A dehumidifier's target humidity: its capabilities' "targetHumidity" range where they give one. */
    fun targetHumidityRange(capabilities: WellbeingCapabilities?): SettingRange =
        range(capabilities, "targetHumidity", DEFAULT_TARGET_HUMIDITY)

    /** An air conditioner's target temperature in °C: its capabilities' "targetTemperatureC" range where they give one. */
    fun targetTemperatureRange(capabilities: WellbeingCapabilities?): SettingRange =
        range(capabilities, "targetTemperatureC", DEFAULT_TARGET_TEMPERATURE)

    /**
     * The range of the capability [key]: a range entry (min, max, step) as the capabilities decode
     * it, or a JSON object of them; [default] where there is none.
     */
    fun range(capabilities: WellbeingCapabilities?, key: String, default: SettingRange): SettingRange {
        val entry = capabilities?.components?.get(key) ?: return default
        val min: Number?
        val max: Number?
        val step: Number?
        when (entry) {
            is EcpCapabilitiesTargetHumidityOption -> { min = entry.min; max = entry.max; step = entry.step }
            is Map<*, *> -> { min = number(entry["min"]); max = number(entry["max"]); step = number(entry["step"]) }
            else -> {
                min = member(entry, "min"); max = member(entry, "max"); step = member(entry, "step")
            }
        }
        if (min == null || max == null || max.toDouble() < min.toDouble()) return default
        return SettingRange(min.toInt(), max.toInt(), step?.toInt()?.takeIf { it > 0 } ?: 1)
    }

    private fun number(value: Any?): Number? = when (value) {
        is Number -> value
        is kotlinx.serialization.json.JsonPrimitive -> value.content.toDoubleOrNull()
        is String -> value.toDoubleOrNull()
        else -> null
    }

    /** The numeric member [name] of a capability entry (getMin / getMax / getStep), where it has one. */
    private fun member(entry: Any, name: String): Number? = runCatching {
        val getter = entry.javaClass.methods.firstOrNull { it.parameterCount == 0 && it.name == "get" + name.replaceFirstChar { c -> c.uppercase() } }
        number(getter?.invoke(entry))
    }.getOrNull()
}
