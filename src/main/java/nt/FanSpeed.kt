package nt

/**
 * The fan speed of an air conditioner's routine step, as its settings keep it; NOT_SET while none
 * is chosen. [label] is its name on the wire, [displayName] the one the routine spec carries.
 */
enum class FanSpeed(val label: String?) {
    NOT_SET(null);

    val displayName: String?
        get() = label
}

/** Reads a fan speed from its name in a routine spec. */
object FanSpeedConverter {
    @JvmStatic
    fun fromString(value: String?): FanSpeed =
        FanSpeed.entries.firstOrNull { it != FanSpeed.NOT_SET && (it.label.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true)) }
            ?: FanSpeed.NOT_SET
}
