package app.niu

/** Optional characteristics of the network module; the uuid is the entry's name (README: placeholders). */
enum class ConnectionOption { UAR, OTA, LOGS;
    val uuid: String get() = name
}
