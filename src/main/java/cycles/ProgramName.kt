package cycles

/** Programs the capabilities parsing names; the key is the entry's name. */
enum class ProgramName {
    SteamRefresh;

    val key: String get() = name
}
