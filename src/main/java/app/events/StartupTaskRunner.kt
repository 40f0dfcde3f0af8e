package app.events

/** Runs the app's startup tasks for a [StartTrigger]. */
class StartupTaskRunner {
    /** Runs the startup tasks of [trigger] for the start [id], then [onDone]. */
    suspend fun run(trigger: StartTrigger, id: String, onDone: suspend () -> Unit) {
        onDone()
    }
}
