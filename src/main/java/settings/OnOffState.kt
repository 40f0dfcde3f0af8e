package settings

/**
 * A setting switched on or off, with the raw [value] the appliance reports and takes for it
 * ("ON", "OFF"; as wellbeing.OnOffState3's text forms).
 */
enum class OnOffState(val value: String) {
    ON("ON"),
    OFF("OFF"),
}
