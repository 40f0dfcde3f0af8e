package aircon

/**
 * The status light of an air conditioner; the constant name is the value the appliance reports
 * and takes (the command sends its toString). NOT_SET stands for a light not reported yet.
 */
enum class SessionModel2 {
    ON,
    OFF,
    NOT_SET;

    companion object {
        /** The light named [value], ignoring case and surrounding blanks; null otherwise. */
        @JvmStatic
        fun fromString(value: String?): SessionModel2? =
            entries.firstOrNull { it != NOT_SET && it.name.equals(value?.trim(), ignoreCase = true) }
    }
}
