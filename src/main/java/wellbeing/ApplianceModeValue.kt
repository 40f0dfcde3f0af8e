package wellbeing

import app.api.Keys
import app.api.TextKey

/**
 * The louver swing ("GalriRix") setting of an air purifier, as its task properties, favourites and
 * commands carry it. Off is the Fuji form of "no swing", OffVariant2 the Verbier form
 * (ApplianceModeResolver swaps one for the other); NotSet stands for a value that was not reported.
 *
 * Only the constants that the program names are here. The swing positions themselves, their wire
 * values, icons and text keys are nowhere in the tree: the wire value, icon and text key of each entry
 * are placeholders (its name).
 */
enum class ApplianceModeValue {
    Off,
    OffVariant2,
    NotSet;

    /** The value that a command carries for this setting (placeholder: the entry's name). */
    fun toApiValue(): String = name

    /** The same wire value, under the name ApplianceModeResolver reads. */
    fun getApiValue(): String = toApiValue()

    /** The icon name of this setting (placeholder: the entry's name, as no file gives the icons). */
    fun icon(): String = name

    /** The key of the text that names this setting (placeholder: the entry's name). */
    fun stringKey(): TextKey = Keys.keyOf(name)

    companion object {
        /** The setting named [name]; [NotSet] for a missing or unknown name. */
        fun fromName(name: String?): ApplianceModeValue = entries.firstOrNull { it.name == name } ?: NotSet
    }
}
