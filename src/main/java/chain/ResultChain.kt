package chain

import async.ResultCompleter

/** A chain of futures: the [completer] that completes it, set once. */
class ResultChain {
    var completer: ResultCompleter? = null
}
