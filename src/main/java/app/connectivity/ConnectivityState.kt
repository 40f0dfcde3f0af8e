package app.connectivity

/**
 * The connectivity state a screen starts from; UNKNOWN until the first report.
 */
enum class ConnectivityState {
    UNKNOWN
}
