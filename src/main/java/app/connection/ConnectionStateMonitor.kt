package app.connection

/**
 * The app's connectivity as last reported ([report]); [state] is [ConnectionState.READY] until
 * something reports otherwise.
 */
class ConnectionStateMonitor {
    @Volatile
    private var current: ConnectionState = ConnectionState.READY

    /** The state last reported. */
    fun state(): ConnectionState = current

    /** Records [state] as the app's connectivity. */
    fun report(state: ConnectionState) {
        current = state
    }

    companion object {
        /** The one monitor of the app. */
        @JvmStatic
        val shared: ConnectionStateMonitor = ConnectionStateMonitor()
    }
}
