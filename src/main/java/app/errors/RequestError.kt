package app.errors

/** Why a request failed, as its [message] says. */
data class RequestError(val message: String)
