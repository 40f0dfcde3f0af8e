package appliance.state

/** Reads the door state an appliance reports ("OPEN", "CLOSED", any case); UNKNOWN for an empty or unlisted value. */
object DoorStateParser {
    @JvmStatic
    fun parse(value: String?): DoorState =
        DoorState.values().firstOrNull { it != DoorState.UNKNOWN && it.name.equals(value, ignoreCase = true) } ?: DoorState.UNKNOWN
}
