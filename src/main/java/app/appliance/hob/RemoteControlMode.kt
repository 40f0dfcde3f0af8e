package app.appliance.hob

/**
 * Whether a hob takes remote commands (its "remoteControl"). The appliance reports it by name; a name this list does not hold (or none) reads as
 * [UNKNOWN].
 */
enum class RemoteControlMode {
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromValue(value: String): RemoteControlMode =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
