package app.requests

/**
 * A request to an appliance that waits to be sent (or sent again): the [channel] it goes out on,
 * its [type], its [params] and how long to wait for the answer ([timeout]).
 */
data class PendingRequest(
    val channel: Any?,
    val type: Any?,
    val params: Any?,
    val timeout: Any?,
)
