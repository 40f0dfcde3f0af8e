package app.brightness

/** The hood controls a command can set; [key] gives the hood's property name. */
enum class ControlFeature(private val property: String) {
    HOOD_FAN_LEVEL("hoodFanLevel"),
    /** Auto sense on or off: the name under which the hood reports it (hood.entity.PropertiesList). */
    HOOD_AUTO_SENSE("autosenseEnabledDisable"),
    LIGHT_INTENSITY("lightIntensity");

    fun key(): String = property
}
