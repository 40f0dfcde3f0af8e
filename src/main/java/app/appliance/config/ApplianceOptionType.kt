package app.appliance.config

/**
 * The option types that OptionIdLookup tells apart by id. Its caller names only NONE, what it gives
 * for an id it does not know (the entries that callers name); an entry's id is
 * its name, as ProgramOption's value is.
 */
enum class ApplianceOptionType {
    NONE;

    /** The raw id of the entry, as the appliance sends it (its name). */
    val id: String get() = name
}
