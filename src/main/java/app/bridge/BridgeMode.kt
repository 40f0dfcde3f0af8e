package app.bridge

/**
 * How a hob joins its zones into bridges. The appliance reports the mode by name; a name this
 * list does not hold reads as [UNKNOWN].
 */
enum class BridgeMode {
    STANDARD,
    BIG_BRIDGE,
    MAX_BRIDGE,
    PRO_COOK,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromValue(value: String): BridgeMode =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
