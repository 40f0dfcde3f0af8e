package app.niu

/** The network module's command characteristics; the uuid is the entry's name (README: placeholders). */
enum class NiuCommand { INFO, WIFI_SCAN, CONNECT, CLOSE;
    val uuid: String get() = name
}
