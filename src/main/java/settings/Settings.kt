package settings

/** The crash reporter's settings: how long they hold ([cacheDurationSeconds]) and when they expire. */
data class Settings(
    val expiresAtMillis: Long,
    val cacheDurationSeconds: Int,
    val settingsVersion: Int,
)
