package app.feed2

/**
 * The mode that fromValue (ModeLookup.kt) reads from an API value. Its caller names only NotSet,
 * what it gives for a missing or unknown value (the entries that callers name);
 * an entry's API value is its name.
 */
enum class ApplianceDisconnect {
    NotSet;

    /** The value of the entry as the API sends it (its name). */
    fun apiValue(): String = name
}
