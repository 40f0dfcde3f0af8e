package futures

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

/** A future of a list of results; [completer] completes it once, when all its parts are done. */
class ListFuture {
    var completer: Completer<*>? = null
}
