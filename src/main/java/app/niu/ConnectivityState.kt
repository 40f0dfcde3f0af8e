package app.niu

/** The error an OTA UAR response reports, by its wire [code]; an unknown code is [UNKNOWN]. */
enum class ConnectivityState(val code: String) {
    UNKNOWN("UNKNOWN"),
}
