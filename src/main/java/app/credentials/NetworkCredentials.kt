package app.credentials

/** The credentials of a Wi-Fi network ([ssid], [password]); [reconnect] when the phone should join it again. */
data class NetworkCredentials(
    val ssid: String,
    val password: String?,
    val reconnect: Boolean = false,
)
