package dispatch

import app.viewmodel2.FlowViewModel

/** Hands commands (app events such as the favorite selection commands) to the app store. */
class CommandSender(private val store: FlowViewModel) {
    fun send(command: Any) {
        store.dispatch(command)
    }
}
