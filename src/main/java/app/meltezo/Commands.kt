package app.meltezo

import app.meltezo.TaskTemplates as VacationHolidayTaskMapper
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class Commands(
    val module: String? = null,
    val property: String? = null,
    val key: String? = null,
    val value: JsonElement? = null,
    var temperatureDetails: TemperatureDetails? = null
) {
    /** A command under the names the task builders give it: [command] is the module, [name] the property. */
    constructor(command: String?, name: String?, value: JsonElement?) :
        this(module = command, property = name, value = value)

    companion object {
        // Copies the vacation/holiday template command with the given value.
        fun withValue(value: JsonElement?): Commands {
            // Template's module, property, key and temperatureDetails carry over unchanged; only
            // value is replaced.
            val template = VacationHolidayTaskMapper.vacationHolidayMode
            // Data class copy is shallow, so the returned command shares the template's
            // temperatureDetails object.
            return template.copy(value = value)
        }
    }
}
