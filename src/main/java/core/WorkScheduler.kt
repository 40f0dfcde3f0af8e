package core

import app.connectivity2.ApiClient

/**
 * Starts background work: each [WorkType] is raised as its session event on [events], the channel
 * the network and auth layers use for the same work (auth.token.AccessTokenManager raises
 * CleanUpAfterSignedOutUser there too).
 */
class WorkScheduler(private val events: ApiClient = ApiClient()) {
    suspend fun enqueue(type: WorkType) {
        events.handleEvent(type.event)
    }
}
