package app.state

import app.connectivity.LogWriter
import app.connectivity2.ConnectionState
import app.wellbeing.reducer.Action2

/**
 * The session's connection details that the core state's reducer ([StateReducer]) keeps: whether a
 * request is running, the session and registration tokens, the e-mail, the message and phone of the
 * connection, and the error it ended with.
 */
data class ConnectivityDetails(
    val inProgress: Boolean,
    val sessionToken: String,
    val email: String,
    val registrationToken: String?,
    val message: String?,
    val phone: String?,
    val error: Any?,
) {
    companion object {
        /** Nothing running, no token, no e-mail. */
        @JvmStatic
        fun initial(): ConnectivityDetails = ConnectivityDetails(false, "", "", null, null, null, null)
    }
}

/**
 * The connection details' reducer, as [StateReducer] is built with it; StateReducer reduces the
 * details itself, so this carries nothing of its own.
 */
class ConnectivityDetailsReducer

/** The network connection's state that [StateReducer] keeps. */
data class ConnectionInfo(val state: ConnectionState)

/**
 * Where [StateReducer] logs a change of the network connection: the app's connectivity log
 * (app.connectivity.LogWriter), fetched when first used.
 */
class ConnectivityLogger internal constructor(internal val logWriter: Lazy<LogWriter>)

/**
 * The reducer of the pending continuations that [StateReducer] keeps; no action changes them, so
 * each reduction hands back the state it is given.
 */
object ContinuationReducer {
    @JvmStatic
    fun reduce(state: Any?, action: Action2): Any? = state
}

// The connection's actions that StateReducer reduces into the details and the connection state.

/** The network connection is being checked again: its state is unknown until it is reported. */
object ConnectivityChange : Action2

/** The network connection is now [state]. */
data class ConnectivityChanged(val state: ConnectionState) : Action2

/** The session's token. */
data class SetSessionToken(val token: String) : Action2

/** The registration's token. */
data class SetRegistrationTokenEvent(val token: String?) : Action2

/** The e-mail of the session. */
data class SetEmail(val email: String) : Action2

/** The connection's message. */
data class SetConnectionMessage(val message: String?) : Action2

/** The connection's phone number. */
data class SetPhone(val phone: String?) : Action2

/** A request of the connection starts again. */
object ConnectionRefresh : Action2

/** The connection is polled. */
object ConnectionPoll : Action2

/** The connection's timer ticked. */
object ConnectionTick : Action2

/** The connection's request ended with [error] (none when it went well). */
data class ConnectionRestored(val error: Any?) : Action2

/** The connection's request is over. */
object ConnectionRequested : Action2

/** A connection is being set up. */
object ConnectionEstablished : Action2

/** The connection failed; [keepToken] keeps the session's token. */
data class SetError(val keepToken: Boolean) : Action2
