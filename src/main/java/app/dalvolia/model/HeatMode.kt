package app.dalvolia.model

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

    companion object {
        /** The mode named [key], ignoring case and surrounding blanks; NOT_SET otherwise. */
        @JvmStatic
        fun fromKey(key: String?): HeatMode =
            entries.firstOrNull { it != NOT_SET && it.name.equals(key?.trim(), ignoreCase = true) } ?: NOT_SET
    }
}
