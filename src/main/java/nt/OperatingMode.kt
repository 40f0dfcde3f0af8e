package nt

/** The operating mode of an air conditioner's routine step; NOT_SET while none is chosen. [label] is its name in the spec. */
enum class OperatingMode(val label: String?) {
    NOT_SET(null),
}

/** Reads an operating mode from its label in a routine spec. */
object OperatingModeConverter {
    @JvmStatic
    fun fromString(value: String?): OperatingMode =
        OperatingMode.entries.firstOrNull { it != OperatingMode.NOT_SET && (it.label.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true)) }
            ?: OperatingMode.NOT_SET
}
