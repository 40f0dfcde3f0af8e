package app.dalvolia.model

import acs.AcsType
import app.api.Keys
import app.api.TextKey

/**
 * The operating mode of an air conditioner; the constant name is the value the appliance reports
 * and takes. NOT_SET stands for a mode not reported yet.
 */
enum class HeatMode {
    AUTO,
    COOL,
    HEAT,
    DRY,
    FANONLY,
    ECO,
    SMART,
    NOT_SET;

    /** The label key of the mode (placeholder value: the mode's name, README). */
    fun label(): TextKey = Keys.keyOf(name)

    /** The description key of the mode (placeholder value: the mode's name with "_Description", README). */
    fun description(project: AcsType, filterInstalled: Boolean): TextKey = Keys.keyOf(name + "_Description")

    /** The icon name of the mode (placeholder value: "icon" and the mode's name, README). */
    fun image(): String = "icon" + name

    companion object {
        /** The mode named [key], ignoring case and surrounding blanks; NOT_SET otherwise. */
        @JvmStatic
        fun fromKey(key: String?): HeatMode =
            entries.firstOrNull { it != NOT_SET && it.name.equals(key?.trim(), ignoreCase = true) } ?: NOT_SET
    }
}
