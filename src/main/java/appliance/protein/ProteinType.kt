package appliance.protein

import app.api.Keys
import app.api.TextKey

/**
 * The kinds of food the assisted food probe programs are grouped by; the picker shows them in
 * declaration order, each under its [text].
 */
enum class ProteinType(val text: TextKey) {
    BEEF(Keys.keyOf("navigation_beef")),
    FISH(Keys.keyOf("navigation_fish")),
    LAMB(Keys.keyOf("navigation_lamb")),
    PORK(Keys.keyOf("navigation_pork")),
    POULTRY(Keys.keyOf("navigation_poultry")),
    OTHER(Keys.keyOf("FoodType_Other"));

    companion object {
        /** The type of that enum name (as a route carries it); an unknown or null name gives OTHER. */
        @JvmStatic
        fun fromName(name: String?): ProteinType = entries.firstOrNull { it.name == name } ?: OTHER

        /** The type whose text is [key] (a TextKey or its key string), or null when none is. */
        @JvmStatic
        fun fromKey(key: Any?): ProteinType? =
            entries.firstOrNull { it.text == key || it.text.toString() == key?.toString() }
    }
}
