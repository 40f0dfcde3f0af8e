package app.environment

/** The backend environments the debug menu names (app.account.ScreenContent). */
enum class Environment {
    BackendDevs,
    TestRegression,
    Production,
}

/** The server regions, found by their key (the entry's name as spelled). */
enum class ServerRegion {
    Production;

    companion object {
        /** The region of [key]; the first where none matches. */
        fun fromKey(key: String?): ServerRegion = entries.firstOrNull { it.name == key } ?: entries.first()
    }
}

/** The server the app talks to: its environment and region key. */
data class ServerSettings(val environment: Environment) {
    /** The key of its region: the environment's name. */
    fun serverKey(): String = environment.name
}
