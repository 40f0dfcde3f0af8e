package app.dalvolia.model

import app.api.Keys
import app.api.TextKey

/**
 * The fan speed setting of an air conditioner; the constant name is the value its capabilities
 * list and the appliance takes. NOT_SET stands for a speed not reported yet.
 */
enum class ModeDetails {
    AUTO,
    LOW,
    QUIET,
    TURBO,
    NOT_SET;

    /** The key of this speed among the values of a fan speed capability. */
    fun capabilityKey(): String = name

    /** The label key of the fan speed (placeholder value: its name, README). */
    fun label(): TextKey = Keys.keyOf(name)

    companion object {
        /** The speed named [key], ignoring case; NOT_SET otherwise. */
        @JvmStatic
        fun fromKey(key: String?): ModeDetails =
            entries.firstOrNull { it != NOT_SET && it.name.equals(key?.trim(), ignoreCase = true) } ?: NOT_SET
    }
}
