package aircon

import app.api.Keys
import app.api.TextKey

/**
 * Operating mode of an air conditioner; the constant name is the value the appliance reports
 * and takes. NOT_SET stands for a mode not reported yet.
 */
enum class AcMode {
    AUTO,
    COOL,
    HEAT,
    DRY,
    FANONLY,
    SMART,
    NOT_SET;

    /** Key of the text that names the mode. */
    fun labelKey(): TextKey = when (this) {
        AUTO -> Keys.keyOf("Mode_Auto")
        COOL -> Keys.keyOf("Mode_Air_Cool")
        HEAT -> Keys.keyOf("Mode_Air_Heat")
        DRY -> Keys.keyOf("Mode_Air_Dry")
        FANONLY -> Keys.keyOf("Mode_Air_Fan")
        SMART -> Keys.keyOf("Remote_Air_Smart_Header")
        NOT_SET -> Keys.keyOf("General_Dash")
    }

    /** [labelKey] under the name the favourite mappers read it by (app.appliance28.BasicIconMapper). */
    val label: TextKey get() = labelKey()

    /** The name of the mode's icon (placeholder: the entry's name, as no file gives the icons). */
    val icon: String get() = name

    companion object {
        /** [fromString] under the name the favourite mappers call it by. */
        fun fromValue(value: String?): AcMode = fromString(value)

        /** The mode named [value], ignoring case and surrounding blanks; NOT_SET otherwise. */
        fun fromString(value: String?): AcMode =
            entries.firstOrNull { it != NOT_SET && it.name.equals(value?.trim(), ignoreCase = true) } ?: NOT_SET
    }
}
