package appliance

/**
 * Capabilities of a hob the app sends commands for. As with the hob's other properties
 * ([app.appliance12.HobProperty]), the command name is the entry's name in camel case:
 * HOB_TO_HOOD_AUTO_FAN_SPEED is "hobToHoodAutoFanSpeed".
 */
enum class ApplianceCapability {
    HOB_TO_HOOD_AUTO_FAN_SPEED;

    /** The name of this capability in a command to the hob: "FOO_BAR" gives "fooBar". */
    fun commandName(): String {
        val words = name.split("_").map { it.lowercase() }
        return words.first() + words.drop(1).joinToString("") { word -> word.replaceFirstChar { it.uppercase() } }
    }
}
