package wellbeing

import app.api.Keys
import app.api.TextKey

/**
 * Particle size that leads a purifier's automatic mode. [key] is the value the appliance reports
 * and takes; [label] is the key of the text that names it.
 */
enum class AirQualityType(val key: String?, val label: String?) {
    PM1("PM1", "PM1"),
    PM2_5("PM2_5", "PM2_5"),
    PM10("PM10", "PM10"),
    NotSet(null, null);

    /** The key of the text that names this particle size: its [label], or the entry's name without one. */
    fun stringKey(): TextKey = Keys.keyOf(label ?: name)

    companion object {
        fun fromName(name: String?): AirQualityType = ModeLookup.fromName(name)
    }
}
