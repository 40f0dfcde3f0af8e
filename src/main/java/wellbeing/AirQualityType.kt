package wellbeing

/**
 * Particle size that leads a purifier's automatic mode. [key] is the value the appliance reports
 * and takes; [label] is the key of the text that names it.
 */
enum class AirQualityType(val key: String?, val label: String?) {
    PM1("PM1", "PM1"),
    PM2_5("PM2_5", "PM2_5"),
    PM10("PM10", "PM10"),
    NotSet(null, null);

    companion object {
        fun fromName(name: String?): AirQualityType = ModeLookup.fromName(name)
    }
}
