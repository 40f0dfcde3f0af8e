package app.brightness

/** The hood controls a command can set; [key] gives the hood's property name. */
enum class ControlFeature(private val property: String) {
    HOOD_FAN_LEVEL("hoodFanLevel"),
    LIGHT_INTENSITY("lightIntensity");

    fun key(): String = property
}
