/*
 * Holds four collaborators as read-only properties: a state dispatcher, a continuation dispatcher,
 * a cache manager and a timer service.
 */
package processing

import app.connectivity2.CacheManager
import app.connectivity2.TimerService
import app.continuation2.ContinuationDispatcher
import app.continuation2.StateDispatcher

class StateProcessor(
    val stateDispatcher: StateDispatcher,
    val continuationDispatcher: ContinuationDispatcher,
    val cacheManager: CacheManager,
    val timerService: TimerService,
)
