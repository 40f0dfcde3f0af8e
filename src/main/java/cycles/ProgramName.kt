package cycles

/** Programs the capabilities parsing names; the key is the entry's name (CYCLE.md ruling 2). */
enum class ProgramName {
    SteamRefresh;

    val key: String get() = name
}
