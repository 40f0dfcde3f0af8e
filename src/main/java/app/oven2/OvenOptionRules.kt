package app.oven2

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/** The values an oven option takes, as the oven's capabilities give them: from [min] to [max] in steps of [step]. */
data class OptionRange(val min: Int, val max: Int, val step: Int = 1) {
    /** Whether [value] is one of the range's values. */
    fun accepts(value: Int): Boolean = value in min..max && (step <= 0 || (value - min) % step == 0)

    /** The value one step above [value], kept in the range. */
    fun up(value: Int): Int = (value + step.coerceAtLeast(1)).coerceIn(min, max)

    /** The value one step below [value], kept in the range. */
    fun down(value: Int): Int = (value - step.coerceAtLeast(1)).coerceIn(min, max)
}

/**
 * What an oven cavity offers to set, from its capabilities (the cloud's capabilities of the oven,
 * each property by the name the oven reports it under): the [programs] ("program" values), the
 * ranges of the target temperature ("targetTemperatureC"), of the program's duration in seconds
 * ("targetDuration") and of the food probe's target temperature ("targetFoodProbeTemperatureC",
 * only where the oven has a food probe), and whether it takes the start and stop commands
 * ("executeCommand" values START and STOPRESET).
 */
data class OvenOptions(
    val programs: List<String> = emptyList(),
    val temperature: OptionRange? = null,
    val duration: OptionRange? = null,
    val foodProbeTemperature: OptionRange? = null,
    val commands: List<String> = emptyList(),
) {
    companion object {
        /** The options of the capabilities [json] (a JSON object of property to capability); none where it cannot be read. */
        fun fromCapabilities(json: String?): OvenOptions {
            val caps = runCatching { Json.parseToJsonElement(json.orEmpty()) as? JsonObject }.getOrNull() ?: return OvenOptions()
            return OvenOptions(
                programs = values(caps["program"]),
                temperature = range(caps["targetTemperatureC"]),
                duration = range(caps["targetDuration"]),
                foodProbeTemperature = range(caps["targetFoodProbeTemperatureC"]),
                commands = values(caps["executeCommand"]),
            )
        }

        private fun values(capability: Any?): List<String> =
            ((capability as? JsonObject)?.get("values") as? JsonObject)?.keys?.toList().orEmpty()

        private fun range(capability: Any?): OptionRange? {
            val obj = capability as? JsonObject ?: return null
            val min = obj["min"]?.jsonPrimitive?.intOrNull ?: return null
            val max = obj["max"]?.jsonPrimitive?.intOrNull ?: return null
            val step = obj["step"]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull()?.toInt() ?: 1
            return OptionRange(min, max, step)
        }
    }
}

/**
 * The rules a program's options must keep before the oven is started: each set option lies in the
 * range the oven's capabilities give it (an option the oven gives no range for is not checked).
 * [refusal] names the first option that breaks them, or null when all keep them.
 */
object OvenOptionRules {
    /** The option ("targetTemperatureC", "targetDuration", "targetFoodProbeTemperatureC") out of its range, or null. */
    fun refusal(options: OvenOptions, temperature: Int?, duration: Int?, foodProbeTemperature: Int?): String? = when {
        temperature != null && options.temperature?.accepts(temperature) == false -> "targetTemperatureC"
        duration != null && duration > 0 && options.duration?.accepts(duration) == false -> "targetDuration"
        foodProbeTemperature != null && options.foodProbeTemperature?.accepts(foodProbeTemperature) == false -> "targetFoodProbeTemperatureC"
        else -> null
    }
}
