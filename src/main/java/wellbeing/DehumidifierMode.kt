package wellbeing

import app.api.Keys
import app.api.TextKey

/**
 * A mode of a dehumidifier, as it reports its mode or operative mode. NotSet stands for a mode not
 * reported yet; the wire value of each entry is its name.
 */
enum class DehumidifierMode {
    Dry,
    Continuous,
    NotSet;

    fun title(): TextKey = Keys.keyOf("Mode_Air_$name")

    fun description(): TextKey = Keys.keyOf("Mode_Air_${name}_Desc")

    fun icon(): String = name

    companion object
}

/** The mode named [value] (ignoring case), or NotSet. */
fun DehumidifierMode.Companion.fromValue(value: String?, operative: Boolean, productLine: String?): DehumidifierMode =
    DehumidifierMode.entries.firstOrNull {
        it != DehumidifierMode.NotSet && it.name.equals(value?.trim(), ignoreCase = true)
    } ?: DehumidifierMode.NotSet

/**
 * The mode named [value] read as an operative mode; a value naming no mode gives [fallback], or
 * NotSet without one.
 */
fun operativeModeOf(value: String?, operative: Boolean, fallback: DehumidifierMode?, productLine: String?): DehumidifierMode {
    val mode = DehumidifierMode.fromValue(value, operative, productLine)
    return if (mode == DehumidifierMode.NotSet) fallback ?: DehumidifierMode.NotSet else mode
}
