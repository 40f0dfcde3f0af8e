// Stands in for an image loader's request queue, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package requests

/** A request waiting in a [RequestQueue]. */
class QueuedRequest(val key: Any?)

/** The requests waiting to run. */
class RequestQueue {
    private val requests = mutableListOf<QueuedRequest>()

    fun add(request: QueuedRequest) {
        requests += request
    }

    fun remove(request: QueuedRequest): Boolean = requests.remove(request)
}
