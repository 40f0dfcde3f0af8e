package appliance.oven

import kotlinx.serialization.Serializable

/**
 * Position of a cavity in an oven: the one cavity of a single oven, or the upper or bottom
 * cavity of a dual oven, whose state the appliance reports under "upperOven" and "bottomOven".
 */
@Serializable
enum class CavityPosition(private val label: String) {
    SINGLE(""),
    UPPER("upperOven"),
    BOTTOM("bottomOven");

    /** Name of the cavity's section in the appliance's reports and capabilities. */
    fun getLabel(): String = label

    fun jsonKey(): String = label

    companion object {
        /**
         * Case-insensitive match on the enum name; a null or unknown name falls back to SINGLE
         * instead of failing.
         */
        fun fromName(name: String?): CavityPosition =
            entries.find { it.name.lowercase() == name?.lowercase() } ?: SINGLE
    }
}
