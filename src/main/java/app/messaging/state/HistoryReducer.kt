package app.messaging.state

import app.wellbeing.reducer.Action2

/**
 * The push messages' reducer, as the core state's reducer (app.state.StateReducer) is built with it
 * and calls it: this package's [reduce] (MessagingReducer.kt).
 */
class HistoryReducer {
    companion object {
        @JvmStatic
        fun reduce(oldState: PushState, action: Action2): PushState = app.messaging.state.reduce(oldState, action)
    }
}
