package app.appliance12

/**
 * Hob properties the app sends commands for. As with the hob capabilities ([app.model.CapabilityName]),
 * the command id is the entry's name in camel case: CHILD_LOCK is "childLock"; a property the hob
 * reports inside its hood's group takes that path, as a zone's level does (placeholder):
 * HOB_TO_HOOD_FAN_SPEED is "hobHood/hobToHoodFanSpeed".
 */
enum class HobProperty {
    HOB_TO_HOOD_FAN_SPEED,
    CHILD_LOCK,
    STOP_ZONE1_TIMER_END_SOUND,
    STOP_ZONE2_TIMER_END_SOUND,
    STOP_ZONE3_TIMER_END_SOUND,
    STOP_ZONE4_TIMER_END_SOUND;

    /** The id of this property in a command to the hob: "FOO_BAR" gives "fooBar" (under "hobHood/" for the hood's fan speed). */
    fun commandId(): String {
        val words = name.split("_").map { it.lowercase() }
        val id = words.first() + words.drop(1).joinToString("") { word -> word.replaceFirstChar { it.uppercase() } }
        return if (this == HOB_TO_HOOD_FAN_SPEED) "hobHood/$id" else id
    }
}
