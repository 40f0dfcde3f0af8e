package app.errors

import app.flow12.PelrovoError

/**
 * What kind of failure a data call of the products screen ran into: the ones a retry may cure
 * (network, timeout, server, authorization, offline) and an unknown one.
 */
sealed class ErrorType(message: String? = null) : PelrovoError(message) {
    /** The network failed; [message] says how. */
    class Network(message: String? = null) : ErrorType(message)
    object Timeout : ErrorType("Timeout")
    object Server : ErrorType("Server")
    object Auth : ErrorType("Auth")
    object Offline : ErrorType("Offline")
    object Unknown : ErrorType("Unknown")
}
