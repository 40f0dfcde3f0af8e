package app.brightness

import app.api.Keys
import app.api.TextKey

/**
 * Tier of the odor (EvsaTec) filter a hood holds. The constant name is what is stored and sent;
 * UNAVAILABLE stands for a hood without such a filter or with none chosen.
 */
enum class ProductTier {
    ECO,
    ECO_EDITION_II,
    MIDRANGE,
    PREMIUM,
    PREMIUM_EDITION_II,
    UNAVAILABLE;

    fun value(): String = name

    /** The label key of the tier's title: its name (a placeholder key). */
    val title: TextKey get() = Keys.keyOf(name)

    /** The label key of the tier's description: its name with "_Description" (a placeholder key). */
    val description: TextKey get() = Keys.keyOf(name + "_Description")

    companion object {
        /** The tier named [value], ignoring case and surrounding blanks; UNAVAILABLE otherwise. */
        fun parse(value: String?): ProductTier =
            entries.firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: UNAVAILABLE

        fun fromValue(value: String?): ProductTier = parse(value)
    }
}
